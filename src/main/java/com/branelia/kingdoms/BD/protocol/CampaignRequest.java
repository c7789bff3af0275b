/*
 * Carries two optional integers, mode at tag 10 and difficulty at tag 20, filled through chainable
 * setters. writeTo writes them mode first and skips any null. mergeFrom reads until tag 0 and
 * overwrites a field each time its tag appears. There are no getters, so outside the serialization
 * methods the values cannot be read back. The shared INSTANCE is the schema, and the
 * Externalizable hooks use protostuff's GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CampaignRequest implements com.b.a.o<CampaignRequest>, com.b.a.v,
		Externalizable {
	static final CampaignRequest INSTANCE = new CampaignRequest();
	private Integer mode;
	private Integer difficulty;

	public static com.b.a.v<CampaignRequest> serializer() {
		return INSTANCE;
	}

	public CampaignRequest setMode(Integer value) {
		mode = value;
		return this;
	}

	public String a() {
		return CampaignRequest.class.getName();
	}

	public void mergeFrom(com.b.a.l input, CampaignRequest target) throws IOException {
		int tag;
		while (true)
			switch (tag = input.a(this)) {
			case 0: // '\0'
				return;

			case 20: // '\024'
				target.difficulty = input.i();
				break;

			case 10: // '\n'
				target.mode = input.i();
				break;

			default:
				input.a(tag, this);
				break;
			}
	}

	public void a(com.b.a.l input, Object object) throws IOException {
		mergeFrom(input, (CampaignRequest) object);
	}

	public void writeTo(com.b.a.p output, CampaignRequest target)
			throws IOException {
		// For example, setMode(2) alone writes only the tag-10 entry; difficulty stays out of the
		// output while it is null.
		if (target.mode != null)
			output.c(10, target.mode, false);
		if (target.difficulty != null)
			output.c(20, target.difficulty, false);
	}

	public void a(com.b.a.p output, Object object) throws IOException {
		writeTo(output, (CampaignRequest) object);
	}

	public boolean isValid(CampaignRequest object) {
		return true;
	}

	public boolean a(Object object) {
		return isValid((CampaignRequest) object);
	}

	/**
	 * Returns this so it chains with setMode, for example new
	 * CampaignRequest().setMode(1).setDifficulty(3).
	 */
	public CampaignRequest setDifficulty(Integer value) {
		difficulty = value;
		return this;
	}

	public CampaignRequest newInstance() {
		return new CampaignRequest();
	}

	public Object b() {
		return newInstance();
	}

	public com.b.a.v<CampaignRequest> c() {
		return INSTANCE;
	}

	public void readExternal(ObjectInput input) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(input, this, this);
	}

	public void writeExternal(ObjectOutput output) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(output, this, this);
	}

}

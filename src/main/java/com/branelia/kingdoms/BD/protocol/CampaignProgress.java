/*
 * Carries two optional integers, current at tag 10 and total at tag 20, with getters that read a
 * missing field as 0. The class has no setters, so values arrive only through mergeFrom. mergeFrom
 * loops until tag 0, assigning each known field and handing any other tag back to input with this
 * schema. writeTo writes only the non-null fields, current first. The shared INSTANCE is the
 * schema, and the Externalizable hooks give the object to protostuff's GraphIOUtil as both message
 * and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CampaignProgress implements com.b.a.o<CampaignProgress>, com.b.a.v,
		Externalizable {
	static final CampaignProgress INSTANCE = new CampaignProgress();
	private Integer current;
	private Integer total;

	public static com.b.a.v<CampaignProgress> serializer() {
		return INSTANCE;
	}

	@Override
	public String a() {
		return CampaignProgress.class.getName();
	}

	public void mergeFrom(com.b.a.l input, CampaignProgress target) throws IOException {
		int tag;
		while (true)
			switch (tag = input.a(this)) {
			case 0: // '\0'
				return;

			case 10: // '\n'
				target.current = input.i();
				break;

			case 20: // '\024'
				target.total = input.i();
				break;

			default:
				input.a(tag, this);
				break;
			}
	}

	@Override
	public void a(com.b.a.l input, Object object) throws IOException {
		mergeFrom(input, (CampaignProgress) object);
	}

	public void writeTo(com.b.a.p output, CampaignProgress target)
			throws IOException {
		if (target.current != null)
			output.c(10, target.current, false);
		if (target.total != null)
			output.c(20, target.total, false);
	}

	@Override
	public void a(com.b.a.p output, Object object) throws IOException {
		writeTo(output, (CampaignProgress) object);
	}

	public boolean isValid(CampaignProgress object) {
		return true;
	}

	@Override
	public boolean a(Object object) {
		return isValid((CampaignProgress) object);
	}

	public Integer getCurrent() {
		// If only tag 10 arrives, with value 5, this reports 5 while getTotal reports 0, because a
		// missing total falls back to 0.
		return current != null ? current : Integer.valueOf(0);
	}

	public Integer getTotal() {
		return total != null ? total : Integer.valueOf(0);
	}

	public CampaignProgress newInstance() {
		return new CampaignProgress();
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<CampaignProgress> c() {
		return INSTANCE;
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(input, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(output, this, this);
	}

}

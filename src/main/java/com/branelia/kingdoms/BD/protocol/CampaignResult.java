/*
 * Carries three optional integer counters, attempts, wins and losses, at tags 10, 20 and 30.
 * mergeFrom assigns each counter as its tag arrives until tag 0, and a later repeat overwrites an
 * earlier one. writeTo writes the non-null counters in tag order. The getters report a missing
 * counter as 0. The shared INSTANCE is the schema, and the Externalizable hooks go through
 * protostuff's GraphIOUtil with the object as its own schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CampaignResult implements com.b.a.o<CampaignResult>, com.b.a.v,
		Externalizable {
	static final CampaignResult INSTANCE = new CampaignResult();
	private Integer attempts;
	private Integer wins;
	private Integer losses;

	public static com.b.a.v<CampaignResult> serializer() {
		return INSTANCE;
	}

	@Override
	public String a() {
		return CampaignResult.class.getName();
	}

	public void mergeFrom(com.b.a.l input, CampaignResult target) throws IOException {
		int tag;
		while (true)
			switch (tag = input.a(this)) {
			case 0: // '\0'
				return;

			case 10: // '\n'
				target.attempts = input.i();
				break;

			case 20: // '\024'
				target.wins = input.i();
				break;

			case 30: // '\036'
				target.losses = input.i();
				break;

			default:
				input.a(tag, this);
				break;
			}
	}

	@Override
	public void a(com.b.a.l input, Object object) throws IOException {
		mergeFrom(input, (CampaignResult) object);
	}

	public void writeTo(com.b.a.p output, CampaignResult target)
			throws IOException {
		if (target.attempts != null)
			output.c(10, target.attempts, false);
		if (target.wins != null)
			output.c(20, target.wins, false);
		if (target.losses != null)
			output.c(30, target.losses, false);
	}

	@Override
	public void a(com.b.a.p output, Object object) throws IOException {
		writeTo(output, (CampaignResult) object);
	}

	public boolean isValid(CampaignResult object) {
		// There is no range or consistency check: negative counts, or wins and losses that do not
		// match attempts, are accepted.
		return true;
	}

	@Override
	public boolean a(Object object) {
		return isValid((CampaignResult) object);
	}

	public Integer getAttempts() {
		// A result that received only wins=3 reports attempts 0, wins 3 and losses 0.
		return attempts != null ? attempts : Integer.valueOf(0);
	}

	public Integer getWins() {
		return wins != null ? wins : Integer.valueOf(0);
	}

	public Integer getLosses() {
		return losses != null ? losses : Integer.valueOf(0);
	}

	public CampaignResult newInstance() {
		return new CampaignResult();
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<CampaignResult> c() {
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

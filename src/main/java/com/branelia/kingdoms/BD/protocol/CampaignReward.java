/*
 * Reads and writes a record of four optional integers. mergeFrom copies tagged values into a
 * target until tag 0. writeTo emits only the non-null fields, in ascending tag order. The
 * single-letter overrides cast their Object argument and call these typed methods. The shared
 * INSTANCE acts as the schema, and Java serialization goes through the protostuff graph helpers
 * with this as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * A stage's attempt record: start time, end time, day and count, optional ints under tags 10, 20,
 * 30 and 40, each read with input.i() and written with output.c.
 */
public final class CampaignReward implements com.b.a.o<CampaignReward>, com.b.a.v,
		Externalizable {
	static final CampaignReward INSTANCE = new CampaignReward();
	/**
	 * Fields stay null until read, and writeTo relies on that null to leave a field out.
	 */
	private Integer startTime;
	private Integer endTime;
	private Integer day;
	private Integer count;

	public static com.b.a.v<CampaignReward> serializer() {
		return INSTANCE;
	}

	@Override
	public String a() {
		return CampaignReward.class.getName();
	}

	/**
	 * Only tags present in the input are overwritten, and a repeated tag keeps its last value: tag
	 * 40 with 3 and then with 5 leaves count at 5.
	 */
	public void mergeFrom(com.b.a.l input, CampaignReward target) throws IOException {
		int tag;
		while (true)
			switch (tag = input.a(this)) {
			case 0: // '\0'
				return;

			case 40: // '('
				target.count = input.i();
				break;

			case 30: // '\036'
				target.day = input.i();
				break;

			case 20: // '\024'
				target.endTime = input.i();
				break;

			case 10: // '\n'
				target.startTime = input.i();
				break;

			// Unlisted tags are handed to input.a(tag, this) and the loop continues.
			default:
				input.a(tag, this);
				break;
			}
	}

	@Override
	public void a(com.b.a.l input, Object object) throws IOException {
		// The cast throws ClassCastException if object is not a CampaignReward.
		mergeFrom(input, (CampaignReward) object);
	}

	public void writeTo(com.b.a.p output, CampaignReward target)
			throws IOException {
		if (target.startTime != null)
			output.c(10, target.startTime, false);
		if (target.endTime != null)
			output.c(20, target.endTime, false);
		if (target.day != null)
			output.c(30, target.day, false);
		if (target.count != null)
			output.c(40, target.count, false);
	}

	@Override
	public void a(com.b.a.p output, Object object) throws IOException {
		writeTo(output, (CampaignReward) object);
	}

	public boolean isValid(CampaignReward object) {
		// No field is required, so even an empty record passes.
		return true;
	}

	@Override
	public boolean a(Object object) {
		return isValid((CampaignReward) object);
	}

	/**
	 * All getters fall back to 0, so a reward with nothing set reads as zero of everything.
	 */
	public Integer getStartTime() {
		return startTime != null ? startTime : Integer.valueOf(0);
	}

	public Integer getEndTime() {
		return endTime != null ? endTime : Integer.valueOf(0);
	}

	public Integer getDay() {
		return day != null ? day : Integer.valueOf(0);
	}

	public Integer getCount() {
		return count != null ? count : Integer.valueOf(0);
	}

	public CampaignReward newInstance() {
		return new CampaignReward();
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<CampaignReward> c() {
		return INSTANCE;
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException {
		// Reads a length-delimited record into this instance, keeping fields the input lacks.
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(input, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(output, this, this);
	}

}

/*
 * Holds two optional Long times, an optional Integer count and an optional nested MListMessage,
 * keyed by numbers 20 (startTime), 30 (count), 100 (extra) and 110 (endTime). Chaining setters
 * fill the fields, writeTo emits the non-null ones in that order using MListMessage.schema() for
 * extra, and mergeFrom maps each number back until 0. The a overloads taking Object forward to
 * these methods, and protostuff's GraphIOUtil carries Java serialization.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;

public final class MixedRecordMessage implements
		com.b.a.o<MixedRecordMessage>, com.b.a.v, Externalizable {

	static final MixedRecordMessage DEFAULT_INSTANCE = new MixedRecordMessage();
	private Long startTime;
	private Integer count;
	private MListMessage extra;
	private Long endTime;

	public MixedRecordMessage setExtra(MListMessage value) {
		this.extra = value;
		return this;
	}

	public MixedRecordMessage setCount(Integer value) {
		this.count = value;
		return this;
	}

	public MixedRecordMessage setStartTime(Long value) {
		this.startTime = value;
		return this;
	}

	@Override
	public String a() {
		return MixedRecordMessage.class.getName();
	}

	public void mergeFrom(com.b.a.l input, MixedRecordMessage me)
			throws java.io.IOException {
		int number = input.a(this);
		while (true) {
			switch (number) {
			// field number 0 stops reading
			case 0:
				return;

			case 20:
				me.startTime = input.e();
				break;
			case 30:
				me.count = input.i();
				break;
			case 100:
				// The existing extra is passed to input.a together with MListMessage.schema(), and
				// the result replaces it; a null extra is passed on as null.
				me.extra = input.a(me.extra, MListMessage.schema());
				break;
			case 110:
				me.endTime = input.e();
				break;
			default:
				input.a(number, this);
				break;
			}
			number = input.a(this);
		}
	}

	@Override
	public void a(com.b.a.l input, Object obj)
			throws java.io.IOException {
		mergeFrom(input, (MixedRecordMessage) obj);
	}

	public void writeTo(com.b.a.p output, MixedRecordMessage me)
			throws java.io.IOException {

		if (me.startTime != null)
			output.b(20, me.startTime.longValue(), false);

		if (me.count != null)
			output.c(30, me.count, false);

		// extra goes through MListMessage.schema() on both write and read, so the two sides stay
		// in step only while both use that same call.
		if (me.extra != null)
			output.a(100, me.extra, MListMessage.schema(), false);

		if (me.endTime != null)
			output.b(110, me.endTime.longValue(), false);
	}

	@Override
	public void a(com.b.a.p output, Object obj)
			throws java.io.IOException {
		writeTo(output, (MixedRecordMessage) obj);
	}

	public boolean isInitialized(MixedRecordMessage message) {
		return true;
	}

	@Override
	public boolean a(Object obj) {
		return isInitialized((MixedRecordMessage) obj);
	}

	/**
	 * Sits apart from the other setters but chains the same way, for example
	 * setStartTime(1L).setEndTime(2L).
	 */
	public MixedRecordMessage setEndTime(Long value) {
		this.endTime = value;
		return this;
	}

	// java serialization

	@Override
	public void readExternal(java.io.ObjectInput input)
			throws java.io.IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(input, this, this);
	}

	@Override
	public void writeExternal(java.io.ObjectOutput output)
			throws java.io.IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(output, this, this);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<MixedRecordMessage> c() {
		return DEFAULT_INSTANCE;
	}

	public MixedRecordMessage newInstance() {
		return new MixedRecordMessage();
	}

}

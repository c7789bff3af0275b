/*
 * Carries three optional Integers, count, level and slot, which writeFields encodes under numbers
 * 10, 20 and 30. readFields decodes them into a supplied instance until the number 0 appears. Null
 * fields are skipped on output, fields absent from the input are left untouched, and isInitialized
 * accepts any state. c() returns the static SCHEMA for every instance, and b() gives new empty
 * objects via newInstance. Java serialization routes through GraphIOUtil, with this object serving
 * as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CountLevelSlotMessage implements
		com.b.a.o<CountLevelSlotMessage>, com.b.a.v, Externalizable {

	static final CountLevelSlotMessage SCHEMA = new CountLevelSlotMessage();

	private Integer count;
	private Integer level;
	private Integer slot;

	public CountLevelSlotMessage() {

	}

	public CountLevelSlotMessage setCount(Integer count) {
		this.count = count;
		return this;
	}

	@Override
	public String a() {
		return CountLevelSlotMessage.class.getName();
	}

	public void readFields(final com.b.a.l in,
			final CountLevelSlotMessage msg) throws IOException {
		for (int number = in.a(this);; number = in.a(this))
			switch (number) {
			case 0:
				return;

			case 10:
				msg.count = in.i();
				break;

			case 20:
				msg.level = in.i();
				break;

			// Slot is the third number. A new field needs a number not used here, plus both a case
			// in this switch and a matching write in writeFields.
			case 30:
				msg.slot = in.i();
				break;

			default:
				in.a(number, this);
			}
	}

	@Override
	public void a(final com.b.a.l in, final Object msg) throws IOException {
		readFields(in, (CountLevelSlotMessage) msg);
	}

	public void writeFields(final com.b.a.p out,
			final CountLevelSlotMessage msg) throws IOException {
		if (msg.count != null)
			out.c(10, msg.count.intValue(), false);

		if (msg.level != null)
			out.c(20, msg.level.intValue(), false);

		if (msg.slot != null)
			out.c(30, msg.slot.intValue(), false);
	}

	@Override
	public void a(final com.b.a.p out, final Object msg) throws IOException {
		writeFields(out, (CountLevelSlotMessage) msg);
	}

	public boolean isInitialized(final CountLevelSlotMessage msg) {
		return true;
	}

	@Override
	public boolean a(final Object msg) {
		return isInitialized((CountLevelSlotMessage) msg);
	}

	public CountLevelSlotMessage setLevel(Integer level) {
		this.level = level;
		return this;
	}

	public CountLevelSlotMessage setSlot(Integer slot) {
		this.slot = slot;
		return this;
	}

	@Override
	public com.b.a.v<CountLevelSlotMessage> c() {
		return SCHEMA;
	}

	public CountLevelSlotMessage newInstance() {
		return new CountLevelSlotMessage();
	}

	@Override
	public Object b() {
		return newInstance();
	}

	public void readExternal(ObjectInput in) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}

/*
 * Holds an optional count and level and encodes them itself. It writes count as number 10 and
 * level as number 20, and reads the same numbers back into the target message. The typed
 * readFields, writeFields, isInitialized and newInstance methods do the work, while the one-letter
 * overrides only cast and delegate to them. readExternal merges stream data into the existing
 * object, so a value already set that is absent from the stream is kept.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CountLevelRecord implements
		com.b.a.o<CountLevelRecord>, com.b.a.v, Externalizable {

	static final CountLevelRecord SCHEMA = new CountLevelRecord();

	private Integer count;
	private Integer level;

	public CountLevelRecord() {

	}

	public CountLevelRecord setCount(Integer count) {
		this.count = count;
		return this;
	}

	@Override
	public String a() {
		return CountLevelRecord.class.getName();
	}

	public void readFields(final com.b.a.l in, final CountLevelRecord msg)
			throws IOException {
		// in.a(this) runs once before the first pass and again after each handled number. The
		// break in each case leads back to that call rather than out of the loop.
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

			default:
				in.a(number, this);
			}
	}

	@Override
	public void a(final com.b.a.l in, final Object msg) throws IOException {
		readFields(in, (CountLevelRecord) msg);
	}

	public void writeFields(final com.b.a.p out, final CountLevelRecord msg)
			throws IOException {
		if (msg.count != null)
			out.c(10, msg.count.intValue(), false);

		if (msg.level != null)
			out.c(20, msg.level.intValue(), false);
	}

	@Override
	public void a(final com.b.a.p out, final Object msg) throws IOException {
		writeFields(out, (CountLevelRecord) msg);
	}

	public boolean isInitialized(final CountLevelRecord msg) {
		return true;
	}

	@Override
	public boolean a(final Object msg) {
		return isInitialized((CountLevelRecord) msg);
	}

	public CountLevelRecord setLevel(Integer level) {
		this.level = level;
		return this;
	}

	@Override
	public com.b.a.v<CountLevelRecord> c() {
		return SCHEMA;
	}

	public CountLevelRecord newInstance() {
		return new CountLevelRecord();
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

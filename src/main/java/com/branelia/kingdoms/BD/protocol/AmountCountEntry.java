/*
 * Holds an optional Long amount and Integer count, and acts as its own field schema. writeFields
 * puts each non-null field out under a fixed number. readFields assigns numbered values into a
 * target instance until the number 0 comes up. The one-letter overrides cast their argument and
 * forward to these typed methods, and c() hands out the static SCHEMA for every object.
 * readExternal and writeExternal pass the stream to protostuff's GraphIOUtil, with the object
 * acting as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class AmountCountEntry implements
		com.b.a.o<AmountCountEntry>, com.b.a.v, Externalizable {

	static final AmountCountEntry SCHEMA = new AmountCountEntry();

	private Long amount;
	private Integer count;

	public AmountCountEntry() {

	}

	public AmountCountEntry setCount(Integer count) {
		this.count = count;
		return this;
	}

	public AmountCountEntry setAmount(Long amount) {
		this.amount = amount;
		return this;
	}

	@Override
	public String a() {
		return AmountCountEntry.class.getName();
	}

	public void readFields(final com.b.a.l in,
			final AmountCountEntry msg) throws IOException {
		// The loop has no exit test of its own: it ends on the return for 0 or on an exception. A
		// field missing from the input leaves the existing value in msg untouched.
		for (int number = in.a(this);; number = in.a(this))
			switch (number) {
			case 0:
				return;

			case 10:
				msg.amount = in.e();
				break;

			case 20:
				msg.count = in.i();
				break;

			default:
				in.a(number, this);
			}
	}

	@Override
	public void a(final com.b.a.l in, final Object msg) throws IOException {
		readFields(in, (AmountCountEntry) msg);
	}

	public void writeFields(final com.b.a.p out, final AmountCountEntry msg)
			throws IOException {
		// Null means absent, so a null field writes nothing. Numbers 10 and 20 here must match the
		// case labels in readFields, or values land in the wrong field.
		if (msg.amount != null)
			out.b(10, msg.amount.longValue(), false);

		if (msg.count != null)
			out.c(20, msg.count.intValue(), false);
	}

	@Override
	public void a(final com.b.a.p out, final Object msg) throws IOException {
		writeFields(out, (AmountCountEntry) msg);
	}

	public boolean isInitialized(final AmountCountEntry msg) {
		return true;
	}

	@Override
	public boolean a(final Object msg) {
		return isInitialized((AmountCountEntry) msg);
	}

	public AmountCountEntry newInstance() {
		return new AmountCountEntry();
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<AmountCountEntry> c() {
		return SCHEMA;
	}

	public void readExternal(ObjectInput in) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}

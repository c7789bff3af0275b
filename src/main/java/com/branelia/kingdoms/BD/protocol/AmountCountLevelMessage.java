/*
 * Holds an optional amount, count and level and serializes them itself. writeFields puts each
 * non-null value out under number 10, 20 or 30. readFields loops over the numbers from in.a(this)
 * and stores matching values into the given message until it sees 0. The one-letter overrides cast
 * their Object argument and call these typed methods, so an argument of another type fails with
 * ClassCastException. c() always returns the static SCHEMA, and Java serialization goes through
 * GraphIOUtil with this object as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class AmountCountLevelMessage implements
		com.b.a.o<AmountCountLevelMessage>, com.b.a.v, Externalizable {

	static final AmountCountLevelMessage SCHEMA = new AmountCountLevelMessage();

	private Long amount;
	private Integer count;
	private Integer level;

	public AmountCountLevelMessage() {

	}

	public AmountCountLevelMessage setCount(Integer count) {
		this.count = count;
		return this;
	}

	public AmountCountLevelMessage setAmount(Long amount) {
		this.amount = amount;
		return this;
	}

	@Override
	public String a() {
		return AmountCountLevelMessage.class.getName();
	}

	public void readFields(final com.b.a.l in,
			final AmountCountLevelMessage msg) throws IOException {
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

			// Level arrives under 30. If a number occurs twice, the later value overwrites the
			// earlier one, because each case assigns rather than accumulates.
			case 30:
				msg.level = in.i();
				break;

			default:
				in.a(number, this);
			}
	}

	@Override
	public void a(final com.b.a.l in, final Object msg) throws IOException {
		readFields(in, (AmountCountLevelMessage) msg);
	}

	public void writeFields(final com.b.a.p out,
			final AmountCountLevelMessage msg) throws IOException {
		if (msg.amount != null)
			out.b(10, msg.amount.longValue(), false);

		if (msg.count != null)
			out.c(20, msg.count.intValue(), false);

		if (msg.level != null) {
			out.c(30, msg.level.intValue(), false);
		}
	}

	@Override
	public void a(final com.b.a.p out, final Object msg) throws IOException {
		writeFields(out, (AmountCountLevelMessage) msg);
	}

	/**
	 * Always true: no field is required, so an entirely empty message passes.
	 */
	public boolean isInitialized(final AmountCountLevelMessage msg) {
		return true;
	}

	@Override
	public boolean a(final Object msg) {
		return isInitialized((AmountCountLevelMessage) msg);
	}

	public AmountCountLevelMessage setLevel(Integer level) {
		this.level = level;
		return this;
	}

	public AmountCountLevelMessage newInstance() {
		return new AmountCountLevelMessage();
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<AmountCountLevelMessage> c() {
		return SCHEMA;
	}

	public void readExternal(ObjectInput in) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}

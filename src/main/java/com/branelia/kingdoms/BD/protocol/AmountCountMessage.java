/*
 * Serializes a Long amount and an Integer count, both optional, through its own read and write
 * routines. The one-letter interface methods reach those routines by casting their Object
 * argument. Writing skips null fields. Reading assigns only the numbers it recognises and hands
 * every other nonzero number to in.a(number, this). The static SCHEMA returned by c() is shared by
 * all instances, and b() builds fresh empty ones through newInstance.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class AmountCountMessage implements
		com.b.a.o<AmountCountMessage>, com.b.a.v, Externalizable {

	static final AmountCountMessage SCHEMA = new AmountCountMessage();

	private Long amount;
	private Integer count;

	public AmountCountMessage() {

	}

	public AmountCountMessage setCount(Integer count) {
		this.count = count;
		return this;
	}

	public AmountCountMessage setAmount(Long amount) {
		this.amount = amount;
		return this;
	}

	@Override
	public String a() {
		return AmountCountMessage.class.getName();
	}

	public void readFields(final com.b.a.l in,
			final AmountCountMessage msg) throws IOException {
		// writeFields puts amount under 10 and count under 20, and this loop reads number 10 into
		// amount and 20 into count. The two methods must keep the same pairing, or a round trip
		// swaps or drops values.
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
		readFields(in, (AmountCountMessage) msg);
	}

	public void writeFields(final com.b.a.p out, final AmountCountMessage msg)
			throws IOException {
		if (msg.amount != null)
			out.b(10, msg.amount.longValue(), false);

		if (msg.count != null)
			out.c(20, msg.count.intValue(), false);
	}

	@Override
	public void a(final com.b.a.p out, final Object msg) throws IOException {
		writeFields(out, (AmountCountMessage) msg);
	}

	public boolean isInitialized(final AmountCountMessage msg) {
		return true;
	}

	@Override
	public boolean a(final Object msg) {
		return isInitialized((AmountCountMessage) msg);
	}

	public AmountCountMessage newInstance() {
		return new AmountCountMessage();
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<AmountCountMessage> c() {
		return SCHEMA;
	}

	public void readExternal(ObjectInput in) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}

/*
 * Serializes two optional Integers: count under number 10 and level under 20.
 * AmountCountLevelMessage gives the same names the numbers 20 and 30, so the two classes'
 * encodings do not line up. writeFields omits null values, and readFields fills the passed message
 * until it reads 0. The one-letter interface overrides cast their argument and forward to these
 * two methods. Each object reports the static SCHEMA as its schema and creates blank instances for
 * reading through newInstance.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CountLevelMessage implements
		com.b.a.o<CountLevelMessage>, com.b.a.v, Externalizable {

	static final CountLevelMessage SCHEMA = new CountLevelMessage();

	private Integer count;
	private Integer level;

	public CountLevelMessage() {

	}

	public CountLevelMessage setCount(Integer count) {
		this.count = count;
		return this;
	}

	@Override
	public String a() {
		return CountLevelMessage.class.getName();
	}

	public void readFields(final com.b.a.l in, final CountLevelMessage msg)
			throws IOException {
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
		readFields(in, (CountLevelMessage) msg);
	}

	public void writeFields(final com.b.a.p out, final CountLevelMessage msg)
			throws IOException {
		// Only null is tested, so a count of 0 is still written. To leave a field out, set it to
		// null.
		if (msg.count != null)
			out.c(10, msg.count.intValue(), false);

		if (msg.level != null)
			out.c(20, msg.level.intValue(), false);
	}

	@Override
	public void a(final com.b.a.p out, final Object msg) throws IOException {
		writeFields(out, (CountLevelMessage) msg);
	}

	public boolean isInitialized(final CountLevelMessage msg) {
		return true;
	}

	@Override
	public boolean a(final Object msg) {
		return isInitialized((CountLevelMessage) msg);
	}

	public CountLevelMessage setLevel(Integer level) {
		this.level = level;
		return this;
	}

	@Override
	public com.b.a.v<CountLevelMessage> c() {
		return SCHEMA;
	}

	public CountLevelMessage newInstance() {
		return new CountLevelMessage();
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

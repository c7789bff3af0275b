/*
 * Wraps one optional Integer count. It is written under number 10 when non-null and read back from
 * number 10 into a target message. Any other nonzero number is handed to in.a(number, this), and 0
 * ends reading. The one-letter overrides cast their argument and forward to the typed methods, and
 * c() returns the static SCHEMA instance.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CountMessage2 implements com.b.a.o<CountMessage2>,
		com.b.a.v, Externalizable {

	static final CountMessage2 SCHEMA = new CountMessage2();

	private Integer count;

	public CountMessage2() {

	}

	public CountMessage2 setCount(Integer count) {
		this.count = count;
		return this;
	}

	@Override
	public String a() {
		return CountMessage2.class.getName();
	}

	public void readFields(final com.b.a.l in, final CountMessage2 msg)
			throws IOException {
		for (int number = in.a(this);; number = in.a(this))
			switch (number) {
			case 0:
				return;

			case 10:
				msg.count = in.i();
				break;

			default:
				in.a(number, this);
			}
	}

	@Override
	public void a(final com.b.a.l in, final Object msg) throws IOException {
		readFields(in, (CountMessage2) msg);
	}

	public void writeFields(final com.b.a.p out, final CountMessage2 msg)
			throws IOException {
		// When count is null, writeFields makes no call on out at all, and reading into a fresh
		// instance leaves count null.
		if (msg.count != null)
			out.c(10, msg.count.intValue(), false);
	}

	@Override
	public void a(final com.b.a.p out, final Object msg) throws IOException {
		writeFields(out, (CountMessage2) msg);
	}

	public boolean isInitialized(final CountMessage2 msg) {
		return true;
	}

	@Override
	public boolean a(final Object msg) {
		return isInitialized((CountMessage2) msg);
	}

	@Override
	public com.b.a.v<CountMessage2> c() {
		return SCHEMA;
	}

	public CountMessage2 newInstance() {
		return new CountMessage2();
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

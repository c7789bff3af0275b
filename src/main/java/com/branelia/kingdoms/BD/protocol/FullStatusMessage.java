/*
 * Collects five optional values, count, amount, level, slot and mode, and serializes them under
 * numbers 10 through 50 with its own readFields and writeFields. The one-letter overrides reach
 * those methods through a cast. Unlike the sibling classes, mode starts at the shared DEFAULT_MODE
 * object, and writeFields leaves out that exact object, so a fresh instance writes no mode. Amount
 * uses number 20 and count 10 here, the reverse of the AmountCount classes.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class FullStatusMessage implements
		com.b.a.o<FullStatusMessage>, com.b.a.v, Externalizable {

	static final FullStatusMessage SCHEMA = new FullStatusMessage();
	/**
	 * new Integer(1) makes an object distinct from the cached Integer.valueOf(1). That is what
	 * lets the reference test in writeFields single out this default.
	 */
	static final Integer DEFAULT_MODE = new Integer(1);

	private Integer count;
	private Long amount;
	private Integer level;
	private Integer slot;
	private Integer mode = DEFAULT_MODE;

	public FullStatusMessage() {

	}

	public FullStatusMessage setCount(Integer count) {
		this.count = count;
		return this;
	}

	public FullStatusMessage setAmount(Long amount) {
		this.amount = amount;
		return this;
	}

	@Override
	public String a() {
		return FullStatusMessage.class.getName();
	}

	public void readFields(final com.b.a.l in, final FullStatusMessage msg)
			throws IOException {
		for (int number = in.a(this);; number = in.a(this))
			switch (number) {
			case 0:
				return;

			case 10:
				msg.count = in.i();
				break;

			case 20:
				msg.amount = in.e();
				break;

			case 30:
				msg.level = in.i();
				break;

			case 40:
				msg.slot = in.i();
				break;

			// If number 50 never appears, mode keeps whatever it held; for an instance from
			// newInstance, that is DEFAULT_MODE.
			case 50:
				msg.mode = in.i();
				break;

			default:
				in.a(number, this);
			}
	}

	@Override
	public void a(final com.b.a.l in, final Object msg) throws IOException {
		readFields(in, (FullStatusMessage) msg);
	}

	public void writeFields(final com.b.a.p out, final FullStatusMessage msg)
			throws IOException {
		if (msg.count != null)
			out.c(10, msg.count.intValue(), false);

		if (msg.amount != null)
			out.b(20, msg.amount.longValue(), false);

		if (msg.level != null)
			out.c(30, msg.level.intValue(), false);

		if (msg.slot != null)
			out.c(40, msg.slot.intValue(), false);

		// the shared default instance is left out of the output
		if (msg.mode != null && msg.mode != DEFAULT_MODE)
			out.c(50, msg.mode.intValue(), false);
	}

	@Override
	public void a(final com.b.a.p out, final Object msg) throws IOException {
		writeFields(out, (FullStatusMessage) msg);
	}

	public boolean isInitialized(final FullStatusMessage msg) {
		return true;
	}

	@Override
	public boolean a(final Object msg) {
		return isInitialized((FullStatusMessage) msg);
	}

	public FullStatusMessage setLevel(Integer level) {
		this.level = level;
		return this;
	}

	public FullStatusMessage setSlot(Integer slot) {
		this.slot = slot;
		return this;
	}

	/**
	 * setMode(1) autoboxes through Integer.valueOf, which gives an object other than DEFAULT_MODE,
	 * so a mode of 1 set this way is written as number 50. setMode(null) writes nothing.
	 */
	public FullStatusMessage setMode(Integer mode) {
		this.mode = mode;
		return this;
	}

	@Override
	public com.b.a.v<FullStatusMessage> c() {
		return SCHEMA;
	}

	public FullStatusMessage newInstance() {
		return new FullStatusMessage();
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

/*
 * Holds four optional Integers, first to fourth, under numbers 10, 20, 30 and 40, set through
 * chaining setters and with no getters. writeTo emits each non-null field in number order and
 * mergeFrom assigns each as its number arrives, returning at 0 and passing other numbers to
 * input.a. The a overloads taking Object cast and forward, newInstance and b() give empty objects,
 * and Java serialization runs through protostuff's GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;

public final class QuadIntMessage implements com.b.a.o<QuadIntMessage>,
		com.b.a.v, Externalizable {

	static final QuadIntMessage DEFAULT_INSTANCE = new QuadIntMessage();
	private Integer first;
	private Integer second;
	private Integer third;
	private Integer fourth;

	public QuadIntMessage setFirst(Integer value) {
		this.first = value;
		return this;
	}

	@Override
	public String a() {
		return QuadIntMessage.class.getName();
	}

	public void mergeFrom(com.b.a.l input, QuadIntMessage me)
			throws java.io.IOException {
		int number = input.a(this);
		while (true) {
			switch (number) {
			// field number 0 stops reading
			case 0:
				return;

			// A number seen twice overwrites the field with the later value, since each case
			// assigns without checking what was there.
			case 10:
				me.first = input.i();
				break;
			case 20:
				me.second = input.i();
				break;
			case 30:
				me.third = input.i();
				break;
			case 40:
				me.fourth = input.i();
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
		mergeFrom(input, (QuadIntMessage) obj);
	}

	public void writeTo(com.b.a.p output, QuadIntMessage me)
			throws java.io.IOException {

		// Example: setFirst(1).setThird(3) writes numbers 10 and 30 only; second and fourth stay
		// null on the reading side.
		if (me.first != null)
			output.c(10, me.first, false);

		if (me.second != null)
			output.c(20, me.second, false);

		if (me.third != null)
			output.c(30, me.third, false);

		if (me.fourth != null)
			output.c(40, me.fourth, false);
	}

	@Override
	public void a(com.b.a.p output, Object obj)
			throws java.io.IOException {
		writeTo(output, (QuadIntMessage) obj);
	}

	public boolean isInitialized(QuadIntMessage message) {
		return true;
	}

	@Override
	public boolean a(Object obj) {
		return isInitialized((QuadIntMessage) obj);
	}

	public QuadIntMessage setSecond(Integer value) {
		this.second = value;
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
	public com.b.a.v<QuadIntMessage> c() {
		return DEFAULT_INSTANCE;
	}

	public QuadIntMessage setThird(Integer value) {
		this.third = value;
		return this;
	}

	/**
	 * Returns an empty message with all four fields null.
	 */
	public QuadIntMessage newInstance() {
		return new QuadIntMessage();
	}

	public QuadIntMessage setFourth(Integer value) {
		this.fourth = value;
		return this;
	}

}

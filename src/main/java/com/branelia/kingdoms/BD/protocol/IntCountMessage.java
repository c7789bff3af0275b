/*
 * Wraps one optional Integer, count, set through a chaining setter and written under number 10
 * only when non-null; mergeFrom loops over incoming numbers, storing 10 into count and returning
 * at 0. The a overloads that take an Object cast it and forward to these typed methods, and Java
 * serialization goes through protostuff's GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;

public final class IntCountMessage implements
		com.b.a.o<IntCountMessage>, com.b.a.v, Externalizable {

	static final IntCountMessage DEFAULT_INSTANCE = new IntCountMessage();
	private Integer count;

	/**
	 * Returns this so calls can chain; passing null clears count, after which writeTo emits
	 * nothing.
	 */
	public IntCountMessage setCount(Integer value) {
		this.count = value;
		return this;
	}

	@Override
	public String a() {
		return IntCountMessage.class.getName();
	}

	public void mergeFrom(com.b.a.l input, IntCountMessage me)
			throws java.io.IOException {
		// The first number is fetched before the loop and each next one at the end of a pass, so
		// if the first number is 0 the method returns with me unchanged.
		int number = input.a(this);
		while (true) {
			switch (number) {
			// field number 0 stops reading
			case 0:
				return;

			case 10:
				me.count = input.i();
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
		mergeFrom(input, (IntCountMessage) obj);
	}

	public void writeTo(com.b.a.p output, IntCountMessage me)
			throws java.io.IOException {

		if (me.count != null)
			output.c(10, me.count, false);
	}

	@Override
	public void a(com.b.a.p output, Object obj)
			throws java.io.IOException {
		writeTo(output, (IntCountMessage) obj);
	}

	public boolean isInitialized(IntCountMessage message) {
		return true;
	}

	@Override
	public boolean a(Object obj) {
		return isInitialized((IntCountMessage) obj);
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
	public com.b.a.v<IntCountMessage> c() {
		return DEFAULT_INSTANCE;
	}

	public IntCountMessage newInstance() {
		return new IntCountMessage();
	}

}

/*
 * Wraps a single optional Integer under number 10: writeTo emits it only when non-null, and
 * mergeFrom stores it when 10 arrives, passes other numbers to input.a and returns at 0. b() and
 * newInstance() give a new empty object, while c() returns the shared DEFAULT_INSTANCE. Java
 * serialization runs through protostuff's GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;

public final class IntWrapperMessage implements
		com.b.a.o<IntWrapperMessage>, com.b.a.v, Externalizable {

	/**
	 * Shared, mutable instance handed out by c(); setting its value would affect every caller that
	 * uses it.
	 */
	static final IntWrapperMessage DEFAULT_INSTANCE = new IntWrapperMessage();
	private Integer value;

	public IntWrapperMessage setValue(Integer value) {
		this.value = value;
		return this;
	}

	@Override
	public String a() {
		return IntWrapperMessage.class.getName();
	}

	public void mergeFrom(com.b.a.l input, IntWrapperMessage me)
			throws java.io.IOException {
		int number = input.a(this);
		while (true) {
			switch (number) {
			// field number 0 stops reading
			case 0:
				return;

			case 10:
				me.value = input.i();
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
		mergeFrom(input, (IntWrapperMessage) obj);
	}

	public void writeTo(com.b.a.p output, IntWrapperMessage me)
			throws java.io.IOException {

		// A null value is skipped, so an empty message writes no fields.
		if (me.value != null)
			output.c(10, me.value, false);
	}

	@Override
	public void a(com.b.a.p output, Object obj)
			throws java.io.IOException {
		writeTo(output, (IntWrapperMessage) obj);
	}

	public boolean isInitialized(IntWrapperMessage message) {
		return true;
	}

	@Override
	public boolean a(Object obj) {
		return isInitialized((IntWrapperMessage) obj);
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
	public com.b.a.v<IntWrapperMessage> c() {
		return DEFAULT_INSTANCE;
	}

	public IntWrapperMessage newInstance() {
		return new IntWrapperMessage();
	}

}

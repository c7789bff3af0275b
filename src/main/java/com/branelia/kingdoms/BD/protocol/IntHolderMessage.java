/*
 * Holds one optional Integer value and moves it across a numbered-field stream under number 10:
 * writeTo emits it only when set, and mergeFrom assigns it when 10 arrives and returns at 0. The a
 * overrides cast their Object argument to this class and forward, so passing another type throws
 * ClassCastException. readExternal and writeExternal delegate Java serialization to protostuff's
 * GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;

public final class IntHolderMessage implements
		com.b.a.o<IntHolderMessage>, com.b.a.v, Externalizable {

	static final IntHolderMessage DEFAULT_INSTANCE = new IntHolderMessage();
	private Integer value;

	public IntHolderMessage setValue(Integer value) {
		this.value = value;
		return this;
	}

	@Override
	public String a() {
		return IntHolderMessage.class.getName();
	}

	/**
	 * Writes into me, not this, so a single instance such as DEFAULT_INSTANCE can fill other
	 * objects; a value already in me is overwritten only if number 10 appears.
	 */
	public void mergeFrom(com.b.a.l input, IntHolderMessage me)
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
		mergeFrom(input, (IntHolderMessage) obj);
	}

	public void writeTo(com.b.a.p output, IntHolderMessage me)
			throws java.io.IOException {

		if (me.value != null)
			output.c(10, me.value, false);
	}

	@Override
	public void a(com.b.a.p output, Object obj)
			throws java.io.IOException {
		writeTo(output, (IntHolderMessage) obj);
	}

	public boolean isInitialized(IntHolderMessage message) {
		return true;
	}

	@Override
	public boolean a(Object obj) {
		return isInitialized((IntHolderMessage) obj);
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
	public com.b.a.v<IntHolderMessage> c() {
		return DEFAULT_INSTANCE;
	}

	public IntHolderMessage newInstance() {
		return new IntHolderMessage();
	}

}

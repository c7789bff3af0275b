/*
 * Carries one optional Boolean, enabled, and converts it to and from a numbered-field stream:
 * writeTo emits it under number 20 only when it is set, and mergeFrom loops over incoming numbers,
 * storing number 20 into enabled and returning at 0. The a overloads that take an Object cast it
 * and forward to mergeFrom, writeTo and isInitialized, while readExternal and writeExternal send
 * Java serialization through protostuff's GraphIOUtil with this object in both roles.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;

public final class BoolMessage implements com.b.a.o<BoolMessage>,
		com.b.a.v, Externalizable {

	/**
	 * Shared instance returned by c(); calling setEnabled on it would change it for every caller
	 * that uses it.
	 */
	static final BoolMessage DEFAULT_INSTANCE = new BoolMessage();
	private Boolean enabled;

	public BoolMessage setEnabled(Boolean value) {
		this.enabled = value;
		return this;
	}

	@Override
	public String a() {
		return BoolMessage.class.getName();
	}

	/**
	 * Fills me rather than this, so one instance can populate another; fields whose number does
	 * not arrive keep their current value, and only number 0 ends the loop.
	 */
	public void mergeFrom(com.b.a.l input, BoolMessage me)
			throws java.io.IOException {
		int number = input.a(this);
		while (true) {
			switch (number) {
			// field number 0 stops reading
			case 0:
				return;

			case 20:
				me.enabled = input.h();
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
		mergeFrom(input, (BoolMessage) obj);
	}

	public void writeTo(com.b.a.p output, BoolMessage me)
			throws java.io.IOException {

		// A null enabled writes nothing, so after a round trip it stays null rather than becoming
		// false.
		if (me.enabled != null)
			output.a(20, me.enabled.booleanValue(), false);
	}

	@Override
	public void a(com.b.a.p output, Object obj)
			throws java.io.IOException {
		writeTo(output, (BoolMessage) obj);
	}

	public boolean isInitialized(BoolMessage message) {
		return true;
	}

	@Override
	public boolean a(Object obj) {
		return isInitialized((BoolMessage) obj);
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
	public com.b.a.v<BoolMessage> c() {
		return DEFAULT_INSTANCE;
	}

	public BoolMessage newInstance() {
		return new BoolMessage();
	}

}

/*
 * Carries three optional Integers and one String, keyed by numbers 10 (code), 20 (level), 30
 * (name) and 40 (points). Chaining setters fill the fields, writeTo emits each non-null one in
 * that order, and mergeFrom maps each number back, taking name from input.k() and the others from
 * input.i(), until number 0. The remaining overrides forward from Object to these typed methods,
 * and Java serialization goes through protostuff's GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;

public final class IntStringMessage implements
		com.b.a.o<IntStringMessage>, com.b.a.v, Externalizable {

	static final IntStringMessage DEFAULT_INSTANCE = new IntStringMessage();
	private Integer code;
	private Integer level;
	private String name;
	private Integer points;

	public IntStringMessage setCode(Integer value) {
		this.code = value;
		return this;
	}

	public IntStringMessage setName(String value) {
		this.name = value;
		return this;
	}

	@Override
	public String a() {
		return IntStringMessage.class.getName();
	}

	public void mergeFrom(com.b.a.l input, IntStringMessage me)
			throws java.io.IOException {
		int number = input.a(this);
		while (true) {
			switch (number) {
			// field number 0 stops reading
			case 0:
				return;

			case 10:
				me.code = input.i();
				break;
			case 20:
				me.level = input.i();
				break;
			case 30:
				me.name = input.k();
				break;
			case 40:
				me.points = input.i();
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
		mergeFrom(input, (IntStringMessage) obj);
	}

	public void writeTo(com.b.a.p output, IntStringMessage me)
			throws java.io.IOException {

		// Example: after setCode(5).setName("x"), only numbers 10 and 30 are written, and a
		// message filled from that output keeps level and points null.
		if (me.code != null)
			output.c(10, me.code, false);

		if (me.level != null)
			output.c(20, me.level, false);

		if (me.name != null)
			output.a(30, me.name, false);

		if (me.points != null)
			output.c(40, me.points, false);
	}

	@Override
	public void a(com.b.a.p output, Object obj)
			throws java.io.IOException {
		writeTo(output, (IntStringMessage) obj);
	}

	/**
	 * Returns true for every message, so no field is required before writing.
	 */
	public boolean isInitialized(IntStringMessage message) {
		return true;
	}

	@Override
	public boolean a(Object obj) {
		return isInitialized((IntStringMessage) obj);
	}

	/**
	 * setLevel and setPoints return this like the other setters, so all four can chain in any
	 * order.
	 */
	public IntStringMessage setLevel(Integer value) {
		this.level = value;
		return this;
	}

	public IntStringMessage setPoints(Integer value) {
		this.points = value;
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
	public com.b.a.v<IntStringMessage> c() {
		return DEFAULT_INSTANCE;
	}

	public IntStringMessage newInstance() {
		return new IntStringMessage();
	}

}

/*
 * Holds two optional Integers, first under number 10 and second under 20, filled through chaining
 * setters. With no getters, the fields leave the object only through writeTo, which emits each
 * non-null one, and enter through mergeFrom, which assigns them as their numbers arrive and
 * returns at 0. The a overloads taking Object cast and forward, and Java serialization goes
 * through protostuff's GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;

public final class PairIntMessage implements com.b.a.o<PairIntMessage>,
		com.b.a.v, Externalizable {

	static final PairIntMessage DEFAULT_INSTANCE = new PairIntMessage();
	private Integer first;
	private Integer second;

	public PairIntMessage setFirst(Integer value) {
		this.first = value;
		return this;
	}

	@Override
	public String a() {
		return PairIntMessage.class.getName();
	}

	public void mergeFrom(com.b.a.l input, PairIntMessage me)
			throws java.io.IOException {
		int number = input.a(this);
		while (true) {
			switch (number) {
			// field number 0 stops reading
			case 0:
				return;

			case 10:
				me.first = input.i();
				break;
			case 20:
				me.second = input.i();
				break;
			default:
				// Numbers other than 0, 10 and 20 go to input.a with this object and reading
				// continues; neither field changes.
				input.a(number, this);
				break;
			}
			number = input.a(this);
		}
	}

	@Override
	public void a(com.b.a.l input, Object obj)
			throws java.io.IOException {
		mergeFrom(input, (PairIntMessage) obj);
	}

	public void writeTo(com.b.a.p output, PairIntMessage me)
			throws java.io.IOException {

		if (me.first != null)
			output.c(10, me.first, false);

		// Example: setFirst(7) alone writes only number 10, and reading that back leaves second
		// null.
		if (me.second != null)
			output.c(20, me.second, false);
	}

	@Override
	public void a(com.b.a.p output, Object obj)
			throws java.io.IOException {
		writeTo(output, (PairIntMessage) obj);
	}

	public boolean isInitialized(PairIntMessage message) {
		return true;
	}

	@Override
	public boolean a(Object obj) {
		return isInitialized((PairIntMessage) obj);
	}

	public PairIntMessage setSecond(Integer value) {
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
	public com.b.a.v<PairIntMessage> c() {
		return DEFAULT_INSTANCE;
	}

	public PairIntMessage newInstance() {
		return new PairIntMessage();
	}

}

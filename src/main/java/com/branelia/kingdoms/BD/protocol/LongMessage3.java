/*
 * Wraps one optional Long, value, under number 10; a chaining setter fills it, writeTo emits it
 * only when non-null, and mergeFrom assigns it when 10 arrives and stops at 0. The a overloads
 * taking Object cast and forward to these methods, and GraphIOUtil from protostuff carries Java
 * serialization.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;

public final class LongMessage3 implements com.b.a.o<LongMessage3>,
		com.b.a.v, Externalizable {

	static final LongMessage3 DEFAULT_INSTANCE = new LongMessage3();
	private Long value;

	/**
	 * Returns this for chaining; null clears the value so it is left out of writeTo's output.
	 */
	public LongMessage3 setValue(Long value) {
		this.value = value;
		return this;
	}

	@Override
	public String a() {
		return LongMessage3.class.getName();
	}

	public void mergeFrom(com.b.a.l input, LongMessage3 me)
			throws java.io.IOException {
		int number = input.a(this);
		while (true) {
			switch (number) {
			// field number 0 stops reading
			case 0:
				return;

			case 10:
				me.value = input.e();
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
		mergeFrom(input, (LongMessage3) obj);
	}

	public void writeTo(com.b.a.p output, LongMessage3 me)
			throws java.io.IOException {

		if (me.value != null)
			output.b(10, me.value.longValue(), false);
	}

	@Override
	public void a(com.b.a.p output, Object obj)
			throws java.io.IOException {
		writeTo(output, (LongMessage3) obj);
	}

	public boolean isInitialized(LongMessage3 message) {
		return true;
	}

	@Override
	public boolean a(Object obj) {
		return isInitialized((LongMessage3) obj);
	}

	// java serialization

	@Override
	public void readExternal(java.io.ObjectInput input)
			throws java.io.IOException {
		// Because the class is Externalizable, Java serialization calls this on a new instance
		// made through the implicit public no-argument constructor, which GraphIOUtil then fills.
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
	public com.b.a.v<LongMessage3> c() {
		return DEFAULT_INSTANCE;
	}

	public LongMessage3 newInstance() {
		return new LongMessage3();
	}

}

/*
 * Holds one optional Long under number 10: writeTo passes it to output.b when set, and mergeFrom
 * stores input.e() into it when 10 arrives and returns at 0. Other numbers are handed to input.a
 * with this object and the loop goes on. The a overloads that take an Object forward to the typed
 * methods, and Java serialization runs through protostuff's GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;

public final class LongHolderMessage implements
		com.b.a.o<LongHolderMessage>, com.b.a.v, Externalizable {

	static final LongHolderMessage DEFAULT_INSTANCE = new LongHolderMessage();
	private Long value;

	public LongHolderMessage setValue(Long value) {
		this.value = value;
		return this;
	}

	@Override
	public String a() {
		return LongHolderMessage.class.getName();
	}

	public void mergeFrom(com.b.a.l input, LongHolderMessage me)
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
		mergeFrom(input, (LongHolderMessage) obj);
	}

	public void writeTo(com.b.a.p output, LongHolderMessage me)
			throws java.io.IOException {

		// Unboxing with longValue() happens only after the null check, so an unset value never
		// reaches the call.
		if (me.value != null)
			output.b(10, me.value.longValue(), false);
	}

	@Override
	public void a(com.b.a.p output, Object obj)
			throws java.io.IOException {
		writeTo(output, (LongHolderMessage) obj);
	}

	public boolean isInitialized(LongHolderMessage message) {
		// Returns true for any message, so writing never depends on a required field.
		return true;
	}

	@Override
	public boolean a(Object obj) {
		return isInitialized((LongHolderMessage) obj);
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
	public com.b.a.v<LongHolderMessage> c() {
		return DEFAULT_INSTANCE;
	}

	public LongHolderMessage newInstance() {
		return new LongHolderMessage();
	}

}

/*
 * Carries two optional integers, value under tag 10 and count under tag 20, and reads and writes
 * them itself. mergeFrom assigns whichever tags arrive, and writeTo emits only the non-null fields
 * in tag order. Java serialization goes through protostuff's delimited graph I/O, with this object
 * given as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ValueMessage implements com.b.a.o<ValueMessage>,
		com.b.a.v, Externalizable {

	public static com.b.a.v<ValueMessage> getParser() {
		return DEFAULT_INSTANCE;
	}

	private Integer value;

	private Integer count;

	/**
	 * Shared by getParser and c(). Parsing and writing change only the message argument, so one
	 * instance serves every message.
	 */
	static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();

	public ValueMessage() {
	}

	@Override
	public String a() {
		return ValueMessage.class.getName();
	}

	public void mergeFrom(final com.b.a.l input,
			final ValueMessage message) throws IOException {
		// reads field numbers until 0 marks the end of the message
		for (int tag = input.a(this);; tag = input.a(this)) {
			switch (tag) {
			case 0:
				return;
			case 10: {
				message.value = input.i();
				break;
			}
			case 20: {
				// A repeated tag overwrites the field, so the last tag-20 value in the stream
				// wins.
				message.count = input.i();
				break;
			}
			default:
				input.a(tag, this);
				break;
			}
		}
	}

	@Override
	public void a(com.b.a.l r, Object message)
			throws IOException {
		// Casts and delegates to mergeFrom, and throws ClassCastException for a message of any
		// other class.
		mergeFrom(r, (ValueMessage) message);
	}

	public void writeTo(com.b.a.p output, ValueMessage message)
			throws IOException {
		if (message.value != null)
			output.c(10, message.value, false);
		if (message.count != null)
			output.c(20, message.count, false);
	}

	@Override
	public void a(com.b.a.p r, Object message)
			throws IOException {
		writeTo(r, (ValueMessage) message);
	}

	public boolean isInitialized(ValueMessage message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((ValueMessage) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<ValueMessage> c() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Example: value null gives 0 and value 4 gives 4, so an absent value reads as zero.
	 */
	public Integer getValue() {
		if (this.value == null)
			return 0;
		else
			return value;
	}

	public ValueMessage newInstance() {
		return new ValueMessage();
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}

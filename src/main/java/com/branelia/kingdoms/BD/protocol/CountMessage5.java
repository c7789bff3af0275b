/*
 * Carries one optional integer, count, and reads and writes it itself. mergeFrom sets the field
 * from tag 10, and writeTo emits it under tag 10 only when it is set. The a overloads cast their
 * argument and pass it to these two methods. Java serialization goes through protostuff's
 * delimited graph I/O, with this object given as both the message and the schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CountMessage5 implements com.b.a.o<CountMessage5>,
		com.b.a.v, Externalizable {

	/**
	 * Returns the shared DEFAULT_INSTANCE instead of a new object. One instance can serve every
	 * message of this type because mergeFrom and writeTo change only their message argument, never
	 * this.
	 */
	public static com.b.a.v<CountMessage5> getParser() {
		return DEFAULT_INSTANCE;
	}

	private Integer count;

	static final CountMessage5 DEFAULT_INSTANCE = new CountMessage5();

	public CountMessage5() {
	}

	@Override
	public String a() {
		return CountMessage5.class.getName();
	}

	public void mergeFrom(final com.b.a.l input,
			final CountMessage5 message) throws IOException {
		// reads field numbers until 0 marks the end of the message
		for (int tag = input.a(this);; tag = input.a(this)) {
			switch (tag) {
			case 0:
				return;
			case 10: {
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
		mergeFrom(r, (CountMessage5) message);
	}

	public void writeTo(com.b.a.p output, CountMessage5 message)
			throws IOException {
		// A null count writes nothing, so an unset field stays null after a round trip.
		if (message.count != null)
			output.c(10, message.count, false);
	}

	@Override
	public void a(com.b.a.p r, Object message)
			throws IOException {
		writeTo(r, (CountMessage5) message);
	}

	public boolean isInitialized(CountMessage5 message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((CountMessage5) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<CountMessage5> c() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Example: count null gives 0 and count 7 gives 7, so callers cannot tell an absent field from
	 * an explicit zero.
	 */
	public Integer getValue() {
		if (this.count == null)
			return 0;
		else
			return count;
	}

	public CountMessage5 newInstance() {
		return new CountMessage5();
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

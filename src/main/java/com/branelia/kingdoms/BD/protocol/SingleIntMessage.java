/*
 * Wraps one optional integer that is written under number 10 and read back from the same number. A
 * null value writes nothing, so merging an empty stream into a message leaves its value untouched.
 * The class is its own schema: the a, b and c overrides cast and forward to mergeFrom, writeTo,
 * isInitialized, newInstance and the shared default instance.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class SingleIntMessage implements o<SingleIntMessage>, v,
		Externalizable {
	/**
	 * Shared by every call to c(); b() and newInstance() create fresh instances instead.
	 */
	static final SingleIntMessage defaultInstance = new SingleIntMessage();

	private Integer value;

	public SingleIntMessage setValue(Integer value) {
		this.value = value;
		return this;
	}

	@Override
	public String a() {
		return SingleIntMessage.class.getName();
	}

	/** Merge from */
	public void mergeFrom(l input, SingleIntMessage message) throws IOException {
		// Returns on 0. Any number other than 10 goes to input.a(first, this), and the loop reads
		// on.
		for (int first = input.a(this);;) {
			switch (first) {
			case 0:
				return;
			case 10:
				message.value = input.i();
				break;
			default:
				input.a(first, this);
				break;
			}
			first = input.a(this);
		}
	}

	@Override
	public void a(l input, Object m) throws IOException {
		mergeFrom(input, (SingleIntMessage) m);
	}

	/** Write to */
	public void writeTo(p output, SingleIntMessage message) throws IOException {
		if (message.value != null)
			output.c(10, message.value, false);

	}

	@Override
	public void a(p output, Object m) throws IOException {
		writeTo(output, (SingleIntMessage) m);
	}

	public boolean isInitialized(SingleIntMessage m) {
		return true;
	}

	@Override
	public boolean a(Object m) {
		return isInitialized((SingleIntMessage) m);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public v<SingleIntMessage> c() {
		return defaultInstance;
	}

	/**
	 * No constructor is declared, so the implicit public no-argument one is used here and is also
	 * the one Externalizable needs to recreate instances during deserialization.
	 */
	public SingleIntMessage newInstance() {
		return new SingleIntMessage();
	}

	/**
	 * Externalizable support through the message's own schema
	 */
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	/**
	 * Externalizable support through the message's own schema
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

}

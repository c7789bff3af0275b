/*
 * Carries two optional integers under numbers 10 and 20. mergeFrom reads them back by the number
 * from input.a(this) until it gets 0, and writeTo skips any that are null. There are no setters,
 * so the fields get values only through mergeFrom or readExternal, and getFirst/getSecond report 0
 * for an unset field.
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

public final class CounterPairMessage implements o<CounterPairMessage>, v,
		Externalizable {
	static final CounterPairMessage defaultInstance = new CounterPairMessage();

	private Integer first;
	private Integer second;

	@Override
	public String a() {
		return CounterPairMessage.class.getName();
	}

	/** Merge from */
	public void mergeFrom(l input, CounterPairMessage message)
			throws IOException {
		// A later 10 or 20 in the stream replaces the earlier value, so the last occurrence wins.
		for (int n = input.a(this);;) {
			switch (n) {
			case 0:
				return;
			case 10:
				message.first = input.i();
				break;
			case 20:
				message.second = input.i();
				break;
			default:
				input.a(n, this);
				break;
			}
			n = input.a(this);
		}
	}

	@Override
	public void a(l input, Object m) throws IOException {
		mergeFrom(input, (CounterPairMessage) m);
	}

	/** Write to */
	public void writeTo(p output, CounterPairMessage message)
			throws IOException {
		// A null field is left out entirely. After a round trip it is still null, while its getter
		// still returns 0.
		if (message.first != null)
			output.c(10, message.first, false);
		if (message.second != null)
			output.c(20, message.second, false);

	}

	@Override
	public void a(p output, Object m) throws IOException {
		writeTo(output, (CounterPairMessage) m);
	}

	public boolean isInitialized(CounterPairMessage m) {
		return true;
	}

	@Override
	public boolean a(Object m) {
		return isInitialized((CounterPairMessage) m);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public v<CounterPairMessage> c() {
		return defaultInstance;
	}

	public CounterPairMessage newInstance() {
		return new CounterPairMessage();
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

	/**
	 * Returns 0 both for an unset field and for a stored 0, so callers can't tell the two apart
	 * through this getter.
	 */
	public Integer getFirst() {
		return first == null ? 0 : first;
	}

	public Integer getSecond() {
		return second == null ? 0 : second;
	}

}

/*
 * Holds two optional numbers, an Integer index under number 10 and a Long timestamp under number
 * 20, with setters that return this for chaining, and acts as its own schema. Boxed types let null
 * mark a field as absent, and writeTo leaves null fields out. Java serialization goes through
 * GraphIOUtil with this object as message and schema.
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

public final class CounterMessage implements o<CounterMessage>, v,
		Externalizable {
	static final CounterMessage DEFAULT_INSTANCE = new CounterMessage();

	public static v<CounterMessage> getSchema() {
		return DEFAULT_INSTANCE;
	}

	// fields

	private Integer index;

	private Long timestamp;

	// methods

	public CounterMessage setIndex(Integer index) {
		// Null clears the index; calls chain as new CounterMessage().setIndex(3).setTimestamp(5L).
		this.index = index;
		return this;
	}

	public CounterMessage setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	@Override
	public String a() {
		return CounterMessage.class.getName();
	}

	public void mergeFrom(l input, CounterMessage message) throws IOException {
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				message.index = input.i();
				break;
			case 20:
				message.timestamp = input.e();
				break;
			default:
				input.a(number, this);
			}
		}
	}

	@Override
	public void a(l input, Object message) throws IOException {
		mergeFrom(input, (CounterMessage) message);
	}

	public void writeTo(p output, CounterMessage message) throws IOException {
		// The check is against null, not zero, so an index of 0 is still written.
		if (message.index != null)
			output.c(10, message.index, false);

		// The null check guards the explicit longValue call, which would throw
		// NullPointerException on a missing timestamp.
		if (message.timestamp != null)
			output.b(20, message.timestamp.longValue(), false);

	}

	@Override
	public void a(p output, Object message) throws IOException {
		writeTo(output, (CounterMessage) message);
	}

	public boolean isInitialized(CounterMessage message) {
		// Nothing is required, so this is always true.
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((CounterMessage) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public v<CounterMessage> c() {
		return DEFAULT_INSTANCE;
	}

	public CounterMessage newInstance() {
		return new CounterMessage();
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}

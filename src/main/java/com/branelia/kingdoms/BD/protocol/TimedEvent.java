/*
 * Holds a timestamp and an x, y pair as a message type that also serves as its own serializer.
 * readFrom fills fields by tag (10, 20, 30) until tag 0, writeTo emits only the fields that are
 * set, and the a, b and c overloads cast and forward to the typed methods. GraphIOUtil gives it
 * Java serialization in length-delimited form.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

public final class TimedEvent implements o<TimedEvent>, v,
		java.io.Externalizable {
	public static v<TimedEvent> getSerializer() {
		return instance;
	}

	/**
	 * Shared instance handed out by getSerializer and c, so callers use this one object for
	 * reading and writing every TimedEvent.
	 */
	static final TimedEvent instance = new TimedEvent();

	private Long timestamp;
	private Integer x;
	private Integer y;

	public String a() {
		return TimedEvent.class.getName();
	}

	public void readFrom(l input, TimedEvent message) throws java.io.IOException {
		// Merges into the given message: a field absent from the input keeps its previous value,
		// and an unknown tag is passed to input.a(tag, this) instead of ending the loop.
		for (int tag = input.a(this);; tag = input.a(this)) {
			switch (tag) {
			case 0:
				return;
			case 10:
				message.timestamp = Long.valueOf(input.e());
				break;
			case 20:
				message.x = Integer.valueOf(input.i());
				break;
			case 30:
				message.y = Integer.valueOf(input.i());
				break;
			default:
				input.a(tag, this);
			}
		}
	}

	public void a(l input, Object message) throws java.io.IOException {
		readFrom(input, (TimedEvent)message);
	}

	public void writeTo(p output, TimedEvent message)
			throws java.io.IOException {
		if (message.timestamp != null) {
			output.b(10, message.timestamp.longValue(), false);
		}
		if (message.x != null) {
			output.c(20, message.x.intValue(), false);
		}
		if (message.y != null)
			output.c(30, message.y.intValue(), false);
	}

	public void a(p output, Object message)
			throws java.io.IOException {
		writeTo(output, (TimedEvent)message);
	}

	public boolean isInitialized(TimedEvent message) {
		return true;
	}

	public boolean a(Object message) {
		return isInitialized((TimedEvent)message);
	}

	public Object b() {
		return newInstance();
	}

	public v<TimedEvent> c() {
		return getSerializer();
	}

	/**
	 * An unset timestamp reads as 0, so a null field and an explicit 0 look alike here, while
	 * writeTo omits only the null.
	 */
	public Long getTimestamp() {
		return this.timestamp == null ? Long.valueOf(0L) : this.timestamp;
	}

	public Integer getX() {
		return this.x == null ? Integer.valueOf(0) : this.x;
	}

	public Integer getY() {
		return this.y == null ? Integer.valueOf(0) : this.y;
	}

	public TimedEvent newInstance() {
		return new TimedEvent();
	}

	public void readExternal(java.io.ObjectInput input)
			throws java.io.IOException {
		GraphIOUtil.mergeDelimitedFrom(input, this, this);
	}

	public void writeExternal(java.io.ObjectOutput output)
			throws java.io.IOException {
		GraphIOUtil.writeDelimitedTo(output, this, this);
	}
}

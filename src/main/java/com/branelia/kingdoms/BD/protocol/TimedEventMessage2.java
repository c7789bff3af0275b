/*
 * Describes an entry with a UserDataType kind, a long timestamp and an integer level, under
 * numbers 10, 20 and 30. writeTo sends the kind as its code via output.a, the timestamp via
 * output.b and the level via output.c. mergeFrom reads them back with input.j(), input.e() and
 * input.i() in the matching cases. Changing a field's type means changing its write call and its
 * read call together.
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

public final class TimedEventMessage2 implements o<TimedEventMessage2>, v,
		Externalizable {
	static final TimedEventMessage2 defaultInstance = new TimedEventMessage2();

	/**
	 * Null until set. writeTo checks for null before it reads kind.code.
	 */
	private UserDataType kind;
	private Long timestamp;
	private Integer level;

	public TimedEventMessage2 setKind(UserDataType kind) {
		this.kind = kind;
		return this;
	}

	public TimedEventMessage2 setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	public TimedEventMessage2 setLevel(Integer level) {
		this.level = level;
		return this;
	}

	@Override
	public String a() {
		return TimedEventMessage2.class.getName();
	}

	/** Merge from */
	public void mergeFrom(l input, TimedEventMessage2 message)
			throws IOException {
		// The loop ends only on 0, not after a fixed number of fields. Fields may come in any
		// order, and unknown ones go to the default branch.
		for (int first = input.a(this);;) {
			switch (first) {
			case 0:
				return;
			case 10:
				// Turns the read code back into the enum through fromCode, so every code writeTo
				// sends must map back through it.
				message.kind = UserDataType.fromCode(input.j());
				break;
			case 20:
				message.timestamp = input.e();
				break;
			case 30:
				message.level = input.i();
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
		mergeFrom(input, (TimedEventMessage2) m);
	}

	/** Write to */
	public void writeTo(p output, TimedEventMessage2 message)
			throws IOException {
		if (message.kind != null)
			output.a(10, message.kind.code, false);
		if (message.timestamp != null)
			output.b(20, message.timestamp, false);
		if (message.level != null)
			output.c(30, message.level, false);

	}

	@Override
	public void a(p output, Object m) throws IOException {
		writeTo(output, (TimedEventMessage2) m);
	}

	/**
	 * No field is required.
	 */
	public boolean isInitialized(TimedEventMessage2 m) {
		return true;
	}

	@Override
	public boolean a(Object m) {
		return isInitialized((TimedEventMessage2) m);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public v<TimedEventMessage2> c() {
		return defaultInstance;
	}

	public TimedEventMessage2 newInstance() {
		return new TimedEventMessage2();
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

/*
 * Pairs an integer id under number 10 with a long timestamp under number 20, and serializes each
 * only when it is non-null. mergeFrom fills id from input.i() and timestamp from input.e(),
 * matching writeTo's use of output.c for the id and output.b for the timestamp. The read call and
 * the write call for a number must therefore be changed together. Setters return this for
 * chaining, and the class serves as its own schema for readExternal and writeExternal.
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

public final class IdTimestampMessage implements o<IdTimestampMessage>, v,
		Externalizable {
	static final IdTimestampMessage defaultInstance = new IdTimestampMessage();

	private Integer id;
	private Long timestamp;

	public IdTimestampMessage setId(Integer id) {
		this.id = id;
		return this;
	}

	public IdTimestampMessage setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	@Override
	public String a() {
		return IdTimestampMessage.class.getName();
	}

	/** Merge from */
	public void mergeFrom(l input, IdTimestampMessage message)
			throws IOException {
		// Stops at 0. An unknown number goes to input.a(first, this), and the loop then continues
		// with the next number.
		for (int first = input.a(this);;) {
			switch (first) {
			case 0:
				return;
			case 10:
				message.id = input.i();
				break;
			case 20:
				message.timestamp = input.e();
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
		mergeFrom(input, (IdTimestampMessage) m);
	}

	/** Write to */
	public void writeTo(p output, IdTimestampMessage message)
			throws IOException {
		// Each field is checked on its own, so a message holding only a timestamp writes just
		// number 20.
		if (message.id != null)
			output.c(10, message.id, false);
		if (message.timestamp != null)
			output.b(20, message.timestamp, false);

	}

	@Override
	public void a(p output, Object m) throws IOException {
		writeTo(output, (IdTimestampMessage) m);
	}

	public boolean isInitialized(IdTimestampMessage m) {
		return true;
	}

	@Override
	public boolean a(Object m) {
		return isInitialized((IdTimestampMessage) m);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public v<IdTimestampMessage> c() {
		return defaultInstance;
	}

	public IdTimestampMessage newInstance() {
		return new IdTimestampMessage();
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

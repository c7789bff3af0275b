/*
 * Holds an optional header pair under number 10 and optional ProgressInfo data under number 20,
 * and is its own schema. mergeFrom fills these until number 0, writeTo writes header then data,
 * skipping nulls, and Java serialization goes through GraphIOUtil with this object as message and
 * schema.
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

public final class TroopMessage implements o<TroopMessage>, v,
		Externalizable {
	/**
	 * Shared instance handed out by getSchema and c.
	 */
	static final TroopMessage DEFAULT_INSTANCE = new TroopMessage();

	public static v<TroopMessage> getSchema() {
		return DEFAULT_INSTANCE;
	}

	// fields

	private IntPair header;

	private ProgressInfo data;

	// methods

	@Override
	public String a() {
		return TroopMessage.class.getName();
	}

	public void mergeFrom(l input, TroopMessage message) throws IOException {
		// Only number 0 returns; 10 and 20 must match writeTo.
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				message.header = input.a(message.header, IntPair.serializer());
				break;
			case 20:
				message.data = input.a(message.data,
						ProgressInfo.getSchema());
				break;
			default:
				input.a(number, this);
			}
		}
	}

	/**
	 * Untyped entry that casts and delegates to mergeFrom; another class throws
	 * ClassCastException.
	 */
	@Override
	public void a(l input, Object message) throws IOException {
		mergeFrom(input, (TroopMessage) message);
	}

	public void writeTo(p output, TroopMessage message) throws IOException {
		if (message.header != null)
			output.a(10, message.header, IntPair.serializer(), false);

		if (message.data != null)
			output.a(20, message.data, ProgressInfo.getSchema(), false);

	}

	@Override
	public void a(p output, Object message) throws IOException {
		writeTo(output, (TroopMessage) message);
	}

	public boolean isInitialized(TroopMessage message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((TroopMessage) message);
	}

	@Override
	public Object b() {
		// Fresh empty message, unlike the shared instance from c.
		return newInstance();
	}

	@Override
	public v<TroopMessage> c() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * @return the data
	 */
	public ProgressInfo getData() {
		// Absent data yields a new ProgressInfo that is not stored, so edits to it are lost.
		return data == null ? new ProgressInfo() : data;
	}

	public TroopMessage newInstance() {
		return new TroopMessage();
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}

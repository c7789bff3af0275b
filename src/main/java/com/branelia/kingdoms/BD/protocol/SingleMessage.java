/*
 * Wraps one optional CountMessage5 value under number 10 and acts as its own schema. mergeFrom
 * reads into that field until number 0, writeTo writes it only when non-null, and readExternal and
 * writeExternal pass this object to GraphIOUtil as message and schema.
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

public final class SingleMessage implements o<SingleMessage>, v,
		Externalizable {
	/**
	 * Shared instance returned by getSchema and c.
	 */
	static final SingleMessage DEFAULT_INSTANCE = new SingleMessage();
	public static v<SingleMessage> getSchema() {
		return DEFAULT_INSTANCE;
	}

	// fields

	private CountMessage5 header;

	// methods

	@Override
	public String a() {
		return SingleMessage.class.getName();
	}

	public void mergeFrom(l input, SingleMessage message)
			throws IOException {
		// Only number 0 ends the loop; 10 must match the number used in writeTo.
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				message.header = input.a(message.header,
						CountMessage5.getParser());
				break;
			default:
				input.a(number, this);
			}
		}
	}

	@Override
	public void a(l input, Object message) throws IOException {
		mergeFrom(input, (SingleMessage) message);
	}

	public void writeTo(p output, SingleMessage message)
			throws IOException {
		if (message.header != null)
			output.a(10, message.header, CountMessage5.getParser(), false);

	}

	@Override
	public void a(p output, Object message) throws IOException {
		writeTo(output, (SingleMessage) message);
	}

	public boolean isInitialized(SingleMessage message) {
		// No field is required, so this is always true.
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((SingleMessage) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public v<SingleMessage> c() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * @return the header
	 */
	public CountMessage5 getPayload() {
		// Returns the header field, or a new CountMessage5 that is not stored when it is absent,
		// so edits to that fallback are lost.
		return header == null ? new CountMessage5() : header;
	}

	public SingleMessage newInstance() {
		return new SingleMessage();
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}

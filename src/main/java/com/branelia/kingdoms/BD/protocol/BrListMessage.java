/*
 * A message with no fields of its own: the reader passes every field number other than 0 to
 * input.a(number, this) and stores nothing, and the writer emits nothing. One shared
 * DEFAULT_INSTANCE serves as the schema through schema() and c(), while b() makes a new message.
 * Java serialization goes through GraphIOUtil delimited calls with this as both message and
 * schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

/**
 * A list part of MachineResultMessage. No reader of its fields exists yet, so none are declared: every field on the wire is skipped.
 */
public final class BrListMessage implements o<BrListMessage>, v<BrListMessage>, Externalizable {

	static final BrListMessage DEFAULT_INSTANCE = new BrListMessage();

	public static v<BrListMessage> schema() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public v<BrListMessage> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return BrListMessage.class.getName();
	}

	@Override
	public boolean a(BrListMessage message) {
		return true;
	}

	@Override
	public BrListMessage b() {
		return new BrListMessage();
	}

	@Override
	public void a(l input, BrListMessage message) throws IOException {
		// Only a field number of 0 ends the loop.
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			default:
				input.a(number, this);
				break;
			}
		}
	}

	/**
	 * Since nothing is written, a message round-trips as empty.
	 */
	@Override
	public void a(p output, BrListMessage message) throws IOException {
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}

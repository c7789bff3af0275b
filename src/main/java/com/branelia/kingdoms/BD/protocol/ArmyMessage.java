/*
 * Holds an optional header pair under number 10 and an optional player status under number 20, and
 * acts as its own schema. mergeFrom takes numbers from the input and fills the matching field
 * until it meets 0, and writeTo emits the same numbers, leaving out null fields. readExternal and
 * writeExternal pass this object to GraphIOUtil as both message and schema.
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

public final class ArmyMessage implements o<ArmyMessage>, v, Externalizable {
	static final ArmyMessage DEFAULT_INSTANCE = new ArmyMessage();

	public static v<ArmyMessage> getSchema() {
		return DEFAULT_INSTANCE;
	}

	// fields

	private IntPair header;

	private PlayerInfo status;

	// methods

	@Override
	public String a() {
		return ArmyMessage.class.getName();
	}

	public void mergeFrom(l input, ArmyMessage message) throws IOException {
		// Only number 0 leaves the loop; the 10 and 20 here must match writeTo, or a round trip
		// puts values in the wrong field.
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				message.header = input.a(message.header, IntPair.serializer());
				break;
			case 20:
				message.status = input.a(message.status,
						PlayerInfo.getSchema());
				break;
			default:
				input.a(number, this);
			}
		}
	}

	@Override
	public void a(l input, Object message) throws IOException {
		mergeFrom(input, (ArmyMessage) message);
	}

	public void writeTo(p output, ArmyMessage message) throws IOException {
		if (message.header != null)
			output.a(10, message.header, IntPair.serializer(), false);

		if (message.status != null)
			output.a(20, message.status, PlayerInfo.getSchema(), false);

	}

	@Override
	public void a(p output, Object message) throws IOException {
		writeTo(output, (ArmyMessage) message);
	}

	public boolean isInitialized(ArmyMessage message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((ArmyMessage) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public v<ArmyMessage> c() {
		return DEFAULT_INSTANCE;
	}

	public boolean hasStatus() {
		return status != null;
	}

	/**
	 * @return the status
	 */
	public PlayerInfo getStatus() {
		// An absent status gives a new PlayerInfo that is not stored, so edits to it are lost;
		// hasStatus tells absent from empty.
		return status == null ? new PlayerInfo() : status;
	}

	public ArmyMessage newInstance() {
		return new ArmyMessage();
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}

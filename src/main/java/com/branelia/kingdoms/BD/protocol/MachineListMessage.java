/*
 * Wraps one optional ArmyState, the machine list, sent as field 10. The static INSTANCE is the
 * schema returned by getSchema and c, and it works only on the message argument of mergeFrom and
 * writeTo. Java serialization reuses this path: GraphIOUtil gets this object as both the target
 * and the schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class MachineListMessage implements com.b.a.o<MachineListMessage>, com.b.a.v,
		Externalizable {
	static final MachineListMessage INSTANCE = new MachineListMessage();

	public static com.b.a.v<MachineListMessage> getSchema() {
		return INSTANCE;
	}

	private ArmyState machineList;

	public MachineListMessage() {
	}

	@Override
	public String a() {
		return MachineListMessage.class.getName();
	}

	public void mergeFrom(com.b.a.l input, MachineListMessage message)
			throws IOException {
		// Reads field numbers until 0 comes back. Field 10 updates machineList, and any other
		// number is handed to input.a(number, this).
		for (int number = input.a(this);; number = input.a(this))
			switch (number) {
			case 0:
				return;
			case 10:
				// The previous machineList is passed in, and the returned ArmyState replaces it.
				message.machineList = input
						.a(message.machineList, ArmyState.getDefaultInstance());
				break;
			default:
				input.a(number, this);
			}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		mergeFrom(input, (MachineListMessage) message);
	}

	public void writeTo(com.b.a.p output, MachineListMessage message)
			throws IOException {
		// A null machineList writes nothing, so the encoded message is empty.
		if (message.machineList != null)
			output.a(10, message.machineList, ArmyState.getDefaultInstance(),
					false);
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		writeTo(output, (MachineListMessage) message);
	}

	public boolean isInitialized(MachineListMessage message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((MachineListMessage) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	public ArmyState getMachineList() {
		// An absent value gives a new ArmyState that is not attached to this message.
		return this.machineList == null ? new ArmyState() : this.machineList;
	}

	public MachineListMessage newInstance() {
		return new MachineListMessage();
	}

	@Override
	public com.b.a.v<MachineListMessage> c() {
		return INSTANCE;
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}

/*
 * Carries a ResourceInfo result as field 10 and a BrListMessage reward as field 20. The static
 * INSTANCE is the schema for both directions and only changes the message argument it receives.
 * readExternal and writeExternal send Java serialization through protostuff's GraphIOUtil with
 * this object as message and schema. getResource is the read accessor for the result and falls
 * back to an empty ResourceInfo.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class MachineResultMessage implements
		com.b.a.o<MachineResultMessage>, com.b.a.v, Externalizable {
	static final MachineResultMessage INSTANCE = new MachineResultMessage();

	public static com.b.a.v<MachineResultMessage> getSchema() {
		return INSTANCE;
	}

	private ResourceInfo result;

	private BrListMessage reward;

	public MachineResultMessage() {
	}

	@Override
	public String a() {
		return MachineResultMessage.class.getName();
	}

	public void mergeFrom(com.b.a.l input, MachineResultMessage message)
			throws IOException {
		// Field numbers are read until 0. Fields 10 and 20 each replace their value with what
		// input.a returns, and other numbers are handed to input.a(number, this).
		for (int number = input.a(this);; number = input.a(this))
			switch (number) {
			case 0:
				return;
			case 10:
				message.result = input.a(message.result,
						ResourceInfo.getDefaultInstance());
				break;
			case 20:
				// The reward uses BrListMessage.schema() as its schema, while the result uses
				// ResourceInfo.getDefaultInstance().
				message.reward = input.a(message.reward,
						BrListMessage.schema());
				break;
			default:
				input.a(number, this);
			}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		mergeFrom(input, (MachineResultMessage) message);
	}

	public void writeTo(com.b.a.p output, MachineResultMessage message)
			throws IOException {
		// Result and reward are written independently, so either can be absent on the wire.
		if (message.result != null)
			output.a(10, message.result, ResourceInfo.getDefaultInstance(),
					false);
		if (message.reward != null)
			output.a(20, message.reward, BrListMessage.schema(), false);
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		writeTo(output, (MachineResultMessage) message);
	}

	public boolean isInitialized(MachineResultMessage message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((MachineResultMessage) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	public ResourceInfo getResource() {
		// An unset result gives a new ResourceInfo that is not saved on the message.
		return this.result == null ? new ResourceInfo() : this.result;
	}

	public MachineResultMessage newInstance() {
		return new MachineResultMessage();
	}

	@Override
	public com.b.a.v<MachineResultMessage> c() {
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

/*
 * Carries an optional IntPair header as field 10, a repeated list of BuffEntry items as field 20
 * and an optional integer value as field 30. The shared INSTANCE serves as the schema and only
 * ever reads or writes the message argument. Decoding fills that message one field at a time until
 * the input yields field number 0. Null fields are left out when writing, and hasItems and
 * hasValue tell an absent field apart from one that holds a default.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class MachineGroupMessage implements
		com.b.a.o<MachineGroupMessage>, com.b.a.v, Externalizable {
	static final MachineGroupMessage INSTANCE = new MachineGroupMessage();

	public static com.b.a.v<MachineGroupMessage> getSchema() {
		return INSTANCE;
	}

	private IntPair header;

	private List<BuffEntry> items;
	// The tick of the snapshot part (BattleMessageMapper: ServerSnapshot.tick), under 30.
	private Integer value;

	public MachineGroupMessage() {
	}

	@Override
	public String a() {
		return MachineGroupMessage.class.getName();
	}

	public void mergeFrom(com.b.a.l input, MachineGroupMessage message)
			throws IOException {
		for (int number = input.a(this);; number = input.a(this))
			switch (number) {
			case 0:
				return;
			case 10:
				message.header = input.a(message.header, IntPair
						.serializer());
				break;
			case 20:
				// The list is created on the first field-20 entry, so hasItems stays false for a
				// message that never received one. Each later entry is appended, which keeps wire
				// order.
				if (message.items == null) {
					message.items = new ArrayList<BuffEntry>();
				}
				// Each element is decoded with null in place of an existing value, and the result
				// is added to the end of the list.
				message.items.add(input.a(null, BuffEntry.parser()));
				break;
			case 30:
				message.value = input.i();
				break;
			default:
				input.a(number, this);
			}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		mergeFrom(input, (MachineGroupMessage) message);
	}

	public void writeTo(com.b.a.p output, MachineGroupMessage message)
			throws IOException {
		if (message.header != null)
			output.a(10, message.header, IntPair.serializer(), false);
		if (message.items != null)
			for (BuffEntry item : message.items)
				if (item != null)
					output.a(20, item, BuffEntry.parser(), true);
		// The value is written only when set, so a decoded message keeps hasValue false unless
		// field 30 arrived.
		if (message.value != null)
			output.c(30, message.value, false);
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		writeTo(output, (MachineGroupMessage) message);
	}

	public boolean isInitialized(MachineGroupMessage message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((MachineGroupMessage) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	public List<BuffEntry> getItems() {
		// With no list, a new empty ArrayList is returned and not stored. Adding to it leaves the
		// message unchanged, and hasItems stays false.
		return this.items == null ? new ArrayList<BuffEntry>() : this.items;
	}

	public boolean hasItems() {
		return this.items != null;
	}

	public boolean hasValue() {
		return this.value != null;
	}

	public Integer getValue() {
		// An unset value reads as 0, the same as a stored 0. Only hasValue tells the two apart.
		return this.value == null ? 0 : this.value;
	}

	public MachineGroupMessage newInstance() {
		return new MachineGroupMessage();
	}

	@Override
	public com.b.a.v<MachineGroupMessage> c() {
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

/*
 * Pairs an optional IntPair header (field 10) with a repeated list of MapRegionMessage entries
 * (field 20). It reads and writes them through the same self-schema pattern as the other protocol
 * messages, with the shared INSTANCE acting on the message it is given. Decoding appends one entry
 * per field-20 occurrence until the input yields 0. Encoding writes the header first and then each
 * non-null entry in list order.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class MachineGroupSnapshot implements
		com.b.a.o<MachineGroupSnapshot>, com.b.a.v, Externalizable {
	static final MachineGroupSnapshot INSTANCE = new MachineGroupSnapshot();

	public static com.b.a.v<MachineGroupSnapshot> getSchema() {
		return INSTANCE;
	}

	private IntPair header;

	private List<MapRegionMessage> entries;

	public MachineGroupSnapshot() {
	}

	@Override
	public String a() {
		return MachineGroupSnapshot.class.getName();
	}

	public void mergeFrom(com.b.a.l input, MachineGroupSnapshot message)
			throws IOException {
		for (int number = input.a(this);; number = input.a(this))
			switch (number) {
			case 0:
				return;
			case 10:
				// The existing header is passed in and replaced by whatever input.a returns.
				message.header = input.a(message.header, IntPair
						.serializer());
				break;
			case 20:
				// The list exists only once an entry has been read, which is what hasEntries
				// reports.
				if (message.entries == null) {
					message.entries = new ArrayList<MapRegionMessage>();
				}
				// Each entry is decoded with null as its starting value and appended, so
				// duplicates are kept as separate elements.
				message.entries.add(input.a(null,
						MapRegionMessage.getSchema()));
				break;
			default:
				input.a(number, this);
			}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		mergeFrom(input, (MachineGroupSnapshot) message);
	}

	public void writeTo(com.b.a.p output, MachineGroupSnapshot message)
			throws IOException {
		if (message.header != null)
			output.a(10, message.header, IntPair.serializer(), false);
		if (message.entries != null)
			for (MapRegionMessage entry : message.entries)
				if (entry != null)
					output.a(20, entry, MapRegionMessage.getSchema(), true);
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		writeTo(output, (MachineGroupSnapshot) message);
	}

	public boolean isInitialized(MachineGroupSnapshot message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((MachineGroupSnapshot) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	public boolean hasEntries() {
		return this.entries != null;
	}

	public List<MapRegionMessage> getEntries() {
		// A missing list gives a new empty list each call. It is not stored, so additions to it
		// are lost.
		return this.entries == null ? new ArrayList<MapRegionMessage>()
				: this.entries;
	}

	public MachineGroupSnapshot newInstance() {
		return new MachineGroupSnapshot();
	}

	@Override
	public com.b.a.v<MachineGroupSnapshot> c() {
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

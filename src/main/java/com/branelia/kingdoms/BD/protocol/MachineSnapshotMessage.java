/*
 * Combines a BattleSnapshot header (field 10) with an IntegerMessage detail (field 20). It decodes
 * and encodes them through the self-schema pattern shared with the other protocol messages.
 * hasHeader reports whether a header was set or received, because getHeader substitutes an empty
 * BattleSnapshot when none exists.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class MachineSnapshotMessage implements
		com.b.a.o<MachineSnapshotMessage>, com.b.a.v, Externalizable {
	static final MachineSnapshotMessage INSTANCE = new MachineSnapshotMessage();

	public static com.b.a.v<MachineSnapshotMessage> getSchema() {
		return INSTANCE;
	}

	private BattleSnapshot header;

	private IntegerMessage detail;

	public MachineSnapshotMessage() {
	}

	@Override
	public String a() {
		return MachineSnapshotMessage.class.getName();
	}

	public void mergeFrom(com.b.a.l input, MachineSnapshotMessage message)
			throws IOException {
		// The loop stops at field number 0. Other unknown numbers are passed to input.a(number,
		// this) and leave header and detail unchanged.
		for (int number = input.a(this);; number = input.a(this))
			switch (number) {
			case 0:
				return;
			case 10:
				// The existing header is given to input.a together with BattleSnapshot.parser(),
				// and the returned snapshot replaces it.
				message.header = input.a(message.header,
						BattleSnapshot.parser());
				break;
			case 20:
				message.detail = input.a(message.detail,
						IntegerMessage.schema());
				break;
			default:
				input.a(number, this);
			}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		mergeFrom(input, (MachineSnapshotMessage) message);
	}

	public void writeTo(com.b.a.p output, MachineSnapshotMessage message)
			throws IOException {
		// The header and detail are written only when present, header first.
		if (message.header != null)
			output.a(10, message.header, BattleSnapshot.parser(), false);
		if (message.detail != null)
			output.a(20, message.detail, IntegerMessage.schema(), false);
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		writeTo(output, (MachineSnapshotMessage) message);
	}

	public boolean isInitialized(MachineSnapshotMessage message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((MachineSnapshotMessage) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	/**
	 * Tells a missing header from an empty one, which getHeader alone cannot.
	 */
	public boolean hasHeader() {
		return this.header != null;
	}

	public BattleSnapshot getHeader() {
		// The substitute snapshot is created on each call and not kept, so edits to it do not
		// reach this message.
		return this.header == null ? new BattleSnapshot() : this.header;
	}

	public MachineSnapshotMessage newInstance() {
		return new MachineSnapshotMessage();
	}

	@Override
	public com.b.a.v<MachineSnapshotMessage> c() {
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

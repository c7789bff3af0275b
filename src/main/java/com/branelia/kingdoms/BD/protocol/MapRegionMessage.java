/*
 * Holds an optional header pair under number 10 and an optional MachineSnapshotMessage under
 * number 20, acting as its own schema. mergeFrom fills the fields from the input until number 0,
 * and writeTo writes each non-null field, header before detail. Java serialization routes through
 * GraphIOUtil with this object as message and schema.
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

public final class MapRegionMessage implements o<MapRegionMessage>, v,
		Externalizable {
	/**
	 * One shared instance, returned by both getSchema and c.
	 */
	static final MapRegionMessage DEFAULT_INSTANCE = new MapRegionMessage();

	public static v<MapRegionMessage> getSchema() {
		return DEFAULT_INSTANCE;
	}

	// fields

	private IntPair header;

	private MachineSnapshotMessage detail;

	// methods

	@Override
	public String a() {
		return MapRegionMessage.class.getName();
	}

	public void mergeFrom(l input, MapRegionMessage message) throws IOException {
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				message.header = input.a(message.header, IntPair.serializer());
				break;
			case 20:
				message.detail = input.a(message.detail,
						MachineSnapshotMessage.getSchema());
				break;
			default:
				input.a(number, this);
			}
		}
	}

	/**
	 * Untyped entry that casts to MapRegionMessage and delegates to mergeFrom; another class
	 * throws ClassCastException.
	 */
	@Override
	public void a(l input, Object message) throws IOException {
		mergeFrom(input, (MapRegionMessage) message);
	}

	public void writeTo(p output, MapRegionMessage message) throws IOException {
		if (message.header != null)
			output.a(10, message.header, IntPair.serializer(), false);

		if (message.detail != null)
			output.a(20, message.detail, MachineSnapshotMessage.getSchema(),
					false);

	}

	@Override
	public void a(p output, Object message) throws IOException {
		writeTo(output, (MapRegionMessage) message);
	}

	public boolean isInitialized(MapRegionMessage message) {
		// Nothing is required, so every message passes.
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((MapRegionMessage) message);
	}

	@Override
	public Object b() {
		// Creates a fresh empty message, unlike c which returns the shared instance.
		return newInstance();
	}

	@Override
	public v<MapRegionMessage> c() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * @return the detail
	 */
	public MachineSnapshotMessage getDetail() {
		// A missing detail yields a new MachineSnapshotMessage that is not kept, so edits to it
		// are lost.
		return detail == null ? new MachineSnapshotMessage() : detail;
	}

	public MapRegionMessage newInstance() {
		return new MapRegionMessage();
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}

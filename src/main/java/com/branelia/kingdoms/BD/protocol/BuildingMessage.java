/*
 * Holds an optional summary pair under number 10 and an optional position holder under number 20,
 * serving as its own schema. mergeFrom fills these from the input until number 0, and writeTo
 * writes whichever of the two is non-null, summary first. Java serialization goes through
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

public final class BuildingMessage implements o<BuildingMessage>, v,
		Externalizable {
	/**
	 * Shared instance returned by both getSchema and c, so all schema lookups get this one object.
	 */
	static final BuildingMessage DEFAULT_INSTANCE = new BuildingMessage();

	public static v<BuildingMessage> getSchema() {
		return DEFAULT_INSTANCE;
	}

	// fields

	private IntPair summary;

	private PositionHolder state;

	// methods

	@Override
	public String a() {
		return BuildingMessage.class.getName();
	}

	public void mergeFrom(l input, BuildingMessage message)
			throws IOException {
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				message.summary = input
						.a(message.summary, IntPair.serializer());
				break;
			case 20:
				message.state = input.a(message.state,
						PositionHolder.getSerializer());
				break;
			default:
				input.a(number, this);
			}
		}
	}

	/**
	 * Untyped entry that casts and delegates to mergeFrom; an object of another class throws
	 * ClassCastException.
	 */
	@Override
	public void a(l input, Object message) throws IOException {
		mergeFrom(input, (BuildingMessage) message);
	}

	public void writeTo(p output, BuildingMessage message)
			throws IOException {
		if (message.summary != null)
			output.a(10, message.summary, IntPair.serializer(), false);

		if (message.state != null)
			output.a(20, message.state,
					PositionHolder.getSerializer(), false);

	}

	@Override
	public void a(p output, Object message) throws IOException {
		writeTo(output, (BuildingMessage) message);
	}

	public boolean isInitialized(BuildingMessage message) {
		// No field is required, so every message, even an empty one, counts as initialized.
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((BuildingMessage) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public v<BuildingMessage> c() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * @return the summary
	 */
	public IntPair getSummary() {
		return summary == null ? new IntPair() : summary;
	}

	public boolean hasState() {
		return state != null;
	}

	/**
	 * @return the state
	 */
	public PositionHolder getState() {
		// With no state a new PositionHolder is returned without being stored, so setting values
		// on it changes nothing; check hasState first.
		return state == null ? new PositionHolder() : state;
	}

	public BuildingMessage newInstance() {
		return new BuildingMessage();
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}

/*
 * Holds an optional summary pair under number 10 and optional target info under number 20, and is
 * its own schema. Reading stops at number 0 and writing skips null fields, so an empty message
 * writes no fields at all. readExternal and writeExternal hand this object to GraphIOUtil as
 * message and schema.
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

public final class CityMessage implements o<CityMessage>, v, Externalizable {
	static final CityMessage DEFAULT_INSTANCE = new CityMessage();

	public static v<CityMessage> getSchema() {
		return DEFAULT_INSTANCE;
	}

	// fields

	private IntPair summary;

	private TargetInfo info;

	// methods

	@Override
	public String a() {
		return CityMessage.class.getName();
	}

	public void mergeFrom(l input, CityMessage message) throws IOException {
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				message.summary = input
						.a(message.summary, IntPair.serializer());
				break;
			case 20:
				// The current info is passed in with the TargetInfo serializer and whatever comes
				// back replaces the field.
				message.info = input.a(message.info, TargetInfo.serializer());
				break;
			default:
				input.a(number, this);
			}
		}
	}

	@Override
	public void a(l input, Object message) throws IOException {
		mergeFrom(input, (CityMessage) message);
	}

	public void writeTo(p output, CityMessage message) throws IOException {
		if (message.summary != null)
			output.a(10, message.summary, IntPair.serializer(), false);

		if (message.info != null)
			output.a(20, message.info, TargetInfo.serializer(), false);

	}

	@Override
	public void a(p output, Object message) throws IOException {
		writeTo(output, (CityMessage) message);
	}

	public boolean isInitialized(CityMessage message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((CityMessage) message);
	}

	@Override
	public Object b() {
		// Returns a fresh empty message, whereas c returns the shared DEFAULT_INSTANCE.
		return newInstance();
	}

	@Override
	public v<CityMessage> c() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * @return the summary
	 */
	public IntPair getSummary() {
		return summary == null ? new IntPair() : summary;
	}

	/**
	 * @return the info
	 */
	public TargetInfo getInfo() {
		// Neither getter stores its fallback, so a CityMessage without info returns a different
		// new TargetInfo on each call.
		return info == null ? new TargetInfo() : info;
	}

	public CityMessage newInstance() {
		return new CityMessage();
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}

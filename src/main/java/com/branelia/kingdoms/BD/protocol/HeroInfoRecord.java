/*
 * Pairs an IntPair header with a MachineListMessage body and serves as its own schema. The reader
 * loops on input.a(this), handing 10 to IntPair's serializer and 20 to MachineListMessage's schema
 * until number 0. The writer emits each non-null part under the same number. Java serialization
 * passes this object as message and schema to the protostuff delimited helpers.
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
 * A header pair under 10 and its body (MachineListMessage) under 20; every other field on the wire is skipped.
 */
public final class HeroInfoRecord implements o<HeroInfoRecord>, v<HeroInfoRecord>, Externalizable {

	static final HeroInfoRecord DEFAULT_INSTANCE = new HeroInfoRecord();

	private IntPair header;
	private MachineListMessage body;

	public static v<HeroInfoRecord> getSchema() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * A null header gives a new IntPair on each call that is never stored. Changes to it are lost,
	 * and the header stays unwritten.
	 */
	public IntPair getHeader() {
		return header == null ? new IntPair() : header;
	}

	/**
	 * The body works the same way: this never returns null, but when unset it returns a fresh
	 * MachineListMessage that is not stored.
	 */
	public MachineListMessage getBody() {
		return body == null ? new MachineListMessage() : body;
	}

	@Override
	public v<HeroInfoRecord> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return HeroInfoRecord.class.getName();
	}

	@Override
	public boolean a(HeroInfoRecord message) {
		return true;
	}

	@Override
	public HeroInfoRecord b() {
		return new HeroInfoRecord();
	}

	@Override
	public void a(l input, HeroInfoRecord message) throws IOException {
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				message.header = input.a(message.header, IntPair.serializer());
				break;
			case 20:
				message.body = input.a(message.body, MachineListMessage.getSchema());
				break;
			default:
				input.a(number, this);
				break;
			}
		}
	}

	@Override
	public void a(p output, HeroInfoRecord message) throws IOException {
		if (message.header != null)
			output.a(10, message.header, IntPair.serializer(), false);
		if (message.body != null)
			output.a(20, message.body, MachineListMessage.getSchema(), false);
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

/*
 * Wraps one optional MachinePlayType kind. It is written as the constant's value under number 10,
 * and read back by passing the number from in.j() to MachinePlayType.fromValue. A null kind writes
 * nothing. Reading hands every other nonzero number to in.a(number, this) and returns on 0. The
 * one-letter overrides cast and delegate to the typed methods, and c() returns the static SCHEMA.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class KindMessage implements com.b.a.o<KindMessage>,
		com.b.a.v, Externalizable {

	static final KindMessage SCHEMA = new KindMessage();

	private MachinePlayType kind;

	public KindMessage() {

	}

	public KindMessage setKind(MachinePlayType kind) {
		this.kind = kind;
		return this;
	}

	@Override
	public String a() {
		return KindMessage.class.getName();
	}

	public void readFields(final com.b.a.l in, final KindMessage msg)
			throws IOException {
		for (int number = in.a(this);; number = in.a(this))
			switch (number) {
			case 0:
				return;

			case 10:
				msg.kind = MachinePlayType.fromValue(in.j());
				break;

			default:
				in.a(number, this);
			}
	}

	@Override
	public void a(final com.b.a.l in, final Object msg) throws IOException {
		readFields(in, (KindMessage) msg);
	}

	public void writeFields(final com.b.a.p out, final KindMessage msg)
			throws IOException {
		if (msg.kind != null)
			out.a(10, msg.kind.value, false);
	}

	@Override
	public void a(final com.b.a.p out, final Object msg) throws IOException {
		writeFields(out, (KindMessage) msg);
	}

	/**
	 * Always true, so an instance whose kind is still null counts as complete.
	 */
	public boolean isInitialized(final KindMessage msg) {
		return true;
	}

	@Override
	public boolean a(final Object msg) {
		return isInitialized((KindMessage) msg);
	}

	@Override
	public com.b.a.v<KindMessage> c() {
		return SCHEMA;
	}

	public KindMessage newInstance() {
		return new KindMessage();
	}

	@Override
	public Object b() {
		return newInstance();
	}

	public void readExternal(ObjectInput in) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}

/*
 * Encodes an optional HonorRank kind together with optional count, level and slot Integers, under
 * numbers 10, 20, 30 and 40. writeFields emits the kind as its value field, and readFields turns
 * the read number back into a constant through HonorRank.fromValue. Those two must stay inverse
 * for a kind to survive a round trip. Null fields are skipped, unknown nonzero numbers go to
 * in.a(number, this), and 0 ends reading. c() returns the static SCHEMA, and Java serialization
 * runs through GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class KindCountLevelSlotMessage implements
		com.b.a.o<KindCountLevelSlotMessage>, com.b.a.v, Externalizable {

	static final KindCountLevelSlotMessage SCHEMA = new KindCountLevelSlotMessage();

	private HonorRank kind;
	private Integer count;
	private Integer level;
	private Integer slot;

	public KindCountLevelSlotMessage() {

	}

	public KindCountLevelSlotMessage setKind(HonorRank kind) {
		this.kind = kind;
		return this;
	}

	public KindCountLevelSlotMessage setCount(Integer count) {
		this.count = count;
		return this;
	}

	@Override
	public String a() {
		return KindCountLevelSlotMessage.class.getName();
	}

	public void readFields(final com.b.a.l in,
			final KindCountLevelSlotMessage msg) throws IOException {
		for (int number = in.a(this);; number = in.a(this))
			switch (number) {
			case 0:
				return;

			case 10:
				// Whatever HonorRank.fromValue returns is stored directly. If that is null,
				// writeFields later skips the kind.
				msg.kind = HonorRank.fromValue(in.j());
				break;

			case 20:
				msg.count = in.i();
				break;

			case 30:
				msg.level = in.i();
				break;

			case 40:
				msg.slot = in.i();
				break;

			default:
				in.a(number, this);
			}
	}

	@Override
	public void a(final com.b.a.l in, final Object msg) throws IOException {
		readFields(in, (KindCountLevelSlotMessage) msg);
	}

	public void writeFields(final com.b.a.p out,
			final KindCountLevelSlotMessage msg) throws IOException {
		// The kind goes through out.a, while the Integer fields use out.c. This pairs with in.j()
		// on the read side, as opposed to in.i() for the Integers.
		if (msg.kind != null)
			out.a(10, msg.kind.value, false);

		if (msg.count != null)
			out.c(20, msg.count.intValue(), false);

		if (msg.level != null)
			out.c(30, msg.level.intValue(), false);

		if (msg.slot != null)
			out.c(40, msg.slot.intValue(), false);
	}

	@Override
	public void a(final com.b.a.p out, final Object msg) throws IOException {
		writeFields(out, (KindCountLevelSlotMessage) msg);
	}

	public boolean isInitialized(final KindCountLevelSlotMessage msg) {
		return true;
	}

	@Override
	public boolean a(final Object msg) {
		return isInitialized((KindCountLevelSlotMessage) msg);
	}

	public KindCountLevelSlotMessage setLevel(Integer level) {
		this.level = level;
		return this;
	}

	public KindCountLevelSlotMessage setSlot(Integer slot) {
		this.slot = slot;
		return this;
	}

	@Override
	public com.b.a.v<KindCountLevelSlotMessage> c() {
		return SCHEMA;
	}

	public KindCountLevelSlotMessage newInstance() {
		return new KindCountLevelSlotMessage();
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

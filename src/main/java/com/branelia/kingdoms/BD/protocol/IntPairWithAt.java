/*
 * Holds two optional nested messages, an IntPair at field 10 and a CountInfo at field 20, and
 * moves them through the l input and p output interfaces. The shared DEFAULT_INSTANCE serves as
 * the schema: serializer() and c() both return it, and the read and write methods fill or read the
 * message argument, never the instance itself. readExternal and writeExternal pass this as both
 * message and schema to protostuff's GraphIOUtil, so Java serialization runs through the same
 * field loops.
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
 * A unit of ArmyReport: an item pair under 10 and its slot count under 20; every other field on the wire is skipped.
 */
public final class IntPairWithAt implements o<IntPairWithAt>, v<IntPairWithAt>, Externalizable {

	static final IntPairWithAt DEFAULT_INSTANCE = new IntPairWithAt();

	private IntPair item;
	private CountInfo slot;

	public static v<IntPairWithAt> serializer() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * When item is unset, each call builds a new IntPair that is not stored, so changes to it are
	 * lost.
	 */
	public IntPair getItem() {
		return item == null ? new IntPair() : item;
	}

	public CountInfo getSlot() {
		return slot == null ? new CountInfo() : slot;
	}

	@Override
	public v<IntPairWithAt> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return IntPairWithAt.class.getName();
	}

	@Override
	public boolean a(IntPairWithAt message) {
		return true;
	}

	@Override
	public IntPairWithAt b() {
		return new IntPairWithAt();
	}

	@Override
	public void a(l input, IntPairWithAt message) throws IOException {
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				// The current item, null on its first arrival, is handed to input.a, and whatever
				// it returns is stored.
				message.item = input.a(message.item, IntPair.serializer());
				break;
			case 20:
				// Field 20 uses CountInfo.getDefaultInstance() as its schema here and in the write
				// method alike.
				message.slot = input.a(message.slot, CountInfo.getDefaultInstance());
				break;
			default:
				// Other numbers go back to input with this, and message stays unchanged.
				input.a(number, this);
				break;
			}
		}
	}

	@Override
	public void a(p output, IntPairWithAt message) throws IOException {
		// Null parts are skipped, so a fresh IntPairWithAt writes no fields.
		if (message.item != null)
			output.a(10, message.item, IntPair.serializer(), false);
		if (message.slot != null)
			output.a(20, message.slot, CountInfo.getDefaultInstance(), false);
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

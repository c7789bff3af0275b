/*
 * Parses a message by skipping every field and writes an empty body, using the shared
 * DEFAULT_INSTANCE as the schema that getSchema() and c() return. readExternal and writeExternal
 * hand this to GraphIOUtil as both message and schema.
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
 * The market part (160) of CityDetail2. No reader of its fields exists yet, so none are declared: every field on the wire is skipped.
 */
public final class ItemInfo2 implements o<ItemInfo2>, v<ItemInfo2>, Externalizable {

	static final ItemInfo2 DEFAULT_INSTANCE = new ItemInfo2();

	public static v<ItemInfo2> getSchema() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public v<ItemInfo2> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return ItemInfo2.class.getName();
	}

	@Override
	public boolean a(ItemInfo2 message) {
		return true;
	}

	@Override
	public ItemInfo2 b() {
		// b() makes a new empty ItemInfo2 on each call, while c() always returns the same shared
		// instance.
		return new ItemInfo2();
	}

	@Override
	public void a(l input, ItemInfo2 message) throws IOException {
		// Each nonzero number is passed to input.a(number, this), and the loop ends only on 0, so
		// message gains no data.
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			default:
				input.a(number, this);
				break;
			}
		}
	}

	/**
	 * No fields are written, so anything skipped while reading does not come back out after a
	 * round trip.
	 */
	@Override
	public void a(p output, ItemInfo2 message) throws IOException {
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

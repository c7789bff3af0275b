/*
 * Holds a list of ValuePair entries and acts as its own schema. The shared DEFAULT_INSTANCE is
 * what getSchema and c() return, while the read and write methods work only on the message they
 * are given. readExternal and writeExternal pass this object as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

/**
 * Server notice for the player: a repeated ValuePair list under 10.
 */
public final class PeContainer implements o<PeContainer>, v<PeContainer>, Externalizable {

	static final PeContainer DEFAULT_INSTANCE = new PeContainer();

	private List<ValuePair> data;

	public static v<PeContainer> getSchema() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * While data is null, this returns a new list that is never stored, so anything added to it is
	 * lost.
	 */
	public List<ValuePair> getData() {
		return data == null ? new ArrayList<ValuePair>() : data;
	}

	@Override
	public v<PeContainer> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return PeContainer.class.getName();
	}

	@Override
	public boolean a(PeContainer message) {
		return true;
	}

	@Override
	public PeContainer b() {
		return new PeContainer();
	}

	@Override
	public void a(l input, PeContainer message) throws IOException {
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			// The list is created on the first field 10. Entries already present are kept, so a
			// second merge appends to them.
			case 10:
				if (message.data == null)
					message.data = new ArrayList<ValuePair>();
				// Passing null makes a fresh ValuePair for each entry.
				message.data.add(input.a(null, ValuePair.getSchema()));
				break;
			default:
				input.a(number, this);
				break;
			}
		}
	}

	@Override
	public void a(p output, PeContainer message) throws IOException {
		if (message.data != null) {
			for (ValuePair item : message.data) {
				// Null elements are skipped, so they do not survive a round trip.
				if (item != null)
					output.a(10, item, ValuePair.getSchema(), true);
			}
		}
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

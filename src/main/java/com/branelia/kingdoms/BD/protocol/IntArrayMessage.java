/*
 * Holds one list of integers and writes each element as its own entry under number 1. On read it
 * rebuilds the list by appending one element per entry, in stream order. Null elements are dropped
 * on write and a null list writes nothing, so both an unset list and an empty list come back null
 * after a round trip.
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
import java.util.ArrayList;
import java.util.List;

public final class IntArrayMessage implements o<IntArrayMessage>, v,
		Externalizable {
	static final IntArrayMessage defaultInstance = new IntArrayMessage();

	/**
	 * The setter keeps the caller's list object and mergeFrom appends to it. Merging entries 3 and
	 * 4 into a message set with [1, 2] gives [1, 2, 3, 4] in that same list.
	 */
	private List<Integer> values;

	public IntArrayMessage setValues(List<Integer> values) {
		this.values = values;
		return this;
	}

	@Override
	public String a() {
		return IntArrayMessage.class.getName();
	}

	/** Merge from */
	public void mergeFrom(l input, IntArrayMessage message) throws IOException {
		for (int first = input.a(this);;) {
			switch (first) {
			case 0:
				return;
			case 1:
				// The list is created only when the first entry arrives, which is why a message
				// with no entries keeps values null.
				if (message.values == null) {
					message.values = new ArrayList<Integer>();
				}
				message.values.add(input.i());
				break;
			default:
				input.a(first, this);
				break;
			}
			first = input.a(this);
		}
	}

	@Override
	public void a(l input, Object m) throws IOException {
		mergeFrom(input, (IntArrayMessage) m);
	}

	/** Write to */
	public void writeTo(p output, IntArrayMessage message) throws IOException {
		// The last argument is true for these list entries, as for every list entry in these
		// classes, and false for single fields.
		if (message.values != null) {
			for (Integer values : message.values) {
				if (values != null)
					output.c(1, values, true);
			}
		}
	}

	@Override
	public void a(p output, Object m) throws IOException {
		writeTo(output, (IntArrayMessage) m);
	}

	public boolean isInitialized(IntArrayMessage m) {
		return true;
	}

	@Override
	public boolean a(Object m) {
		return isInitialized((IntArrayMessage) m);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public v<IntArrayMessage> c() {
		return defaultInstance;
	}

	public IntArrayMessage newInstance() {
		return new IntArrayMessage();
	}

	/**
	 * Externalizable support through the message's own schema
	 */
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	/**
	 * Externalizable support through the message's own schema
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

}

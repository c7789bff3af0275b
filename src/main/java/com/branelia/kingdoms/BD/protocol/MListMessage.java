/*
 * Holds an optional list of CountInfo3 entries carried as repeated field 10, with the class
 * serving as its own schema. mergeFrom appends one entry for each field-10 occurrence until field
 * number 0, and writeTo emits every non-null entry in list order. hasItems tells an absent list
 * from an empty one, and Java serialization runs through GraphIOUtil's delimited form.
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

public final class MListMessage implements o<MListMessage>, v, Externalizable {
	static final MListMessage INSTANCE = new MListMessage();
	private List<CountInfo3> items;

	public static v<MListMessage> schema() {
		return INSTANCE;
	}

	/**
	 * Stores the given list reference as is, without copying it, so later changes by the caller
	 * show up here; returns this for chaining.
	 */
	public MListMessage setItems(List<CountInfo3> items) {
		this.items = items;
		return this;
	}

	@Override
	public String a() {
		return MListMessage.class.getName();
	}

	public void mergeFrom(l input, MListMessage message) throws IOException {
		int tag = input.a(this);
		while (true) {
			switch (tag) {
			case 0:
				return;
			case 10:
				// The list is created only on the first field 10: three field-10 entries give a
				// list of three in arrival order, while none leaves items null.
				if (message.items == null)
					message.items = new ArrayList<CountInfo3>();
				// Each occurrence passes null rather than an existing element, and the returned
				// CountInfo3 is appended.
				message.items.add(input.a(null, CountInfo3.parser()));
				break;
			default:
				input.a(tag, this);
			}
			tag = input.a(this);
		}
	}

	@Override
	public void a(l input, Object message) throws IOException {
		mergeFrom(input, (MListMessage) message);
	}

	public void writeTo(p output, MListMessage message) throws IOException {
		if (message.items != null) {
			for (CountInfo3 item : message.items) {
				// Null elements are skipped, so a list [a, null, b] writes two field-10 entries
				// and reads back as [a, b].
				if (item != null) {
					output.a(10, item, CountInfo3.parser(), true);
				}
			}
		}
	}

	@Override
	public void a(p output, Object message) throws IOException {
		writeTo(output, (MListMessage) message);
	}

	public boolean isValid(MListMessage message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isValid((MListMessage) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public v<MListMessage> c() {
		return INSTANCE;
	}

	public boolean hasItems() {
		return items != null;
	}
	
	public List<CountInfo3> getItems() {
		// The empty list returned for a null field is new on each call and is not stored, so
		// adding to it does not change the message.
		return items == null?new ArrayList<CountInfo3>():items;
	}

	public MListMessage newInstance() {
		return new MListMessage();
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

/*
 * Combines a repeated integer list under number 10 with a single count under 20. writeTo emits all
 * list entries before the count. mergeFrom appends a value on each 10 and overwrites count on each
 * 20. The two are read independently, and no code here checks count against the list size.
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

public final class IntListMessage2 implements o<IntListMessage2>, v,
		Externalizable {
	static final IntListMessage2 defaultInstance = new IntListMessage2();

	/**
	 * Stays null until it is set or the first number-10 entry arrives. An empty list is written as
	 * nothing and reads back as null.
	 */
	private List<Integer> values;
	private Integer count;

	public IntListMessage2 setCount(Integer count) {
		this.count = count;
		return this;
	}

	public IntListMessage2 setValues(List<Integer> values) {
		this.values = values;
		return this;
	}

	@Override
	public String a() {
		return IntListMessage2.class.getName();
	}

	/** Merge from */
	public void mergeFrom(l input, IntListMessage2 message) throws IOException {
		for (int first = input.a(this);;) {
			switch (first) {
			case 0:
				return;
			case 10:
				// Appends rather than replaces. Reading entries 5 and 7 into a message that
				// already holds [1] leaves [1, 5, 7].
				if (message.values == null) {
					message.values = new ArrayList<Integer>();
				}
				message.values.add(input.i());
				break;
			case 20:
				message.count = input.i();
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
		mergeFrom(input, (IntListMessage2) m);
	}

	/** Write to */
	public void writeTo(p output, IntListMessage2 message) throws IOException {
		// Null elements are skipped. The last argument is true for list entries and false for the
		// single count.
		if (message.values != null) {
			for (Integer value : message.values) {
				if (value != null)
					output.c(10, value, true);
			}
		}
		if (message.count != null)
			output.c(20, message.count, false);

	}

	@Override
	public void a(p output, Object m) throws IOException {
		writeTo(output, (IntListMessage2) m);
	}

	public boolean isInitialized(IntListMessage2 m) {
		return true;
	}

	@Override
	public boolean a(Object m) {
		return isInitialized((IntListMessage2) m);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public v<IntListMessage2> c() {
		return defaultInstance;
	}

	public IntListMessage2 newInstance() {
		return new IntListMessage2();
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

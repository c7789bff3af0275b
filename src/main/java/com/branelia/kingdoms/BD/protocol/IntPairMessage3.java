/*
 * Carries an id and a count, both optional integers, under numbers 10 and 20. writeTo emits only
 * the non-null ones, and mergeFrom assigns each number it meets. A field missing from the stream
 * therefore keeps whatever value the target message already had.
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

public final class IntPairMessage3 implements o<IntPairMessage3>, v,
		Externalizable {
	static final IntPairMessage3 defaultInstance = new IntPairMessage3();

	/**
	 * Both stay null until a setter or mergeFrom assigns them, and a null field is never written.
	 */
	private Integer id;
	private Integer count;

	public IntPairMessage3 setId(Integer id) {
		this.id = id;
		return this;
	}

	public IntPairMessage3 setCount(Integer count) {
		this.count = count;
		return this;
	}

	@Override
	public String a() {
		return IntPairMessage3.class.getName();
	}

	/** Merge from */
	public void mergeFrom(l input, IntPairMessage3 message) throws IOException {
		// The loop ends only when the number is 0. An id of 3 followed by another id of 9 leaves
		// id as 9.
		for (int first = input.a(this);;) {
			switch (first) {
			case 0:
				return;
			case 10:
				message.id = input.i();
				break;
			case 20:
				message.count = input.i();
				break;
			// Unknown numbers go to input.a(first, this) instead of ending the loop.
			default:
				input.a(first, this);
				break;
			}
			first = input.a(this);
		}
	}

	@Override
	public void a(l input, Object m) throws IOException {
		mergeFrom(input, (IntPairMessage3) m);
	}

	/** Write to */
	public void writeTo(p output, IntPairMessage3 message) throws IOException {
		if (message.id != null)
			output.c(10, message.id, false);
		if (message.count != null)
			output.c(20, message.count, false);

	}

	@Override
	public void a(p output, Object m) throws IOException {
		writeTo(output, (IntPairMessage3) m);
	}

	/**
	 * Always true, so no field has to be set before writing.
	 */
	public boolean isInitialized(IntPairMessage3 m) {
		return true;
	}

	@Override
	public boolean a(Object m) {
		return isInitialized((IntPairMessage3) m);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public v<IntPairMessage3> c() {
		return defaultInstance;
	}

	public IntPairMessage3 newInstance() {
		return new IntPairMessage3();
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

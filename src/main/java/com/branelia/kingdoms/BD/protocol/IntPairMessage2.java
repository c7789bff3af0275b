/*
 * Serializes a pair of optional Integers, first under number 10 and second under 20. writeTo skips
 * any null half, and mergeFrom assigns only the numbers it meets before the terminating 0. Both
 * typed methods are reached through the Object-typed a overloads, which cast, so passing another
 * type throws ClassCastException. Java serialization is delegated to protostuff's GraphIOUtil,
 * with this instance in both argument positions.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class IntPairMessage2 implements
		com.b.a.o<IntPairMessage2>, com.b.a.v, Externalizable {

	static final IntPairMessage2 DEFAULT = new IntPairMessage2();

	private Integer first;
	private Integer second;
	
	public IntPairMessage2 setFirst(Integer first) {
		this.first = first;
		return this;
	}

	@Override
	public String a() {
		return IntPairMessage2.class.getName();
	}
	
	public void mergeFrom(com.b.a.l input, IntPairMessage2 message)
            throws java.io.IOException {
		// Merge semantics: reading only a 20 into a pair holding first=1, second=2 keeps first=1
		// and replaces second. If a number repeats, the last value read wins.
		for(int number = input.a(this);; number = input.a(this)) {
		    switch(number) {
				case 0:
					return;
				case 10:
				    message.first = input.i();
					break;
				case 20:
				    message.second = input.i();
				    break;
				default:
					input.a(number, this);
					break;
			}
		}
	}

	@Override
	public void a(com.b.a.l input, Object message)
            throws java.io.IOException {
		mergeFrom(input, (IntPairMessage2)message);
	}

	public void writeTo(com.b.a.p output, IntPairMessage2 message)
            throws java.io.IOException {
	    // A null half is omitted rather than written as zero, so {first=null, second=7}
	    // round-trips with first still null.
	    if (message.first != null) {
	        output.c(10, message.first, false);
	    }
	    
	    if (message.second != null) {
	        output.c(20, message.second, false);
	    }
	}

	@Override
	public void a(com.b.a.p output, Object message)
            throws java.io.IOException {
		writeTo(output, (IntPairMessage2)message);
	}

	/**
	 * No required fields: this returns true for every instance.
	 */
	public boolean isInitialized(IntPairMessage2 message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((IntPairMessage2)message);
	}

	public IntPairMessage2 setSecond(Integer second) {
		this.second = second;
		return this;
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<IntPairMessage2> c() {
        return DEFAULT;
    }

	public IntPairMessage2 newInstance() {
        return new IntPairMessage2();
    }

	@Override
	public void readExternal(ObjectInput in) throws java.io.IOException {
	    io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws java.io.IOException {
	    io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}

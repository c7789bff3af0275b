/*
 * Serializes an optional Long amount under number 10 and optional Integer count and level under 20
 * and 30. writeTo emits only non-null fields, in ascending number order. mergeFrom sets just the
 * fields whose numbers appear before it reads 0 and leaves the others as they were. Long values
 * pass through output.b and input.e, and Integer values through output.c and input.i. The
 * Object-typed a overloads cast and forward, and readExternal and writeExternal wrap protostuff's
 * GraphIOUtil delimited calls.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class LongIntIntMessage implements com.b.a.o<LongIntIntMessage>,
		com.b.a.v, Externalizable {
	
	static final LongIntIntMessage DEFAULT = new LongIntIntMessage();
	
	private Long amount;
	private Integer count;
	private Integer level;
	
	public LongIntIntMessage setCount(Integer count) {
		this.count = count;
        return this;
	}

	public LongIntIntMessage setAmount(Long amount) {
	    this.amount = amount;
	    return this;
	}

	@Override
    public String a() {
        return LongIntIntMessage.class.getName();
    }
	
	public void mergeFrom(com.b.a.l input, LongIntIntMessage message)
            throws java.io.IOException {
		// Example: a stream of 10, 30, 0 sets amount and level, skips count, and stops at 0. A
		// number with no case, such as 40, goes to input.a(number, this), and the loop keeps
		// going.
		for(int number = input.a(this);; number = input.a(this)) {
		    switch(number) {
				case 0:
					return;
				case 10:
				    message.amount = input.e();
					break;
				case 20:
				    message.count = input.i();
					break;
				case 30:
				    message.level = input.i();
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
		mergeFrom(input, (LongIntIntMessage)message);
	}
	
	public void writeTo(com.b.a.p output, LongIntIntMessage message)
            throws java.io.IOException {
		// The setters return this, so new LongIntIntMessage().setAmount(5L).setLevel(2) writes
		// numbers 10 and 30 and nothing under 20.
		if(message.amount != null)
		    output.b(10, message.amount.longValue(), false);
		
		if(message.count != null)
			output.c(20, message.count, false);
		
		if(message.level != null)
			output.c(30, message.level, false);
	}
	
	@Override
	public void a(com.b.a.p output, Object message)
            throws java.io.IOException {
		writeTo(output, (LongIntIntMessage)message);
	}
	
	/**
	 * Always true, even when all three fields are null.
	 */
	public boolean isInitialized(LongIntIntMessage message) {
	    return true;
	}
	
	@Override
	public boolean a(Object message) {
		return isInitialized((LongIntIntMessage)message);
	}

	public LongIntIntMessage setLevel(Integer level) {
		this.level = level;
		return this;
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<LongIntIntMessage> c() {
        return DEFAULT;
    }
	
	public LongIntIntMessage newInstance() {
        return new LongIntIntMessage();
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

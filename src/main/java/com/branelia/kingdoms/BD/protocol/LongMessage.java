/*
 * Serializes a single optional Long amount under number 10. writeTo emits it only when it is
 * non-null, and mergeFrom overwrites it each time 10 is read, stopping at 0. The Object-typed a
 * overloads cast and forward, and readExternal and writeExternal pass this instance in both
 * argument positions to protostuff's GraphIOUtil delimited calls.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class LongMessage implements com.b.a.o<LongMessage>,
		com.b.a.v, Externalizable {
	
	static final LongMessage DEFAULT = new LongMessage();
	
	private Long amount;
	
	public LongMessage setAmount(Long amount) {
	    this.amount = amount;
	    return this;
	}

	@Override
    public String a() {
        return LongMessage.class.getName();
    }
	
	public void mergeFrom(com.b.a.l input, LongMessage message)
            throws java.io.IOException {
		// If 10 appears twice, the later value wins, since each read replaces amount.
		for(int number = input.a(this);; number = input.a(this)) {
		    switch(number) {
				case 0:
					return;
				case 10:
				    message.amount = input.e();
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
		mergeFrom(input, (LongMessage)message);
	}
	
	public void writeTo(com.b.a.p output, LongMessage message)
            throws java.io.IOException {
		// A null amount writes nothing, so reading the result into an existing message leaves its
		// amount unchanged rather than setting it to zero.
		if(message.amount != null)
		    output.b(10, message.amount.longValue(), false);
	}
	
	@Override
	public void a(com.b.a.p output, Object message)
            throws java.io.IOException {
		writeTo(output, (LongMessage)message);
	}
	
	public boolean isInitialized(LongMessage message) {
	    return true;
	}
	
	@Override
	public boolean a(Object message) {
		return isInitialized((LongMessage)message);
	}
	
	@Override
	public Object b() {
		return newInstance();
	}
	
	@Override
	public com.b.a.v<LongMessage> c() {
        // Shared instance, not a new one; newInstance() gives a fresh empty message.
        return DEFAULT;
    }
	
	public LongMessage newInstance() {
        return new LongMessage();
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

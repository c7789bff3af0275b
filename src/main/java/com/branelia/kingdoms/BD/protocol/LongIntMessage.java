/*
 * Serializes an optional Long amount under number 10 and an optional Integer count under number
 * 30; number 20 is unused. writeTo omits null fields, and mergeFrom fills only the numbers it
 * reads, stopping at 0. The class has no setters, so inside it only mergeFrom assigns the fields,
 * including when called through the Externalizable methods via protostuff's GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class LongIntMessage implements com.b.a.o<LongIntMessage>,
		com.b.a.v, Externalizable {
	
	static final LongIntMessage DEFAULT = new LongIntMessage();
	
	private Long amount;
	private Integer count;

	@Override
    public String a() {
        return LongIntMessage.class.getName();
    }
	
	public void mergeFrom(com.b.a.l input, LongIntMessage message)
            throws java.io.IOException {
		// count is read from 30 to match writeTo. Number 20 has no case here and falls to the
		// default branch like any other unmatched number.
		for(int number = input.a(this);; number = input.a(this)) {
		    switch(number) {
				case 0:
					return;
				case 10:
				    message.amount = input.e();
					break;
				case 30:
				    message.count = input.i();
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
		mergeFrom(input, (LongIntMessage)message);
	}
	
	public void writeTo(com.b.a.p output, LongIntMessage message)
            throws java.io.IOException {
		if(message.amount != null)
		    output.b(10, message.amount.longValue(), false);
		
		if(message.count != null)
			output.c(30, message.count, false);
	}
	
	@Override
	public void a(com.b.a.p output, Object message)
            throws java.io.IOException {
		writeTo(output, (LongIntMessage)message);
	}
	
	/**
	 * No required fields: this returns true for any instance, including one with both fields null.
	 */
	public boolean isInitialized(LongIntMessage message) {
	    return true;
	}
	
	@Override
	public boolean a(Object message) {
		return isInitialized((LongIntMessage)message);
	}
	
	@Override
	public Object b() {
		return newInstance();
	}
	
	@Override
	public com.b.a.v<LongIntMessage> c() {
        return DEFAULT;
    }
	
	public LongIntMessage newInstance() {
        return new LongIntMessage();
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

/*
 * Holds one optional Boolean and moves it to and from a numbered stream. writeTo emits flag under
 * number 20 only when it is non-null, and mergeFrom reads numbers in a loop until it gets 0,
 * setting flag whenever 20 arrives. The Object-typed a overloads cast their argument and forward
 * to these typed methods. readExternal and writeExternal route Java serialization through
 * protostuff's GraphIOUtil delimited calls, with this instance in both argument positions.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class BooleanMessage implements com.b.a.o<BooleanMessage>,
		com.b.a.v, Externalizable {
	
	/**
	 * Shared instance returned by c(); calling setFlag on it would change what every caller of c()
	 * gets back.
	 */
	static final BooleanMessage DEFAULT = new BooleanMessage();
	
	private Boolean flag;
	
	public BooleanMessage setFlag(Boolean flag) {
		this.flag = flag;
        return this;
	}

	@Override
    public String a() {
        return BooleanMessage.class.getName();
    }
	
	public void mergeFrom(com.b.a.l input, BooleanMessage message)
            throws java.io.IOException {
		// Only number 0 ends the loop. Any number other than 20 is handed to input.a together with
		// this object, and then the next number is read.
		for(int number = input.a(this);; number = input.a(this)) {
		    switch(number) {
				case 0:
					return;
				case 20:
				    message.flag = input.h();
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
		mergeFrom(input, (BooleanMessage)message);
	}
	
	public void writeTo(com.b.a.p output, BooleanMessage message)
            throws java.io.IOException {
		// Null means unset and writes nothing, but Boolean.FALSE is still written. Reading the
		// first leaves flag as it was, while reading the second sets it to false.
		if(message.flag != null)
		    output.a(20, message.flag.booleanValue(), false);
	}
	
	@Override
	public void a(com.b.a.p output, Object message)
            throws java.io.IOException {
		writeTo(output, (BooleanMessage)message);
	}
	
	public boolean isInitialized(BooleanMessage message) {
	    return true;
	}
	
	@Override
	public boolean a(Object message) {
		return isInitialized((BooleanMessage)message);
	}
	
	@Override
	public Object b() {
		return newInstance();
	}
	
	@Override
	public com.b.a.v<BooleanMessage> c() {
        return DEFAULT;
    }
	
	public BooleanMessage newInstance() {
        return new BooleanMessage();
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

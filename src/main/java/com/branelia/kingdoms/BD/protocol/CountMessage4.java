/*
 * Carries one optional Integer count under number 10 and converts it to and from a numbered
 * stream. Java serialization is routed through protostuff's GraphIOUtil, with the instance as both
 * the message and its schema. Unlike the sibling messages, its field is a plain number, read by
 * input.i() and written by output.c, not a nested object.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CountMessage4 implements 
	com.b.a.o<CountMessage4>, com.b.a.v, Externalizable {

	static final CountMessage4 INSTANCE = new CountMessage4();
	/**
	 * Null means the value was never set; getCount turns that into 0.
	 */
	private Integer count;

	
	public CountMessage4(){
	}
 
	@Override
	public String a() {
		return CountMessage4.class.getName();
	}

	
	public void a(com.b.a.l input, CountMessage4 message)
			throws IOException {
		for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
            case 0: // '\0'
                return;
            case 10: // '\n'
            	// Each number 10 replaces the stored value, so if two arrive, the last one read
            	// wins.
            	message.count = input.i();
                break;
            default:
                input.a(number, this);
                break;
            }
        }
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		a(input, (CountMessage4) message);
	}

	
	public void a(com.b.a.p output, CountMessage4 message)
			throws IOException {
		// A null count is not written but a count of 0 is, although both read back through
		// getCount as 0.
		if(message.count != null){
            output.c(10, message.count, false);
        }
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		a(output, (CountMessage4) message);
	}

	
	public boolean a(CountMessage4 message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return a((CountMessage4) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<CountMessage4> c() {
		return INSTANCE;
	}

	
	public Integer getCount() {
		// A null count comes back as 0; otherwise the stored value is unboxed and boxed again.
		return (count == null) ? 0 : count.intValue();
	}

	
	public CountMessage4 newInstance(){
		return new CountMessage4();
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
		
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
		
	}

}

/*
 * Wraps one optional ConfigBundle under number 10 and converts it to and from a numbered stream.
 * Java serialization is routed through protostuff's GraphIOUtil, with the instance as both the
 * message and its schema. The field is named resource and read back through getStock, which never
 * returns null.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class StockMessage implements 
	com.b.a.o<StockMessage>, com.b.a.v, Externalizable {
	
	/**
	 * Shared instance returned by c() on every call.
	 */
	static final StockMessage INSTANCE = new StockMessage();
	
	private ConfigBundle resource;

	public StockMessage() {
	}
	
	@Override
	public String a() {
		return StockMessage.class.getName();
	}

	public void a(com.b.a.l input, StockMessage message)
			throws IOException {
		// Ends when input.a(this) yields 0. Number 10 stores what input.a returns for the current
		// bundle, so a second number 10 is handed the first result. Other numbers go to
		// input.a(number, this).
		for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
            case 0: // '\0'
                return;
            case 10: // '\n'
                message.resource = input.a(message.resource, ConfigBundle.getSchema());
                break;
           
            default:
                input.a(number, this);
                break;
            }
        }
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		a(input, (StockMessage) message);
	}

	public void a(com.b.a.p output, StockMessage message)
			throws IOException {
		// Nothing is written for a null resource, so reading back leaves it null.
		if(message.resource != null){
            output.a(10, message.resource, ConfigBundle.getSchema(), false);
        }		
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		a(output, (StockMessage) message);
	}

	/**
	 * Returns true for every message; no field is required.
	 */
	public boolean a(StockMessage message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return a((StockMessage) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<StockMessage> c() {
		return INSTANCE;
	}

	public ConfigBundle getStock() {
        // An unset bundle gives a new ConfigBundle that is not stored in the field, so changes
        // made to it are lost.
        return resource == null ? new ConfigBundle() : resource;
    }


	public StockMessage newInstance() {
		return new StockMessage();
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		// Java serialization creates the object through the public no-argument constructor before
		// this merges into it.
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
		
	}

}

/*
 * Wraps one optional ConfigBundle under number 10 and converts it to and from a numbered stream.
 * Java serialization is routed through protostuff's GraphIOUtil, with the instance as both the
 * message and its schema. The field is named resource but is read back through getCost, which
 * never returns null.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CostMessage implements 
	com.b.a.o<CostMessage>, com.b.a.v, Externalizable {
	
	/**
	 * Shared instance that c() returns on every call; b(), by contrast, makes a new one each time.
	 */
	static final CostMessage INSTANCE = new CostMessage();
	
	private ConfigBundle resource;
	
	public CostMessage(){
	}
	
	@Override
	public String a() {
		return CostMessage.class.getName();
	}

	
	public void a(com.b.a.l input, CostMessage message)
			throws IOException {
		// Runs until input.a(this) yields 0. Number 10 stores what input.a returns for the current
		// bundle, and every other number is handed back through input.a(number, this).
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
		a(input, (CostMessage) message);
	}

	
	public void a(com.b.a.p output, CostMessage message)
			throws IOException {
		// An unset resource writes nothing, so after reading back it is still null and getCost
		// still yields an empty bundle.
		if(message.resource != null){
            output.a(10, message.resource, ConfigBundle.getSchema(), false);
        }
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		a(output, (CostMessage) message);
	}

	
	/**
	 * No field is required, so this accepts any message.
	 */
	public boolean a(CostMessage message) {
		
		return true;
	}

	@Override
	public boolean a(Object message) {
		return a((CostMessage) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<CostMessage> c() {
		return INSTANCE;
	}

	
	/**
	 * Falls back to a new ConfigBundle that is not stored in the field.
	 */
	public ConfigBundle getCost(){
		return (resource == null) ? new ConfigBundle() : resource;
	}

	
	public CostMessage newInstance(){
		return new CostMessage();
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

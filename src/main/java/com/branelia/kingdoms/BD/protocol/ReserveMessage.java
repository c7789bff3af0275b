/*
 * Wraps one optional ConfigBundle under number 10 and converts it to and from a numbered stream.
 * Java serialization is routed through protostuff's GraphIOUtil, with the instance as both the
 * message and its schema. The field is named resource and read back through getReserve.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ReserveMessage implements 
	com.b.a.o<ReserveMessage>, com.b.a.v, Externalizable {
	
	static final ReserveMessage INSTANCE = new ReserveMessage();
	
	private ConfigBundle resource;
	
	public ReserveMessage(){
	}

	@Override
	public String a() { 
		// Returns the fully qualified name, here com.branelia.kingdoms.BD.protocol.ReserveMessage.
		return ReserveMessage.class.getName();
	}

	
	public void a(com.b.a.l input, ReserveMessage message)
			throws IOException {
		// Ends only when input.a(this) yields 0 or throws. Number 10 stores what input.a returns
		// for the current bundle, and other numbers go to input.a(number, this).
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
		a(input, (ReserveMessage) message);
	}

	
	public void a(com.b.a.p output, ReserveMessage message)
			throws IOException {
		// Writing and reading both use 10 for this field; changing one side alone would leave the
		// bundle unread.
		if(message.resource != null){
            output.a(10, message.resource, ConfigBundle.getSchema(), false);
        }
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		a(output, (ReserveMessage) message);
	}

	
	/**
	 * Returns true for every message, even one with nothing set.
	 */
	public boolean a(ReserveMessage message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return a((ReserveMessage) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<ReserveMessage> c() {
		return INSTANCE;
	}

	
	public ConfigBundle getReserve(){
		// Never null: an unset bundle gives a new ConfigBundle that is not stored in the field.
		return (resource == null) ? new ConfigBundle() : resource;
	}
	
	
	public ReserveMessage newInstance() {
		return new ReserveMessage();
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

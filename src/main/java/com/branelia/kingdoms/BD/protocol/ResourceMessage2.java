/*
 * Wraps one optional ConfigBundle under number 10 and converts it to and from a numbered stream.
 * Java serialization is routed through protostuff's GraphIOUtil, with the instance as both the
 * message and its schema. The read and write methods each take the target message as a parameter,
 * so the shared INSTANCE can serve any ResourceMessage2.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ResourceMessage2 
	implements com.b.a.o<ResourceMessage2>, com.b.a.v, Externalizable {
	
	/**
	 * Shared instance that c() returns; b() and newInstance() create new ones instead.
	 */
	static final ResourceMessage2 INSTANCE = new ResourceMessage2();
	
	private ConfigBundle resource;

	public ResourceMessage2() {
	}
	
	@Override
	public String a() {
		return ResourceMessage2.class.getName();
	}

	public void a(com.b.a.l input, ResourceMessage2 message)
			throws IOException {
		// Loops until input.a(this) yields 0. Number 10 passes the current bundle into input.a and
		// stores the result, and every other number is handed back through input.a(number, this).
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
		a(input, (ResourceMessage2) message);
	}

	public void a(com.b.a.p output, ResourceMessage2 message)
			throws IOException {
		// A null resource is not written, so it is still null after a round trip.
		if(message.resource != null){
            output.a(10, message.resource, ConfigBundle.getSchema(), false);
        }
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		a(output, (ResourceMessage2) message);
	}

	/**
	 * No field is required, so this returns true even for a message with nothing set.
	 */
	public boolean a(ResourceMessage2 message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return a((ResourceMessage2) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<ResourceMessage2> c() {
		return INSTANCE;
	}

	public ConfigBundle getResource() {
		// When unset, returns a new ConfigBundle that is not kept in the field, so changes made to
		// it are lost.
		return (resource == null) ? new ConfigBundle() : resource;
	}


	public ResourceMessage2 newInstance() {
		return new ResourceMessage2();
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		// Java serialization needs the public no-argument constructor to create the object before
		// this merges into it.
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}

}

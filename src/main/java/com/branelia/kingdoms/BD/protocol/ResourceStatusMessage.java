/*
 * Carries an optional ConfigBundle under number 10 and an optional MachineBoardMessage under
 * number 20, and converts them to and from a numbered stream. Reading assigns each field from what
 * input.a returns for its current value, and writing emits the non-null fields with resource
 * first. Java serialization goes through protostuff's GraphIOUtil with the instance as both the
 * message and its schema, which relies on the public no-argument constructor.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ResourceStatusMessage 
	implements com.b.a.o<ResourceStatusMessage>, com.b.a.v, Externalizable {
	
	static final ResourceStatusMessage INSTANCE = new ResourceStatusMessage();
	
	private ConfigBundle resource;
	private MachineBoardMessage status;

	public ResourceStatusMessage() {
	}
	
	@Override
	public String a() {
		return ResourceStatusMessage.class.getName();
	}

	public void a(com.b.a.l input, ResourceStatusMessage message)
			throws IOException {
		// Loops until input.a(this) yields 0. Numbers 10 and 20 pass the current field into
		// input.a and store the result, so a repeated number is handed the earlier value. Any
		// other number goes back through input.a(number, this).
		for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
            case 0: // '\0'
                return;
            case 10: // '\n'
            	message.resource = input.a(message.resource, ConfigBundle.getSchema());
                break;
            case 20: // '\024'
            	message.status = input.a(message.status, MachineBoardMessage.getSchema());
                break;
            default:
                input.a(number, this);
                break;
            }
        }
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		// Casts and delegates; an object of another type throws ClassCastException.
		a(input, (ResourceStatusMessage) message);
	}

	public void a(com.b.a.p output, ResourceStatusMessage message)
			throws IOException {
		// Each field is written only when set, so a message with just a status writes one entry
		// under 20 and reads back with resource null.
		if(message.resource != null) {
            output.a(10, message.resource, ConfigBundle.getSchema(), false);
        }

        if(message.status != null){
            output.a(20, message.status, MachineBoardMessage.getSchema(), false);
        }
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		a(output, (ResourceStatusMessage) message);
	}

	/**
	 * Returns true for every message, including one with both fields null.
	 */
	public boolean a(ResourceStatusMessage message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return a((ResourceStatusMessage) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<ResourceStatusMessage> c() {
		return INSTANCE;
	}

	public ConfigBundle getResource() {
		// Returns a new ConfigBundle when unset, without storing it.
		return (resource == null) ? new ConfigBundle() : resource;
	}

	public MachineBoardMessage getStatus() {
		// Likewise returns a new MachineBoardMessage that is not kept when status is unset.
		return (status == null) ? new MachineBoardMessage() : status;
	}

	public ResourceStatusMessage newInstance() {
		return new ResourceStatusMessage();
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

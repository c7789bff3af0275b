/*
 * Has the same shape as the request message: one optional header under number 10, read until the
 * number 0 and written only when non-null. Other numbers are passed back to input.a with this
 * schema. Java serialization goes through io.protostuff.GraphIOUtil with the object serving as its
 * own schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

@SuppressWarnings("serial")
public final class ProfileResponse implements com.b.a.o<ProfileResponse>, com.b.a.v, Externalizable{

    /**
     * Shared instance handed out by c(); all callers get the same object.
     */
    static final ProfileResponse DEFAULT_INSTANCE = new ProfileResponse();
	
	private ConfigBundle header;
    
    @Override
    public String a(){
    	return ProfileResponse.class.getName();
    }
    
    public void mergeFrom(com.b.a.l input, ProfileResponse message)throws IOException{
    	// Each number-10 entry passes the current header to input.a, so repeated entries reach it
    	// with what was read before; the number 0 ends the loop.
    	for(int number = input.a(this);; number = input.a(this)) {
    		switch(number) {
	        case 0:
	            return;
	        case 10: {
	            message.header = (com.branelia.kingdoms.BD.protocol.ConfigBundle)input.a(message.header, com.branelia.kingdoms.BD.protocol.ConfigBundle.getSchema());
	            
	            break;
	        }
	        default: {
	            input.a(number, this);
	            break;
	        }
	       }
        }
 
    }

    @Override
    public void a(com.b.a.l input, Object message)throws IOException{
    	mergeFrom(input, (ProfileResponse)message);
    }

    /**
     * Writes entry 10 only for a non-null header; an empty response writes nothing.
     */
    public void writeTo(com.b.a.p output, ProfileResponse message)throws IOException{
    	if(message.header != null){
    		output.a(10, message.header, com.branelia.kingdoms.BD.protocol.ConfigBundle.getSchema(), false);
    	}
    }

    @Override
    public void a(com.b.a.p output, Object message)throws IOException{
    	writeTo(output, (ProfileResponse)message);
    }
    
    /**
     * No required fields, so always true.
     */
    public boolean isInitialized(ProfileResponse message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((ProfileResponse)message);
    }

    @Override
    public Object b() {
        return newInstance();
    }
 
    @Override
    public com.b.a.v<ProfileResponse> c() {
        return DEFAULT_INSTANCE;
    }

	/**
	 * Never returns null. An unset header yields a fresh ConfigBundle that is not kept on this
	 * object.
	 */
	public ConfigBundle getHeader() {
		return header == null ? new ConfigBundle() : header;
	}

	public ProfileResponse newInstance() {
		return new ProfileResponse();
	}

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // GraphIOUtil receives this instance as both message and schema and fills it from the
        // delimited input.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);        
    }

}

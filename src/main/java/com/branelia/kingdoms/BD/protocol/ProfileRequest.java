/*
 * Carries a single optional header under number 10. mergeFrom reads entries until the number 0,
 * merging the header into the current one, and writeTo emits it only when set. Java serialization
 * goes through io.protostuff.GraphIOUtil, which is given this object both as the message and as
 * its schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

@SuppressWarnings("serial")
public final class ProfileRequest implements com.b.a.o<ProfileRequest>, com.b.a.v, Externalizable{

    /**
     * Shared instance returned by c() on every call.
     */
    static final ProfileRequest DEFAULT_INSTANCE = new ProfileRequest();
	
	private ConfigBundle header;
    
    @Override
    public String a(){
    	return ProfileRequest.class.getName();
    }
    
    public void mergeFrom(com.b.a.l input, ProfileRequest message)throws IOException{
    	// Loops until 0 is returned. Number 10 fills header; any other number is handed back to
    	// input.a with this schema.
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
    	mergeFrom(input, (ProfileRequest)message);
    }

    /**
     * With header null, nothing is written and the output holds no entries.
     */
    public void writeTo(com.b.a.p output, ProfileRequest message)throws IOException{
    	if(message.header != null){
    		output.a(10, message.header, com.branelia.kingdoms.BD.protocol.ConfigBundle.getSchema(), false);
    	}
    }

    @Override
    public void a(com.b.a.p output, Object message)throws IOException{
    	writeTo(output, (ProfileRequest)message);
    }
    
    /**
     * Always true, since header is optional.
     */
    public boolean isInitialized(ProfileRequest message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((ProfileRequest)message);
    }

    @Override
    public Object b() {
        return newInstance();
    }
 
    @Override
    public com.b.a.v<ProfileRequest> c() {
        return DEFAULT_INSTANCE;
    }

	/**
	 * Returns a new, unstored ConfigBundle when header is null, so callers never receive null but
	 * cannot change the message through the returned object.
	 */
	public ConfigBundle getHeader() {
		return header == null ? new ConfigBundle() : header;
	}

	public ProfileRequest newInstance() {
		return new ProfileRequest();
	}

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // This instance is both the target and the schema passed to GraphIOUtil.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);        
    }

}

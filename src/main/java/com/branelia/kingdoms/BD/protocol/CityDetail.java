/*
 * Carries two optional nested messages, header under number 10 and location under number 20, and
 * converts them to and from a numbered-entry stream. mergeFrom and writeTo must use the same
 * numbers for each field. Java serialization goes through io.protostuff.GraphIOUtil with this
 * object acting as its own schema. Getters substitute a new empty object for a null field, so
 * callers never see null.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

@SuppressWarnings("serial")
public final class CityDetail implements com.b.a.o<CityDetail>, com.b.a.v, Externalizable{

    /**
     * Shared instance returned by c() on every call.
     */
    static final CityDetail DEFAULT_INSTANCE = new CityDetail();
	
	private ConfigBundle header;
	
	private MachineBoardMessage location;
    
    @Override
    public String a(){
    	return CityDetail.class.getName();
    }
    
    public void mergeFrom(com.b.a.l input, CityDetail message)throws IOException{
    	// Ends only when the number 0 comes back. Numbers 10 and 20 fill header and location,
    	// passing in the current value so a repeated entry reaches input.a with what was read
    	// before.
    	for(int number = input.a(this);; number = input.a(this)) {
    		switch(number) {
	        case 0:
	            return;
	        case 10: {
	            message.header = (com.branelia.kingdoms.BD.protocol.ConfigBundle)input.a(message.header, com.branelia.kingdoms.BD.protocol.ConfigBundle.getSchema());
	            
	            break;
	        }
	        case 20: {
	           message.location = (com.branelia.kingdoms.BD.protocol.MachineBoardMessage)input.a(message.location, com.branelia.kingdoms.BD.protocol.MachineBoardMessage.getSchema());
		    	
	        	break;
	        }
	        // Numbers other than 0, 10 and 20 go back to input.a with this schema, and the loop
	        // continues.
	        default: {
	            input.a(number, this);
	            break;
	        }
	       }
        }
 
    }

    @Override
    public void a(com.b.a.l input, Object message)throws IOException{
    	mergeFrom(input, (CityDetail)message);
    }

    /**
     * Only non-null fields are written, so a message with both fields null produces no entries at
     * all.
     */
    public void writeTo(com.b.a.p output, CityDetail message)throws IOException{
    	if(message.header != null){
    		output.a(10, message.header, com.branelia.kingdoms.BD.protocol.ConfigBundle.getSchema(), false);
    	}
    	if(message.location != null) {
        	output.a(20, message.location, com.branelia.kingdoms.BD.protocol.MachineBoardMessage.getSchema(), false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object message)throws IOException{
    	writeTo(output, (CityDetail)message);
    }
    
    /**
     * Always true: neither field is required.
     */
    public boolean isInitialized(CityDetail message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((CityDetail)message);
    }

    @Override
    public Object b() {
        return newInstance();
    }
 
    @Override
    public com.b.a.v<CityDetail> c() {
        return DEFAULT_INSTANCE;
    }

	/**
	 * A fresh ConfigBundle is built on each call while header is null and is never kept, so edits
	 * to it do not reach this message.
	 */
	public ConfigBundle getHeader() {
		return header == null ? new ConfigBundle() : header;
	}
	
	public MachineBoardMessage getLocation() {
		return location == null ? new MachineBoardMessage() : location;
	}
	
	public CityDetail newInstance() {
		return new CityDetail();
	}

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // This instance serves as both the target and the schema, so the data read replaces or
        // merges into its own fields.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);        
    }

}

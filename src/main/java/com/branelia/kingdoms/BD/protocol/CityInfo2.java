/*
 * Pairs a ConfigBundle stored under field number 10 with a MachineBoardMessage stored under field
 * number 20, and the class acts as its own schema. writeTo emits each field that is set, and
 * mergeFrom reads the fields back into a given message. The a/b/c overrides cast their arguments
 * and forward to these typed methods. Java serialization uses the same pair, because readExternal
 * and writeExternal pass this object to protostuff's GraphIOUtil as both the message and the
 * schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

@SuppressWarnings("serial")
public final class CityInfo2 implements com.b.a.o<CityInfo2>, com.b.a.v, Externalizable{

    /**
     * Shared instance that c() returns. mergeFrom writes only into its message argument, so using
     * this instance as the schema leaves its own fields null.
     */
    static final CityInfo2 DEFAULT_INSTANCE = new CityInfo2();
	
	private ConfigBundle header;
	
	private MachineBoardMessage location;
    
    @Override
    public String a(){
    	return CityInfo2.class.getName();
    }
    
    public void mergeFrom(com.b.a.l input, CityInfo2 message)throws IOException{
    	// The loop runs until input.a(this) returns 0. For example, the sequence 10, 20, 0 fills
    	// header, then location, then returns. A number that appears twice replaces the field with
    	// whatever input.a returns when given the current value.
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
	        // Any other number, such as 30, is passed to input.a(number, this) and is not stored.
	        default: {
	            input.a(number, this);
	            break;
	        }
	       }
        }
 
    }

    @Override
    public void a(com.b.a.l input, Object message)throws IOException{
    	mergeFrom(input, (CityInfo2)message);
    }

    public void writeTo(com.b.a.p output, CityInfo2 message)throws IOException{
    	// Null fields are skipped, so an empty message writes nothing and reads back with both
    	// fields null.
    	if(message.header != null){
    		output.a(10, message.header, com.branelia.kingdoms.BD.protocol.ConfigBundle.getSchema(), false);
    	}
    	if(message.location != null) {
        	output.a(20, message.location, com.branelia.kingdoms.BD.protocol.MachineBoardMessage.getSchema(), false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object message)throws IOException{
    	writeTo(output, (CityInfo2)message);
    }
    
    public boolean isInitialized(CityInfo2 message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((CityInfo2)message);
    }

    @Override
    public Object b() {
        return newInstance();
    }
 
    @Override
    public com.b.a.v<CityInfo2> c() {
        return DEFAULT_INSTANCE;
    }

	public ConfigBundle getHeader() {
		// While header is null, each call builds a new ConfigBundle, so changes made to the
		// returned object are not kept in this message.
		return header == null ? new ConfigBundle() : header;
	}
	
	public MachineBoardMessage getLocation() {
		return location == null ? new MachineBoardMessage() : location;
	}
	
	public CityInfo2 newInstance() {
		return new CityInfo2();
	}

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // Merges into this existing object rather than replacing it. Java serialization also needs
        // the implicit public no-argument constructor here.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);        
    }

}

/*
 * Holds four optional nested messages and moves them to and from a numbered-entry stream.
 * mergeFrom reads entries into the fields, and writeTo emits each non-null field under the same
 * number: header 10, location 20, stats 30, extra 40. The Externalizable methods route Java
 * serialization through io.protostuff.GraphIOUtil, with this object given as its own schema.
 * Getters never return null. The numbers in mergeFrom and writeTo must stay paired, or written
 * data would land in another field or never be read back.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

@SuppressWarnings("serial")
public final class BattleReport3 implements com.b.a.o<BattleReport3>, com.b.a.v, Externalizable{

    /**
     * Single shared instance returned by c(); every call gets this same object, not a new one.
     */
    static final BattleReport3 DEFAULT_INSTANCE = new BattleReport3();
	
	private ConfigBundle header;
	
	private MachineBoardMessage location;
    
	private HonorPair stats;
	
	private ProfileMessage extra;
    
    @Override
    public String a(){
    	return BattleReport3.class.getName();
    }
    
    public void mergeFrom(com.b.a.l input, BattleReport3 message)throws IOException{
    	// Loops until the number 0 ends the message. If a number is seen twice, the field's
    	// current value is passed back into input.a rather than starting from null.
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
	        case 30: {
	           message.stats = (com.branelia.kingdoms.BD.protocol.HonorPair)input.a(message.stats, com.branelia.kingdoms.BD.protocol.HonorPair.getSchema());
		       			
	        	break;
	        }
	        case 40: {
	           message.extra = (com.branelia.kingdoms.BD.protocol.ProfileMessage)input.a(message.extra, com.branelia.kingdoms.BD.protocol.ProfileMessage.getSchema());
		       			
	        	break;
	        }
	        // Any number without a field here is handed to input.a together with this schema, and
	        // the loop then goes on to the next number.
	        default: {
	            input.a(number, this);
	            break;
	        }
	       }
        }
 
    }

    @Override
    public void a(com.b.a.l input, Object message)throws IOException{
    	mergeFrom(input, (BattleReport3)message);
    }

    /**
     * Null fields are skipped entirely, so an unset field is absent from the output and reads back
     * as null. Writes go in field-number order, 10 to 40.
     */
    public void writeTo(com.b.a.p output, BattleReport3 message)throws IOException{
    	if(message.header != null){
    		output.a(10, message.header, com.branelia.kingdoms.BD.protocol.ConfigBundle.getSchema(), false);
    	}
    	if(message.location != null) {
        	output.a(20, message.location, com.branelia.kingdoms.BD.protocol.MachineBoardMessage.getSchema(), false);
        }
    	if(message.stats != null){
    		 output.a(30, message.stats, com.branelia.kingdoms.BD.protocol.HonorPair.getSchema(), false);
    	}
    	if(message.extra != null){
   		     output.a(40, message.extra, com.branelia.kingdoms.BD.protocol.ProfileMessage.getSchema(), false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object message)throws IOException{
    	writeTo(output, (BattleReport3)message);
    }
    
    /**
     * No field is required, so every message passes, even one with all four fields null.
     */
    public boolean isInitialized(BattleReport3 message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((BattleReport3)message);
    }

    @Override
    public Object b() {
        return newInstance();
    }
 
    @Override
    public com.b.a.v<BattleReport3> c() {
        return DEFAULT_INSTANCE;
    }

	/**
	 * Returns a new ConfigBundle when unset. That object is not stored, so changes made to it are
	 * lost and each call yields a different object; the other three getters behave the same way.
	 */
	public ConfigBundle getHeader() {
		return header == null ? new ConfigBundle() : header;
	}
	
	public MachineBoardMessage getLocation() {
		return location == null ? new MachineBoardMessage() : location;
	}
	
	public HonorPair getStats() {
		return stats == null ? new HonorPair() : stats;
	}
	
	public ProfileMessage getExtra() {
		return extra == null ? new ProfileMessage() : extra;
	}
	
	public BattleReport3 newInstance() {
		return new BattleReport3();
	}

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // Passes this instance both as the message to fill and as the schema describing it; the
        // delimited read expects the prefixed form that writeExternal produces.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);        
    }

}

/*
 * Combines an optional header (number 10), an optional location (number 30) and two repeated
 * nested lists: ItemContainer units under 40 and TargetInfo resources under 50. mergeFrom reads
 * numbered entries, merging single fields and appending list elements. writeTo emits non-null
 * fields and elements under the same numbers. The lists use serializers from getSerializer() and
 * serializer() rather than getSchema(). Accessors give has-checks, a count and an indexed lookup
 * so callers can tell unset data from empty data. Java serialization goes through
 * io.protostuff.GraphIOUtil with the object as its own schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public final class Snapshot implements com.b.a.o<Snapshot>, com.b.a.v, Externalizable{

    static final Snapshot DEFAULT_INSTANCE = new Snapshot();
	
	private ConfigBundle header;
	
	private MachineBoardMessage location;
    
    /**
     * Null until the first number-40 entry is read, so a non-null list always has at least one
     * element.
     */
    private List<ItemContainer> units;

    /**
     * Null until the first number-50 entry is read.
     */
    private List<TargetInfo> resources;
    
    @Override
    public String a(){
    	return Snapshot.class.getName();
    }
    
    public void mergeFrom(com.b.a.l input, Snapshot message)throws IOException{
    	for(int number = input.a(this);; number = input.a(this)) {
    		switch(number) {
	        case 0:
	            return;
	        case 10: {
	            message.header = (com.branelia.kingdoms.BD.protocol.ConfigBundle)input.a(message.header, com.branelia.kingdoms.BD.protocol.ConfigBundle.getSchema());
	            
	            break;
	        }
	        // Location is read under number 30, matching writeTo. A number-20 entry has no case
	        // here and goes to the default branch.
	        case 30: {

		    	message.location = (com.branelia.kingdoms.BD.protocol.MachineBoardMessage)input.a(message.location, com.branelia.kingdoms.BD.protocol.MachineBoardMessage.getSchema());
		    	
	        	break;
	        }
	        case 40: {
	        	if (message.units == null) {
		    		  message.units = new ArrayList<com.branelia.kingdoms.BD.protocol.ItemContainer>();
				}
				// Passes null, so every entry becomes a new ItemContainer appended in stream
				// order, decoded by the serializer from ItemContainer.getSerializer().
				message.units.add((com.branelia.kingdoms.BD.protocol.ItemContainer)input.a(null, com.branelia.kingdoms.BD.protocol.ItemContainer.getSerializer()));
				
	            break;
	        }
	        case 50: {

	        	if (message.resources == null) {
		    		  message.resources = new ArrayList<com.branelia.kingdoms.BD.protocol.TargetInfo>();
				}
				// Uses TargetInfo.serializer(), the same one writeTo uses for number 50; the two
				// must stay matched.
				message.resources.add((com.branelia.kingdoms.BD.protocol.TargetInfo)input.a(null, com.branelia.kingdoms.BD.protocol.TargetInfo.serializer()));
				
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
    	mergeFrom(input, (Snapshot)message);
    }

    /**
     * Writes in the order 10, 30, 40, 50. Null fields and null list elements are skipped, so a
     * units list of [u1, null] writes a single number-40 entry.
     */
    public void writeTo(com.b.a.p output, Snapshot message)throws IOException{
    	if(message.header != null){
    		output.a(10, message.header, com.branelia.kingdoms.BD.protocol.ConfigBundle.getSchema(), false);
    	}
    	if(message.location != null) {
        	output.a(30, message.location, com.branelia.kingdoms.BD.protocol.MachineBoardMessage.getSchema(), false);
        }
    	if(message.units != null){
    		for(com.branelia.kingdoms.BD.protocol.ItemContainer unit : message.units){
    			if(unit != null){
    			    output.a(40, unit, com.branelia.kingdoms.BD.protocol.ItemContainer.getSerializer(), true);
    			}
    		}
    	}
    	if(message.resources != null){
    		for(com.branelia.kingdoms.BD.protocol.TargetInfo resource : message.resources){
    			if(resource != null){
    			    output.a(50, resource, com.branelia.kingdoms.BD.protocol.TargetInfo.serializer(), true);
    			}
    		}
    	}
    }

    @Override
    public void a(com.b.a.p output, Object message)throws IOException{
    	writeTo(output, (Snapshot)message);
    }
    
    public boolean isInitialized(Snapshot message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((Snapshot)message);
    }

    @Override
    public Object b() {
        return newInstance();
    }
 
    @Override
    public com.b.a.v<Snapshot> c() {
        return DEFAULT_INSTANCE;
    }

	public ConfigBundle getHeader() {
		return header == null ? new ConfigBundle() : header;
	}
	
	public boolean hasLocation(){
		return location != null;
	}

	public MachineBoardMessage getLocation() {
		return location == null ? new MachineBoardMessage() : location;
	}
	
	/**
	 * True only after at least one number-40 entry was read, because the list is created only when
	 * an element is added.
	 */
	public boolean hasUnits(){
		return units != null;
	}
	
	/**
	 * Returns null when no units were read. Otherwise it uses List.get, so an index outside 0 to
	 * getUnitCount()-1 throws. For example, with two units read, getUnit(1) is the second one and
	 * getUnit(2) throws IndexOutOfBoundsException.
	 */
	public ItemContainer getUnit(int index) {
	    if(units == null){
	        return null;
	    }
		return units.get(index);
    }

	/**
	 * 0 when units is null; otherwise the number of elements read.
	 */
	public int getUnitCount() {
		return units == null? 0 : units.size();
    }

    public boolean hasResources(){
		return resources != null;
	}

	/**
	 * Returns the stored list when set, else a new empty list that is not kept, so adding to that
	 * list does not change the message.
	 */
	public List<TargetInfo> getResources() {
		return resources == null ? new ArrayList<TargetInfo>() : resources;
	}
	
	public Snapshot newInstance() {
		return new Snapshot();
	}

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // GraphIOUtil is given this instance as both message and schema.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);        
    }
}

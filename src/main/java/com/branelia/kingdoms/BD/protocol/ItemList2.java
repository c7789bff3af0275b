/*
 * Holds a repeated nested message, a list of MachinePlayInfo entries under number 10. mergeFrom
 * appends one element per entry, and writeTo emits each non-null element under the same number.
 * Java serialization uses io.protostuff.GraphIOUtil with this object as its schema. The list is
 * null until the first entry is read, and getUnits hides that by returning an empty list.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public final class ItemList2 implements com.b.a.o<ItemList2>, com.b.a.v, Externalizable{

    static final ItemList2 DEFAULT_INSTANCE = new ItemList2();
	
    /**
     * Null until a number-10 entry is read; every entry read afterwards is appended here.
     */
    private List<MachinePlayInfo> units;
    
    @Override
    public String a(){
    	return ItemList2.class.getName();
    }
    
    public void mergeFrom(com.b.a.l input, ItemList2 message)throws IOException{
    	for(int number = input.a(this);; number = input.a(this)) {
    		switch(number) {
	        case 0:
	            return;
	        case 10: {
	            if (message.units == null) {
		    		  message.units = new ArrayList<com.branelia.kingdoms.BD.protocol.MachinePlayInfo>();
				}
				// Passes null instead of an existing element, so each entry becomes a new
				// MachinePlayInfo. Three entries give three list elements, in stream order.
				message.units.add((com.branelia.kingdoms.BD.protocol.MachinePlayInfo)input.a(null, com.branelia.kingdoms.BD.protocol.MachinePlayInfo.getSchema()));
				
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
    	mergeFrom(input, (ItemList2)message);
    }

    public void writeTo(com.b.a.p output, ItemList2 message)throws IOException{
    	// Null elements are dropped, so a list of [a, null, b] writes two entries and later reads
    	// back with two elements.
    	if(message.units != null){
    		for(com.branelia.kingdoms.BD.protocol.MachinePlayInfo unit : message.units){
    			if(unit != null){
    			    output.a(10, unit, com.branelia.kingdoms.BD.protocol.MachinePlayInfo.getSchema(), true);
    			}
    		}
    	}
    }

    @Override
    public void a(com.b.a.p output, Object message)throws IOException{
    	writeTo(output, (ItemList2)message);
    }
    
    /**
     * Always true; the list may be null, empty or full.
     */
    public boolean isInitialized(ItemList2 message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((ItemList2)message);
    }

    @Override
    public Object b() {
        return newInstance();
    }
 
    @Override
    public com.b.a.v<ItemList2> c() {
        return DEFAULT_INSTANCE;
    }

	/**
	 * While units is null, this gives a new empty list that is not stored, so adding to it does
	 * not change the message. Once set, the stored list itself is returned.
	 */
	public List<MachinePlayInfo> getUnits() {
		return units == null ? new ArrayList<MachinePlayInfo>() : units;
	}
	
	public ItemList2 newInstance() {
		return new ItemList2();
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

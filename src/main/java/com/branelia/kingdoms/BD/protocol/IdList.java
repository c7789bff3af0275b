/*
 * Wraps a list of long ids that is read and written as repeated entries under number 10. The list
 * stays null until the first entry arrives, and each later entry is appended. A message read twice
 * into the same object therefore holds both sets of ids. Java serialization goes through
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
public final class IdList implements com.b.a.o<IdList>, com.b.a.v, Externalizable{

    static final IdList DEFAULT_INSTANCE = new IdList();
	
    /**
     * Null until mergeFrom reads at least one number-10 entry; nothing else in this class assigns
     * it.
     */
    private List<Long> ids;
    
    @Override
    public String a(){
    	return IdList.class.getName();
    }
    
    public void mergeFrom(com.b.a.l input, IdList message)throws IOException{
    	for(int number = input.a(this);; number = input.a(this)) {
    		switch(number) {
	        case 0:
	            return;
	        case 10: {
	        	// The list is created only on the first entry, so an IdList that received no ids
	        	// keeps ids null.
	        	if (message.ids == null) {
	    		  message.ids = new ArrayList<Long>();
				}
				// One value per call: protostuff reads a packed run value by value (returning 10
				// again until the run is used up), and an unpacked value the same way.
				message.ids.add(input.e());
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
    	mergeFrom(input, (IdList)message);
    }

    /**
     * Null elements are skipped. For example, the list [5, null, 7] writes two entries and reads
     * back as [5, 7].
     */
    public void writeTo(com.b.a.p output, IdList message)throws IOException{
    	if(message.ids != null){
    		for(Long id : message.ids){
    			if(id != null){
    			    output.b(10, id, true);
    			}
    		}
    	}
    }

    @Override
    public void a(com.b.a.p output, Object message)throws IOException{
    	writeTo(output, (IdList)message);
    }
    
    public boolean isInitialized(IdList message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((IdList)message);
    }

    @Override
    public Object b() {
        return newInstance();
    }
 
    @Override
    public com.b.a.v<IdList> c() {
        return DEFAULT_INSTANCE;
    }

	/**
	 * Returns the live list once one exists, so changes to it change the message. Before that it
	 * returns a new unsaved list, so adding to it has no effect on this IdList.
	 */
	public List<Long> getIds() {
		return ids == null ? new ArrayList<Long>() : ids;
	}
	
	public IdList newInstance() {
		return new IdList();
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

/*
 * Holds a repeated list of AllianceDetail groups and acts as its own codec. mergeFrom appends one
 * element for each number 10 until input.a yields 0, and writeTo emits every non-null element
 * under number 10 in list order. The Externalizable hooks pass this instance to protostuff's
 * GraphIOUtil as both message and codec.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class GroupList implements com.b.a.o<GroupList>, com.b.a.v, Externalizable{
    
    @Override
    public String a() {
        return GroupList.class.getName();
    }
    
    public void mergeFrom(com.b.a.l input, GroupList message) throws IOException {
        for(;;) {
            int tag = input.a(this);
            
            switch(tag) {
                // tag 0 marks the end of the message
                case 0:
                    return;
                
                case 10:{
                    // Created on the first element only, so groups stays null when no number 10 is
                    // read.
                    if(message.groups == null)
                        message.groups = new ArrayList<AllianceDetail>();
                    // Every occurrence appends a new element read from a null start; repeats are
                    // never combined.
                    message.groups.add(input.a(null, AllianceDetail.serializer()));
                    
                    break;
                }
                default: {
                    input.a(tag, this);
                }
            }
        }
    }
    
    @Override
    public void a(com.b.a.l input, Object message) throws IOException {
        mergeFrom(input, (GroupList) message);
    }
    
    public void writeTo(com.b.a.p output, GroupList message) throws IOException {
        if(message.groups != null){
            for(AllianceDetail output_item : message.groups) {
                // Null entries are skipped, so the written count can be smaller than
                // groups.size().
                if(output_item != null)
                    output.a(10, output_item, AllianceDetail.serializer(), true);
                
            }
        }
    }
    
    @Override
    public void a(com.b.a.p output, Object message) throws IOException {
        writeTo(output, (GroupList) message);
    }
    
    public boolean isInitialized(GroupList message) {
        return true;
    }
    
    @Override
    public boolean a(Object message) {
        return isInitialized((GroupList) message);
    }
    
    @Override
    public Object b() {
        return newInstance();
    }
    
    @Override
    public com.b.a.v<GroupList> c() {
        return defaultInstance;
    }
    
    
    // fields
    
    static final GroupList defaultInstance = new GroupList();
    
    private List<AllianceDetail> groups;
    
    /**
     * Becomes true once mergeFrom has read a first element. It stays true even if the list
     * returned by getGroups is later emptied.
     */
    public boolean hasGroups() { return groups != null; }
    /**
     * Returns the live list when present. Otherwise it returns an unstored empty list, so
     * additions to that list are lost.
     */
    public List<AllianceDetail> getGroups() { return groups == null ? new ArrayList<AllianceDetail>() : groups; }
    public GroupList newInstance(){
        return new GroupList();
    }

    /**
     * Merges one length-delimited payload into this instance through mergeFrom, because this
     * object is also passed as the codec.
     */
    public void readExternal(ObjectInput in) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}

}

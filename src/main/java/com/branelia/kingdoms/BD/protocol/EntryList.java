/*
 * Holds a repeated list of CityInfo entries and acts as its own codec. mergeFrom appends one
 * element for each number 10 it meets until input.a yields 0. writeTo emits every non-null element
 * under number 10 in list order. readExternal and writeExternal pass this instance to protostuff's
 * GraphIOUtil as both message and codec.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class EntryList implements com.b.a.o<EntryList>, com.b.a.v, Externalizable{
    
    @Override
    public String a() {
        return EntryList.class.getName();
    }
    
    public void mergeFrom(com.b.a.l input, EntryList message) throws IOException {
        for(;;) {
            int tag = input.a(this);
            
            switch(tag) {
                // tag 0 marks the end of the message
                case 0:
                    return;
                
                case 10:{
                    // The list is created only when the first element arrives, so a message with
                    // no number 10 keeps entries null.
                    if(message.entries == null)
                        message.entries = new ArrayList<CityInfo>();
                    // Each element is read with a null starting value and appended, so repeats are
                    // kept in stream order rather than combined.
                    message.entries.add(input.a(null, CityInfo.serializer()));
                    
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
        mergeFrom(input, (EntryList) message);
    }
    
    public void writeTo(com.b.a.p output, EntryList message) throws IOException {
        if(message.entries != null){
            for(CityInfo output_item : message.entries) {
                // Null elements are skipped, so a list of [a, null, b] is written as two elements
                // and reads back with size 2.
                if(output_item != null)
                    output.a(10, output_item, CityInfo.serializer(), true);
                
            }
        }
    }
    
    @Override
    public void a(com.b.a.p output, Object message) throws IOException {
        writeTo(output, (EntryList) message);
    }
    
    public boolean isInitialized(EntryList message) {
        return true;
    }
    
    @Override
    public boolean a(Object message) {
        return isInitialized((EntryList) message);
    }
    
    @Override
    public Object b() {
        return newInstance();
    }
    
    @Override
    public com.b.a.v<EntryList> c() {
        return defaultInstance;
    }
    
    
    // fields
    
    static final EntryList defaultInstance = new EntryList();
    
    private List<CityInfo> entries;
    
    /**
     * When entries is present, the live list is returned and edits to it stick. When it is absent,
     * a new unstored empty list is returned, so anything added to it is lost.
     */
    public List<CityInfo> getEntries() { return entries == null ? new ArrayList<CityInfo>() : entries; }
    public EntryList newInstance(){
        return new EntryList();
    }

    /**
     * Merges one length-delimited payload into this instance, with this object also passed as the
     * codec.
     */
    public void readExternal(ObjectInput in) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}

}

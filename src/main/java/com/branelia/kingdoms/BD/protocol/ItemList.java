/*
 * Holds a repeated list of PlayerStats items and acts as its own codec. mergeFrom appends one
 * element for each number 10 until input.a yields 0, and writeTo emits every non-null item under
 * number 10 in list order. It offers a static serializer() next to c(), and both return the shared
 * defaultInstance. The Externalizable hooks pass this instance to GraphIOUtil as message and
 * codec.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class ItemList implements com.b.a.o<ItemList>, com.b.a.v, Externalizable{
    
    @Override
    public String a() {
        return ItemList.class.getName();
    }
    
    public void mergeFrom(com.b.a.l input, ItemList message) throws IOException {
        for(;;) {
            int tag = input.a(this);
            
            switch(tag) {
                // tag 0 marks the end of the message
                case 0:
                    return;
                
                case 10:{
                    // The list is created on the first item only, so items stays null when no
                    // number 10 is read.
                    if(message.items == null)
                        message.items = new ArrayList<PlayerStats>();
                    // Each item is read from a null starting value and appended, so duplicates are
                    // kept in stream order.
                    message.items.add(input.a(null, PlayerStats.serializer()));
                    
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
        mergeFrom(input, (ItemList) message);
    }
    
    public void writeTo(com.b.a.p output, ItemList message) throws IOException {
        if(message.items != null){
            for(PlayerStats output_item : message.items) {
                // Null items are skipped; a list of [a, null] is written as one item.
                if(output_item != null)
                    output.a(10, output_item, PlayerStats.serializer(), true);
                
            }
        }
    }
    
    @Override
    public void a(com.b.a.p output, Object message) throws IOException {
        writeTo(output, (ItemList) message);
    }
    
    public boolean isInitialized(ItemList message) {
        return true;
    }
    
    @Override
    public boolean a(Object message) {
        return isInitialized((ItemList) message);
    }
    
    @Override
    public Object b() {
        return newInstance();
    }

    /**
     * Static access to the shared defaultInstance, the same object that c() returns.
     */
    public static com.b.a.v<ItemList> serializer() {
        return defaultInstance;
    }
    
    @Override
    public com.b.a.v<ItemList> c() {
        return defaultInstance;
    }
    
    
    // fields
    
    static final ItemList defaultInstance = new ItemList();
    
    private List<PlayerStats> items;
    
    /**
     * Returns the live list when present. Otherwise it returns an unstored empty list, so
     * additions to that list are lost.
     */
    public List<PlayerStats> getItems() { return items == null ? new ArrayList<PlayerStats>() : items; }
    public ItemList newInstance(){
        return new ItemList();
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

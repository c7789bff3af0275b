/*
 * Bundles a repeated list of ResourceUpdate2 entries (field 10) with optional start and end
 * indexes (fields 20 and 30), with the class acting as its own schema. mergeFrom appends one entry
 * for each field 10, stores the indexes read with input.i(), and stops at field number 0. writeTo
 * writes the non-null entries first, then each index that is set. hasItems separates a missing
 * list from an empty one, and Java serialization runs through GraphIOUtil's delimited form.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class MapTileBundle implements com.b.a.o<MapTileBundle>, com.b.a.v, Externalizable{

    
    @Override
    public String a() 
    {
        return MapTileBundle.class.getName();
    }

    /**
     * Shared instance returned by c(); the messages that data is read into are made by
     * newInstance().
     */
    static final MapTileBundle DEFAULT_INSTANCE = new MapTileBundle();
    
    private List<ResourceUpdate2> items;
    private Integer startIndex;
    private Integer endIndex;
    
    /**
     * Public no-arg constructor, which Externalizable needs in order to create the object before
     * readExternal fills it.
     */
    public MapTileBundle()
    {
        
    }
    
    // getters
    
    public boolean hasItems() {
    	return this.items != null;
    }
    
    public List<ResourceUpdate2> getItems()
    {
        // The empty list returned for a null field is new on each call and is not stored, so
        // adding to it does not change the message.
        return items == null ? new ArrayList<ResourceUpdate2>() : items;
    }
    
    public Integer getEndIndex()
    {
        // A null end index reads as 0; intValue() yields an int, which is boxed back to Integer.
        return endIndex == null ? 0 : endIndex.intValue();
    }
    
    
    // java serialization
    
    public void readExternal(ObjectInput in) throws IOException
    {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }
    
    // message methods
    
    public void mergeFrom(com.b.a.l input, MapTileBundle message) throws IOException
    {
        for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
            
                case 0:
                    return;
                case 10:
                    // The list is created only when the first field 10 arrives, and entries keep
                    // their arrival order.
                    if(message.items == null)
                        message.items = new ArrayList<ResourceUpdate2>();
                    message.items.add(input.a(null, ResourceUpdate2.getSerializer()));
                    break;
                case 20:
                    message.startIndex = input.i();
                    break;
                case 30:
                    message.endIndex = input.i();
                    break;
                default:
                    input.a(number, this);
                    break;
            }
        }
    }
    
    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        mergeFrom(input, (MapTileBundle) message);
    }
    
    public void writeTo(com.b.a.p output, MapTileBundle message) throws IOException
    {    
        if(message.items != null)
        {
             for(ResourceUpdate2 items : message.items)
             {
                 // Null entries are skipped, so [x, null, y] writes two field-10 entries and reads
                 // back as [x, y].
                 if(items != null)
                     output.a(10, items, ResourceUpdate2.getSerializer(), true);
             }
         }
    
        // The indexes are written after all list entries, and each one only when it is set.
        if(message.startIndex != null)
             output.c(20, message.startIndex, false);
    
        if(message.endIndex != null)
             output.c(30, message.endIndex, false);
    }
    
    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (MapTileBundle) message);
    }

    public boolean isInitialized(MapTileBundle message)
    {
        return true;
    }
    
    @Override
    public boolean a(Object message)
    {
        return isInitialized((MapTileBundle) message);
    }
    
    @Override
    public Object b()
    {
        return newInstance();
    }
    
    @Override
    public com.b.a.v<MapTileBundle> c()
    {
        return DEFAULT_INSTANCE;
    }
    
    // non-getters
    
    public MapTileBundle newInstance()
    {
        return new MapTileBundle();
    }
}

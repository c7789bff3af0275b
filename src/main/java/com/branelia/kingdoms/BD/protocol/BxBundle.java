/*
 * Holds an IntPair header and a repeated list of IntPairWithN entries under numbers 10 and 20, and
 * acts as its own reader and writer through the shared DEFAULT_INSTANCE returned by getSchema()
 * and c(). mergeFrom and writeTo do the work, and the a(...) overloads cast and delegate. Java
 * serialization goes through GraphIOUtil with this object as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class BxBundle implements com.b.a.o<BxBundle>, com.b.a.v, Externalizable{

    
    public static com.b.a.v<BxBundle> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    @Override
    public String a() 
    {
        return BxBundle.class.getName();
    }

    static final BxBundle DEFAULT_INSTANCE = new BxBundle();
    
    private IntPair header;
    private List<IntPairWithN> entries;
    
    public BxBundle()
    {
        
    }
    
    // getters
    
    public List<IntPairWithN> getEntries()
    {
        // When no entry was read, this returns a new empty list that is not stored, so adding to
        // it leaves the bundle unchanged.
        return entries == null ? new ArrayList<IntPairWithN>() : entries;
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
    
    public void mergeFrom(com.b.a.l input, BxBundle message) throws IOException
    {
        // Loops until input.a returns 0; fields absent from the input keep their earlier values.
        for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
            
                case 0:
                    return;
                case 10:
                    message.header = input.a(message.header, IntPair.serializer());
                    break;
                case 20:
                    // The list is made on the first 20. Each 20 appends one entry, read with null
                    // as the starting value, so three occurrences give three entries in input
                    // order.
                    if(message.entries == null)
                        message.entries = new ArrayList<IntPairWithN>();
                    message.entries.add(input.a(null, IntPairWithN.serializer()));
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
        mergeFrom(input, (BxBundle) message);
    }
    
    public void writeTo(com.b.a.p output, BxBundle message) throws IOException
    {    
        if(message.header != null)
             output.a(10, message.header, IntPair.serializer(), false);
    
        if(message.entries != null)
        {
             // Each non-null entry is written under 20 and nulls are dropped, so [e1, null, e2]
             // reads back as two entries.
             for(IntPairWithN entries : message.entries)
             {
                 if(entries != null)
                     output.a(20, entries, IntPairWithN.serializer(), true);
             }
         }
    }
    
    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (BxBundle) message);
    }

    public boolean isInitialized(BxBundle message)
    {
        return true;
    }
    
    @Override
    public boolean a(Object message)
    {
        return isInitialized((BxBundle) message);
    }
    
    @Override
    public Object b()
    {
        return newInstance();
    }
    
    @Override
    public com.b.a.v<BxBundle> c()
    {
        return DEFAULT_INSTANCE;
    }
    
    // non-getters
    
    public BxBundle newInstance()
    {
        return new BxBundle();
    }
}

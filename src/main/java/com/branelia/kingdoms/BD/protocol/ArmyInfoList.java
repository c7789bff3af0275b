/*
 * Holds a list of ArmyInfo2 entries and moves it to and from a stream of numbered fields. The
 * class serves as both the message and its own schema: the overrides a, b and c only cast and
 * forward to mergeFrom, writeTo, isInitialized and newInstance. Java serialization goes through
 * protostuff's GraphIOUtil, with this object as both message and schema. Reading appends one
 * ArmyInfo2 each time the number 10 arrives. Writing emits each non-null element under that same
 * number.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class ArmyInfoList implements com.b.a.o<ArmyInfoList>, com.b.a.v, Externalizable{

    
    @Override
    public String a() 
    {
        return ArmyInfoList.class.getName();
    }

    /**
     * c() hands out this one shared object instead of a new one on each call.
     */
    static final ArmyInfoList DEFAULT_INSTANCE = new ArmyInfoList();
    
    /**
     * Stays null until mergeFrom sees the first number 10. writeTo and getItems both treat null as
     * an empty list.
     */
    private List<ArmyInfo2> items;
    
    public ArmyInfoList()
    {
        
    }
    
    // getters
    
    public List<ArmyInfo2> getItems()
    {
        // For a null field this returns a new ArrayList that is not stored, so anything added to
        // it is lost. Once items exists, the live list itself is returned.
        return items == null ? new ArrayList<ArmyInfo2>() : items;
    }
    
    
    // java serialization
    
    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-delimited message from the stream into this object, passing this as the
        // schema, so the actual parsing runs through mergeFrom.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }
    
    // message methods
    
    public void mergeFrom(com.b.a.l input, ArmyInfoList message) throws IOException
    {
        // Calls input.a(this) for each next number and stops when it yields 0. Every 10 appends an
        // element built from null, so repeats add up in stream order. Any other number goes to
        // input.a(number, this).
        for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
            
                case 0:
                    return;
                case 10:
                    // The list is created only when an element arrives, so a message with no 10
                    // keeps items null.
                    if(message.items == null)
                        message.items = new ArrayList<ArmyInfo2>();
                    message.items.add(input.a(null, ArmyInfo2.serializer()));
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
        // Only casts and forwards; a message of another type throws ClassCastException.
        mergeFrom(input, (ArmyInfoList) message);
    }
    
    public void writeTo(com.b.a.p output, ArmyInfoList message) throws IOException
    {    
        // A null list writes nothing. Null elements are skipped, so they are dropped on a round
        // trip while the other elements keep their order.
        if(message.items != null)
        {
             for(ArmyInfo2 items : message.items)
             {
                 if(items != null)
                     output.a(10, items, ArmyInfo2.serializer(), true);
             }
         }
    }
    
    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (ArmyInfoList) message);
    }

    public boolean isInitialized(ArmyInfoList message)
    {
        // Returns true for any message, so no field is checked.
        return true;
    }
    
    @Override
    public boolean a(Object message)
    {
        return isInitialized((ArmyInfoList) message);
    }
    
    @Override
    public Object b()
    {
        return newInstance();
    }
    
    @Override
    public com.b.a.v<ArmyInfoList> c()
    {
        return DEFAULT_INSTANCE;
    }
    
    // non-getters
    
    public ArmyInfoList newInstance()
    {
        return new ArmyInfoList();
    }
}

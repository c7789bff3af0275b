/*
 * Wraps a single ScoreEntry2 under the number 10 and serves as its own schema: the overrides a, b
 * and c only cast and forward to mergeFrom, writeTo, isInitialized and newInstance. Java
 * serialization uses protostuff's GraphIOUtil with this object as both message and schema. The
 * field number in mergeFrom must match the one in writeTo for a round trip to keep the entry.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ScoreEntryContainer implements com.b.a.o<ScoreEntryContainer>, com.b.a.v, Externalizable{

    
    @Override
    public String a() 
    {
        return ScoreEntryContainer.class.getName();
    }

    static final ScoreEntryContainer DEFAULT_INSTANCE = new ScoreEntryContainer();
    
    /**
     * Null until mergeFrom sees a 10, and left out of writeTo while null.
     */
    private ScoreEntry2 data;
    
    public ScoreEntryContainer()
    {
        
    }
    
    // getters
    
    public ScoreEntry2 getData()
    {
        // A missing entry gives a new ScoreEntry2 that is not saved, so changes to it do not
        // stick.
        return data == null ? new ScoreEntry2() : data;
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
    
    public void mergeFrom(com.b.a.l input, ScoreEntryContainer message) throws IOException
    {
        // Continues until input.a(this) returns 0, handing unknown numbers to input.a(number,
        // this).
        for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
            
                case 0:
                    return;
                case 10:
                    // The current data and ScoreEntry2's schema go in, and the returned value
                    // replaces the field, so a later 10 takes over.
                    message.data = input.a(message.data, ScoreEntry2.getSchema());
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
        mergeFrom(input, (ScoreEntryContainer) message);
    }
    
    public void writeTo(com.b.a.p output, ScoreEntryContainer message) throws IOException
    {    
        // A null entry produces no output.
        if(message.data != null)
             output.a(10, message.data, ScoreEntry2.getSchema(), false);
    }
    
    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (ScoreEntryContainer) message);
    }

    public boolean isInitialized(ScoreEntryContainer message)
    {
        // Always true; nothing is checked.
        return true;
    }
    
    @Override
    public boolean a(Object message)
    {
        return isInitialized((ScoreEntryContainer) message);
    }
    
    @Override
    public Object b()
    {
        return newInstance();
    }
    
    @Override
    public com.b.a.v<ScoreEntryContainer> c()
    {
        // Returns the shared static instance on every call.
        return DEFAULT_INSTANCE;
    }
    
    // non-getters
    
    public ScoreEntryContainer newInstance()
    {
        return new ScoreEntryContainer();
    }
}

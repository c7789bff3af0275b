/*
 * Wraps a single CityDetail2 under the number 10, acting as its own schema so that the overrides
 * a, b and c forward to mergeFrom, writeTo, isInitialized and newInstance. Java serialization runs
 * through protostuff's GraphIOUtil with this object as both message and schema. mergeFrom and
 * writeTo must agree on the number 10 for the wrapped value to survive a round trip.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CityDetailContainer implements com.b.a.o<CityDetailContainer>, com.b.a.v, Externalizable{

    
    @Override
    public String a() 
    {
        return CityDetailContainer.class.getName();
    }

    static final CityDetailContainer DEFAULT_INSTANCE = new CityDetailContainer();
    
    /**
     * Null until a 10 is read; writeTo omits the field while it is null.
     */
    private CityDetail2 data;
    
    public CityDetailContainer()
    {
        
    }
    
    // getters
    
    public CityDetail2 getData()
    {
        // A missing value yields a new CityDetail2 that is not stored, so changes made to it do
        // not reach this container.
        return data == null ? new CityDetail2() : data;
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
    
    public void mergeFrom(com.b.a.l input, CityDetailContainer message) throws IOException
    {
        // Loops until input.a(this) yields 0. Other numbers go to input.a(number, this).
        for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
            
                case 0:
                    return;
                case 10:
                    // The current data is passed in together with CityDetail2's schema, and the
                    // result replaces the field, so a repeated 10 overwrites whatever was held
                    // before.
                    message.data = input.a(message.data, CityDetail2.getSchema());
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
        mergeFrom(input, (CityDetailContainer) message);
    }
    
    public void writeTo(com.b.a.p output, CityDetailContainer message) throws IOException
    {    
        // Nothing is written for a null value, which reads back as null data.
        if(message.data != null)
             output.a(10, message.data, CityDetail2.getSchema(), false);
    }
    
    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (CityDetailContainer) message);
    }

    public boolean isInitialized(CityDetailContainer message)
    {
        // No field is required: true is returned whatever the message holds.
        return true;
    }
    
    @Override
    public boolean a(Object message)
    {
        return isInitialized((CityDetailContainer) message);
    }
    
    @Override
    public Object b()
    {
        return newInstance();
    }
    
    @Override
    public com.b.a.v<CityDetailContainer> c()
    {
        // The same shared instance is returned every time.
        return DEFAULT_INSTANCE;
    }
    
    // non-getters
    
    public CityDetailContainer newInstance()
    {
        return new CityDetailContainer();
    }
}

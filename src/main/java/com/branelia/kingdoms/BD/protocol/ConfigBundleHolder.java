/*
 * Carries one ConfigBundle under the number 10 and acts as its own schema: the overrides a, b and
 * c just cast and call mergeFrom, writeTo, isInitialized and newInstance. Java serialization goes
 * through protostuff's GraphIOUtil with this object as message and schema. Reading and writing
 * both use number 10, so changing one side alone breaks the round trip.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ConfigBundleHolder implements com.b.a.o<ConfigBundleHolder>, com.b.a.v, Externalizable{

    
    @Override
    public String a() 
    {
        return ConfigBundleHolder.class.getName();
    }

    static final ConfigBundleHolder DEFAULT_INSTANCE = new ConfigBundleHolder();
    
    /**
     * Null until a 10 is merged in; a null value is not written.
     */
    private ConfigBundle data;
    
    public ConfigBundleHolder()
    {
        
    }
    
    // getters
    
    public ConfigBundle getData()
    {
        // A null field gives a new, unstored ConfigBundle, so modifying the result leaves this
        // holder unchanged.
        return data == null ? new ConfigBundle() : data;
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
    
    public void mergeFrom(com.b.a.l input, ConfigBundleHolder message) throws IOException
    {
        // Runs until input.a(this) yields 0; unrecognised numbers are passed to input.a(number,
        // this).
        for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
            
                case 0:
                    return;
                case 10:
                    // The result of input.a, given the current data, becomes the new value, so the
                    // last 10 in the stream decides what is held.
                    message.data = input.a(message.data, ConfigBundle.getSchema());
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
        mergeFrom(input, (ConfigBundleHolder) message);
    }
    
    public void writeTo(com.b.a.p output, ConfigBundleHolder message) throws IOException
    {    
        // Skipped when null, which reads back as no data.
        if(message.data != null)
             output.a(10, message.data, ConfigBundle.getSchema(), false);
    }
    
    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (ConfigBundleHolder) message);
    }

    public boolean isInitialized(ConfigBundleHolder message)
    {
        // Returns true for every message.
        return true;
    }
    
    @Override
    public boolean a(Object message)
    {
        return isInitialized((ConfigBundleHolder) message);
    }
    
    @Override
    public Object b()
    {
        return newInstance();
    }
    
    @Override
    public com.b.a.v<ConfigBundleHolder> c()
    {
        // Hands back the shared static instance.
        return DEFAULT_INSTANCE;
    }
    
    // non-getters
    
    public ConfigBundleHolder newInstance()
    {
        return new ConfigBundleHolder();
    }
}

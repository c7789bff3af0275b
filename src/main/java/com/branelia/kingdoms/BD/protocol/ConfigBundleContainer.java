/*
 * Wraps one ConfigBundle under the number 10. The class is its own schema, so its overrides a, b
 * and c only cast and forward to mergeFrom, writeTo, isInitialized and newInstance. Java
 * serialization delegates to protostuff's GraphIOUtil with this object serving as message and
 * schema. mergeFrom and writeTo must stay in step on that single number.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ConfigBundleContainer implements com.b.a.o<ConfigBundleContainer>, com.b.a.v, Externalizable{

    
    @Override
    public String a() 
    {
        return ConfigBundleContainer.class.getName();
    }

    static final ConfigBundleContainer DEFAULT_INSTANCE = new ConfigBundleContainer();
    
    /**
     * Remains null until mergeFrom reads a 10, and writeTo skips it while null.
     */
    private ConfigBundle data;
    
    public ConfigBundleContainer()
    {
        
    }
    
    // getters
    
    public ConfigBundle getData()
    {
        // When no bundle was read, a new ConfigBundle is returned that is not kept, so edits to it
        // are lost.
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
    
    public void mergeFrom(com.b.a.l input, ConfigBundleContainer message) throws IOException
    {
        // Repeats input.a(this) until it returns 0. Numbers other than 10 are handed to
        // input.a(number, this).
        for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
            
                case 0:
                    return;
                case 10:
                    // The existing data and ConfigBundle's schema go into input.a, and its result
                    // is stored, so a later 10 replaces the field.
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
        mergeFrom(input, (ConfigBundleContainer) message);
    }
    
    public void writeTo(com.b.a.p output, ConfigBundleContainer message) throws IOException
    {    
        // A null bundle writes no field at all.
        if(message.data != null)
             output.a(10, message.data, ConfigBundle.getSchema(), false);
    }
    
    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (ConfigBundleContainer) message);
    }

    public boolean isInitialized(ConfigBundleContainer message)
    {
        // Every message passes, since no field is checked.
        return true;
    }
    
    @Override
    public boolean a(Object message)
    {
        return isInitialized((ConfigBundleContainer) message);
    }
    
    @Override
    public Object b()
    {
        return newInstance();
    }
    
    @Override
    public com.b.a.v<ConfigBundleContainer> c()
    {
        // Always the one shared DEFAULT_INSTANCE, not a fresh object.
        return DEFAULT_INSTANCE;
    }
    
    // non-getters
    
    public ConfigBundleContainer newInstance()
    {
        return new ConfigBundleContainer();
    }
}

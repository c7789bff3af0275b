/*
 * Carries one optional String name and acts as its own protostuff schema. The name travels under
 * field 20, not 10; mergeFrom and writeTo must keep that number in step.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class NameMessage implements com.b.a.o<NameMessage>, com.b.a.v, Externalizable
{
    static final NameMessage DEFAULT_INSTANCE = new NameMessage();

    /**
     * Null means the name was not sent.
     */
    private String name;

    public NameMessage()
    {

    }

    // getters
    public String getName()
    {
        // Returns name, or "" when it is unset, so callers never get null.
        return name == null ? "" : name;
    }

    @Override
    public String a()
    {
        return NameMessage.class.getName();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // serialization

    public void mergeFrom(com.b.a.l input, NameMessage message) throws IOException
    {

        for(;;)
        {
            int field_number = input.a(this);
            switch(field_number)
            {
                case 0:
                    return;
                case 20:
                {
                    // A later field 20 replaces an earlier one.
                    message.name = input.k();
                    break;
                }
                default:
                    // Every other number, field 10 included, goes to input.a, and name is left
                    // unchanged.
                    input.a(field_number, this);
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        mergeFrom(input, (NameMessage) message);
    }

    public void writeTo(com.b.a.p output, NameMessage message) throws IOException
    {

        // Only null is checked, so an empty string "" is still written under field 20.
        if(message.name != null)
        {
            output.a(20, message.name, false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (NameMessage) message);
    }

    public boolean isInitialized(NameMessage message)
    {
        // No field is required, so a message without a name is accepted.
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((NameMessage) message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public com.b.a.v<NameMessage> c()
    {
        return DEFAULT_INSTANCE;
    }

    public NameMessage newInstance()
    {
        return new NameMessage();
    }
}

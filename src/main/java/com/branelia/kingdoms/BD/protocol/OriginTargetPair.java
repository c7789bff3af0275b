/*
 * Pairs an optional ConfigBundle origin (field 10) with an optional NoticeInfo target (field 20),
 * and acts as its own protostuff schema. Each nested message is read and written with the same
 * schema object: ConfigBundle.getSchema() for origin and NoticeInfo.serializer() for target. Null
 * sides are skipped on write and stay null unless their field is read. The Externalizable methods
 * route through this same path.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class OriginTargetPair implements com.b.a.o<OriginTargetPair>, com.b.a.v, Externalizable
{
    /**
     * Returned by c(). One shared instance works as the schema, because the schema methods only
     * touch their message argument.
     */
    static final OriginTargetPair DEFAULT_INSTANCE = new OriginTargetPair();

    private ConfigBundle origin;
    private NoticeInfo target;

    public OriginTargetPair()
    {

    }

    // getters
    public ConfigBundle getOrigin()
    {
        // When unset, each call returns a new ConfigBundle that is not stored, so edits to it are
        // lost.
        return origin == null ? new ConfigBundle() : origin;
    }

    public NoticeInfo getTarget()
    {
        // When unset, each call returns a new NoticeInfo that is not stored.
        return target == null ? new NoticeInfo() : target;
    }

    @Override
    public String a()
    {
        return OriginTargetPair.class.getName();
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

    public void mergeFrom(com.b.a.l input, OriginTargetPair message) throws IOException
    {
        for(;;)
        {
            int field_number = input.a(this);
            switch(field_number)
            {
                case 0:
                    return;
                case 10:
                {
                    // The current origin is passed in, and the returned object replaces the field.
                    message.origin = input.a(message.origin, ConfigBundle.getSchema());
                    break;
                }
                case 20:
                {
                    // The target uses NoticeInfo.serializer(). writeTo must pass the same object
                    // for field 20.
                    message.target = input.a(message.target, NoticeInfo.serializer());
                    break;
                }
                default:
                    // Field numbers other than 0, 10 and 20 go to input.a, and neither side is
                    // changed.
                    input.a(field_number, this);
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        mergeFrom(input, (OriginTargetPair) message);
    }

    public void writeTo(com.b.a.p output, OriginTargetPair message) throws IOException
    {
        // Origin is written before target, in field-number order.
        if(message.origin != null)
        {
            output.a(10, message.origin, ConfigBundle.getSchema(), false);
        }

        if(message.target != null)
        {
            output.a(20, message.target, NoticeInfo.serializer(), false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (OriginTargetPair) message);
    }

    public boolean isInitialized(OriginTargetPair message)
    {
        // Neither side is required, so an empty pair is accepted.
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((OriginTargetPair) message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public com.b.a.v<OriginTargetPair> c()
    {
        return DEFAULT_INSTANCE;
    }

    public OriginTargetPair newInstance()
    {
        return new OriginTargetPair();
    }
}

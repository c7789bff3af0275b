/*
 * Holds two optional nested messages and acts as its own protostuff schema, so Externalizable
 * serialization uses the same mergeFrom and writeTo as protostuff. Each side is written only when
 * non-null and is set on read only if its field appears, so a null side round-trips as null. Each
 * side is read and written with the same schema object.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Message pairing an optional ConfigBundle (left, field 10) with an optional MachineListMessage (right,
 * field 20).
 */
public final class LeftRightPair implements com.b.a.o<LeftRightPair>, com.b.a.v, Externalizable
{
    /**
     * Returned by c(). One shared instance serves as the schema, because mergeFrom and writeTo
     * touch only their message argument.
     */
    static final LeftRightPair DEFAULT_INSTANCE = new LeftRightPair();

    private ConfigBundle left;
    private MachineListMessage right;

    public LeftRightPair()
    {

    }

    // getters
    public ConfigBundle getLeft()
    {
        // An unset left gives a new ConfigBundle on each call. There is no hasLeft, so the getters
        // cannot tell an absent left from an empty one.
        return left == null ? new ConfigBundle() : left;
    }

    public MachineListMessage getRight()
    {
        // An unset right likewise gives a new, unstored MachineListMessage.
        return right == null ? new MachineListMessage() : right;
    }

    @Override
    public String a()
    {
        return LeftRightPair.class.getName();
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

    public void mergeFrom(com.b.a.l input, LeftRightPair message) throws IOException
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
                    // The current left is passed in, and the returned object replaces the field.
                    message.left = input.a(message.left, ConfigBundle.getSchema());
                    break;
                }
                case 20:
                {
                    message.right = input.a(message.right, MachineListMessage.getSchema());
                    break;
                }
                default:
                    // Field numbers other than 10 and 20 go to input.a, and neither side is
                    // changed.
                    input.a(field_number, this);
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        mergeFrom(input, (LeftRightPair) message);
    }

    public void writeTo(com.b.a.p output, LeftRightPair message) throws IOException
    {
        // Left is written before right, in field-number order.
        if(message.left != null)
        {
            output.a(10, message.left, ConfigBundle.getSchema(), false);
        }

        if(message.right != null)
        {
            output.a(20, message.right, MachineListMessage.getSchema(), false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (LeftRightPair) message);
    }

    public boolean isInitialized(LeftRightPair message)
    {
        // Neither side is required, so an empty pair is accepted.
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((LeftRightPair) message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public com.b.a.v<LeftRightPair> c()
    {
        return DEFAULT_INSTANCE;
    }

    public LeftRightPair newInstance()
    {
        return new LeftRightPair();
    }
}

/*
 * Wraps one optional MachineListMessage and acts as its own protostuff schema. Java serialization
 * through readExternal and writeExternal therefore uses the same mergeFrom and writeTo as
 * protostuff. An absent header is a null field: writeTo skips it, and mergeFrom leaves it null
 * unless field 10 appears.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Message wrapping one optional MachineListMessage header under field 10.
 */
public final class HeaderMessage implements com.b.a.o<HeaderMessage>, com.b.a.v, Externalizable
{
    /**
     * Returned by c(). The schema methods only touch the message argument, so this shared instance
     * can stand as the schema for any HeaderMessage.
     */
    static final HeaderMessage DEFAULT_INSTANCE = new HeaderMessage();

    private MachineListMessage header;

    public HeaderMessage()
    {

    }

    // getters
    public MachineListMessage getHeader()
    {
        // With no header set, this returns a new empty MachineListMessage each time. There is no hasHeader
        // to detect absence.
        return header == null ? new MachineListMessage() : header;
    }

    @Override
    public String a()
    {
        return HeaderMessage.class.getName();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-delimited protostuff message from the stream, using this object as both
        // target and schema.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // serialization

    public void mergeFrom(com.b.a.l input, HeaderMessage message) throws IOException
    {
        for(;;)
        {
            // A returned field number of 0 ends the loop and the method.
            int field_number = input.a(this);
            switch(field_number)
            {
                case 0:
                    return;
                case 10:
                {
                    // The existing header is passed in and the returned object is stored back in
                    // header.
                    message.header = input.a(message.header, MachineListMessage.getSchema());
                    break;
                }
                default:
                    // Unknown field numbers are passed to input.a, and header stays as it was.
                    input.a(field_number, this);
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        mergeFrom(input, (HeaderMessage) message);
    }

    public void writeTo(com.b.a.p output, HeaderMessage message) throws IOException
    {
        if(message.header != null)
        {
            // Field 10 and MachineListMessage.getSchema() must match what mergeFrom reads.
            output.a(10, message.header, MachineListMessage.getSchema(), false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (HeaderMessage) message);
    }

    public boolean isInitialized(HeaderMessage message)
    {
        // No field is required, so a message with no header is accepted.
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((HeaderMessage) message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public com.b.a.v<HeaderMessage> c()
    {
        return DEFAULT_INSTANCE;
    }

    public HeaderMessage newInstance()
    {
        return new HeaderMessage();
    }
}

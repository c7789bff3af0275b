/*
 * Models a message with up to three nested parts and acts as its own protostuff schema.
 * GraphIOUtil receives this object as both message and schema, so the Externalizable methods route
 * through mergeFrom and writeTo. Each part is null until its field is read. writeTo writes a part
 * only when it is non-null, using the same schema or serializer object that mergeFrom reads it
 * with. hasHeader and hasFooter expose presence through the null check; the body can only be
 * fetched through getBody, which hides absence behind a new empty ConfigBundle.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Message with three optional nested parts: an MachineListMessage header (field 10), a ConfigBundle body
 * (field 20) and a PlayerStateMessage footer (field 30).
 */
public final class HeaderBodyFooter implements com.b.a.o<HeaderBodyFooter>, com.b.a.v, Externalizable
{
    /**
     * Returned by c(). mergeFrom and writeTo act only on their message argument, so one shared
     * instance serves every message.
     */
    static final HeaderBodyFooter DEFAULT_INSTANCE = new HeaderBodyFooter();

    private MachineListMessage header;
    private ConfigBundle body;
    private PlayerStateMessage footer;

    public HeaderBodyFooter()
    {

    }

    // getters
    public boolean hasHeader()
    {
        return header != null;
    }

    public MachineListMessage getHeader()
    {
        // While header is unset, each call returns a new MachineListMessage, and edits to it are not kept
        // in this message.
        return header == null ? new MachineListMessage() : header;
    }

    public ConfigBundle getBody()
    {
        // As with getHeader, an unset body yields a new ConfigBundle on each call, and that object
        // is not stored.
        return body == null ? new ConfigBundle() : body;
    }

    public boolean hasFooter()
    {
        return footer != null;
    }

    public PlayerStateMessage getFooter()
    {
        // An unset footer yields a new PlayerStateMessage that is not stored. Use hasFooter to
        // tell an absent footer from an empty one.
        return footer == null ? new PlayerStateMessage() : footer;
    }

    @Override
    public String a()
    {
        return HeaderBodyFooter.class.getName();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-delimited protostuff message from the stream into this object, using this
        // object as its schema.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // serialization

    public void mergeFrom(com.b.a.l input, HeaderBodyFooter message) throws IOException
    {
        for(;;)
        {
            // A field number of 0 ends the message. Fields may arrive in any order.
            int field_number = input.a(this);
            switch(field_number)
            {
                case 0:
                    return;
                case 10:
                {
                    // The current header is passed in and the returned object is stored back.
                    // Lists elsewhere in this package pass null here instead.
                    message.header = input.a(message.header, MachineListMessage.getSchema());
                    break;
                }
                case 20:
                {
                    message.body = input.a(message.body, ConfigBundle.getSchema());
                    break;
                }
                case 30:
                {
                    // The footer uses PlayerStateMessage.getSerializer(), not a getSchema().
                    // writeTo must pass the same object for field 30, or the two sides will not
                    // match.
                    message.footer = input.a(message.footer, PlayerStateMessage.getSerializer());
                    break;
                }
                default:
                    // Field numbers other than 10, 20 and 30 go to input.a, and no part is
                    // changed.
                    input.a(field_number, this);
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        mergeFrom(input, (HeaderBodyFooter) message);
    }

    public void writeTo(com.b.a.p output, HeaderBodyFooter message) throws IOException
    {
        // An empty message writes no fields and reads back with all three parts still null.
        if(message.header != null)
        {
            output.a(10, message.header, MachineListMessage.getSchema(), false);
        }

        if(message.body != null)
        {
            output.a(20, message.body, ConfigBundle.getSchema(), false);
        }

        if(message.footer != null)
        {
            output.a(30, message.footer, PlayerStateMessage.getSerializer(), false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (HeaderBodyFooter) message);
    }

    public boolean isInitialized(HeaderBodyFooter message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((HeaderBodyFooter) message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public com.b.a.v<HeaderBodyFooter> c()
    {
        return DEFAULT_INSTANCE;
    }

    public HeaderBodyFooter newInstance()
    {
        return new HeaderBodyFooter();
    }
}

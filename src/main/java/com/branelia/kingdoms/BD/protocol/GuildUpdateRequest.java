/*
 * Builds an update request with an id, a name and a flag, written under field numbers 10, 20 and
 * 30 only when set. setId and setFlag store values and return this for chaining. name has neither
 * a setter nor a getter, so only mergeFrom assigns it and only writeFields reads it. The shared
 * static instance serves as the schema, and Java serialization goes through protostuff's
 * GraphIOUtil via the Externalizable pair.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class GuildUpdateRequest implements com.b.a.o<GuildUpdateRequest>, com.b.a.v, Externalizable
{
    /**
     * shared schema instance
     */
    static final GuildUpdateRequest instance = new GuildUpdateRequest();

    public static com.b.a.v<GuildUpdateRequest> getSerializer()
    {
        return instance;
    }

    
    private Integer id;
    
    private String name;
    
    private Integer flag;
    

    /**
     * read fields from input
     */
    public void mergeFrom(final com.b.a.l input, final GuildUpdateRequest message) throws java.io.IOException
    {
        // The loop ends when input.a(this) returns 0. Tags 10, 20 and 30 fill the fields, and
        // every other tag goes to the default branch.
        for (int tag = input.a(this); tag != 0; tag = input.a(this))
        {
            switch (tag)
            {
                // id
                case 10:
                {
                    message.id = input.i();
                    break;
                }
                // name
                case 20:
                {
                    // name is read with k() and written with a(20, String, false), while id and
                    // flag use i() and c().
                    message.name = input.k();
                    break;
                }
                // flag
                case 30:
                {
                    message.flag = input.i();
                    break;
                }
                default :
                {
                    // not a member, maybe unknown field
                	input.a(tag, this);
                    break;
                }
            }
            // switch
        }
    }

    /*
     * untyped read entry point
     */
    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        mergeFrom(input, (GuildUpdateRequest) message);
    }

    /*
     * fully qualified class name
     */
    @Override
    public java.lang.String a()
    {
        return GuildUpdateRequest.class.getName();
    }

    /*
     * write fields to output
     */
    public void writeFields(final com.b.a.p output, final GuildUpdateRequest message) throws java.io.IOException
    {
        // check and write optional field
        if (message.id != null)
        {
            output.c(10, message.id, false);
        }
        if (message.name != null)
        {
            // Only a decode through mergeFrom can make name non-null, so an object built with
            // setId and setFlag never writes tag 20.
            output.a(20, message.name, false);
        }
        if (message.flag != null)
        {
            output.c(30, message.flag, false);
        }
    }

    /*
     * untyped write entry point
     */
    @Override
    public void a(com.b.a.p output, Object message) throws java.io.IOException
    {
        writeFields(output, (GuildUpdateRequest) message);
    }

    /*
     * check serializable message
     */
    public boolean isComplete(final GuildUpdateRequest message)
    {
        return true;
    }

    /*
     * untyped completeness check
     */
    @Override
    public boolean a(Object message)
    {
        return isComplete((GuildUpdateRequest) message);
    }

    /**
     * Passing null omits id from the next write, and no range check is applied to other values.
     */
    public GuildUpdateRequest setId(final Integer id)
    {
        this.id = id;
        return this;
    }

    public GuildUpdateRequest setFlag(final Integer flag)
    {
        this.flag = flag;
        return this;
    }

    /*
     * creates a new empty message
     */
    @Override
    public Object b()
    {
        return newInstance();
    }

    /*
     * schema for this message type
     */
    @Override
    public com.b.a.v<GuildUpdateRequest> c()
    {
        return instance;
    }
    

    public GuildUpdateRequest newInstance()
    {
        return new GuildUpdateRequest();
    }

    /**
     * Java serialization first builds the object through the implicit no-argument constructor,
     * then calls this method to fill it from the stream.
     */
    @Override
    public void readExternal(final ObjectInput in) throws IOException
    {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(final ObjectOutput out) throws IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}

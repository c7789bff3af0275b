/*
 * Builds a paging request with a page number and a page size, written under field numbers 10 and
 * 20. setId fills page and setState fills size, and each returns this so calls chain. For example,
 * new GuildPageRequest().setId(2).setState(20) writes both fields, while leaving one unset omits
 * it. getId and getState read the same two fields back, substituting 0 when unset. The shared
 * static instance serves as the schema, and Java serialization goes through protostuff's
 * GraphIOUtil via the Externalizable pair.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class GuildPageRequest implements com.b.a.o<GuildPageRequest>, com.b.a.v, Externalizable
{
    /**
     * shared schema instance
     */
    static final GuildPageRequest instance = new GuildPageRequest();

    public static com.b.a.v<GuildPageRequest> getSerializer()
    {
        return instance;
    }

    
    private Integer page;
    
    private Integer size;
    

    /**
     * read fields from input
     */
    public void mergeFrom(final com.b.a.l input, final GuildPageRequest message) throws java.io.IOException
    {
        // Each tag here must match the number writeFields uses for that field; otherwise the value
        // falls through to the default branch and stays unset.
        for (int tag = input.a(this); tag != 0; tag = input.a(this))
        {
            switch (tag)
            {
                // page
                case 10:
                {
                    message.page = input.i();
                    break;
                }
                // size
                case 20:
                {
                    message.size = input.i();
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
        mergeFrom(input, (GuildPageRequest) message);
    }

    /*
     * fully qualified class name
     */
    @Override
    public java.lang.String a()
    {
        return GuildPageRequest.class.getName();
    }

    /*
     * write fields to output
     */
    public void writeFields(final com.b.a.p output, final GuildPageRequest message) throws java.io.IOException
    {
        // check and write optional field
        if (message.page != null)
        {
            // Only fields that are set are written. After setId(null), page is left out of the
            // output entirely.
            output.c(10, message.page, false);
        }
        if (message.size != null)
        {
            // size follows the same rule: setState(null) leaves it out, and the receiver's
            // getState then sees 0.
            output.c(20, message.size, false);
        }
    }

    /*
     * untyped write entry point
     */
    @Override
    public void a(com.b.a.p output, Object message) throws java.io.IOException
    {
        writeFields(output, (GuildPageRequest) message);
    }

    /*
     * check serializable message
     */
    public boolean isComplete(final GuildPageRequest message)
    {
        return true;
    }

    /*
     * untyped completeness check
     */
    @Override
    public boolean a(Object message)
    {
        return isComplete((GuildPageRequest) message);
    }

    /**
     * Setting null clears the field so it is not written. Any other value, including 0 or a
     * negative one, is stored as given.
     */
    public GuildPageRequest setId(final Integer page)
    {
        this.page = page;
        return this;
    }

    public GuildPageRequest setState(final Integer size)
    {
        this.size = size;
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
    public com.b.a.v<GuildPageRequest> c()
    {
        return instance;
    }
    
    public Integer getId()
    {
        return page == null ? 0 : page;
    }
    
    public Integer getState()
    {
        // An unset size reads as 0, the same as an explicit setState(0).
        return size == null ? 0 : size;
    }
    

    public GuildPageRequest newInstance()
    {
        return new GuildPageRequest();
    }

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

/*
 * Holds the criteria for a guild search: a type code, a keyword, a level range and a page size,
 * written under field numbers 10 to 50 only when set. Each setter stores a value and returns this,
 * so a filter is built in one chain before writeFields emits it. mergeFrom fills the same fields
 * when decoding. Getters give 0 or an empty string for unset fields. The shared static instance
 * serves as the schema, and Java serialization goes through protostuff's GraphIOUtil via the
 * Externalizable pair.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class GuildSearchFilter implements com.b.a.o<GuildSearchFilter>, com.b.a.v, Externalizable
{
    /**
     * shared schema instance
     */
    static final GuildSearchFilter instance = new GuildSearchFilter();

    public static com.b.a.v<GuildSearchFilter> getSerializer()
    {
        return instance;
    }

    
    private Integer type;
    
    private String keyword;
    
    private Integer minLevel;
    
    private Integer maxLevel;
    
    private Integer pageSize;
    

    /**
     * read fields from input
     */
    public void mergeFrom(final com.b.a.l input, final GuildSearchFilter message) throws java.io.IOException
    {
        for (int tag = input.a(this); tag != 0; tag = input.a(this))
        {
            switch (tag)
            {
                // type
                case 10:
                {
                    message.type = input.i();
                    break;
                }
                // keyword
                case 20:
                {
                    // keyword is the only text field. It is read with k() and written with a(20,
                    // String, false), and these two calls must stay matched.
                    message.keyword = input.k();
                    break;
                }
                // minLevel
                case 30:
                {
                    message.minLevel = input.i();
                    break;
                }
                // maxLevel
                case 40:
                {
                    message.maxLevel = input.i();
                    break;
                }
                // pageSize
                case 50:
                {
                    message.pageSize = input.i();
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
        mergeFrom(input, (GuildSearchFilter) message);
    }

    /*
     * fully qualified class name
     */
    @Override
    public java.lang.String a()
    {
        return GuildSearchFilter.class.getName();
    }

    /*
     * write fields to output
     */
    public void writeFields(final com.b.a.p output, final GuildSearchFilter message) throws java.io.IOException
    {
        // check and write optional field
        if (message.type != null)
        {
            // type is a plain Integer, and nothing in this class limits it to the codes of
            // GuildRequestType.
            output.c(10, message.type, false);
        }
        if (message.keyword != null)
        {
            output.a(20, message.keyword, false);
        }
        if (message.minLevel != null)
        {
            // minLevel and maxLevel are written independently and never compared, so a range with
            // the minimum above the maximum goes out as given.
            output.c(30, message.minLevel, false);
        }
        if (message.maxLevel != null)
        {
            output.c(40, message.maxLevel, false);
        }
        if (message.pageSize != null)
        {
            output.c(50, message.pageSize, false);
        }
    }

    /*
     * untyped write entry point
     */
    @Override
    public void a(com.b.a.p output, Object message) throws java.io.IOException
    {
        writeFields(output, (GuildSearchFilter) message);
    }

    /*
     * check serializable message
     */
    public boolean isComplete(final GuildSearchFilter message)
    {
        return true;
    }

    /*
     * untyped completeness check
     */
    @Override
    public boolean a(Object message)
    {
        return isComplete((GuildSearchFilter) message);
    }

    /**
     * Passing null removes the field from the next write. The setters may be called in any order.
     */
    public GuildSearchFilter setType(final Integer type)
    {
        this.type = type;
        return this;
    }

    public GuildSearchFilter setKeyword(final String keyword)
    {
        this.keyword = keyword;
        return this;
    }

    public GuildSearchFilter setMinLevel(final Integer minLevel)
    {
        this.minLevel = minLevel;
        return this;
    }

    public GuildSearchFilter setMaxLevel(final Integer maxLevel)
    {
        this.maxLevel = maxLevel;
        return this;
    }

    public GuildSearchFilter setPageSize(final Integer pageSize)
    {
        this.pageSize = pageSize;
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
    public com.b.a.v<GuildSearchFilter> c()
    {
        return instance;
    }
    
    public Integer getType()
    {
        return type == null ? 0 : type;
    }
    
    public String getKeyword()
    {
        // An unset keyword and an explicitly empty one both read as an empty string here, though
        // only the explicit one is written.
        return keyword == null ? "" : keyword;
    }
    
    public Integer getMinLevel()
    {
        return minLevel == null ? 0 : minLevel;
    }
    
    public Integer getMaxLevel()
    {
        return maxLevel == null ? 0 : maxLevel;
    }
    
    public Integer getPageSize()
    {
        // An unset pageSize reads as 0, so a 0 from this getter does not show that a size was
        // sent.
        return pageSize == null ? 0 : pageSize;
    }
    

    public GuildSearchFilter newInstance()
    {
        return new GuildSearchFilter();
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

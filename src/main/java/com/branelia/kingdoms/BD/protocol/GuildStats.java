/*
 * Carries a guild's level and points under field numbers 10 and 20, writing each only when set and
 * reading each back in mergeFrom. The getters return 0 or 0L for unset fields. Unlike the other
 * numeric fields in these classes, level pairs g() with b(...), and points pairs f() with a(...).
 * The shared static instance serves as the schema, and Java serialization goes through
 * protostuff's GraphIOUtil via the Externalizable pair.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class GuildStats implements com.b.a.o<GuildStats>, com.b.a.v, Externalizable
{
    /**
     * shared schema instance
     */
    static final GuildStats instance = new GuildStats();

    public static com.b.a.v<GuildStats> getSerializer()
    {
        return instance;
    }

    
    private Integer level;
    
    private Long points;
    

    /**
     * read fields from input
     */
    public void mergeFrom(final com.b.a.l input, final GuildStats message) throws java.io.IOException
    {
        for (int tag = input.a(this); tag != 0; tag = input.a(this))
        {
            switch (tag)
            {
                // level
                case 10:
                {
                    // level is read with g() and written with b(10, int, false). Changing either
                    // side alone would make reader and writer disagree on this field.
                    message.level = input.g();
                    break;
                }
                // points
                case 20:
                {
                    // Likewise, points pairs f() with a(20, long, false), so keep the two in step
                    // when editing.
                    message.points = input.f();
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
        mergeFrom(input, (GuildStats) message);
    }

    /*
     * fully qualified class name
     */
    @Override
    public java.lang.String a()
    {
        return GuildStats.class.getName();
    }

    /*
     * write fields to output
     */
    public void writeFields(final com.b.a.p output, final GuildStats message) throws java.io.IOException
    {
        // check and write optional field
        if (message.level != null)
        {
            output.b(10, message.level.intValue(), false);
        }
        if (message.points != null)
        {
            output.a(20, message.points.longValue(), false);
        }
    }

    /*
     * untyped write entry point
     */
    @Override
    public void a(com.b.a.p output, Object message) throws java.io.IOException
    {
        writeFields(output, (GuildStats) message);
    }

    /*
     * check serializable message
     */
    public boolean isComplete(final GuildStats message)
    {
        return true;
    }

    /*
     * untyped completeness check
     */
    @Override
    public boolean a(Object message)
    {
        return isComplete((GuildStats) message);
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
    public com.b.a.v<GuildStats> c()
    {
        return instance;
    }
    
    public Integer getLevel()
    {
        // An unset level reads as 0, the same as a level of 0 that was sent.
        return level == null ? 0 : level;
    }
    
    public Long getPoints()
    {
        return points == null ? 0L : points;
    }
    

    public GuildStats newInstance()
    {
        return new GuildStats();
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

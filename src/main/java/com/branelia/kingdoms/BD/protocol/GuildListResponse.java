/*
 * Carries a list of BattleReport2 entries, all under field number 20: writeFields emits one entry
 * per non-null element, and mergeFrom appends one element each time that number occurs. The shared
 * static instance serves as the schema for every message. The untyped a(...) overrides cast their
 * argument and forward to the typed methods. The Externalizable pair routes Java serialization
 * through protostuff's GraphIOUtil, with this object as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class GuildListResponse implements com.b.a.o<GuildListResponse>, com.b.a.v, Externalizable
{
    /**
     * shared schema instance
     */
    static final GuildListResponse instance = new GuildListResponse();

    public static com.b.a.v<GuildListResponse> getSerializer()
    {
        return instance;
    }

    
    private List<BattleReport2> guilds;
    

    /**
     * read fields from input
     */
    public void mergeFrom(final com.b.a.l input, final GuildListResponse message) throws java.io.IOException
    {
        for (int tag = input.a(this); tag != 0; tag = input.a(this))
        {
            switch (tag)
            {
                // guilds
                case 20:
                {
                    // The list is created only when the first entry arrives, so a stream with no
                    // tag 20 leaves guilds null and hasGuilds() false. Merging into a message that
                    // already holds a list appends to that list instead of replacing it.
                    if (message.guilds == null)
                    {
                        message.guilds = new ArrayList<BattleReport2>();
                    }
                    // null is passed as the starting value, so each entry is built fresh rather
                    // than folded into an earlier one.
                    message.guilds.add(input.a(null, BattleReport2.getSerializer()));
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
        mergeFrom(input, (GuildListResponse) message);
    }

    /*
     * fully qualified class name
     */
    @Override
    public java.lang.String a()
    {
        return GuildListResponse.class.getName();
    }

    /*
     * write fields to output
     */
    public void writeFields(final com.b.a.p output, final GuildListResponse message) throws java.io.IOException
    {
        // check and write optional field
        if (message.guilds != null)
        {
            // Null elements are skipped, so a list of [a, null, b] writes two entries and decodes
            // back as a list of size 2. An empty list writes nothing at all, so after a round trip
            // hasGuilds() reports false.
            for (BattleReport2 guilds : message.guilds)
            {
                if (guilds != null)
                {
                    output.a(20, guilds, BattleReport2.getSerializer(), true);
                }
            }
        }
    }

    /*
     * untyped write entry point
     */
    @Override
    public void a(com.b.a.p output, Object message) throws java.io.IOException
    {
        writeFields(output, (GuildListResponse) message);
    }

    /*
     * check serializable message
     */
    public boolean isComplete(final GuildListResponse message)
    {
        return true;
    }

    /*
     * untyped completeness check
     */
    @Override
    public boolean a(Object message)
    {
        return isComplete((GuildListResponse) message);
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
    public com.b.a.v<GuildListResponse> c()
    {
        return instance;
    }
    
    public boolean hasGuilds()
    {
        return guilds != null;
    }
    
    public List<BattleReport2> getGuilds()
    {
        // When guilds is unset, a new empty list is returned and not stored, so adding to it does
        // not change the message.
        return guilds == null ? new ArrayList<BattleReport2>() : guilds;
    }
    

    public GuildListResponse newInstance()
    {
        return new GuildListResponse();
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

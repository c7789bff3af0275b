/*
 * Carries a header IntPair, a list of DiMessage members and a total, written under field numbers
 * 10, 20 and 30 and read back by mergeFrom with the same numbering. Members are repeated: each tag
 * 20 in the stream appends one freshly built DiMessage, and writeFields emits one entry per
 * non-null list element. Only the member list has a getter; header and total are reached solely
 * through mergeFrom and writeFields. The shared static instance serves as the schema, and Java
 * serialization goes through protostuff's GraphIOUtil via the Externalizable pair.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class GuildMemberList implements com.b.a.o<GuildMemberList>, com.b.a.v, Externalizable
{
    /**
     * shared schema instance
     */
    static final GuildMemberList instance = new GuildMemberList();

    public static com.b.a.v<GuildMemberList> getSerializer()
    {
        return instance;
    }

    
    private IntPair header;
    
    private List<DiMessage> members;
    
    private Integer total;
    

    /**
     * read fields from input
     */
    public void mergeFrom(final com.b.a.l input, final GuildMemberList message) throws java.io.IOException
    {
        for (int tag = input.a(this); tag != 0; tag = input.a(this))
        {
            switch (tag)
            {
                // header
                case 10:
                {
                    // The current header and IntPair's serializer are passed in, and the returned
                    // object replaces the stored reference.
                    message.header = input.a(message.header, IntPair.serializer());
                    break;
                }
                // members
                case 20:
                {
                    // The list is created lazily, so members stays null when no tag 20 arrives.
                    // Merging into a message that already has members appends to the existing
                    // list.
                    if (message.members == null)
                    {
                        message.members = new ArrayList<DiMessage>();
                    }
                    message.members.add(input.a(null, DiMessage.parser()));
                    break;
                }
                // total
                case 30:
                {
                    message.total = input.i();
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
        mergeFrom(input, (GuildMemberList) message);
    }

    /*
     * fully qualified class name
     */
    @Override
    public java.lang.String a()
    {
        return GuildMemberList.class.getName();
    }

    /*
     * write fields to output
     */
    public void writeFields(final com.b.a.p output, final GuildMemberList message) throws java.io.IOException
    {
        // check and write optional field
        if (message.header != null)
        {
            output.a(10, message.header, IntPair.serializer(), false);
        }
        if (message.members != null)
        {
            for (DiMessage members : message.members)
            {
                if (members != null)
                {
                    // Null elements are skipped, so [m1, null] writes one entry and decodes as a
                    // one-element list.
                    output.a(20, members, DiMessage.parser(), true);
                }
            }
        }
        if (message.total != null)
        {
            // total is written as it stands; nothing here checks it against the size of members.
            output.c(30, message.total, false);
        }
    }

    /*
     * untyped write entry point
     */
    @Override
    public void a(com.b.a.p output, Object message) throws java.io.IOException
    {
        writeFields(output, (GuildMemberList) message);
    }

    /*
     * check serializable message
     */
    public boolean isComplete(final GuildMemberList message)
    {
        return true;
    }

    /*
     * untyped completeness check
     */
    @Override
    public boolean a(Object message)
    {
        return isComplete((GuildMemberList) message);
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
    public com.b.a.v<GuildMemberList> c()
    {
        return instance;
    }
    
    public List<DiMessage> getValue()
    {
        // When members is unset, a new empty list is returned and not stored, so additions to it
        // are lost. An empty list that is written out also decodes as unset.
        return members == null ? new ArrayList<DiMessage>() : members;
    }
    

    public GuildMemberList newInstance()
    {
        return new GuildMemberList();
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

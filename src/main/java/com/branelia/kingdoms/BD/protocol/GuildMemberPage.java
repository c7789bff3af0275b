/*
 * Carries one page of CampaignResult entries together with its page number and total, under field
 * numbers 10, 30 and 40. writeFields emits pageNo and total when they are set and one entry per
 * non-null member. mergeFrom reverses this, appending one freshly built CampaignResult per tag 40.
 * Getters return 0 or a new empty list for unset fields, and hasResults reports whether a member
 * list exists at all. The shared static instance serves as the schema, and the Externalizable pair
 * routes Java serialization through protostuff's GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class GuildMemberPage implements com.b.a.o<GuildMemberPage>, com.b.a.v, Externalizable
{
    /**
     * shared schema instance
     */
    static final GuildMemberPage instance = new GuildMemberPage();

    public static com.b.a.v<GuildMemberPage> getSerializer()
    {
        return instance;
    }

    
    private Integer pageNo;
    
    private Integer total;
    
    private List<CampaignResult> members;
    

    /**
     * read fields from input
     */
    public void mergeFrom(final com.b.a.l input, final GuildMemberPage message) throws java.io.IOException
    {
        for (int tag = input.a(this); tag != 0; tag = input.a(this))
        {
            // The numbers skip 20, so a field sent under 20 is not matched and goes to the default
            // branch.
            switch (tag)
            {
                // pageNo
                case 10:
                {
                    message.pageNo = input.i();
                    break;
                }
                // total
                case 30:
                {
                    message.total = input.i();
                    break;
                }
                // members
                case 40:
                {
                    // Lazy creation keeps members null until the first tag 40 arrives, which is
                    // exactly what hasResults checks. A second merge into the same message appends
                    // to the list.
                    if (message.members == null)
                    {
                        message.members = new ArrayList<CampaignResult>();
                    }
                    message.members.add(input.a(null, CampaignResult.serializer()));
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
        mergeFrom(input, (GuildMemberPage) message);
    }

    /*
     * fully qualified class name
     */
    @Override
    public java.lang.String a()
    {
        return GuildMemberPage.class.getName();
    }

    /*
     * write fields to output
     */
    public void writeFields(final com.b.a.p output, final GuildMemberPage message) throws java.io.IOException
    {
        // check and write optional field
        if (message.pageNo != null)
        {
            output.c(10, message.pageNo, false);
        }
        if (message.total != null)
        {
            output.c(30, message.total, false);
        }
        if (message.members != null)
        {
            // Nulls are skipped, and an empty list writes nothing. It therefore decodes as null,
            // and hasResults then returns false.
            for (CampaignResult members : message.members)
            {
                if (members != null)
                {
                    output.a(40, members, CampaignResult.serializer(), true);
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
        writeFields(output, (GuildMemberPage) message);
    }

    /*
     * check serializable message
     */
    public boolean isComplete(final GuildMemberPage message)
    {
        return true;
    }

    /*
     * untyped completeness check
     */
    @Override
    public boolean a(Object message)
    {
        return isComplete((GuildMemberPage) message);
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
    public com.b.a.v<GuildMemberPage> c()
    {
        return instance;
    }
    
    /**
     * Despite its name, this returns the page number. It gives 0 when unset, which callers cannot
     * tell apart from a page numbered 0.
     */
    public Integer getId()
    {
        return pageNo == null ? 0 : pageNo;
    }
    
    public Integer getTotal()
    {
        return total == null ? 0 : total;
    }
    
    public boolean hasResults()
    {
        return members != null;
    }
    
    public List<CampaignResult> getResults()
    {
        // When members is null, the new list is not stored, so adding to it leaves the message
        // unchanged.
        return members == null ? new ArrayList<CampaignResult>() : members;
    }
    

    public GuildMemberPage newInstance()
    {
        return new GuildMemberPage();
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

/*
 * Holds one guild log line: a timestamp, actor and target ids, amount, count and a
 * GuildLogEventType, written by writeFields under field numbers 10 through 40 and read back by
 * mergeFrom. After decoding, RecordWrapper objects for the actor and target are attached through
 * setActorName and setTargetName, and getDesc, getIconId and getStatus build the displayed row
 * from them. The getters substitute 0, 0L or GUILD_LOG_EVENT_JOIN for unset fields. The shared
 * static instance serves as the schema, and the Externalizable pair goes through protostuff's
 * GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class GuildLogEntry implements com.b.a.o<GuildLogEntry>, com.b.a.v, Externalizable
{
    /**
     * shared schema instance
     */
    static final GuildLogEntry instance = new GuildLogEntry();

    public static com.b.a.v<GuildLogEntry> getSerializer()
    {
        return instance;
    }

    
    private Long timestamp;
    
    private Integer actorId;
    
    private Integer targetId;
    
    private Integer amount;
    
    private Integer count;
    
    private GuildLogEventType eventType;
    

    /**
     * read fields from input
     */
    public void mergeFrom(final com.b.a.l input, final GuildLogEntry message) throws java.io.IOException
    {
        for (int tag = input.a(this); tag != 0; tag = input.a(this))
        {
            switch (tag)
            {
                // timestamp
                case 10:
                {
                    // The timestamp is read with e() and written with b(10, long, false), while
                    // the other numeric fields pair i() with c(). Each read call must stay matched
                    // to its write call.
                    message.timestamp = input.e();
                    break;
                }
                // actorId
                case 15:
                {
                    message.actorId = input.i();
                    break;
                }
                // targetId
                case 20:
                {
                    message.targetId = input.i();
                    break;
                }
                // amount
                case 30:
                {
                    message.amount = input.i();
                    break;
                }
                // count
                case 35:
                {
                    message.count = input.i();
                    break;
                }
                // eventType
                case 40:
                {
                    // Only the numeric code crosses the wire: writeFields sends eventType.code,
                    // and this line turns the number back into a constant through fromCode.
                    message.eventType = GuildLogEventType.fromCode(input.j());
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
        mergeFrom(input, (GuildLogEntry) message);
    }

    /*
     * fully qualified class name
     */
    @Override
    public java.lang.String a()
    {
        return GuildLogEntry.class.getName();
    }

    /*
     * write fields to output
     */
    public void writeFields(final com.b.a.p output, final GuildLogEntry message) throws java.io.IOException
    {
        // check and write optional field
        if (message.timestamp != null)
        {
            output.b(10, message.timestamp.longValue(), false);
        }
        if (message.actorId != null)
        {
            output.c(15, message.actorId, false);
        }
        if (message.targetId != null)
        {
            output.c(20, message.targetId, false);
        }
        if (message.amount != null)
        {
            output.c(30, message.amount, false);
        }
        if (message.count != null)
        {
            output.c(35, message.count, false);
        }
        if (message.eventType != null)
        {
            output.a(40, message.eventType.code, false);
        }
    }

    /*
     * untyped write entry point
     */
    @Override
    public void a(com.b.a.p output, Object message) throws java.io.IOException
    {
        writeFields(output, (GuildLogEntry) message);
    }

    /*
     * check serializable message
     */
    public boolean isComplete(final GuildLogEntry message)
    {
        return true;
    }

    /*
     * untyped completeness check
     */
    @Override
    public boolean a(Object message)
    {
        return isComplete((GuildLogEntry) message);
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
    public com.b.a.v<GuildLogEntry> c()
    {
        return instance;
    }
    
    public Long getTimestamp()
    {
        // An unset field and a sent zero both read as 0, here and in the getters below, so callers
        // cannot tell them apart.
        return timestamp == null ? 0L : timestamp;
    }
    
    public Integer getActorId()
    {
        return actorId == null ? 0 : actorId;
    }
    
    public Integer getTargetId()
    {
        return targetId == null ? 0 : targetId;
    }
    
    public Integer getAmount()
    {
        return amount == null ? 0 : amount;
    }
    
    public Integer getCount()
    {
        return count == null ? 0 : count;
    }
    
    public GuildLogEventType getEventType()
    {
        // An entry with no event type therefore shows the join text in getDesc.
        return eventType == null ? GuildLogEventType.GUILD_LOG_EVENT_JOIN : eventType;
    }

    // Held on the client only: the actor's and target's records, looked up by GuildLogPage.
    private com.branelia.kingdoms.BD.model.RecordWrapper actor;
    /**
     * Neither field is read by mergeFrom or written by writeFields, so both are null after every
     * decode. They must be set again before getDesc, getIconId or getStatus give anything other
     * than blanks and 0.
     */
    private com.branelia.kingdoms.BD.model.RecordWrapper target;

    /**
     * Despite its name, this stores the whole record, and getIconId later returns this same
     * reference.
     */
    public void setActorName(com.branelia.kingdoms.BD.model.RecordWrapper actor)
    {
        this.actor = actor;
    }

    public void setTargetName(com.branelia.kingdoms.BD.model.RecordWrapper target)
    {
        this.target = target;
    }

    /** The actor's record, whose icon the row shows; null until looked up. */
    public com.branelia.kingdoms.BD.model.RecordWrapper getIconId()
    {
        return actor;
    }

    /** 0 when there is no actor record to open, 1 otherwise. */
    public int getStatus()
    {
        return actor == null ? 0 : 1;
    }

    /** One line for the log: actor, what happened, and the target or the amount. */
    public String getDesc()
    {
        // A missing record becomes an empty title rather than an exception. An entry whose records
        // were never looked up therefore still yields a line, starting with the space that follows
        // the empty title.
        String who = actor == null ? "" : actor.getTitle();
        String whom = target == null ? "" : target.getTitle();
        // getEventType never returns null, so this switch cannot throw on an unset type.
        switch (getEventType())
        {
            case GUILD_LOG_EVENT_JOIN: return who + " 加入了家族";
            case GUILD_LOG_EVENT_QUIT: return who + " 退出了家族";
            case GUILD_LOG_EVENT_REMOVE: return who + " 将 " + whom + " 移出了家族";
            // This case puts the target's title first and the actor's title last, the reverse of
            // the other cases.
            case GUILD_LOG_EVENT_INVITE_REFUSE: return whom + " 拒绝了 " + who + " 的邀请";
            case GUILD_LOG_EVENT_ASSIGN: return who + " 任命了 " + whom;
            case GUILD_LOG_EVENT_JOIN_ASK: return who + " 申请加入家族";
            case GUILD_LOG_EVENT_LEVELUP: return who + " 将家族升到 " + getAmount() + " 级";
            case GUILD_LOG_EVENT_EFFECT_LEVELUP: return who + " 将家族效果升到 " + getAmount() + " 级";
            case GUILD_LOG_EVENT_QUEST_FINISH: return who + " 完成了家族任务";
            // Every event type not listed above lands here and prints amount, then count. For
            // example, amount 5 and count 3 end the line with "5 × 3", and unset values print as
            // 0.
            default: return who + " 捐献了 " + getAmount() + " × " + getCount();
        }
    }
    

    public GuildLogEntry newInstance()
    {
        return new GuildLogEntry();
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

/*
 * Bundles Long and Integer values with four single nested messages and two lists, and reads and
 * writes them by field number using the class as its own codec. mergeFrom dispatches on each
 * number until 0. For the single nested values at 40, 200, 210 and 240 it passes the current field
 * into the read and stores what comes back, while 220 and 250 append to headers and rewards.
 * writeTo emits the set fields in number order and skips nulls. Unlike the other messages here,
 * b() builds its new object through getSchemaInstance, and has-methods tell an unset nested value
 * from the empty default its getter returns.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.util.ArrayList;

public final class ProfileInfo2 implements com.b.a.o<ProfileInfo2>, com.b.a.v, Externalizable
{
    static final ProfileInfo2 instance = new ProfileInfo2();

    public ProfileInfo2() {}

    public static com.b.a.v<ProfileInfo2> getSchema() {
        return instance;
    }

    /** message name */
    @Override
    public String a()
    {
        return ProfileInfo2.class.getName();
    }

    public void mergeFrom(com.b.a.l reader, ProfileInfo2 message) throws IOException
    {
        for(int number = reader.a(this);; number = reader.a(this))
        {
            switch (number)
            {
                case 0:
                    return;
                case 10:
                    message.seq = reader.e();
                    break;
                case 20:
                    message.type = reader.i();
                    break;
                case 30:
                    message.count = reader.i();
                    break;
                case 40:
                    // The existing info is handed to the read, unlike the list cases at 220 and
                    // 250, which pass null; the returned object is stored back into the field.
                    message.info = reader.a(message.info, CampaignList.serializer());
                    break;
                case 80:
                    message.level = reader.i();
                    break;
                case 90:
                    message.rank = reader.i();
                    break;
                case 100:
                    message.extra = reader.i();
                    break;
                case 200:
                    message.detail = reader.a(message.detail, MListMessage.schema());
                    break;
                case 210:
                    // Numbers 210 and 220 both carry TimedEvent through the same serializer: 210
                    // fills the single header field and 220 appends to the headers list, so the
                    // two stay separate.
                    message.header = reader.a(message.header, TimedEvent.getSerializer());
                    break;
                case 220:
                    // headers is created on the first 220 field, so hasHeaders stays false until
                    // one is read.
                    if(message.headers == null)
                        message.headers = new ArrayList<TimedEvent>();
                    
                    message.headers.add(reader.a(null, TimedEvent.getSerializer()));
                    break;
                case 240:
                    message.extras = reader.a(message.extras, ArmyGroup.getSerializer());
                    break;
                case 250:
                    if(message.rewards == null)
                        message.rewards = new ArrayList<TroopInfo>();
                    
                    message.rewards.add(reader.a(null, TroopInfo.getSchema()));
                    break;
                default:
                    reader.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(com.b.a.l reader, Object message) throws IOException
    {
        mergeFrom(reader, (ProfileInfo2)message);
    }

    public void writeTo(com.b.a.p writer, ProfileInfo2 message) throws IOException
    {
        // Each scalar and single nested field is written only when set, so an unset one is absent
        // and reads back as null.
        if(message.seq!=null)
            writer.b(10, ((Long)message.seq).longValue(), false);
        
        if(message.type!=null)
            writer.c(20, ((Integer)message.type).intValue(), false);
        
        if(message.count!=null)
            writer.c(30, ((Integer)message.count).intValue(), false);
        
        if(message.info!=null)
            writer.a(40, message.info, CampaignList.serializer(), false);
        
        if(message.level!=null)
            writer.c(80, ((Integer)message.level).intValue(), false);
        
        if(message.rank!=null)
            writer.c(90, ((Integer)message.rank).intValue(), false);
        
        if(message.extra!=null)
            writer.c(100, ((Integer)message.extra).intValue(), false);
        
        if(message.detail!=null)
            writer.a(200, message.detail, MListMessage.schema(), false);
        
        if(message.header!=null)
            writer.a(210, message.header, TimedEvent.getSerializer(), false);
        
        if(message.headers!=null)
        {
            // List items pass true as the last argument where single fields pass false, and null
            // items are skipped.
            for(TimedEvent headers : message.headers)
            {
                if(headers!=null)
                    writer.a(220, headers, TimedEvent.getSerializer(), true);
            }
        }
        
        if(message.extras!=null)
            writer.a(240, message.extras, ArmyGroup.getSerializer(), false);
        
        if(message.rewards!=null)
        {
            for(TroopInfo rewards : message.rewards)
            {
                if(rewards!=null)
                    writer.a(250, rewards, TroopInfo.getSchema(), true);
            }
        }
    }

    @Override
    public void a(com.b.a.p writer, Object message) throws IOException
    {
        writeTo(writer, (ProfileInfo2)message);
    }

    /**
     * Always true: nothing in this message is mandatory.
     */
    public boolean isInitialized(ProfileInfo2 message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((ProfileInfo2)message);
    }

    @Override
    public Object b()
    {
        // getSchemaInstance makes a new ProfileInfo2 on each call, so the result is never the
        // shared instance.
        return getSchemaInstance();
    }

    @Override
    public com.b.a.v<ProfileInfo2> c()
    {
        return instance;
    }

    /**
     * Fields start null to mean unset and are filled only by mergeFrom; the getters below
     * substitute 0 or a new empty object for null.
     */
    private Long seq;
    private Integer type;
    private Integer count;
    private CampaignList info;
    private Integer level;
    private Integer rank;
    private Integer extra;
    private MListMessage detail;
    private TimedEvent header;
    private java.util.List<TimedEvent> headers;
    private ArmyGroup extras;
    private java.util.List<TroopInfo> rewards;

    public Long getSeq()
    {
        return seq==null ? Long.valueOf(0L) : seq;
    }

    public Integer getCount()
    {
        return count==null ? Integer.valueOf(0) : count;
    }

    public CampaignList getInfo()
    {
        // When info is unset, each call returns a new CampaignList, and changes made to it are not kept.
        return info==null ? new CampaignList() : info;
    }

    public Integer getLevel()
    {
        return level==null ? Integer.valueOf(0) : level;
    }

    public Integer getRank()
    {
        return rank==null ? Integer.valueOf(0) : rank;
    }

    public Integer getExtra()
    {
        return extra==null ? Integer.valueOf(0) : extra;
    }

    /**
     * hasDetail tells an unset detail from a set one, which getDetail cannot do, since it returns
     * a new MListMessage in the unset case.
     */
    public boolean hasDetail()
    {
        return detail!=null;
    }

    public MListMessage getDetail()
    {
        return detail==null ? new MListMessage() : detail;
    }

    public boolean hasHeader()
    {
        return header!=null;
    }

    public TimedEvent getHeader()
    {
        return header==null ? new TimedEvent() : header;
    }

    public boolean hasHeaders()
    {
        return headers!=null;
    }

    /**
     * An unset headers list yields a new empty list on each call, so additions to it are not kept.
     */
    public java.util.List<TimedEvent> getHeaders()
    {
        return headers==null ? new java.util.ArrayList<TimedEvent>() : headers;
    }

    public boolean hasExtras()
    {
        return extras!=null;
    }

    /**
     * Like the other nested getters, an unset extras gives a fresh ArmyGroup that is not stored in
     * the field.
     */
    public ArmyGroup getExtras()
    {
        return extras==null ? new ArmyGroup() : extras;
    }


    public void readExternal(java.io.ObjectInput input) throws IOException
    {
        // This object goes in as both the target message and the handler.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }

    public ProfileInfo2 getSchemaInstance()
    {
        return new ProfileInfo2();
    }

    public void writeExternal(java.io.ObjectOutput output) throws IOException {
        io.protostuff.GraphIOUtil.writeDelimitedTo(output, this, this);
    }
    
}

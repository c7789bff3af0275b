/*
 * Holds an Integer code (field 10), an Integer level (field 20) and a list of
 * TimedLevelCountMessage entries (field 30), and acts as its own protostuff schema. parser() hands
 * out the shared DEFAULT_INSTANCE; PrimarySecondaryList passes that instance as the schema for
 * each nested LevelEntryList. Entries are read and written with
 * TimedLevelCountMessage.getDefaultInstance() as their schema. getEntry gives indexed access to
 * the stored list without copying it.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class LevelEntryList implements com.b.a.o<LevelEntryList>, com.b.a.v, Externalizable
{
    /**
     * This one instance can act as the schema for any LevelEntryList, because mergeFrom and
     * writeTo work only on their message argument.
     */
    public static com.b.a.v<LevelEntryList> parser()
    {
        return DEFAULT_INSTANCE;
    }

    public TimedLevelCountMessage getEntry(int index)
    {
        // Returns null when no entries have been read. Otherwise List.get applies, so an index
        // outside 0 to size-1 throws IndexOutOfBoundsException.
        return entries == null ? null : entries.get(index);
    }

    static final LevelEntryList DEFAULT_INSTANCE = new LevelEntryList();

    /**
     * Code and level are boxed so that null means "not sent". writeTo then omits them, while the
     * getters report 0.
     */
    private Integer code;
    private Integer level;
    private List<TimedLevelCountMessage> entries;

    public LevelEntryList()
    {

    }

    // getters
    public Integer getCode()
    {
        // Returns 0 when unset, the same value as an explicit 0.
        return code == null ? 0 : code;
    }

    public Integer getLevel()
    {
        return level == null ? 0 : level;
    }

    public boolean hasEntries()
    {
        return entries != null;
    }

    public List<TimedLevelCountMessage> getEntries()
    {
        // When unset, each call returns a new list that is not stored. hasEntries tells the two
        // cases apart.
        return entries == null ? new ArrayList<TimedLevelCountMessage>() : entries;
    }

    @Override
    public String a()
    {
        return LevelEntryList.class.getName();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // serialization

    public void mergeFrom(com.b.a.l input, LevelEntryList message) throws IOException
    {
        for(;;)
        {
            int field_number = input.a(this);
            switch(field_number)
            {
                case 0:
                    return;
                case 10:
                {
                    // A later field 10 replaces an earlier one, so the last value read wins.
                    message.code = input.i();
                    break;
                }
                case 20:
                {
                    message.level = input.i();
                    break;
                }
                case 30:
                {
                    if(message.entries == null)
                    {
                        message.entries = new ArrayList<TimedLevelCountMessage>();
                    }
                    // Each record becomes a new TimedLevelCountMessage appended at the end, so
                    // stream order is kept.
                    message.entries.add(input.a((TimedLevelCountMessage)null, TimedLevelCountMessage.getDefaultInstance()));
                    break;
                }
                default:
                    input.a(field_number, this);
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        mergeFrom(input, (LevelEntryList) message);
    }

    public void writeTo(com.b.a.p output, LevelEntryList message) throws IOException
    {
        if(message.code != null)
        {
            // Code and level are each written only when non-null.
            output.c(10, message.code, false);
        }

        if(message.level != null)
        {
            output.c(20, message.level, false);
        }

        if(message.entries != null)
        {
            for(TimedLevelCountMessage entries : message.entries)
            {
                // Null elements are skipped, so [t1, null, t2] reads back as [t1, t2].
                if(entries != null)
                {
                    output.a(30, entries, TimedLevelCountMessage.getDefaultInstance(), true);
                }
            }
        }
    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (LevelEntryList) message);
    }

    public boolean isInitialized(LevelEntryList message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((LevelEntryList) message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public com.b.a.v<LevelEntryList> c()
    {
        return DEFAULT_INSTANCE;
    }

    public LevelEntryList newInstance()
    {
        return new LevelEntryList();
    }
}

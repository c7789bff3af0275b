/*
 * Holds two lists of LevelEntryList: primary under field 10 and secondary under field 20. It acts
 * as its own protostuff schema. Both lists use LevelEntryList.parser(), the shared LevelEntryList
 * instance, as the nested schema. mergeFrom accepts the two fields in any interleaving and puts
 * each record into the list for its field number. writeTo writes every primary element before any
 * secondary one.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class PrimarySecondaryList implements com.b.a.o<PrimarySecondaryList>, com.b.a.v, Externalizable
{
    static final PrimarySecondaryList DEFAULT_INSTANCE = new PrimarySecondaryList();

    /**
     * Each list stays null until its first record is read.
     */
    private List<LevelEntryList> primary;
    private List<LevelEntryList> secondary;

    public PrimarySecondaryList()
    {

    }

    // getters
    public boolean hasPrimary()
    {
        // True once any primary record was read. This tells an unread list apart from the new
        // empty list that getPrimary returns.
        return primary != null;
    }

    public List<LevelEntryList> getPrimary()
    {
        // When unset, each call returns a new list, and additions to it are not kept.
        return primary == null ? new ArrayList<LevelEntryList>() : primary;
    }

    public boolean hasSecondary()
    {
        return secondary != null;
    }

    public List<LevelEntryList> getSecondary()
    {
        // The same applies to secondary: an unset list yields a new, unstored list on each call.
        return secondary == null ? new ArrayList<LevelEntryList>() : secondary;
    }

    @Override
    public String a()
    {
        return PrimarySecondaryList.class.getName();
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

    public void mergeFrom(com.b.a.l input, PrimarySecondaryList message) throws IOException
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
                    // The primary list is created on the first field 10 record only.
                    if(message.primary == null)
                    {
                        message.primary = new ArrayList<LevelEntryList>();
                    }
                    // Each record becomes a new LevelEntryList. Fields arriving as 10, 20, 10 give
                    // primary size 2 and secondary size 1, and primary keeps its order.
                    message.primary.add(input.a((LevelEntryList)null, LevelEntryList.parser()));
                    break;
                }
                case 20:
                {
                    if(message.secondary == null)
                    {
                        message.secondary = new ArrayList<LevelEntryList>();
                    }
                    // Field 20 records go only to secondary, even though they share the same
                    // nested schema as primary.
                    message.secondary.add(input.a((LevelEntryList)null, LevelEntryList.parser()));
                    break;
                }
                default:
                    // Numbers other than 0, 10 and 20 go to input.a, and neither list changes.
                    input.a(field_number, this);
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        mergeFrom(input, (PrimarySecondaryList) message);
    }

    public void writeTo(com.b.a.p output, PrimarySecondaryList message) throws IOException
    {
        if(message.primary != null)
        {
            for(LevelEntryList primary : message.primary)
            {
                // Null elements are skipped, so [a, null] reads back as [a].
                if(primary != null)
                {
                    output.a(10, primary, LevelEntryList.parser(), true);
                }
            }
        }

        // Secondary is written after all of primary. Records that arrived interleaved as 10, 20,
        // 10 are written back grouped as 10, 10, 20.
        if(message.secondary != null)
        {
            for(LevelEntryList secondary : message.secondary)
            {
                // Null secondary elements are skipped on write as well.
                if(secondary != null)
                {
                    output.a(20, secondary, LevelEntryList.parser(), true);
                }
            }
        }
    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (PrimarySecondaryList) message);
    }

    public boolean isInitialized(PrimarySecondaryList message)
    {
        // No list is required, so a message with neither list set is accepted.
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((PrimarySecondaryList) message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public com.b.a.v<PrimarySecondaryList> c()
    {
        return DEFAULT_INSTANCE;
    }

    public PrimarySecondaryList newInstance()
    {
        return new PrimarySecondaryList();
    }
}

/*
 * Holds a list of PlayerProfile entries under field 10 and acts as its own protostuff schema.
 * readExternal and writeExternal pass the same object to GraphIOUtil as both message and schema,
 * so Java serialization also goes through mergeFrom and writeTo. mergeFrom appends one
 * PlayerProfile for each field 10 record it reads. writeTo writes one field 10 record for each
 * non-null element, so entries read back in the order they were written.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class EntryListMessage implements com.b.a.o<EntryListMessage>, com.b.a.v, Externalizable
{
    /**
     * Returned by c(). mergeFrom and writeTo act only on their message argument, so this one
     * shared instance can serve as the schema for any EntryListMessage.
     */
    static final EntryListMessage DEFAULT_INSTANCE = new EntryListMessage();

    private List<PlayerProfile> entries;

    public EntryListMessage()
    {

    }

    // getters
    public List<PlayerProfile> getEntries()
    {
        // When no entry has been read, each call returns a new empty list that is not stored.
        // Adding to that list does not change this message.
        return entries == null ? new ArrayList<PlayerProfile>() : entries;
    }

    @Override
    public String a()
    {
        return EntryListMessage.class.getName();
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

    public void mergeFrom(com.b.a.l input, EntryListMessage message) throws IOException
    {
        // The loop returns normally only when a field number of 0 comes back.
        for(;;)
        {
            int field_number = input.a(this);
            switch(field_number)
            {
                case 0:
                    return;
                case 10:
                {
                    // The list is created on the first field 10 record. A message with no entries
                    // keeps entries null, and writeTo then writes nothing for it.
                    if(message.entries == null)
                    {
                        message.entries = new ArrayList<PlayerProfile>();
                    }
                    // Null is passed as the existing value, so each record becomes a new
                    // PlayerProfile that is appended. Three field 10 records give a list of size
                    // 3, in stream order.
                    message.entries.add(input.a((PlayerProfile)null, PlayerProfile.getSchema()));
                    break;
                }
                default:
                    // Any field number other than 0 or 10 is passed to input.a with this schema,
                    // and entries is not touched.
                    input.a(field_number, this);
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        mergeFrom(input, (EntryListMessage) message);
    }

    public void writeTo(com.b.a.p output, EntryListMessage message) throws IOException
    {
        if(message.entries != null)
        {
            for(PlayerProfile entries : message.entries)
            {
                // Null elements are dropped on write, so [p1, null, p2] reads back as [p1, p2].
                if(entries != null)
                {
                    output.a(10, entries, PlayerProfile.getSchema(), true);
                }
            }
        }
    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (EntryListMessage) message);
    }

    public boolean isInitialized(EntryListMessage message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((EntryListMessage) message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public com.b.a.v<EntryListMessage> c()
    {
        return DEFAULT_INSTANCE;
    }

    public EntryListMessage newInstance()
    {
        return new EntryListMessage();
    }
}

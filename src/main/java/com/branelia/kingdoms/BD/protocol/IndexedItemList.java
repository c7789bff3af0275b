/*
 * Carries an optional Integer index (field 10), an optional String label (field 20) and a list of
 * GuildSummary items (field 30). It acts as its own protostuff schema for both protostuff and Java
 * serialization. Scalars are kept boxed so that null means "not sent": the getters turn null into
 * 0 or "", and writeTo leaves null fields out. mergeFrom sets index and label to the last value
 * read, and appends each field 30 record to items.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class IndexedItemList implements com.b.a.o<IndexedItemList>, com.b.a.v, Externalizable
{
    static final IndexedItemList DEFAULT_INSTANCE = new IndexedItemList();

    /**
     * Boxed so that an unset index can be told apart from 0. Only the null check in writeTo makes
     * that distinction; getIndex does not.
     */
    private Integer index;
    private String label;
    private List<GuildSummary> items;

    public IndexedItemList()
    {

    }

    // getters
    public Integer getIndex()
    {
        // Returns 0 when unset, so callers see the same value for "never sent" and an explicit 0.
        return index == null ? 0 : index;
    }

    public String getLabel()
    {
        return label == null ? "" : label;
    }

    public boolean hasItems()
    {
        return items != null;
    }

    public List<GuildSummary> getItems()
    {
        // When unset, each call returns a new list that is not stored, so adding to it is lost.
        return items == null ? new ArrayList<GuildSummary>() : items;
    }

    public int getItemCount()
    {
        // Counts the items without creating a list, and gives 0 while items is null.
        return items == null ? 0 : items.size();
    }

    @Override
    public String a()
    {
        return IndexedItemList.class.getName();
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

    public void mergeFrom(com.b.a.l input, IndexedItemList message) throws IOException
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
                    // A later field 10 replaces an earlier one. Values 3 then 7 leave index at 7.
                    message.index = input.i();
                    break;
                }
                case 20:
                {
                    message.label = input.k();
                    break;
                }
                case 30:
                {
                    if(message.items == null)
                    {
                        message.items = new ArrayList<GuildSummary>();
                    }
                    // GuildSummary is read with schema(), not getSchema(). writeTo uses the same
                    // object for field 30.
                    message.items.add(input.a((GuildSummary)null, GuildSummary.schema()));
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
        mergeFrom(input, (IndexedItemList) message);
    }

    public void writeTo(com.b.a.p output, IndexedItemList message) throws IOException
    {
        if(message.index != null)
        {
            // Fields are written in number order: index, then label, then items.
            output.c(10, message.index, false);
        }

        if(message.label != null)
        {
            output.a(20, message.label, false);
        }

        if(message.items != null)
        {
            for(GuildSummary items : message.items)
            {
                // Null items are skipped, so [g1, null] reads back as [g1].
                if(items != null)
                {
                    output.a(30, items, GuildSummary.schema(), true);
                }
            }
        }
    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (IndexedItemList) message);
    }

    public boolean isInitialized(IndexedItemList message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((IndexedItemList) message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public com.b.a.v<IndexedItemList> c()
    {
        return DEFAULT_INSTANCE;
    }

    public IndexedItemList newInstance()
    {
        return new IndexedItemList();
    }
}

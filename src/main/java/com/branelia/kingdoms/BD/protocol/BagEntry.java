/*
 * A message pairing an item (IntPair, number 10) with a slot (PageInfo, number 20), and also its
 * own schema. readFields takes numbers from input.a(this) and stops at 0. It replaces item or slot
 * on each occurrence and passes any other number to input.a(number, this). writeFields writes
 * whichever of the two fields is non-null. Java serialization runs through GraphIOUtil with this
 * instance as message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.IOException;

public final class BagEntry
        implements java.io.Externalizable, com.b.a.v, com.b.a.o<BagEntry>
{
    private IntPair item;
    private PageInfo slot;

    public static com.b.a.v<BagEntry> serializer()
    {
        return INSTANCE;
    }

    /**
     * This is declared below serializer(), but as a static field it is set during class
     * initialization, before serializer() can return it.
     */
    static final BagEntry INSTANCE = new BagEntry();

    public String a()
    {
        return BagEntry.class.getName();
    }


    public void readFields(com.b.a.l input, BagEntry value) throws IOException
    {
        for (int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                {
                    // The current item is passed in, so a second 10 in the stream is handed the
                    // first occurrence's object instead of null; slot under 20 works the same way.
                    value.item = input.a(value.item, IntPair.serializer());
                    break;
                }
                case 20:
                {
                    value.slot = input.a(value.slot, PageInfo.getSchema());
                    break;
                }
                default:
                {
                    input.a(number, this);
                    break;
                }
            }
        }
    }

    public void a(com.b.a.l input, Object value) throws IOException
    {
        readFields(input, (BagEntry)value);
    }

    public void writeFields(com.b.a.p output, BagEntry value) throws IOException
    {
        if(value.item != null)
        {
            output.a(10, value.item, IntPair.serializer(), false);
        }
        if(value.slot != null)
        {
            output.a(20, value.slot, PageInfo.getSchema(), false);
        }
    }

    public void a(com.b.a.p output, Object value) throws IOException
    {
        writeFields(output, (BagEntry)value);
    }

    /**
     * Every BagEntry passes, whether or not item or slot is set.
     */
    public boolean isValid(BagEntry value)
    {
        return true;
    }

    public boolean a(Object value)
    {
        return isValid((BagEntry)value);
    }

    public Object b()
    {
        return newInstance();
    }

    public com.b.a.v<BagEntry> c()
    {
        return INSTANCE;
    }

    public IntPair getItem()
    {
        // An unset item yields a fresh IntPair that is not kept in this entry, so edits to it are
        // lost.
        return (item == null) ? new IntPair() : ((IntPair)item);
    }
    


    public PageInfo getSlot()
    {
        return (slot == null) ? new PageInfo() : ((PageInfo)slot);
    }
    

    public BagEntry newInstance()
    {
        return new BagEntry();
    }

    public void readExternal(java.io.ObjectInput in) throws IOException
    {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(java.io.ObjectOutput out) throws IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

}

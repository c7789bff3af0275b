/*
 * Pairs an optional IntPair item (field 10) with an optional HonorRankData slot (field 20) and
 * serializes both as nested messages, with the class acting as its own schema. readFields loops
 * until field number 0 and hands each nested value to the input together with the matching schema.
 * writeFields emits only the non-null fields. Getters return new empty objects for unset fields,
 * and Java serialization runs through GraphIOUtil's delimited form.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.IOException;

public final class IntPairWithE
        implements java.io.Externalizable, com.b.a.v, com.b.a.o<IntPairWithE>
{
    private IntPair item;
    private HonorRankData slot;

    public static com.b.a.v<IntPairWithE> serializer()
    {
        return INSTANCE;
    }

    /**
     * Shared instance returned by serializer() and c(); new messages to fill come from
     * newInstance().
     */
    static final IntPairWithE INSTANCE = new IntPairWithE();

    public String a()
    {
        return IntPairWithE.class.getName();
    }


    public void readFields(com.b.a.l input, IntPairWithE value) throws IOException
    {
        for (int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                {
                    // The existing item is handed to the input with IntPair's serializer, and
                    // whatever is returned becomes the new item.
                    value.item = input.a(value.item, IntPair.serializer());
                    break;
                }
                case 20:
                {
                    value.slot = input.a(value.slot, HonorRankData.getSchema());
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
        readFields(input, (IntPairWithE)value);
    }

    public void writeFields(com.b.a.p output, IntPairWithE value) throws IOException
    {
        // Null fields are skipped: when only item is set, only field 10 is written, and after
        // reading that back getSlot() yields a fresh HonorRankData.
        if(value.item != null)
        {
            output.a(10, value.item, IntPair.serializer(), false);
        }
        if(value.slot != null)
        {
            output.a(20, value.slot, HonorRankData.getSchema(), false);
        }
    }

    public void a(com.b.a.p output, Object value) throws IOException
    {
        writeFields(output, (IntPairWithE)value);
    }

    public boolean isValid(IntPairWithE value)
    {
        return true;
    }

    public boolean a(Object value)
    {
        return isValid((IntPairWithE)value);
    }

    public Object b()
    {
        return newInstance();
    }

    public com.b.a.v<IntPairWithE> c()
    {
        return INSTANCE;
    }

    public IntPair getItem()
    {
        // The fresh IntPair is not stored, so each call on an unset item gives a different object,
        // and edits to it do not reach this message.
        return (item == null) ? new IntPair() : ((IntPair)item);
    }
    


    public HonorRankData getSlot()
    {
        return (slot == null) ? new HonorRankData() : ((HonorRankData)slot);
    }
    

    public IntPairWithE newInstance()
    {
        return new IntPairWithE();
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

/*
 * Pairs an IntPair with a BagData as two optional nested fields numbered 10 and 20, and acts as
 * its own serializer through the shared INSTANCE. readFields and writeFields pass each nested
 * value with that type's serializer, IntPair.serializer() or BagData.getSchema(), so the numbers
 * and serializers must agree on both sides. readExternal and writeExternal give this object to
 * GraphIOUtil as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.IOException;

public final class IntPairWithBagData
        implements java.io.Externalizable, com.b.a.v, com.b.a.o<IntPairWithBagData>
{
    private IntPair item;
    private BagData slot;

    public static com.b.a.v<IntPairWithBagData> serializer()
    {
        return INSTANCE;
    }

    static final IntPairWithBagData INSTANCE = new IntPairWithBagData();

    public String a()
    {
        return IntPairWithBagData.class.getName();
    }


    /**
     * Loops until input.a(this) yields 0. For each nested field the current value goes in with its
     * serializer, and the returned object replaces the field; unknown numbers fall to the default
     * case and do not stop the loop.
     */
    public void readFields(com.b.a.l input, IntPairWithBagData value) throws IOException
    {
        for (int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                {
                    value.item = input.a(value.item, IntPair.serializer());
                    break;
                }
                case 20:
                {
                    value.slot = input.a(value.slot, BagData.getSchema());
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
        readFields(input, (IntPairWithBagData)value);
    }

    /**
     * Null fields are skipped, so a pair with neither field set writes nothing.
     */
    public void writeFields(com.b.a.p output, IntPairWithBagData value) throws IOException
    {
        if(value.item != null)
        {
            output.a(10, value.item, IntPair.serializer(), false);
        }
        if(value.slot != null)
        {
            output.a(20, value.slot, BagData.getSchema(), false);
        }
    }

    public void a(com.b.a.p output, Object value) throws IOException
    {
        writeFields(output, (IntPairWithBagData)value);
    }

    /**
     * Accepts every value, so neither nested field is required.
     */
    public boolean isValid(IntPairWithBagData value)
    {
        return true;
    }

    public boolean a(Object value)
    {
        return isValid((IntPairWithBagData)value);
    }

    public Object b()
    {
        return newInstance();
    }

    public com.b.a.v<IntPairWithBagData> c()
    {
        return INSTANCE;
    }

    public IntPair getItem()
    {
        // When unset, a new IntPair is built on each call and not stored, so changes to the
        // returned object do not reach this record.
        return (item == null) ? new IntPair() : ((IntPair)item);
    }
    


    public BagData getSlot()
    {
        // The default BagData is likewise made fresh per call and not kept here.
        return (slot == null) ? new BagData() : ((BagData)slot);
    }
    

    public IntPairWithBagData newInstance()
    {
        return new IntPairWithBagData();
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

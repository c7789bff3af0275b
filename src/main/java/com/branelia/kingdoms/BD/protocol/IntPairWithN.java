/*
 * Combines an optional IntPair item (field 10) with an optional ItemList3 slot (field 20), both
 * written as nested messages with this class as its own schema. readFields consumes field numbers
 * until it gets 0 and assigns each nested value returned by the input. writeFields writes only the
 * fields that are set. Unset fields read back through the getters as new empty objects, and Java
 * serialization goes through GraphIOUtil's delimited form.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.IOException;

public final class IntPairWithN
        implements java.io.Externalizable, com.b.a.v, com.b.a.o<IntPairWithN>
{
    private IntPair item;
    private ItemList3 slot;

    public static com.b.a.v<IntPairWithN> serializer()
    {
        return INSTANCE;
    }

    /**
     * Single shared instance given out by serializer() and c(); newInstance() supplies the
     * separate objects that data is read into.
     */
    static final IntPairWithN INSTANCE = new IntPairWithN();

    public String a()
    {
        return IntPairWithN.class.getName();
    }


    public void readFields(com.b.a.l input, IntPairWithN value) throws IOException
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
                    // ItemList3 is read with the schema from ItemList3.defaultSchema(), the same
                    // one writeFields uses for field 20, so reading and writing agree.
                    value.slot = input.a(value.slot, ItemList3.defaultSchema());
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
        // Casts the Object argument, so a value of another type fails with ClassCastException
        // before any reading.
        readFields(input, (IntPairWithN)value);
    }

    public void writeFields(com.b.a.p output, IntPairWithN value) throws IOException
    {
        if(value.item != null)
        {
            output.a(10, value.item, IntPair.serializer(), false);
        }
        if(value.slot != null)
        {
            output.a(20, value.slot, ItemList3.defaultSchema(), false);
        }
    }

    public void a(com.b.a.p output, Object value) throws IOException
    {
        writeFields(output, (IntPairWithN)value);
    }

    public boolean isValid(IntPairWithN value)
    {
        return true;
    }

    public boolean a(Object value)
    {
        return isValid((IntPairWithN)value);
    }

    public Object b()
    {
        return newInstance();
    }

    public com.b.a.v<IntPairWithN> c()
    {
        return INSTANCE;
    }

    public IntPair getItem()
    {
        return (item == null) ? new IntPair() : ((IntPair)item);
    }
    


    public ItemList3 getSlot()
    {
        // Returns a new ItemList3 on each call while slot is null, without storing it in the
        // field.
        return (slot == null) ? new ItemList3() : ((ItemList3)slot);
    }
    

    public IntPairWithN newInstance()
    {
        return new IntPairWithN();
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

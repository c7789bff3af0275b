/*
 * Pairs an IntPair with a CityView as optional nested fields 10 and 20, and uses the shared
 * INSTANCE as its own serializer. On read, each field number is matched to IntPair.serializer() or
 * CityView.getSchema(), and on write the same numbers and serializers are used for non-null
 * fields. readExternal and writeExternal route through GraphIOUtil with this object as message and
 * schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.IOException;

public final class IntPairWithCityView
        implements java.io.Externalizable, com.b.a.v, com.b.a.o<IntPairWithCityView>
{
    private IntPair item;
    private CityView slot;

    public static com.b.a.v<IntPairWithCityView> serializer()
    {
        return INSTANCE;
    }

    static final IntPairWithCityView INSTANCE = new IntPairWithCityView();

    public String a()
    {
        return IntPairWithCityView.class.getName();
    }


    /**
     * Reads until a zero number. A nested value is passed in along with its serializer and the
     * result replaces the field; a repeated number keeps the later result.
     */
    public void readFields(com.b.a.l input, IntPairWithCityView value) throws IOException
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
                    value.slot = input.a(value.slot, CityView.getSchema());
                    break;
                }
                // Numbers other than 0, 10 and 20 go to input.a and reading continues.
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
        readFields(input, (IntPairWithCityView)value);
    }

    /**
     * Writes item before slot and skips either one when it is null.
     */
    public void writeFields(com.b.a.p output, IntPairWithCityView value) throws IOException
    {
        if(value.item != null)
        {
            output.a(10, value.item, IntPair.serializer(), false);
        }
        if(value.slot != null)
        {
            output.a(20, value.slot, CityView.getSchema(), false);
        }
    }

    public void a(com.b.a.p output, Object value) throws IOException
    {
        writeFields(output, (IntPairWithCityView)value);
    }

    /**
     * Returns true for any value, including one with both fields null.
     */
    public boolean isValid(IntPairWithCityView value)
    {
        return true;
    }

    public boolean a(Object value)
    {
        return isValid((IntPairWithCityView)value);
    }

    public Object b()
    {
        return newInstance();
    }

    public com.b.a.v<IntPairWithCityView> c()
    {
        return INSTANCE;
    }

    public CityView getSlot()
    {
        // A missing slot yields a new CityView each call that is not stored, so edits to it are
        // lost.
        return (slot == null) ? new CityView() : ((CityView)slot);
    }
    

    public IntPairWithCityView newInstance()
    {
        return new IntPairWithCityView();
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

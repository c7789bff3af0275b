/*
 * Pairs an IntPair item with an ItemBundle slot and is its own schema through INSTANCE, which
 * serializer() and c() return. readFields stores number 10 in item and 20 in slot, writeFields
 * writes the non-null ones under the same numbers, and isValid accepts every entry.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.IOException;

public final class SkillEntry
        implements java.io.Externalizable, com.b.a.v, com.b.a.o<SkillEntry>
{
    private IntPair item;
    private ItemBundle slot;

    public static com.b.a.v<SkillEntry> serializer()
    {
        return INSTANCE;
    }

    static final SkillEntry INSTANCE = new SkillEntry();

    public String a()
    {
        return SkillEntry.class.getName();
    }


    public void readFields(com.b.a.l input, SkillEntry value) throws IOException
    {
        // Runs until input.a(this) returns 0, fetching the next number in the loop header; other
        // numbers fall to the default branch.
        for (int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                {
                    // Nested reads use IntPair.serializer() for item and ItemBundle.schema() for
                    // slot, the same pair writeFields uses, so the two sides must stay in step.
                    value.item = input.a(value.item, IntPair.serializer());
                    break;
                }
                case 20:
                {
                    value.slot = input.a(value.slot, ItemBundle.schema());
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
        readFields(input, (SkillEntry)value);
    }

    public void writeFields(com.b.a.p output, SkillEntry value) throws IOException
    {
        if(value.item != null)
        {
            output.a(10, value.item, IntPair.serializer(), false);
        }
        if(value.slot != null)
        {
            output.a(20, value.slot, ItemBundle.schema(), false);
        }
    }

    public void a(com.b.a.p output, Object value) throws IOException
    {
        writeFields(output, (SkillEntry)value);
    }

    public boolean isValid(SkillEntry value)
    {
        return true;
    }

    public boolean a(Object value)
    {
        return isValid((SkillEntry)value);
    }

    public Object b()
    {
        return newInstance();
    }

    public com.b.a.v<SkillEntry> c()
    {
        return INSTANCE;
    }

    public IntPair getItem()
    {
        // Absent parts come back as new, unstored IntPair or ItemBundle objects, so edits to them
        // do not reach this entry.
        return (item == null) ? new IntPair() : ((IntPair)item);
    }
    


    public ItemBundle getSlot()
    {
        return (slot == null) ? new ItemBundle() : ((ItemBundle)slot);
    }
    

    /**
     * Backs b(), returning an entry with both fields null.
     */
    public SkillEntry newInstance()
    {
        return new SkillEntry();
    }

    public void readExternal(java.io.ObjectInput in) throws IOException
    {
        // Java serialization is routed through protostuff's GraphIOUtil with this object as both
        // message and schema.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(java.io.ObjectOutput out) throws IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

}

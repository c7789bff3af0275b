/*
 * Pairs an IntPair with a PlayerState as optional nested fields 10 and 20, and serves as its own
 * serializer through the shared INSTANCE. readFields and writeFields use IntPair.serializer() for
 * item and PlayerState.getSchema() for slot, so both methods must keep the same numbers.
 * readExternal and writeExternal hand this object to GraphIOUtil as message and schema. hasSlot
 * exists because getSlot hides an unset slot behind a default object.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.IOException;

public final class IntPairWithPlayerState
        implements java.io.Externalizable, com.b.a.v, com.b.a.o<IntPairWithPlayerState>
{
    private IntPair item;
    private PlayerState slot;

    public static com.b.a.v<IntPairWithPlayerState> serializer()
    {
        return INSTANCE;
    }

    static final IntPairWithPlayerState INSTANCE = new IntPairWithPlayerState();

    public String a()
    {
        return IntPairWithPlayerState.class.getName();
    }


    /**
     * Loops until input.a(this) yields 0. Each nested field's current value goes in with its
     * serializer and is replaced by the result, while unknown numbers are passed on without ending
     * the loop.
     */
    public void readFields(com.b.a.l input, IntPairWithPlayerState value) throws IOException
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
                    value.slot = input.a(value.slot, PlayerState.getSchema());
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
        readFields(input, (IntPairWithPlayerState)value);
    }

    /**
     * Skips null fields, so an empty pair produces no output.
     */
    public void writeFields(com.b.a.p output, IntPairWithPlayerState value) throws IOException
    {
        if(value.item != null)
        {
            output.a(10, value.item, IntPair.serializer(), false);
        }
        if(value.slot != null)
        {
            output.a(20, value.slot, PlayerState.getSchema(), false);
        }
    }

    public void a(com.b.a.p output, Object value) throws IOException
    {
        writeFields(output, (IntPairWithPlayerState)value);
    }

    public boolean isValid(IntPairWithPlayerState value)
    {
        return true;
    }

    public boolean a(Object value)
    {
        return isValid((IntPairWithPlayerState)value);
    }

    public Object b()
    {
        return newInstance();
    }

    public com.b.a.v<IntPairWithPlayerState> c()
    {
        return INSTANCE;
    }

    /**
     * True only when a PlayerState is stored; getSlot() returns an object in both cases, so use
     * this to tell them apart.
     */
    public boolean hasSlot()
    {
        return (slot != null);
    }

    public PlayerState getSlot()
    {
        // When the slot is unset, a new PlayerState is built per call and not stored, so changes
        // to it do not stick and hasSlot() stays false.
        return (slot == null) ? new PlayerState() : ((PlayerState)slot);
    }
    

    public IntPairWithPlayerState newInstance()
    {
        return new IntPairWithPlayerState();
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

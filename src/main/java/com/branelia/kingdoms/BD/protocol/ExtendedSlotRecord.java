/*
 * Holds index, slot, title, a field of type com.b.a.b and rank, all nullable, and doubles as its
 * own schema. Each setter assigns one field and returns this so calls can be chained, for instance
 * new ExtendedSlotRecord().setIndex(1).setSlot(2). mergeFrom maps the numbers 10 to 50 onto the
 * fields and stops at 0. writeTo emits each non-null field under the same number, in the same
 * order. Java serialization passes through GraphIOUtil, which calls back into these same methods.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ExtendedSlotRecord implements com.b.a.o<ExtendedSlotRecord>, com.b.a.v, Externalizable
{

    /**
     * Shared instance handed out by c().
     */
    static final ExtendedSlotRecord DEFAULT = new ExtendedSlotRecord();

    private Integer index;
    private Integer slot;
    private String title;
    private com.b.a.b extra;
    private Integer rank;

    /**
     * Stores the reference as given. Passing null marks extra as absent, so writeTo skips it.
     */
    public ExtendedSlotRecord setExtra(com.b.a.b extra)
    {
        this.extra = extra;

        return this;
    }

    public ExtendedSlotRecord setIndex(Integer index)
    {
        this.index = index;

        return this;
    }

    public ExtendedSlotRecord setTitle(String title)
    {
        this.title = title;

        return this;
    }

    @Override
    public String a()
    {
        return ExtendedSlotRecord.class.getName();
    }

    public void mergeFrom(com.b.a.l input, ExtendedSlotRecord message) throws IOException
    {
        // Runs until the number 0. Fields whose numbers do not appear keep their previous values,
        // which makes this a merge rather than a reset.
        for(int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.index = input.i();
                    break;

                case 20:
                    message.slot = input.i();
                    break;

                case 30:
                    message.title = input.k();
                    break;

                case 40:
                    message.extra = input.l();
                    break;

                case 50:
                    message.rank = input.i();
                    break;

                // Any number outside 10, 20, 30, 40 and 50 goes back to input with this schema and
                // is not kept.
                default:
                    input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        this.mergeFrom(input, (ExtendedSlotRecord)message);
    }

    /**
     * Null fields are skipped, so a record built with only setIndex(1) writes just number 10.
     */
    public void writeTo(com.b.a.p output, ExtendedSlotRecord message) throws IOException
    {
        if(message.index!=null)
            output.c(10, message.index, false);

        if(message.slot!=null)
            output.c(20, message.slot, false);

        if(message.title!=null)
            output.a(30, message.title, false);

        if(message.extra!=null)
            output.a(40, message.extra, false);

        if(message.rank!=null)
            output.c(50, message.rank, false);

    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        this.writeTo(output, (ExtendedSlotRecord)message);
    }

    /**
     * Every field is optional, so this always returns true.
     */
    public boolean isInitialized(ExtendedSlotRecord message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return this.isInitialized((ExtendedSlotRecord)message);
    }

    public ExtendedSlotRecord setSlot(Integer slot)
    {
        this.slot = slot;

        return this;
    }

    public ExtendedSlotRecord setRank(Integer rank)
    {
        this.rank = rank;

        return this;
    }


    @Override
    public Object b()
    {
        return this.create();
    }

    @Override
    public com.b.a.v<ExtendedSlotRecord> c()
    {
        return DEFAULT;
    }

    public ExtendedSlotRecord create()
    {
        return new ExtendedSlotRecord();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // On Java deserialization the implicit public no-arg constructor runs first, then
        // mergeFrom fills the fields from a length-delimited message.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }


}

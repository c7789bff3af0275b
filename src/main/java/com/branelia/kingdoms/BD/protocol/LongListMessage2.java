/*
 * Carries a list of Long values under field 10 and acts as its own protostuff schema. Each field
 * 10 record read adds one value to the end of the list. writeTo writes each non-null element as
 * its own field 10 record, so values round-trip in order. Java serialization passes this object to
 * GraphIOUtil as both message and schema, so it goes through the same two methods.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class LongListMessage2 implements com.b.a.o<LongListMessage2>, com.b.a.v, Externalizable
{
    static final LongListMessage2 DEFAULT_INSTANCE = new LongListMessage2();

    /**
     * Null until the first field 10 record is read.
     */
    private List<Long> values;

    public LongListMessage2()
    {

    }

    // getters
    public boolean hasValues()
    {
        // True once any value has been read. This is how an unread list is told apart from the
        // empty list that getValues returns.
        return values != null;
    }

    public List<Long> getValues()
    {
        // When unset, each call returns a new list, and additions to it are not kept.
        return values == null ? new ArrayList<Long>() : values;
    }

    @Override
    public String a()
    {
        return LongListMessage2.class.getName();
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

    public void mergeFrom(com.b.a.l input, LongListMessage2 message) throws IOException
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
                    if(message.values == null)
                    {
                        // The list is created only when the first value arrives.
                        message.values = new ArrayList<Long>();
                    }
                    // Values are appended in arrival order: records 5 then 9 give [5, 9].
                    message.values.add(input.e());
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
        mergeFrom(input, (LongListMessage2) message);
    }

    public void writeTo(com.b.a.p output, LongListMessage2 message) throws IOException
    {
        if(message.values != null)
        {
            // Uses the same field number, 10, that mergeFrom reads.
            for(Long values : message.values)
            {
                // Null elements are skipped, so [1, null, 2] reads back as [1, 2].
                if(values != null)
                {
                    output.b(10, values, true);
                }
            }
        }
    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (LongListMessage2) message);
    }

    public boolean isInitialized(LongListMessage2 message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((LongListMessage2) message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public com.b.a.v<LongListMessage2> c()
    {
        return DEFAULT_INSTANCE;
    }

    public LongListMessage2 newInstance()
    {
        return new LongListMessage2();
    }
}

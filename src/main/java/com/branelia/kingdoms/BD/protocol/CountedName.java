/*
 * Carries an optional count and name and serves as its own schema. mergeFrom assigns number 10 to
 * count and 20 to name, writeTo writes only the non-null ones under the same numbers, and the a, b
 * and c overrides route the generic interface to these typed methods. The getters report 0 and an
 * empty string for absent values, so callers cannot tell an absent field from a written zero or
 * empty string.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CountedName implements com.b.a.o<CountedName>, com.b.a.v, Externalizable
{

    static final CountedName DEFAULT = new CountedName();

    private Integer count;
    private String name;

    @Override
    public String a()
    {
        return CountedName.class.getName();
    }

    public void mergeFrom(com.b.a.l input, CountedName message) throws IOException
    {
        // Loops until input.a yields 0. If a number repeats, the later value overwrites the
        // earlier one. Example: 10, 10, 0 leaves count at the second value.
        for(int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.count = input.i();
                    break;

                case 20:
                    message.name = input.k();
                    break;

                // Unknown numbers are passed back with this schema rather than stored.
                default:
                    input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        this.mergeFrom(input, (CountedName)message);
    }

    public void writeTo(com.b.a.p output, CountedName message) throws IOException
    {
        if(message.count!=null)
            output.c(10, message.count, false);

        if(message.name!=null)
            output.a(20, message.name, false);

    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        this.writeTo(output, (CountedName)message);
    }

    public boolean isInitialized(CountedName message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return this.isInitialized((CountedName)message);
    }

    @Override
    public Object b()
    {
        return this.create();
    }

    @Override
    public com.b.a.v<CountedName> c()
    {
        return DEFAULT;
    }

    // getters

    public Integer getCount()
    {
        // Returns the stored Integer, or 0 when it is absent, so the result is never null.
        return count==null?0:count;
    }

    public String getName()
    {
        return name==null?"":name;
    }

    public CountedName create()
    {
        return new CountedName();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-delimited message into this instance through mergeFrom, using this as its
        // own schema.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }


}

/*
 * Keeps three optional Integer values, first, second and third, and is its own schema. writeTo
 * emits them under the numbers 10, 20 and 30 when they are non-null, and mergeFrom assigns them
 * back from the same numbers. Setters return this, so a full record can be built as new
 * TripleCounter().setFirst(1).setSecond(2).setThird(3). The a, b and c overrides route generic
 * calls to the typed methods, create and DEFAULT.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class TripleCounter implements com.b.a.o<TripleCounter>, com.b.a.v, Externalizable
{

    /**
     * Shared instance returned by c().
     */
    static final TripleCounter DEFAULT = new TripleCounter();

    private Integer first;
    private Integer second;
    private Integer third;

    public TripleCounter setFirst(Integer first)
    {
        this.first = first;

        return this;
    }

    @Override
    public String a()
    {
        return TripleCounter.class.getName();
    }

    public void mergeFrom(com.b.a.l input, TripleCounter message) throws IOException
    {
        // Runs until the number 0. A repeated number overwrites its field, and a missing one
        // leaves its field as it was.
        for(int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.first = input.i();
                    break;

                case 20:
                    message.second = input.i();
                    break;

                case 30:
                    message.third = input.i();
                    break;

                // Other numbers are handed back to input with this schema.
                default:
                    input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        this.mergeFrom(input, (TripleCounter)message);
    }

    /**
     * A null field is skipped, so setting only third writes just number 30.
     */
    public void writeTo(com.b.a.p output, TripleCounter message) throws IOException
    {
        if(message.first!=null)
            output.c(10, message.first, false);

        if(message.second!=null)
            output.c(20, message.second, false);

        if(message.third!=null)
            output.c(30, message.third, false);

    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        this.writeTo(output, (TripleCounter)message);
    }

    /**
     * All three fields are optional, so this always returns true.
     */
    public boolean isInitialized(TripleCounter message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return this.isInitialized((TripleCounter)message);
    }

    public TripleCounter setSecond(Integer second)
    {
        this.second = second;

        return this;
    }

    public TripleCounter setThird(Integer third)
    {
        this.third = third;

        return this;
    }


    @Override
    public Object b()
    {
        return this.create();
    }

    @Override
    public com.b.a.v<TripleCounter> c()
    {
        return DEFAULT;
    }

    public TripleCounter create()
    {
        return new TripleCounter();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // After the implicit no-arg constructor, Java deserialization fills this from a
        // length-delimited message through mergeFrom.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }


}

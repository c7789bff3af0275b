/*
 * Stores three nullable Integer fields and acts as its own schema. The numbers 10, 20 and 30 tie
 * first, second and third together in mergeFrom and writeTo, and any other number is passed back
 * to the input. Setters assign one field and return this for chaining. The a, b and c overrides
 * connect the generic interface to mergeFrom, writeTo, create and DEFAULT.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class TripleValue implements com.b.a.o<TripleValue>, com.b.a.v, Externalizable
{

    /**
     * Instance returned by c().
     */
    static final TripleValue DEFAULT = new TripleValue();

    private Integer first;
    private Integer second;
    private Integer third;

    public TripleValue setFirst(Integer first)
    {
        this.first = first;

        return this;
    }

    @Override
    public String a()
    {
        return TripleValue.class.getName();
    }

    public void mergeFrom(com.b.a.l input, TripleValue message) throws IOException
    {
        // Loops to the number 0. Example: 30, 10, 0 sets third then first, so input order does not
        // matter, since each case just assigns.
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

                // Unknown numbers go back to input with this schema.
                default:
                    input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        this.mergeFrom(input, (TripleValue)message);
    }

    /**
     * Writes first, second and third in that order, skipping nulls.
     */
    public void writeTo(com.b.a.p output, TripleValue message) throws IOException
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
        this.writeTo(output, (TripleValue)message);
    }

    /**
     * There are no required fields, so this always returns true.
     */
    public boolean isInitialized(TripleValue message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return this.isInitialized((TripleValue)message);
    }

    public TripleValue setSecond(Integer second)
    {
        this.second = second;

        return this;
    }

    public TripleValue setThird(Integer third)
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
    public com.b.a.v<TripleValue> c()
    {
        return DEFAULT;
    }

    /**
     * Backs b() with a new empty instance.
     */
    public TripleValue create()
    {
        return new TripleValue();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Java deserialization runs this after the implicit public no-arg constructor, reading a
        // length-delimited message through mergeFrom.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes this as a length-delimited message through writeTo.
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }


}

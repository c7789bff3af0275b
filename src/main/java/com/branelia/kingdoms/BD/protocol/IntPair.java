/*
 * Two optional Integer values carried as fields 10 and 20, with the class acting as its own
 * schema. readFields loops over incoming field numbers until it gets 0 and stores each value read
 * with input.i(), while writeFields emits only the non-null values. The Object overrides cast
 * their argument and delegate to these methods. Getters report an unset value as 0, and Java
 * serialization goes through GraphIOUtil's delimited form.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.IOException;

public final class IntPair
        implements java.io.Externalizable, com.b.a.v, com.b.a.o<IntPair>
{
    private Integer first;
    private Integer second;

    public static com.b.a.v<IntPair> serializer()
    {
        return INSTANCE;
    }

    /**
     * Shared instance handed out by serializer() and c(), which other messages in this package use
     * to nest an IntPair.
     */
    static final IntPair INSTANCE = new IntPair();

    public String a()
    {
        return IntPair.class.getName();
    }


    public void readFields(com.b.a.l input, IntPair value) throws IOException
    {
        for (int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                // Field number 0 ends reading; any other unknown number is passed to
                // input.a(number, this) and the loop continues.
                case 0:
                    return;
                case 10:
                {
                    value.first = input.i();
                    break;
                }
                case 20:
                {
                    value.second = input.i();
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
        readFields(input, (IntPair)value);
    }

    public void writeFields(com.b.a.p output, IntPair value) throws IOException
    {
        // Example: first = 5 and second = null writes only field 10; after reading that back,
        // getSecond() gives 0.
        if(value.first != null)
        {
            output.c(10, value.first, false);
        }
        if(value.second != null)
        {
            output.c(20, value.second, false);
        }
    }

    public void a(com.b.a.p output, Object value) throws IOException
    {
        writeFields(output, (IntPair)value);
    }

    public boolean isValid(IntPair value)
    {
        return true;
    }

    public boolean a(Object value)
    {
        return isValid((IntPair)value);
    }

    public Object b()
    {
        return newInstance();
    }

    public com.b.a.v<IntPair> c()
    {
        return INSTANCE;
    }

    public Integer getFirst()
    {
        // A null field reads as 0, so callers cannot tell an unset value from an explicit 0.
        return (first == null) ? 0 : ((Integer)first);
    }
    


    public Integer getSecond()
    {
        return (second == null) ? 0 : ((Integer)second);
    }
    

    public IntPair newInstance()
    {
        return new IntPair();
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

/*
 * Carries up to four optional Integer values as fields 10, 20, 30 and 40, and reads and writes
 * them itself, serving as its own schema. mergeFrom loops over field numbers until it gets 0,
 * stores each value from reader.i() in the matching field, and passes unknown numbers to reader.a.
 * writeTo unboxes each non-null field and writes it, in field order. Getters report unset values
 * as 0, and hasFourth is the only way to tell an unset fourth value from a zero. Java
 * serialization uses GraphIOUtil's delimited form.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;

public final class IntQuad implements com.b.a.o<IntQuad>, com.b.a.v, Externalizable
{
    /**
     * Shared instance returned by getSchema() and c(); newInstance() and Externalizable rely on
     * the public no-arg constructor below.
     */
    static final IntQuad instance = new IntQuad();

    public IntQuad() {}

    public static com.b.a.v<IntQuad> getSchema() {
        return instance;
    }

    /** message name */
    @Override
    public String a()
    {
        return IntQuad.class.getName();
    }

    public void mergeFrom(com.b.a.l reader, IntQuad message) throws IOException
    {
        for(int number = reader.a(this);; number = reader.a(this))
        {
            switch (number)
            {
                // Field number 0 returns; a repeated number overwrites the earlier value, because
                // each case assigns rather than accumulates.
                case 0:
                    return;
                case 10:
                    message.first = reader.i();
                    break;
                case 20:
                    message.second = reader.i();
                    break;
                case 30:
                    message.third = reader.i();
                    break;
                case 40:
                    message.fourth = reader.i();
                    break;
                default:
                    reader.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(com.b.a.l reader, Object message) throws IOException
    {
        mergeFrom(reader, (IntQuad)message);
    }

    public void writeTo(com.b.a.p writer, IntQuad message) throws IOException
    {
        // The null check has to come before intValue(), which would throw on a null field.
        if(message.first!=null)
            writer.c(10, ((Integer)message.first).intValue(), false);
        
        if(message.second!=null)
            writer.c(20, ((Integer)message.second).intValue(), false);
        
        if(message.third!=null)
            writer.c(30, ((Integer)message.third).intValue(), false);
        
        if(message.fourth!=null)
            writer.c(40, ((Integer)message.fourth).intValue(), false);
    }

    @Override
    public void a(com.b.a.p writer, Object message) throws IOException
    {
        writeTo(writer, (IntQuad)message);
    }

    public boolean isInitialized(IntQuad message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((IntQuad)message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public com.b.a.v<IntQuad> c()
    {
        return instance;
    }

    private Integer first;
    private Integer second;
    private Integer third;
    private Integer fourth;

    public Integer getFirst()
    {
        return first==null ? Integer.valueOf(0) : first;
    }

    public Integer getSecond()
    {
        return second==null ? Integer.valueOf(0) : second;
    }

    public Integer getThird()
    {
        return third==null ? Integer.valueOf(0) : third;
    }

    /**
     * Example: with fourth null, hasFourth() is false and getFourth() is 0; with fourth set to 0,
     * hasFourth() is true, getFourth() is 0, and writeTo emits field 40.
     */
    public boolean hasFourth()
    {
        return fourth!=null;
    }

    public Integer getFourth()
    {
        return fourth==null ? Integer.valueOf(0) : fourth;
    }


    public IntQuad newInstance()
    {
        return new IntQuad();
    }

    public void readExternal(java.io.ObjectInput input) throws IOException
    {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }

    public void writeExternal(java.io.ObjectOutput output) throws IOException {
        io.protostuff.GraphIOUtil.writeDelimitedTo(output, this, this);
    }
}

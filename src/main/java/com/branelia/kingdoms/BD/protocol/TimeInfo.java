/*
 * Reads and writes a single optional long through the com.b.a schema interfaces, and the class
 * serves as its own schema through the shared DEFAULT instance. Java serialization in readExternal
 * and writeExternal goes through protostuff's GraphIOUtil delimited format, which calls back into
 * mergeFrom and writeTo. The one-letter overrides cast their argument and forward to the named
 * methods.
 */
package com.branelia.kingdoms.BD.protocol;

/**
 * This message has one optional Long field, time, under number 10. isInitialized is always true.
 */
public final class TimeInfo implements com.b.a.o<TimeInfo>, com.b.a.v, java.io.Externalizable{

    private Long time;

    // java serialization

    public void readExternal(java.io.ObjectInput in) throws java.io.IOException
    {
        // Merges into this object, so a time that is already set stays when the stream has no
        // number 10.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // schema methods

    @Override
    public com.b.a.v<TimeInfo> c()
    {
        return DEFAULT;
    }

    /**
     * getSchema and c() both return this one instance, so it serves as the schema for every
     * TimeInfo.
     */
    static final TimeInfo DEFAULT = new TimeInfo();

    public static com.b.a.v<TimeInfo> getSchema()
    {
        return DEFAULT;
    }

    public TimeInfo newInstance()
    {
        return new TimeInfo();
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public String a()
    {
        return TimeInfo.class.getName();
    }

    public boolean isInitialized(TimeInfo message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((TimeInfo) message);
    }

    public void mergeFrom(com.b.a.l input, TimeInfo message) throws java.io.IOException
    {
        // Reading stops at number 0. Other numbers go to input.a(number, this).
        int number = input.a(this);
        while (true)
        {
            switch (number)
            {
                case 0:
                    return;
                case 10:
                    // e() pairs with the long write output.b(10, ..., false) in writeTo, so
                    // changing one needs the same change to the other.
                    message.time = input.e();
                    break;
                default:
                    input.a(number, this);
                    break;
            }
            number = input.a(this);
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws java.io.IOException
    {
        // An argument that is not a TimeInfo fails the cast with ClassCastException before
        // anything is read.
        mergeFrom(input, (TimeInfo) message);
    }

    public void writeTo(com.b.a.p output, TimeInfo message) throws java.io.IOException
    {
        if (message.time != null)
        {
            // longValue() is called only after the null check, so a null time writes nothing.
            output.b(10, message.time.longValue(), false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object message) throws java.io.IOException
    {
        writeTo(output, (TimeInfo) message);
    }
}

/*
 * Wraps a single optional String, text, read and written under number 100. Java serialization goes
 * through protostuff's GraphIOUtil with this object as message and schema, and the shared DEFAULT
 * serves as the com.b.a.v for the type.
 */
package com.branelia.kingdoms.BD.protocol;

public final class NoticeInfo2 implements com.b.a.o<NoticeInfo2>, com.b.a.v, java.io.Externalizable{

    /**
     * The class has no accessor for text, so it is only set by mergeFrom and only read by writeTo.
     */
    private String text;

    // java serialization

    public void readExternal(java.io.ObjectInput in) throws java.io.IOException
    {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // schema methods

    @Override
    public com.b.a.v<NoticeInfo2> c()
    {
        return DEFAULT;
    }

    static final NoticeInfo2 DEFAULT = new NoticeInfo2();

    public static com.b.a.v<NoticeInfo2> getSchema()
    {
        return DEFAULT;
    }

    public NoticeInfo2 newInstance()
    {
        return new NoticeInfo2();
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public String a()
    {
        return NoticeInfo2.class.getName();
    }

    public boolean isInitialized(NoticeInfo2 message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((NoticeInfo2) message);
    }

    public void mergeFrom(com.b.a.l input, NoticeInfo2 message) throws java.io.IOException
    {
        // Only number 100 is kept and 0 ends the read. Other numbers go to input.a(number, this),
        // and a repeated 100 leaves the last text.
        int number = input.a(this);
        while (true)
        {
            switch (number)
            {
                case 0:
                    return;
                case 100:
                    message.text = input.k();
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
        mergeFrom(input, (NoticeInfo2) message);
    }

    public void writeTo(com.b.a.p output, NoticeInfo2 message) throws java.io.IOException
    {
        // A null text writes nothing, so a NoticeInfo2 without text produces no fields at all.
        if (message.text != null)
        {
            output.a(100, message.text, false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object message) throws java.io.IOException
    {
        writeTo(output, (NoticeInfo2) message);
    }
}

/*
 * Holds an optional Long start (10), a Long end (20) and an Integer count (30), and serves as its
 * own schema. writeTo emits only the non-null fields, in that number order, and mergeFrom reads
 * numbers from input until 0, storing these three and sending any other number to input.a(number,
 * this). Java serialization wraps the same pair through GraphIOUtil, with this object as both
 * message and schema. Nothing here relates start, end and count to each other: no ordering or
 * count check is made.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class RangeMessage
    implements com.b.a.o<RangeMessage>, com.b.a.v, Externalizable
{

    static final RangeMessage DEFAULT_INSTANCE = new RangeMessage();

    /**
     * Boxed, so a range with only start set writes just field 10 and reads back with end and count
     * null.
     */
    private Long start;
    private Long end;
    private Integer count;

    public RangeMessage()
    {

    }

    public RangeMessage setStart(Long start)
    {
        this.start = start;
        return this;
    }

    public RangeMessage setEnd(Long end)
    {
        this.end = end;
        return this;
    }

    public RangeMessage setCount(Integer count)
    {
        this.count = count;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes a length-delimited copy; readExternal above expects exactly that delimited form.
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public RangeMessage newInstance()
    {
        return new RangeMessage();
    }

    @Override
    public String a()
    {
        return RangeMessage.class.getName();
    }

    public void mergeFrom(com.b.a.l input, RangeMessage message) throws IOException
    {
        // field number 0 marks the end of the message
        for(int number = input.a(this);; number = input.a(this))
        {
          switch(number)
          {
              // Returning at 0 without resetting anything means that merging into a used instance
              // keeps fields the input did not carry.
              case 0:
                  return;
              case 10:
                  message.start = input.e();
                  break;
              case 20:
                  message.end = input.e();
                  break;
              case 30:
                  message.count = input.i();
                  break;
              default:
                  input.a(number, this);
                  break;
          }
        }
    }

    public void writeTo(com.b.a.p output, RangeMessage message) throws IOException
    {
        if(message.start != null)
            output.b(10, message.start, false);

        if(message.end != null)
            output.b(20, message.end, false);

        if(message.count != null)
            output.c(30, message.count, false);
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        mergeFrom(input, (RangeMessage)message);
    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (RangeMessage)message);
    }

    @Override
    public com.b.a.v<RangeMessage> c()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public boolean a(Object message)
    {
        return isValid((RangeMessage)message);
    }

    public boolean isValid(RangeMessage message)
    {
        // Accepts every message, including one where start is greater than end.
        return true;
    }
}

/*
 * Wraps one optional Long timestamp under field number 10 and is its own schema. writeTo writes it
 * only when it is non-null, and mergeFrom reads numbers from input until 0, storing field 10 and
 * giving any other number to input.a(number, this). Java serialization runs that same pair through
 * GraphIOUtil's delimited read and write, passing this object as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class TimeMessage
    implements com.b.a.o<TimeMessage>, com.b.a.v, Externalizable
{

    /**
     * Returned by c() to every caller, so it is one object shared by all of them.
     */
    static final TimeMessage DEFAULT_INSTANCE = new TimeMessage();

    /**
     * Null means unset; a message written with a null timestamp produces no field and reads back
     * as null.
     */
    private Long timestamp;

    public TimeMessage()
    {

    }

    public TimeMessage setTimestamp(Long timestamp)
    {
        this.timestamp = timestamp;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public TimeMessage newInstance()
    {
        return new TimeMessage();
    }

    @Override
    public String a()
    {
        return TimeMessage.class.getName();
    }

    public void mergeFrom(com.b.a.l input, TimeMessage message) throws IOException
    {
        // field number 0 marks the end of the message
        for(int number = input.a(this);; number = input.a(this))
        {
          switch(number)
          {
              case 0:
                  return;
              case 10:
                  // Each occurrence overwrites the previous one, so the last field 10 wins.
                  message.timestamp = input.e();
                  break;
              default:
                  input.a(number, this);
                  break;
          }
        }
    }

    public void writeTo(com.b.a.p output, TimeMessage message) throws IOException
    {
        if(message.timestamp != null)
            output.b(10, message.timestamp, false);
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        mergeFrom(input, (TimeMessage)message);
    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (TimeMessage)message);
    }

    @Override
    public com.b.a.v<TimeMessage> c()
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
        return isValid((TimeMessage)message);
    }

    /**
     * Always true, so the a(Object) check above never rejects a message.
     */
    public boolean isValid(TimeMessage message)
    {
        return true;
    }
}

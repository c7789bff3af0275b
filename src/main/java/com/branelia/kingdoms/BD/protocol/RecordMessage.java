/*
 * Carries an optional Integer code (10), an Integer level (20) and a Long timestamp (30), and is
 * its own schema. writeTo writes each non-null field under its number in ascending order.
 * mergeFrom takes numbers from input.a(this) until 0, assigns fields 10, 20 and 30, and passes any
 * other number to input.a(number, this). readExternal and writeExternal run the same pair through
 * GraphIOUtil, with this object as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class RecordMessage
    implements com.b.a.o<RecordMessage>, com.b.a.v, Externalizable
{

    /**
     * Static shared instance returned by c(); it can be changed through the setters like any other
     * instance.
     */
    static final RecordMessage DEFAULT_INSTANCE = new RecordMessage();

    private Integer code;
    private Integer level;
    private Long timestamp;

    public RecordMessage()
    {

    }

    /**
     * Returns this for chaining; for example, new RecordMessage().setCode(2).setTimestamp(9L)
     * writes fields 10 and 30 and skips 20.
     */
    public RecordMessage setCode(Integer code)
    {
        this.code = code;
        return this;
    }

    public RecordMessage setLevel(Integer level)
    {
        this.level = level;
        return this;
    }

    public RecordMessage setTimestamp(Long timestamp)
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

    public RecordMessage newInstance()
    {
        return new RecordMessage();
    }

    @Override
    public String a()
    {
        return RecordMessage.class.getName();
    }

    public void mergeFrom(com.b.a.l input, RecordMessage message) throws IOException
    {
        // field number 0 marks the end of the message
        for(int number = input.a(this);; number = input.a(this))
        {
          // A repeated number overwrites the earlier value, so the last one read wins for each
          // field.
          switch(number)
          {
              case 0:
                  return;
              case 10:
                  message.code = input.i();
                  break;
              case 20:
                  message.level = input.i();
                  break;
              case 30:
                  message.timestamp = input.e();
                  break;
              default:
                  input.a(number, this);
                  break;
          }
        }
    }

    /**
     * Integer fields go through output.c and the Long timestamp through output.b, each with the
     * same false final argument.
     */
    public void writeTo(com.b.a.p output, RecordMessage message) throws IOException
    {
        if(message.code != null)
            output.c(10, message.code, false);

        if(message.level != null)
            output.c(20, message.level, false);

        if(message.timestamp != null)
            output.b(30, message.timestamp, false);
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        mergeFrom(input, (RecordMessage)message);
    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (RecordMessage)message);
    }

    @Override
    public com.b.a.v<RecordMessage> c()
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
        return isValid((RecordMessage)message);
    }

    /**
     * Returns true whatever the fields hold.
     */
    public boolean isValid(RecordMessage message)
    {
        return true;
    }
}

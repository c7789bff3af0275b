/*
 * Holds an optional Integer index and an optional Long timestamp, and acts as its own
 * serialization schema, so one object is both the data and the code that reads and writes it.
 * writeTo emits each non-null field under its number (timestamp 20, index 30), and mergeFrom reads
 * numbers back until it sees 0, storing each known field. Java serialization goes through the same
 * pair via protostuff's GraphIOUtil, with this object as both message and schema. The overrides
 * named a, b and c either return the class name, a new instance or the shared default instance, or
 * cast and delegate to the typed methods.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class AmountMessage
    implements com.b.a.o<AmountMessage>, com.b.a.v, Externalizable
{

    /**
     * One static instance shared by the whole class and returned by c(); its fields can still be
     * changed through the setters, and any such change shows in every caller holding it.
     */
    static final AmountMessage DEFAULT_INSTANCE = new AmountMessage();

    /**
     * Boxed so that null can mean absent: writeTo skips a null field, and mergeFrom leaves it
     * untouched unless its number appears in the input.
     */
    private Integer index;
    private Long timestamp;

    public AmountMessage()
    {

    }

    public AmountMessage setIndex(Integer index)
    {
        this.index = index;
        return this;
    }

    public AmountMessage setTimestamp(Long timestamp)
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

    public AmountMessage newInstance()
    {
        return new AmountMessage();
    }

    @Override
    public String a()
    {
        return AmountMessage.class.getName();
    }

    public void mergeFrom(com.b.a.l input, AmountMessage message) throws IOException
    {
        // field number 0 marks the end of the message
        for(int number = input.a(this);; number = input.a(this))
        {
          switch(number)
          {
              case 0:
                  return;
              case 20:
                  message.timestamp = input.e();
                  break;
              case 30:
                  message.index = input.i();
                  break;
              default:
                  input.a(number, this);
                  break;
          }
        }
    }

    public void writeTo(com.b.a.p output, AmountMessage message) throws IOException
    {
        if(message.timestamp != null)
            output.b(20, message.timestamp, false);

        if(message.index != null)
            output.c(30, message.index, false);
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        mergeFrom(input, (AmountMessage)message);
    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (AmountMessage)message);
    }

    @Override
    public com.b.a.v<AmountMessage> c()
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
        return isValid((AmountMessage)message);
    }

    public boolean isValid(AmountMessage message)
    {
        return true;
    }
}

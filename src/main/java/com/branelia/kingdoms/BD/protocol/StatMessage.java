/*
 * Holds four optional Integer fields, code (10), level (20), count (30) and rank (60), and acts as
 * its own schema. writeTo emits each non-null one via output.c in ascending number order, and
 * mergeFrom reads numbers from input until 0, assigning these four and passing any other number to
 * input.a(number, this). Java serialization goes through GraphIOUtil's delimited methods with the
 * object as both message and schema, so both routes share this field numbering.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class StatMessage
    implements com.b.a.o<StatMessage>, com.b.a.v, Externalizable
{

    static final StatMessage DEFAULT_INSTANCE = new StatMessage();

    private Integer code;
    private Integer level;
    private Integer count;
    /**
     * Numbered 60, not 40, so a reader must use 60 to find it; numbers 40 and 50 have no field
     * here and would go to the default branch.
     */
    private Integer rank;

    public StatMessage()
    {

    }

    public StatMessage setCode(Integer code)
    {
        this.code = code;
        return this;
    }

    public StatMessage setLevel(Integer level)
    {
        this.level = level;
        return this;
    }

    public StatMessage setCount(Integer count)
    {
        this.count = count;
        return this;
    }

    public StatMessage setRank(Integer rank)
    {
        this.rank = rank;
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

    public StatMessage newInstance()
    {
        return new StatMessage();
    }

    @Override
    public String a()
    {
        return StatMessage.class.getName();
    }

    public void mergeFrom(com.b.a.l input, StatMessage message) throws IOException
    {
        // field number 0 marks the end of the message
        for(int number = input.a(this);; number = input.a(this))
        {
          // Each case overwrites its field, so if a number repeats only the last value remains;
          // fields absent from the input keep their prior values.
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
                  message.count = input.i();
                  break;
              case 60:
                  message.rank = input.i();
                  break;
              default:
                  input.a(number, this);
                  break;
          }
        }
    }

    public void writeTo(com.b.a.p output, StatMessage message) throws IOException
    {
        if(message.code != null)
            output.c(10, message.code, false);

        if(message.level != null)
            output.c(20, message.level, false);

        if(message.count != null)
            output.c(30, message.count, false);

        // Written last because 60 is the highest number; for example, code 1 and rank 5 with the
        // rest null emit field 10 and then field 60.
        if(message.rank != null)
            output.c(60, message.rank, false);
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        mergeFrom(input, (StatMessage)message);
    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (StatMessage)message);
    }

    @Override
    public com.b.a.v<StatMessage> c()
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
        return isValid((StatMessage)message);
    }

    public boolean isValid(StatMessage message)
    {
        // No range check is made on any field; negative counts or ranks pass.
        return true;
    }
}

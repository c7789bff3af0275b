/*
 * Groups an optional Integer id (10), an Integer level (20), a Long timestamp (30), a nested
 * MListMessage state (40) and an Integer score (50), and is its own schema. writeTo emits the
 * non-null fields in ascending number order. mergeFrom loops on numbers from input until 0,
 * assigning known fields and passing any other number to input.a(number, this). readExternal and
 * writeExternal reuse that pair through GraphIOUtil's delimited methods, with this object as both
 * message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ProgressMessage
    implements com.b.a.o<ProgressMessage>, com.b.a.v, Externalizable
{

    static final ProgressMessage DEFAULT_INSTANCE = new ProgressMessage();

    private Integer id;
    private Integer level;
    private Integer score;
    private Long timestamp;
    /**
     * Nested message written with MListMessage.schema(); a null value is skipped on write.
     */
    private MListMessage state;

    public ProgressMessage()
    {

    }

    /**
     * Setters return this for chaining; for example, new ProgressMessage().setId(3).setScore(7)
     * makes writeTo emit only fields 10 and 50, in that order.
     */
    public ProgressMessage setId(Integer id)
    {
        this.id = id;
        return this;
    }

    public ProgressMessage setLevel(Integer level)
    {
        this.level = level;
        return this;
    }

    public ProgressMessage setScore(Integer score)
    {
        this.score = score;
        return this;
    }

    public ProgressMessage setTimestamp(Long timestamp)
    {
        this.timestamp = timestamp;
        return this;
    }

    public ProgressMessage setState(MListMessage state)
    {
        this.state = state;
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

    public ProgressMessage newInstance()
    {
        return new ProgressMessage();
    }

    @Override
    public String a()
    {
        return ProgressMessage.class.getName();
    }

    public void mergeFrom(com.b.a.l input, ProgressMessage message) throws IOException
    {
        // field number 0 marks the end of the message
        for(int number = input.a(this);; number = input.a(this))
        {
          switch(number)
          {
              case 0:
                  return;
              case 10:
                  message.id = input.i();
                  break;
              case 20:
                  message.level = input.i();
                  break;
              // Score is numbered 50 even though it sits third in the switch; only the number
              // matters, and writeTo places it last because it emits fields by ascending number.
              case 50:
                  message.score = input.i();
                  break;
              case 30:
                  message.timestamp = input.e();
                  break;
              case 40:
                  // The current state goes into the call with MListMessage.schema(), and the
                  // returned value replaces it.
                  message.state = input.a(message.state, MListMessage.schema());
                  break;
              default:
                  input.a(number, this);
                  break;
          }
        }
    }

    /**
     * Integer fields go through output.c and the Long timestamp through output.b; the nested state
     * goes through output.a with its schema.
     */
    public void writeTo(com.b.a.p output, ProgressMessage message) throws IOException
    {
        if(message.id != null)
            output.c(10, message.id, false);

        if(message.level != null)
            output.c(20, message.level, false);

        if(message.timestamp != null)
            output.b(30, message.timestamp, false);

        if(message.state != null)
             output.a(40, message.state, MListMessage.schema(), false);

        if(message.score != null)
            output.c(50, message.score, false);
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        mergeFrom(input, (ProgressMessage)message);
    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (ProgressMessage)message);
    }

    @Override
    public com.b.a.v<ProgressMessage> c()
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
        return isValid((ProgressMessage)message);
    }

    public boolean isValid(ProgressMessage message)
    {
        // Every message passes, even one with all five fields null, so a(Object) never rejects
        // one.
        return true;
    }
}

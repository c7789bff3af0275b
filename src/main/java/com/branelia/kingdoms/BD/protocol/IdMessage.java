/*
 * Carries one optional Integer id as field 10 and is its own schema. writeTo writes id only when
 * it is set, and mergeFrom dispatches on each number from input.a(this), storing field 10 and
 * handing any other number to input.a(number, this) until it sees 0. Java serialization goes
 * through GraphIOUtil's delimited read and write, with this object as both message and schema, so
 * both paths share one encoding.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class IdMessage
    implements com.b.a.o<IdMessage>, com.b.a.v, Externalizable
{

    /**
     * Single static instance returned by c(); the reference is never replaced, but the object can
     * still be changed through setId.
     */
    static final IdMessage DEFAULT_INSTANCE = new IdMessage();

    private Integer id;

    public IdMessage()
    {

    }

    public IdMessage setId(Integer id)
    {
        this.id = id;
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

    public IdMessage newInstance()
    {
        return new IdMessage();
    }

    @Override
    public String a()
    {
        return IdMessage.class.getName();
    }

    public void mergeFrom(com.b.a.l input, IdMessage message) throws IOException
    {
        // field number 0 marks the end of the message
        for(int number = input.a(this);; number = input.a(this))
        {
          switch(number)
          {
              case 0:
                  return;
              case 10:
                  // If field 10 appears more than once, each occurrence overwrites the last, so
                  // the final one wins.
                  message.id = input.i();
                  break;
              default:
                  input.a(number, this);
                  break;
          }
        }
    }

    public void writeTo(com.b.a.p output, IdMessage message) throws IOException
    {
        if(message.id != null)
            output.c(10, message.id, false);
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        mergeFrom(input, (IdMessage)message);
    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (IdMessage)message);
    }

    @Override
    public com.b.a.v<IdMessage> c()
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
        // The cast throws ClassCastException for any other type; isValid itself accepts
        // everything.
        return isValid((IdMessage)message);
    }

    public boolean isValid(IdMessage message)
    {
        return true;
    }
}

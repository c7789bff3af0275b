/*
 * Bundles an optional Long id (10), an Integer level (30), a nested MListMessage state (100) and a
 * Long stamp (110), and implements its own schema. writeTo emits the non-null fields in ascending
 * number order, handing state to MListMessage.schema(). mergeFrom loops on numbers from input
 * until 0, storing each known field and passing unknown numbers to input.a(number, this).
 * readExternal and writeExternal route Java serialization through GraphIOUtil with this object as
 * both message and schema, so both forms share the encoding.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ItemMessage
    implements com.b.a.o<ItemMessage>, com.b.a.v, Externalizable
{

    static final ItemMessage DEFAULT_INSTANCE = new ItemMessage();

    private Long id;
    private Integer level;
    private Long stamp;
    /**
     * Nested message; when it is null it is left out of the output, and mergeFrom hands its
     * current value to input.a along with MListMessage.schema().
     */
    private MListMessage state;

    public ItemMessage()
    {

    }

    public ItemMessage setId(Long id)
    {
        this.id = id;
        return this;
    }

    public ItemMessage setLevel(Integer level)
    {
        this.level = level;
        return this;
    }

    public ItemMessage setStamp(Long stamp)
    {
        this.stamp = stamp;
        return this;
    }

    public ItemMessage setState(MListMessage state)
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

    public ItemMessage newInstance()
    {
        return new ItemMessage();
    }

    @Override
    public String a()
    {
        return ItemMessage.class.getName();
    }

    public void mergeFrom(com.b.a.l input, ItemMessage message) throws IOException
    {
        // field number 0 marks the end of the message
        for(int number = input.a(this);; number = input.a(this))
        {
          switch(number)
          {
              case 0:
                  return;
              case 10:
                  message.id = input.e();
                  break;
              case 30:
                  message.level = input.i();
                  break;
              // The order of cases in a switch has no effect: 110, listed before 100, still
              // matches only its own number, while writeTo emits 100 before 110.
              case 110:
                  message.stamp = input.e();
                  break;
              case 100:
                  // The existing state, possibly null, goes into the call and whatever comes back
                  // replaces the field, so the result of that call decides whether earlier nested
                  // contents survive.
                  message.state = input.a(message.state, MListMessage.schema());
                  break;
              default:
                  input.a(number, this);
                  break;
          }
        }
    }

    public void writeTo(com.b.a.p output, ItemMessage message) throws IOException
    {
        if(message.id != null)
            output.b(10, message.id, false);

        if(message.level != null)
            output.c(30, message.level, false);

        if(message.state != null)
             output.a(100, message.state, MListMessage.schema(), false);

        if(message.stamp != null)
            output.b(110, message.stamp, false);
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        mergeFrom(input, (ItemMessage)message);
    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (ItemMessage)message);
    }

    @Override
    public com.b.a.v<ItemMessage> c()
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
        return isValid((ItemMessage)message);
    }

    public boolean isValid(ItemMessage message)
    {
        return true;
    }
}

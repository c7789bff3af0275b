/*
 * Holds a list of CounterMessage entries, all stored under the repeated field number 10. mergeFrom
 * appends one entry for each occurrence of 10, and writeTo writes one field for each non-null
 * entry. The class doubles as its own schema, and readExternal and writeExternal send Java
 * serialization through GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class FiefDataSynMessage
    implements com.b.a.o<FiefDataSynMessage>, com.b.a.v, Externalizable
{

    static final FiefDataSynMessage DEFAULT_INSTANCE = new FiefDataSynMessage();

    /**
     * Null until setItems is called or the first field 10 is read.
     */
    private List<CounterMessage> items;

    public FiefDataSynMessage()
    {

    }

    /**
     * Stores the caller's list itself, so later changes to that list and entries appended by
     * mergeFrom are seen on both sides. Returns this so calls can chain.
     */
    public FiefDataSynMessage setItems(List<CounterMessage> items)
    {
        this.items = items;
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

    public FiefDataSynMessage newInstance()
    {
        return new FiefDataSynMessage();
    }

    @Override
    public String a()
    {
        return FiefDataSynMessage.class.getName();
    }

    public void mergeFrom(com.b.a.l input, FiefDataSynMessage message) throws IOException
    {
        // field number 0 marks the end of the message
        for(int number = input.a(this);; number = input.a(this))
        {
          switch(number)
          {
              case 0:
                  return;
              case 10:
                  // The list is created on the first occurrence. For example, the input 10, 10, 0
                  // produces a list of two entries.
                  if(message.items == null)
                      message.items = new ArrayList<CounterMessage>();
                  // Passes null as the first argument and appends whatever input.a returns. A list
                  // already set through setItems grows rather than being replaced.
                  message.items.add(input.a(null, CounterMessage.getSchema()));
                  break;
              default:
                  input.a(number, this);
                  break;
          }
        }
    }

    public void writeTo(com.b.a.p output, FiefDataSynMessage message) throws IOException
    {
        if(message.items != null) 
        {
            // Null entries are skipped. For example, the list [a, null, b] writes two fields and
            // reads back as [a, b].
            for(CounterMessage items : message.items)
            {
                if(items != null)
                    output.a(10, items, CounterMessage.getSchema(), true);
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        mergeFrom(input, (FiefDataSynMessage)message);
    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (FiefDataSynMessage)message);
    }

    @Override
    public com.b.a.v<FiefDataSynMessage> c()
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
        return isValid((FiefDataSynMessage)message);
    }

    /**
     * Always returns true, so a(Object) accepts any message.
     */
    public boolean isValid(FiefDataSynMessage message)
    {
        return true;
    }
}

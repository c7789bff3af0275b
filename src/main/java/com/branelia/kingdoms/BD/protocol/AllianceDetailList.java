/*
 * Holds a list of AllianceDetail entries and moves it to and from a stream. The class serves as
 * its own handler, so one object is both the message and the codec passed into each call.
 * mergeFrom takes numbered fields until a 0 arrives and appends each number-10 entry to items.
 * writeTo sends every non-null entry back under number 10. readExternal and writeExternal route
 * Java serialization through GraphIOUtil with this object in both roles.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.util.ArrayList;

public final class AllianceDetailList implements com.b.a.o<AllianceDetailList>, com.b.a.v, Externalizable
{
    static final AllianceDetailList instance = new AllianceDetailList();

    public AllianceDetailList() {}

    /** message name */
    @Override
    public String a()
    {
        return AllianceDetailList.class.getName();
    }

    public void mergeFrom(com.b.a.l reader, AllianceDetailList message) throws IOException
    {
        // Only the 0 case leaves this loop; any number other than 0 or 10 goes to reader.a(number,
        // this) and the loop keeps going.
        for(int number = reader.a(this);; number = reader.a(this))
        {
            switch (number)
            {
                case 0:
                    return;
                case 10:
                    // items is created on the first number-10 field, so it stays null if none
                    // arrive; a second merge appends, e.g. merging 2 entries and then 3 leaves 5.
                    if(message.items == null)
                        message.items = new ArrayList<AllianceDetail>();
                    
                    message.items.add(reader.a(null, AllianceDetail.serializer()));
                    break;
                default:
                    reader.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(com.b.a.l reader, Object message) throws IOException
    {
        mergeFrom(reader, (AllianceDetailList)message);
    }

    public void writeTo(com.b.a.p writer, AllianceDetailList message) throws IOException
    {
        if(message.items!=null)
        {
            for(AllianceDetail items : message.items)
            {
                // Null slots are skipped, so a list [a, null, b] is written as two fields and
                // reads back as [a, b].
                if(items!=null)
                    writer.a(10, items, AllianceDetail.serializer(), true);
            }
        }
    }

    @Override
    public void a(com.b.a.p writer, Object message) throws IOException
    {
        writeTo(writer, (AllianceDetailList)message);
    }

    public boolean isInitialized(AllianceDetailList message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((AllianceDetailList)message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public com.b.a.v<AllianceDetailList> c()
    {
        return instance;
    }

    private java.util.List<AllianceDetail> items;

    public java.util.List<AllianceDetail> getItems()
    {
        // When items is unset, each call gets a new empty list and anything added to it is lost.
        return items == null ? new java.util.ArrayList<AllianceDetail>() : items;
    }


    public AllianceDetailList newInstance()
    {
        return new AllianceDetailList();
    }

    public void readExternal(java.io.ObjectInput input) throws IOException
    {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }

    public void writeExternal(java.io.ObjectOutput output) throws IOException {
        io.protostuff.GraphIOUtil.writeDelimitedTo(output, this, this);
    }
}

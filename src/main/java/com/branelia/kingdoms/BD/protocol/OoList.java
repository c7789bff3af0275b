/*
 * Holds a list of NoticeInfo entries and acts as its own schema, so the shared instance, the read,
 * write and check methods and Java serialization all live on one class. mergeFrom appends one
 * entry for each number 10 it meets, and writeTo emits one number-10 entry for each non-null
 * element.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.util.ArrayList;

public final class OoList implements com.b.a.o<OoList>, com.b.a.v, Externalizable
{
    static final OoList instance = new OoList();

    public OoList() {}

    /** message name */
    @Override
    public String a()
    {
        return OoList.class.getName();
    }

    public void mergeFrom(com.b.a.l reader, OoList message) throws IOException
    {
        // Loops until input.a(this) returns 0; any number not matched below goes back to the
        // reader through input.a(number, this).
        for(int number = reader.a(this);; number = reader.a(this))
        {
            switch (number)
            {
                case 0:
                    return;
                case 10:
                    // The list is made only at the first entry, so a message with no entries keeps
                    // items null.
                    if(message.items == null)
                        message.items = new ArrayList<NoticeInfo>();
                    
                    message.items.add(reader.a(null, NoticeInfo.serializer()));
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
        mergeFrom(reader, (OoList)message);
    }

    public void writeTo(com.b.a.p writer, OoList message) throws IOException
    {
        if(message.items!=null)
        {
            for(NoticeInfo items : message.items)
            {
                // Null elements are skipped, so a list holding nulls reads back shorter.
                if(items!=null)
                    writer.a(10, items, NoticeInfo.serializer(), true);
            }
        }
    }

    @Override
    public void a(com.b.a.p writer, Object message) throws IOException
    {
        writeTo(writer, (OoList)message);
    }

    public boolean isInitialized(OoList message)
    {
        // No field is required, so every OoList passes the check in a(Object).
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((OoList)message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public com.b.a.v<OoList> c()
    {
        return instance;
    }

    private java.util.List<NoticeInfo> items;

    public java.util.List<NoticeInfo> getItems()
    {
        // The empty list made for a null field is not stored, so adding to it leaves this message
        // unchanged.
        return items == null ? new java.util.ArrayList<NoticeInfo>() : items;
    }


    public OoList newInstance()
    {
        return new OoList();
    }

    public void readExternal(java.io.ObjectInput input) throws IOException
    {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }

    public void writeExternal(java.io.ObjectOutput output) throws IOException {
        io.protostuff.GraphIOUtil.writeDelimitedTo(output, this, this);
    }
}

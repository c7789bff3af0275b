/*
 * Holds a list of CityStats entries and moves it to and from a stream, using the class itself as
 * the codec handed to each call. mergeFrom loops over numbered fields until 0 and appends each
 * number-1 entry to items. writeTo emits every non-null entry under number 1 in list order. Java
 * serialization goes through GraphIOUtil, with this object passed as both message and handler.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.util.ArrayList;

public final class CityStatsList implements com.b.a.o<CityStatsList>, com.b.a.v, Externalizable
{
    static final CityStatsList instance = new CityStatsList();

    public CityStatsList() {}

    /** message name */
    @Override
    public String a()
    {
        return CityStatsList.class.getName();
    }

    public void mergeFrom(com.b.a.l reader, CityStatsList message) throws IOException
    {
        for(int number = reader.a(this);; number = reader.a(this))
        {
            switch (number)
            {
                case 0:
                    return;
                // Entries use number 1 here, not 10 as in AllianceDetailList; the list is made
                // only when the first one arrives, and later merges append to it.
                case 1:
                    if(message.items == null)
                        message.items = new ArrayList<CityStats>();
                    
                    message.items.add(reader.a(null, CityStats.getSerializer()));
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
        mergeFrom(reader, (CityStatsList)message);
    }

    public void writeTo(com.b.a.p writer, CityStatsList message) throws IOException
    {
        if(message.items!=null)
        {
            for(CityStats items : message.items)
            {
                // A null entry is dropped on write, so the list read back can be shorter than the
                // one written.
                if(items!=null)
                    writer.a(1, items, CityStats.getSerializer(), true);
            }
        }
    }

    @Override
    public void a(com.b.a.p writer, Object message) throws IOException
    {
        writeTo(writer, (CityStatsList)message);
    }

    public boolean isInitialized(CityStatsList message)
    {
        // No field is required, so any message, even an empty one, counts as complete.
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((CityStatsList)message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public com.b.a.v<CityStatsList> c()
    {
        return instance;
    }

    private java.util.List<CityStats> items;

    public java.util.List<CityStats> getItems()
    {
        return items == null ? new java.util.ArrayList<CityStats>() : items;
    }


    public CityStatsList newInstance()
    {
        return new CityStatsList();
    }

    public void readExternal(java.io.ObjectInput input) throws IOException
    {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }

    public void writeExternal(java.io.ObjectOutput output) throws IOException {
        io.protostuff.GraphIOUtil.writeDelimitedTo(output, this, this);
    }
}

/*
 * Holds optional Integer, String and Boolean values plus a list of Integers, and reads and writes
 * them by field number with the class acting as its own codec. mergeFrom dispatches until 0:
 * numbers 20 and 90 fill the two strings, 120 fills the flag, 220 appends to values, and the rest
 * fill Integer fields. writeTo emits the set fields in number order and each non-null list value
 * under 220. Getters map unset fields to 0, an empty string, false or a new empty list.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.util.ArrayList;

public final class SimpleInfo implements com.b.a.o<SimpleInfo>, com.b.a.v, Externalizable
{
    static final SimpleInfo instance = new SimpleInfo();

    public SimpleInfo() {}

    public static com.b.a.v<SimpleInfo> getSchema() {
        return instance;
    }

    /** message name */
    @Override
    public String a()
    {
        return SimpleInfo.class.getName();
    }

    public void mergeFrom(com.b.a.l reader, SimpleInfo message) throws IOException
    {
        for(int number = reader.a(this);; number = reader.a(this))
        {
            switch (number)
            {
                case 0:
                    return;
                case 10:
                    message.code = reader.i();
                    break;
                case 20:
                    // text and label come from reader.k(), and flag from reader.h(); all other
                    // scalars use reader.i().
                    message.text = reader.k();
                    break;
                case 30:
                    message.count = reader.i();
                    break;
                case 40:
                    message.index = reader.i();
                    break;
                case 50:
                    message.size = reader.i();
                    break;
                case 70:
                    message.kind = reader.i();
                    break;
                case 90:
                    message.label = reader.k();
                    break;
                case 110:
                    message.total = reader.i();
                    break;
                case 120:
                    // A repeated scalar number overwrites the earlier value, so the last one read
                    // is kept.
                    message.flag = reader.h();
                    break;
                case 220:
                    // values is created on the first 220 field and gets one Integer per field,
                    // e.g. three 220 fields give a list of size 3 in arrival order.
                    if(message.values == null)
                        message.values = new ArrayList<Integer>();
                    
                    message.values.add(reader.i());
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
        mergeFrom(reader, (SimpleInfo)message);
    }

    public void writeTo(com.b.a.p writer, SimpleInfo message) throws IOException
    {
        // Unset fields are skipped rather than written as defaults, so after a round trip they are
        // still null.
        if(message.code!=null)
            writer.c(10, ((Integer)message.code).intValue(), false);
        
        if(message.text!=null)
            writer.a(20, message.text, false);
        
        if(message.count!=null)
            writer.c(30, ((Integer)message.count).intValue(), false);
        
        if(message.index!=null)
            writer.c(40, ((Integer)message.index).intValue(), false);
        
        if(message.size!=null)
            writer.c(50, ((Integer)message.size).intValue(), false);
        
        if(message.kind!=null)
            writer.c(70, ((Integer)message.kind).intValue(), false);
        
        if(message.label!=null)
            writer.a(90, message.label, false);
        
        if(message.total!=null)
            writer.c(110, ((Integer)message.total).intValue(), false);
        
        // The Boolean is written only when set, so an explicit false and an unset flag differ in
        // the output, yet both read as false through getFlag.
        if(message.flag!=null)
            writer.a(120, ((Boolean)message.flag).booleanValue(), false);
        
        if(message.values!=null)
        {
            for(Integer values : message.values)
            {
                // Null list values are dropped, e.g. [4, null, 7] goes out as two 220 fields.
                if(values!=null)
                    writer.c(220, ((Integer)values).intValue(), true);
            }
        }
    }

    @Override
    public void a(com.b.a.p writer, Object message) throws IOException
    {
        writeTo(writer, (SimpleInfo)message);
    }

    public boolean isInitialized(SimpleInfo message)
    {
        // No field is checked, so this returns true for any message.
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((SimpleInfo)message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public com.b.a.v<SimpleInfo> c()
    {
        return instance;
    }

    /**
     * All fields start null to mean unset; mergeFrom is the only code here that sets them.
     */
    private Integer code;
    private String text;
    private Integer count;
    private Integer index;
    private Integer size;
    private Integer kind;
    private String label;
    private Integer total;
    private Boolean flag;
    private java.util.List<Integer> values;

    public Integer getCode()
    {
        return code==null ? Integer.valueOf(0) : code;
    }

    public String getText()
    {
        // An unset text reads as an empty string, which looks the same as a text that was sent
        // empty.
        return text==null ? "" : text;
    }

    public Integer getCount()
    {
        return count==null ? Integer.valueOf(0) : count;
    }

    public Integer getIndex()
    {
        return index==null ? Integer.valueOf(0) : index;
    }

    public Integer getSize()
    {
        return size==null ? Integer.valueOf(0) : size;
    }

    public Integer getKind()
    {
        return kind==null ? Integer.valueOf(0) : kind;
    }

    public String getLabel()
    {
        return label==null ? "" : label;
    }

    public Integer getTotal()
    {
        return total==null ? Integer.valueOf(0) : total;
    }

    public Boolean getFlag()
    {
        return flag==null ? Boolean.valueOf(false) : flag;
    }

    public java.util.List<Integer> getValues()
    {
        // Each call on an unset list returns a new empty list, so changes to it are not stored.
        return values==null ? new java.util.ArrayList<Integer>() : values;
    }


    public SimpleInfo newInstance()
    {
        return new SimpleInfo();
    }

    public void readExternal(java.io.ObjectInput input) throws IOException
    {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }

    public void writeExternal(java.io.ObjectOutput output) throws IOException {
        io.protostuff.GraphIOUtil.writeDelimitedTo(output, this, this);
    }
}

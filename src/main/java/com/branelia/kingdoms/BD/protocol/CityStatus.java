/*
 * Carries a set of optional numeric values plus three lists of nested records, and reads and
 * writes them by field number with the class acting as its own codec. mergeFrom dispatches each
 * incoming number: 10 and 90 fill the Long fields, 20 to 100 fill the Integer ones, and 200, 210
 * and 220 append to entries, records and notes. writeTo emits the set scalars in number order,
 * then the non-null items of each list. Getters turn unset values into 0 or a fresh empty list,
 * and getSchema returns the shared instance.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.util.ArrayList;

public final class CityStatus implements com.b.a.o<CityStatus>, com.b.a.v, Externalizable
{
    /**
     * Shared object returned by both getSchema and c(); nothing in this class writes to it.
     */
    static final CityStatus instance = new CityStatus();

    public CityStatus() {}

    public static com.b.a.v<CityStatus> getSchema() {
        return instance;
    }

    /** message name */
    @Override
    public String a()
    {
        return CityStatus.class.getName();
    }

    public void mergeFrom(com.b.a.l reader, CityStatus message) throws IOException
    {
        // The loop ends only on 0; unknown numbers are passed to reader.a(number, this) and do not
        // stop the reading.
        for(int number = reader.a(this);; number = reader.a(this))
        {
            switch (number)
            {
                case 0:
                    return;
                case 10:
                    // A scalar number that appears twice is overwritten, so the last value read
                    // wins, while the three list numbers append instead.
                    message.stamp = reader.e();
                    break;
                case 20:
                    message.level = reader.i();
                    break;
                case 30:
                    message.power = reader.i();
                    break;
                case 40:
                    message.cost = reader.i();
                    break;
                case 50:
                    message.gold = reader.i();
                    break;
                case 60:
                    message.food = reader.i();
                    break;
                case 90:
                    message.time = reader.e();
                    break;
                case 100:
                    message.status = reader.i();
                    break;
                case 200:
                    // Each list is allocated on its first item and stays null when its number
                    // never arrives; IntQuad uses getSchema while the other two types use
                    // getSerializer.
                    if(message.entries == null)
                        message.entries = new ArrayList<IntQuad>();
                    
                    message.entries.add(reader.a(null, IntQuad.getSchema()));
                    break;
                case 210:
                    if(message.records == null)
                        message.records = new ArrayList<FlagStatus>();
                    
                    message.records.add(reader.a(null, FlagStatus.getSerializer()));
                    break;
                case 220:
                    if(message.notes == null)
                        message.notes = new ArrayList<PointInfo>();
                    
                    message.notes.add(reader.a(null, PointInfo.getSerializer()));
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
        mergeFrom(reader, (CityStatus)message);
    }

    public void writeTo(com.b.a.p writer, CityStatus message) throws IOException
    {
        // A scalar is written only when non-null, so an unset field is left out entirely instead
        // of being sent as 0, and after reading back it is still null.
        if(message.stamp!=null)
            writer.b(10, ((Long)message.stamp).longValue(), false);
        
        if(message.level!=null)
            writer.c(20, ((Integer)message.level).intValue(), false);
        
        if(message.power!=null)
            writer.c(30, ((Integer)message.power).intValue(), false);
        
        if(message.cost!=null)
            writer.c(40, ((Integer)message.cost).intValue(), false);
        
        if(message.gold!=null)
            writer.c(50, ((Integer)message.gold).intValue(), false);
        
        if(message.food!=null)
            writer.c(60, ((Integer)message.food).intValue(), false);
        
        if(message.time!=null)
            writer.b(90, ((Long)message.time).longValue(), false);
        
        if(message.status!=null)
            writer.c(100, ((Integer)message.status).intValue(), false);
        
        // List items are written after all scalars and pass true as the last argument where the
        // scalars pass false; null items are skipped.
        if(message.entries!=null)
        {
	        for(IntQuad entries : message.entries)
	        {
	            if(entries!=null)
	                writer.a(200, entries, IntQuad.getSchema(), true);
	        }
        }
        
        if(message.records!=null)
        {
	        for(FlagStatus records : message.records)
	        {
	            if(records!=null)
	                writer.a(210, records, FlagStatus.getSerializer(), true);
	        }
        }
        
        if(message.notes!=null)
        {
	        for(PointInfo notes : message.notes)
	        {
	            if(notes!=null)
	                writer.a(220, notes, PointInfo.getSerializer(), true);
	        }
	    }
    }

    @Override
    public void a(com.b.a.p writer, Object message) throws IOException
    {
        writeTo(writer, (CityStatus)message);
    }

    /**
     * Always true, so no field is checked before writing.
     */
    public boolean isInitialized(CityStatus message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((CityStatus)message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public com.b.a.v<CityStatus> c()
    {
        return instance;
    }

    /**
     * Every field starts null to mean unset; in this class only mergeFrom fills them, as there are
     * no setters.
     */
    private Long stamp;
    private Integer level;
    private Integer power;
    private Integer cost;
    private Integer gold;
    private Integer food;
    private Long time;
    private Integer status;
    private java.util.List<IntQuad> entries;
    private java.util.List<FlagStatus> records;
    private java.util.List<PointInfo> notes;

    public Long getStamp()
    {
        // A stored 0 and an unset stamp look the same through the getters, since this class has no
        // has-method to tell them apart.
        return stamp==null ? Long.valueOf(0L) : stamp;
    }

    public Integer getLevel()
    {
        return level==null ? Integer.valueOf(0) : level;
    }

    public Integer getPower()
    {
        return power==null ? Integer.valueOf(0) : power;
    }

    public Integer getCost()
    {
        return cost==null ? Integer.valueOf(0) : cost;
    }

    public Integer getGold()
    {
        return gold==null ? Integer.valueOf(0) : gold;
    }

    public Integer getFood()
    {
        return food==null ? Integer.valueOf(0) : food;
    }

    public Long getTime()
    {
        return time==null ? Long.valueOf(0L) : time;
    }

    public Integer getStatus()
    {
        return status==null ? Integer.valueOf(0) : status;
    }

    public java.util.List<IntQuad> getEntries()
    {
        // For an unset list a new empty list comes back on every call, so adding to it does not
        // reach the message.
        return entries==null ? new java.util.ArrayList<IntQuad>() : entries;
    }

    public java.util.List<FlagStatus> getRecords()
    {
        return records==null ? new java.util.ArrayList<FlagStatus>() : records;
    }

    public java.util.List<PointInfo> getNotes()
    {
        return notes==null ? new java.util.ArrayList<PointInfo>() : notes;
    }


    public CityStatus newInstance()
    {
        return new CityStatus();
    }

    public void readExternal(java.io.ObjectInput input) throws IOException
    {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }

    public void writeExternal(java.io.ObjectOutput output) throws IOException {
        io.protostuff.GraphIOUtil.writeDelimitedTo(output, this, this);
    }
}

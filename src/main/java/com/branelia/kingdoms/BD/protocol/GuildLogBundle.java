/*
 * Holds a GuildDataType tag plus two lists, GuildLogEntry items under 20 and GuildDonateLog
 * entries under 30, with the tag itself under 10. The class acts as its own schema: the overrides
 * a, b and c forward to mergeFrom, writeTo, isInitialized and newInstance. Java serialization goes
 * through protostuff's GraphIOUtil with this object as both message and schema. Reading appends
 * one element per occurrence of a list number. Writing emits the tag, then items, then entries,
 * skipping anything null.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class GuildLogBundle implements com.b.a.o<GuildLogBundle>, com.b.a.v, Externalizable{

    
    @Override
    public String a() 
    {
        return GuildLogBundle.class.getName();
    }

    static final GuildLogBundle DEFAULT_INSTANCE = new GuildLogBundle();
    
    /**
     * Null when no 10 was read. writeTo then omits it, while getType reports a default instead.
     */
    private GuildDataType type;
    private List<GuildLogEntry> items;
    private List<GuildDonateLog> entries;
    
    public GuildLogBundle()
    {
        
    }
    
    // getters
    
    public GuildDataType getType()
    {
        // A missing type reads as STATIC_GUILD_DATA_TYPE_GUILD_LOG. A bundle without the field
        // therefore looks the same through this getter as one that carried that value explicitly.
        return type == null ? GuildDataType.STATIC_GUILD_DATA_TYPE_GUILD_LOG : type;
    }
    
    public List<GuildLogEntry> getItems()
    {
        // A null list yields a new ArrayList that is not stored, so additions to it are lost.
        return items == null ? new ArrayList<GuildLogEntry>() : items;
    }
    
    public int getItemsCount()
    {
        // Counts without creating a list: 0 for null, otherwise the live size.
        return items == null ? 0 : items.size();
    }
    
    public List<GuildDonateLog> getEntries()
    {
        return entries == null ? new ArrayList<GuildDonateLog>() : entries;
    }
    
    public int getEntriesCount()
    {
        // Gives 0 when entries was never created, so no temporary list is allocated.
        return entries == null ? 0 : entries.size();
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
    
    // message methods
    
    public void mergeFrom(com.b.a.l input, GuildLogBundle message) throws IOException
    {
        // Pulls numbers through input.a(this) until it returns 0. Anything other than 10, 20 or 30
        // goes to input.a(number, this).
        for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
            
                case 0:
                    return;
                case 10:
                    // fromCode converts the read value back into the enum. It pairs with type.code
                    // written under 10 in writeTo.
                    message.type = GuildDataType.fromCode(input.j());
                    break;
                case 20:
                    if(message.items == null)
                        message.items = new ArrayList<GuildLogEntry>();
                    // Each 20 appends a GuildLogEntry built from null, so repeated numbers keep
                    // their stream order. Number 30 does the same for entries.
                    message.items.add(input.a(null, GuildLogEntry.getSerializer()));
                    break;
                case 30:
                    if(message.entries == null)
                        message.entries = new ArrayList<GuildDonateLog>();
                    message.entries.add(input.a(null, GuildDonateLog.schema()));
                    break;
                default:
                    input.a(number, this);
                    break;
            }
        }
    }
    
    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        mergeFrom(input, (GuildLogBundle) message);
    }
    
    public void writeTo(com.b.a.p output, GuildLogBundle message) throws IOException
    {    
        // Only a non-null type is written, as its code.
        if(message.type != null)
             output.a(10, message.type.code, false);
    
        if(message.items != null)
        {
             for(GuildLogEntry items : message.items)
             {
                 // Null elements are skipped, so they vanish on a round trip while the remaining
                 // order holds.
                 if(items != null)
                     output.a(20, items, GuildLogEntry.getSerializer(), true);
             }
         }
    
        if(message.entries != null)
        {
             for(GuildDonateLog entries : message.entries)
             {
                 if(entries != null)
                     output.a(30, entries, GuildDonateLog.schema(), true);
             }
         }
    }
    
    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (GuildLogBundle) message);
    }

    public boolean isInitialized(GuildLogBundle message)
    {
        // No field is required; every message returns true.
        return true;
    }
    
    @Override
    public boolean a(Object message)
    {
        return isInitialized((GuildLogBundle) message);
    }
    
    @Override
    public Object b()
    {
        return newInstance();
    }
    
    @Override
    public com.b.a.v<GuildLogBundle> c()
    {
        // Returns the one shared DEFAULT_INSTANCE.
        return DEFAULT_INSTANCE;
    }
    
    // non-getters
    
    public GuildLogBundle newInstance()
    {
        return new GuildLogBundle();
    }
}

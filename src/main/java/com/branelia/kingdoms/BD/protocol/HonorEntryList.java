/*
 * Groups HonorEntry items under a group number. mergeFrom reads the group number under 10 and
 * appends one HonorEntry for each 20 occurrence, handing each element to HonorEntry's shared
 * codec. writeTo mirrors this, so both methods must keep number 20 paired with
 * HonorEntry.getSchema(). hasEntries separates an unset list from the empty substitute that
 * getEntries returns.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public final class HonorEntryList implements o<HonorEntryList>, v, Externalizable
{

    public static v<HonorEntryList> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    static final HonorEntryList DEFAULT_INSTANCE = new HonorEntryList();
    
    private Integer groupNo;
    private List<HonorEntry> entries;

    public HonorEntryList()
    {
        
    }


    // getters

    // groupNo

    public Integer getGroupNo()
    {
        return groupNo == null ? 0 : groupNo;
    }

    

    // entries

    public boolean hasEntries()
    {
        // True once the list exists, even if it is empty. getEntries cannot show this because it
        // substitutes an empty list.
        return this.entries != null;
    }

    public List<HonorEntry> getEntries()
    {
        // The substitute list is not stored back, so changes to it are lost while entries is null.
        return entries == null ? new ArrayList<HonorEntry>() : entries;
    }

    

    // java serialization
    
    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public void mergeFrom(l input, HonorEntryList message) throws IOException
    {
        // Stops when the input yields 0. Case 10 overwrites groupNo. Case 20 creates the list on
        // first use and appends, so three 20 occurrences give three entries in arrival order.
        for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.groupNo = input.i();
                    break;
                case 20:
                    if(message.entries == null)
                        message.entries = new ArrayList<HonorEntry>();
                    // Each element starts from null rather than from an existing entry.
                    message.entries.add(input.a(null, HonorEntry.getSchema()));
                    break;
                default:
                    input.a(number, this);
                    break;
            }   
        }
    }

    

    /**
     * Writes groupNo if it is set, then each non-null entry under 20 in list order. A null list
     * writes nothing for 20.
     */
    public void writeTo(p output, HonorEntryList message) throws IOException
    {
        if(message.groupNo != null)
            output.c(10, message.groupNo, false);

        if(message.entries != null)
        {
            for(HonorEntry entries : message.entries)
            {
                if(entries != null)
                    output.a(20, entries, HonorEntry.getSchema(), true);
            }
        }
    }

    @Override
    public String a()
    {
        return HonorEntryList.class.getName();
    }

    public boolean isInitialized(HonorEntryList message)
    {
        // No field is required.
        return true;
    }
    

    public HonorEntryList newInstance()
    {
        return new HonorEntryList();
    }

    @Override
    public void a(l input, Object objOut)
            throws IOException
    {
        mergeFrom(input, (HonorEntryList) objOut);
        
    }

    @Override
    public void a(p output, Object objOut)
            throws IOException
    {
        writeTo(output, (HonorEntryList) objOut);
        
    }

    @Override
    public boolean a(Object objOut)
    {
        return isInitialized((HonorEntryList) objOut);
    }

    @Override
    public Object b()
    {
        return newInstance();
    
    }

    @Override
    public v<HonorEntryList> c()
    {
        return DEFAULT_INSTANCE;
    }


}

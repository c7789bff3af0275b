/*
 * mergeFrom appends one list item for each number-10 entry, creating the list on first use, and
 * stores the returned HonorBundle for 20, stopping when input yields 0. writeTo writes every
 * non-null list element in order, then info if set. Because entries append, merging into a
 * RecordList that already holds items extends the list rather than replacing it. Java
 * serialization passes through GraphIOUtil with this object as its own schema.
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

/**
 * A repeated PlayerStatus list under 10 and one HonorBundle under 20.
 */
public final class RecordList implements o<RecordList>, v, Externalizable
{

    static final RecordList defaultInstance;
    
    static
    {
        defaultInstance = new RecordList();
    }

	/**
	 * Null until the first number-10 entry arrives; getItemsList hides that case from callers.
	 */
	private List<PlayerStatus> items;
	private HonorBundle info;
	
	@Override
	public String a()
	{
	    return RecordList.class.getName();
	}
	
	public void mergeFrom(l input, RecordList message)
	    throws IOException
    {
	    for(int number = input.a(this);; number = input.a(this))
        {
	            	switch(number)
	            	{
	            	case 0:
	            		return;
	            	case 10:
	            	{
	            		if(message.items == null)
	            			message.items = new ArrayList<PlayerStatus>();
	            		// null is passed rather than any existing element, so each entry's result
	            		// is appended as its own list item.
	            		message.items.add(input.a(null, PlayerStatus.getSchema()));
	            		break;
	            	}
	            	case 20:
	            		message.info = input.a(message.info, HonorBundle.getSchema());
	            		break;
	            	default:
	                    input.a(number, this);
	                    break;
	            	}
            }
        }

	@Override
	public void a(l input, Object message) throws IOException
	{
		mergeFrom(input, (RecordList) message);
	}
        
	public void writeTo(p output, RecordList message) throws IOException
    {
		if(message.items != null)
            for(PlayerStatus _items : message.items)
            {
                // Null elements are skipped: a list of [s1, null, s2] writes two entries and reads
                // back as two items.
                if(_items == null)
                    continue;
                
                output.a(10, _items, PlayerStatus.getSchema(), true);
            }

	     // info is written after all items, so on the stream the 20 entry follows every 10 entry.
	     if(message.info != null)
	         output.a(20, message.info, HonorBundle.getSchema(), false);
	     
    }

	@Override
	public void a(p output, Object message) throws IOException
	{
		writeTo(output, (RecordList) message);
	}

	 public boolean isInitialized(RecordList message)
     {
         return true;
     }

	 @Override
	 public boolean a(Object message)
	 {
		 return isInitialized((RecordList) message);
	 }

	 @Override
	 public Object b()
	 {
		 return newInstance();
	 }
	 
	 @Override
	 public v<RecordList> c()
	 {
	     return defaultInstance;
	 }

	public List<PlayerStatus> getItemsList()
	 {
		// The empty list returned when items is null is not kept, so adding to it leaves this
		// record without items.
		return items == null ? new ArrayList<PlayerStatus>() : items;
	 }

	public HonorBundle getInfo() {
		// The new HonorBundle is not stored, so edits to it are lost.
		return info == null ? new HonorBundle() : info;
	}

	public RecordList newInstance()
    {
        return new RecordList();
    }
    
    public void readExternal(ObjectInput ie) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(ie,this,this); 
    }


    public void writeExternal(ObjectOutput ie) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(ie,this,this); 
    }
}

/*
 * Couples an optional ConfigBundle under number 10 with an optional integer count under 20.
 * mergeFrom reads until input yields 0, storing the returned nested object for 10 and the value
 * from input.i() for 20; writeTo emits only non-null fields. Getters substitute a new ConfigBundle
 * or 0 when a field is unset. Java serialization goes through GraphIOUtil with this object acting
 * as its own schema.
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

public final class RecordWithInt implements o<RecordWithInt>, v, Externalizable
{

    static final RecordWithInt defaultInstance;
    
    static
    {
        defaultInstance = new RecordWithInt();
    }

	private ConfigBundle position;
	/**
	 * Boxed so that an unset count (null) can be told apart from 0 when writing.
	 */
	private Integer count;
	
	@Override
	public String a()
	{
	    return RecordWithInt.class.getName();
	}
	
	public void mergeFrom(l input, RecordWithInt message)
	    throws IOException
    {
	    for(int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.position = input.a(message.position, ConfigBundle.getSchema());
                    break;
                case 20:
                    // A later 20 entry replaces any earlier count.
                    message.count = input.i();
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
		mergeFrom(input, (RecordWithInt) message);
	}

	public void writeTo(p output, RecordWithInt message)
	                throws IOException
	{
	    if(message.position != null)
	     output.a(10, message.position, ConfigBundle.getSchema(), false);
	    // A count of 0 is still written, because only null is skipped.
	    if(message.count != null)
         output.c(20, message.count, false);
	}

	@Override
	public void a(p output, Object message) throws IOException
	{
		writeTo(output, (RecordWithInt) message);
	}

	 public boolean isInitialized(RecordWithInt message)
     {
         return true;
     }

	 @Override
	 public boolean a(Object message)
	 {
		 return isInitialized((RecordWithInt) message);
	 }

	 @Override
	 public Object b()
	 {
		 return newInstance();
	 }
	 
	 @Override
	 public v<RecordWithInt> c()
	 {
	     return defaultInstance;
	 }

	public ConfigBundle getPosition() {
		return position == null ? new ConfigBundle() : position;
	}
	
	public Integer getCount()
	{
		// Returns 0 for an unset count, the same as for a stored 0.
		return count == null ? 0 : count;
	}

	public RecordWithInt newInstance()
    {
        return new RecordWithInt();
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

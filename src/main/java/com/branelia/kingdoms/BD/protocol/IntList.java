/*
 * Wraps a list of integers written as one repeated entry per element under number 10. mergeFrom
 * creates the list on the first value and appends each later one, so merging into an object that
 * already holds values adds to them instead of replacing them. writeTo walks the list in order and
 * skips null elements, and Java serialization goes through GraphIOUtil with this object as its
 * schema.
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
 * 整型list
 */
public final class IntList implements o<IntList>, v, Externalizable
{

    static final IntList defaultInstance;
    
    static
    {
        defaultInstance = new IntList();
    }

	/**
	 * Stays null until the first value is read; getValuesList covers the null case.
	 */
	private List<Integer> values;
	
	@Override
	public String a()
	{
	    return IntList.class.getName();
	}
	
	public void mergeFrom(l input, IntList message)
	    throws IOException
    {
	    for(int number = input.a(this);;number = input.a(this))
        {
	            	switch(number)
	            	{
	            	case 0:
	            		return;
	            	case 10:
	            	{
	            		// Example: an object holding [1] that reads entries 2 and 3 ends with [1,
	            		// 2, 3].
	            		if(message.values == null)
	            			message.values = new ArrayList<Integer>();
	            		message.values.add(Integer.valueOf(input.i()));
	            		break;
	            	}
	            	default:
	                    input.a(number, this);
	                    break;
	            	}
            }
        }

	@Override
	public void a(l input, Object message) throws IOException
	{
		mergeFrom(input, (IntList) message);
	}
        
	public void writeTo(p output, IntList message) throws IOException
    {
		if(message.values != null)
            for(Integer _values : message.values)
            {
                // Null elements are dropped: [3, null, 5] writes two entries, and reading them
                // back gives [3, 5].
                if(_values == null)
                    continue;
 
                output.c(10, _values, true);
            }

    }

	@Override
	public void a(p output, Object message) throws IOException
	{
		writeTo(output, (IntList) message);
	}

	 public boolean isInitialized(IntList message)
     {
         return true;
     }

	 @Override
	 public boolean a(Object message)
	 {
		 return isInitialized((IntList) message);
	 }

	 @Override
	 public Object b()
	 {
		 return newInstance();
	 }
	 
	 @Override
	 public v<IntList> c()
	 {
	     return defaultInstance;
	 }

	public List<Integer> getValuesList()
	 {
		// When no list exists a new empty one is returned but not stored, so adding to it does not
		// change this IntList.
		return values == null ? new ArrayList<Integer>() : values;
	 }

	public IntList newInstance()
    {
        return new IntList();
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

/*
 * Holds one optional long under number 10. mergeFrom stores the value read for 10 and stops when
 * input yields 0, writeTo emits it only when set, and getValue reports 0 when nothing has been
 * read. Java serialization goes through GraphIOUtil with this object serving as both message and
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

/**
 * The holder of long data
 */
public final class LongHolder implements o<LongHolder>, v, Externalizable
{

    static final LongHolder defaultInstance;
    
    static
    {
        defaultInstance = new LongHolder();
    }

	/**
	 * Null means never read or set; writeTo then writes nothing for number 10.
	 */
	private Long value;
	
	@Override
	public String a()
	{
	    return LongHolder.class.getName();
	}
	
	public void mergeFrom(l input, LongHolder message)
	    throws IOException
    {
	    for(int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    // If 10 appears more than once, the last value read replaces earlier ones.
                    message.value = input.e(); 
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
		mergeFrom(input, (LongHolder) message);
	}

	public void writeTo(p output, LongHolder message)
	                throws IOException
	{
	    if(message.value != null)
	     output.b(10, message.value, false);
	}

	@Override
	public void a(p output, Object message) throws IOException
	{
		writeTo(output, (LongHolder) message);
	}

	 public boolean isInitialized(LongHolder message)
     {
         return true;
     }

	 @Override
	 public boolean a(Object message)
	 {
		 return isInitialized((LongHolder) message);
	 }

	 @Override
	 public Object b()
	 {
		 return newInstance();
	 }
	 
	 @Override
	 public v<LongHolder> c()
	 {
	     return defaultInstance;
	 }

	public Long getValue() {
		// The conditional unboxes value and boxes the result again, so an unset holder returns 0L
		// rather than null.
		return value == null ? 0 : value;
	}

	public LongHolder newInstance()
    {
        return new LongHolder();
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

/*
 * Groups three optional nested messages: a ConfigBundle at 10, a MachineBoardMessage at 20 and a
 * HonorPair at 30. mergeFrom loops over numbers from the input until it yields 0, passing each
 * field's current value with its schema and keeping the returned object, and writeTo emits only
 * non-null fields in number order. The getters never return null, building a new empty object for
 * an unset field. Java serialization goes through GraphIOUtil with this object as both message and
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

public final class TripleRecord implements o<TripleRecord>, v, Externalizable
{

    /**
     * Built once in the static block; c() returns this same object every time.
     */
    static final TripleRecord defaultInstance;
    
    static
    {
        defaultInstance = new TripleRecord();
    }

	private ConfigBundle position;
	private MachineBoardMessage timer;
	private HonorPair cost;
	
	@Override
	public String a()
	{
	    return TripleRecord.class.getName();
	}
	
	public void mergeFrom(l input, TripleRecord message)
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
                    message.timer = input.a(message.timer, MachineBoardMessage.getSchema());
                    break;
                case 30:
                    message.cost = input.a(message.cost, HonorPair.getSchema());
                    break;
                default:
                    // Any number other than 0, 10, 20 or 30 goes to input.a with this object and
                    // leaves all three fields untouched.
                    input.a(number, this);
                    break;
            }
        }
	}

	@Override
	public void a(l input, Object message) throws IOException
	{
		mergeFrom(input, (TripleRecord) message);
	}

	public void writeTo(p output, TripleRecord message)
	                throws IOException
	{
	    // A record with no fields set writes nothing at all.
	    if(message.position != null)
	     output.a(10, message.position, ConfigBundle.getSchema(), false);
	    if(message.timer != null)
		 output.a(20, message.timer, MachineBoardMessage.getSchema(), false);
	    if(message.cost != null)
		 output.a(30, message.cost, HonorPair.getSchema(), false);
	}

	@Override
	public void a(p output, Object message) throws IOException
	{
		writeTo(output, (TripleRecord) message);
	}

	 public boolean isInitialized(TripleRecord message)
     {
         return true;
     }

	 @Override
	 public boolean a(Object message)
	 {
		 return isInitialized((TripleRecord) message);
	 }

	 @Override
	 public Object b()
	 {
		 return newInstance();
	 }
	 
	 @Override
	 public v<TripleRecord> c()
	 {
	     return defaultInstance;
	 }

	public ConfigBundle getPosition() {
		return position == null ? new ConfigBundle() : position;
	}

	/**
	 * With no has method, callers cannot tell an unset timer from an empty one through this
	 * getter.
	 */
	public MachineBoardMessage getTimer() {
		return timer == null ? new MachineBoardMessage() : timer;
	}

	public HonorPair getCost() {
		return cost == null ? new HonorPair() : cost;
	}

	/**
	 * Called by b(), so each call there yields a fresh record with all fields null.
	 */
	public TripleRecord newInstance()
    {
        return new TripleRecord();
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

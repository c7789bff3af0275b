/*
 * Holds five optional nested messages and moves them to and from a numbered field stream: position
 * at 10, reward at 20, cost at 30, timer at 40 and bonus at 50. mergeFrom reads numbers from the
 * input until it gets 0, and writeTo emits only the fields that are non-null, so both methods must
 * keep the same number-to-field mapping. The untyped a, b and c overrides pass through to the
 * typed methods, to newInstance, and to a shared defaultInstance. Java serialization reaches the
 * same mapping through readExternal and writeExternal, which hand this object to GraphIOUtil as
 * both message and schema.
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

public final class ComposedRecord implements o<ComposedRecord>, v, Externalizable
{

    /**
     * Built once in the static block and returned by c(), so every caller of c() gets this same
     * object.
     */
    static final ComposedRecord defaultInstance;
    
    static
    {
        defaultInstance = new ComposedRecord();
    }

	private ConfigBundle position;
	private ProfileMessage reward;
	private HonorPair cost;
	private MachineBoardMessage timer;
	private ProfileMessage bonus;
	
	@Override
	public String a()
	{
	    return ComposedRecord.class.getName();
	}
	
	public void mergeFrom(l input, ComposedRecord message)
	    throws IOException
    {
	    // The loop has no exit condition of its own; it ends only when the number read is 0, and a
	    // new number is read after each case.
	    for(int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    // The current field value, null on a fresh object, goes in with the schema,
                    // and the returned object replaces it.
                    message.position = input.a(message.position, ConfigBundle.getSchema());
                    break;
                case 20:
                    message.reward = input.a(message.reward, ProfileMessage.getSchema());
                    break;
                case 30:
                    message.cost = input.a(message.cost, HonorPair.getSchema());
                    break;
                case 40:
                    message.timer = input.a(message.timer, MachineBoardMessage.getSchema());
                    break;
                case 50:
                    // reward and bonus share the ProfileMessage schema but sit under different
                    // numbers, 20 and 50, so swapping the numbers would swap the fields on read.
                    message.bonus = input.a(message.bonus, ProfileMessage.getSchema());
                    break;
                // Numbers not listed are handed to input.a together with this object rather than
                // stored in any field.
                default:
                    input.a(number, this);
                    break;
            }
        }
	}

	@Override
	public void a(l input, Object message) throws IOException
	{
		mergeFrom(input, (ComposedRecord) message);
	}

	public void writeTo(p output, ComposedRecord message)
	                throws IOException
	{
	    // Null fields are left out entirely, so a record with only cost set writes just the entry
	    // under 30.
	    if(message.position != null)
	     output.a(10, message.position, ConfigBundle.getSchema(), false);
	    if(message.reward != null)
		 output.a(20, message.reward, ProfileMessage.getSchema(), false);
	    if(message.cost != null)
		 output.a(30, message.cost, HonorPair.getSchema(), false);
	    if(message.timer != null)
		 output.a(40, message.timer, MachineBoardMessage.getSchema(), false);
	    if(message.bonus != null)
	     output.a(50, message.bonus, ProfileMessage.getSchema(), false);
	}

	@Override
	public void a(p output, Object message) throws IOException
	{
		writeTo(output, (ComposedRecord) message);
	}

	 public boolean isInitialized(ComposedRecord message)
     {
         return true;
     }

	 @Override
	 public boolean a(Object message)
	 {
		 return isInitialized((ComposedRecord) message);
	 }

	 @Override
	 public Object b()
	 {
		 return newInstance();
	 }
	 
	 @Override
	 public v<ComposedRecord> c()
	 {
	     return defaultInstance;
	 }

	public ConfigBundle getPosition() {
		// An unset field yields a new empty ConfigBundle that is not stored, so changes to it
		// never reach this record or writeTo.
		return position == null ? new ConfigBundle() : position;
	}

	public ProfileMessage getReward() {
		return reward == null ? new ProfileMessage() : reward;
	}

	public HonorPair getCost() {
		return cost == null ? new HonorPair() : cost;
	}

	public MachineBoardMessage getTimer() {
		return timer == null ? new MachineBoardMessage() : timer;
	}

	public ProfileMessage getBonus() {
		return bonus == null ? new ProfileMessage() : bonus;
	}

	public ComposedRecord newInstance()
    {
        return new ComposedRecord();
    }
    
    /**
     * Java serialization calls this on an instance made through the implicit public no-argument
     * constructor, which Externalizable requires.
     */
    public void readExternal(ObjectInput ie) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(ie,this,this);
    }

    public void writeExternal(ObjectOutput ie) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(ie,this,this);
    }
}

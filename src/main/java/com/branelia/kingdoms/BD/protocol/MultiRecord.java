/*
 * Combines four optional nested messages and one optional long: position at 10, resource at 20,
 * cost at 30, reward at 40 and count at 50. mergeFrom fills them from the input until it yields 0,
 * and writeTo emits the non-null ones in that same order. Each nested field has a has method
 * beside its getter, because the getters hand back a new empty object when the field is unset and
 * cannot show whether it was present. count has no has method and reads as 0 when unset. Java
 * serialization uses GraphIOUtil with this object as its own schema.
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

public final class MultiRecord implements o<MultiRecord>, v, Externalizable
{

    static final MultiRecord defaultInstance;
    
    static
    {
        defaultInstance = new MultiRecord();
    }

	private ConfigBundle position;
	private ItemContainer resource;
	private HonorPair cost;
	private ProfileMessage reward;
	/**
	 * Read and written as a plain long value, unlike the four message fields above it.
	 */
	private Long count;
	
	@Override
	public String a()
	{
	    return MultiRecord.class.getName();
	}
	
	public void mergeFrom(l input, MultiRecord message)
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
                    // resource is the one field whose schema comes from getSerializer() rather
                    // than getSchema().
                    message.resource = input.a(message.resource, ItemContainer.getSerializer());
                    break;
                case 30:
                    message.cost = input.a(message.cost, HonorPair.getSchema());
                    break;
                case 40:
                    message.reward = input.a(message.reward, ProfileMessage.getSchema());
                    break;
                case 50:
                    // count is assigned from input.e(), the same call LongHolder uses for its
                    // value field.
                    message.count = input.e();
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
		mergeFrom(input, (MultiRecord) message);
	}

	public void writeTo(p output, MultiRecord message)
	                throws IOException
	{
	    if(message.position != null)
	     output.a(10, message.position, ConfigBundle.getSchema(), false);
	    if(message.resource != null)
		 output.a(20, message.resource, ItemContainer.getSerializer(), false);
	    if(message.cost != null)
		 output.a(30, message.cost, HonorPair.getSchema(), false);
	    if(message.reward != null)
		 output.a(40, message.reward, ProfileMessage.getSchema(), false);
	    // Last in write order; an unset count writes nothing, while a count of 0 is still written.
	    if(message.count != null)
         output.b(50, message.count, false);
	}

	@Override
	public void a(p output, Object message) throws IOException
	{
		writeTo(output, (MultiRecord) message);
	}

	 public boolean isInitialized(MultiRecord message)
     {
         return true;
     }

	 @Override
	 public boolean a(Object message)
	 {
		 return isInitialized((MultiRecord) message);
	 }

	 @Override
	 public Object b()
	 {
		 return newInstance();
	 }
	 
	 @Override
	 public v<MultiRecord> c()
	 {
	     return defaultInstance;
	 }

	/**
	 * Check this before getPosition to tell a missing position from an empty one, since
	 * getPosition never returns null.
	 */
	public boolean hasPosition() {
		return position != null;
	}

	public ConfigBundle getPosition() {
		return position == null ? new ConfigBundle() : position;
	}

	public boolean hasResource() {
		return resource != null;
	}

	/**
	 * A new ItemContainer is created on each call while resource is null, and none of them is
	 * stored.
	 */
	public ItemContainer getResource() {
		return resource == null ? new ItemContainer() : resource;
	}

	public boolean hasCost() {
		return cost != null;
	}

	public HonorPair getCost() {
		return cost == null ? new HonorPair() : cost;
	}

	public boolean hasReward() {
		return reward != null;
	}

	public ProfileMessage getReward() {
		return reward == null ? new ProfileMessage() : reward;
	}
	
	public Long getCount()
	{
		// An unset count and a stored count of 0 both read as 0 here.
		return count == null ? 0 : count;
	}

	public MultiRecord newInstance()
    {
        return new MultiRecord();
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

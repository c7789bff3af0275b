/*
 * A message of a timestamp and three int counts, money, food and wood, under numbers 10, 20, 30
 * and 50, which is also its own schema. readFields sets each field as its number arrives and stops
 * at 0. writeFields writes each field only when it is non-null. Java serialization uses
 * GraphIOUtil with this instance as message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class BagSlotInfo implements com.b.a.o<BagSlotInfo>, com.b.a.v, Externalizable{
	
	private Long timestamp;
	private Integer money;
	private Integer food;
	private Integer wood;

	public static com.b.a.v<BagSlotInfo> getSchema()
	{
		return INSTANCE;
	}
	
	static final BagSlotInfo INSTANCE = new BagSlotInfo();

	@Override
	public String a()
	{
		return BagSlotInfo.class.getName();
	}

	public void readFields(com.b.a.l input, BagSlotInfo output) throws IOException
	{
		for(int number = input.a(this);; number = input.a(this))
		{
			switch(number)
			{
				case 0:
					return;
				case 10:
					output.timestamp = input.e();
					break;
				case 20:
					output.money = input.i();
					break;
				case 30:
					output.food = input.i();
					break;
				// Wood uses 50, not 40. No case handles 40, so a 40 in the stream goes to the
				// default branch.
				case 50:
					output.wood = input.i();
					break;
				
				// No break is needed here: default is the last branch, and the loop then fetches
				// the next number.
				default:
					input.a(number, this);                   
			}
		}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException
	{
		readFields(input, (BagSlotInfo) message);
	}

	
	public void writeFields(com.b.a.p output, BagSlotInfo message) throws IOException
	{
		// Each write uses the number its read case uses. The timestamp goes through output.b and
		// the ints through output.c, matching reads through input.e and input.i.
		if(message.timestamp != null)
			output.b(10, message.timestamp, false);

		if(message.money != null)
			output.c(20, message.money, false);

		if(message.food != null)
			output.c(30, message.food, false);

		if(message.wood != null)
			output.c(50, message.wood, false);

	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException
	{
		writeFields(output, (BagSlotInfo) message);
	}

	public boolean isValid(BagSlotInfo message)
	{
		return true;
	}

	@Override
	public boolean a(Object message)
	{
		return isValid((BagSlotInfo) message);
	}

	@Override
	public Object b()
	{
		return newMessage();
	}

	@Override
	public com.b.a.v<BagSlotInfo> c()
	{
		return INSTANCE;
	}

  	// Accessors

	public Long getTimestamp()
	{
		// An unset field reads as 0 here, which is the same value a field sent as 0 gives, so
		// these getters cannot tell the two apart.
		return this.timestamp == null ? 0 : this.timestamp;
	}
	

	public Integer getMoney()
	{
		return this.money == null ? 0 : this.money;
	}
	

	public Integer getFood()
	{
		return this.food == null ? 0 : this.food;
	}
	

  	// newMessage
  	public BagSlotInfo newMessage()
  	{
  		return new BagSlotInfo();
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
}

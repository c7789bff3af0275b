/*
 * Holds a Long timestamp and an Integer value and is its own schema via INSTANCE. readFields
 * stores fields 10 and 20 until the input returns number 0. writeFields writes each non-null field
 * back under the same number, so a field that was never set is absent from the output.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class TimedValue implements com.b.a.o<TimedValue>, com.b.a.v, Externalizable{
	
	private Long timestamp;
	private Integer value;

	public static com.b.a.v<TimedValue> getSchema()
	{
		return INSTANCE;
	}
	
	static final TimedValue INSTANCE = new TimedValue();

	@Override
	public String a()
	{
		return TimedValue.class.getName();
	}

	public void readFields(com.b.a.l input, TimedValue output) throws IOException
	{
		for(int number = input.a(this);; number = input.a(this))
		{
			switch(number)
			{
				case 0:
					return;
				case 10:
					// A repeated 10 or 20 overwrites the earlier value, so the last one in the
					// input wins.
					output.timestamp = input.e();
					break;
				case 20:
					output.value = input.i();
					break;
				
				default:
					input.a(number, this);                   
			}
		}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException
	{
		readFields(input, (TimedValue) message);
	}

	
	public void writeFields(com.b.a.p output, TimedValue message) throws IOException
	{
		if(message.timestamp != null)
			output.b(10, message.timestamp, false);

		if(message.value != null)
			output.c(20, message.value, false);

	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException
	{
		writeFields(output, (TimedValue) message);
	}

	public boolean isValid(TimedValue message)
	{
		return true;
	}

	@Override
	public boolean a(Object message)
	{
		return isValid((TimedValue) message);
	}

	@Override
	public Object b()
	{
		return newMessage();
	}

	@Override
	public com.b.a.v<TimedValue> c()
	{
		return INSTANCE;
	}

  	// Accessors

	public Long getTimestamp()
	{
		// An unset timestamp reads as 0: the int 0 and the Long are promoted to long and boxed, so
		// callers never get null.
		return this.timestamp == null ? 0 : this.timestamp;
	}
	

  	// newMessage
  	public TimedValue newMessage()
  	{
  		return new TimedValue();
  	}
  	
  	// java serialization

  	public void readExternal(ObjectInput in) throws IOException
  	{
  		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
  	}

  	/**
  	 * Writes a length-prefixed form through GraphIOUtil, which readExternal reads back with
  	 * mergeDelimitedFrom.
  	 */
  	public void writeExternal(ObjectOutput out) throws IOException
  	{
  		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
  	}
}

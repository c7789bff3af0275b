/*
 * Holds an Integer count and an MListMessage detail, with INSTANCE as its schema through
 * getSchema() and c(). readFields stores number 10 in count and 20 in detail, writeFields emits
 * the non-null ones under the same numbers, and isValid accepts every message.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ProgressInfo implements com.b.a.o<ProgressInfo>, com.b.a.v, Externalizable{
	
	private Integer count;
	private MListMessage detail;

	public static com.b.a.v<ProgressInfo> getSchema()
	{
		return INSTANCE;
	}
	
	static final ProgressInfo INSTANCE = new ProgressInfo();

	@Override
	public String a()
	{
		return ProgressInfo.class.getName();
	}

	public void readFields(com.b.a.l input, ProgressInfo output) throws IOException
	{
		// Loops until input.a(this) returns 0; the next number is fetched in the loop header after
		// each case.
		for(int number = input.a(this);; number = input.a(this))
		{
			switch(number)
			{
				case 0:
					return;
				case 10:
					output.count = input.i();
					break;
				case 20:
					output.detail = input.a(output.detail, com.branelia.kingdoms.BD.protocol.MListMessage.schema());
					break;
				
				default:
					// The default branch has no break, but as the last label it simply ends the
					// switch, and the loop goes on.
					input.a(number, this);                   
			}
		}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException
	{
		readFields(input, (ProgressInfo) message);
	}

	
	public void writeFields(com.b.a.p output, ProgressInfo message) throws IOException
	{
		if(message.count != null)
			output.c(10, message.count, false);

		if(message.detail != null)
			output.a(20, message.detail, com.branelia.kingdoms.BD.protocol.MListMessage.schema(), false);

	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException
	{
		writeFields(output, (ProgressInfo) message);
	}

	public boolean isValid(ProgressInfo message)
	{
		return true;
	}

	@Override
	public boolean a(Object message)
	{
		return isValid((ProgressInfo) message);
	}

	@Override
	public Object b()
	{
		return newMessage();
	}

	@Override
	public com.b.a.v<ProgressInfo> c()
	{
		return INSTANCE;
	}

  	// Accessors

	public Integer getCount()
	{
		// An absent count reads as 0, the same as a stored 0.
		return this.count == null ? 0 : this.count;
	}
	

	public boolean hasDetail()
	{
		return this.detail != null;
	}
	

	public MListMessage getDetail()
	{
		// The MListMessage returned for a null detail is new and not kept, so hasDetail is needed
		// to tell absent from empty.
		return this.detail == null ? new MListMessage() : this.detail;
	}
	

  	// newMessage
  	public ProgressInfo newMessage()
  	{
  		return new ProgressInfo();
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

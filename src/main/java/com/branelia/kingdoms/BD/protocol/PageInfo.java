/*
 * Carries a BagSlotInfo and a NoticeInfo2 and is its own schema through INSTANCE. readFields reads
 * numbers from the input until it gets 0, passing each field's current value along with that
 * type's getSchema() result, and hands unknown numbers back to the input. writeFields is the
 * mirror of readFields. The Externalizable methods route through protostuff's GraphIOUtil, with
 * this object as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Message holding a BagSlotInfo (field 10) and a NoticeInfo2 (field 20). Each is written only
 * when not null.
 */
public final class PageInfo implements com.b.a.o<PageInfo>, com.b.a.v, Externalizable{
	
	private BagSlotInfo info;
	private NoticeInfo2 extra;

	public static com.b.a.v<PageInfo> getSchema()
	{
		return INSTANCE;
	}
	
	static final PageInfo INSTANCE = new PageInfo();

	@Override
	public String a()
	{
		return PageInfo.class.getName();
	}

	public void readFields(com.b.a.l input, PageInfo output) throws IOException
	{
		for(int number = input.a(this);; number = input.a(this))
		{
			switch(number)
			{
				case 0:
					return;
				case 10:
					// The existing info is passed in, so a second field 10 in the same input goes
					// through the same call with the value read first rather than with null.
					output.info = input.a(output.info, com.branelia.kingdoms.BD.protocol.BagSlotInfo.getSchema());
					break;
				case 20:
					output.extra = input.a(output.extra, com.branelia.kingdoms.BD.protocol.NoticeInfo2.getSchema());
					break;
				
				default:
					input.a(number, this);                   
			}
		}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException
	{
		readFields(input, (PageInfo) message);
	}

	
	public void writeFields(com.b.a.p output, PageInfo message) throws IOException
	{
		if(message.info != null)
			output.a(10, message.info, com.branelia.kingdoms.BD.protocol.BagSlotInfo.getSchema(), false);

		// A message with extra but no info still writes only field 20, and readFields then leaves
		// info null.
		if(message.extra != null)
			output.a(20, message.extra, com.branelia.kingdoms.BD.protocol.NoticeInfo2.getSchema(), false);

	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException
	{
		writeFields(output, (PageInfo) message);
	}

	public boolean isValid(PageInfo message)
	{
		return true;
	}

	@Override
	public boolean a(Object message)
	{
		return isValid((PageInfo) message);
	}

	@Override
	public Object b()
	{
		return newMessage();
	}

	@Override
	public com.b.a.v<PageInfo> c()
	{
		return INSTANCE;
	}

  	// Accessors

	public BagSlotInfo getResource()
	{
		// If info is unset, this returns a fresh BagSlotInfo that is not stored. Its getters
		// then read 0, and changes to it are lost.
		return this.info == null ? new BagSlotInfo() : this.info;
	}
	

  	// newMessage
  	public PageInfo newMessage()
  	{
  		return new PageInfo();
  	}
  	
  	// java serialization

  	public void readExternal(ObjectInput in) throws IOException
  	{
  		// mergeDelimitedFrom reads a length-prefixed message into this object, so fields already
  		// set stay as they are unless the input supplies them.
  		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
  	}

  	public void writeExternal(ObjectOutput out) throws IOException
  	{
  		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
  	}
}

/*
 * Defines a message with an IntPair header, a list of BagEntry values and an Integer total, and
 * acts as its own schema through the shared INSTANCE. readFields keeps taking numbers from the
 * input until it gets 0: it stores numbers 10, 20 and 30, and hands any other number back to the
 * input. writeFields emits only the non-null fields, under those same numbers. Java serialization
 * goes through protostuff's GraphIOUtil, with this object as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Message with a header (field 10), repeated BagEntry entries (field 20) and a total (field
 * 30). readFields and writeFields must use the same number for each field.
 */
public final class BuildingList implements com.b.a.o<BuildingList>, com.b.a.v, Externalizable{
	
	private IntPair header;
	private java.util.List<BagEntry> entries;
	private Integer total;

	public static com.b.a.v<BuildingList> getSchema()
	{
		return INSTANCE;
	}
	
	/**
	 * Shared schema returned by getSchema and c(); readFields and writeFields act on the message
	 * passed to them, not on this object.
	 */
	static final BuildingList INSTANCE = new BuildingList();

	@Override
	public String a()
	{
		return BuildingList.class.getName();
	}

	public void readFields(com.b.a.l input, BuildingList output) throws IOException
	{
		for(int number = input.a(this);; number = input.a(this))
		{
			switch(number)
			{
				case 0:
					return;
				case 10:
					output.header = input.a(output.header, com.branelia.kingdoms.BD.protocol.IntPair.serializer());
					break;
				case 20:
					// The list is created on the first field 20, so each 20 appends one entry, and
					// a message with none keeps entries null.
					if(output.entries == null)
						output.entries = new java.util.ArrayList<BagEntry>();
					output.entries.add(input.a(null, com.branelia.kingdoms.BD.protocol.BagEntry.serializer()));
					break;
				case 30:
					output.total = input.i();
					break;
				
				default:
					input.a(number, this);                   
			}
		}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException
	{
		readFields(input, (BuildingList) message);
	}

	
	public void writeFields(com.b.a.p output, BuildingList message) throws IOException
	{
		if(message.header != null)
			output.a(10, message.header, com.branelia.kingdoms.BD.protocol.IntPair.serializer(), false);

		if(message.entries != null)
		{
			for(BagEntry entries : message.entries)
			{
				// Null elements are dropped, so writing [a, null, b] yields two field-20 entries
				// that read back as [a, b].
				if(entries != null)
					output.a(20, entries, com.branelia.kingdoms.BD.protocol.BagEntry.serializer(), true);
			}
		}

		if(message.total != null)
			output.c(30, message.total, false);

	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException
	{
		writeFields(output, (BuildingList) message);
	}

	public boolean isValid(BuildingList message)
	{
		return true;
	}

	@Override
	public boolean a(Object message)
	{
		return isValid((BuildingList) message);
	}

	@Override
	public Object b()
	{
		return newMessage();
	}

	@Override
	public com.b.a.v<BuildingList> c()
	{
		return INSTANCE;
	}

  	// Accessors

	public java.util.List<BagEntry> getEntries()
	{
		// With no entries this gives a new empty list that is not stored, so elements added to it
		// are lost.
		return this.entries == null ? new java.util.ArrayList<BagEntry>() : this.entries;
	}
	

  	// newMessage
  	public BuildingList newMessage()
  	{
  		return new BuildingList();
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

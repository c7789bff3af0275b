/*
 * Defines a message with an IntPair header and a list of TroopMessage items, and serves as its own
 * schema via INSTANCE. readFields keeps asking the input for the next number until it gets 0: it
 * sets the header on 10, appends one item on 20, and hands any other number back to the input.
 * writeFields emits the non-null header and items under those same numbers. Java serialization
 * delegates to protostuff's GraphIOUtil, with this object as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ItemListMessage4 implements com.b.a.o<ItemListMessage4>, com.b.a.v, Externalizable{
	
	private IntPair header;
	private java.util.List<TroopMessage> items;

	public static com.b.a.v<ItemListMessage4> getSchema()
	{
		return INSTANCE;
	}
	
	static final ItemListMessage4 INSTANCE = new ItemListMessage4();

	@Override
	public String a()
	{
		return ItemListMessage4.class.getName();
	}

	public void readFields(com.b.a.l input, ItemListMessage4 output) throws IOException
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
					// Created lazily on the first 20, so a message with no items keeps items null
					// rather than holding an empty list.
					if(output.items == null)
						output.items = new java.util.ArrayList<TroopMessage>();
					output.items.add(input.a(null, com.branelia.kingdoms.BD.protocol.TroopMessage.getSchema()));
					break;
				
				default:
					input.a(number, this);                   
			}
		}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException
	{
		readFields(input, (ItemListMessage4) message);
	}

	
	public void writeFields(com.b.a.p output, ItemListMessage4 message) throws IOException
	{
		if(message.header != null)
			output.a(10, message.header, com.branelia.kingdoms.BD.protocol.IntPair.serializer(), false);

		if(message.items != null)
		{
			for(TroopMessage items : message.items)
			{
				// Null items are skipped on write, so a list of three with one null reads back
				// with two.
				if(items != null)
					output.a(20, items, com.branelia.kingdoms.BD.protocol.TroopMessage.getSchema(), true);
			}
		}

	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException
	{
		writeFields(output, (ItemListMessage4) message);
	}

	public boolean isValid(ItemListMessage4 message)
	{
		return true;
	}

	@Override
	public boolean a(Object message)
	{
		return isValid((ItemListMessage4) message);
	}

	@Override
	public Object b()
	{
		return newMessage();
	}

	@Override
	public com.b.a.v<ItemListMessage4> c()
	{
		return INSTANCE;
	}

  	// Accessors

	public java.util.List<TroopMessage> getItems()
	{
		// Gives a fresh list that is not stored when items is null, so adding to it does not
		// change the message.
		return this.items == null ? new java.util.ArrayList<TroopMessage>() : this.items;
	}
	

  	// newMessage
  	public ItemListMessage4 newMessage()
  	{
  		return new ItemListMessage4();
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

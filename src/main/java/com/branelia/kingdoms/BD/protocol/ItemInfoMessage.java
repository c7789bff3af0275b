/*
 * Carries six optional fields under their own numbers: four Integers (itemType at 20, quantity at
 * 40, price at 50, level at 60) and two Strings (itemName at 30, description at 140). The class is
 * its own protostuff schema. readExternal and writeExternal pass this to GraphIOUtil in both
 * roles, and the a overloads cast and forward to the typed methods. Strings are read with k and
 * written with a, and Integers are read with i and written with c. The two sides must agree on
 * every number.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ItemInfoMessage implements com.b.a.o<ItemInfoMessage>, com.b.a.v, Externalizable {
	/**
	 * Returned by c() to every caller. Setters on it alter that one shared object.
	 */
	static final ItemInfoMessage DEFAULT_INSTANCE = new ItemInfoMessage();
	
	private Integer itemType;
	private String itemName;
	private Integer quantity;
	private Integer price;
	private Integer level;
	private String description;
	
	/**
	 * Each setter returns this, so calls chain, as in new
	 * ItemInfoMessage().setItemType(3).setQuantity(2).
	 */
	public ItemInfoMessage setItemType(Integer itemType) {
		this.itemType = itemType;
		return this;
	}
	public ItemInfoMessage setItemName(String itemName) {
		this.itemName = itemName;
		return this;
	}
	public ItemInfoMessage setQuantity(Integer quantity) {
		this.quantity = quantity;
		return this;
	}
	public ItemInfoMessage setPrice(Integer price) {
		this.price = price;
		return this;
	}
	public ItemInfoMessage setLevel(Integer level) {
		this.level = level;
		return this;
	}
	public ItemInfoMessage setDescription(String description) {
		this.description = description;
		return this;
	}
	
	// Message name, taken from the class name
	@Override
	public String a() {
		return ItemInfoMessage.class.getName();
	}
	
	// Creates an empty message
	@Override
	public Object b() {
		return newInstance();
	}

	/**
	 * When the input yields the same number twice, the later value wins. For example, 40 then 40
	 * leaves quantity holding the second value.
	 */
	public void mergeFrom(com.b.a.l input, ItemInfoMessage message) throws IOException
	{
		for(int number = input.a(this);; number = input.a(this))
		{
			switch(number)
			{
				case 0:
					return;
				case 20:
					message.itemType = input.i();
					break;
				case 30:
					message.itemName = input.k();
					break;
				case 40:
					message.quantity = input.i();
					break;
				case 50:
					message.price = input.i();
					break;
				case 60:
					message.level = input.i();
					break;
				case 140:
					message.description = input.k();
					break;
				// Any unlisted number, including 10 and 70 through 130, goes to input.a with this,
				// and no field changes.
				default:
					input.a(number, this);
					break;
			}
		}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		mergeFrom(input, (ItemInfoMessage)message);
	}
	
	/**
	 * Calls follow ascending numbers from 20 up to 140, and each null field is skipped. A message
	 * with only level 5 set produces the single call output.c(60, 5, false).
	 */
	public void writeFields(com.b.a.p output, ItemInfoMessage message) throws IOException
	{
		if(message.itemType != null)
			output.c(20, message.itemType, false);
		if(message.itemName != null)
			output.a(30, message.itemName, false);
		if(message.quantity != null)
			output.c(40, message.quantity, false);
		if(message.price != null)
			output.c(50, message.price, false);
		if(message.level != null)
			output.c(60, message.level, false);
		if(message.description != null)
			output.a(140, message.description, false);
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		writeFields(output, (ItemInfoMessage)message);
	}
	
	/**
	 * No field is required, so an all-null message returns true.
	 */
	public boolean isInitialized(ItemInfoMessage message)
	{
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((ItemInfoMessage)message);
	}

	public ItemInfoMessage newInstance()
	{
		return new ItemInfoMessage();
	}

	// Shared schema instance
	@SuppressWarnings("unchecked")
	@Override
	public com.b.a.v<ItemInfoMessage> c() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Merges into this, so each field not present in the stream stays null on the fresh object.
	 */
	@Override
	public void readExternal(ObjectInput objectInput) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(objectInput, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput objectOutput) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(objectOutput, this, this);
	}
}

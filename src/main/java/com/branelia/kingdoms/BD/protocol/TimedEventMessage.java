/*
 * Carries optional Integers slot at number 10 and count at 30, and an optional Long, timestamp, at
 * 20, and serves as its own protostuff schema. readExternal and writeExternal pass this to
 * GraphIOUtil in both roles. The a overloads cast their Object argument and forward to mergeFrom,
 * writeFields and isInitialized. Null fields are skipped on write and kept on read unless their
 * number arrives.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class TimedEventMessage implements com.b.a.o<TimedEventMessage>, com.b.a.v, Externalizable {
	/**
	 * Shared through c(). Setters on it change that shared object for every caller.
	 */
	static final TimedEventMessage DEFAULT_INSTANCE = new TimedEventMessage();
	
	private Integer slot;
	private Long timestamp;
	private Integer count;
	
	/**
	 * Setters return this for chaining, such as setSlot(1).setTimestamp(500L).setCount(3).
	 */
	public TimedEventMessage setSlot(Integer slot) {
		this.slot = slot;
		return this;
	}
	public TimedEventMessage setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
		return this;
	}
	public TimedEventMessage setCount(Integer count) {
		this.count = count;
		return this;
	}
	
	// Message name, taken from the class name
	@Override
	public String a() {
		return TimedEventMessage.class.getName();
	}
	
	// Creates an empty message
	@Override
	public Object b() {
		return newInstance();
	}

	/**
	 * Fills message from input. Repeating a number overwrites the earlier value, and a missing one
	 * keeps the old value.
	 */
	public void mergeFrom(com.b.a.l input, TimedEventMessage message) throws IOException
	{
		for(int number = input.a(this);; number = input.a(this))
		{
			switch(number)
			{
				case 0:
					return;
				case 10:
					message.slot = input.i();
					break;
				// timestamp is a Long, so it is read with e, while slot and count use i.
				case 20:
					message.timestamp = input.e();
					break;
				case 30:
					message.count = input.i();
					break;
				// Unrecognized numbers go to input.a with this, and no field changes.
				default:
					input.a(number, this);
					break;
			}
		}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		mergeFrom(input, (TimedEventMessage)message);
	}
	
	/**
	 * Order is 10, 20, 30. For example, slot 1, timestamp 500 and count null give output.c(10, 1,
	 * false) and output.b(20, 500L, false).
	 */
	public void writeFields(com.b.a.p output, TimedEventMessage message) throws IOException
	{
		if(message.slot != null)
			output.c(10, message.slot, false);
		if(message.timestamp != null)
			output.b(20, message.timestamp, false);
		if(message.count != null)
			output.c(30, message.count, false);
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		writeFields(output, (TimedEventMessage)message);
	}
	
	/**
	 * Returns true even when all three fields are null.
	 */
	public boolean isInitialized(TimedEventMessage message)
	{
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((TimedEventMessage)message);
	}

	public TimedEventMessage newInstance()
	{
		return new TimedEventMessage();
	}

	// Shared schema instance
	@SuppressWarnings("unchecked")
	@Override
	public com.b.a.v<TimedEventMessage> c() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Merges into this new instance, so absent fields stay null.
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

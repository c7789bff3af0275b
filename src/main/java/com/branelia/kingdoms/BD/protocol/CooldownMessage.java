/*
 * Carries one optional Integer, cooldown, and serves as its own protostuff schema, so one object
 * holds the data and also drives reading and writing it. Java serialization enters through
 * readExternal and writeExternal, which pass this to GraphIOUtil in both the message and schema
 * roles. The a overloads cast their Object argument and forward to the typed mergeFrom,
 * writeFields and isInitialized. A null cooldown means unset, and no output call is made for it.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CooldownMessage implements com.b.a.o<CooldownMessage>, com.b.a.v, Externalizable {
	/**
	 * Returned by c(). It is an ordinary mutable instance, so a setter called on it changes what
	 * every c() caller gets.
	 */
	static final CooldownMessage DEFAULT_INSTANCE = new CooldownMessage();
	
	private Integer cooldown;
	
	public CooldownMessage setCooldown(Integer cooldown) {
		this.cooldown = cooldown;
		return this;
	}

	// Message name, taken from the class name
	@Override
	public String a() {
		return CooldownMessage.class.getName();
	}
	
	// Creates an empty message
	@Override
	public Object b() {
		return newInstance();
	}

	public void mergeFrom(com.b.a.l input, CooldownMessage message) throws IOException
	{
		for(int number = input.a(this);; number = input.a(this))
		{
			switch(number)
			{
				// The endless loop ends only here or by an exception, so the input must yield 0
				// after its last number.
				case 0:
					return;
				case 10:
					message.cooldown = input.i();
					break;
				// Any number other than 10 is handed to input.a together with this, and cooldown
				// stays as it was.
				default:
					input.a(number, this);
					break;
			}
		}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		mergeFrom(input, (CooldownMessage)message);
	}
	
	/**
	 * Uses the same number 10 that mergeFrom switches on. For example, cooldown 30 leads to
	 * output.c(10, 30, false), and null leads to no call at all.
	 */
	public void writeFields(com.b.a.p output, CooldownMessage message) throws IOException
	{
		if(message.cooldown != null)
			output.c(10, message.cooldown, false);
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		writeFields(output, (CooldownMessage)message);
	}
	
	public boolean isInitialized(CooldownMessage message)
	{
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((CooldownMessage)message);
	}

	public CooldownMessage newInstance()
	{
		return new CooldownMessage();
	}

	// Shared schema instance
	@SuppressWarnings("unchecked")
	@Override
	public com.b.a.v<CooldownMessage> c() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Merges into this, which Externalizable creates through the implicit no-argument constructor.
	 * Cooldown therefore stays null unless number 10 was written.
	 */
	@Override
	public void readExternal(ObjectInput objectInput) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(objectInput, this, this);
	}

	/**
	 * Writes through GraphIOUtil.writeDelimitedTo with this in both roles, and readExternal must mirror it exactly.
	 */
	@Override
	public void writeExternal(ObjectOutput objectOutput) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(objectOutput, this, this);
	}
}

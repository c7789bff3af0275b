/*
 * Carries an optional Long, serverTime, under number 10 and an optional Boolean, enabled, under
 * 20, and is its own protostuff schema. Java serialization goes through readExternal and
 * writeExternal, which give this to GraphIOUtil as both message and schema. The a overloads cast
 * and forward to the typed mergeFrom, writeFields and isInitialized. A null field is neither
 * written nor overwritten on read unless its number arrives.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class FlagMessage implements com.b.a.o<FlagMessage>, com.b.a.v, Externalizable {
	static final FlagMessage DEFAULT_INSTANCE = new FlagMessage();
	
	private Long serverTime;
	private Boolean enabled;
	
	public FlagMessage setServerTime(Long serverTime) {
		this.serverTime = serverTime;
		return this;
	}
	
	// Message name, taken from the class name
	@Override
	public String a() {
		return FlagMessage.class.getName();
	}
	
	// Creates an empty message
	@Override
	public Object b() {
		return newInstance();
	}

	public void mergeFrom(com.b.a.l input, FlagMessage message) throws IOException
	{
		// Number 10 is read with e and number 20 with h. Changing either case without the matching
		// writeFields call breaks the round trip.
		for(int number = input.a(this);; number = input.a(this))
		{
			switch(number)
			{
				case 0:
					return;
				case 10:
					message.serverTime = input.e();
					break;
				case 20:
					message.enabled = input.h();
					break;
				default:
					input.a(number, this);
					break;
			}
		}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		mergeFrom(input, (FlagMessage)message);
	}
	
	/**
	 * Writes serverTime before enabled and skips either one when null. For example, only enabled
	 * true gives the single call output.a(20, true, false).
	 */
	public void writeFields(com.b.a.p output, FlagMessage message) throws IOException
	{
		if(message.serverTime != null)
			output.b(10, message.serverTime, false);
		if(message.enabled != null)
			output.a(20, message.enabled, false);
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		writeFields(output, (FlagMessage)message);
	}
	
	/**
	 * Neither field is required: true comes back even when both are null.
	 */
	public boolean isInitialized(FlagMessage message)
	{
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((FlagMessage)message);
	}

	public FlagMessage newInstance()
	{
		return new FlagMessage();
	}

	// Shared schema instance
	@SuppressWarnings("unchecked")
	@Override
	public com.b.a.v<FlagMessage> c() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Fills this instance in place, with both fields null until their numbers are read.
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

/*
 * Carries one optional Integer, amount, under number 10, and acts as its own protostuff schema.
 * readExternal and writeExternal give this to GraphIOUtil as both message and schema, and the a
 * overloads cast and forward to the typed methods. A null amount is never written.
 */
package com.branelia.kingdoms.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class AmountMessage implements com.b.a.o<AmountMessage>, com.b.a.v, Externalizable {
	/**
	 * Returned by c() to every caller. setAmount on it changes the shared object.
	 */
	static final AmountMessage DEFAULT_INSTANCE = new AmountMessage();
	
	private Integer amount;
	
	public AmountMessage setAmount(Integer amount) {
		this.amount = amount;
		return this;
	}

	// Message name, taken from the class name
	@Override
	public String a() {
		return AmountMessage.class.getName();
	}
	
	// Creates an empty message
	@Override
	public Object b() {
		return newInstance();
	}

	/**
	 * Reads numbers via input.a(this) until 0. Only 10 assigns amount, so an input without 10
	 * keeps the previous amount.
	 */
	public void mergeFrom(com.b.a.l input, AmountMessage message) throws IOException
	{
		for(int number = input.a(this);; number = input.a(this))
		{
			switch(number)
			{
				case 0:
					return;
				case 10:
					message.amount = input.i();
					break;
				// Any other number is passed to input.a with this, and amount stays put.
				default:
					input.a(number, this);
					break;
			}
		}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		mergeFrom(input, (AmountMessage)message);
	}
	
	/**
	 * Amount 250 leads to output.c(10, 250, false). A null amount leads to no call.
	 */
	public void writeFields(com.b.a.p output, AmountMessage message) throws IOException
	{
		if(message.amount != null)
			output.c(10, message.amount, false);
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		writeFields(output, (AmountMessage)message);
	}
	
	/**
	 * True for every message, so amount is optional.
	 */
	public boolean isInitialized(AmountMessage message)
	{
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((AmountMessage)message);
	}

	public AmountMessage newInstance()
	{
		return new AmountMessage();
	}

	// Shared schema instance
	@SuppressWarnings("unchecked")
	@Override
	public com.b.a.v<AmountMessage> c() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Reads into this object, whose amount is null until number 10 is read.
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

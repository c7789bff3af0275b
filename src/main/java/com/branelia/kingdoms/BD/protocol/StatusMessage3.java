/*
 * Carries one optional Integer, status, under number 10, and is its own protostuff schema. Java
 * serialization passes this to GraphIOUtil as both message and schema, and the a overloads cast
 * and forward to the typed methods. A null status means no output call.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class StatusMessage3 implements com.b.a.o<StatusMessage3>, com.b.a.v, Externalizable {
	/**
	 * The single instance c() returns. It stays mutable through setStatus.
	 */
	static final StatusMessage3 DEFAULT_INSTANCE = new StatusMessage3();
	
	private Integer status;
	
	public StatusMessage3 setStatus(Integer status) {
		this.status = status;
		return this;
	}

	// Message name, taken from the class name
	@Override
	public String a() {
		return StatusMessage3.class.getName();
	}
	
	// Creates an empty message
	@Override
	public Object b() {
		return newInstance();
	}

	/**
	 * Loops on input.a(this) until it yields 0. Number 10 replaces message's status, and anything
	 * else leaves it unchanged.
	 */
	public void mergeFrom(com.b.a.l input, StatusMessage3 message) throws IOException
	{
		for(int number = input.a(this);; number = input.a(this))
		{
			switch(number)
			{
				case 0:
					return;
				case 10:
					message.status = input.i();
					break;
				// Numbers other than 0 and 10 are handed to input.a with this.
				default:
					input.a(number, this);
					break;
			}
		}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		mergeFrom(input, (StatusMessage3)message);
	}
	
	/**
	 * Status 2 leads to output.c(10, 2, false). The number must stay 10 to match case 10 above.
	 */
	public void writeFields(com.b.a.p output, StatusMessage3 message) throws IOException
	{
		if(message.status != null)
			output.c(10, message.status, false);
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		writeFields(output, (StatusMessage3)message);
	}
	
	/**
	 * Always true, so status is never required.
	 */
	public boolean isInitialized(StatusMessage3 message)
	{
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((StatusMessage3)message);
	}

	public StatusMessage3 newInstance()
	{
		return new StatusMessage3();
	}

	// Shared schema instance
	@SuppressWarnings("unchecked")
	@Override
	public com.b.a.v<StatusMessage3> c() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Reads into this; status remains null if the stream had no 10.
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

/*
 * Carries one optional Integer, count, under number 10, and is its own protostuff schema.
 * readExternal and writeExternal give this to GraphIOUtil in both roles, and the a overloads cast
 * and forward to the typed methods. A null count is skipped when writing.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CountMessage3 implements com.b.a.o<CountMessage3>, com.b.a.v, Externalizable {
	/**
	 * Shared by every c() call. Changing its count through setCount affects all users of that
	 * instance.
	 */
	static final CountMessage3 DEFAULT_INSTANCE = new CountMessage3();
	
	private Integer count;
	
	public CountMessage3 setCount(Integer count) {
		this.count = count;
		return this;
	}

	// Message name, taken from the class name
	@Override
	public String a() {
		return CountMessage3.class.getName();
	}
	
	// Creates an empty message
	@Override
	public Object b() {
		return newInstance();
	}

	/**
	 * Assigns into message, not this. A count absent from the input leaves the existing value in
	 * place, so reading into a reused object merges rather than resets.
	 */
	public void mergeFrom(com.b.a.l input, CountMessage3 message) throws IOException
	{
		for(int number = input.a(this);; number = input.a(this))
		{
			switch(number)
			{
				case 0:
					return;
				case 10:
					message.count = input.i();
					break;
				// Numbers other than 0 and 10 go to input.a with this, leaving count unchanged.
				default:
					input.a(number, this);
					break;
			}
		}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		mergeFrom(input, (CountMessage3)message);
	}
	
	public void writeFields(com.b.a.p output, CountMessage3 message) throws IOException
	{
		if(message.count != null)
			output.c(10, message.count, false);
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		writeFields(output, (CountMessage3)message);
	}
	
	/**
	 * Returns true for any message, so a CountMessage3 with count null still passes.
	 */
	public boolean isInitialized(CountMessage3 message)
	{
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((CountMessage3)message);
	}

	public CountMessage3 newInstance()
	{
		return new CountMessage3();
	}

	// Shared schema instance
	@SuppressWarnings("unchecked")
	@Override
	public com.b.a.v<CountMessage3> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public void readExternal(ObjectInput objectInput) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(objectInput, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput objectOutput) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(objectOutput, this, this);
	}
}

/*
 * Carries one optional Integer, level, under number 10, and serves as its own protostuff schema.
 * readExternal and writeExternal hand this to GraphIOUtil in both roles, and the a overloads cast
 * and forward. A null level produces no output call.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class LevelMessage2 implements com.b.a.o<LevelMessage2>, com.b.a.v, Externalizable {
	/**
	 * The instance c() hands out. It is mutable through setLevel like any other instance.
	 */
	static final LevelMessage2 DEFAULT_INSTANCE = new LevelMessage2();
	
	private Integer level;
	
	public LevelMessage2 setLevel(Integer level) {
		this.level = level;
		return this;
	}
	
	// Message name, taken from the class name
	@Override
	public String a() {
		return LevelMessage2.class.getName();
	}
	
	// Creates an empty message
	@Override
	public Object b() {
		return newInstance();
	}

	/**
	 * Numbers are taken with input.a(this) until 0 comes back. Only 10 changes message, and a
	 * missing 10 keeps its prior level.
	 */
	public void mergeFrom(com.b.a.l input, LevelMessage2 message) throws IOException
	{
		for(int number = input.a(this);; number = input.a(this))
		{
			switch(number)
			{
				case 0:
					return;
				case 10:
					message.level = input.i();
					break;
				// Unknown numbers are given to input.a with this, leaving level alone.
				default:
					input.a(number, this);
					break;
			}
		}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		mergeFrom(input, (LevelMessage2)message);
	}
	
	/**
	 * Level 4 leads to output.c(10, 4, false), matching case 10 in mergeFrom.
	 */
	public void writeFields(com.b.a.p output, LevelMessage2 message) throws IOException
	{
		if(message.level != null)
			output.c(10, message.level, false);
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		writeFields(output, (LevelMessage2)message);
	}
	
	/**
	 * Always true, so a message without level is still accepted.
	 */
	public boolean isInitialized(LevelMessage2 message)
	{
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((LevelMessage2)message);
	}

	public LevelMessage2 newInstance()
	{
		return new LevelMessage2();
	}

	// Shared schema instance
	@SuppressWarnings("unchecked")
	@Override
	public com.b.a.v<LevelMessage2> c() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Reads into this object, whose level starts null.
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

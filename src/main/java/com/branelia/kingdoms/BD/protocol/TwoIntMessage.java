/*
 * Stores two optional ints under numbers 10 and 20. mergeFrom reads them until reader.a(this)
 * returns 0. writeTo writes each one that is non-null, first then second. The Externalizable pair
 * hands this object to GraphIOUtil as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class TwoIntMessage implements com.b.a.o<TwoIntMessage>, com.b.a.v, Externalizable
{
	/**
	 * Null means unset: writeTo skips the field, and mergeFrom leaves it null if its number never
	 * arrives.
	 */
	private Integer firstInt;

	public TwoIntMessage setFirstInt(Integer firstInt){
		this.firstInt = firstInt;
		return this;
	}

	private Integer secondInt;

@Override
public String a(){
		return TwoIntMessage.class.getName();
		}

		public void mergeFrom(com.b.a.l reader, TwoIntMessage message) throws IOException{

		// A number seen twice keeps its last value. Example: numbers 10, 20, 10 carrying 1, 2, 3
		// give firstInt 3 and secondInt 2. Other numbers are passed to reader.a(number, this).
		for(int number = reader.a(this); ; number = reader.a(this))	{
		switch(number){
		case 0:
		return;

		case 10:
		message.firstInt = reader.i();
		break;


		case 20:
		message.secondInt = reader.i();
		break;


		default:
		reader.a(number, this);
		}
		}
		}

		@Override
		public void a(com.b.a.l reader, Object message) throws IOException{
		mergeFrom(reader, (TwoIntMessage) message);
		}

		public void writeTo(com.b.a.p writer, TwoIntMessage message) throws IOException{

		// Both ints go through writer.c with false, matching the reader.i() calls in mergeFrom.
		if(message.firstInt != null)
		{
		writer.c(10, message.firstInt, false);
		}

		if(message.secondInt != null)
		{
		writer.c(20, message.secondInt, false);
		}
		}

		@Override
		public void a(com.b.a.p writer, Object message) throws IOException{
		writeTo(writer, (TwoIntMessage) message);
		}

		/**
		 * Returns true whatever the fields hold.
		 */
		public boolean isInitialized(TwoIntMessage message){
		return true;
		}

		@Override
		public boolean a(Object message){
		return isInitialized((TwoIntMessage) message);
		}

	public TwoIntMessage setSecondInt(Integer secondInt){
		this.secondInt = secondInt;
		return this;
	}


		public TwoIntMessage newInstance(){
		return new TwoIntMessage();
		}

		/**
		 * Returned by c() on every call; b() returns a fresh object from newInstance.
		 */
		static final TwoIntMessage DEFAULT_INSTANCE = new TwoIntMessage();

		@Override
		public Object b(){
		return newInstance();
		}

	@Override
	public com.b.a.v<TwoIntMessage> c(){
		return DEFAULT_INSTANCE;
	}

	/**
	 * Java serialization needs the implicit public no-arg constructor to build the object before
	 * this runs.
	 */
	public void readExternal(ObjectInput input) throws IOException
	{
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(input, this, this);
	}

	public void writeExternal(ObjectOutput output) throws IOException
	{
		io.protostuff.GraphIOUtil.writeDelimitedTo(output, this, this);
}

		}

/*
 * Holds an optional int under number 10 and an optional long under number 20. mergeFrom reads them
 * in whatever order the reader yields until reader.a(this) returns 0. writeTo emits the int and
 * then the long, skipping any null. The Externalizable methods pass this object to GraphIOUtil as
 * both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class IntLongMessage2 implements com.b.a.o<IntLongMessage2>, com.b.a.v, Externalizable
{
	private Integer intValue;
	private Long longValue;

	public IntLongMessage2 setIntValue(Integer intValue){
		this.intValue = intValue;
		return this;
	}

	public IntLongMessage2 setLongValue(Long longValue){
		this.longValue = longValue;
		return this;
	}

@Override
public String a(){
return IntLongMessage2.class.getName();
}

public void mergeFrom(com.b.a.l reader, IntLongMessage2 message) throws IOException{

// A repeated number overwrites the earlier value, and unknown numbers go to reader.a(number,
// this). Merging into a message that already has values leaves untouched any field the input does
// not carry.
for(int number = reader.a(this); ; number = reader.a(this))	{
	switch(number){
		case 0:
			return;

		case 10:
			// The int here goes through reader.g(), and writeTo sends it with writer.b(...). Ints
			// in most sibling messages use reader.i() and writer.c(...) instead.
			message.intValue = reader.g();
			break;

		case 20:
			message.longValue = reader.e();
			break;

default:
	reader.a(number, this);
}
}
}

@Override
public void a(com.b.a.l reader, Object message) throws IOException{
	mergeFrom(reader, (IntLongMessage2) message);
}

/**
 * An empty message writes nothing. With both fields set, number 10 is written before number 20.
 */
public void writeTo(com.b.a.p writer, IntLongMessage2 message) throws IOException{

if(message.intValue != null)
{
	writer.b(10, message.intValue.intValue(), false);
}

if(message.longValue != null)
{
	writer.b(20, message.longValue.longValue(), false);
}

}

@Override
public void a(com.b.a.p writer, Object message) throws IOException{
	writeTo(writer, (IntLongMessage2) message);
}

/**
 * Returns true even when both fields are null.
 */
public boolean isInitialized(IntLongMessage2 message){
return true;
}

@Override
public boolean a(Object message){
	return isInitialized((IntLongMessage2) message);
}

@Override
public Object b(){
	return newInstance();
}

@Override
public com.b.a.v<IntLongMessage2> c(){
	return DEFAULT_INSTANCE;
}

public IntLongMessage2 newInstance(){
	return new IntLongMessage2();
}

	/**
	 * Shared object handed out by c(); b() builds a fresh one on each call.
	 */
	static final IntLongMessage2 DEFAULT_INSTANCE = new IntLongMessage2();

/**
 * Java serialization needs the implicit public no-arg constructor to exist before it calls this.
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

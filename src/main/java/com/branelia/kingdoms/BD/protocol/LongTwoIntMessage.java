/*
 * Holds an optional long at number 10 and two optional ints at numbers 20 and 30. mergeFrom fills
 * them until reader.a(this) returns 0, and writeTo emits the set fields in number order. The class
 * only sets firstInt and longValue directly, so secondInt gets a value from mergeFrom alone.
 * Externalizable calls delegate to GraphIOUtil with this instance as message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class LongTwoIntMessage implements com.b.a.o<LongTwoIntMessage>, com.b.a.v, Externalizable
{
	private Long longValue;
	private Integer firstInt;
	/**
	 * Assigned only when mergeFrom reads number 30.
	 */
	private Integer secondInt;

	public LongTwoIntMessage setFirstInt(Integer firstInt){
		this.firstInt = firstInt;
		return this;
	}

	public LongTwoIntMessage setLongValue(Long longValue){
		this.longValue = longValue;
		return this;
	}

@Override
public String a(){
return LongTwoIntMessage.class.getName();
}

public void mergeFrom(com.b.a.l reader, LongTwoIntMessage message) throws IOException	{

	// A repeated number overwrites, and unknown numbers go to reader.a(number, this). Example:
	// numbers 30, 10, 20 carrying 2, 5, 1 give longValue 5, firstInt 1 and secondInt 2.
	for(int number = reader.a(this); ; number = reader.a(this)){
	switch(number)	{
		case 0:
			return;

		case 10:
			message.longValue = reader.e();
			break;


		case 20:
			// Both ints use reader.i() here and writer.c(...) in writeTo. The long uses reader.e()
			// and writer.b(...).
			message.firstInt = reader.i();
			break;


		case 30:
			message.secondInt = reader.i();
			break;

	default:
	reader.a(number, this);
	}
	}
}

@Override
public void a(com.b.a.l reader, Object message) throws IOException{
	mergeFrom(reader, (LongTwoIntMessage) message);
}

/**
 * Null fields are skipped, so a message with only longValue set writes just number 10.
 */
public void writeTo(com.b.a.p writer, LongTwoIntMessage message) throws IOException{

if(message.longValue != null)
{
	writer.b(10, message.longValue.longValue(), false);
}


	if(message.firstInt != null)
	{
		writer.c(20, message.firstInt, false);
	}


	if(message.secondInt != null)
	{
		writer.c(30, message.secondInt, false);
	}
}

@Override
public void a(com.b.a.p writer, Object message) throws IOException{
	writeTo(writer, (LongTwoIntMessage) message);
}

/**
 * Always true; null fields are allowed.
 */
public boolean isInitialized(LongTwoIntMessage message){
return true;
}

@Override
public boolean a(Object message){
	return isInitialized((LongTwoIntMessage) message);
}

@Override
public Object b(){
	return newInstance();
}

@Override
public com.b.a.v<LongTwoIntMessage> c(){
	return DEFAULT_INSTANCE;
}

public LongTwoIntMessage newInstance(){
	return new LongTwoIntMessage();
}

	/**
	 * Single shared object returned by c(); b() creates new ones.
	 */
	static final LongTwoIntMessage DEFAULT_INSTANCE = new LongTwoIntMessage();


/**
 * Java serialization constructs the object through the implicit public no-arg constructor before
 * calling this.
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

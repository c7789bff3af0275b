/*
 * Holds an optional long at number 10 and an optional int at number 20, read and written with the
 * same calls as LongIntAltMessage. mergeFrom stops when reader.a(this) returns 0, and writeTo
 * skips null fields. The Externalizable methods hand this instance to GraphIOUtil as message and
 * schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class LongIntMessage3 implements com.b.a.o<LongIntMessage3>, com.b.a.v, Externalizable
{
	private Long longValue;
	private Integer intValue;

	public LongIntMessage3 setIntValue(Integer intValue){
		this.intValue = intValue;
		return this;
	}

	public LongIntMessage3 setLongValue(Long longValue){
		this.longValue = longValue;
		return this;
	}

@Override
public String a(){
return LongIntMessage3.class.getName();
}

public void mergeFrom(com.b.a.l reader, LongIntMessage3 message) throws IOException{

// Example: numbers 10, 20, 10 carrying 4, 6, 9 leave longValue 9 and intValue 6, because a later
// value replaces an earlier one. Unknown numbers go to reader.a(number, this).
for(int number = reader.a(this); ; number = reader.a(this))	{
	switch(number){
		case 0:
			return;

		case 10:
			message.longValue = reader.e();
			break;


		case 20:
			// Ints use reader.i() here and writer.c(...) on the way out.
			message.intValue = reader.i();
			break;

	default:
	reader.a(number, this);
}
}
}

@Override
public void a(com.b.a.l reader, Object message) throws IOException{
	mergeFrom(reader, (LongIntMessage3) message);
}

public void writeTo(com.b.a.p writer, LongIntMessage3 message) throws IOException{

if(message.longValue != null)
{
	writer.b(10, message.longValue.longValue(), false);
}


if(message.intValue != null)
{
	writer.c(20, message.intValue, false);
}
}

@Override
public void a(com.b.a.p writer, Object message) throws IOException{
	writeTo(writer, (LongIntMessage3) message);
}

/**
 * Returns true even with both fields null.
 */
public boolean isInitialized(LongIntMessage3 message){
return true;
}

@Override
public boolean a(Object message){
	return isInitialized((LongIntMessage3) message);
}

@Override
public Object b(){
	return newInstance();
}

@Override
public com.b.a.v<LongIntMessage3> c(){
	return DEFAULT_INSTANCE;
}

public LongIntMessage3 newInstance(){
	return new LongIntMessage3();
}

	/**
	 * Same object returned from every c() call; b() builds new ones.
	 */
	static final LongIntMessage3 DEFAULT_INSTANCE = new LongIntMessage3();


/**
 * Java serialization creates the object through the implicit public no-arg constructor before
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

/*
 * Stores an optional int at number 10 and an optional long at number 20, using the same reader and
 * writer calls as IntLongMessage2. mergeFrom fills fields until reader.a(this) returns 0. writeTo
 * emits only the non-null fields, int first. The Externalizable methods delegate to GraphIOUtil,
 * passing this instance as message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class IntLongPairMessage implements com.b.a.o<IntLongPairMessage>, com.b.a.v, Externalizable
{
	private Integer intValue;
	private Long longValue;

	public IntLongPairMessage setIntValue(Integer intValue){
		this.intValue = intValue;
		return this;
	}

	public IntLongPairMessage setLongValue(Long longValue){
		this.longValue = longValue;
		return this;
	}

@Override
public String a(){
return IntLongPairMessage.class.getName();
}

public void mergeFrom(com.b.a.l reader, IntLongPairMessage message) throws IOException{

// The last value for a number wins. Example: numbers 20, 10, 20 carrying 1, 2, 3 leave intValue 2
// and longValue 3. Numbers other than 10 and 20 are handed to reader.a(number, this).
for(int number = reader.a(this); ; number = reader.a(this))
{
	switch(number)
	{
		case 0:
			return;

		case 10:
			// The int is read through reader.g() and written back through writer.b(...) in
			// writeTo.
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
	mergeFrom(reader, (IntLongPairMessage) message);
}

/**
 * Null fields are skipped, so a new message with nothing set writes no fields.
 */
public void writeTo(com.b.a.p writer, IntLongPairMessage message) throws IOException{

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
	writeTo(writer, (IntLongPairMessage) message);
}

/**
 * Always true; no field is checked.
 */
public boolean isInitialized(IntLongPairMessage message){
return true;
}

@Override
public boolean a(Object message){
	return isInitialized((IntLongPairMessage) message);
}

@Override
public Object b(){
	return newInstance();
}

@Override
public com.b.a.v<IntLongPairMessage> c(){
	return DEFAULT_INSTANCE;
}

public IntLongPairMessage newInstance(){
	return new IntLongPairMessage();
}

	/**
	 * Single object returned by every c() call.
	 */
	static final IntLongPairMessage DEFAULT_INSTANCE = new IntLongPairMessage();

/**
 * Requires the implicit public no-arg constructor, which Java serialization calls first.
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

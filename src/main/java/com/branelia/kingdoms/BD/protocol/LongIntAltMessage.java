/*
 * Keeps an optional long under number 10 and an optional int under number 20. mergeFrom loops over
 * the numbers from reader.a(this) until it returns 0. writeTo emits the long and then the int,
 * each only if non-null. Java serialization goes through GraphIOUtil, with this object as both
 * message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class LongIntAltMessage implements com.b.a.o<LongIntAltMessage>, com.b.a.v, Externalizable
{
	private Long longValue;
	private Integer intValue;

	public LongIntAltMessage setIntValue(Integer intValue){
		this.intValue = intValue;
		return this;
	}

	public LongIntAltMessage setLongValue(Long longValue){
		this.longValue = longValue;
		return this;
	}

@Override
public String a(){
return LongIntAltMessage.class.getName();
}

public void mergeFrom(com.b.a.l reader, LongIntAltMessage message) throws IOException{

// A repeated number replaces the earlier value, and any number other than 10 or 20 is passed to
// reader.a(number, this).
for(int number = reader.a(this); ; number = reader.a(this))	{
	switch(number){
		case 0:
			return;

		case 10:
			message.longValue = reader.e();
			break;


		case 20:
			// The int uses reader.i() here and writer.c(...) in writeTo. The long uses reader.e()
			// and writer.b(...).
			message.intValue = reader.i();
			break;

	default:
	reader.a(number, this);
}
}
}

@Override
public void a(com.b.a.l reader, Object message) throws IOException{
	mergeFrom(reader, (LongIntAltMessage) message);
}

public void writeTo(com.b.a.p writer, LongIntAltMessage message) throws IOException{

// A field left null is not written, so a new message produces no output fields.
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
	writeTo(writer, (LongIntAltMessage) message);
}

/**
 * True whatever the fields hold.
 */
public boolean isInitialized(LongIntAltMessage message){
return true;
}

@Override
public boolean a(Object message){
	return isInitialized((LongIntAltMessage) message);
}

@Override
public Object b(){
	return newInstance();
}

@Override
public com.b.a.v<LongIntAltMessage> c(){
	return DEFAULT_INSTANCE;
}

public LongIntAltMessage newInstance(){
	return new LongIntAltMessage();
}

	/**
	 * Shared by all calls to c(); newInstance creates a separate object.
	 */
	static final LongIntAltMessage DEFAULT_INSTANCE = new LongIntAltMessage();


/**
 * Java serialization needs the implicit public no-arg constructor before this runs.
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

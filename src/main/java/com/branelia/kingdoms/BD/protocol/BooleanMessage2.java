/*
 * Holds one optional Boolean and moves it to and from a stream. mergeFrom fills it from a reader,
 * and writeTo emits it only when it is set. readExternal and writeExternal route Java
 * serialization through GraphIOUtil, with this object passed as both the message and the schema
 * argument. Each a(...) override casts its Object argument and forwards it to the matching typed
 * method.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class BooleanMessage2 implements com.b.a.o<BooleanMessage2>, com.b.a.v, Externalizable
{
	/**
	 * Null means unset: writeTo then writes nothing, and mergeFrom leaves the field null unless
	 * number 10 arrives.
	 */
	private Boolean flag;

    public BooleanMessage2 setFlag(Boolean flag){
        this.flag = flag;
        return this;
    }

@Override
public String a(){
return BooleanMessage2.class.getName();
}

public void mergeFrom(com.b.a.l reader, BooleanMessage2 message) throws IOException{

// Keeps asking reader.a(this) for the next number and stops when it returns 0. Numbers other than
// 10 go to reader.a(number, this). A second 10 overwrites the first value.
for(int number = reader.a(this); ; number = reader.a(this))	{
	switch(number){
		case 0:
			return;

		case 10:
			message.flag = reader.h();
			break;

	default:
	reader.a(number, this);
}
}
}

@Override
public void a(com.b.a.l reader, Object message) throws IOException{
	mergeFrom(reader, (BooleanMessage2) message);
}

public void writeTo(com.b.a.p writer, BooleanMessage2 message) throws IOException{

if(message.flag != null)
{
	writer.a(10, message.flag.booleanValue(), false);
}
}

@Override
public void a(com.b.a.p writer, Object message) throws IOException{
	writeTo(writer, (BooleanMessage2) message);
}

/**
 * Returns true whatever the flag holds, so a message with a null flag still passes.
 */
public boolean isInitialized(BooleanMessage2 message){
return true;
}

@Override
public boolean a(Object message){
	return isInitialized((BooleanMessage2) message);
}

@Override
public Object b(){
	return newInstance();
}

@Override
public com.b.a.v<BooleanMessage2> c(){
	return DEFAULT_INSTANCE;
}

public BooleanMessage2 newInstance(){
	return new BooleanMessage2();
}

	/**
	 * One object shared by every call to c(); b() and newInstance instead build a new one on each
	 * call.
	 */
	static final BooleanMessage2 DEFAULT_INSTANCE = new BooleanMessage2();

/**
 * Java serialization builds the object through the implicit public no-arg constructor before
 * calling this, so the class must keep that constructor.
 */
public void readExternal(ObjectInput input) throws IOException
{
	io.protostuff.GraphIOUtil.mergeDelimitedFrom(input, this, this);	}

	public void writeExternal(ObjectOutput output) throws IOException
	{
		io.protostuff.GraphIOUtil.writeDelimitedTo(output, this, this);
	}

}

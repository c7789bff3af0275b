/*
 * Carries two optional longs (numbers 10 and 20), a list of ints (number 30) and one optional int
 * (number 40). mergeFrom overwrites the single fields and appends each 30 to the list until
 * reader.a(this) returns 0. writeTo emits fields in number order, skipping nulls and null list
 * elements. Java serialization delegates to GraphIOUtil, with this object as both message and
 * schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class LongLongIntListIntMessage implements com.b.a.o<LongLongIntListIntMessage>, com.b.a.v, Externalizable
{
	private Long firstLong;
	private Long secondLong;
	private List<Integer> intList;
	private Integer lastInt;

	public LongLongIntListIntMessage setLastInt(Integer lastInt){
		this.lastInt = lastInt;
		return this;
	}

	public LongLongIntListIntMessage setFirstLong(Long firstLong){
		this.firstLong = firstLong;
		return this;
	}

	/**
	 * The list is stored by reference, not copied, so mergeFrom appends to the caller's list and
	 * writeTo sees the caller's later edits.
	 */
	public LongLongIntListIntMessage setIntList(List<Integer> intList){
		this.intList = intList;
		return this;
	}

@Override
public String a(){
return LongLongIntListIntMessage.class.getName();
}

public void mergeFrom(com.b.a.l reader, LongLongIntListIntMessage message) throws IOException{

// Numbers outside 10, 20, 30 and 40 are passed to reader.a(number, this). Merging into a filled
// message keeps fields the input lacks and appends to an existing list.
for(int number = reader.a(this); ; number = reader.a(this))	{
	switch(number){
		case 0:
			return;

		case 10:
			message.firstLong = reader.e();
			break;


		case 20:
			message.secondLong = reader.e();
			break;


		case 30:
			// The list is made only when the first 30 arrives. Example: numbers 10, 30, 30, 40
			// carrying 8, 1, 2, 9 give firstLong 8, intList [1, 2] and lastInt 9, and secondLong
			// stays null.
			if(message.intList == null) message.intList = new ArrayList<Integer>();
			message.intList.add(Integer.valueOf(reader.i()));
			break;


		case 40:
			message.lastInt = reader.i();
			break;

	default:
	reader.a(number, this);
}
}
}

@Override
public void a(com.b.a.l reader, Object message) throws IOException{
	mergeFrom(reader, (LongLongIntListIntMessage) message);
}

public void writeTo(com.b.a.p writer, LongLongIntListIntMessage message) throws IOException{

if(message.firstLong != null)
{
	writer.b(10, message.firstLong.longValue(), false);
}


if(message.secondLong != null)
{
	writer.b(20, message.secondLong.longValue(), false);
}


if(message.intList != null){
// Null elements are skipped. Each element passes true to writer.c, while the single int at 40
// passes false.
for(Integer intListElement : message.intList){
if(intListElement != null){
writer.c(30, intListElement, true);
}
}
}

if(message.lastInt != null)
{
	writer.c(40, message.lastInt, false);
}
}

@Override
public void a(com.b.a.p writer, Object message) throws IOException{
	writeTo(writer, (LongLongIntListIntMessage) message);
}

/**
 * True no matter which fields are set.
 */
public boolean isInitialized(LongLongIntListIntMessage message){
return true;
}

@Override
public boolean a(Object message){
	return isInitialized((LongLongIntListIntMessage) message);
}


public LongLongIntListIntMessage setSecondLong(Long secondLong){
		this.secondLong = secondLong;
		return this;
	}

@Override
public Object b(){
	return newInstance();
}

@Override
public com.b.a.v<LongLongIntListIntMessage> c(){
	return DEFAULT_INSTANCE;
}

public LongLongIntListIntMessage newInstance(){
	return new LongLongIntListIntMessage();
}

	/**
	 * Returned to every caller of c(); newInstance makes a separate object.
	 */
	static final LongLongIntListIntMessage DEFAULT_INSTANCE = new LongLongIntListIntMessage();


/**
 * Java serialization needs the implicit public no-arg constructor to build the object before this
 * call.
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

/*
 * Holds an optional long at number 10, a list of longs at number 20 and an optional int at number
 * 30. mergeFrom sets the single fields and appends each 20 to the list until reader.a(this)
 * returns 0. writeTo writes the long, then each non-null list element, then the int. The
 * Externalizable methods pass this instance to GraphIOUtil as message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class LongLongListIntMessage implements com.b.a.o<LongLongListIntMessage>, com.b.a.v, Externalizable
{
	private Long firstLong;
	private List<Long> longList;
	private Integer intValue;

	public LongLongListIntMessage setIntValue(Integer intValue){
		this.intValue = intValue;
		return this;
	}

	public LongLongListIntMessage setFirstLong(Long firstLong){
		this.firstLong = firstLong;
		return this;
	}

	/**
	 * Keeps the given list object itself, so mergeFrom adds into it and outside edits to it reach
	 * writeTo.
	 */
	public LongLongListIntMessage setLongList(List<Long> longList){
		this.longList = longList;
		return this;
	}

@Override
public String a(){
return LongLongListIntMessage.class.getName();
}

public void mergeFrom(com.b.a.l reader, LongLongListIntMessage message) throws IOException{

// A later single value replaces an earlier one, while list entries accumulate. Unknown numbers go
// to reader.a(number, this).
for(int number = reader.a(this); ; number = reader.a(this))	{
	switch(number){
		case 0:
			return;

		case 10:
			message.firstLong = reader.e();
			break;


		case 20:
			// Created on the first 20 only. Merging into a message whose list is [1], with two 20s
			// carrying 2 and 3, yields [1, 2, 3].
			if(message.longList == null) message.longList = new ArrayList<Long>();
			message.longList.add(Long.valueOf(reader.e()));
			break;


		case 30:
			message.intValue = reader.i();
			break;

	default:
	reader.a(number, this);
}
}
}

@Override
public void a(com.b.a.l reader, Object message) throws IOException{
	mergeFrom(reader, (LongLongListIntMessage) message);
}

public void writeTo(com.b.a.p writer, LongLongListIntMessage message) throws IOException{

if(message.firstLong != null)
{
	writer.b(10, message.firstLong.longValue(), false);
}


if(message.longList != null){
// Null entries are dropped, so [5, null] writes one element. List longs pass true to writer.b, and
// the single long passes false.
for(Long longListElement : message.longList){
if(longListElement != null){
writer.b(20, longListElement.longValue(), true);
}
}
}

if(message.intValue != null)
{
	writer.c(30, message.intValue, false);
}
}

@Override
public void a(com.b.a.p writer, Object message) throws IOException{
	writeTo(writer, (LongLongListIntMessage) message);
}

/**
 * Returns true without inspecting any field.
 */
public boolean isInitialized(LongLongListIntMessage message){
return true;
}

@Override
public boolean a(Object message){
	return isInitialized((LongLongListIntMessage) message);
}

@Override
public Object b(){
	return newInstance();
}

@Override
public com.b.a.v<LongLongListIntMessage> c(){
	return DEFAULT_INSTANCE;
}

public LongLongListIntMessage newInstance(){
	return new LongLongListIntMessage();
}

	/**
	 * Shared object returned by c(); b() and newInstance give fresh ones.
	 */
	static final LongLongListIntMessage DEFAULT_INSTANCE = new LongLongListIntMessage();


/**
 * The implicit public no-arg constructor must stay, since Java serialization calls it before this.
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

/*
 * Carries one optional long at number 10 and a list of longs at number 20. mergeFrom overwrites
 * the single long and appends every 20 to the list, stopping when reader.a(this) returns 0.
 * writeTo writes the single long and then each non-null element. Java serialization is routed
 * through GraphIOUtil with this object as message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class LongLongListMessage implements com.b.a.o<LongLongListMessage>, com.b.a.v, Externalizable
{
	private Long longValue;
	private List<Long> longList;

	public LongLongListMessage setLongValue(Long longValue){
		this.longValue = longValue;
		return this;
	}

	/**
	 * The reference is kept as given, so reading appends into the caller's list.
	 */
	public LongLongListMessage setLongList(List<Long> longList){
		this.longList = longList;
		return this;
	}

@Override
public String a(){
return LongLongListMessage.class.getName();
}

public void mergeFrom(com.b.a.l reader, LongLongListMessage message) throws IOException{

// Anything other than 0, 10 or 20 is handed to reader.a(number, this). Example: numbers 20, 10, 20
// carrying 1, 7, 2 into a new message give longValue 7 and longList [1, 2].
for(int number = reader.a(this); ; number = reader.a(this))	{
	switch(number){
		case 0:
			return;

		case 10:
			message.longValue = reader.e();
			break;


		case 20:
			// A message whose input has no 20 keeps a null list, not an empty one.
			if(message.longList == null) message.longList = new ArrayList<Long>();
			message.longList.add(Long.valueOf(reader.e()));
			break;

	default:
	reader.a(number, this);
}
}
}

@Override
public void a(com.b.a.l reader, Object message) throws IOException{
	mergeFrom(reader, (LongLongListMessage) message);
}

public void writeTo(com.b.a.p writer, LongLongListMessage message) throws IOException{

if(message.longValue != null)
{
	writer.b(10, message.longValue.longValue(), false);
}


if(message.longList != null){
// Null entries are skipped, so [3, null, 4] writes two elements under number 20, each with true,
// while the single long uses false.
for(Long longListElement : message.longList){
if(longListElement != null){
writer.b(20, longListElement.longValue(), true);
}
}
}
}

@Override
public void a(com.b.a.p writer, Object message) throws IOException{
	writeTo(writer, (LongLongListMessage) message);
}

/**
 * True whatever the fields contain.
 */
public boolean isInitialized(LongLongListMessage message){
return true;
}

@Override
public boolean a(Object message){
	return isInitialized((LongLongListMessage) message);
}

@Override
public Object b(){
	return newInstance();
}

@Override
public com.b.a.v<LongLongListMessage> c(){
	return DEFAULT_INSTANCE;
}

public LongLongListMessage newInstance(){
	return new LongLongListMessage();
}

	/**
	 * Returned by every c() call.
	 */
	static final LongLongListMessage DEFAULT_INSTANCE = new LongLongListMessage();

/**
 * Java serialization needs the implicit public no-arg constructor before it calls this.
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

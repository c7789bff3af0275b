/*
 * Carries a list of ints under number 10 and one trailing int under number 20. mergeFrom appends
 * each 10 to the list and overwrites the trailing int on each 20. writeTo emits every non-null
 * list element first and then the trailing int if it is set. The Externalizable pair hands this
 * instance to GraphIOUtil as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class IntListIntMessage implements com.b.a.o<IntListIntMessage>, com.b.a.v, Externalizable
{
	private List<Integer> intList;

	public IntListIntMessage setTrailingInt(Integer trailingInt){
		this.trailingInt = trailingInt;
		return this;
	}

	/**
	 * Stores the caller's list reference, not a copy. Later changes to that list show up in
	 * writeTo, and mergeFrom appends into that same list.
	 */
	public IntListIntMessage setIntList(List<Integer> intList){
		this.intList = intList;
		return this;
	}

	private Integer trailingInt;

@Override
public String a(){
		return IntListIntMessage.class.getName();
		}

		public void mergeFrom(com.b.a.l reader, IntListIntMessage message) throws IOException{

		for(int number = reader.a(this); ; number = reader.a(this))	{
		switch(number){
		case 0:
		return;

		case 10:
		// The list is created on the first 10 only, so input without any 10 leaves it null.
		// Example: numbers 10, 10, 20 carrying 3, 5, 7 into a new message give intList [3, 5] and
		// trailingInt 7.
		if(message.intList == null) message.intList = new ArrayList<Integer>();
		message.intList.add(Integer.valueOf(reader.i()));
		break;


		case 20:
		message.trailingInt = reader.i();
		break;


		default:
		reader.a(number, this);
		}
		}
		}

		@Override
		public void a(com.b.a.l reader, Object message) throws IOException{
		mergeFrom(reader, (IntListIntMessage) message);
		}

		public void writeTo(com.b.a.p writer, IntListIntMessage message) throws IOException{

		if(message.intList != null){
		// Null elements are skipped, so [4, null, 6] produces two writes under number 10. List
		// elements pass true to writer.c, while the single field passes false.
		for(Integer intListElement : message.intList){
		if(intListElement != null){
		writer.c(10, intListElement, true);
		}
		}
		}


		if(message.trailingInt != null)
		{
		writer.c(20, message.trailingInt, false);
		}
		}

		@Override
		public void a(com.b.a.p writer, Object message) throws IOException{
		writeTo(writer, (IntListIntMessage) message);
		}

		/**
		 * True regardless of which fields are null.
		 */
		public boolean isInitialized(IntListIntMessage message){
		return true;
		}

		@Override
		public boolean a(Object message){
		return isInitialized((IntListIntMessage) message);
		}

		@Override
		public Object b(){
		return newInstance();
		}

		public IntListIntMessage newInstance(){
		return new IntListIntMessage();
		}

		/**
		 * Returned by c() to every caller; newInstance gives a separate fresh object.
		 */
		static final IntListIntMessage DEFAULT_INSTANCE = new IntListIntMessage();

	@Override
	public com.b.a.v<IntListIntMessage> c(){
		return DEFAULT_INSTANCE;
	}

	/**
	 * Needs the implicit public no-arg constructor, which Java serialization uses before calling
	 * this.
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

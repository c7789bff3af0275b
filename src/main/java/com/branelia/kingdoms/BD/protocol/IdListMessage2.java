/*
 * Carries an optional Integer, kind, under number 10 and a repeated list of Longs, values, under
 * 20. Each 20 from the input appends one element, and writeFields makes one call per non-null
 * element. The class is its own protostuff schema. readExternal and writeExternal pass this to
 * GraphIOUtil in both roles, and the a overloads cast and forward.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class IdListMessage2 implements com.b.a.o<IdListMessage2>, com.b.a.v, Externalizable {
	static final IdListMessage2 DEFAULT_INSTANCE = new IdListMessage2();
	
	private Integer kind;
	private List<Long> values;
	
	public IdListMessage2 setKind(Integer kind) {
		this.kind = kind;
		return this;
	}
	/**
	 * Stores the given list itself. Later mergeFrom calls append to that same list, so it must
	 * support add.
	 */
	public IdListMessage2 setValues(List<Long> values) {
		this.values = values;
		return this;
	}
	
	// Message name, taken from the class name
	@Override
	public String a() {
		return IdListMessage2.class.getName();
	}
	
	// Creates an empty message
	@Override
	public Object b() {
		return newInstance();
	}

	public void mergeFrom(com.b.a.l input, IdListMessage2 message) throws IOException
	{
		for(int number = input.a(this);; number = input.a(this))
		{
			switch(number)
			{
				case 0:
					return;
				case 10:
					message.kind = input.i();
					break;
				case 20:
					// The list is created on the first 20 only. An input yielding 20, 20, 0 into
					// an empty message gives a two-element ArrayList, while one with no 20 leaves
					// values null.
					if(message.values == null)
						message.values = new ArrayList<Long>();
					message.values.add(input.e());
					break;
				default:
					input.a(number, this);
					break;
			}
		}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		mergeFrom(input, (IdListMessage2)message);
	}
	
	public void writeFields(com.b.a.p output, IdListMessage2 message) throws IOException
	{
		if(message.kind != null)
			output.c(10, message.kind, false);
		if(message.values != null)
		{
			// Null elements are skipped, so [5, null, 7] leads to two calls and reads back as [5,
			// 7]. Elements pass true as the last argument, where kind passes false.
			for(Long value : message.values)
			{
				if(value != null)
					output.b(20, value, true);
			}
		}
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		writeFields(output, (IdListMessage2)message);
	}
	
	/**
	 * Returns true even with kind null and values null or empty.
	 */
	public boolean isInitialized(IdListMessage2 message)
	{
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((IdListMessage2)message);
	}

	public IdListMessage2 newInstance()
	{
		return new IdListMessage2();
	}

	// Shared schema instance
	@SuppressWarnings("unchecked")
	@Override
	public com.b.a.v<IdListMessage2> c() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Appends into this instance's values, which start null on a freshly constructed object.
	 */
	@Override
	public void readExternal(ObjectInput objectInput) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(objectInput, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput objectOutput) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(objectOutput, this, this);
	}
}

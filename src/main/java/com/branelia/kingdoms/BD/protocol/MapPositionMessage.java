/*
 * Carries an optional Long, regionId, at number 10 and optional Integers x at 20 and y at 30, and
 * acts as its own protostuff schema. Java serialization goes through readExternal and
 * writeExternal, which pass this to GraphIOUtil as both message and schema. The a overloads cast
 * their Object argument and forward to mergeFrom, writeFields and isInitialized. Null coordinates
 * are skipped when writing and untouched when reading.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class MapPositionMessage implements com.b.a.o<MapPositionMessage>, com.b.a.v, Externalizable {
	static final MapPositionMessage DEFAULT_INSTANCE = new MapPositionMessage();
	
	private Long regionId;
	private Integer x;
	private Integer y;
	
	/**
	 * Setters return this, so a position can be built in one chain, such as
	 * setRegionId(7L).setX(3).setY(9).
	 */
	public MapPositionMessage setRegionId(Long regionId) {
		this.regionId = regionId;
		return this;
	}
	public MapPositionMessage setX(Integer x) {
		this.x = x;
		return this;
	}
	public MapPositionMessage setY(Integer y) {
		this.y = y;
		return this;
	}
	
	// Message name, taken from the class name
	@Override
	public String a() {
		return MapPositionMessage.class.getName();
	}
	
	// Creates an empty message
	@Override
	public Object b() {
		return newInstance();
	}

	/**
	 * regionId is read with e like the other Long fields here, and x and y are read with i. A
	 * number missing from the input keeps message's old value.
	 */
	public void mergeFrom(com.b.a.l input, MapPositionMessage message) throws IOException
	{
		for(int number = input.a(this);; number = input.a(this))
		{
			switch(number)
			{
				case 0:
					return;
				case 10:
					message.regionId = input.e();
					break;
				case 20:
					message.x = input.i();
					break;
				case 30:
					message.y = input.i();
					break;
				// Other numbers go to input.a with this, and no coordinate changes.
				default:
					input.a(number, this);
					break;
			}
		}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		mergeFrom(input, (MapPositionMessage)message);
	}
	
	/**
	 * Writes in number order 10, 20, 30. For example, region 7, x 3 and y null give output.b(10,
	 * 7L, false) and output.c(20, 3, false), and nothing for y.
	 */
	public void writeFields(com.b.a.p output, MapPositionMessage message) throws IOException
	{
		if(message.regionId != null)
			output.b(10, message.regionId, false);
		if(message.x != null)
			output.c(20, message.x, false);
		if(message.y != null)
			output.c(30, message.y, false);
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		writeFields(output, (MapPositionMessage)message);
	}
	
	/**
	 * Returns true even when regionId, x or y is null.
	 */
	public boolean isInitialized(MapPositionMessage message)
	{
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((MapPositionMessage)message);
	}

	public MapPositionMessage newInstance()
	{
		return new MapPositionMessage();
	}

	// Shared schema instance
	@SuppressWarnings("unchecked")
	@Override
	public com.b.a.v<MapPositionMessage> c() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Fills this instance, so any coordinate not written stays null.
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

/*
 * Carries a String name, a payload of type b and a Long timestamp under field numbers 10, 20 and
 * 30. Chained setters fill an instance, and writeTo emits only the fields that are non-null.
 * mergeFrom reads them back in a loop that ends at number 0 and hands any other number to
 * input.a(number, this). readExternal and writeExternal pass this object as both message and
 * schema to protostuff's GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import com.b.a.b;
import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

public final class NamedValueMessage implements o<NamedValueMessage>, v, Externalizable{

	static final NamedValueMessage DEFAULT = new NamedValueMessage();
	
	private String name;
	private b payload;
	private Long timestamp;
	
	
	@Override
	public java.lang.String a() {
		return NamedValueMessage.class.getName();
	}

	
	/**
	 * Fields are replaced, not merged: a second message with its own name overwrites the first,
	 * while fields absent from it keep their earlier values.
	 */
	public void mergeFrom(l input, NamedValueMessage message) throws IOException {
		// field number 0 marks the end of the message
		for(int number = input.a(this);; number = input.a(this)){
			switch(number){
				case 0:
					return;
				case 10:
					message.name = input.k();
					break;
				case 20:
					message.payload = input.l();
					break;
				case 30:
					message.timestamp = input.e();
					break;
				default:
					input.a(number, this);
					break;
			}
		}
		
	}
	
	@Override
	public void a(l input, java.lang.Object message) throws IOException{
		mergeFrom(input, (NamedValueMessage)message);
	}
	
	public void writeTo(p output, NamedValueMessage message) throws IOException{
		if(message.name != null)
			output.a(10, message.name, false);
		
		if(message.payload != null)
			output.a(20, message.payload, false);
		
		// An unset timestamp is left out entirely, so a reader gets null instead of 0.
		if(message.timestamp != null)
			output.b(30, message.timestamp.longValue(), false);
	}
	
	@Override
	public void a(p output, Object message) throws IOException {
		writeTo(output, (NamedValueMessage)message);
	}

	public boolean isInitialized(NamedValueMessage message) {
		return true;
	}
	
	@Override
	public boolean a(Object message) {
		return isInitialized((NamedValueMessage)message);
	}
	
	/**
	 * Returns this so calls chain, e.g. new NamedValueMessage().setName(n).setTimestamp(t).
	 */
	public NamedValueMessage setPayload(b payload) {
		this.payload = payload;
		return this;
	}
	
	public NamedValueMessage setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
		return this;
	}
	
	@Override
	public java.lang.Object b() {
		return newInstance();
	}

	@Override
	public v<NamedValueMessage> c() {
		return DEFAULT;
	}

	public NamedValueMessage setName(String name) {
		this.name = name;
		return this;
	}

	public NamedValueMessage newInstance() {
		return new NamedValueMessage();
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException{
		GraphIOUtil.mergeDelimitedFrom(input, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException{
		GraphIOUtil.writeDelimitedTo(output, this, this);
	}
}

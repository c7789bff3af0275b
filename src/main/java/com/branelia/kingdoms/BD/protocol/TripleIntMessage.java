/*
 * Holds three optional Integers under field numbers 10, 20 and 30. mergeFrom assigns each one as
 * its number appears until number 0, passing any other number to input.a(number, this). writeTo
 * emits only the non-null values. readExternal and writeExternal send this object to protostuff's
 * GraphIOUtil as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

public final class TripleIntMessage implements o<TripleIntMessage>, v, Externalizable{

	/**
	 * Returned by c(), so one instance is shared by all callers.
	 */
	static final TripleIntMessage DEFAULT = new TripleIntMessage();
	
	private Integer first;
	private Integer second;
	private Integer third;
	
	
	@Override
	public java.lang.String a() {
		return TripleIntMessage.class.getName();
	}

	
	public void mergeFrom(l input, TripleIntMessage message) throws IOException {
		// field number 0 marks the end of the message
		for(int number = input.a(this);; number = input.a(this)){
			switch(number){
				case 0:
					return;
				case 10:
					message.first = input.i();
					break;
				case 20:
					message.second = input.i();
					break;
				case 30:
					message.third = input.i();
					break;
				default:
					input.a(number, this);
					break;
			}
		}
	}
	
	@Override
	public void a(l input, java.lang.Object message) throws IOException{
		mergeFrom(input, (TripleIntMessage)message);
	}

	/**
	 * For example, setFirst(1).setSecond(2) writes fields 10 and 20. Field 30 stays out, so it
	 * reads back as null.
	 */
	public void writeTo(p output, TripleIntMessage message) throws IOException{
		if(message.first != null)
			output.c(10, message.first, false);
		
		if(message.second != null)
			output.c(20, message.second, false);
		
		if(message.third != null)
			output.c(30, message.third, false);
	}
	
	@Override
	public void a(p output, Object message) throws IOException {
		writeTo(output, (TripleIntMessage)message);
	}
	

	/**
	 * Returns this so it chains with setFirst.
	 */
	public TripleIntMessage setSecond(Integer second){
		this.second = second;
		return this;
	}
	
	@Override
	public boolean a(Object message) {
		return isInitialized((TripleIntMessage)message);
	}
	
	/**
	 * Always true: no field is required, so even a message with no fields at all passes.
	 */
	public boolean isInitialized(TripleIntMessage message) {
		return true;
	}

	@Override
	public java.lang.Object b() {
		return newInstance();
	}

	@Override
	public v<TripleIntMessage> c() {
		return DEFAULT;
	}
	
	public TripleIntMessage setFirst(Integer first){
		this.first = first;
		return this;
	}
	
	public TripleIntMessage newInstance() {
		return new TripleIntMessage();
	}

	/**
	 * Merges into this instance, so fields that are already set and absent from the stream keep
	 * their values.
	 */
	@Override
	public void readExternal(ObjectInput input) throws IOException{
		GraphIOUtil.mergeDelimitedFrom(input, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException{
		GraphIOUtil.writeDelimitedTo(output, this, this);
	}
}

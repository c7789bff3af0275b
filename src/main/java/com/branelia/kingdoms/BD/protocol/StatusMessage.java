/*
 * Wraps one optional Integer under field number 10. mergeFrom assigns it each time number 10
 * appears, stopping at 0 and passing other numbers to input.a(number, this). writeTo emits the
 * value only when it is non-null. readExternal and writeExternal hand this object to protostuff's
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

public final class StatusMessage implements o<StatusMessage>, v, Externalizable{

	static final StatusMessage DEFAULT = new StatusMessage();
	
	private Integer value;

	
	@Override
	public java.lang.String a() {
		return StatusMessage.class.getName();
	}

	
	public void mergeFrom(l input, StatusMessage message) throws IOException {
		// field number 0 marks the end of the message
		for(int number = input.a(this);; number = input.a(this)){
			switch(number){
				case 0:
					return;
				case 10:
					message.value = input.i();
					break;
				default:
					input.a(number, this);
					break;
			}
			
		}
	}
	
	@Override
	public void a(l input, java.lang.Object message) throws IOException{
		mergeFrom(input, (StatusMessage)message);
	}
	
	public void writeTo(p output, StatusMessage message) throws IOException{
		// A null value writes nothing, so the reader keeps null rather than seeing 0. For example,
		// setValue(3) writes one field and setValue(null) writes none.
		if(message.value != null)
			output.c(10, message.value, false);
	}
	
	@Override
	public void a(p output, Object message) throws IOException{
		writeTo(output, (StatusMessage)message);
	}
	
	/**
	 * No field is required, so this always returns true.
	 */
	public boolean isInitialized(StatusMessage message){
		return true;
	}
	
	@Override
	public boolean a(Object message){
		return isInitialized((StatusMessage)message);
	}
	
	@Override
	public java.lang.Object b(){
		return newInstance();
	}
	
	@Override
	public v<StatusMessage> c(){
		return DEFAULT;
	}
	
	
	public StatusMessage setValue(Integer value) {
		this.value = value;
		return this;
	}

	public StatusMessage newInstance(){
		return new StatusMessage();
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

/*
 * Holds four optional Integers under field numbers 10 to 40 and a nested ConfigBundle under 50.
 * mergeFrom fills them until number 0 and hands any other number to input.a(number, this). writeTo
 * emits only the non-null fields. The getters replace unset values with 0 or with a new
 * ConfigBundle.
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

public final class ResourceMessage implements o<ResourceMessage>, v, Externalizable{

	static final ResourceMessage DEFAULT = new ResourceMessage();
	
	private Integer first;
	private Integer second;
	private Integer third;
	private Integer fourth;
	private ConfigBundle detail;
	
	
	@Override
	public java.lang.String a() {
		return ResourceMessage.class.getName();
	}

	
	public void mergeFrom(l input, ResourceMessage message) throws IOException {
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
				case 40:
					message.fourth = input.i();
					break;
				case 50:
					// The current detail is passed to input.a together with ConfigBundle's schema,
					// and the returned object replaces the field.
					message.detail = input.a(message.detail, ConfigBundle.getSchema());
					break;
				default:
					input.a(number, this);
					break;
			}
		}
	}
	
	@Override
	public void a(l input, java.lang.Object message) throws IOException{
		mergeFrom(input, (ResourceMessage)message);
	}
	
	/**
	 * Each null field is skipped, so an empty instance writes no fields at all.
	 */
	public void writeTo(p output, ResourceMessage message) throws IOException{
		if(message.first != null)
			output.c(10, message.first, false);
		
		if(message.second != null)
			output.c(20, message.second, false);
		
		if(message.third != null)
			output.c(30, message.third, false);
		
		if(message.fourth != null)
			output.c(40, message.fourth, false);
		
		if(message.detail != null)
			output.a(50, message.detail, ConfigBundle.getSchema(), false);
	}
	
	@Override
	public void a(p output, Object message) throws IOException {
		writeTo(output, (ResourceMessage)message);
	}

	public boolean isInitialized(ResourceMessage message) {
		return true;
	}
	
	@Override
	public boolean a(Object message) {
		return isInitialized((ResourceMessage)message);
	}
	
	@Override
	public java.lang.Object b() {
		return newInstance();
	}

	@Override
	public v<ResourceMessage> c() {
		return DEFAULT;
	}
	
	
	/**
	 * Unset reads as 0, so a field written as 0 and one never written look the same to callers.
	 * For example, a message carrying only field 20 = 7 gives getFirst() 0 and getSecond() 7.
	 */
	public Integer getFirst() {
		return first == null ? 0 : first;
	}


	public Integer getSecond() {
		return second == null ? 0 : second;
	}


	public Integer getThird() {
		return third == null ? 0 : third;
	}
	
	
	public Integer getFourth(){
		return fourth == null ? 0 : fourth;
	}
	

	/**
	 * The fallback ConfigBundle is new on each call and is not stored, so edits to it are lost.
	 */
	public ConfigBundle getDetail(){
		return detail == null ? new ConfigBundle() : detail;
	}
	
	
	public ResourceMessage newInstance() {
		return new ResourceMessage();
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

/*
 * Carries a ConfigBundle header (number 10) and an ItemContainer detail (number 20) to and from
 * numbered fields. mergeFrom reads numbers until 0 and replaces the matching field for 10 or 20,
 * while writeTo emits only the non-null fields, header first. Java serialization is handed to
 * GraphIOUtil's delimited methods, using this object as both message and handler. The getters fill
 * in empty objects for unset fields.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class HeaderRewardMessage implements o<HeaderRewardMessage>, v, Externalizable{

	private ConfigBundle header;
	private ItemContainer detail;
	
	public HeaderRewardMessage(){
		
	}
	
	@Override
	public String a(){
		return HeaderRewardMessage.class.getName();
	}
	
	public void mergeFrom(l input, HeaderRewardMessage res) throws IOException{
		// The loop's only normal exit is number 0. Other unknown numbers are passed back to the
		// input with this and change no field.
		for(int number = input.a(this);; number = input.a(this)){
			switch(number){
			case 0:
				return;
			case 10:
				res.header = input.a(res.header, ConfigBundle.getSchema());
				break;
			case 20:
				// The current detail goes in with the serializer, and the result overwrites it.
				res.detail = input.a(res.detail, ItemContainer.getSerializer());
				break;
			default:
				input.a(number, this);
				break;
			}
		}
	}
	
	@Override
	public void a(l input, Object other) throws IOException{
		mergeFrom(input, (HeaderRewardMessage)other);
	}
	
	public void writeTo(p output, HeaderRewardMessage res) throws IOException{
		// Each field is written only when non-null, so an unset field stays unset after a round
		// trip.
		if(res.header != null){
			output.a(10, res.header, ConfigBundle.getSchema(), false);
		}
		if(res.detail != null){
			output.a(20, res.detail, ItemContainer.getSerializer(), false);
		}
	}
	
	@Override
	public void a(p output, Object other) throws IOException{
		writeTo(output, (HeaderRewardMessage)other);
	}
	
	public boolean isInitialized(HeaderRewardMessage res){
		return true;
	}
	
	@Override
	public boolean a(Object other){
		return isInitialized((HeaderRewardMessage)other);
	}

	@Override
	public Object b(){
		return newInstance();
	}

	@Override
	public v<HeaderRewardMessage> c(){
		return DEFAULT_INSTANCE;
	}

	public ConfigBundle getHeader(){
		// When header is unset, a new ConfigBundle is returned but not saved on this message.
		return header == null ? new ConfigBundle() : header;
	}

	public ItemContainer getDetail(){
		// Falls back to a new, unstored ItemContainer, so changes made to the returned object do not
		// stick.
		return detail == null ? new ItemContainer() : detail;
	}

	public HeaderRewardMessage newInstance(){
		return new HeaderRewardMessage();
	}
	
	@Override
	public void readExternal(ObjectInput in)throws IOException{
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
	
	@Override
	public void writeExternal(ObjectOutput out)throws IOException{
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
	
	/**
	 * Every c() call returns this one shared instance, so state merged into it is seen by all.
	 */
	static final HeaderRewardMessage DEFAULT_INSTANCE = new HeaderRewardMessage();
	
}

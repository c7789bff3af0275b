/*
 * Holds an optional Integer count and an optional ConfigBundle header and moves them to and from a
 * numbered-field form: count is number 10 and header is number 20. mergeFrom keeps reading numbers
 * until it gets 0, while writeTo emits only the fields that are set. readExternal and
 * writeExternal route Java serialization through GraphIOUtil's delimited methods, passing this
 * object in both roles. Unset fields stay null inside the object and appear as defaults through
 * the getters.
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

public final class CountHeaderMessage implements o<CountHeaderMessage>, v, Externalizable{

	private Integer count;
	private ConfigBundle header;
	
	public CountHeaderMessage(){
		
	}
	
	@Override
	public String a(){
		return CountHeaderMessage.class.getName();
	}
	
	public void mergeFrom(l input, CountHeaderMessage res) throws IOException{
		// The loop has no exit test of its own. Apart from an exception, only number 0 returns,
		// and any number other than 10 or 20 is handed back to the input together with this.
		for(int number = input.a(this);; number = input.a(this)){
			switch(number){
			case 0:
				return;
			case 10:
				res.count = input.i();
				break;
			case 20:
				// The current header goes in with the schema and the result replaces it, so a
				// later number-20 field acts on whatever an earlier one left.
				res.header = input.a(res.header, ConfigBundle.getSchema());
				break;
			default:
				input.a(number, this);
				break;
			}
		}
	}
	
	@Override
	public void a(l input, Object other) throws IOException{
		mergeFrom(input, (CountHeaderMessage)other);
	}
	
	public void writeTo(p output, CountHeaderMessage res) throws IOException{
		// Null fields are skipped, so a message with nothing set writes no fields at all.
		if(res.count != null){
			output.c(10, res.count, false);
		}
		if(res.header != null){
			output.a(20, res.header, ConfigBundle.getSchema(), false);
		}
	}
	
	@Override
	public void a(p output, Object other) throws IOException{
		writeTo(output, (CountHeaderMessage)other);
	}
	
	public boolean isInitialized(CountHeaderMessage res){
		return true;
	}
	
	@Override
	public boolean a(Object other){
		return isInitialized((CountHeaderMessage)other);
	}

	@Override
	public Object b(){
		return newInstance();
	}

	@Override
	public v<CountHeaderMessage> c(){
		return DEFAULT_INSTANCE;
	}

	public Integer getCount(){
		// An unset count reads as 0, so a stored 0 and a missing count look the same to callers.
		return count == null ? 0 : count;
	}

	public ConfigBundle getHeader(){
		// A missing header yields a fresh ConfigBundle that is not stored, so changes to it are
		// lost.
		return header == null ? new ConfigBundle() : header;
	}

	public CountHeaderMessage newInstance(){
		return new CountHeaderMessage();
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
	 * Every call to c() returns this one shared object, so any state put into it is seen by all
	 * callers.
	 */
	static final CountHeaderMessage DEFAULT_INSTANCE = new CountHeaderMessage();
	
}

/*
 * Stores an optional ConfigBundle header under number 10 and an optional ItemContainer detail
 * under number 20, reading and writing them as numbered fields. mergeFrom processes numbers until
 * 0 arrives, and writeTo skips any field that is null. readExternal and writeExternal pass this
 * object in both roles to GraphIOUtil's delimited methods. Getters replace null with a new empty
 * object.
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

public final class HeaderSummaryMessage implements o<HeaderSummaryMessage>, v, Externalizable{
	
	private ConfigBundle header;
	private ItemContainer detail;
	
	public HeaderSummaryMessage(){
		
	}
	
	@Override
	public String a(){
		return HeaderSummaryMessage.class.getName();
	}
	
	public void mergeFrom(l input, HeaderSummaryMessage res) throws IOException{
		// Apart from an exception, number 0 is the only way out. Numbers not handled here are
		// given to input.a(number, this) and leave both fields as they were.
		for(int number = input.a(this);; number = input.a(this)){
			switch(number){
			case 0:
				return;
			case 10:
				res.header = input.a(res.header, ConfigBundle.getSchema());
				break;
			case 20:
				// The previous detail is supplied and the result replaces it.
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
		mergeFrom(input, (HeaderSummaryMessage)other);
	}
	
	public void writeTo(p output, HeaderSummaryMessage res) throws IOException{
		// An empty message writes no fields, and reading that output back leaves both fields null.
		if(res.header != null){
			output.a(10, res.header, ConfigBundle.getSchema(), false);
		}
		if(res.detail != null){
			output.a(20, res.detail, ItemContainer.getSerializer(), false);
		}
	}
	
	@Override
	public void a(p output, Object other) throws IOException{
		writeTo(output, (HeaderSummaryMessage)other);
	}
	
	public boolean isInitialized(HeaderSummaryMessage res){
		return true;
	}
	
	@Override
	public boolean a(Object other){
		return isInitialized((HeaderSummaryMessage)other);
	}

	@Override
	public Object b(){
		return newInstance();
	}

	@Override
	public v<HeaderSummaryMessage> c(){
		return DEFAULT_INSTANCE;
	}

	public ConfigBundle getHeader(){
		// A missing header gives back a new ConfigBundle that is not stored.
		return header == null ? new ConfigBundle() : header;
	}

	public ItemContainer getDetail(){
		// When detail is unset, a fresh ItemContainer is returned without being stored, so writes to it
		// are lost.
		return detail == null ? new ItemContainer() : detail;
	}

	public HeaderSummaryMessage newInstance(){
		return new HeaderSummaryMessage();
	}
	
	@Override
	public void readExternal(ObjectInput in) throws IOException{
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
	
	@Override
	public void writeExternal(ObjectOutput out) throws IOException{
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	/**
	 * This single shared instance is returned by every c() call.
	 */
	static final HeaderSummaryMessage DEFAULT_INSTANCE = new HeaderSummaryMessage();
	
}

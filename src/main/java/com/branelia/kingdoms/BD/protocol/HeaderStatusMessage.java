/*
 * Holds a ConfigBundle header (number 10) and an ItemContainer detail (number 20) and converts
 * them to and from numbered fields. mergeFrom loops over the incoming numbers until 0, and writeTo
 * writes the non-null fields in number order. Java serialization uses GraphIOUtil's delimited read
 * and write, with this object in both roles. An unset field reads as a new empty object.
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

public final class HeaderStatusMessage implements o<HeaderStatusMessage>, v, Externalizable{

	private ConfigBundle header;
	private ItemContainer detail;
	
	public HeaderStatusMessage(){
		
	}
	
	@Override
	public String a(){
		return HeaderStatusMessage.class.getName();
	}
	
	public void mergeFrom(l input, HeaderStatusMessage res) throws IOException{
		// Reading ends only at number 0; any number besides 10 and 20 goes to the default branch.
		for(int number = input.a(this);; number = input.a(this)){
			switch(number){
			case 0:
				return;
			case 10:
				// Gives the call the existing header and keeps whatever it returns, so repeated
				// number-10 fields each act on the latest value.
				res.header = input.a(res.header, ConfigBundle.getSchema());
				break;
			case 20:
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
		mergeFrom(input, (HeaderStatusMessage)other);
	}
	
	public void writeTo(p output, HeaderStatusMessage res) throws IOException{
		// Null fields produce no output, and header is always written before detail.
		if(res.header != null){
			output.a(10, res.header, ConfigBundle.getSchema(), false);
		}
		if(res.detail != null){
			output.a(20, res.detail, ItemContainer.getSerializer(), false);
		}
	}
	
	@Override
	public void a(p output, Object other) throws IOException{
		writeTo(output, (HeaderStatusMessage)other);
	}
	
	public boolean isInitialized(HeaderStatusMessage res){
		return true;
	}
	
	@Override
	public boolean a(Object other){
		return isInitialized((HeaderStatusMessage)other);
	}

	@Override
	public Object b(){
		return newInstance();
	}

	@Override
	public v<HeaderStatusMessage> c(){
		return DEFAULT_INSTANCE;
	}

	public ConfigBundle getHeader(){
		// An unset header returns a fresh ConfigBundle that this message does not keep.
		return header == null ? new ConfigBundle() : header;
	}

	public ItemContainer getDetail(){
		// Returns a new, unstored ItemContainer when detail is unset, so edits to it are dropped.
		return detail == null ? new ItemContainer() : detail;
	}

	public HeaderStatusMessage newInstance(){
		return new HeaderStatusMessage();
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
	 * Shared by every c() call, so merging into it would change it for all callers.
	 */
	static final HeaderStatusMessage DEFAULT_INSTANCE = new HeaderStatusMessage();
	
}

/*
 * Carries an ItemContainer detail under number 10 and a ConfigBundle header under number 20,
 * converting them to and from numbered fields. mergeFrom dispatches on each number it reads until
 * 0 ends the read, and writeTo writes the set fields in ascending number order. Java serialization
 * goes through GraphIOUtil's delimited read and write, with this object as both message and
 * handler. Getters substitute empty objects for fields that were never set.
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

public final class DetailHeaderMessage implements o<DetailHeaderMessage>, v, Externalizable{

	private ItemContainer detail;
	private ConfigBundle header;
	
	public DetailHeaderMessage(){
		
	}
	
	@Override
	public String a(){
		return DetailHeaderMessage.class.getName();
	}
	
	public void mergeFrom(l input, DetailHeaderMessage res) throws IOException{
		// Only number 0 stops the loop; numbers other than 10 and 20 go to the input's a(number,
		// this) and leave both fields untouched.
		for(int number = input.a(this);; number = input.a(this)){
			switch(number){
			case 0:
				return;
			case 10:
				// The existing detail is passed in with its serializer and replaced by the result,
				// so repeated number-10 fields each act on the latest value.
				res.detail = input.a(res.detail, ItemContainer.getSerializer());
				break;
			case 20:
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
		mergeFrom(input, (DetailHeaderMessage)other);
	}
	
	public void writeTo(p output, DetailHeaderMessage res) throws IOException{
		// A field left null is not written. Reading that output back leaves the field null again,
		// and its getter falls back to a default.
		if(res.detail != null){
			output.a(10, res.detail, ItemContainer.getSerializer(), false);
		}
		if(res.header != null){
			output.a(20, res.header, ConfigBundle.getSchema(), false);
		}
	}
	
	@Override
	public void a(p output, Object other) throws IOException{
		writeTo(output, (DetailHeaderMessage)other);
	}
	
	public boolean isInitialized(DetailHeaderMessage res){
		return true;
	}
	
	@Override
	public boolean a(Object other){
		return isInitialized((DetailHeaderMessage)other);
	}

	@Override
	public Object b(){
		return newInstance();
	}

	@Override
	public v<DetailHeaderMessage> c(){
		return DEFAULT_INSTANCE;
	}

	public ItemContainer getDetail(){
		// A missing detail returns a new ItemContainer that is not kept, so edits to it are lost.
		return detail == null ? new ItemContainer() : detail;
	}

	public ConfigBundle getHeader(){
		// An unset header gives back a new ConfigBundle that this message never keeps.
		return header == null ? new ConfigBundle() : header;
	}

	public DetailHeaderMessage newInstance(){
		return new DetailHeaderMessage();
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
	 * Shared by every call to c(); merging into it would change what all those callers see.
	 */
	static final DetailHeaderMessage DEFAULT_INSTANCE = new DetailHeaderMessage();
	
}

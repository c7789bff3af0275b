/*
 * Pairs a ConfigBundle header (number 10) with an ItemContainer detail (number 20) and converts
 * the pair to and from numbered fields. mergeFrom loops over incoming numbers until 0, and writeTo
 * writes whichever of the two fields is non-null. Externalizable support hands the work to
 * GraphIOUtil's delimited read and write, passing this object in both roles. Missing fields come
 * back from the getters as new empty objects.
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

public final class HeaderDetailMessage implements o<HeaderDetailMessage>, v, Externalizable{
	
	private ConfigBundle header;
	private ItemContainer detail;
	
	public HeaderDetailMessage(){
		
	}
	
	@Override
	public String a(){
		return HeaderDetailMessage.class.getName();
	}
	
	public void mergeFrom(l input, HeaderDetailMessage res) throws IOException{
		// Apart from an exception, the loop ends only on number 0. Any other number besides 10 and
		// 20 is passed back to the input with this.
		for(int number = input.a(this);; number = input.a(this)){
			switch(number){
			case 0:
				return;
			case 10:
				// The previous header is given to the call and the result replaces it, so a second
				// number-10 field builds on the first.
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
		mergeFrom(input, (HeaderDetailMessage)other);
	}
	
	public void writeTo(p output, HeaderDetailMessage res) throws IOException{
		// Header is written before detail, and a null field produces no output.
		if(res.header != null){
			output.a(10, res.header, ConfigBundle.getSchema(), false);
		}
		if(res.detail != null){
			output.a(20, res.detail, ItemContainer.getSerializer(), false);
		}
	}
	
	@Override
	public void a(p output, Object other) throws IOException{
		writeTo(output, (HeaderDetailMessage)other);
	}
	
	public boolean isInitialized(HeaderDetailMessage res){
		return true;
	}
	
	@Override
	public boolean a(Object other){
		return isInitialized((HeaderDetailMessage)other);
	}

	@Override
	public Object b(){
		return newInstance();
	}

	@Override
	public v<HeaderDetailMessage> c(){
		return DEFAULT_INSTANCE;
	}

	public ConfigBundle getHeader(){
		// A missing header returns a fresh ConfigBundle that is not stored, so changes to it are
		// lost.
		return header == null ? new ConfigBundle() : header;
	}

	public ItemContainer getDetail(){
		// An unset detail returns a new ItemContainer that is never kept, so edits to it vanish.
		return detail == null ? new ItemContainer() : detail;
	}

	public HeaderDetailMessage newInstance(){
		return new HeaderDetailMessage();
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
	 * Every c() call returns this single shared instance.
	 */
	static final HeaderDetailMessage DEFAULT_INSTANCE = new HeaderDetailMessage();
	
}

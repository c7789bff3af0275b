/*
 * Stores a ConfigBundle header under number 10 and an ItemContainer detail under number 20,
 * reading and writing them as numbered fields. mergeFrom handles incoming numbers one at a time
 * until 0, and writeTo emits the set fields in number order. Java serialization runs through
 * GraphIOUtil's delimited methods with this object as both message and handler. Getters give empty
 * objects for absent fields.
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

public final class HeaderExtraMessage implements o<HeaderExtraMessage>, v, Externalizable{
	
	private ConfigBundle header;
	private ItemContainer detail;
	
	public HeaderExtraMessage(){
		
	}
	
	@Override
	public String a(){
		return HeaderExtraMessage.class.getName();
	}
	
	public void mergeFrom(l input, HeaderExtraMessage res) throws IOException{
		// Number 0 is the only normal exit. Unknown numbers reach input.a(number, this) without
		// changing either field.
		for(int number = input.a(this);; number = input.a(this)){
			switch(number){
			case 0:
				return;
			case 10:
				res.header = input.a(res.header, ConfigBundle.getSchema());
				break;
			case 20:
				// The current detail is supplied along with the serializer and replaced by the
				// returned value.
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
		mergeFrom(input, (HeaderExtraMessage)other);
	}
	
	public void writeTo(p output, HeaderExtraMessage res) throws IOException{
		// Fields that are null are left out. An empty message therefore writes nothing, and
		// reading it back leaves both fields null.
		if(res.header != null){
			output.a(10, res.header, ConfigBundle.getSchema(), false);
		}
		if(res.detail != null){
			output.a(20, res.detail, ItemContainer.getSerializer(), false);
		}
	}
	
	@Override
	public void a(p output, Object other) throws IOException{
		writeTo(output, (HeaderExtraMessage)other);
	}
	
	public boolean isInitialized(HeaderExtraMessage res){
		return true;
	}
	
	@Override
	public boolean a(Object other){
		return isInitialized((HeaderExtraMessage)other);
	}

	@Override
	public Object b(){
		return newInstance();
	}

	@Override
	public v<HeaderExtraMessage> c(){
		return DEFAULT_INSTANCE;
	}

	public ConfigBundle getHeader(){
		// An unset header comes back as a new ConfigBundle that this message does not keep.
		return header == null ? new ConfigBundle() : header;
	}

	public ItemContainer getDetail(){
		// An unset detail yields a fresh ItemContainer that is not saved, so changes to it are lost.
		return detail == null ? new ItemContainer() : detail;
	}

	public HeaderExtraMessage newInstance(){
		return new HeaderExtraMessage();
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
	 * Shared by all c() calls, so anything merged into it would be visible everywhere.
	 */
	static final HeaderExtraMessage DEFAULT_INSTANCE = new HeaderExtraMessage();
	
}

/*
 * Pairs an optional ConfigBundle under tag 10 with an optional ItemContainer under tag 20, each
 * nested through that type's own schema or serializer object. The read loop sets each field from
 * what the nested read returns and stops at tag 0; writing skips any null field. Getters return a
 * new empty object for a missing field without storing it, and Java serialization uses
 * protostuff's delimited graph helpers, with this object as the schema.
 */
package com.branelia.kingdoms.BD.protocol;

import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ItemPairDetail implements o<ItemPairDetail>, v,Externalizable {
	
	static final ItemPairDetail instance = new ItemPairDetail();
	
	private ConfigBundle config;
	private ItemContainer detail;
	@Override
	public String a(){
		return ItemPairDetail.class.getName();
	}
	public void a(l _in, ItemPairDetail _msg) throws IOException{
		for (int _tag = _in.a(this);; _tag = _in.a(this)) {
			switch (_tag) {
			case 10:
				// The current config is passed in and the field is replaced by the result, so a
				// second tag-10 entry in one stream is handed the value left by the first.
				_msg.config = _in.a(_msg.config, ConfigBundle.getSchema());
				continue;
			case 20:
				_msg.detail = _in.a(_msg.detail, ItemContainer.getSerializer());
				continue;
			case 0:
				return;
			default:
				_in.a(_tag, this);
			}
		}
	}
	@Override
	public void a(l _in, Object _msg) throws IOException{
		a(_in, (ItemPairDetail)_msg);
	}
	
	public void a(p _out, ItemPairDetail _msg) throws IOException{
		if (_msg.config != null) {
			_out.a(10, _msg.config, ConfigBundle.getSchema(), false);
		}
		if (_msg.detail != null) {
			_out.a(20, _msg.detail, ItemContainer.getSerializer(), false);
		}
	}
	@Override
	public void a(p _out, Object _msg) throws IOException{
		a(_out, (ItemPairDetail)_msg);
	}
	
	/**
	 * Always true whatever the fields hold, so a missing config or detail is never rejected here.
	 */
	public boolean a(ItemPairDetail _msg){
		return Boolean.TRUE;
	}
	@Override
	public boolean a(Object _msg){
		return a((ItemPairDetail)_msg);
	}
	@Override
	public Object b(){
		return createInstance();
	}
	@Override
	public v<ItemPairDetail> c(){
		return ItemPairDetail.instance;
	}
	public ConfigBundle getConfig(){
		// The fallback object is not kept, so changes made to it are lost; only a stored config
		// survives a write.
		return (config == null) ? new ConfigBundle() : config;
	}
	public ItemContainer getDetail(){
		return (detail == null) ? new ItemContainer() : detail;
	}
	public ItemPairDetail createInstance(){
		return new ItemPairDetail();
	}
	@Override
	public void readExternal(ObjectInput _in) throws IOException{
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(_in, this, this);
	}
	@Override
	public void writeExternal(ObjectOutput _out) throws IOException{
		io.protostuff.GraphIOUtil.writeDelimitedTo(_out, this, this);
	}
	
	
}

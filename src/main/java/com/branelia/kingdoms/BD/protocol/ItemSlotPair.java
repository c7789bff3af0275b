/*
 * Couples an optional ConfigBundle at tag 10 with an optional ItemContainer at tag 20 for stream
 * encoding. Decoding hands each field's current value to the nested read and keeps the result,
 * ending at tag 0. Encoding writes config before detail and skips nulls, and getters return new
 * empty objects in their place. Externalizable delegates to protostuff's delimited graph helpers,
 * passing this as both message and schema.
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

public final class ItemSlotPair implements o<ItemSlotPair>, v,Externalizable {
	
	static final ItemSlotPair instance = new ItemSlotPair();
	
	private ConfigBundle config;
	private ItemContainer detail;
	@Override
	public String a(){
		// Returns the fully qualified class name of this type.
		return ItemSlotPair.class.getName();
	}
	public void a(l _in, ItemSlotPair _msg) throws IOException{
		for (int _tag = _in.a(this);; _tag = _in.a(this)) {
			switch (_tag) {
			case 10:
				// Reuses the existing config as the starting value, so repeated tag-10 entries do
				// not start from a blank bundle.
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
		a(_in, (ItemSlotPair)_msg);
	}
	
	public void a(p _out, ItemSlotPair _msg) throws IOException{
		if (_msg.config != null) {
			_out.a(10, _msg.config, ConfigBundle.getSchema(), false);
		}
		if (_msg.detail != null) {
			_out.a(20, _msg.detail, ItemContainer.getSerializer(), false);
		}
	}
	@Override
	public void a(p _out, Object _msg) throws IOException{
		a(_out, (ItemSlotPair)_msg);
	}
	
	public boolean a(ItemSlotPair _msg){
		return Boolean.TRUE;
	}
	@Override
	public boolean a(Object _msg){
		return a((ItemSlotPair)_msg);
	}
	@Override
	public Object b(){
		return createInstance();
	}
	@Override
	public v<ItemSlotPair> c(){
		return ItemSlotPair.instance;
	}
	public ConfigBundle getConfig(){
		return (config == null) ? new ConfigBundle() : config;
	}
	public ItemContainer getDetail(){
		return (detail == null) ? new ItemContainer() : detail;
	}
	public ItemSlotPair createInstance(){
		return new ItemSlotPair();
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

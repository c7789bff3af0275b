/*
 * Wraps an optional ConfigBundle (tag 10) and an optional ItemContainer (tag 20) for tagged
 * reading and writing through their own schema objects. Decoding loops until tag 0 and passes
 * unknown tags to _in.a(_tag, this); encoding writes only the fields that are set. Getters never
 * return null, and Externalizable goes through protostuff's delimited graph helpers.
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

public final class ItemPairInfo implements o<ItemPairInfo>, v,Externalizable {
	
	static final ItemPairInfo instance = new ItemPairInfo();
	
	private ConfigBundle config;
	private ItemContainer detail;
	@Override
	public String a(){
		return ItemPairInfo.class.getName();
	}
	public void a(l _in, ItemPairInfo _msg) throws IOException{
		for (int _tag = _in.a(this);; _tag = _in.a(this)) {
			switch (_tag) {
			case 10:
				// Tag numbers here must match those used in the write method below, or a round
				// trip loses the field.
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
		a(_in, (ItemPairInfo)_msg);
	}
	
	public void a(p _out, ItemPairInfo _msg) throws IOException{
		if (_msg.config != null) {
			_out.a(10, _msg.config, ConfigBundle.getSchema(), false);
		}
		if (_msg.detail != null) {
			// ItemContainer.getSerializer() is used for both directions, so the nested format is
			// fixed by that one object.
			_out.a(20, _msg.detail, ItemContainer.getSerializer(), false);
		}
	}
	@Override
	public void a(p _out, Object _msg) throws IOException{
		a(_out, (ItemPairInfo)_msg);
	}
	
	public boolean a(ItemPairInfo _msg){
		return Boolean.TRUE;
	}
	@Override
	public boolean a(Object _msg){
		return a((ItemPairInfo)_msg);
	}
	@Override
	public Object b(){
		return createInstance();
	}
	@Override
	public v<ItemPairInfo> c(){
		return ItemPairInfo.instance;
	}
	public ConfigBundle getConfig(){
		// Builds a new empty ConfigBundle on each call while the field is null, so two calls give
		// two separate objects.
		return (config == null) ? new ConfigBundle() : config;
	}
	public ItemContainer getDetail(){
		return (detail == null) ? new ItemContainer() : detail;
	}
	public ItemPairInfo createInstance(){
		return new ItemPairInfo();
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

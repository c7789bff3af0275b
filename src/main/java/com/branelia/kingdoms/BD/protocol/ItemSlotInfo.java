/*
 * Holds a single optional ConfigBundle under tag 10. The read loop replaces it from each tag-10
 * entry and returns at tag 0, while writing omits it when null. getConfig gives a new empty bundle
 * in that case, and Java serialization uses protostuff's delimited graph helpers, with this object
 * as its own schema.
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

public final class ItemSlotInfo implements o<ItemSlotInfo>, v,Externalizable {
	
	static final ItemSlotInfo instance = new ItemSlotInfo();
	
	private ConfigBundle config;
	@Override
	public String a(){
		return ItemSlotInfo.class.getName();
	}
	public void a(l _in, ItemSlotInfo _msg) throws IOException{
		for (int _tag = _in.a(this);; _tag = _in.a(this)) {
			switch (_tag) {
			case 10:
				// Unknown tags fall to the default branch, so extra fields in the stream do not
				// stop the loop.
				_msg.config = _in.a(_msg.config, ConfigBundle.getSchema());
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
		a(_in, (ItemSlotInfo)_msg);
	}
	
	public void a(p _out, ItemSlotInfo _msg) throws IOException{
		if (_msg.config != null) {
			_out.a(10, _msg.config, ConfigBundle.getSchema(), false);
		}
	}
	@Override
	public void a(p _out, Object _msg) throws IOException{
		a(_out, (ItemSlotInfo)_msg);
	}
	
	/**
	 * Always true, so an empty object with no config is treated the same as a filled one.
	 */
	public boolean a(ItemSlotInfo _msg){
		return Boolean.TRUE;
	}
	@Override
	public boolean a(Object _msg){
		return a((ItemSlotInfo)_msg);
	}
	@Override
	public Object b(){
		return createInstance();
	}
	@Override
	public v<ItemSlotInfo> c(){
		return ItemSlotInfo.instance;
	}
	public ConfigBundle getConfig(){
		// The new bundle is not assigned to config, so edits to it do not show up on write.
		return (config == null) ? new ConfigBundle() : config;
	}
	public ItemSlotInfo createInstance(){
		return new ItemSlotInfo();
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

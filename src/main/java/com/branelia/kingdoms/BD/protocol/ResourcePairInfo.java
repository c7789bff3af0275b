/*
 * Stores an optional ConfigBundle under tag 10 and an optional ItemContainer under tag 20. Reading
 * loops until tag 0 and sets each field from the nested read of its type, and writing emits only
 * the fields that are set, using the same schema objects. Getters return new empty objects when a
 * field is null, and Externalizable support uses protostuff's delimited graph helpers, with this
 * object as its own schema.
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

public final class ResourcePairInfo implements o<ResourcePairInfo>, v,Externalizable {
	
	static final ResourcePairInfo instance = new ResourcePairInfo();
	
	private ConfigBundle config;
	private ItemContainer detail;
	@Override
	public String a(){
		return ResourcePairInfo.class.getName();
	}
	public void a(l _in, ResourcePairInfo _msg) throws IOException{
		// A stream ending in tag 0 right away leaves both fields as they were.
		for (int _tag = _in.a(this);; _tag = _in.a(this)) {
			switch (_tag) {
			case 10:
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
		a(_in, (ResourcePairInfo)_msg);
	}
	
	public void a(p _out, ResourcePairInfo _msg) throws IOException{
		if (_msg.config != null) {
			_out.a(10, _msg.config, ConfigBundle.getSchema(), false);
		}
		if (_msg.detail != null) {
			// Written only when set, so a null detail reads back as null, and getDetail then
			// returns an empty ItemContainer.
			_out.a(20, _msg.detail, ItemContainer.getSerializer(), false);
		}
	}
	@Override
	public void a(p _out, Object _msg) throws IOException{
		a(_out, (ResourcePairInfo)_msg);
	}
	
	public boolean a(ResourcePairInfo _msg){
		return Boolean.TRUE;
	}
	@Override
	public boolean a(Object _msg){
		// Casts and forwards, so a wrong argument type fails with ClassCastException before the
		// check.
		return a((ResourcePairInfo)_msg);
	}
	@Override
	public Object b(){
		return createInstance();
	}
	@Override
	public v<ResourcePairInfo> c(){
		return ResourcePairInfo.instance;
	}
	public ConfigBundle getConfig(){
		return (config == null) ? new ConfigBundle() : config;
	}
	public ItemContainer getDetail(){
		return (detail == null) ? new ItemContainer() : detail;
	}
	public ResourcePairInfo createInstance(){
		return new ResourcePairInfo();
	}
	@Override
	public void readExternal(ObjectInput _in) throws IOException{
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(_in, this, this);
	}
	@Override
	public void writeExternal(ObjectOutput _out) throws IOException{
		// Writes through protostuff's delimited graph helper, with this object as both message and
		// schema.
		io.protostuff.GraphIOUtil.writeDelimitedTo(_out, this, this);
	}
	
	
}

/*
 * Keeps an optional ConfigBundle (tag 10) and an optional ItemContainer (tag 20) and converts them
 * to and from a tagged stream. The read method loops over tags, fills a field for each known one,
 * hands unknown ones to _in.a(_tag, this), and returns on tag 0. The write method emits only
 * non-null fields, in tag order. Getters supply new empty objects for missing fields, and Java
 * serialization runs through protostuff's delimited graph helpers, with this object as its own
 * schema.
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

public final class ResourceDetailInfo implements o<ResourceDetailInfo>, v,Externalizable {
	
	static final ResourceDetailInfo instance = new ResourceDetailInfo();
	
	private ConfigBundle config;
	private ItemContainer detail;
	@Override
	public String a(){
		return ResourceDetailInfo.class.getName();
	}
	public void a(l _in, ResourceDetailInfo _msg) throws IOException{
		for (int _tag = _in.a(this);; _tag = _in.a(this)) {
			switch (_tag) {
			case 10:
				_msg.config = _in.a(_msg.config, ConfigBundle.getSchema());
				continue;
			case 20:
				// The field is set from what the nested read returns, so a detail already present
				// is passed in and then replaced.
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
		a(_in, (ResourceDetailInfo)_msg);
	}
	
	public void a(p _out, ResourceDetailInfo _msg) throws IOException{
		if (_msg.config != null) {
			_out.a(10, _msg.config, ConfigBundle.getSchema(), false);
		}
		if (_msg.detail != null) {
			_out.a(20, _msg.detail, ItemContainer.getSerializer(), false);
		}
	}
	@Override
	public void a(p _out, Object _msg) throws IOException{
		a(_out, (ResourceDetailInfo)_msg);
	}
	
	public boolean a(ResourceDetailInfo _msg){
		// No field is checked, so this never reports a message as incomplete.
		return Boolean.TRUE;
	}
	@Override
	public boolean a(Object _msg){
		return a((ResourceDetailInfo)_msg);
	}
	@Override
	public Object b(){
		return createInstance();
	}
	@Override
	public v<ResourceDetailInfo> c(){
		return ResourceDetailInfo.instance;
	}
	public ConfigBundle getConfig(){
		return (config == null) ? new ConfigBundle() : config;
	}
	public ItemContainer getDetail(){
		return (detail == null) ? new ItemContainer() : detail;
	}
	public ResourceDetailInfo createInstance(){
		return new ResourceDetailInfo();
	}
	@Override
	public void readExternal(ObjectInput _in) throws IOException{
		// Merges into this existing object instead of making a new one, using this as the schema
		// argument too.
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(_in, this, this);
	}
	@Override
	public void writeExternal(ObjectOutput _out) throws IOException{
		io.protostuff.GraphIOUtil.writeDelimitedTo(_out, this, this);
	}
	
	
}

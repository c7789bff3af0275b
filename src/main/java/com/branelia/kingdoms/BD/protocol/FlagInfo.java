/*
 * Serializes a message with two nested objects and one boolean, and the class also serves as its
 * own schema. Reading loops over tags until 0 and assigns the fields that match. Writing emits
 * each non-null field under its number. readExternal and writeExternal pass this object as both
 * message and schema to protostuff's delimited graph calls.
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

/**
 * Holds config under 10, detail under 20 and enabled under 30, all optional.
 */
public final class FlagInfo implements o<FlagInfo>, v,Externalizable {
	
	static final FlagInfo instance = new FlagInfo();
	
	private ConfigBundle config;
	private ItemContainer detail;
	private Boolean enabled;
	@Override
	public String a(){
		return FlagInfo.class.getName();
	}
	public void a(l _in, FlagInfo _msg) throws IOException{
		for (int _tag = _in.a(this);; _tag = _in.a(this)) {
			switch (_tag) {
			case 10:
				// The current config is passed to _in.a with ConfigBundle's schema, and the result
				// replaces the field, so a second tag 10 hands over the value read first.
				_msg.config = _in.a(_msg.config, ConfigBundle.getSchema());
				continue;
			case 20:
				_msg.detail = _in.a(_msg.detail, ItemContainer.getSerializer());
				continue;
			case 30:
				_msg.enabled = _in.h();
				continue;
			case 0:
				return;
			default:
				// Any other tag goes to _in.a with this schema and sets no field.
				_in.a(_tag, this);
			}
		}
	}
	@Override
	public void a(l _in, Object _msg) throws IOException{
		a(_in, (FlagInfo)_msg);
	}
	
	public void a(p _out, FlagInfo _msg) throws IOException{
		if (_msg.config != null) {
			_out.a(10, _msg.config, ConfigBundle.getSchema(), false);
		}
		if (_msg.detail != null) {
			_out.a(20, _msg.detail, ItemContainer.getSerializer(), false);
		}
		if (_msg.enabled != null) {
			// Any non-null value is written, including false. Only null leaves the field out.
			_out.a(30, _msg.enabled.booleanValue(), false);
		}
	}
	@Override
	public void a(p _out, Object _msg) throws IOException{
		a(_out, (FlagInfo)_msg);
	}
	
	/**
	 * Always true, whatever the field values.
	 */
	public boolean a(FlagInfo _msg){
		return Boolean.TRUE;
	}
	@Override
	public boolean a(Object _msg){
		return a((FlagInfo)_msg);
	}
	@Override
	public Object b(){
		return createInstance();
	}
	@Override
	public v<FlagInfo> c(){
		return FlagInfo.instance;
	}
	public ConfigBundle getConfig(){
		// While config is absent, this returns a new ConfigBundle that is never stored, so edits
		// to it are lost. getDetail behaves the same way.
		return (config == null) ? new ConfigBundle() : config;
	}
	public ItemContainer getDetail(){
		return (detail == null) ? new ItemContainer() : detail;
	}
	/**
	 * An absent enabled reads as false, so this cannot tell absent from an explicit false.
	 */
	public Boolean isEnabled(){
		return (enabled == null) ? false : enabled;
	}
	public FlagInfo createInstance(){
		return new FlagInfo();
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

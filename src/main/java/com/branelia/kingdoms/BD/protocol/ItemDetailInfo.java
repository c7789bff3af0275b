/*
 * Wraps one nested ItemContainer in a message whose class is also its own schema. Reading loops
 * over tags until 0. For tag 10 it passes the current detail to _in.a and stores the result.
 * Writing emits tag 10 only when detail is non-null. readExternal and writeExternal route Java
 * serialization through protostuff's delimited graph calls, using this object as both message and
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

/**
 * Holds one optional ItemContainer under field number 10.
 */
public final class ItemDetailInfo implements o<ItemDetailInfo>, v,Externalizable {
	
	static final ItemDetailInfo instance = new ItemDetailInfo();
	
	private ItemContainer detail;
	@Override
	public String a(){
		return ItemDetailInfo.class.getName();
	}
	public void a(l _in, ItemDetailInfo _msg) throws IOException{
		for (int _tag = _in.a(this);; _tag = _in.a(this)) {
			switch (_tag) {
			case 10:
				_msg.detail = _in.a(_msg.detail, ItemContainer.getSerializer());
				continue;
			case 0:
				return;
			default:
				// Any other tag goes to _in.a with this schema and leaves detail unchanged.
				_in.a(_tag, this);
			}
		}
	}
	@Override
	public void a(l _in, Object _msg) throws IOException{
		a(_in, (ItemDetailInfo)_msg);
	}
	
	/**
	 * Nothing is written when detail is null, so the field reads back as absent.
	 */
	public void a(p _out, ItemDetailInfo _msg) throws IOException{
		if (_msg.detail != null) {
			_out.a(10, _msg.detail, ItemContainer.getSerializer(), false);
		}
	}
	@Override
	public void a(p _out, Object _msg) throws IOException{
		a(_out, (ItemDetailInfo)_msg);
	}
	
	public boolean a(ItemDetailInfo _msg){
		return Boolean.TRUE;
	}
	@Override
	public boolean a(Object _msg){
		return a((ItemDetailInfo)_msg);
	}
	@Override
	public Object b(){
		return createInstance();
	}
	@Override
	public v<ItemDetailInfo> c(){
		// Returns the one static instance that every caller shares. b() builds a new message
		// through createInstance instead.
		return ItemDetailInfo.instance;
	}
	/**
	 * Returns a new ItemContainer on every call while detail is absent, and never stores it.
	 */
	public ItemContainer getDetail(){
		return (detail == null) ? new ItemContainer() : detail;
	}
	public ItemDetailInfo createInstance(){
		return new ItemDetailInfo();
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

/*
 * Carries a repeated list of ActivityRecord entries and an integer count, read and written under
 * tags 10 and 20. Reading appends one record for each tag-10 occurrence to a list made on first
 * use. Writing emits each non-null record in list order, so null elements are dropped from the
 * stream. Getters fall back to 0 or a new empty list, and Externalizable support goes through
 * protostuff's delimited graph helpers, with this object as its own schema.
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
import java.util.ArrayList;
import java.util.List;

public final class ItemListInfo2 implements o<ItemListInfo2>, v,Externalizable {
	
	static final ItemListInfo2 instance = new ItemListInfo2();
	
	private List<ActivityRecord> items;
	private Integer count;
	@Override
	public String a(){
		return ItemListInfo2.class.getName();
	}
	public void a(l _in, ItemListInfo2 _msg) throws IOException{
		for (int _tag = _in.a(this);; _tag = _in.a(this)) {
			switch (_tag) {
			case 10:
				// The list is created only when a record arrives, so a message with no tag-10
				// entries keeps items null and hasItems false.
				if (_msg.items == null) {
					_msg.items = new ArrayList<ActivityRecord>();
				}
				_msg.items.add(_in.a((ActivityRecord)null, ActivityRecord.getSerializer()));
				continue;
			case 20:
				_msg.count = _in.i();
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
		a(_in, (ItemListInfo2)_msg);
	}
	
	public void a(p _out, ItemListInfo2 _msg) throws IOException{
		if (_msg.items != null) {
			for (ActivityRecord _val : _msg.items) {
				if (_val != null) {
					_out.a(10, _val, ActivityRecord.getSerializer(), true);
				}
			}
		}
		// count is written on its own; nothing here ties it to the size of items.
		if (_msg.count != null) {
			_out.c(20, _msg.count, false);
		}
	}
	@Override
	public void a(p _out, Object _msg) throws IOException{
		a(_out, (ItemListInfo2)_msg);
	}
	
	public boolean a(ItemListInfo2 _msg){
		return Boolean.TRUE;
	}
	@Override
	public boolean a(Object _msg){
		return a((ItemListInfo2)_msg);
	}
	@Override
	public Object b(){
		return createInstance();
	}
	@Override
	public v<ItemListInfo2> c(){
		return ItemListInfo2.instance;
	}
	public boolean hasItems(){
		return items != null;
	}
	public List<ActivityRecord> getItems(){
		return (items == null) ? new ArrayList<ActivityRecord>() : items;
	}
	public Integer getCount(){
		return (count == null) ? 0 : count;
	}
	public ItemListInfo2 createInstance(){
		return new ItemListInfo2();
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

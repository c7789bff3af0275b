/*
 * Carries two nullable integer counters, count and total, under tags 10 and 20. It offers fluent
 * setters, getters that default to zero, and protostuff delimited Externalizable support in which
 * the object acts as its own schema.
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

public final class CountInfo3 implements o<CountInfo3>, v,Externalizable {
	
	static final CountInfo3 instance = new CountInfo3();
	/**
	 * Returns the shared static instance rather than a new object, the same value that c() gives.
	 */
	public static v<CountInfo3> parser(){
		return instance;
	}
	/**
	 * Returns this for chaining. Passing null clears the field, which is then skipped on write and
	 * reads back as 0 through getCount.
	 */
	public CountInfo3 setCount(Integer _val) {
		count = _val;
		return this;
	}
	private Integer count;
	private Integer total;
	@Override
	public String a(){
		return CountInfo3.class.getName();
	}
	public void a(l _in, CountInfo3 _msg) throws IOException{
		for (int _tag = _in.a(this);; _tag = _in.a(this)) {
			switch (_tag) {
			case 10:
				_msg.count = _in.i();
				continue;
			case 20:
				_msg.total = _in.i();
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
		a(_in, (CountInfo3)_msg);
	}
	
	public void a(p _out, CountInfo3 _msg) throws IOException{
		if (_msg.count != null) {
			_out.c(10, _msg.count, false);
		}
		if (_msg.total != null) {
			_out.c(20, _msg.total, false);
		}
	}
	@Override
	public void a(p _out, Object _msg) throws IOException{
		a(_out, (CountInfo3)_msg);
	}
	
	/**
	 * Ignores its argument and always yields true, so neither counter is ever required.
	 */
	public boolean a(CountInfo3 _msg){
		return Boolean.TRUE;
	}
	@Override
	public boolean a(Object _msg){
		// Casts and forwards; an argument of any other class fails with ClassCastException.
		return a((CountInfo3)_msg);
	}
	public CountInfo3 setTotal(Integer _val) {
		total = _val;
		return this;
	}
	@Override
	public Object b(){
		return createInstance();
	}
	@Override
	public v<CountInfo3> c(){
		return CountInfo3.instance;
	}
	public Integer getCount(){
		return (count == null) ? 0 : count;
	}
	public Integer getTotal(){
		return (total == null) ? 0 : total;
	}
	public CountInfo3 createInstance(){
		return new CountInfo3();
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

/*
 * Pairs an optional quantity with an optional price and reads or writes them as tagged fields 10
 * and 20, stopping a read at tag 0. The two fields use different calls: quantity goes through
 * reader.i and writer.c, price through reader.g and writer.b with explicit unboxing. Getters
 * report 0 for either field when it is unset.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ItemCount implements o<ItemCount>,v,Externalizable {
	
	/**
	 * Shared static instance returned by serializer() and c().
	 */
	static final ItemCount DEFAULT = new ItemCount();
	private Integer quantity;
	private Integer price;
	
	public static v<ItemCount> serializer() {
		return DEFAULT;
	}
	
	@Override
	public String a() {
		return ItemCount.class.getName();
	}
	
	public void mergeFrom(l reader, ItemCount message) 
	throws IOException {
		int tag = reader.a(this);
		while(true) {
			switch(tag) {
				case 0:
					return;
				case 10:
					message.quantity = reader.i();
					break;
				case 20:
					// price is read with reader.g, not reader.i; keep this in step with the
					// writer.b call in writeTo.
					message.price = reader.g();
					break;
				// Tags other than 10 and 20 go to reader.a(tag, this).
				default:
					reader.a(tag, this);
					break;
			}
			tag = reader.a(this);
		}		
	}

	@Override
	public void a(l reader, Object message) throws IOException {
		mergeFrom(reader, (ItemCount) message);
	}

	public void writeTo(p writer, ItemCount message)
	throws IOException {
		
		if(message.quantity!=null) {
			writer.c(10, message.quantity, false);
		}
		
		if(message.price!=null) {
			// intValue() would throw NullPointerException on a null price; the check above
			// prevents that, and a null price is simply not written.
			writer.b(20, message.price.intValue(), false);
		}
	}

	@Override
	public void a(p writer, Object message) throws IOException {
		writeTo(writer, (ItemCount) message);
	}

	public boolean isInitialized(ItemCount message) {
		// Always true; neither field is required.
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((ItemCount) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public v<ItemCount> c() {
		return ItemCount.DEFAULT;
	}

	public Integer getQuantity() {
		return this.quantity==null?0:this.quantity;
	}

	public Integer getPrice() {
		// An unset price reads as 0, the same as an explicit zero.
		return this.price==null?0:this.price;
	}

	public ItemCount newInstance() {
		return new ItemCount();
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		// Delimited read through GraphIOUtil, with this as both target and schema.
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}

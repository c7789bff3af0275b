/*
 * Serializes a list of TimedLevelCountMessage entries under number 10 and an optional MListMessage
 * under 20. writeTo emits one entry per non-null list element, and mergeFrom appends one entry for
 * each 10 it reads, creating the list on first use, so list order is kept. The nested types supply
 * their schemas on both sides: TimedLevelCountMessage.getDefaultInstance() and
 * MListMessage.schema(). The Object-typed a overloads cast and forward, and the Externalizable
 * methods use protostuff's GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ItemListMessage2 implements com.b.a.o<ItemListMessage2>,
		com.b.a.v, Externalizable {
	
	static final ItemListMessage2 DEFAULT = new ItemListMessage2();
	
	private java.util.List<TimedLevelCountMessage> items;
	private MListMessage detail;
	
	public ItemListMessage2 setDetail(MListMessage detail) {
		this.detail = detail;
		return this;
	}

	/**
	 * Stores the caller's list itself, so a later mergeFrom appends to that same list object.
	 */
	public ItemListMessage2 setItems(java.util.List<TimedLevelCountMessage> items) {
	    this.items = items;
	    return this;
	}
	
	@Override
    public String a() {
        return ItemListMessage2.class.getName();
    }
	
	public void mergeFrom(com.b.a.l input, ItemListMessage2 message)
            throws java.io.IOException {
		for(int number = input.a(this);; number = input.a(this)) {
		    switch(number) {
				case 0:
					return;
				case 10: {
					// The list is created lazily, so a stream with no 10 leaves items null rather
					// than empty.
					if(message.items == null) {
					    message.items = new java.util.ArrayList<TimedLevelCountMessage>();
					}
					// null goes in as the first argument for every entry, unlike detail under 20,
					// which passes its current value.
					message.items.add(input.a(null, TimedLevelCountMessage.getDefaultInstance()));
					break;
				}
				case 20:
					message.detail = input.a(message.detail, MListMessage.schema());
					break;
				default:
					input.a(number, this);
					break;
			}
		}
	}
	
	@Override
	public void a(com.b.a.l input, Object message)
            throws java.io.IOException {
		mergeFrom(input, (ItemListMessage2)message);
	}
	
	public void writeTo(com.b.a.p output, ItemListMessage2 message)
            throws java.io.IOException {
		if(message.items != null) {
			// Null elements are skipped: items [x, null, y] writes two entries and reads back as
			// [x, y].
			for(TimedLevelCountMessage v : message.items) {
				if(v != null)
					output.a(10, v, TimedLevelCountMessage.getDefaultInstance(), true);
			}
		}
		
		if(message.detail != null)
			output.a(20, message.detail, MListMessage.schema(), false);
	}
	
	@Override
	public void a(com.b.a.p output, Object message)
            throws java.io.IOException {
		writeTo(output, (ItemListMessage2)message);
	}
	
	public boolean isInitialized(ItemListMessage2 message) {
	    return true;
	}
	
	@Override
	public boolean a(Object message) {
		return isInitialized((ItemListMessage2)message);
	}
	
	@Override
	public Object b() {
		return newInstance();
	}
	
	@Override
	public com.b.a.v<ItemListMessage2> c() {
        return DEFAULT;
    }
	
	public ItemListMessage2 newInstance() {
        return new ItemListMessage2();
    }
	
	@Override
	public void readExternal(ObjectInput in) throws java.io.IOException {
	    io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
	
	@Override
	public void writeExternal(ObjectOutput out) throws java.io.IOException {
	    io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}

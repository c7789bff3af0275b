/*
 * Serializes a list of Long ids under number 10 in the same shape as LongListMessage. It writes
 * one value per non-null element and appends one value per read. Unlike that type, it also offers
 * getIds, which never returns null. The Object-typed a overloads cast and forward, and the
 * Externalizable methods go through protostuff's GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class PackedLongListMessage implements com.b.a.o<PackedLongListMessage>,
        com.b.a.v, Externalizable {
	
	static final PackedLongListMessage DEFAULT = new PackedLongListMessage();
	
	private java.util.List<Long> ids;
	
	/**
	 * Stores the given list by reference, so later reads append into the caller's list.
	 */
	public PackedLongListMessage setIds(java.util.List<Long> ids) {
	    this.ids = ids;
	    return this;
	}

	@Override
    public String a() {
        return PackedLongListMessage.class.getName();
    }
	
	public void mergeFrom(com.b.a.l input, PackedLongListMessage message)
            throws java.io.IOException {
		for(int number = input.a(this);; number = input.a(this)) {
		    switch(number) {
				case 0:
					return;
				case 10: {
					
				    // The list is created only when the first 10 arrives, so a message that never
				    // sees one keeps ids null.
				    if(message.ids == null) {
				        message.ids = new java.util.ArrayList<Long>();
				    }
				    
				    // One value per call: protostuff reads a length-prefixed (packed) block value by
				    // value, returning number 10 again until the block is used up, and rejects a
				    // negative or overrunning block length; a value written on its own reads the same.
				    message.ids.add(Long.valueOf(input.e()));
					break;
				}
				default:
					input.a(number, this);
					break;
			}
		}
	}
	
	@Override
	public void a(com.b.a.l input, Object message)
            throws java.io.IOException {
		mergeFrom(input, (PackedLongListMessage)message);
	}
	
	public void writeTo(com.b.a.p output, PackedLongListMessage message)
            throws java.io.IOException {
		if(message.ids != null) {
			// Null entries are skipped, so [4, null] writes only 4.
			for(Long v : message.ids) {
				if(v != null)
					output.b(10, v.longValue(), true);
			}
		}
	}
	
	@Override
	public void a(com.b.a.p output, Object message)
            throws java.io.IOException {
		writeTo(output, (PackedLongListMessage)message);
	}
	
	/**
	 * Always true, whether ids is null, empty or filled.
	 */
	public boolean isInitialized(PackedLongListMessage message) {
	    return true;
	}
	
	@Override
	public boolean a(Object message) {
		return isInitialized((PackedLongListMessage)message);
	}
	
	@Override
	public Object b() {
		return newInstance();
	}
	
	@Override
	public com.b.a.v<PackedLongListMessage> c() {
        return DEFAULT;
    }
	
	/**
	 * When ids is null, each call returns a new empty list that is not stored, so adding to it
	 * leaves ids null. Use setIds first if the returned list will be changed.
	 */
	public java.util.List<Long> getIds(){
	    if (ids == null){
	        return new java.util.ArrayList<Long>();
	   }
	    return ids;
	}

	public PackedLongListMessage newInstance() {
        return new PackedLongListMessage();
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

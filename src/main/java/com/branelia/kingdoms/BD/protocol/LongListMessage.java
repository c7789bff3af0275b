/*
 * Serializes a list of Long ids, every one under number 10. writeTo walks the list, and mergeFrom
 * appends a value for each 10 it reads, so order is preserved and duplicates are kept. The
 * Object-typed a overloads cast and forward to the typed methods. Java serialization goes through
 * protostuff's GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class LongListMessage implements com.b.a.o<LongListMessage>,
        com.b.a.v, Externalizable {
	
	static final LongListMessage DEFAULT = new LongListMessage();
	
	private java.util.List<Long> ids;
	
	/**
	 * Keeps the caller's list itself, and mergeFrom appends into it. Example: a message holding
	 * [5] that then reads 1 and 3 ends up with [5, 1, 3].
	 */
	public LongListMessage setIds(java.util.List<Long> ids) {
	    this.ids = ids;
	    return this;
	}

	@Override
    public String a() {
        return LongListMessage.class.getName();
    }
	
	public void mergeFrom(com.b.a.l input, LongListMessage message)
            throws java.io.IOException {
		for(int number = input.a(this);; number = input.a(this)) {
		    switch(number) {
				case 0:
					return;
				case 10: {
				    // ids stays null until the first 10 arrives, so an empty stream leaves it
				    // null, not empty.
				    if(message.ids == null) {
				        message.ids = new java.util.ArrayList<Long>();
				    }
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
		mergeFrom(input, (LongListMessage)message);
	}
	
	public void writeTo(com.b.a.p output, LongListMessage message)
            throws java.io.IOException {
		if(message.ids != null) {
			// Null elements are dropped: [1, null, 3] writes two values and reads back as [1, 3].
			for(Long v : message.ids) {
				if(v != null)
					output.b(10, v.longValue(), true);
			}
		}
	}
	
	@Override
	public void a(com.b.a.p output, Object message)
            throws java.io.IOException {
		writeTo(output, (LongListMessage)message);
	}
	
	public boolean isInitialized(LongListMessage message) {
	    return true;
	}
	
	@Override
	public boolean a(Object message) {
		return isInitialized((LongListMessage)message);
	}
	
	@Override
	public Object b() {
		return newInstance();
	}
	
	@Override
	public com.b.a.v<LongListMessage> c() {
        return DEFAULT;
    }

	public LongListMessage newInstance() {
        return new LongListMessage();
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

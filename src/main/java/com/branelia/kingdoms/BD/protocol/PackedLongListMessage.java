package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * ids are read under tag 10 as one length-prefixed block of values.
 */
public final class PackedLongListMessage implements com.b.a.o<PackedLongListMessage>,
        com.b.a.v, Externalizable {
	
	static final PackedLongListMessage DEFAULT = new PackedLongListMessage();
	
	private java.util.List<Long> ids;
	
	/**
	 * mergeFrom appends to the list set here, so that list must accept add.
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
					
				    // The list is created before the length is checked, so a zero-length block
				    // leaves ids empty rather than null.
				    if(message.ids == null) {
				        message.ids = new java.util.ArrayList<Long>();
				    }
				    
				    // length-prefixed block: read values until its bytes are consumed
				    int length = input.g();
				    // A negative length would make limit smaller than a(), so it is rejected here.
				    if(length < 0) {
				        throw new java.io.IOException("Negative packed length: " + length);
				    }
				    // The sum is done in long so it cannot wrap. For example, a() of 2,000,000,000
				    // plus length 500,000,000 gives 2,500,000,000, which as an int would be
				    // negative and end the loop at once. The cast throws ClassCastException unless
				    // input is a com.b.a.a.
				    long limit = (long)((com.b.a.a)input).a() + length;
				    while(((com.b.a.a)input).a() < limit) {
				        message.ids.add(Long.valueOf(input.e()));
				    }
				    // Reached when the last value ends past limit. This throws rather than going
				    // on from beyond the block.
				    if(((com.b.a.a)input).a() != limit) {
				        throw new java.io.IOException("Packed field overran its declared length");
				    }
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
	 * The empty list returned for null is not stored, so adding to it leaves the message
	 * unchanged.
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
	    com.b.a.h.a(in, this, this);
	}
	
	@Override
	public void writeExternal(ObjectOutput out) throws java.io.IOException {
	    com.b.a.h.a(out, this, this);
	}
}

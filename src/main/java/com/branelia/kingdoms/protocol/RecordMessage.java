/*
 * Carries count, level, rank and points as optional Integers, amount and timestamp as optional
 * Longs, and a nested MListMessage. Each is serialized under its own number: 10 count, 20 amount,
 * 30 level, 40 rank, 60 points, 100 detail, 110 timestamp. writeTo emits non-null fields in that
 * order, and mergeFrom reads numbers until 0, setting only those it sees. ExtendedRecordMessage
 * uses different numbers: a count it writes under 30 lands in level here. The Object-typed a
 * overloads cast and forward, and the Externalizable methods use protostuff's GraphIOUtil.
 */
package com.branelia.kingdoms.protocol;

import com.branelia.kingdoms.BD.protocol.MListMessage;

import java.io.Externalizable;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class RecordMessage implements com.b.a.o<RecordMessage>, com.b.a.v, Externalizable {
    
	static final RecordMessage DEFAULT = new RecordMessage();
	
	private Integer count;
	private Long amount;
	private MListMessage detail;
	private Integer level;
	private Long timestamp;
	private Integer rank;
	private Integer points;
	
	public RecordMessage setDetail(MListMessage detail) {
		this.detail = detail;
		return this;
	}

	public RecordMessage setCount(Integer count) {
	    this.count = count;
	    return this;
	}

	public RecordMessage setAmount(Long amount) {
	    this.amount = amount;
	    return this;
	}

	@Override
    public String a() {
        return RecordMessage.class.getName();
    }
	
	public void mergeFrom(com.b.a.l input, RecordMessage message)
            throws java.io.IOException {
		// Number 50 has no case here, although ExtendedRecordMessage uses it for rank. Like every
		// other unmatched number, it goes to input.a(number, this).
		for(int number = input.a(this);; number = input.a(this)) {
		    switch(number) {
				case 0:
					return;
				case 10:
					message.count = input.i();
					break;
				case 20:
					message.amount = input.e();
					break;
				case 30:
				    message.level = input.i();
					break;
				case 40:
                    message.rank = input.i();
                    break;
				case 60:
                    message.points = input.i();
                    break;
				case 100:
					// The current detail, possibly null, is passed to input.a with
					// MListMessage.schema(), and the result replaces the field.
					message.detail = input.a(message.detail, MListMessage.schema());
					break;
				case 110:
				    message.timestamp = input.e();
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
		mergeFrom(input, (RecordMessage)message);
	}
	
	public void writeTo(com.b.a.p output, RecordMessage message)
            throws java.io.IOException {
		// Example: count=3 and timestamp=9L with every other field null writes only 10 and 110.
		// Reading that into a fresh instance leaves amount, level, rank, points and detail null.
		if(message.count != null)
			output.c(10, message.count, false);
		
		if(message.amount != null)
		    output.b(20, message.amount.longValue(), false);
		
		if(message.level != null)
			output.c(30, message.level, false);
		
		if(message.rank != null)
            output.c(40, message.rank, false);
		
		if(message.points != null)
            output.c(60, message.points, false);
		
		if(message.detail != null)
			output.a(100, message.detail, MListMessage.schema(), false);
		
		if(message.timestamp != null)
		    output.b(110, message.timestamp.longValue(), false);
	}
	
	@Override
	public void a(com.b.a.p output, Object message)
            throws java.io.IOException {
		writeTo(output, (RecordMessage)message);
	}
	
	/**
	 * Always true, so an instance with every field null passes.
	 */
	public boolean isInitialized(RecordMessage message) {
	    return true;
	}
	
	@Override
	public boolean a(Object message) {
		return isInitialized((RecordMessage)message);
	}

	public RecordMessage setLevel(Integer level) {
		this.level = level;
		return this;
	}

	public RecordMessage setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	@Override
	public Object b() {
		return newInstance();
	}

	public RecordMessage setRank(Integer rank) {
		this.rank = rank;
		return this;
	}

	@Override
	public com.b.a.v<RecordMessage> c() {
        // Returns the shared DEFAULT; use b() or newInstance() when a new empty message is needed.
        return DEFAULT;
    }

	public RecordMessage newInstance() {
        return new RecordMessage();
    }

	public RecordMessage setPoints(Integer points) {
		this.points = points;
		return this;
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

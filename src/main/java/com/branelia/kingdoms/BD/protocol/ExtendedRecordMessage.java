/*
 * Carries two optional Longs, four optional Integers and an optional nested MListMessage, and
 * serializes them by number. writeTo emits every non-null field under its own number, and
 * mergeFrom dispatches on the same numbers, so the two tables must stay in step. Reading merges
 * rather than resets: a field whose number never arrives keeps its current value. The Object-typed
 * a overloads cast and forward, and the Externalizable methods go through protostuff's GraphIOUtil
 * delimited read and write.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ExtendedRecordMessage implements com.b.a.o<ExtendedRecordMessage>, com.b.a.v, Externalizable {
    
	static final ExtendedRecordMessage DEFAULT = new ExtendedRecordMessage();
	
	private Long amount;
	private Long total;
    private Integer rank;
    private Integer bonus;
	private Integer level;
	private Integer count;
	
	private MListMessage detail;
	
	public ExtendedRecordMessage setDetail(MListMessage detail) {
		this.detail = detail;
		return this;
	}

	public ExtendedRecordMessage setCount(Integer count) {
	    this.count = count;
	    return this;
	}

	public ExtendedRecordMessage setAmount(Long amount) {
	    this.amount = amount;
	    return this;
	}

	@Override
    public String a() {
        return ExtendedRecordMessage.class.getName();
    }
	
	public void mergeFrom(com.b.a.l input, ExtendedRecordMessage message)
            throws java.io.IOException {
		// The loop ends only when input yields 0, and numbers without a case go to input.a(number,
		// this). Example: a stream carrying 20 then 110 sets amount and total and leaves count,
		// level, rank, bonus and detail untouched.
		for(int number = input.a(this);; number = input.a(this)) {
		    switch(number) {
				case 0:
					return;
				case 30:
					message.count = input.i();
					break;
				case 20:
					message.amount = input.e();
					break;
				case 40:
				    message.level = input.i();
					break;
				case 50:
                    message.rank = input.i();
                    break;
				case 100:
					// The current detail, possibly null, is passed to input.a along with
					// MListMessage.schema(), and whatever that returns replaces the field.
					message.detail = input.a(message.detail, MListMessage.schema());
					break;
				case 110:
				    message.total = input.e();
				    break;
				case 120:
				    message.bonus = input.i();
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
		mergeFrom(input, (ExtendedRecordMessage)message);
	}
	
	public void writeTo(com.b.a.p output, ExtendedRecordMessage message)
            throws java.io.IOException {
		// Writes go in ascending number order (20, 30, 40, 50, 100, 110, 120), while the switch in
		// mergeFrom lists 30 first. Case order does not matter when reading; only the numbers must
		// match. Long fields use output.b and Integer fields use output.c, mirroring input.e and
		// input.i.
		if(message.amount != null)
		    output.b(20, message.amount.longValue(), false);
		
		if(message.count != null)
			output.c(30, message.count, false);
		
		if(message.level != null)
			output.c(40, message.level, false);
		
		if(message.rank != null)
            output.c(50, message.rank, false);
		
		if(message.detail != null)
			output.a(100, message.detail, MListMessage.schema(), false);
		
		if(message.total != null)
		    output.b(110, message.total.longValue(), false);
		
		if(message.bonus != null)
            output.c(120, message.bonus, false);
	}
	
	@Override
	public void a(com.b.a.p output, Object message)
            throws java.io.IOException {
		writeTo(output, (ExtendedRecordMessage)message);
	}
	
	/**
	 * Always true, so an instance with every field null is accepted.
	 */
	public boolean isInitialized(ExtendedRecordMessage message) {
	    return true;
	}
	
	@Override
	public boolean a(Object message) {
		return isInitialized((ExtendedRecordMessage)message);
	}

	public ExtendedRecordMessage setLevel(Integer level) {
		this.level = level;
		return this;
	}

	public ExtendedRecordMessage setTotal(Long total) {
		this.total = total;
		return this;
	}

	@Override
	public Object b() {
		return newInstance();
	}

	public ExtendedRecordMessage setRank(Integer rank) {
		this.rank = rank;
		return this;
	}

	/**
	 * Returns the shared DEFAULT, not a fresh object; b() and newInstance() give a new empty one.
	 */
	@Override
	public com.b.a.v<ExtendedRecordMessage> c() {
        return DEFAULT;
    }

	public ExtendedRecordMessage newInstance() {
        return new ExtendedRecordMessage();
    }

	public ExtendedRecordMessage setBonus(Integer bonus) {
		this.bonus = bonus;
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

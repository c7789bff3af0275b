/*
 * Pairs an Integer index (field 10) with a Long amount (field 20). Setters return this for
 * chaining. writeTo skips nulls, and mergeFrom overwrites each field it meets until number 0,
 * passing any other number to input.a(number, this). Java serialization through readExternal and
 * writeExternal reuses this object as schema via protostuff's GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

public final class PairMessage implements o<PairMessage>, v, Externalizable{

	/**
	 * Shared instance returned by c(), not a fresh copy.
	 */
	static final PairMessage DEFAULT = new PairMessage();
	
	private Integer index;
	private Long amount;
	
	@Override
	public java.lang.String a() {
		return PairMessage.class.getName();
	}

	
	public void mergeFrom(l input, PairMessage message) throws IOException {
		// field number 0 marks the end of the message
		for(int number = input.a(this);; number = input.a(this)){
			switch(number){
				case 0:
					return;
				case 10:
					message.index = input.i();
					break;
				case 20:
					message.amount = input.e();
					break;
				default:
					input.a(number, this);
					break;
			}
		}
		
	}
	
	@Override
	public void a(l input, java.lang.Object message) throws IOException{
		mergeFrom(input, (PairMessage)message);
	}
	
	public void writeTo(p output, PairMessage message) throws IOException{
		// Null means unset: setIndex(null) removes field 10 from the output instead of writing 0.
		if(message.index != null)
			output.c(10, message.index, false);
		
		// longValue() unboxes only after the null check, so it can't throw here.
		if(message.amount != null)
			output.b(20, message.amount.longValue(), false);
	}
	
	@Override
	public void a(p output, Object message) throws IOException {
		writeTo(output, (PairMessage)message);
	}
	
	/**
	 * No field is required, so every instance counts as initialized.
	 */
	public boolean isInitialized(PairMessage message){
		return true;
	}
	
	@Override
	public boolean a(Object message){
		return isInitialized((PairMessage)message);
	}
	
	@Override
	public java.lang.Object b(){
		return newInstance();
	}
	
	@Override
	public v<PairMessage> c(){
		return DEFAULT;
	}
	
	public PairMessage setIndex(Integer index) {
		this.index = index;
		return this;
	}

	public PairMessage setAmount(Long amount) {
		this.amount = amount;
		return this;
	}
	
	public PairMessage newInstance(){
		return new PairMessage();
	}
	
	@Override
	public void readExternal(ObjectInput input) throws IOException{
		GraphIOUtil.mergeDelimitedFrom(input, this, this);
	}
	
	@Override
	public void writeExternal(ObjectOutput output) throws IOException{
		GraphIOUtil.writeDelimitedTo(output, this, this);
	}
}

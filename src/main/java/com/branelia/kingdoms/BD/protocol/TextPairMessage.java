/*
 * Carries two Strings (name, field 10; label, field 40) and two Integers (count, field 20; total,
 * field 30). Chained setters build an instance, and writeTo emits the non-null fields in
 * field-number order. mergeFrom reads them back in a loop that ends at number 0, handing any other
 * number to input.a(number, this). readExternal and writeExternal reuse this object as schema
 * through protostuff's GraphIOUtil.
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

public final class TextPairMessage implements o<TextPairMessage>, v, Externalizable{

	static final TextPairMessage DEFAULT = new TextPairMessage();
	
	private String name;
	private Integer count;
	private Integer total;
	private String label;
	
	
	@Override
	public java.lang.String a() {
		return TextPairMessage.class.getName();
	}


	/**
	 * The switch does not depend on field order: fields may arrive in any order, and each
	 * assignment overwrites the previous value for that number.
	 */
	public void mergeFrom(l input, TextPairMessage message) throws IOException {
		// field number 0 marks the end of the message
		for(int number = input.a(this);; number = input.a(this)){
			switch(number){
				case 0:
					return;
				case 10:
					message.name = input.k();
					break;
				case 20:
					message.count = input.i();
					break;
				case 30:
					message.total = input.i();
					break;
				case 40:
					message.label = input.k();
					break;
				default:
					input.a(number, this);
					break;
			}
		}
	}
	
	@Override
	public void a(l input, java.lang.Object message) throws IOException{
		mergeFrom(input, (TextPairMessage)message);
	}
	
	/**
	 * Only non-null fields are written, so setName("a").setCount(2) emits fields 10 and 20 and
	 * leaves 30 and 40 out.
	 */
	public void writeTo(p output, TextPairMessage message) throws IOException{
		if(message.name != null)
			output.a(10, message.name, false);
		
		if(message.count != null)
			output.c(20, message.count, false);
		
		if(message.total != null)
			output.c(30, message.total, false);
		
		if(message.label != null)
			output.a(40, message.label, false);
	}

	@Override
	public void a(p output, Object message) throws IOException {
		writeTo(output, (TextPairMessage)message);
	}

	public boolean isInitialized(TextPairMessage message) {
		return true;
	}
	
	@Override
	public boolean a(Object message) {
		return isInitialized((TextPairMessage)message);
	}
	
	/**
	 * Each setter returns this so calls chain, and passing null drops the field from later output.
	 */
	public TextPairMessage setCount(Integer count) {
		this.count = count;
		return this;
	}
	
	public TextPairMessage setName(String name){
		this.name = name;
		return this;
	}
	
	@Override
	public java.lang.Object b() {
		return newInstance();
	}

	@Override
	public v<TextPairMessage> c() {
		return DEFAULT;
	}

	
	public TextPairMessage setTotal(Integer total){
		this.total = total;
		return this;
	}
	
	public TextPairMessage setLabel(String label){
		this.label = label;
		return this;
	}
	
	public TextPairMessage newInstance() {
		return new TextPairMessage();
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

/*
 * Holds one optional Integer and acts as its own schema. mergeFrom fills an instance field by
 * field until number 0, and writeTo emits the value only when it is set. readExternal and
 * writeExternal route Java serialization through protostuff's GraphIOUtil, with this object as
 * both message and schema.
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

public final class CodeMessage implements o<CodeMessage>, v, Externalizable{

	/**
	 * Shared instance returned by c(), so changing it through setValue would change what every
	 * caller of c() sees.
	 */
	static final CodeMessage DEFAULT = new CodeMessage();
	
	private Integer value;

	
	@Override
	public java.lang.String a() {
		return CodeMessage.class.getName();
	}
	
	/**
	 * The value is overwritten, not merged. If a later input has no field 10, the earlier value
	 * stays in place.
	 */
	public void mergeFrom(l input, CodeMessage message) throws IOException {
		// field number 0 marks the end of the message
		for(int number = input.a(this);; number = input.a(this)){
			switch(number){
				case 0:
					return;
				case 10:
					message.value = input.i();
					break;
				default:
					input.a(number, this);
					break;
			}
		}
	}
	
	@Override
	public void a(l input, java.lang.Object message) throws IOException{
		mergeFrom(input, (CodeMessage)message);
	}
	
	public void writeTo(p output, CodeMessage message) throws IOException{
		// An unset value writes nothing, so it reads back as null rather than 0.
		if(message.value != null)
			output.c(10, message.value, false);
	}
	
	@Override
	public void a(p output, Object message) throws IOException {
		writeTo(output, (CodeMessage)message);
	}

	public boolean isInitialized(CodeMessage message) {
		return true;
	}
	
	@Override
	public boolean a(Object message) {
		return isInitialized((CodeMessage)message);
	}
	
	@Override
	public java.lang.Object b() {
		return newInstance();
	}
	
	@Override
	public v<CodeMessage> c(){
		return DEFAULT;
	}
	
	public CodeMessage setValue(Integer value){
		this.value = value;
		return this;
	}
	
	public CodeMessage newInstance(){
		return new CodeMessage();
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

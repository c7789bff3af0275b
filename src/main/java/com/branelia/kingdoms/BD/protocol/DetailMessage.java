/*
 * Carries a nested PlayerState, a value of type b and an optional Long, each under its own field
 * number (10, 20, 30), and mergeFrom and writeTo must keep these numbers in step. mergeFrom loops
 * until number 0 and passes unknown numbers back to input.a(number, this). writeTo skips null
 * fields. The getters substitute defaults for unset fields without storing them. readExternal and
 * writeExternal reuse this object as schema through protostuff's GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import com.b.a.b;
import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

public final class DetailMessage implements o<DetailMessage>, v, Externalizable{

	static final DetailMessage DEFAULT = new DetailMessage();
	
	private PlayerState detail;
	private b data;
	private Long time;
	
	
	@Override
	public java.lang.String a() {
		return DetailMessage.class.getName();
	}
	
	public void mergeFrom(l input, DetailMessage message) throws IOException {
		// field number 0 marks the end of the message
		for(int number = input.a(this);; number = input.a(this)){
			switch(number){
				case 0:
					return;
				case 10:
					message.detail = input.a(message.detail, PlayerState.getSchema());
					break;
				case 20:
					message.data = input.l();
					break;
				case 30:
					message.time = input.e();
					break;
				default:
					input.a(number, this);
					break;
			}
		}
	}
	
	@Override
	public void a(l input, java.lang.Object message) throws IOException{
		mergeFrom(input, (DetailMessage)message);
	}
	
	public void writeTo(p output, DetailMessage message) throws IOException{
		if(message.detail != null)
			output.a(10, message.detail, PlayerState.getSchema(), false);
		
		if(message.data != null)
			output.a(20, message.data, false);
		
		if(message.time != null)
			output.b(30, message.time.longValue(), false);
	}
	
	@Override
	public void a(p output, Object message) throws IOException {
		writeTo(output, (DetailMessage)message);
	}
	
	public boolean isInitialized(DetailMessage message){
		return true;
	}
	
	@Override
	public boolean a(Object message){
		return isInitialized((DetailMessage)message);
	}
	
	@Override
	public java.lang.Object b(){
		return newInstance();
	}
	
	@Override
	public v<DetailMessage> c(){
		return DEFAULT;
	}
	
	public boolean hasDetail(){
		return detail != null;
	}
	
	/**
	 * When detail is unset, this returns a new PlayerState that is not stored, so changes made to
	 * it are lost. Check hasDetail first to tell an empty detail from an unset one.
	 */
	public PlayerState getDetail(){
		return detail == null ? new PlayerState(): detail;
	}
	
	/**
	 * Likewise, the fallback built by b.b is returned but never stored.
	 */
	public b getData(){
		return data == null ? b.b("") : data;
	}
	
	/**
	 * Returns 0 for an unset time, so here 0 and unset can't be told apart.
	 */
	public Long getTime(){
		return time == null ? 0 : time;
	}
	
	public DetailMessage newInstance(){
		return new DetailMessage();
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

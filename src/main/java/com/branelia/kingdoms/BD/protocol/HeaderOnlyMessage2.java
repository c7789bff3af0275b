/*
 * Wraps a single optional ConfigBundle header, carried as field number 10. mergeFrom reads numbers
 * until 0, replacing the header on each 10, and writeTo writes it only when it is set. Java
 * serialization goes through GraphIOUtil's delimited methods with this object in both roles, and
 * getHeader substitutes an empty ConfigBundle for null.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class HeaderOnlyMessage2 implements o<HeaderOnlyMessage2>, v, Externalizable{

	private ConfigBundle header;
	
	public HeaderOnlyMessage2(){
		
	}
	
	@Override
	public String a(){
		return HeaderOnlyMessage2.class.getName();
	}
	
	public void mergeFrom(l input, HeaderOnlyMessage2 res) throws IOException{
		// Only number 0 returns. Every number except 10 goes to the default branch and leaves
		// header as it was.
		for(int number = input.a(this);; number = input.a(this)){
			switch(number){
			case 0:
				return;
			case 10:
				// The existing header is passed in and then replaced by the result.
				res.header = input.a(res.header, ConfigBundle.getSchema());
				break;
			default:
				input.a(number, this);
				break;
			}
		}
	}
	
	@Override
	public void a(l input, Object other) throws IOException{
		mergeFrom(input, (HeaderOnlyMessage2)other);
	}
	
	public void writeTo(p output, HeaderOnlyMessage2 res) throws IOException{
		// With header null nothing is written, so reading the output back leaves header null.
		if(res.header != null){
			output.a(10, res.header, ConfigBundle.getSchema(), false);
		}
	}
	
	@Override
	public void a(p output, Object other) throws IOException{
		writeTo(output, (HeaderOnlyMessage2)other);
	}
	
	public boolean isInitialized(HeaderOnlyMessage2 res){
		return true;
	}
	
	@Override
	public boolean a(Object other){
		return isInitialized((HeaderOnlyMessage2)other);
	}

	@Override
	public Object b(){
		return newInstance();
	}

	@Override
	public v<HeaderOnlyMessage2> c(){
		return DEFAULT_INSTANCE;
	}

	public ConfigBundle getHeader(){
		// An unset header returns a new ConfigBundle that is never stored, so changes to it are
		// lost.
		return header == null ? new ConfigBundle() : header;
	}

	public HeaderOnlyMessage2 newInstance(){
		return new HeaderOnlyMessage2();
	}
	
	@Override
	public void readExternal(ObjectInput in)throws IOException{
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
	
	@Override
	public void writeExternal(ObjectOutput out)throws IOException{
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
	
	/**
	 * This single instance is what every c() call returns.
	 */
	static final HeaderOnlyMessage2 DEFAULT_INSTANCE = new HeaderOnlyMessage2();
	
}

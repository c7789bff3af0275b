/*
 * Carries three optional integers under numbers 10, 20 and 30, with chainable setters for building
 * a value and getters that report 0 for anything unset. mergeFrom assigns each number's value to
 * its field until input yields 0, and writeTo emits only non-null fields. The shared default is
 * reachable through the static getDefaultInstance as well as through c(), and Java serialization
 * goes through GraphIOUtil with this object as its schema.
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

public final class IntTriple2 implements o<IntTriple2>, v, Externalizable {

	static final IntTriple2 defaultInstance;
    
    static
    {
        defaultInstance = new IntTriple2();
    }
    public static v<IntTriple2> getDefaultInstance()
    {
        return defaultInstance;
    }
    

	private Integer first;
	private Integer second;
	private Integer third;
	
	/**
	 * Returns this so calls can chain, as in new IntTriple2().setFirst(1).setSecond(2); passing
	 * null clears the field so writeTo skips it.
	 */
	public IntTriple2 setFirst(final Integer first)
	{
		this.first = first;
		return this;
	}
	
	
	@Override
	public String a() {
		return IntTriple2.class.getName();
	}


	public void mergeFrom(l input, IntTriple2 message)
			throws IOException {
		for(int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10: //first
                    // A repeated number 10 overwrites first, so the last value read wins.
                    message.first = input.i();
                    break;
                case 20://second
                    message.second = input.i();
                    break;
                case 30://third
                    message.third = input.i();
                    break;
                default:
                    input.a(number, this);
                    break;
            }
        }
	}

	@Override
	public void a(l input, Object message) throws IOException {
		mergeFrom(input, (IntTriple2) message);
	}


	public void writeTo(p output, IntTriple2 message)
			throws IOException {
		 // Only non-null fields are written: setFirst(0) writes a 0 under 10, while an unset first
		 // writes nothing, yet both read back as getFirst() returning 0.
		 if(message.first != null)
	            output.c(10, message.first, false);
		 
		 if(message.second != null)
	            output.c(20, message.second, false);
		 
		 if(message.third != null)
	            output.c(30, message.third, false);
	}

	@Override
	public void a(p output, Object message) throws IOException {
		writeTo(output, (IntTriple2) message);
	}


	public boolean isInitialized(IntTriple2 message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((IntTriple2) message);
	}


	public IntTriple2 setSecond(Integer second)
	{
		this.second = second;
		return this;
	}

	@Override
	public Object b()
	{
		return newInstance();
	}

	@Override
	public v<IntTriple2> c()
    {
        return defaultInstance;
    }

	public IntTriple2 setThird(Integer third)
	{
		this.third = third;
		return this;
	}


	/**
	 * null and 0 look the same to callers; within this class the null check in writeTo is the only
	 * place the difference matters.
	 */
	public Integer getFirst()
	{
		return first == null ? 0 : first;
	}

	public Integer getSecond()
	{
		return second == null ? 0 : second;
	}

	public Integer getThird()
	{
		return third == null ? 0 : third;
	}

    public IntTriple2 newInstance()
    {
        return new IntTriple2();
    }
    
    public void readExternal(ObjectInput ie) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(ie,this,this); 
    }

    public void writeExternal(ObjectOutput ie) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(ie,this,this); 
    }


	
}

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

public final class IntegerValueMessage2 implements o<IntegerValueMessage2>,
		v, Externalizable {
	@Override
	public String a() {
		return IntegerValueMessage2.class.getName();
	}

	/**
	 * Runs until input yields 0. Each 10 overwrites value with input.i(), so if the number arrives
	 * twice the later value wins. Other numbers go back to input with this instance.
	 */
	public void a(l input, IntegerValueMessage2 owner) throws IOException {
		int kk;
        while(true) {
        	switch (kk=input.a(this)) {
        	case 0: return;
        	default: {
        		input.a(kk, this);
        		break;
        	}
        	case 10:
				owner.value = input.i();
				break;
			}
		}
	}

	@Override
	public void a(l input, Object owner) throws IOException {
		a(input, (IntegerValueMessage2)owner);
	}

	/**
	 * Only a non-null value is written. An explicit 0 is emitted, but an unset value writes
	 * nothing.
	 */
	public void a(p output, IntegerValueMessage2 owner) throws IOException {
		if(owner.value!=null)
			output.c(10, owner.value, false);
	}

	@Override
	public void a(p output, Object owner) throws IOException {
		a(output, (IntegerValueMessage2)owner);
	}

	/**
	 * Returns true for every instance.
	 */
	public boolean a(IntegerValueMessage2 owner) {
		return true;
	}

	@Override
	public boolean a(Object owner) {
		return a((IntegerValueMessage2)owner);
	}

    @Override
    public Object b(){return newInstance();}

    @Override
    public v<IntegerValueMessage2> c(){return defaultInstance;}


    static final IntegerValueMessage2 defaultInstance = new IntegerValueMessage2();

    /**
     * Boxed, so null can mean that no value was ever read.
     */
    private Integer value ;

    /**
     * Unset reads as 0, so through this getter 0 and unset look the same.
     */
    public Integer getValue(){ return value==null ? 0: value;}


    public IntegerValueMessage2 newInstance(){return new IntegerValueMessage2();}

	/**
	 * Merges a length-delimited message into this instance, and without an entry 10 value keeps
	 * its current content.
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in,this,this);
	}
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out,this,this);
	}
}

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

public final class HeaderOnlyMessage implements o<HeaderOnlyMessage>,
		v, Externalizable {
	@Override
	public String a() {
		return HeaderOnlyMessage.class.getName();
	}

	/**
	 * Runs until input yields 0. Number 10 replaces header with the call's result, given the
	 * current header. Every other number goes back to input with this instance.
	 */
	public void a(l input, HeaderOnlyMessage owner) throws IOException {
		int kk;
        while(true) {
        	switch (kk=input.a(this)) {
        	case 0: return;
        	default: {
        		input.a(kk, this);
        		break;
        	}
        	case 10:
				owner.header = input.a(owner.header, ConfigBundle
						.getSchema());
				break;
			}
		}
	}

	@Override
	public void a(l input, Object owner) throws IOException {
		a(input, (HeaderOnlyMessage)owner);
	}

	/**
	 * When header is null nothing is written, and a reader then leaves header null.
	 */
	public void a(p output, HeaderOnlyMessage owner) throws IOException {
		if(owner.header!=null)
			output.a(10, owner.header, ConfigBundle.getSchema(), false);
	}

	@Override
	public void a(p output, Object owner) throws IOException {
		a(output, (HeaderOnlyMessage)owner);
	}

	/**
	 * Returns true for every instance.
	 */
	public boolean a(HeaderOnlyMessage owner) {
		return true;
	}

	@Override
	public boolean a(Object owner) {
		return a((HeaderOnlyMessage)owner);
	}

    @Override
    public Object b(){return newInstance();}

    @Override
    public v<HeaderOnlyMessage> c(){return defaultInstance;}


    /**
     * Shared instance with header null, returned by c().
     */
    static final HeaderOnlyMessage defaultInstance = new HeaderOnlyMessage();

    private ConfigBundle header ;

    /**
     * An unset header gives a new ConfigBundle that is not stored, so changes to it are lost.
     */
    public ConfigBundle getHeader(){ return header==null? new ConfigBundle():header;}


    public HeaderOnlyMessage newInstance(){return new HeaderOnlyMessage();}

	/**
	 * Merges a length-delimited message into this instance with this as the schema.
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

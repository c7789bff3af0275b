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

public final class HeaderItemMessage implements o<HeaderItemMessage>,
		v, Externalizable {
	@Override
	public String a() {
		return HeaderItemMessage.class.getName();
	}

	/**
	 * Stops on 0. For 10 or 20 the current value goes to input and the result replaces it, so a
	 * repeated number leaves the last result. Unknown numbers go back to input with this instance.
	 */
	public void a(l input, HeaderItemMessage owner) throws IOException {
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
        	case 20:
				owner.item = input.a(owner.item, HonorPair
						.getSchema());
				break;
			}
		}
	}

	@Override
	public void a(l input, Object owner) throws IOException {
		a(input, (HeaderItemMessage)owner);
	}

	/**
	 * A null header or item is skipped, so an item-only message writes just entry 20.
	 */
	public void a(p output, HeaderItemMessage owner) throws IOException {
		if(owner.header!=null)
			output.a(10, owner.header, ConfigBundle.getSchema(), false);

		if(owner.item!=null)
			output.a(20, owner.item, HonorPair.getSchema(), false);
	}

	@Override
	public void a(p output, Object owner) throws IOException {
		a(output, (HeaderItemMessage)owner);
	}

	/**
	 * Returns true for every instance.
	 */
	public boolean a(HeaderItemMessage owner) {
		return true;
	}

	@Override
	public boolean a(Object owner) {
		return a((HeaderItemMessage)owner);
	}

    @Override
    public Object b(){return newInstance();}

    @Override
    public v<HeaderItemMessage> c(){return defaultInstance;}


    static final HeaderItemMessage defaultInstance = new HeaderItemMessage();

    private ConfigBundle header ;
    private HonorPair item ;

    public ConfigBundle getHeader(){ return header==null? new ConfigBundle():header;}
    /**
     * If item was never read, a new HonorPair is returned each call and is not stored.
     */
    public HonorPair getItem(){ return item==null? new HonorPair():item;}


    public HeaderItemMessage newInstance(){return new HeaderItemMessage();}

	/**
	 * Merges a length-delimited message into this instance, and fields missing from the stream are
	 * left as they were.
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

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

public final class CompositeStatusMessage implements o<CompositeStatusMessage>,
		v, Externalizable {
	@Override
	public String a() {
		return CompositeStatusMessage.class.getName();
	}

	/**
	 * Runs until input yields 0. For each known number the field's current value is handed to
	 * input and replaced by the call's result. Any other number goes back to input with this
	 * instance.
	 */
	public void a(l input, CompositeStatusMessage owner) throws IOException {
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
				owner.body = input.a(owner.body, HonorRankData
						.getSchema());
				break;
        	case 30:
				owner.footer = input.a(owner.footer, ItemContainer
						.getSerializer());
				break;
        	case 40:
				owner.extra = input.a(owner.extra, UserInfo
						.schema());
				break;
			}
		}
	}

	@Override
	public void a(l input, Object owner) throws IOException {
		a(input, (CompositeStatusMessage)owner);
	}

	/**
	 * Fields are written in order 10, 20, 30, 40, and null ones are skipped. With footer null,
	 * only 10, 20 and 40 are emitted, and footer reads back as null, which hasFooter then reports.
	 */
	public void a(p output, CompositeStatusMessage owner) throws IOException {
		if(owner.header!=null)
			output.a(10, owner.header, ConfigBundle.getSchema(), false);

		if(owner.body!=null)
			output.a(20, owner.body, HonorRankData.getSchema(), false);

		if(owner.footer!=null)
			output.a(30, owner.footer, ItemContainer.getSerializer(), false);

		if(owner.extra!=null)
			output.a(40, owner.extra, UserInfo.schema(), false);
	}

	@Override
	public void a(p output, Object owner) throws IOException {
		a(output, (CompositeStatusMessage)owner);
	}

	/**
	 * Returns true for every instance.
	 */
	public boolean a(CompositeStatusMessage owner) {
		return true;
	}

	@Override
	public boolean a(Object owner) {
		return a((CompositeStatusMessage)owner);
	}

    @Override
    public Object b(){return newInstance();}

    @Override
    public v<CompositeStatusMessage> c(){return defaultInstance;}


    /**
     * One shared instance with all fields null, handed out by c().
     */
    static final CompositeStatusMessage defaultInstance = new CompositeStatusMessage();

    private ConfigBundle header ;
    private HonorRankData body ;
    private ItemContainer footer ;
    private UserInfo extra ;

    /**
     * The fallback object is not stored in the field, so edits to it are lost and it is never
     * written.
     */
    public ConfigBundle getHeader(){ return header==null? new ConfigBundle():header;}
    public HonorRankData getBody(){ return body==null? new HonorRankData():body;}
    public boolean hasFooter(){ return footer!=null;}
    public ItemContainer getFooter(){ return footer==null? new ItemContainer():footer;}
    public UserInfo getExtra(){ return extra==null? new UserInfo():extra;}


    public CompositeStatusMessage newInstance(){return new CompositeStatusMessage();}

	/**
	 * Merges a length-delimited message from the stream into this instance. Fields that are absent
	 * from the stream keep their values.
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

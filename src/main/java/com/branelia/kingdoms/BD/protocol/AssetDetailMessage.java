/*
 * Holds four optional nested objects and serializes them itself, so the class is both the data and
 * the code that reads and writes it. The write method emits each non-null field under a fixed
 * number: header 10, body 20, footer 30 and extra 40. The read loop switches on the same numbers
 * to rebuild them, so the two methods must be changed together. The Java serialization hooks go
 * through protostuff's GraphIOUtil, passing this instance as both the target and the schema
 * argument.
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

public final class AssetDetailMessage implements o<AssetDetailMessage>,
		v, Externalizable {
	@Override
	public String a() {
		return AssetDetailMessage.class.getName();
	}

	/**
	 * Loops until the number taken from input is 0. Each of 10, 20, 30 and 40 hands the field's
	 * current value to input and stores whatever comes back, so if a number repeats, the last
	 * result stays. Any other number is passed back to input with this instance, and the loop goes
	 * on.
	 */
	public void a(l input, AssetDetailMessage owner) throws IOException {
		int kk;
        while(true) {
        	switch (kk=input.a(this)) {
        	case 0: return;
        	default: {
        		input.a(kk, this);
        		break;
        	}
        	case 10:
				owner.header = input.a(owner.header, UserInfo
						.schema());
				break;
        	case 20:
				owner.body = input.a(owner.body, ConfigBundle
						.getSchema());
				break;
        	case 30:
				owner.footer = input.a(owner.footer,
						CampaignChapter.serializer());
				break;
        	case 40:
				owner.extra = input.a(owner.extra, ItemContainer
						.getSerializer());
				break;
			}
		}
	}

	@Override
	public void a(l input, Object owner) throws IOException {
		a(input, (AssetDetailMessage)owner);
	}

	/**
	 * A null field is left out. With only body set, just entry 20 is written, and on reading,
	 * header, footer and extra stay null.
	 */
	public void a(p output, AssetDetailMessage owner) throws IOException {
		if(owner.header!=null)
			output.a(10, owner.header, UserInfo.schema(), false);

		if(owner.body!=null)
			output.a(20, owner.body, ConfigBundle.getSchema(), false);

		if(owner.footer!=null)
			output.a(30, owner.footer, CampaignChapter.serializer(),
					false);

		if(owner.extra!=null)
			output.a(40, owner.extra, ItemContainer.getSerializer(), false);
	}

	@Override
	public void a(p output, Object owner) throws IOException {
		a(output, (AssetDetailMessage)owner);
	}

	/**
	 * Returns true for every instance, whatever fields are set.
	 */
	public boolean a(AssetDetailMessage owner) {
		return true;
	}

	@Override
	public boolean a(Object owner) {
		return a((AssetDetailMessage)owner);
	}

    @Override
    public Object b(){return newInstance();}

    @Override
    public v<AssetDetailMessage> c(){return defaultInstance;}


    /**
     * A single shared instance with all fields null, returned by c().
     */
    static final AssetDetailMessage defaultInstance = new AssetDetailMessage();

    private UserInfo header ;
    private ConfigBundle body ;
    private CampaignChapter footer ;
    private ItemContainer extra ;

    /**
     * For an unset field a new empty object is returned but not stored, so changes made to it
     * never reach this message or its output.
     */
    public UserInfo getHeader(){ return header==null? new UserInfo():header;}
    public ConfigBundle getBody(){ return body==null? new ConfigBundle():body;}
    public CampaignChapter getFooter(){ return footer==null? new CampaignChapter():footer;}
    /**
     * Only extra has a presence check. For the other fields an unset value and an empty object
     * look the same through the getters.
     */
    public boolean hasExtra(){ return extra!=null;}
    public ItemContainer getExtra(){ return extra==null? new ItemContainer():extra;}


    public AssetDetailMessage newInstance(){return new AssetDetailMessage();}

	/**
	 * Reads a length-delimited message and merges it into this instance, so fields the stream does
	 * not carry keep their current values.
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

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

public final class HeaderBodyMessage implements o<HeaderBodyMessage>,
		v, Externalizable {
	@Override
	public String a() {
		return HeaderBodyMessage.class.getName();
	}

	/**
	 * Stops when input yields 0. For 10 or 20 the current value is passed in and replaced by the
	 * result, and other numbers go back to input with this instance.
	 */
	public void a(l input, HeaderBodyMessage owner) throws IOException {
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
				owner.body = input.a(owner.body,
						CampaignChapter.serializer());
				break;
			}
		}
	}

	@Override
	public void a(l input, Object owner) throws IOException {
		a(input, (HeaderBodyMessage)owner);
	}

	/**
	 * Writes the header before the body. A message with both fields null writes nothing.
	 */
	public void a(p output, HeaderBodyMessage owner) throws IOException {
		if(owner.header!=null)
			output.a(10, owner.header, ConfigBundle.getSchema(), false);

		if(owner.body!=null)
			output.a(20, owner.body, CampaignChapter.serializer(), false);
	}

	@Override
	public void a(p output, Object owner) throws IOException {
		a(output, (HeaderBodyMessage)owner);
	}

	/**
	 * Returns true for every instance.
	 */
	public boolean a(HeaderBodyMessage owner) {
		return true;
	}

	@Override
	public boolean a(Object owner) {
		return a((HeaderBodyMessage)owner);
	}

    @Override
    public Object b(){return newInstance();}

    @Override
    public v<HeaderBodyMessage> c(){return defaultInstance;}


    /**
     * Shared instance with both fields null, returned by c().
     */
    static final HeaderBodyMessage defaultInstance = new HeaderBodyMessage();

    private ConfigBundle header ;
    private CampaignChapter body ;

    public ConfigBundle getHeader(){ return header==null? new ConfigBundle():header;}
    /**
     * There is no has-method, so a missing body cannot be told apart from an empty CampaignChapter
     * through this getter.
     */
    public CampaignChapter getBody(){ return body==null? new CampaignChapter():body;}


    public HeaderBodyMessage newInstance(){return new HeaderBodyMessage();}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in,this,this);
	}
	/**
	 * Writes this instance with a length prefix, using the field numbers of the write method
	 * above.
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out,this,this);
	}
}

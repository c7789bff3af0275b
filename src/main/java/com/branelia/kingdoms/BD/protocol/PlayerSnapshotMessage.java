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

public final class PlayerSnapshotMessage implements o<PlayerSnapshotMessage>,
		v, Externalizable {
	@Override
	public String a() {
		return PlayerSnapshotMessage.class.getName();
	}

	/**
	 * Runs until input yields 0. For each known number the current value is handed to input and
	 * replaced by the result, so the last occurrence of a number decides the field. Any other
	 * number goes back to input with this instance.
	 */
	public void a(l input, PlayerSnapshotMessage owner) throws IOException {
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
				owner.footer = input.a(owner.footer, HonorPair
						.getSchema());
				break;
        	case 40:
				owner.extra = input.a(owner.extra, ProfileMessage
						.getSchema());
				break;
			}
		}
	}

	@Override
	public void a(l input, Object owner) throws IOException {
		a(input, (PlayerSnapshotMessage)owner);
	}

	/**
	 * Null fields are skipped. With only header and extra set, entries 10 and 40 are written, and
	 * body and footer read back as null.
	 */
	public void a(p output, PlayerSnapshotMessage owner) throws IOException {
		if(owner.header!=null)
			output.a(10, owner.header, UserInfo.schema(), false);

		if(owner.body!=null)
			output.a(20, owner.body, ConfigBundle.getSchema(), false);

		if(owner.footer!=null)
			output.a(30, owner.footer, HonorPair.getSchema(), false);

		if(owner.extra!=null)
			output.a(40, owner.extra, ProfileMessage.getSchema(), false);
	}

	@Override
	public void a(p output, Object owner) throws IOException {
		a(output, (PlayerSnapshotMessage)owner);
	}

	/**
	 * Returns true for every instance.
	 */
	public boolean a(PlayerSnapshotMessage owner) {
		return true;
	}

	@Override
	public boolean a(Object owner) {
		return a((PlayerSnapshotMessage)owner);
	}

    @Override
    public Object b(){return newInstance();}

    @Override
    public v<PlayerSnapshotMessage> c(){return defaultInstance;}


    /**
     * Shared instance with all fields null, returned by c().
     */
    static final PlayerSnapshotMessage defaultInstance = new PlayerSnapshotMessage();

    private UserInfo header ;
    private ConfigBundle body ;
    private HonorPair footer ;
    private ProfileMessage extra ;

    /**
     * The fallback objects are neither stored nor written, so changes to them are lost.
     */
    public UserInfo getHeader(){ return header==null? new UserInfo():header;}
    public ConfigBundle getBody(){ return body==null? new ConfigBundle():body;}
    public HonorPair getFooter(){ return footer==null? new HonorPair():footer;}
    public ProfileMessage getExtra(){ return extra==null? new ProfileMessage():extra;}


    public PlayerSnapshotMessage newInstance(){return new PlayerSnapshotMessage();}

	/**
	 * Merges a length-delimited message into this instance, and fields absent from the stream keep
	 * their values.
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

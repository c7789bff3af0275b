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

public final class PlayerStateMessage2 implements o<PlayerStateMessage2>,
		v, Externalizable {
	@Override
	public String a() {
		return PlayerStateMessage2.class.getName();
	}

	/**
	 * Stops when input yields 0. For a known number the current value goes in and the call's
	 * result replaces it. Unknown numbers are passed back to input with this instance.
	 */
	public void a(l input, PlayerStateMessage2 owner) throws IOException {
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
		a(input, (PlayerStateMessage2)owner);
	}

	/**
	 * A null field writes nothing. A message with only footer set emits just entry 30, and after
	 * reading the other three fields are null.
	 */
	public void a(p output, PlayerStateMessage2 owner) throws IOException {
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
		a(output, (PlayerStateMessage2)owner);
	}

	/**
	 * Returns true for every instance.
	 */
	public boolean a(PlayerStateMessage2 owner) {
		return true;
	}

	@Override
	public boolean a(Object owner) {
		return a((PlayerStateMessage2)owner);
	}

    @Override
    public Object b(){return newInstance();}

    @Override
    public v<PlayerStateMessage2> c(){return defaultInstance;}


    /**
     * One shared instance with all fields null, returned by c().
     */
    static final PlayerStateMessage2 defaultInstance = new PlayerStateMessage2();

    private UserInfo header ;
    private ConfigBundle body ;
    private HonorPair footer ;
    private ProfileMessage extra ;

    /**
     * An unset field yields a fresh object on every call, so two calls never return the same
     * instance.
     */
    public UserInfo getHeader(){ return header==null? new UserInfo():header;}
    public ConfigBundle getBody(){ return body==null? new ConfigBundle():body;}
    public HonorPair getFooter(){ return footer==null? new HonorPair():footer;}
    public ProfileMessage getExtra(){ return extra==null? new ProfileMessage():extra;}


    public PlayerStateMessage2 newInstance(){return new PlayerStateMessage2();}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in,this,this);
	}
	/**
	 * Writes this instance with a length prefix, using the numbers from the write method above.
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out,this,this);
	}
}

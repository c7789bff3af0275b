/*
 * Carries a required Integer serverTime and optional TextMessage baseInfo and BigRecord extraInfo,
 * and serves as its own schema through DEFAULT_INSTANCE. mergeFrom stores numbers 10, 30 and 50
 * into those fields, writeTo emits them under the same numbers, and isInitialized reports whether
 * serverTime is set.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;
import com.b.a.y;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class PlayerState implements o<PlayerState>,v,Externalizable
{




    public static v<PlayerState> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    static final PlayerState DEFAULT_INSTANCE = new PlayerState();

            
    private Integer serverTime;
    private TextMessage baseInfo;
    private BigRecord extraInfo;
    
    public PlayerState()
    {
        
    }
    

    @Override
    public String a()
    {
        return PlayerState.class.getName();
    }
                    public boolean hasBaseInfo()
    {
        return baseInfo != null;
    }

    public TextMessage getBaseInfo()
    {
        // Returns a new TextMessage when baseInfo is absent, without storing it; hasBaseInfo is
        // how to tell absence from an empty one.
        return baseInfo == null ? new TextMessage() : baseInfo;
    }
                public boolean hasExtraInfo()
    {
        return extraInfo != null;
    }

    public BigRecord getExtraInfo()
    {
        return extraInfo == null ? new BigRecord() : extraInfo;
    }
            
    public PlayerState newInstance()
    {
        return new PlayerState();
    }

    public boolean isInitialized(PlayerState message)
    {
        return
            message.serverTime!=null;
    }

    public void mergeFrom(l input, PlayerState message) throws IOException
    {
        // The next number is fetched in the for header after each case, and 0 is the only case
        // that returns.
        for(int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.serverTime = input.i();
                    break;
                case 30:
                    message.baseInfo = input.a(message.baseInfo, TextMessage.schema());
                    break;
                case 50:
                    // extraInfo goes through BigRecord.serializer() and baseInfo through
                    // TextMessage.schema(); writeTo uses the same ones, and both sides must stay
                    // in step.
                    message.extraInfo = input.a(message.extraInfo, BigRecord.serializer());
                    break;
                default:
                    input.a(number, this);
                    break;
            }
        }
    }

    public void writeTo(p output, PlayerState message) throws IOException
    {
        // serverTime is checked first, so a message without it writes nothing and fails with
        // com.b.a.y before baseInfo or extraInfo are touched.
        if(message.serverTime == null)
            throw new y(message);
        output.c(10, message.serverTime, false);
    
            if(message.baseInfo != null)
             output.a(30, message.baseInfo, TextMessage.schema(), false);
 
            if(message.extraInfo != null)
             output.a(50, message.extraInfo, BigRecord.serializer(), false);
        }


	@Override
	public Object b() {
		return newInstance();
	}


	@Override
	public v<PlayerState> c() {
		return DEFAULT_INSTANCE;
	}


	@Override
	public void a(l input, Object message) throws IOException {
		this.mergeFrom(input, (PlayerState) message);
	}


	@Override
	public void a(p output, Object message) throws IOException {
		this.writeTo(output, (PlayerState) message);
	}


	@Override
	public boolean a(Object message) {
		return this.isInitialized((PlayerState) message);
	}


	@Override
	public void readExternal(ObjectInput in) throws IOException {
		// mergeFrom sets only the fields whose numbers appear, so fields absent from the stream
		// keep their current values on this object.
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
		
	}


	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
		
	}

}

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

/**
 * Holds an optional Long playerId and two optional Integer amounts, coins and gems, exchanged as
 * entries 10, 20 and 30. writeTo emits only non-null fields, unboxing the Long for output.b and
 * passing the Integers to output.c. mergeFrom repeats input.a(this) until it returns 0, filling
 * playerId from input.e() and coins and gems from input.i(). The single-letter overrides cast and
 * delegate to these typed methods, and readExternal and writeExternal reuse them through
 * protostuff's GraphIOUtil with this as the schema.
 */
public final class RewardMessage implements o<RewardMessage>, v, Externalizable
{

    /**
     * The one shared instance that c() returns; mutating it would affect every caller.
     */
    static final RewardMessage DEFAULT_INSTANCE = new RewardMessage();

    /**
     * A null field is treated as unset: it is not written and stays null after a read.
     */
    private Long playerId;
    private Integer coins;
    private Integer gems;


    public RewardMessage setCoins(Integer coins)
    {
        this.coins = coins;
        return this;
    }

    public RewardMessage setPlayerId(Long playerId)
    {
        this.playerId = playerId;
        return this;
    }

    @Override
    public String a()
    {
        return RewardMessage.class.getName();
    }

    public void mergeFrom(l input, RewardMessage message) throws IOException
    {
    	// The loop exits only on 0 or an exception; if a number repeats, the later value wins.
    	for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                	message.playerId = input.e();
                    break;
                case 20:
                	message.coins = input.i();
                    break;
                case 30:
                	message.gems = input.i();
                    break;
                default:
                	// Any unrecognised nonzero number is passed back to input.a(number, this), and
                	// reading continues.
                	input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException
    {
        mergeFrom(input, (RewardMessage) message);
    }

    public void writeTo(p output, RewardMessage message) throws IOException
    {
        if(message.playerId != null)
            output.b(10, message.playerId.longValue(), false);
        
        if(message.coins != null)
            output.c(20, message.coins, false);
        
        if(message.gems != null)
            output.c(30, message.gems, false);
    }

    @Override
    public void a(p output, Object message) throws IOException
    {
        writeTo(output, (RewardMessage) message);
    }

    public boolean isInitialized(RewardMessage message)
    {
        // No required fields, so this is always true.
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((RewardMessage) message);
    }

    
    /**
     * Returns this for chaining, as the other setters do.
     */
    public RewardMessage setGems(Integer gems)
    {
        this.gems = gems;
        return this;
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public v<RewardMessage> c()
    {
        return DEFAULT_INSTANCE;
    }

    public RewardMessage newInstance()
    {
        return new RewardMessage();
    }


    /** Serialization **/

    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}

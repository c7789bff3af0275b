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
 * Holds an optional Long playerId and two optional Integer counts, wins and losses, mapped to
 * entries 10, 20 and 30. writeTo emits only the non-null fields, using output.b for the unboxed
 * Long and output.c for the Integers. mergeFrom calls input.a(this) repeatedly and assigns each
 * recognised number's value until it gets 0. The single-letter overrides only cast and delegate,
 * and the Externalizable methods send Java serialization through protostuff's GraphIOUtil with
 * this as the schema.
 */
public final class ResultMessage implements o<ResultMessage>, v, Externalizable
{

    /**
     * A shared static instance returned by c(); setters called on it change it for every caller.
     */
    static final ResultMessage DEFAULT_INSTANCE = new ResultMessage();

    /**
     * All three fields may be null, meaning unset; they are then absent from the output and still
     * null after reading.
     */
    private Long playerId;
    private Integer wins;
    private Integer losses;


    public ResultMessage setWins(Integer wins)
    {
        this.wins = wins;
        return this;
    }

    public ResultMessage setPlayerId(Long playerId)
    {
        this.playerId = playerId;
        return this;
    }

    @Override
    public String a()
    {
        return ResultMessage.class.getName();
    }

    public void mergeFrom(l input, ResultMessage message) throws IOException
    {
    	// There is no loop condition: reading stops only on 0 or an exception, and a repeated
    	// number keeps the later value.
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
                	message.wins = input.i();
                    break;
                case 30:
                	message.losses = input.i();
                    break;
                default:
                	// Numbers other than 0, 10, 20 and 30 go back to input.a with this, and the
                	// loop carries on.
                	input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException
    {
        mergeFrom(input, (ResultMessage) message);
    }

    public void writeTo(p output, ResultMessage message) throws IOException
    {
        if(message.playerId != null)
            output.b(10, message.playerId.longValue(), false);
        
        if(message.wins != null)
            output.c(20, message.wins, false);
        
        if(message.losses != null)
            output.c(30, message.losses, false);
    }

    @Override
    public void a(p output, Object message) throws IOException
    {
        writeTo(output, (ResultMessage) message);
    }

    public boolean isInitialized(ResultMessage message)
    {
        // Always true, since no field is required.
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((ResultMessage) message);
    }

    
    /**
     * Like the other setters, returns this so calls can be chained, for example
     * setWins(3).setLosses(1).
     */
    public ResultMessage setLosses(Integer losses)
    {
        this.losses = losses;
        return this;
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public v<ResultMessage> c()
    {
        return DEFAULT_INSTANCE;
    }

    public ResultMessage newInstance()
    {
        return new ResultMessage();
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

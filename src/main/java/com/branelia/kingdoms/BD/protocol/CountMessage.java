/*
 * Holds an optional Long playerId and Integer count and maps them to entries 10 and 20. writeTo
 * emits only the non-null fields, the Long through output.b after unboxing and the Integer through
 * output.c. mergeFrom reads numbers from input.a(this) until 0, using input.e() for playerId and
 * input.i() for count. The typed methods do the work, the single-letter overrides cast and
 * delegate to them, and the Externalizable methods reuse them through protostuff's GraphIOUtil,
 * with this as the schema.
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

public final class CountMessage implements o<CountMessage>, v, Externalizable
{

    /**
     * A shared static object handed out by c(); changing it through setters affects every user.
     */
    static final CountMessage DEFAULT_INSTANCE = new CountMessage();

    private Long playerId;
    private Integer count;


    public CountMessage setCount(Integer count)
    {
        this.count = count;
        return this;
    }

    public CountMessage setPlayerId(Long playerId)
    {
        this.playerId = playerId;
        return this;
    }

    @Override
    public String a()
    {
        return CountMessage.class.getName();
    }

    public void mergeFrom(l input, CountMessage message) throws IOException
    {
    	// The loop stops only on 0 or an exception; a repeated 10 or 20 overwrites the earlier
    	// value.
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
                	message.count = input.i();
                    break;
                default:
                	// Other nonzero numbers go to input.a(number, this), and the loop continues.
                	input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException
    {
        mergeFrom(input, (CountMessage) message);
    }

    public void writeTo(p output, CountMessage message) throws IOException
    {
        // A null field is left out, so after a read it is still null rather than zero.
        if(message.playerId != null)
            output.b(10, message.playerId.longValue(), false);
        
        if(message.count != null)
            output.c(20, message.count, false);
    }

    @Override
    public void a(p output, Object message) throws IOException
    {
        writeTo(output, (CountMessage) message);
    }

    public boolean isInitialized(CountMessage message)
    {
        // Always true: neither field is required.
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((CountMessage) message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public v<CountMessage> c()
    {
        return DEFAULT_INSTANCE;
    }

    public CountMessage newInstance()
    {
        return new CountMessage();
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

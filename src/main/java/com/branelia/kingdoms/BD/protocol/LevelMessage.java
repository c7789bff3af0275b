/*
 * Holds an optional Long playerId and Integer level, exchanged as entries 10 and 20. writeTo emits
 * non-null fields only, and mergeFrom fills them from input.e() and input.i() until input.a(this)
 * returns 0. The single-letter overrides just cast the Object argument and call the typed methods.
 * readExternal and writeExternal pass this as both message and schema to protostuff's GraphIOUtil,
 * so Java serialization uses the same write and merge logic.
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

public final class LevelMessage implements o<LevelMessage>, v, Externalizable
{

    /**
     * A single shared instance handed out by c(); setting fields on it would affect all callers.
     */
    static final LevelMessage DEFAULT_INSTANCE = new LevelMessage();

    private Long playerId;
    private Integer level;


    public LevelMessage setLevel(Integer level)
    {
        this.level = level;
        return this;
    }

    public LevelMessage setPlayerId(Long playerId)
    {
        this.playerId = playerId;
        return this;
    }

    @Override
    public String a()
    {
        return LevelMessage.class.getName();
    }

    public void mergeFrom(l input, LevelMessage message) throws IOException
    {
    	// Exits only on 0 or an exception; a repeated number keeps the last value read.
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
                	message.level = input.i();
                    break;
                default:
                	// Other numbers are passed back to input.a with this, and reading continues.
                	input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException
    {
        mergeFrom(input, (LevelMessage) message);
    }

    public void writeTo(p output, LevelMessage message) throws IOException
    {
        // Null fields are skipped, so an unset level stays null after a read instead of becoming
        // 0.
        if(message.playerId != null)
            output.b(10, message.playerId.longValue(), false);
        
        if(message.level != null)
            output.c(20, message.level, false);
    }

    @Override
    public void a(p output, Object message) throws IOException
    {
        writeTo(output, (LevelMessage) message);
    }

    public boolean isInitialized(LevelMessage message)
    {
        // No field is required, so this always reports true.
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((LevelMessage) message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public v<LevelMessage> c()
    {
        return DEFAULT_INSTANCE;
    }

    public LevelMessage newInstance()
    {
        return new LevelMessage();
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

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
 * Holds an optional Long playerId and Integer score, exchanged as entries 10 and 20. writeTo emits
 * a field only when it is non-null, and mergeFrom fills the fields from input.e() and input.i()
 * until input.a(this) returns 0. The single-letter overrides cast the Object argument and call the
 * typed methods. readExternal and writeExternal pass this as message and schema to protostuff's
 * GraphIOUtil, so Java serialization runs through the same logic.
 */
public final class ScoreMessage implements o<ScoreMessage>, v, Externalizable
{

    /**
     * A shared static instance handed out by c(); changing it changes it for all callers.
     */
    static final ScoreMessage DEFAULT_INSTANCE = new ScoreMessage();

    private Long playerId;
    private Integer score;


    public ScoreMessage setScore(Integer score)
    {
        this.score = score;
        return this;
    }

    public ScoreMessage setPlayerId(Long playerId)
    {
        this.playerId = playerId;
        return this;
    }

    @Override
    public String a()
    {
        return ScoreMessage.class.getName();
    }

    public void mergeFrom(l input, ScoreMessage message) throws IOException
    {
    	// Stops only on 0 or an exception; a second 20 replaces the score read earlier.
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
                	message.score = input.i();
                    break;
                default:
                	// Other nonzero numbers go back to input.a with this, and the loop continues.
                	input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException
    {
        mergeFrom(input, (ScoreMessage) message);
    }

    public void writeTo(p output, ScoreMessage message) throws IOException
    {
        // Null fields are omitted, so an unset score is still null after a read, not 0.
        if(message.playerId != null)
            output.b(10, message.playerId.longValue(), false);
        
        if(message.score != null)
            output.c(20, message.score, false);
    }

    @Override
    public void a(p output, Object message) throws IOException
    {
        writeTo(output, (ScoreMessage) message);
    }

    public boolean isInitialized(ScoreMessage message)
    {
        // Always true: neither field is required.
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((ScoreMessage) message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public v<ScoreMessage> c()
    {
        return DEFAULT_INSTANCE;
    }

    public ScoreMessage newInstance()
    {
        return new ScoreMessage();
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

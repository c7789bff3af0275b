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
 * Holds one optional Long token and writes it as entry 10 only when it is non-null. mergeFrom
 * loops on input.a(this), reading the value from input.e() for 10 and stopping at 0. The
 * single-letter overrides cast and delegate to the typed methods, and readExternal and
 * writeExternal reuse them through protostuff's GraphIOUtil, with this as the schema.
 */
public final class TokenMessage implements o<TokenMessage>, v, Externalizable
{

    /**
     * A shared static instance returned by c(); setting its token would affect every caller.
     */
    static final TokenMessage DEFAULT_INSTANCE = new TokenMessage();

    private Long token;


    public TokenMessage setToken(Long token)
    {
        this.token = token;
        return this;
    }

    @Override
    public String a()
    {
        return TokenMessage.class.getName();
    }

    public void mergeFrom(l input, TokenMessage message) throws IOException
    {
    	// Exits only on 0 or an exception; if 10 appears twice, the second value is kept.
    	for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                	message.token = input.e();
                    break;
                default:
                	// Any other nonzero number is passed back to input.a(number, this), and the
                	// loop continues.
                	input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException
    {
        mergeFrom(input, (TokenMessage) message);
    }

    public void writeTo(p output, TokenMessage message) throws IOException
    {
        // A null token writes nothing, so an empty message reads back with token still null.
        if(message.token != null)
            output.b(10, message.token.longValue(), false);
    }

    @Override
    public void a(p output, Object message) throws IOException
    {
        writeTo(output, (TokenMessage) message);
    }

    public boolean isInitialized(TokenMessage message)
    {
        // Always true, since the only field is optional.
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((TokenMessage) message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public v<TokenMessage> c()
    {
        return DEFAULT_INSTANCE;
    }

    public TokenMessage newInstance()
    {
        return new TokenMessage();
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

/*
 * Holds two optional Integer values, code and count, and converts them to and from numbered
 * entries. writeTo emits each non-null value under 10 for code or 20 for count. mergeFrom takes
 * numbers from input.a(this) until it gets 0 and fills the matching field. The single-letter
 * overrides only cast their Object argument and delegate to the typed methods, so a message of
 * another type fails with a ClassCastException. readExternal and writeExternal send Java
 * serialization through protostuff's GraphIOUtil delimited form, passing this object as both the
 * message and its schema.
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

public final class CodeCountMessage implements o<CodeCountMessage>, v, Externalizable
{

    /**
     * One shared static object, returned by c(); calling a setter on it would change it for every
     * caller.
     */
    static final CodeCountMessage DEFAULT_INSTANCE = new CodeCountMessage();

    /**
     * Null means unset: writeTo skips a null field, so it is still null after a round trip.
     */
    private Integer code;
    private Integer count;


    public CodeCountMessage setCode(Integer code)
    {
        this.code = code;
        return this;
    }

    @Override
    public String a()
    {
        return CodeCountMessage.class.getName();
    }

    public void mergeFrom(l input, CodeCountMessage message) throws IOException
    {
        // The loop has no exit test of its own and ends only when 0 comes back or a call throws;
        // if a number appears twice, the later value replaces the earlier one.
        for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.code = input.i();
                    break;
                case 20:
                    message.count = input.i();
                    break;
                default:
                    // Any number other than 0, 10 or 20 is passed back to input.a with this, and
                    // reading goes on.
                    input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException
    {
        mergeFrom(input, (CodeCountMessage) message);
    }

    public void writeTo(p output, CodeCountMessage message) throws IOException
    {
        if(message.code != null)
            output.c(10, message.code, false);

        if(message.count != null)
            output.c(20, message.count, false);
    }

    @Override
    public void a(p output, Object message) throws IOException
    {
        writeTo(output, (CodeCountMessage) message);
    }

    public boolean isInitialized(CodeCountMessage message)
    {
        // There are no required fields, so any combination of null values is accepted.
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((CodeCountMessage) message);
    }

    public CodeCountMessage setCount(Integer count)
    {
        this.count = count;
        return this;
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public v<CodeCountMessage> c()
    {
        return DEFAULT_INSTANCE;
    }

    public CodeCountMessage newInstance()
    {
        return new CodeCountMessage();
    }


    /** Serialization **/

    public void readExternal(ObjectInput in) throws IOException
    {
        // Java serialization needs a public no-argument constructor for an Externalizable class;
        // the implicit default constructor provides it.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}

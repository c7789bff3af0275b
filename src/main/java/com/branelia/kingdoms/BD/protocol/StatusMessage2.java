/*
 * Holds two optional Integer values, code and count, mapped to entries 10 and 20 exactly as in
 * CodeCountMessage. writeTo emits each non-null value through output.c, and mergeFrom assigns
 * values from input.i() as their numbers arrive from input.a(this), stopping at 0. The
 * single-letter overrides only cast and delegate, and Java serialization goes through protostuff's
 * GraphIOUtil with this as the schema.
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

public final class StatusMessage2 implements o<StatusMessage2>, v, Externalizable
{

    /**
     * The shared object returned by c(); setters on it would affect every caller.
     */
    static final StatusMessage2 DEFAULT_INSTANCE = new StatusMessage2();

    /**
     * Null means unset: the field is skipped on write and stays null after a read.
     */
    private Integer code;
    private Integer count;


    public StatusMessage2 setCode(Integer code)
    {
        this.code = code;
        return this;
    }

    @Override
    public String a()
    {
        return StatusMessage2.class.getName();
    }

    public void mergeFrom(l input, StatusMessage2 message) throws IOException
    {
    	// The loop ends only on 0 or an exception; a repeated number keeps the last value read.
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
                	// Unrecognised nonzero numbers are passed back to input.a, and reading
                	// continues.
                	input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException
    {
        mergeFrom(input, (StatusMessage2) message);
    }

    public void writeTo(p output, StatusMessage2 message) throws IOException
    {
        if(message.code != null)
            output.c(10, message.code, false);
        
        if(message.count != null)
            output.c(20, message.count, false);
    }

    @Override
    public void a(p output, Object message) throws IOException
    {
        writeTo(output, (StatusMessage2) message);
    }

    public boolean isInitialized(StatusMessage2 message)
    {
        // No field is required, so this always returns true.
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((StatusMessage2) message);
    }

    public StatusMessage2 setCount(Integer count)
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
    public v<StatusMessage2> c()
    {
        return DEFAULT_INSTANCE;
    }

    public StatusMessage2 newInstance()
    {
        return new StatusMessage2();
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

/*
 * Holds a count and a total that start as shared default objects rather than null, and reads or
 * writes them under the numbers 10 and 20. writeTo leaves out a value only while it is still that
 * exact default object. A freshly made instance therefore writes nothing, while any value assigned
 * by mergeFrom is written. The remaining overrides forward to the named methods and the shared
 * INSTANCE, and the Externalizable methods use GraphIOUtil with this object as both message and
 * schema.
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

public final class NumericValues implements
        o<NumericValues>, v, Externalizable {

    private Integer count = DEFAULT_COUNT;
    
    private Long total = DEFAULT_TOTAL;

    public static com.b.a.v<NumericValues> getSchema()
    {
        return INSTANCE;
    }
    
    static final NumericValues INSTANCE = new NumericValues();

    /**
     * Built with new Integer, so it is a distinct object that no autoboxed 0 is identical to.
     * writeTo relies on this to tell an untouched count from one that was assigned.
     */
    static final Integer DEFAULT_COUNT = new Integer(0);
    
    static final Long DEFAULT_TOTAL = new Long(0);

    @Override
    public String a()
    {
        return com.branelia.kingdoms.BD.protocol.NumericValues.class.getName();
    }

    public void mergeFrom(l input, NumericValues message)
            throws IOException
    {
    	// Each read replaces the default object for its field, so a count or total read here is
    	// written back by a later writeTo.
    	for(int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.count = input.i();
                    break;
                case 20:
                    message.total = input.e();
                    break;
                default:
                    input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException
    {
        mergeFrom(input, (NumericValues) message);
    }

    public void writeTo(p output, NumericValues message)
            throws IOException
    {
        // identity check: only the untouched shared default instances are skipped
        if(message.count != null && message.count != DEFAULT_COUNT)
            output.c(10, message.count, false);
        
        // Example: after mergeFrom stores a 0 under number 20, total holds an autoboxed 0 that is
        // not DEFAULT_TOTAL, so it is written even though its value equals the default.
        if(message.total != null && message.total != DEFAULT_TOTAL)
            output.b(20, message.total, false);
    }

    @Override
    public void a(p output, Object message) throws IOException
    {
        writeTo(output, (NumericValues) message);
    }

    public boolean isInitialized(NumericValues message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((NumericValues) message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public com.b.a.v<NumericValues> c()
    {
        return INSTANCE;
    }

    /**
     * getter for count
     * @return the count
     */
    public Integer getCount()
    {
        return count == null ? 0 : count;
    }

    /**
     * getter for total
     * @return the total
     */
    public Long getTotal()
    {
        return total == null ? 0 : total;
    }

    public NumericValues newInstance()
    {
        return new NumericValues();
    }

    @Override
    public void readExternal(ObjectInput objectinput) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(objectinput, this, (v)this);
        
    }

    @Override
    public void writeExternal(ObjectOutput objectoutput) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(objectoutput, this, (v) this);
        
    }
}

/*
 * Holds two optional integers, reads or writes them under the numbers 10 and 20, and offers
 * chainable setters for building one in code. mergeFrom and writeTo work on their message
 * argument, so the shared INSTANCE returned by getSchema and c() serves every ValuePair;
 * ConfigBundle uses it for its rewards list. Unset values are left out of the output and read back
 * as 0 through the getters.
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

/**
 * integer value pair
 */
public final class ValuePair implements
        o<ValuePair>, v, Externalizable {

    private Integer firstValue;
    private Integer secondValue;

    public static com.b.a.v<ValuePair> getSchema()
    {
        return INSTANCE;
    }
    
    static final ValuePair INSTANCE = new ValuePair();

    /**
     * setter
     * @param value
     * @return
     */
    public ValuePair setFirstValue(Integer value)
    {
    	// Returns this so calls chain. For example, new
    	// ValuePair().setFirstValue(3).setSecondValue(7) writes 3 under 10 and 7 under 20.
    	firstValue = value;
    	return this;
    }
    
    /**
     * setter
     * @param value
     * @return
     */
    public ValuePair setSecondValue(Integer value)
    {
    	secondValue = value;
    	return this;
    }
    
    @Override
    public String a()
    {
        // Returns the name of the class with this simple name in com.branelia.kingdoms.BD.protocol,
        // not this class's own name.
        return com.branelia.kingdoms.BD.protocol.ValuePair.class.getName();
    }

    public void mergeFrom(l input, ValuePair message)
            throws IOException
    {
    	// Loops until input.a(this) returns 0, and a second 10 or 20 overwrites the first.
    	for(int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.firstValue = input.i();
                    break;
                
                case 20:
                    // secondValue is read with input.g and written with output.b, while firstValue
                    // uses input.i and output.c, so the two fields do not share read and write
                    // calls.
                    message.secondValue = input.g();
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
        mergeFrom(input, (ValuePair) message);
    }

    public void writeTo(p output, ValuePair message) throws IOException
    {
        // A null value is skipped, so setFirstValue(null) drops number 10 from the output even
        // though getFirstValue then reports 0.
        if(message.firstValue != null)
            output.c(10, message.firstValue, false);
            
        if(message.secondValue != null)
            output.b(20, message.secondValue.intValue(), false);            
    }

    @Override
    public void a(p output, Object message) throws IOException
    {
        writeTo(output, (ValuePair) message);
    }

    public boolean isInitialized(ValuePair message)
    {
        // Always true, because neither value is required.
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((ValuePair) message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public com.b.a.v<ValuePair> c()
    {
        return INSTANCE;
    }

    /**
     * getter for firstValue
     * @return the firstValue
     */
    public Integer getFirstValue()
    {
        return firstValue == null ? 0 : firstValue;
    }

    /**
     * getter for secondValue
     * @return the secondValue
     */
    public Integer getSecondValue()
    {
        return secondValue == null ? 0 : secondValue;
    }

    public ValuePair newInstance()
    {
        return new ValuePair();
    }

    @Override
    public void readExternal(ObjectInput objectinput) throws IOException
    {
        // Fills this instance, using it as both the target and the schema argument.
        GraphIOUtil.mergeDelimitedFrom(objectinput, this, (v)this);
        
    }

    @Override
    public void writeExternal(ObjectOutput objectoutput) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(objectoutput, this, (v) this);
        
    }
}

/*
 * Carries five optional numeric values (index, timestamp, kind, count and extra) and reads and
 * writes them under the numbers 10, 20, 30, 40 and 50 in mergeFrom and writeTo. Unset values stay
 * null internally and are left out of the output, while the getters report them as 0. The
 * one-letter overrides forward to the named methods and to the shared INSTANCE. The Externalizable
 * methods hand this object to GraphIOUtil as both message and schema.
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

public final class ItemStats implements
        o<ItemStats>, v, Externalizable {

    private Integer index;
    private Long timestamp;
    private Integer kind;
    private Integer count;
    private Integer extra;

    public static com.b.a.v<ItemStats> getSchema()
    {
        return INSTANCE;
    }
    
    /**
     * Shared instance returned by getSchema and c(). mergeFrom and writeTo never touch this
     * object's own fields, only those of their message argument.
     */
    static final ItemStats INSTANCE = new ItemStats();

    /**
     * setter
     * @param count
     * @return
     */
    public ItemStats setCount(Integer count)
    {
    	// Returns this so calls can be chained, as in new ItemStats().setCount(5).
    	this.count = count;
    	return this;
    }
    
    
    @Override
    public String a()
    {
        // Returns the name of the class with this simple name in com.branelia.kingdoms.BD.protocol,
        // not this class's own name.
        return com.branelia.kingdoms.BD.protocol.ItemStats.class.getName();
    }

    public void mergeFrom(l input, ItemStats message)
            throws IOException
    {
    	// Loops on input.a(this) until it yields 0. Every read overwrites its field, so if number
    	// 10 appears twice the last value wins.
    	for(int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.index = input.i();
                    break;
                case 20:
                    // timestamp is the only Long field; it is read with input.e and written with
                    // output.b under 20.
                    message.timestamp = input.e();
                    break;
                case 30:
                    message.kind = input.i();
                    break;
                case 40:
                    // count pairs input.g with output.b, unlike index, kind and extra, which pair
                    // input.i with output.c. A changed read call must be matched in writeTo for
                    // the same number.
                    message.count = input.g();
                    break;
                case 50:
                    message.extra = input.i();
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
        mergeFrom(input, (ItemStats) message);
    }

    public void writeTo(p output, ItemStats message)
            throws IOException
    {
        // Each field is written only when non-null, so a freshly made ItemStats writes nothing.
        if(message.index != null)
            output.c(10, message.index, false);
        
        if(message.timestamp != null)
            output.b(20, message.timestamp, false);
        
        if(message.kind != null)
            output.c(30, message.kind, false);
        
        if(message.count != null)
            output.b(40, message.count.intValue(), false);
        
        if(message.extra != null)
            output.c(50, message.extra, false);
    }

    @Override
    public void a(p output, Object message) throws IOException
    {
        writeTo(output, (ItemStats) message);
    }

    public boolean isInitialized(ItemStats message)
    {
        // Always true, because no field is required.
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((ItemStats) message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public com.b.a.v<ItemStats> c()
    {
        return INSTANCE;
    }

    /**
     * getter for index
     * @return the index
     */
    public Integer getIndex()
    {
        return index == null ? 0 : index;
    }

    /**
     * getter for timestamp
     * @return the timestamp
     */
    public Long getTimestamp()
    {
        // The int 0 is widened so the result is a Long, and a null timestamp reads as 0.
        return timestamp == null ? 0 : timestamp;
    }

    /**
     * getter for kind
     * @return the kind
     */
    public Integer getKind()
    {
        return kind == null ? 0 : kind;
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
     * getter for extra
     * @return the extra
     */
    public Integer getExtra()
    {
        return extra == null ? 0 : extra;
    }

    public ItemStats newInstance()
    {
        return new ItemStats();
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

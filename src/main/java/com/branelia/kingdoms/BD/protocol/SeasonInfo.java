/*
 * Pairs one IntPair with a repeated list of CityMessage, read or written under the numbers 10 and
 * 20. mergeFrom fills its message argument, writeTo emits only non-null parts, and the overrides
 * route to these methods and the shared INSTANCE. readExternal and writeExternal pass this object
 * to GraphIOUtil as both message and schema. Only items has a getter, and it returns an empty list
 * when none were read.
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
import java.util.ArrayList;
import java.util.List;

public final class SeasonInfo implements
        o<SeasonInfo>, v, Externalizable {

    private IntPair info;
    private List<CityMessage> items;

    public static com.b.a.v<SeasonInfo> getSchema()
    {
        return INSTANCE;
    }
    
    static final SeasonInfo INSTANCE = new SeasonInfo();

    @Override
    public String a()
    {
        // Returns the name of the class with this simple name in com.branelia.kingdoms.BD.protocol,
        // not this class's own name.
        return com.branelia.kingdoms.BD.protocol.SeasonInfo.class.getName();
    }

    public void mergeFrom(l input, SeasonInfo message)
            throws IOException
    {
    	for(int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    // Passes the current info, not null, to input.a along with
                    // IntPair.serializer(), and stores what comes back. The list case below always
                    // passes null for each new element.
                    message.info = input.a(message.info, IntPair.serializer());                    
                    break;
                case 20:
                    // items is created on the first 20, and each later 20 appends in input order.
                    if(message.items == null)
                        message.items = new ArrayList<CityMessage>();
                                            
                    message.items.add(input.a(null, CityMessage.getSchema()));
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
        mergeFrom(input, (SeasonInfo) message);
    }

    public void writeTo(p output, SeasonInfo message)
            throws IOException
    {
        // info is written once under 10 with false as the last argument, while each item under 20
        // is written with true.
        if(message.info!= null)
            output.a(10, message.info, IntPair.serializer(), false);
        
        if(message.items != null)
        {
        	for(CityMessage ieo : message.items)
            {
                // Null items are skipped, so they never reach the output.
                if(ieo == null)
                    continue;

                output.a(20, ieo, CityMessage.getSchema(), true);
            }
        }
        
    }

    @Override
    public void a(p output, Object message) throws IOException
    {
        writeTo(output, (SeasonInfo) message);
    }

    public boolean isInitialized(SeasonInfo message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((SeasonInfo) message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public com.b.a.v<SeasonInfo> c()
    {
        return INSTANCE;
    }

    public List<CityMessage> getItems()
    {
    	// Returns a new, unstored empty list when items is null, so additions to it are lost.
    	return items == null ? new ArrayList<CityMessage>() : items;
    }

    public SeasonInfo newInstance()
    {
        return new SeasonInfo();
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

/*
 * Pairs a member id with a member rank, both optional integers, and provides its own read and
 * write logic. mergeFrom copies numbers 10 and 20 from input into a target instance until the
 * input yields 0. writeTo writes whichever of the two is set, and the getters report 0 for an
 * unset field. The shared DEFAULT_INSTANCE is what getSchema() and c() return.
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

@SuppressWarnings("all")
public final class HonorEntry implements o<HonorEntry>, v, Externalizable
{

    public static v<HonorEntry> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    static final HonorEntry DEFAULT_INSTANCE = new HonorEntry();
    
    private Integer memberId;
    private Integer memberRank;

    public HonorEntry()
    {
        
    }


    // getters

    // memberId

    public Integer getMemberId()
    {
        // A stored 0 and an absent id both read as 0, so this getter cannot tell them apart.
        return memberId == null ? 0 : memberId;
    }

    

    // memberRank

    public Integer getMemberRank()
    {
        return memberRank == null ? 0 : memberRank;
    }

    

    // java serialization
    
    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public void mergeFrom(l input, HonorEntry message) throws IOException
    {
        // Later occurrences of 10 or 20 overwrite earlier ones. Unknown numbers are passed to
        // input.a(number, this).
        for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.memberId = input.i();
                    break;
                case 20:
                    message.memberRank = input.i();
                    break;
                default:
                    input.a(number, this);
                    break;
            }   
        }
    }

    

    /**
     * An instance with both fields null writes nothing.
     */
    public void writeTo(p output, HonorEntry message) throws IOException
    {
        if(message.memberId != null)
            output.c(10, message.memberId, false);

        if(message.memberRank != null)
            output.c(20, message.memberRank, false);
    }

    @Override
    public String a()
    {
        return HonorEntry.class.getName();
    }

    public boolean isInitialized(HonorEntry message)
    {
        return true;
    }
    

    /**
     * Returns a fresh empty instance, separate from DEFAULT_INSTANCE.
     */
    public HonorEntry newInstance()
    {
        return new HonorEntry();
    }

    @Override
    public void a(l input, Object objOut)
            throws IOException
    {
        mergeFrom(input, (HonorEntry) objOut);
        
    }

    @Override
    public void a(p output, Object objOut)
            throws IOException
    {
        writeTo(output, (HonorEntry) objOut);
        
    }

    @Override
    public boolean a(Object objOut)
    {
        // The cast comes first, so a non-HonorEntry argument throws ClassCastException before the
        // always-true check.
        return isInitialized((HonorEntry) objOut);
    }

    @Override
    public Object b()
    {
        return newInstance();
    
    }

    @Override
    public v<HonorEntry> c()
    {
        return DEFAULT_INSTANCE;
    }


}

/*
 * Wraps two nested messages: a BuildingState under 10 and a BooleanMessage3 under 20. Each is read
 * and written through its own codec, obtained from BuildingState.getDefaultInstance() and
 * BooleanMessage3.schema(). mergeFrom passes the current nested value along with the codec and
 * stores whatever comes back. writeTo skips any nested value that is null.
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
public final class HonorPair implements o<HonorPair>, v, Externalizable
{

    public static v<HonorPair> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    static final HonorPair DEFAULT_INSTANCE = new HonorPair();
    
    private BuildingState honor;
    private BooleanMessage3 detail;

    public HonorPair()
    {
        
    }


    // getters

    // honor

    public boolean hasHonor()
    {
        // Lets callers tell a missing honor from the placeholder that getHonor returns.
        return this.honor != null;
    }

    public BuildingState getHonor()
    {
        // When honor is absent, a new BuildingState is built on every call and not stored, so
        // edits to it do not reach this message.
        return honor == null ? new BuildingState() : honor;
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

    public void mergeFrom(l input, HonorPair message) throws IOException
    {
        // Reads until the input yields 0. A second 10 or 20 occurrence replaces the field with the
        // returned object. Other numbers go to input.a(number, this).
        for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.honor = input.a(message.honor, BuildingState.getDefaultInstance());
                    break;
                case 20:
                    message.detail = input.a(message.detail, BooleanMessage3.schema());
                    break;
                default:
                    input.a(number, this);
                    break;
            }   
        }
    }

    

    /**
     * Writes 10, then 20, each only when non-null, both with a false final flag.
     */
    public void writeTo(p output, HonorPair message) throws IOException
    {
        if(message.honor != null)
             output.a(10, message.honor, BuildingState.getDefaultInstance(), false);


        if(message.detail != null)
             output.a(20, message.detail, BooleanMessage3.schema(), false);

    }

    @Override
    public String a()
    {
        return HonorPair.class.getName();
    }

    public boolean isInitialized(HonorPair message)
    {
        return true;
    }
    

    public HonorPair newInstance()
    {
        return new HonorPair();
    }

    @Override
    public void a(l input, Object objOut)
            throws IOException
    {
        mergeFrom(input, (HonorPair) objOut);
        
    }

    @Override
    public void a(p output, Object objOut)
            throws IOException
    {
        writeTo(output, (HonorPair) objOut);
        
    }

    @Override
    public boolean a(Object objOut)
    {
        return isInitialized((HonorPair) objOut);
    }

    @Override
    public Object b()
    {
        return newInstance();
    
    }

    @Override
    public v<HonorPair> c()
    {
        return DEFAULT_INSTANCE;
    }


}

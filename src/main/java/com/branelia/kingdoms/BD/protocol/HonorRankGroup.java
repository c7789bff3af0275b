/*
 * Holds one ranked group: a group number, a level and a list of RewardRequest members stored under
 * number 100. mergeFrom reads from input into a target instance until the input yields 0. writeTo
 * writes each non-null field and member back under the same numbers, with member elements going
 * through RewardRequest.getSchema(). Getters fall back to 0 or a fresh empty list.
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

@SuppressWarnings("all")
public final class HonorRankGroup implements o<HonorRankGroup>, v, Externalizable
{

    public static v<HonorRankGroup> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    static final HonorRankGroup DEFAULT_INSTANCE = new HonorRankGroup();
    
    private Integer groupNo;
    private Integer level;
    private List<RewardRequest> members;

    public HonorRankGroup()
    {
        
    }


    // getters

    // groupNo

    public Integer getGroupNo()
    {
        return groupNo == null ? 0 : groupNo;
    }

    

    // level

    public Integer getLevel()
    {
        return level == null ? 0 : level;
    }

    

    // members

    public List<RewardRequest> getMembers()
    {
        // The fallback list is created on each call and never saved, so adding to it is lost while
        // members is null.
        return members == null ? new ArrayList<RewardRequest>() : members;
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

    public void mergeFrom(l input, HonorRankGroup message) throws IOException
    {
        // Cases 10 and 20 overwrite. Case 100 creates members on first use and appends one
        // RewardRequest per occurrence. Any number other than 0, 10, 20 or 100 goes to
        // input.a(number, this).
        for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.groupNo = input.i();
                    break;
                case 20:
                    message.level = input.i();
                    break;
                case 100:
                    if(message.members == null)
                        message.members = new ArrayList<RewardRequest>();
                    // Every member starts from null, so two 100 occurrences give two separate
                    // members.
                    message.members.add(input.a(null, RewardRequest.getSchema()));
                    break;
                default:
                    input.a(number, this);
                    break;
            }   
        }
    }

    

    /**
     * Output order is 10, then 20, then one 100 entry per member. Null members are skipped, so
     * [m1, null, m2] writes two 100 entries.
     */
    public void writeTo(p output, HonorRankGroup message) throws IOException
    {
        if(message.groupNo != null)
            output.c(10, message.groupNo, false);

        if(message.level != null)
            output.c(20, message.level, false);

        if(message.members != null)
        {
            for(RewardRequest members : message.members)
            {
                if(members != null)
                    output.a(100, members, RewardRequest.getSchema(), true);
            }
        }
    }

    @Override
    public String a()
    {
        return HonorRankGroup.class.getName();
    }

    public boolean isInitialized(HonorRankGroup message)
    {
        // No field is required.
        return true;
    }
    

    public HonorRankGroup newInstance()
    {
        // Returns a new empty instance, unrelated to DEFAULT_INSTANCE.
        return new HonorRankGroup();
    }

    @Override
    public void a(l input, Object objOut)
            throws IOException
    {
        mergeFrom(input, (HonorRankGroup) objOut);
        
    }

    @Override
    public void a(p output, Object objOut)
            throws IOException
    {
        writeTo(output, (HonorRankGroup) objOut);
        
    }

    @Override
    public boolean a(Object objOut)
    {
        return isInitialized((HonorRankGroup) objOut);
    }

    @Override
    public Object b()
    {
        return newInstance();
    
    }

    @Override
    public v<HonorRankGroup> c()
    {
        return DEFAULT_INSTANCE;
    }


}

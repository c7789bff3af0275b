/*
 * Carries one score line: group number, level, long honor value, rank position, long weekly value
 * and a boolean flag, numbered 10 through 60. mergeFrom reads from input into a target instance,
 * overwriting each field it meets. writeTo writes every non-null field back in ascending number
 * order: longs through output.b, ints through output.c and the boolean through output.a. Getters
 * turn null into 0, 0L or false, and hasHonorValue and hasRankPos tell an unset value from a real
 * zero.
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
public final class HonorScore implements o<HonorScore>, v, Externalizable
{

    public static v<HonorScore> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    static final HonorScore DEFAULT_INSTANCE = new HonorScore();
    
    private Integer groupNo;
    private Integer level;
    private Long honorValue;
    private Integer rankPos;
    private Long weeklyValue;
    private Boolean flagged;

    public HonorScore()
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

    

    // honorValue

    public boolean hasHonorValue()
    {
        // Needed because getHonorValue returns 0 both for a stored 0 and for no value.
        return this.honorValue != null;
    }

    public Long getHonorValue()
    {
        // The int 0 is widened to long and boxed, so an absent value returns 0L.
        return honorValue == null ? 0 : honorValue;
    }

    

    // rankPos

    public boolean hasRankPos()
    {
        return this.rankPos != null;
    }

    public Integer getRankPos()
    {
        return rankPos == null ? 0 : rankPos;
    }

    

    // weeklyValue

    public Long getWeeklyValue()
    {
        return weeklyValue == null ? 0 : weeklyValue;
    }

    

    // flagged

    public Boolean isFlagged()
    {
        // Returns false when unset, so an explicit false and an absent flag look the same.
        return flagged == null ? false : flagged;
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

    public void mergeFrom(l input, HonorScore message) throws IOException
    {
        // Reads until the input yields 0. Every case is a plain overwrite, so if 40 arrives twice,
        // first 3 and then 7, rankPos ends as 7. Unknown numbers go to input.a(number, this).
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
                case 30:
                    message.honorValue = input.e();
                    break;
                case 40:
                    message.rankPos = input.i();
                    break;
                case 50:
                    message.weeklyValue = input.e();
                    break;
                case 60:
                    message.flagged = input.h();
                    break;
                default:
                    input.a(number, this);
                    break;
            }   
        }
    }

    

    public void writeTo(p output, HonorScore message) throws IOException
    {
        if(message.groupNo != null)
            output.c(10, message.groupNo, false);

        if(message.level != null)
            output.c(20, message.level, false);

        if(message.honorValue != null)
            output.b(30, message.honorValue, false);

        if(message.rankPos != null)
            output.c(40, message.rankPos, false);

        if(message.weeklyValue != null)
            output.b(50, message.weeklyValue, false);

        // Unboxes flagged only after the null check, so an explicitly set false is still written
        // while an absent flag is not.
        if(message.flagged != null)
            output.a(60, message.flagged.booleanValue(), false);
    }

    @Override
    public String a()
    {
        return HonorScore.class.getName();
    }

    public boolean isInitialized(HonorScore message)
    {
        // No field is required.
        return true;
    }
    

    public HonorScore newInstance()
    {
        return new HonorScore();
    }

    @Override
    public void a(l input, Object objOut)
            throws IOException
    {
        mergeFrom(input, (HonorScore) objOut);
        
    }

    @Override
    public void a(p output, Object objOut)
            throws IOException
    {
        writeTo(output, (HonorScore) objOut);
        
    }

    @Override
    public boolean a(Object objOut)
    {
        // The cast comes first, so an object of any other class throws ClassCastException.
        return isInitialized((HonorScore) objOut);
    }

    @Override
    public Object b()
    {
        return newInstance();
    
    }

    @Override
    public v<HonorScore> c()
    {
        return DEFAULT_INSTANCE;
    }


}

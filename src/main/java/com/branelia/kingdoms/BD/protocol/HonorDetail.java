/*
 * Carries one player's honor record: identifiers, two ranks, a long total, title and stage
 * numbers, a text message, a flag count, repeated NumericValues records, repeated long timestamps
 * and an extra integer. mergeFrom reads numbered entries from input into a target instance.
 * writeTo writes back each non-null field under the same numbers, so the two methods must keep
 * their number-to-field mapping in step. Getters hide nulls behind 0, an empty string or a fresh
 * list. The shared DEFAULT_INSTANCE supplies the codec through getSchema() and c().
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
public final class HonorDetail implements o<HonorDetail>, v, Externalizable
{

    public static v<HonorDetail> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared codec instance returned by getSchema() and c(). Its own fields stay null because
     * reading and writing target the message argument.
     */
    static final HonorDetail DEFAULT_INSTANCE = new HonorDetail();
    
    private Long playerKey;
    private Integer rankOne;
    private Integer rankTwo;
    private Long totalHonor;
    private Integer titleId;
    private Integer stage;
    private Integer subStage;
    private Integer subStageTwo;
    private String message;
    private Integer flagCount;
    private List<NumericValues> records;
    private List<Long> timestamps;
    private Integer extra;

    public HonorDetail()
    {
        
    }


    // getters

    // playerKey

    public Long getPlayerKey()
    {
        // When playerKey is null, the int 0 is widened and boxed to 0L, so callers cannot tell an
        // absent key from a real zero.
        return playerKey == null ? 0 : playerKey;
    }

    

    // rankOne

    public Integer getRankOne()
    {
        return rankOne == null ? 0 : rankOne;
    }

    

    // rankTwo

    public Integer getRankTwo()
    {
        return rankTwo == null ? 0 : rankTwo;
    }

    

    // titleId

    public Integer getTitleId()
    {
        return titleId == null ? 0 : titleId;
    }

    

    // subStage

    public Integer getSubStage()
    {
        return subStage == null ? 0 : subStage;
    }

    public Integer getStage()
    {
        return stage == null ? 0 : stage;
    }

    public Integer getSubStageTwo()
    {
        return subStageTwo == null ? 0 : subStageTwo;
    }

    public String getMessage()
    {
        // An absent message reads as the empty string rather than null.
        return message == null ? "" : message;
    }

    

    // flagCount

    public Integer getFlagCount()
    {
        return flagCount == null ? 0 : flagCount;
    }

    

    // records

    public List<NumericValues> getRecords()
    {
        // Returns a fresh, unstored list when records is absent, so adding to it has no effect on
        // the message.
        return records == null ? new ArrayList<NumericValues>() : records;
    }

    

    // timestamps

    

    public Long getTimestamp(int idx)
    {
        // Returns null when no timestamps were read. Otherwise List.get throws
        // IndexOutOfBoundsException when idx is negative or not below the size, for example idx 2
        // on a two-entry list.
        return this.timestamps == null ? null : this.timestamps.get(idx);
    }

    // extra

    public Integer getExtra()
    {
        return extra == null ? 0 : extra;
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

    public void mergeFrom(l input, HonorDetail message) throws IOException
    {
        // Reads until the input yields 0. Scalar cases overwrite, so a number seen twice keeps the
        // later value. Cases 100 and 110 create their list on first use and append one element per
        // occurrence. Any other number goes to input.a(number, this).
        for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.playerKey = input.e();
                    break;
                case 20:
                    message.rankOne = input.i();
                    break;
                case 30:
                    message.rankTwo = input.i();
                    break;
                case 40:
                    message.totalHonor = input.e();
                    break;
                case 50:
                    message.titleId = input.i();
                    break;
                case 60:
                    message.stage = input.i();
                    break;
                case 70:
                    message.subStage = input.i();
                    break;
                // Number 71 sits between 70 and 80 and maps to subStageTwo; writeTo uses the same
                // number.
                case 71:
                    message.subStageTwo = input.i();
                    break;
                case 80:
                    message.message = input.k();
                    break;
                case 90:
                    message.flagCount = input.i();
                    break;
                case 100:
                    if(message.records == null)
                        message.records = new ArrayList<NumericValues>();
                    // Each record starts from null, so occurrences never merge into an earlier
                    // element.
                    message.records.add(input.a(null, NumericValues.getSchema()));
                    break;
                    
                case 110:
                    if(message.timestamps == null)
                        message.timestamps = new ArrayList<Long>();
                    message.timestamps.add(input.e());
                    break;
                case 120:
                    message.extra = input.i();
                    break;
                default:
                    input.a(number, this);
                    break;
            }   
        }
    }

    

    /**
     * Emits fields in ascending number order and skips nulls. The long fields 10 and 40 and the
     * repeated 110 go through output.b, integer fields through output.c, and the string through
     * output.a.
     */
    public void writeTo(p output, HonorDetail message) throws IOException
    {
        if(message.playerKey != null)
            output.b(10, message.playerKey, false);

        if(message.rankOne != null)
            output.c(20, message.rankOne, false);

        if(message.rankTwo != null)
            output.c(30, message.rankTwo, false);

        if(message.totalHonor != null)
            output.b(40, message.totalHonor, false);

        if(message.titleId != null)
            output.c(50, message.titleId, false);

        if(message.stage != null)
            output.c(60, message.stage, false);

        if(message.subStage != null)
            output.c(70, message.subStage, false);

        if(message.subStageTwo != null)
            output.c(71, message.subStageTwo, false);
        if(message.message != null)
            output.a(80, message.message, false);

        if(message.flagCount != null)
            output.c(90, message.flagCount, false);

        if(message.records != null)
        {
            for(NumericValues records : message.records)
            {
                if(records != null)
                    output.a(100, records, NumericValues.getSchema(), true);
            }
        }
        
        // Each non-null timestamp is written as its own 110 entry, so a list [5, null, 7] produces
        // two entries that case 110 reads back as two elements.
        if(message.timestamps != null)
        {
            for(Long timestamp : message.timestamps)
            {
                if(timestamp != null) 
                    output.b(110, timestamp, true);
            }
        }

        if(message.extra != null)
            output.c(120, message.extra, false);
    }

    @Override
    public String a()
    {
        return HonorDetail.class.getName();
    }

    /**
     * No field is required, so every instance passes, even an empty one.
     */
    public boolean isInitialized(HonorDetail message)
    {
        return true;
    }
    

    public HonorDetail newInstance()
    {
        return new HonorDetail();
    }

    @Override
    public void a(l input, Object objOut)
            throws IOException
    {
        mergeFrom(input, (HonorDetail) objOut);
        
    }

    @Override
    public void a(p output, Object objOut)
            throws IOException
    {
        writeTo(output, (HonorDetail) objOut);
        
    }

    @Override
    public boolean a(Object objOut)
    {
        return isInitialized((HonorDetail) objOut);
    }

    @Override
    public Object b()
    {
        return newInstance();
    
    }

    @Override
    public v<HonorDetail> c()
    {
        return DEFAULT_INSTANCE;
    }


}

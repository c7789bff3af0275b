/*
 * Describes one honor ranking: a rank id, a score, a repeated list of CampaignChapter under 30 and
 * a repeated list of FourIntMessage under 40. mergeFrom fills a target instance from input,
 * appending list elements as they arrive. writeTo writes the set fields back under the same
 * numbers, using the same nested codecs, CampaignChapter.serializer() and
 * FourIntMessage.getSchemaInstance(). Getters report 0 or a fresh empty list for unset fields, and
 * hasRanks shows whether the ranks list exists at all.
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
public final class HonorRankData implements o<HonorRankData>, v, Externalizable
{

    public static v<HonorRankData> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by getSchema() and c(). mergeFrom never fills it, because mergeFrom
     * always targets its message argument.
     */
    static final HonorRankData DEFAULT_INSTANCE = new HonorRankData();
    
    private Integer rankId;
    private Integer score;
    private List<CampaignChapter> ranks;
    private List<FourIntMessage> entries;

    public HonorRankData()
    {
        
    }


    // getters

    // rankId

    public Integer getRankId()
    {
        return rankId == null ? 0 : rankId;
    }

    

    // score

    public Integer getScore()
    {
        return score == null ? 0 : score;
    }

    

    // ranks

    public boolean hasRanks()
    {
        // Distinguishes a ranks list that was never created from an empty one, which getRanks
        // alone cannot do.
        return this.ranks != null;
    }

    public List<CampaignChapter> getRanks()
    {
        return ranks == null ? new ArrayList<CampaignChapter>() : ranks;
    }

    

    // entries

    public List<FourIntMessage> getEntries()
    {
        // A null entries list yields a new empty list on each call, and that list is not stored
        // back.
        return entries == null ? new ArrayList<FourIntMessage>() : entries;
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

    public void mergeFrom(l input, HonorRankData message) throws IOException
    {
        // Loops until the input yields 0. Cases 10 and 20 overwrite. Cases 30 and 40 each create
        // their list on first use and add one element per occurrence. Elements keep arrival order,
        // and repeated merges into the same instance accumulate.
        for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.rankId = input.i();
                    break;
                case 20:
                    message.score = input.i();
                    break;
                case 30:
                    if(message.ranks == null)
                        message.ranks = new ArrayList<CampaignChapter>();
                    // This codec must match the one writeTo uses for 30, or written ranks would
                    // not read back as CampaignChapter.
                    message.ranks.add(input.a(null, CampaignChapter.serializer()));
                    break;
                case 40:
                    if(message.entries == null)
                        message.entries = new ArrayList<FourIntMessage>();
                    message.entries.add(input.a(null, FourIntMessage.getSchemaInstance()));
                    break;
                default:
                    input.a(number, this);
                    break;
            }   
        }
    }

    

    /**
     * Writes 10, then 20, then every non-null ranks element, then every non-null entries element.
     * For example, ranks [r1, null] with empty entries writes one 30 entry and no 40 entry.
     */
    public void writeTo(p output, HonorRankData message) throws IOException
    {
        if(message.rankId != null)
            output.c(10, message.rankId, false);

        if(message.score != null)
            output.c(20, message.score, false);

        if(message.ranks != null)
        {
            for(CampaignChapter ranks : message.ranks)
            {
                if(ranks != null)
                    output.a(30, ranks, CampaignChapter.serializer(), true);
            }
        }

        if(message.entries != null)
        {
            for(FourIntMessage entries : message.entries)
            {
                if(entries != null)
                    output.a(40, entries, FourIntMessage.getSchemaInstance(), true);
            }
        }
    }

    @Override
    public String a()
    {
        return HonorRankData.class.getName();
    }

    public boolean isInitialized(HonorRankData message)
    {
        // Nothing is required, so the check always passes.
        return true;
    }
    

    public HonorRankData newInstance()
    {
        return new HonorRankData();
    }

    @Override
    public void a(l input, Object objOut)
            throws IOException
    {
        mergeFrom(input, (HonorRankData) objOut);
        
    }

    @Override
    public void a(p output, Object objOut)
            throws IOException
    {
        writeTo(output, (HonorRankData) objOut);
        
    }

    @Override
    public boolean a(Object objOut)
    {
        return isInitialized((HonorRankData) objOut);
    }

    @Override
    public Object b()
    {
        return newInstance();
    
    }

    @Override
    public v<HonorRankData> c()
    {
        return DEFAULT_INSTANCE;
    }


}

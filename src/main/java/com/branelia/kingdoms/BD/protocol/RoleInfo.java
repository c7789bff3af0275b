/*
 * Describes a role through a server time, level, rank, power, vip value, state and a repeated list
 * of ScoreEntry, read or written under the numbers 10, 20, 30, 40, 60, 80 and 200. mergeFrom and
 * writeTo act on their message argument, so the shared INSTANCE returned by getSchema and c()
 * serves every RoleInfo. Unset scalars stay null and are skipped on output, while the getters
 * report them as 0 and getEntries reports an empty list. readExternal and writeExternal use
 * GraphIOUtil with this object as both message and schema.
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

public final class RoleInfo implements
        o<RoleInfo>, v, Externalizable {

    private Long serverTime;
    private Integer level;
    private Integer rank;
    private Integer power;
    private Integer vip;
    private Integer state;
    private List<ScoreEntry> entries;

    public static com.b.a.v<RoleInfo> getSchema()
    {
        return INSTANCE;
    }
    
    static final RoleInfo INSTANCE = new RoleInfo();

    @Override
    public String a()
    {
        // Returns the name of the class with this simple name in com.branelia.kingdoms.BD.protocol,
        // not this class's own name.
        return com.branelia.kingdoms.BD.protocol.RoleInfo.class.getName();
    }

    public void mergeFrom(l input, RoleInfo message)
            throws IOException
    {
    	// Reads until input.a(this) returns 0. A repeated scalar number overwrites the earlier
    	// value, while each 200 appends one ScoreEntry.
    	for(int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    // serverTime is the only Long field; it is read with input.e and written with
                    // output.b under 10.
                    message.serverTime = input.e();
                    break;
                case 20:
                    message.level = input.i();
                    break;
                case 30:
                    message.rank = input.i();
                    break;
                case 40:
                    // power and vip pair input.g with output.b, whereas level, rank and state pair
                    // input.i with output.c; keep each read matched to its write.
                    message.power = input.g();
                    break;
                case 60:
                    message.vip = input.g();
                    break;
                case 80:
                    message.state = input.i();
                    break;
                case 200:
                    // Created on the first 200 only, so hasEntries tells a message with no entries
                    // apart from one that received some.
                    if(message.entries == null)
                        message.entries = new ArrayList<ScoreEntry>();
                                            
                    // Uses ScoreEntry.getSerializer(), the same object writeTo passes for number
                    // 200.
                    message.entries.add(input.a(null, ScoreEntry.getSerializer()));
                    break;
                
                // Any other number leaves message's fields untouched here and is handed to input.a
                // with this instance.
                default:
                    input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException
    {
        mergeFrom(input, (RoleInfo) message);
    }

    public void writeTo(p output, RoleInfo message)
            throws IOException
    {
        // Fields go out in ascending number order, and only when non-null.
        if(message.serverTime != null)
            output.b(10, message.serverTime, false);
        
        if(message.level != null)
            output.c(20, message.level, false);
            
        if(message.rank != null)
            output.c(30, message.rank, false);
            
        if(message.power != null)
            output.b(40, message.power.intValue(), false);
            
        if(message.vip != null)
            output.b(60, message.vip.intValue(), false);
            
        if(message.state != null)
            output.c(80, message.state, false);
        
        if(message.entries != null)
        {
            for(ScoreEntry ieo : message.entries)
            {
                // Null entries are skipped, so a list of three with one null writes two elements
                // and reads back with two.
                if(ieo == null)
                    continue;

                output.a(200, ieo, ScoreEntry.getSerializer(), true);
            }
        }
    }

    @Override
    public void a(p output, Object message) throws IOException
    {
        writeTo(output, (RoleInfo) message);
    }

    public boolean isInitialized(RoleInfo message)
    {
        // Always true: no field must be present.
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((RoleInfo) message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public com.b.a.v<RoleInfo> c()
    {
        return INSTANCE;
    }

    /**
     * getter for serverTime
     * @return the serverTime
     */
    public Long getServerTime()
    {
        return serverTime == null ? 0 : serverTime;
    }

    /**
     * getter for level
     * @return the level
     */
    public Integer getLevel()
    {
        return level == null ? 0 : level;
    }

    /**
     * getter for rank
     * @return the rank
     */
    public Integer getRank()
    {
        return rank == null ? 0 : rank;
    }

    /**
     * getter for power
     * @return the power
     */
    public Integer getPower()
    {
        return power == null ? 0 : power;
    }

    /**
     * getter for vip
     * @return the vip
     */
    public Integer getVip()
    {
        return vip == null ? 0 : vip;
    }

    /**
     * getter for state
     * @return the state
     */
    public Integer getState()
    {
        return state == null ? 0 : state;
    }

    public boolean hasEntries()
    {
        return entries != null;
    }

    /**
     * getter for entries
     * @return the entries
     */
    public List<ScoreEntry> getEntries()
    {
        // A null list yields a new empty list that is not kept, so adding to the result does
        // nothing to the message.
        return entries == null ? new ArrayList<ScoreEntry>() : entries;
    }

    public RoleInfo newInstance()
    {
        return new RoleInfo();
    }

    @Override
    public void readExternal(ObjectInput objectinput) throws IOException
    {
        // Fills this instance, passing it as both the target and the schema argument.
        GraphIOUtil.mergeDelimitedFrom(objectinput, this, (v)this);
        
    }

    @Override
    public void writeExternal(ObjectOutput objectoutput) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(objectoutput, this, (v) this);
        
    }
}

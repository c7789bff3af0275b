/*
 * Holds a level, a slot and two repeated lists, ItemStats entries and ValuePair rewards, and reads
 * and writes them as a numbered message. mergeFrom and writeTo share the numbers 10 for level, 15
 * for slot, 20 for each entry and 30 for each reward. The one-letter overrides forward to
 * mergeFrom, writeTo, isInitialized, newInstance and the shared INSTANCE. readExternal and
 * writeExternal route Java serialization through protostuff's GraphIOUtil, with this object as
 * both the message and the schema argument.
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

public final class ConfigBundle implements
        o<ConfigBundle>, v, Externalizable {

    private Integer level;
    private Integer slot;
    private List<ItemStats> entries;
    private List<ValuePair> rewards;

    public static com.b.a.v<ConfigBundle> getSchema()
    {
        return INSTANCE;
    }
    
    /**
     * Shared instance returned by getSchema and c(). mergeFrom and writeTo act only on their
     * message argument, so this one object can serve any number of ConfigBundle messages.
     */
    static final ConfigBundle INSTANCE = new ConfigBundle();

    /**
     * setter
     * @param entries
     * @return
     */
    public ConfigBundle setEntries(List<ItemStats> entries)
    {
    	// Stores the caller's list itself, so later changes the caller makes to it show up in this
    	// message and in what writeTo emits.
    	this.entries = entries;
    	return this;
    }
    
    @Override
    public String a()
    {
        // Returns the name of the class with this simple name in com.branelia.kingdoms.BD.protocol,
        // not this class's own name.
        return com.branelia.kingdoms.BD.protocol.ConfigBundle.class.getName();
    }

    public void mergeFrom(l input, ConfigBundle message)
            throws IOException
    {
    	// Reads numbers from input.a(this) until it returns 0. Each known number fills one field
    	// of message, and a later occurrence of 10 or 15 overwrites the earlier value.
    	for(int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.level = input.i();
                    break;
                
                case 15:
                	message.slot = input.i();
                	break;
                
                case 20:
                    // The list is created on the first element only, so a message with no number
                    // 20 keeps entries null and hasEntries false. Each further 20 appends one
                    // element in input order.
                    if(message.entries == null)
                        message.entries = new ArrayList<ItemStats>();
                                            
                    message.entries.add(input.a(null, ItemStats.getSchema()));
                    break;
                
                case 30:
                    if(message.rewards == null)
                        message.rewards = new ArrayList<ValuePair>();
                                            
                    message.rewards.add(input.a(null, ValuePair.getSchema()));
                    break;

                // Numbers other than 0, 10, 15, 20 and 30 leave message's fields untouched here
                // and are passed to input.a together with this instance.
                default:
                    input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException
    {
        mergeFrom(input, (ConfigBundle) message);
    }

    public void writeTo(p output, ConfigBundle message) throws IOException
    {
        // Null scalars are not written at all, so a null level and a level of 0 differ on output
        // even though getLevel reports 0 for both.
        if(message.level != null)
            output.c(10, message.level, false);
            
        if(message.slot != null)
        	output.c(15, message.slot, false);
        
        if(message.entries != null)
        {
            for(ItemStats ieo : message.entries)
            {
                // Null elements are skipped, so a list [a, null, b] is written as two elements and
                // reads back as [a, b].
                if(ieo == null)
                    continue;

                output.a(20, ieo, ItemStats.getSchema(), true);
            }
        }
        
        if(message.rewards != null)
        {
        	for(ValuePair vo: message.rewards)
        	{
        		if(vo == null)
        			continue;
        		
        		output.a(30, vo, ValuePair.getSchema(), true);
        	}
        }
    }

    @Override
    public void a(p output, Object message) throws IOException
    {
        writeTo(output, (ConfigBundle) message);
    }

    /**
     * Always true: no field is required, so a message with every field null still counts as
     * complete.
     */
    public boolean isInitialized(ConfigBundle message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((ConfigBundle) message);
    }

    /**
     * setter for rewards
     * @param rewards the rewards to set
     */
    public ConfigBundle setRewards(List<ValuePair> rewards)
    {
        this.rewards = rewards;
        return this;
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public com.b.a.v<ConfigBundle> c()
    {
        return INSTANCE;
    }

    /**
     * getter for level
     * @return the level
     */
    public Integer getLevel()
    {
        return level == null ? 0 : level;
    }

    public boolean hasEntries()
    {
        return entries != null;
    }

    /**
     * getter for entries
     * @return the entries
     */
    public List<ItemStats> getEntries()
    {
        // When entries is null this returns a fresh empty list that is never stored, so adding to
        // it does not change the message; use setEntries to attach a list.
        return entries == null ? new ArrayList<ItemStats>() : entries;
    }
    
    public boolean hasRewards()
    {
    	return this.rewards != null;
    }

    /**
     * getter for rewards
     * @return the rewards
     */
    public List<ValuePair> getRewards()
    {
        // Same rule as getEntries: the empty list returned for a null rewards is a throwaway.
        return rewards == null ? new ArrayList<ValuePair>() : rewards;
    }

    public ConfigBundle newInstance()
    {
        return new ConfigBundle();
    }

    @Override
    public void readExternal(ObjectInput objectinput) throws IOException
    {
        // Passes this object as both the target and the schema argument, so the stream fills this
        // instance's own fields.
        GraphIOUtil.mergeDelimitedFrom(objectinput, this, (v)this);
        
    }

    @Override
    public void writeExternal(ObjectOutput objectoutput) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(objectoutput, this, (v) this);
        
    }
}

/*
 * Holds one player's state: a Long id, six Integer values, two lists of TimedEvent and one list of
 * ComplexRecordMessage. writeTo emits the scalars under 10 to 70 and one entry per non-null list
 * element under 71, 72 or 80, handing each element to its own type's serializer. mergeFrom
 * reverses this and appends elements in the order they arrive. The object has no setters, so its
 * fields are filled only by mergeFrom or readExternal. The getters turn null into 0 or a new empty
 * list, and hasItems and hasRewards tell an unset list from an empty one.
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

public final class PlayerStateMessage implements o<PlayerStateMessage>, v, Externalizable
{

    static final PlayerStateMessage DEFAULT_INSTANCE = new PlayerStateMessage();

    private Long playerId;
    private Integer level;
    private Integer gold;
    private Integer food;
    private Integer wood;
    private Integer stone;
    private Integer iron;
    /**
     * Items and rewards share the TimedEvent element type but are kept apart by number, 71 versus
     * 72.
     */
    private List<TimedEvent> items;
    private List<TimedEvent> rewards;
    private List<ComplexRecordMessage> units;
    
    /**
     * Returns the shared DEFAULT_INSTANCE, the same object as c(), for use as this type's
     * serializer.
     */
    public static v<PlayerStateMessage> getSerializer(){
    	return DEFAULT_INSTANCE;
    }

    @Override
    public String a()
    {
        return PlayerStateMessage.class.getName();
    }

    public void mergeFrom(l input, PlayerStateMessage message)
            throws IOException
    {
        // The loop ends only when input.a(this) returns 0 or a call throws; a repeated scalar
        // number overwrites the earlier value, while list numbers append.
        for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                	message.playerId = input.e();
                    break;
                case 20:
                	message.level = input.i();
                    break;
                case 30:
                	message.gold = input.i();
                    break;
                case 40:
                	message.food = input.i();
                    break;
                case 50:
                	message.wood = input.i();
                    break;
                case 60:
                	message.stone = input.i();
                    break;
                case 70:
                	message.iron = input.i();
                    break;
                case 71:
                	if(message.items == null)
                		message.items = new ArrayList<TimedEvent>();                    
                    // input.a is given null and the TimedEvent serializer, and its return value is
                    // appended; the list is created on the first 71, so it stays null when there
                    // are none.
                    message.items.add(input.a(null, TimedEvent.getSerializer()));
                    break;
                case 72:
                	if(message.rewards == null)
                		message.rewards = new ArrayList<TimedEvent>();                    
                    message.rewards.add(input.a(null, TimedEvent.getSerializer()));
                    break;
                case 80:
                	if(message.units == null)
                		message.units = new ArrayList<ComplexRecordMessage>();                    
                    // Units are decoded with ComplexRecordMessage.parser() rather than a
                    // getSerializer() method, matching the writeTo call for 80.
                    message.units.add(input.a(null, ComplexRecordMessage.parser()));
                    break;
                default:
                	// Any other nonzero number is passed back to input.a, and the loop continues.
                	input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException
    {
        mergeFrom(input, (PlayerStateMessage) message);
    }

    public void writeTo(p output, PlayerStateMessage message)
            throws IOException
    {
        if(message.playerId != null)
            output.b(10, message.playerId.longValue(), false);
        
        if(message.level != null)
            output.c(20, message.level, false);
        
        if(message.gold != null)
            output.c(30, message.gold, false);
        
        if(message.food != null)
            output.c(40, message.food, false);
        
        if(message.wood != null)
            output.c(50, message.wood, false);
        
        if(message.stone != null)
            output.c(60, message.stone, false);
        
        if(message.iron != null)
            output.c(70, message.iron, false);
        
        // Null elements are skipped, so a list [a, null, b] reads back as [a, b], and a non-null
        // empty list writes nothing and reads back as null.
        if(message.items != null)
        {
            for(TimedEvent items : message.items)
            {
                if(items != null)
                    output.a(71, items, TimedEvent.getSerializer(), true);
            }
        }
        
        if(message.rewards != null)
        {
            for(TimedEvent rewards : message.rewards)
            {
                if(rewards != null)
                    output.a(72, rewards, TimedEvent.getSerializer(), true);
            }
        }
        
        if(message.units != null)
        {
            for(ComplexRecordMessage units : message.units)
            {
                if(units != null)
                    output.a(80, units, ComplexRecordMessage.parser(), true);
            }
        }
    }

    @Override
    public void a(p output, Object message) throws IOException
    {
        writeTo(output, (PlayerStateMessage) message);
    }

    public boolean isInitialized(PlayerStateMessage message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((PlayerStateMessage) message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public v<PlayerStateMessage> c()
    {
        return DEFAULT_INSTANCE;
    }

    public Long getPlayerId(){
    	// Returns 0 when unset, so an unset value cannot be told apart from an explicit 0; the
    	// same holds for the Integer getters below.
    	return playerId == null ? 0 : playerId;
    }
    
    public Integer getLevel(){
    	return level == null ? 0 : level;
    }

    public Integer getGold(){
    	return gold == null ? 0 : gold;	
    } 

    public Integer getFood(){
    	return food == null ? 0 : food;
    }

    public Integer getWood(){
    	return wood == null ? 0 : wood;    	
    }

    public Integer getStone(){
    	return stone == null ? 0 : stone;
    }

    public Integer getIron(){
    	return iron == null ? 0 : iron;    	
    }

    public boolean hasItems(){
    	return items != null;
    }
    
    public List<TimedEvent> getItems(){
    	// When items is null this returns a new empty list that is not stored, so adding to it
    	// does not change the message.
    	return items == null ? new ArrayList<TimedEvent>() : items;
    }

    public boolean hasRewards(){
    	return rewards != null;
    }
    
    public List<TimedEvent> getRewards(){
    	return rewards == null ? new ArrayList<TimedEvent>() : rewards;
    }

    public List<ComplexRecordMessage> getUnits(){
    	// Unlike items and rewards, units has no has-method, so an unset list and an empty one
    	// look the same here.
    	return units == null ? new ArrayList<ComplexRecordMessage>() : units;
    }

    public PlayerStateMessage newInstance()
    {
        return new PlayerStateMessage();
    }


    /** Serialization **/

    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}

/*
 * Holds a player summary made of numbers, strings, three lists of nested messages and a list of
 * integers, and acts as its own schema through DEFAULT_INSTANCE. mergeFrom maps each field number
 * to a field and appends one list element per occurrence. writeTo emits every non-null field under
 * the same number. The getters never return null: unset values come back as 0, an empty string,
 * false or a new empty list.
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

public final class PlayerDetail implements o<PlayerDetail>,v,Externalizable
{




    public static v<PlayerDetail> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    static final PlayerDetail DEFAULT_INSTANCE = new PlayerDetail();

    /**
     * Built with new Boolean, so it is a separate object from Boolean.TRUE; the != test in writeTo
     * compares references, so only this exact object is skipped, and a true held in any other
     * Boolean object is still written.
     */
    static final Boolean TRUE = new Boolean(!false);
            
    private Integer rank;
    private String name;
    private Integer level;
    private Integer power;
    private Integer gold;
    private Integer foodAmount;
    private Integer woodAmount;
    private String title;
    private String message;
    private Integer vipLevel;
    private List<GuildPageRequest> items;
    private List<GuildDonateList> spells;
    private List<GuildMemberPage> effects;
    private List<Integer> scores;
    private Integer total;
    private Boolean enabled;

    /**
     * Starts enabled as the TRUE object, while every other field starts null.
     */
    public PlayerDetail()
    {
        enabled = TRUE;
    }

    @Override
    public String a()
    {
        return PlayerDetail.class.getName();
    }
    public Integer getRank()
    {
        return rank == null ? 0 : rank;
    }
                public String getName()
    {
        return name == null ? "" : name;
    }
                public Integer getLevel()
    {
        return level == null ? 0 : level;
    }
                public Integer getPower()
    {
        return power == null ? 0 : power;
    }
                public Integer getGold()
    {
        return gold == null ? 0 : gold;
    }
                public Integer getFoodAmount()
    {
        return foodAmount == null ? 0 : foodAmount;
    }
                public Integer getWoodAmount()
    {
        return woodAmount == null ? 0 : woodAmount;
    }
                public String getTitle()
    {
        return title == null ? "" : title;
    }
                public String getMessage()
    {
        return message == null ? "" : message;
    }
                public Integer getVipLevel()
    {
        return vipLevel == null ? 0 : vipLevel;
    }
                public Boolean getEnabled()
    {
        // Gives false only when the field is null, which a new instance avoids because the
        // constructor sets it to TRUE.
        return enabled == null ? false : enabled;
    }
                public List<GuildPageRequest> getItems()
    {
        // The empty list returned for an unset field is not stored, so adding to it leaves the
        // message unchanged; the same holds for the other list getters.
        return items == null ? new ArrayList<GuildPageRequest>() : items;
    }
                public List<GuildDonateList> getSpells()
    {
        return spells == null ? new ArrayList<GuildDonateList>() : spells;
    }
                public List<GuildMemberPage> getEffects()
    {
        return effects == null ? new ArrayList<GuildMemberPage>() : effects;
    }
                public List<Integer> getScores()
    {
        return scores == null ? new ArrayList<Integer>() : scores;
    }
                public Integer getTotal()
    {
        return total == null ? 0 : total;
    }
            
    public PlayerDetail newInstance()
    {
        return new PlayerDetail();
    }

    public boolean isInitialized(PlayerDetail message)
    {
        return
            
            true;
    }

    public void mergeFrom(l input, PlayerDetail message) throws IOException
    {
        // Numbers not handled, such as 80 or 120, fall to default and are passed back to
        // input.a(number, this). Scalar fields overwrite on repeat, while 200, 220, 230 and 240
        // create their list on first use and append one element each time, so three occurrences of
        // 240 give a scores list of size three.
        for(int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.rank = input.i();
                    break;
                case 20:
                    message.name = input.k();
                    break;
                case 30:
                    message.level = input.i();
                    break;
                case 40:
                    message.power = input.i();
                    break;
                case 50:
                    message.gold = input.i();
                    break;
                case 60:
                    message.foodAmount = input.i();
                    break;
                case 70:
                    message.woodAmount = input.i();
                    break;
                case 90:
                    message.title = input.k();
                    break;
                case 100:
                    message.message = input.k();
                    break;
                case 110:
                    message.vipLevel = input.i();
                    break;
                case 130:
                    message.enabled = input.h();
                    break;
                case 200:
                    if(message.items == null)
                        message.items = new ArrayList<GuildPageRequest>();
                    // Each nested list uses its own type's schema accessor, getSerializer or
                    // schema, and each must stay paired with the same accessor in writeTo.
                    message.items.add(input.a(null, GuildPageRequest.getSerializer()));
                    break;
                case 220:
                    if(message.spells == null)
                        message.spells = new ArrayList<GuildDonateList>();
                    message.spells.add(input.a(null, GuildDonateList.schema()));
                    break;
                case 230:
                    if(message.effects == null)
                        message.effects = new ArrayList<GuildMemberPage>();
                    message.effects.add(input.a(null, GuildMemberPage.getSerializer()));
                    break;
                case 240:
                    if(message.scores == null)
                        message.scores = new ArrayList<Integer>();
                    message.scores.add(input.i());
                    break;
                case 250:
                    message.total = input.g();
                    break;
                default:
                    input.a(number, this);
                    break;
            }
        }
    }

    /**
     * Fields go out in ascending number order, skipping null scalars and null list elements; an
     * empty list writes nothing, so after reading it stays null and its getter returns a new empty
     * list.
     */
    public void writeTo(p output, PlayerDetail message) throws IOException
    {
        if(message.rank != null)
            output.c(10, message.rank, false);    

            if(message.name != null)
             output.a(20,message.name, false);      

            if(message.level != null)
            output.c(30, message.level, false);    

            if(message.power != null)
            output.c(40, message.power, false);    

            if(message.gold != null)
            output.c(50, message.gold, false);    

            if(message.foodAmount != null)
            output.c(60, message.foodAmount, false);    

            if(message.woodAmount != null)
            output.c(70, message.woodAmount, false);    

            if(message.title != null)
             output.a(90,message.title, false);      

            if(message.message != null)
             output.a(100,message.message, false);      

            if(message.vipLevel != null)
            output.c(110, message.vipLevel, false);    

            // 仍为默认实例时不写出
            if(message.enabled != null && message.enabled != TRUE)
            output.a(130, message.enabled.booleanValue(), false);    

        // Each non-null element goes out as its own field 200 entry, matching the
        // one-per-occurrence append in mergeFrom.
        if(message.items != null)
        {
            for(GuildPageRequest items : message.items)
            {
                if(items != null)
                    output.a(200, items, GuildPageRequest.getSerializer(), true);
            }
        }

        if(message.spells != null)
        {
            for(GuildDonateList spells : message.spells)
            {
                if(spells != null)
                    output.a(220, spells, GuildDonateList.schema(), true);
            }
        }

        if(message.effects != null)
        {
            for(GuildMemberPage effects : message.effects)
            {
                if(effects != null)
                    output.a(230, effects, GuildMemberPage.getSerializer(), true);
            }
        }

        // Scores go out as one field 240 value per element, in list order, which is the order
        // mergeFrom appends them back.
        if(message.scores != null)
        {
            for(Integer scores : message.scores)
            {
                if(scores != null)
                    output.c(240, scores, true);
            }
        }

            if(message.total != null)
            output.b(250, message.total.intValue(), false);    
        }


	@Override
	public Object b() {
		return newInstance();
	}


	@Override
	public v<PlayerDetail> c() {
		return DEFAULT_INSTANCE;
	}


	/**
	 * Casts and delegates; any message that is not a PlayerDetail throws ClassCastException.
	 */
	@Override
	public void a(l input, Object message) throws IOException {
		this.mergeFrom(input, (PlayerDetail) message);
	}


	@Override
	public void a(p output, Object message) throws IOException {
		this.writeTo(output, (PlayerDetail) message);
	}


	@Override
	public boolean a(Object message) {
		return this.isInitialized((PlayerDetail) message);
	}


	@Override
	public void readExternal(ObjectInput in) throws IOException {
		// GraphIOUtil reads a length-delimited message into this object, using the object as its
		// own schema, so mergeFrom fills this instance's fields.
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
		
	}


	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
		
	}

}

/*
 * Holds a population, lists of RewardRequest, TroopInfo and TeamSelect entries, a Long timestamp,
 * Integers gold, food, wood, stone, iron and morale, a nested ScoreEntry2 layout and ArmyConfig
 * settings, and a list of Integer flags. It reads and writes itself through mergeFrom and writeTo.
 * Java serialization goes through protostuff's GraphIOUtil, and each nested type is handled by its
 * own getSchema() object. Getters turn null into 0 or into a fresh empty object that is not stored
 * back, and setters return this so calls can be chained.
 */
package com.branelia.kingdoms.BD.protocol;

import java.util.ArrayList;
import java.util.List;

public final class CityInfo3 implements com.b.a.o<CityInfo3>, com.b.a.v, java.io.Externalizable{

    private Integer population;
    /**
     * List fields stay null until mergeFrom meets their first entry, and a null list and an empty
     * one both write nothing.
     */
    private List<RewardRequest> buildings;
    private List<TroopInfo> troops;
    private List<TeamSelect> resources;
    private Long timestamp;
    private Integer gold;
    private Integer food;
    private Integer wood;
    private Integer stone;
    private Integer iron;
    private Integer morale;
    private ScoreEntry2 layout;
    private ArmyConfig settings;
    private List<Integer> flags;

    // getters

    public ScoreEntry2 getLayout(){
    	// The fresh ScoreEntry2 returned for an unset layout is not kept, so changes made to it
    	// are lost; call setLayout to attach one.
    	return layout==null?new ScoreEntry2():layout;
    }

    // java serialization

    public void readExternal(java.io.ObjectInput in) throws java.io.IOException
    {
        // Merges into this object: scalar fields the stream carries overwrite the old values, and
        // list entries are appended to any already present.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // schema methods

    @Override
    public com.b.a.v<CityInfo3> c()
    {
        return DEFAULT;
    }

    static final CityInfo3 DEFAULT = new CityInfo3();

    public static com.b.a.v<CityInfo3> getSchema()
    {
        return DEFAULT;
    }

    public CityInfo3 newInstance()
    {
        return new CityInfo3();
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public String a()
    {
        return CityInfo3.class.getName();
    }

    public boolean isInitialized(CityInfo3 message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((CityInfo3) message);
    }

    public void mergeFrom(com.b.a.l input, CityInfo3 message) throws java.io.IOException
    {
        int number = input.a(this);
        while (true)
        {
            switch (number)
            {
                case 0:
                    return;
                case 30:
                    message.population = input.i();
                    break;
                case 100:
                    // The list is created on the first matching entry and each later one is
                    // appended, so two entries numbered 100 yield a list of size 2.
                    if (message.buildings == null)
                    {
                        message.buildings = new ArrayList<>();
                    }
                    message.buildings.add(input.a(null, RewardRequest.getSchema()));
                    break;
                case 110:
                    if (message.troops == null)
                    {
                        message.troops = new ArrayList<>();
                    }
                    message.troops.add(input.a(null, TroopInfo.getSchema()));
                    break;
                case 120:
                    if (message.resources == null)
                    {
                        message.resources = new ArrayList<>();
                    }
                    message.resources.add(input.a(null, TeamSelect.getSchema()));
                    break;
                case 150:
                    message.timestamp = input.e();
                    break;
                case 160:
                    message.gold = input.i();
                    break;
                case 200:
                    message.food = input.i();
                    break;
                case 210:
                    message.wood = input.i();
                    break;
                case 220:
                    message.stone = input.i();
                    break;
                case 230:
                    message.iron = input.i();
                    break;
                case 240:
                    message.morale = input.i();
                    break;
                case 250:
                    // The current layout is handed to the read and the result is stored back. List
                    // entries, by contrast, always hand over null and are added as new elements.
                    message.layout = input.a(message.layout, ScoreEntry2.getSchema());
                    break;
                case 260:
                    message.settings = input.a(message.settings, ArmyConfig.getSchema());
                    break;
                case 270:
                    if (message.flags == null)
                    {
                        message.flags = new ArrayList<>();
                    }
                    // Each number 270 adds one flag, so flags written as [3, 7] arrive as two
                    // separate reads appended in order.
                    message.flags.add(Integer.valueOf(input.i()));
                    break;
                default:
                    input.a(number, this);
                    break;
            }
            number = input.a(this);
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws java.io.IOException
    {
        mergeFrom(input, (CityInfo3) message);
    }

    public void writeTo(com.b.a.p output, CityInfo3 message) throws java.io.IOException
    {
        if (message.population != null)
        {
            output.c(30, message.population, false);
        }
        // Null entries are skipped, so a buildings list of [a, null, b] is written as two entries
        // and reads back with b at index 1 instead of 2.
        if (message.buildings != null)
        {
            for (RewardRequest building : message.buildings)
            {
                if (building != null)
                {
                    output.a(100, building, RewardRequest.getSchema(), true);
                }
            }
        }
        if (message.troops != null)
        {
            for (TroopInfo troop : message.troops)
            {
                if (troop != null)
                {
                    output.a(110, troop, TroopInfo.getSchema(), true);
                }
            }
        }
        if (message.resources != null)
        {
            for (TeamSelect resource : message.resources)
            {
                if (resource != null)
                {
                    output.a(120, resource, TeamSelect.getSchema(), true);
                }
            }
        }
        // timestamp goes out with output.b and longValue(), matching the e() call that reads it
        // back under 150.
        if (message.timestamp != null)
        {
            output.b(150, message.timestamp.longValue(), false);
        }
        if (message.gold != null)
        {
            output.c(160, message.gold, false);
        }
        if (message.food != null)
        {
            output.c(200, message.food, false);
        }
        if (message.wood != null)
        {
            output.c(210, message.wood, false);
        }
        if (message.stone != null)
        {
            output.c(220, message.stone, false);
        }
        if (message.iron != null)
        {
            output.c(230, message.iron, false);
        }
        if (message.morale != null)
        {
            output.c(240, message.morale, false);
        }
        if (message.layout != null)
        {
            output.a(250, message.layout, ScoreEntry2.getSchema(), false);
        }
        if (message.settings != null)
        {
            output.a(260, message.settings, ArmyConfig.getSchema(), false);
        }
        // Each flag is written under 270 on its own, with true as the last argument like the other
        // list entries, while single fields pass false.
        if (message.flags != null)
        {
            for (Integer flag : message.flags)
            {
                if (flag != null)
                {
                    output.c(270, flag, true);
                }
            }
        }
    }

    @Override
    public void a(com.b.a.p output, Object message) throws java.io.IOException
    {
        writeTo(output, (CityInfo3) message);
    }
    
    /**
     * Unset population reads as 0, the same as a stored 0.
     */
    public Integer getPopulation(){
    	return population==null?0:population;
    }

    /**
     * Accepts null, which clears the field so writeTo omits it; returns this for chaining.
     */
    public CityInfo3 setPopulation(Integer population){
    	this.population = population;
    	return this;
    }

	/**
	 * When buildings is null, a new empty list is returned and not stored, so adding to it does
	 * not change this message. getTroops behaves the same way.
	 */
	public List<RewardRequest> getBuildings() {
		return buildings==null?new ArrayList<RewardRequest>():buildings;
	}

	public List<TroopInfo> getTroops() {
		return troops==null?new ArrayList<TroopInfo>():troops;
	}

	/**
	 * The int 0 is widened, so an unset timestamp comes back as 0L.
	 */
	public Long getTimestamp() {
		return timestamp==null?0:timestamp;
	}

	public CityInfo3 setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	public Integer getGold() {
		return gold==null?0:gold;
	}

	public Integer getFood() {
		return food==null?0:food;
	}

	public Integer getWood() {
		return wood==null?0:wood;
	}

	public Integer getStone() {
		return stone==null?0:stone;
	}

	public Integer getIron() {
		return iron==null?0:iron;
	}

	public Integer getMorale() {
		return morale==null?0:morale;
	}
	
	/**
	 * Like the other setters here, returns this so calls such as setFood(10).setWood(5) can be
	 * chained.
	 */
	public CityInfo3 setFood(Integer food) {
		this.food = food;
		return this;
    }

	public CityInfo3 setWood(Integer wood) {
		this.wood = wood;
		return this;
	}

	public CityInfo3 setMorale(Integer morale) {
		this.morale = morale;
		return this;
	}

	public CityInfo3 setLayout(ScoreEntry2 layout) {
		this.layout = layout;
		return this;
	}
}

/*
 * Builds campaign stages, a kind of Garrison, either from a placed snapshot resolved against the
 * cached campaign hero table or from a CityStatus protocol message, and gives them a sort order.
 * fromSnapshot turns a template's three slot triples and three unit values into BuildingSlot and
 * ArmyReport lists, keeping only positive ones. fromMessage copies the message field by field and
 * converts its nested lists. compareTo delegates to compareOrder, so a sorted list runs by type
 * id, then level, then rank, each from high to low.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.CityStatus;

import java.util.ArrayList;
import java.util.List;

public class CampaignStage extends Garrison implements Comparable{
    
	/**
	 * Set from the caller's argument in fromSnapshot, or from the message level in fromMessage.
	 */
	private int tier;
    /**
     * May stay null. getSlots substitutes an empty list, while describeNames and isFree check for
     * null themselves.
     */
    private List<BuildingSlot> slots;
    /** What a campaign reward unit was built from: its reward id and title. */
    private int rewardId;
    /**
     * When non-null, this replaces the inherited name in getName.
     */
    private String title;

    public CampaignStage(){
        
    }
    
    /**
     * Hands the three values to Garrison. fromSnapshot passes the source's start time, attack and
     * range here, and fromMessage passes stamp, power and food.
     */
    public CampaignStage(long x, int y, int z) throws GameException {
        super(x,y,z);
    }
    
    /**
     * A null snapshot gives null. The template is looked up by the source's level in
     * CacheMgr.campaignHero and cast to UnitStats, a lookup declared to throw GameException.
     * Capacity, timestamp, status and max slots are all zeroed, and rewards are left null.
     */
    public static CampaignStage fromSnapshot(PlacedEntry snapshot, int tier) throws GameException {
        if (snapshot == null) {
            return null;
        }
        UnitStats unitTemplate = (UnitStats) CacheMgr.campaignHero.getEntry(snapshot.getSource().getLevel());
        CampaignStage t = new CampaignStage(snapshot.getSource().getStartTime(), unitTemplate.getAttack(), unitTemplate.getRange());
        t.setTier(tier);
        t.setRank(unitTemplate.getSpeed());
        t.setCapacity(0);
        t.setTimestamp(0);
        t.setStatus(0);
        t.setMaxSlots(0);
        List<BuildingSlot> slots = new ArrayList<BuildingSlot>();
        // Each of the three blocks adds a slot only when its first value is positive. For example,
        // a template with capacity 0 and weight 7 yields one slot built from 7, with its amount
        // from tier and its level from level.
        if (unitTemplate.getCapacity() > 0) {
            BuildingSlot s = new BuildingSlot(unitTemplate.getCapacity());
            s.setAmount(unitTemplate.getDuration());
            s.setLevel(unitTemplate.getReach());
            slots.add(s);
        }
        if (unitTemplate.getWeight() > 0) {
            BuildingSlot s = new BuildingSlot(unitTemplate.getWeight());
            s.setAmount(unitTemplate.getTier());
            s.setLevel(unitTemplate.getLevel());
            slots.add(s);
        }
        if (unitTemplate.getBonus() > 0) {
            BuildingSlot s = new BuildingSlot(unitTemplate.getBonus());
            s.setAmount(unitTemplate.getRank());
            s.setLevel(unitTemplate.getPower());
            slots.add(s);
        }
        t.setSlots(slots);
        // Each positive morale, cost and upkeep value becomes one ArmyReport, in that order, so
        // the list holds zero to three entries.
        List<ArmyReport> units = new ArrayList<ArmyReport>();
        if (unitTemplate.getMorale() > 0) {
            units.add(new ArmyReport(unitTemplate.getMorale()));
        }
        if (unitTemplate.getCost() > 0) {
            units.add(new ArmyReport(unitTemplate.getCost()));
        }
        if (unitTemplate.getUpkeep() > 0) {
            units.add(new ArmyReport(unitTemplate.getUpkeep()));
        }
        t.setUnits(units);
        t.setRewards(null);
        return t;
    }
    
    /**
     * A null message gives null. Level goes to tier, cost to rank, gold to capacity and the
     * message's status to max slots, while entries, records and notes go through their list
     * converters.
     */
    public static CampaignStage fromMessage(CityStatus obj) throws GameException {
        if (obj == null) {
            return null;
        }
        CampaignStage t = new CampaignStage(obj.getStamp(), obj.getPower(), obj.getFood());
        t.setTier(obj.getLevel());
        t.setRank(obj.getCost());
        t.setCapacity(obj.getGold());
        t.setTimestamp(obj.getTime());
        t.setStatus(t.getStatus());
        t.setMaxSlots(obj.getStatus());
        t.setSlots(BuildingSlot.fromMessages(obj.getEntries()));
        t.setUnits(ArmyReport.fromList(obj.getRecords()));
        t.setRewards(Reward.fromList(obj.getNotes()));
        return t;
    }
    
    /**
     * Never returns null: null or empty input gives a new empty list. A null element maps to a
     * null stage, because fromMessage returns null for it.
     */
    public static List<CampaignStage> fromMessages(List<CityStatus> objs) throws GameException {
        List<CampaignStage> arr = new ArrayList<CampaignStage>();
        if (objs == null || objs.isEmpty()) {
            return arr;
        }
        for (CityStatus o : objs) {
            arr.add(fromMessage(o));
        }
        
        return arr;
    }
    
    /**
     * Uses the inherited type and stats. Equal type ids and levels return other rank minus own
     * rank, so rank 3 against rank 5 gives 2 and the higher rank sorts first. Unequal levels or
     * ids are ordered the same way, from high to low.
     */
    public int compareOrder(CampaignStage t) {
        return type.getId() == t.getType().getId() ? (stats.getLevel() == t.getStats().getLevel() ? (t.getRank() - getRank()) : t.getStats().getLevel() - stats.getLevel())
                : t.getType().getId() - type.getId();
    }

    public void setRewardId(int rewardId) {
        this.rewardId = rewardId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getName() {
        return title != null ? title : super.getName();
    }

    public void setSlots(List<BuildingSlot> slots) {
        this.slots = slots;
    }

    /**
     * The cast is unchecked, so comparing with anything but a CampaignStage throws
     * ClassCastException.
     */
    public int compareTo(Object another) {
        CampaignStage t = (CampaignStage)another;
        return compareOrder(t);
    }

    public void setTier(int tier) {
        this.tier = tier;
    }

    /**
     * Returns the stored list itself when set. Otherwise it returns a fresh empty list, and adding
     * to that list stores nothing.
     */
    public List<BuildingSlot> getSlots() {
        return slots == null ? new ArrayList<BuildingSlot>() : slots;
    }
    
    /**
     * Copies the slots into a new list typed as TroopEntry, so changes to the result leave the
     * stored slots unchanged.
     */
    public List<TroopEntry> getSlotDetails() {
        List<TroopEntry> t = new ArrayList<TroopEntry>();
        for (BuildingSlot s : getSlots()) {
            t.add(s);
        }
        return t;
    }
    
    /**
     * Appends each slot template's name followed by the separator, then deletes the last
     * separator. Two named slots A and B give "A、B", and no slots or no templates give an empty
     * string.
     */
    public String describeNames() {
        StringBuilder t = new StringBuilder();
        if (slots != null) {
            for (BuildingSlot s : slots) {
                SkillConfig template = s.getTemplate();
                if (template != null) {
                    t.append(template.getName()).append("、");
                }
            }
        }
        int index = t.lastIndexOf("、");
        if (index >= 0) {
            t.deleteCharAt(index);
        }
        return t.toString();
    }
    
    // true only when there are slots and every one of them has a slot index
    public boolean isFree() {
    	if(ListUtil.isEmpty(slots)){
    		return false;
    	}
    	
    	for(BuildingSlot slot : slots){
    		if(!slot.hasSlotIndex()){
    			return false;
    		}
    	}
    	return true;
    }
    
}

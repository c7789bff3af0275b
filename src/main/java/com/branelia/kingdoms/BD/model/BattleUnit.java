/*
 * Describes one enhancement line of a general: a type, current level and tier taken from an
 * IntTriple2. The constructor looks for the matching level requirement in armEnhancePropTable.
 * Only when it finds one does it sum the matching skill effects from armEnhanceCostTable and load
 * the general's troop stats. isAvailable reports whether that match was found. The cost getters,
 * isSpecialType, getStatByType, meetsPrerequisites and getCapacity all depend on it, so callers
 * check isAvailable first, as General does.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.IntTriple2;

import java.util.List;

public class BattleUnit {
    
    private IntTriple2 info;
    private UnitLevelRequirement requirement;
    private Item2 effects;
    private ItemTemplate baseStats;

    public BattleUnit(IntTriple2 info, int generalId){
        this.info = info;
        // Takes the first requirement whose type and level equal the info's first and second
        // values; any later match is ignored.
        for(UnitLevelRequirement r : (List<UnitLevelRequirement>) CacheMgr.armEnhancePropTable.findRecords(generalId)){
            if(r.getType() == info.getFirst() && r.getLevel() == info.getSecond()){
                requirement = r;
                break;
            }
        }
        if(requirement != null){
            effects = new Item2();
            // Unlike the requirement, every matching effect row is added into the one Item2, not
            // just the first.
            for(SkillEffect se : (List<SkillEffect>) CacheMgr.armEnhanceCostTable.findRecords(generalId)){
                if(se.getType() == info.getFirst() && se.getLevel() == info.getSecond()){
                    effects.add(se.getAmount(), se.getDuration(), se.getRadius());
                }
            }
            // When the stats lookup fails, an empty ItemTemplate stands in, so the later getters
            // still have an object to read.
            try {
                baseStats = (ItemTemplate) CacheMgr.troopPropTable.getEntry(Integer.valueOf(generalId));
            }
            catch (GameException e) {
                baseStats = new ItemTemplate();
                e.printStackTrace();
            }
        }
    }
    
    public boolean isAvailable(){
        return (requirement != null);
    }
    
    public Integer getTypeId(){
        return info.getFirst();
    }
    
    public Integer getLevel(){
        return info.getSecond();
    }

    public Integer getTier() {
        return info.getThird();
    }

    public String getTypeName(){
        return General.getSkillName(info.getFirst());
    }
    
    public int getTime(){
        return requirement.getTime();
    }
    
    public int getFood(){
        return requirement.getFood();
    }
    
    public int getGold(){
        return requirement.getGold();
    }
    
    public Item2 getEffects() {
        return effects;
    }

    /**
     * True when the type id equals any one of the template's width, height or depth values.
     */
    public boolean isSpecialType(){
        return ((info.getFirst() == baseStats.getWidth())||(info.getFirst() == baseStats.getHeight())||(info.getFirst() == baseStats.getDepth()));
    }
    
    /**
     * Picks a template stat by type id. Types without a case, such as 11 through 14, give 0.
     */
    public int getStatByType(){
        int result = 0;
        switch(info.getFirst()){
        case 4: result = baseStats.getCount(); break; 
        case 18: result = baseStats.getDuration(); break;
        case 16: result = baseStats.getWeight(); break;
        case 7: result = baseStats.getDefense(); break;
        case 9: result = baseStats.getExtra(); break;
        case 17: result = baseStats.getCapacity(); break;
        case 5: result = baseStats.getSpeed(); break;
        case 10: result = baseStats.getCostGold(); break;
        case 1: result = baseStats.getLevel(); break;
        case 6: result = baseStats.getPower(); break;
        case 3: result = baseStats.getRange(); break;
        case 19: result = baseStats.getCooldown(); break;
        case 8: result = baseStats.getHitRate(); break;
        case 2: result = baseStats.getMinLevel(); break;
        case 15: result = baseStats.getCostFood(); break;
        }
        return result;
    }
    
    /**
     * Scans the requirement rows under this requirement's index and fails if any row of the same
     * type has a higher level than the current one. For example, at current level 2, a row of
     * level 3 gives false.
     */
    public boolean meetsPrerequisites(){
        for(UnitLevelRequirement r : (List<UnitLevelRequirement>) CacheMgr.armEnhancePropTable.findRecords(requirement.getIndex())){
            if(r.getType() == info.getFirst()){
                if(r.getLevel() > info.getSecond()){
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * Returns the template's id field.
     */
    public int getCapacity(){
        return baseStats.getId();
    }
}

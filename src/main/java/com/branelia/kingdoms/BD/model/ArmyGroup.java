/*
 * Builds a loss summary for one army group out of a battle binding entry. createFrom scans the
 * entry's item stats for dead and wounded. It drops groups that lost nothing that counts, and
 * groups whose owner is neither the player nor an ally. It collects the remaining losses per troop
 * kind into TroopSlot objects. For an NPC owner (RecordWrapper.isNpc), wounded are added to the
 * dead; for any other owner only the dead are kept. getTotalCount sums those slots afterwards.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.protocol.BindingEntry;
import com.branelia.kingdoms.BD.protocol.ItemStats;
import com.branelia.kingdoms.BD.protocol.ThingType;

import java.util.ArrayList;
import java.util.List;

public class              ArmyGroup {

    private String        name;
    private int           ownerId;
    private List<TroopSlot> losses;
    private int           sortIndex;
    // role - main for the player's own group, ally for allied groups
    public static final String MAIN = "主力";
    public static final String ALLY = "援军";
    private String        role;
    
    /**
     * Returns null when the entry has no detail entries, when the group lost nothing that counts
     * for its owner type, or when its owner is neither playerId nor in allyIds. Otherwise it
     * returns a new ArmyGroup; the receiver's own fields are not touched.
     */
    public ArmyGroup createFrom(BindingEntry entry, int playerId, List<Integer> allyIds){
        if (entry == null || entry.getDetail() == null || ListUtil.isEmpty(entry.getDetail().getEntries())){
            return null;
        }
        // isImp means some dead or wounded are present, and hasLost means some dead are present.
        // NPC groups must have isImp to be kept, and other groups must have hasLost.
        boolean isImp = false;
        boolean hasLost = false;
        for (ItemStats stats : entry.getDetail().getEntries()){
            if (ThingType.THING_TYPE_DEAD.getCode() == stats.getIndex().intValue()){
                // has dead
                isImp = true;
                hasLost = true;
            }
            else if (ThingType.THING_TYPE_WOUNDED.getCode() == stats.getIndex().intValue()){
                // has wounded
                isImp = true;
            }
        }
        // The group's owner id comes from the detail's level field.
        int grpOwnerId = entry.getDetail().getLevel();
        if (RecordWrapper.isNpc(grpOwnerId) && !isImp){
            // blocked grp without dead or wounded is filtered
            return null;
        }
        if (!RecordWrapper.isNpc(grpOwnerId) && !hasLost){
            // other grp without dead is filtered
            return null;
        }
        
        // only the player's own group and allied groups are kept
        if (grpOwnerId != playerId && (ListUtil.isEmpty(allyIds) || !allyIds.contains(grpOwnerId))){
            return null;
        }
        ArmyGroup group = new ArmyGroup();
        group.setOwnerId(grpOwnerId);
        // The filter above leaves only the player or an id in allyIds, so one of these branches
        // always sets role. The player check comes first, so an owner that is both the player and
        // in allyIds gets MAIN.
        if (group.getOwnerId() == playerId){
            group.role = ArmyGroup.MAIN;
        }
        else if (allyIds.contains(group.getOwnerId())){
            group.role = ArmyGroup.ALLY;
        }
        group.losses = new ArrayList<TroopSlot>();
        
        // collect dead
        for (ItemStats stats : entry.getDetail().getEntries()){
            // Each dead stat becomes its own slot, and dead stats of the same kind are not merged.
            // For example, two dead stats of kind 5 give two slots.
            if (ThingType.THING_TYPE_DEAD.getCode() != stats.getIndex().intValue()){
                continue;
            }
            
            TroopSlot slot = new TroopSlot();
            slot.setTroop(stats.getKind().intValue(), stats.getCount().intValue());
            group.getLosses().add(slot);
        }
        
        // add wounded if blocked
        if (RecordWrapper.isNpc(grpOwnerId)){
            // Wounded are merged into the first slot with the same troop level, or appended as a
            // new slot when there is none. For example, dead kind 3 ×10 plus wounded kind 3 ×4
            // give one slot of 14.
            for (ItemStats stats : entry.getDetail().getEntries()){
                if (ThingType.THING_TYPE_WOUNDED.getCode() != stats.getIndex().intValue()){
                    continue;
                }
                boolean flag = false;
                for (TroopSlot slot : group.getLosses()){
                    if (slot.getTroopLevel() == stats.getKind().intValue()){
                        slot.addCount(stats.getCount().intValue());
                        flag = true;
                        break;
                    }
                }
                if (!flag){
                    TroopSlot slot = new TroopSlot();
                    slot.setTroop(stats.getKind().intValue(), stats.getCount().intValue());
                    group.getLosses().add(slot);
                }                
            }
        }
        return group;
    }
    
    public String getName() {
        return            name;
    }

    public void setLosses(List<TroopSlot> losses) {
        this.losses = losses;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public List<TroopSlot>           getLosses() {
        return losses;
    }

    /**
     * Gives 0 while losses is null or empty, for example before createFrom filled it or after
     * setLosses(null).
     */
    public int getTotalCount() {
        int total = 0;
        if (!ListUtil.isEmpty(losses)){
            for (TroopSlot slot : losses){
                total += slot.getCount();
            }
        }
        return total;
    }

    public String getRole() {
        return role;
    }
}

/*
 * Turns binding entries into a list of army groups for one player and prepares it for display. The
 * constructor builds a group from each entry and drops any entry that yields null. It puts the
 * player's own groups first, then folds later groups that share the first group's owner into that
 * first group. Finally it puts a summary group at the front. The summary combines every remaining
 * group's losses by troop level. Separately, the class works as an untyped Comparator over
 * snapshot messages, ordering them by header bonus and then by begin time.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.protocol.BindingEntry;
import com.branelia.kingdoms.BD.protocol.MachineSnapshotMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * The raw Comparator is meant for MachineSnapshotMessage elements only, since compare casts both
 * arguments to that type.
 */
public class                  ArmyGroupBuilder implements java.util.Comparator{

    /**
     * After construction, this holds the summary group at index 0 whenever any group has losses,
     * followed by the merged groups.
     */
    private List<ArmyGroup>   groups;
    
    public ArmyGroupBuilder(List<BindingEntry> entries, final int playerId, final List<Integer> allyIds) {
        this.groups = new ArrayList<ArmyGroup>();
        for (BindingEntry entry : entries){
            // createFrom may return null for an entry, for example one that concerns neither the
            // player nor the allies; such entries are skipped.
            ArmyGroup grp = new ArmyGroup().createFrom(entry, playerId, allyIds);
            if (grp != null){
                groups.add(grp);
            }
        }
        if (!ListUtil.isEmpty(groups)){
            // Only ownership by playerId is compared, and all other pairs tie. Collections.sort is
            // stable, so groups otherwise keep their entry order, and the player's groups come
            // first.
            Collections.sort(groups, new Comparator<ArmyGroup>(){
                @Override
                public int compare(ArmyGroup o1, ArmyGroup o2) {
                    if (o1.getOwnerId() == playerId && o2.getOwnerId() != playerId){
                        return -1;
                    }
                    else if (o1.getOwnerId() != playerId && o2.getOwnerId() == playerId){
                        return 1;
                    }
                    return 0;
                }
            });
            // Merging runs after sorting, so the group receiving merged losses is a player-owned
            // group whenever one exists.
            this.mergeGroups(this.groups);
            
            // add summary
            ArmyGroup summary = this.buildSummary();
            if (summary != null){
                // Inserting at index 0 keeps the summary ahead of every real group.
                this.groups.add(0, summary);
            }            
        }
    }

    private void              mergeGroups(List<ArmyGroup> grps) {
        if (ListUtil.isEmpty(grps)){
            return;
        }
        Iterator<ArmyGroup> iter = grps.iterator();
        // The first group stays the merge target for the whole pass, so only later groups with its
        // owner are folded in. Groups with any other owner are left as they are.
        ArmyGroup grp = iter.next();
        while (iter.hasNext()){
            ArmyGroup tgt = iter.next();
            if (grp.getOwnerId() == tgt.getOwnerId()){
                // merge
                for (TroopSlot tSt : tgt.getLosses()){
                    boolean flag = false;
                    for (TroopSlot gSt : grp.getLosses()){
                        // Slots match by troop id; the target's count grows, and an unmatched slot
                        // object is appended to the target's list itself.
                        if (gSt.getTroopInfo().getId() == tSt.getTroopInfo().getId()){
                            gSt.setCount(gSt.getCount() + tSt.getCount());
                            flag = true;
                            break;
                        }
                    }
                    if (!flag){
                        grp.getLosses().add(tSt);
                    }
                }
                // Removing through the iterator drops the absorbed group without breaking the
                // iteration, so the list must support removal.
                iter.remove();
            }
        }
    }
    
    /**
     * Only round, score and level presence are checked; compareEntries still reads bonus and begin
     * time without checks.
     */
    private boolean           isValidEntry(MachineSnapshotMessage entry){
        return entry != null && entry.hasHeader() && entry.getHeader().hasRound()
            && entry.getHeader().hasScore() && entry.getHeader().hasLevel();
    }
    
    private ArmyGroup         buildSummary() {
        if (ListUtil.isEmpty(this.groups)){
            return null;
        }
        
        ArmyGroup summary = new ArmyGroup();
        // A null name and -1 for sort index and owner mark this group as the synthetic summary
        // rather than a real owner.
        summary.setName(null);
        summary.setSortIndex(-1);
        summary.setOwnerId(-1);
        
        List<TroopSlot> list = new ArrayList<TroopSlot>();
        // sort & merge losses of all groups
        for (ArmyGroup grp : this.groups){
            // The list holds the groups' own slot objects, so merging below copies slots before
            // changing counts.
            list.addAll(grp.getLosses());
        }
        if (ListUtil.isEmpty(list)){
            return null;
        }
        // Sorts by ascending troop level; pairs with a null slot or missing troop info compare as
        // equal and keep their relative order.
        Collections.sort(list, new Comparator<TroopSlot>(){
            @Override
            public int compare(TroopSlot o1, TroopSlot o2) {
                if (o1 != null && o2 != null 
                    && o1.getTroopInfo() != null && o2.getTroopInfo() != null){
                    return o1.getTroopLevel() - o2.getTroopLevel();
                }
                return 0;
            }
        });
        // merge for the same level
        
        List<TroopSlot> slots = new ArrayList<TroopSlot>();
        // With exactly one slot, the shared list and slot are reused as they are, without copying.
        if (1 == list.size()){
            summary.setLosses(list);
            return summary;
        }
        // Runs of equal level are summed into a copy. For example, levels and counts (1:5, 1:3,
        // 2:4) become (1:8, 2:4), and the groups' own slots stay unchanged.
        TroopSlot recent = list.get(0).copy();
        slots.add(recent);
        
        for (int i = 1; i < list.size(); i++){
            TroopSlot slot = list.get(i);
            if (slot.getTroopLevel() == recent.getTroopLevel()){
                recent.addCount(slot.getCount());
            }
            else{
                recent = slot.copy();
                slots.add(recent);
            }
        }        
        summary.setLosses(slots);
        return summary;
    }
    
    /**
     * Orders by ascending header bonus and, on a tie, by ascending begin time. If either entry
     * fails isValidEntry, it returns 0 and treats the pair as equal.
     */
    public int                compareEntries(MachineSnapshotMessage source, 
            MachineSnapshotMessage target) {
        if (!isValidEntry(source) || !isValidEntry(target)){
            return 0;
        }
        return (source.getHeader().getBonus().intValue() != target.getHeader().getBonus().intValue())
            ? source.getHeader().getBonus().intValue() - target.getHeader().getBonus().intValue()
            : source.getHeader().getBeginTime().intValue() - target.getHeader().getBeginTime().intValue();
    }

    public List<ArmyGroup>    getGroups() {
        return                    groups;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareEntries((MachineSnapshotMessage) o1, (MachineSnapshotMessage) o2);
    }
}

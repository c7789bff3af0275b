/*
 * Collects what is known about one battle target. This covers its owner and allies, snapshot
 * entries, resource sites, the commander mission, records and loss counts. The lists for allies,
 * entries and items start as null and are created on first add, with duplicates skipped. The army
 * groups are built once from binding entries, using the owner and allies set before that call.
 * Other methods resolve the owner's record through the caches and use it to decide whether loss
 * counts are shown.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.BindingEntry;
import com.branelia.kingdoms.BD.protocol.CountInfo3;
import com.branelia.kingdoms.BD.protocol.MachineSnapshotMessage;
import com.branelia.kingdoms.BD.protocol.ThreeIntMessage;

import java.util.ArrayList;
import java.util.List;

public class              BattleTarget {

    private int           state;
    private int           ownerId;
    private long          timestamp;
    private List<Integer> allyIds;
    /**
     * Created lazily by addEntry, so it stays null until the first non-null entry arrives.
     */
    private List<MachineSnapshotMessage> entries;
    private List<MachineSnapshotMessage> pending;
    private List<ResourceSite> items;
    /**
     * Built only by initGroups, and built once; it is null until then.
     */
    private ArmyGroupBuilder    groups;
    
    private int           woundedCount;
    private int           deadCount;    
    
    private Commander     mission;
    private List<ThreeIntMessage> records;
    
    public BattleTarget(){
        this.state = 0;
        this.woundedCount = 0;
        this.deadCount = 0;
    }
    
    public List<ResourceSite> getItems() {
        return                    items;
    }    
    
    public void setState(int state) {
        this.state = state;
    }
    
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    
    /**
     * A null item is ignored, and an item already in the list by equals is not added again.
     */
    public void addItem(ResourceSite item){
        if (item != null){
            if (this.items == null){
                this.items = new ArrayList<ResourceSite>();
            }
            if (!this.items.contains(item)){
                this.items.add(item);
            }
        }
    }

    public void setMission(Commander mission) {
        this.mission = mission;
    }
    
    public void addEntry(MachineSnapshotMessage entry){
        if (entry != null){
            if (this.entries == null){
                this.entries = new ArrayList<MachineSnapshotMessage>();
            }
            if (!this.entries.contains(entry)){
                this.entries.add(entry);
            }
        }
    }

    /**
     * The Integer is unboxed here, so passing null throws NullPointerException.
     */
    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public void setPending(List<MachineSnapshotMessage> pending) {
        this.pending = pending;
    }

    /**
     * Returns the mission's slot only when a mission exists for the given city, and -1 otherwise.
     */
    public int findSlot(long cityId) {
        return (mission != null && mission.getCityId() == cityId) ? mission.getSlot() : -1;
    }

    public long getTimestamp() {
        return            timestamp;
    }

    public void addAlly(int allyId) {
        if (this.allyIds == null){
            this.allyIds = new ArrayList<Integer>();
        }
        if (!this.allyIds.contains(allyId)){
            this.allyIds.add(allyId);
        }
    }
    
    /**
     * Only the first call builds groups; later calls ignore their entries. Owner id and allies
     * should therefore be set before calling.
     */
    public void               initGroups(List<BindingEntry> entries){
        if (this.groups == null){
            this.groups = new ArmyGroupBuilder(entries, this.ownerId, this.allyIds);
        }
    }

    /**
     * Returns the first site with a matching type id, or null when none matches or there are no
     * items.
     */
    public ResourceSite       findItem(int itemId) {
        if (!ListUtil.isEmpty(this.items)){
            for (ResourceSite item : this.items){
                if (item.getTypeId() == itemId){
                    return item;
                }
            }
        }
        
        return            null;
    }

    public Commander          getMission() {
        return            mission;
    }

    public void               setRecords(List<ThreeIntMessage> records) {
        this.records = records;
    }
    
    /**
     * The record comes from one of three places. An NPC owner is looked up in the NPC table, the
     * current player's city uses the player's own snapshot, and any other owner goes through the
     * user cache. A GameException is printed and gives null.
     */
    public RecordWrapper      resolveTarget() {
        RecordWrapper rec = null;
        try{
            rec = (RecordWrapper.isNpc(this.ownerId)) ? CacheMgr.npcClientPropTable.getRecord(this.ownerId) : 
                ((CityState.player.getCityId() == this.ownerId) ? CityState.player.toSnapshot() : 
                CacheMgr.userCache.getUserOrFetch(this.ownerId));
        }
        catch (GameException e){
            e.printStackTrace();
        }
        return            rec;
    }

    public boolean            containsAlly(int allyId){
        return ListUtil.isEmpty(this.allyIds) ? false 
            : this.allyIds.contains(allyId);
    }

    public int                getOwnerId() {
        return                    ownerId;
    }

    public void               setWoundedCount(int woundedCount) {
        this.woundedCount = woundedCount;
    }

    public List<Integer>      getAllyIds() {
        return                    allyIds;
    }
    
    public void               setDeadCount(int deadCount) {
        this.deadCount = deadCount;
    }

    public ArmyGroupBuilder   getGroups() {
        return                    groups;
    }

    /**
     * The result starts with the mission template's name. It then adds one description for each
     * skill with a positive id, and four strings (description, icon, sound, model) for each
     * resource site, in that order.
     */
    public List<String>       collectNames() throws GameException {
        List<String> resNames = new ArrayList<String>();
        if (this.mission != null){
            resNames.add(this.mission.getTemplate().getName());
        }
        if (this.mission != null && !ListUtil.isEmpty(this.mission.getSkills())){
            for (ArmyReport report : this.mission.getSkills()){
                int itemTypeId = report.getSkillId();
                if (itemTypeId > 0){
                    ItemConfig cfg = (ItemConfig) CacheMgr.modelTable.get(Integer.valueOf(itemTypeId));
                    resNames.add(cfg.getDescription());
                }
            }
        }
        if (!ListUtil.isEmpty(this.items)){
            for (ResourceSite site : this.items){
                ItemTemplate template = (ItemTemplate) CacheMgr.troopPropTable.getEntry(Integer.valueOf(site.getTypeId()));
                resNames.add(template.getDescription());
                resNames.add(template.getIconName());
                resNames.add(template.getSoundName());
                resNames.add(template.getModelName());
            }
        }
        return            resNames;
    }

    /**
     * Sums the defender item totals across all entries; each entry is expected to have a header
     * and a defender.
     */
    public int                countUnits() {
        int total = 0;
        if (!ListUtil.isEmpty(this.entries)){
            for (MachineSnapshotMessage entry : this.entries){
                List<CountInfo3> counts = entry.getHeader().getDefender().getItems();
                if (!ListUtil.isEmpty(counts)){
                    for (CountInfo3 m : counts){
                        total += m.getTotal().intValue();
                    }
                }
            }
        }
        return            total;
    }
    
    public boolean            isAllyOfPlayer(){
        return ListUtil.isEmpty(this.allyIds) ? false 
            : this.allyIds.contains(CityState.player.getCityId());
    }

    /**
     * Returns true when there are no entries at all. It also returns true when there is exactly
     * one entry whose defender lists at least one item.
     */
    public boolean hasSingleEntry() {
        return ListUtil.isEmpty(this.entries) || (1 == this.entries.size() && this.entries.get(0) != null 
                && this.entries.get(0).getHeader() != null 
                && this.entries.get(0).getHeader().getDefender() != null
                && !this.entries.get(0).getHeader().getDefender().getItems().isEmpty());
    }

    public boolean            isPlayerOwned() {
        return CityState.player.getCityId() == this.ownerId;
    }
    
    public int                getWoundedCount() {
        return                    this.woundedCount;
    }
    
    public int                getDeadCount() {
        return                    this.deadCount;
    }

    public List<ThreeIntMessage> getRecords() {
        return                    records;
    }

    /**
     * Adds the raw dead and wounded counts, without the noble check made by the visible getters.
     */
    public int                getTotalLost() {
        return                        (getDeadCount() + getWoundedCount());
    }

    /**
     * Resolves the target on each call and reports 0 when it is a noble. When there is no record
     * or the target is not a noble, it reports the stored count.
     */
    public int                getVisibleDeadCount() {
        RecordWrapper rec = resolveTarget();
        return                        (rec == null || !rec.isNoble()) ? getDeadCount() : 0;
    }

    public int                getVisibleWoundedCount() {
        RecordWrapper rec = resolveTarget();
        return                        (rec == null || !rec.isNoble()) ? getWoundedCount() : 0;
    }
}

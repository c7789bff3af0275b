/*
 * Holds one city's state as decoded from a board message: id, level, stored stock and its
 * capacity, workers, troops, buildings, numeric effects and timed status entries. fromMessage
 * fills every field, and the getters then derive values from the stored lists: effect lookups by
 * code, building searches by group, status or type, and a stock figure that grows with elapsed
 * time. Several methods also read the static holder com.branelia.kingdoms.BD.config.CityState and
 * the CacheMgr tables, so results depend on that shared state as well as on this object. copyFrom
 * shares the other city's lists instead of copying them, and then saves the shared state.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.Constants;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.AllianceInfo;
import com.branelia.kingdoms.BD.protocol.BuildingEffect;
import com.branelia.kingdoms.BD.protocol.BuildingStatus;
import com.branelia.kingdoms.BD.protocol.CampaignStage;
import com.branelia.kingdoms.BD.protocol.ItemCount;
import com.branelia.kingdoms.BD.protocol.MachineBoardMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CityState {
    private int level ;
    private long id;
    private List<GarrisonUnit> armies;
    private int stock;
    private int capacity;
    private long updateTime;
    private int workers;
    private String name;
    /**
     * May be null; getBuildings then hands out a fresh empty list that is not stored, so adding to
     * that returned list changes nothing here.
     */
    private List<Building> buildings;
    /**
     * Each entry pairs an effect code, read through getQuantity, with its value, read through
     * getPrice.
     */
    private List<ItemCount> effects;
    private List<CampaignStage> statuses;
    private ItemProperty owner;

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setArmies(List<GarrisonUnit> armies) {
        this.armies = armies;
    }

    private int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setStatuses(List<CampaignStage> statuses) {
        this.statuses = statuses;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWorkers(int workers) {
        this.workers = workers;
    }

    public void setOwner(ItemProperty owner) {
        this.owner = owner;
    }

    public void setBuildings(List<Building> buildings) {
        this.buildings = buildings;
    }

    public void setEffects(List<ItemCount> effects) {
        this.effects = effects;
    }

    public int getWorkers() {
        return workers;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the value of the first effect whose code matches, or 0 when effects is null or
     * nothing matches, so a missing effect and an effect worth 0 look the same to callers.
     */
    private int getEffectValue(BuildingEffect effect) {
        if (null != effects){
            for (ItemCount ic : effects){
                if (ic.getQuantity() == effect.getCode()){
                    return ic.getPrice();
                }
            }
        }

        return 0;
    }

    /**
     * Same match as getEffectValue but keeps every hit in list order; the result is empty, never
     * null, when nothing matches.
     */
    private List<Integer> getEffectValues(BuildingEffect effect) {
        List<Integer> effs = new ArrayList<Integer>();
        if (null != effects){
            for (ItemCount ic : effects){
                if (ic.getQuantity() == effect.getCode()){
                    effs.add(ic.getPrice());
                }
            }
        }

        return effs;
    }

    private int calcStock(int level) {
        // stock plus the hourly growth of the pop status since its time, kept within [0, capacity]
        int stock = this.stock;
        // A level of 0 or less, or no pop status, skips the growth so the result is the stored
        // stock clamped into range.
        CampaignStage status = getPopStatus();
        if (null != status && level > 0){
            int gts = (int)(GameContext.currentTimeMillis() / 1000);
            // Elapsed hours since the status time (gold, in seconds) times the hourly rate
            // (stars); for example 7200 s elapsed at rate 30 gives 60.
            float tmp = (float)(gts - status.getGold()) / 3600F * status.getStars();
            // The status exp is added with the growth before truncation; stock 100, exp 10 and
            // growth 60 give 170, which a capacity of 150 then cuts to 150.
            stock += (int)(status.getExp() + tmp);
        }

        if (stock < 0) stock = 0;
        return stock > capacity ? capacity : stock;
    }

    /**
     * Hourly growth rate used by calcStock, reported as 0 under the same conditions in which
     * calcStock adds no growth.
     */
    private int getPopRate(int level){
        CampaignStage status = getPopStatus();
        if (null != status && level > 0)
            return status.getStars();
        return 0;
    }

    /**
     * Maps the protocol fields one by one onto the new object; may throw GameException, and a null
     * message yields null rather than an empty city.
     */
    public static CityState fromMessage(MachineBoardMessage msg) throws GameException {
        if (null == msg) return null;
        CityState cityState = new CityState();
        AllianceInfo msgData = msg.getBoard();

        cityState.setId(msgData.getStartTime());
        cityState.setLevel(msgData.getLevel());
        cityState.setStock(msgData.getKind());
        cityState.setCapacity(msgData.getStatus());
        cityState.setUpdateTime(msgData.getExpireTime());
        cityState.setWorkers(msgData.getRank());
        cityState.setName(msgData.getTitle());
        cityState.setArmies(GarrisonUnit.parseAll(msgData.getPoint()));
        cityState.setBuildings(Building.fromRecords(msgData.getLocations()));
        cityState.setEffects(msgData.getRewards());
        cityState.setStatuses(msgData.getLogs());
        cityState.setOwner(
        	CacheMgr.manorScaleCache.findScale(msgData.getLevel(), msgData.getStartTime()));
        return cityState;
    }

    public long getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Prunes units with a count of 0 or less from the stored list in place, and stores a new empty
     * list when there is none, so the list returned is the live one that callers share.
     */
    public List<GarrisonUnit> getArmies() {
        if (null != armies){
            Iterator<GarrisonUnit> it = armies.iterator();
            while(it.hasNext()){
                GarrisonUnit unit = it.next();
                if (unit.getCount() <= 0){
                    it.remove();
                }
            }
        }else {
            armies = new ArrayList<GarrisonUnit>();
        }
        return armies;
    }

    /**
     * Reads the list as it stands, without the pruning done by getArmies, so units with a count of
     * 0 or less still enter the sum.
     */
    public int getTotalTroops(){
        int count = 0;
        if (null != armies && !armies.isEmpty()){
            for (GarrisonUnit unit : armies){
                count += unit.getCount();
            }
        }
        return count;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public List<Building> getBuildings(){
        if(null != buildings){
            return buildings;
        }
        return new ArrayList<Building>();
    }

    /**
     * First building that has an entry for the given status; null when no building has one.
     */
    public Building findBuildingByAttr(BuildingStatus buildingStatus){
        List<Building> buildings = getBuildings();
        for (Building building : buildings){
            if (null != building.findEntry(buildingStatus)){
                return building;
            }
        }
        return null;
    }

    /**
     * Matches by config group id, not by the exact level key, so any level of the same building
     * group is found; a null level gives null.
     */
    public Building findBuilding(BuildingLevel buildingLevel){
        if (null != buildingLevel){
            List<Building> buildings = getBuildings();
            for (Building building : buildings){
                if (building.getConfig().getGroupId() == buildingLevel.getGroupId()){
                    return building;
                }
            }
        }
        return null;
    }

    /**
     * Compares the status code with each building's active build type and returns the first match.
     */
    public Building findBuildingByStatus(BuildingStatus buildingStatus){
        List<Building> buildings = getBuildings();
        for (Building building : buildings){
            if (building.getActiveBuildType() == buildingStatus.code){
                return building;
            }
        }
        return null;
    }

    public Building findBuildingByIndex(int index){
        // building status codes are the index offset by 200
        BuildingStatus buildingStatus = BuildingStatus.fromCode(index + 200);
        if (null == buildingStatus) return null;
        return findBuildingByAttr(buildingStatus);
    }

    /**
     * Same group-id match as findBuilding, taking the group id directly as an int.
     */
    public Building findBuildingByCfg(int key){
        List<Building> buildings = getBuildings();
        for (Building building : buildings){
            if (building.getConfig().getGroupId() == key){
                return building;
            }
        }
        return null;
    }
    
    /**
     * Takes the first production entry for the city whose building exists in the manor with
     * exactly that config key. It then finds this city's building of the same group and builds
     * rewards from the dispatchable amount. Returns true only when the resulting item collection
     * is not empty.
     */
    public boolean canDispatch(int defaultCityId){
    	try {
        	// Production entries for the given city id, checked in table order; the first whose
        	// building in the shared bonus data has exactly that config key wins.
        	List<ProductionEntry> pes = 
        		CacheMgr.manorDraftTable.findRecords((long) defaultCityId);
        	ProductionEntry selectedBuilding = null;
        	for (ProductionEntry pe : pes){
        		BuildingLevel bl = (BuildingLevel) CacheMgr.buildingPropTable.getEntry(pe.getId());
        		Building bb = com.branelia.kingdoms.BD.config.CityState.bonusData.findBuilding(bl);
        		if (null != bb && bb.getConfig().getKey() == pe.getId()){
        			selectedBuilding = pe;
        			break;
        		}
        	}

        	if (null == selectedBuilding) return false;
        	BuildingLevel bl = (BuildingLevel) CacheMgr.buildingPropTable.getEntry(selectedBuilding.getId());
        	if (null == bl) return false;
        	// This lookup runs on this city's own buildings by group, while the other inputs below
        	// come from the shared static state.
        	Building building = findBuilding(bl);
        	if (null == building) return false;
        	List<RewardEntry> rpes = 
        		CacheMgr.manorDraftResourceTable.findByRange(defaultCityId, building.getTypeId());

        	int percent = selectedBuilding.getPercent();
        	// Share of the shared current production; percent 50 on production 300 gives a base of
        	// 150.
        	int base = (int)(com.branelia.kingdoms.BD.config.CityState.bonusData.getProductionNow() * (percent / 100F));
        	int cap = com.branelia.kingdoms.BD.config.CityState.bonusData.getArmCount();
        	int stock = com.branelia.kingdoms.BD.config.CityState.cityInfo.getTroopCount();
        	// Free troop room, floored at 0; capacity 200 with 120 troops leaves 80, so production
        	// is min(150, 80) = 80.
        	int tmp = cap - stock;
        	if (tmp < 0) tmp = 0;

        	int production = Math.min(base, tmp);
        	Item2 its = new Item2();
        	for (RewardEntry rpe : rpes){
        		// Each reward amount is scaled by production over Constants.BASE_RATE and
        		// truncated toward zero; an empty reward range leaves nothing to add.
        		int quality = (int)(rpe.getAmount() * 1F * production / Constants.BASE_RATE);
        		its.add(rpe.getType(), rpe.getId(), quality);
        	}

        	return  !its.getItems().isEmpty();
    	} catch (Exception e){
    		// any failed lookup counts as not dispatchable
    	}
    	return false;
    }

    /**
     * Returns the first building whose config group id is 5600, or null when there is none.
     */
    public Building findSpecialBuilding(){
    	List<Building> bds = getBuildings();
    	for (Building bd : bds){
    		if (bd.getConfig().getGroupId() == 5600){
    			return bd;
    		}
    	}
    	return null;
    }
    
    /**
     * The typeId is matched against config group ids; a missing building counts as not idle, and a
     * remaining draft of 0 or less counts as idle.
     */
    public boolean isBuildingIdle(int typeId){
        Building building = findBuildingByCfg(typeId);
        if (null == building) return false;
        return building.getDraftRemaining() <= 0;
    }

    /**
     * Returns the stored list itself when present, so changes made by callers show up here.
     */
    public List<ItemCount> getEffects(){
        return null == effects ? new ArrayList<ItemCount>() : effects;
    }

    public List<CampaignStage> getStatuses(){
        return null == statuses ? new ArrayList<CampaignStage>() : statuses;
    }

    public ItemProperty getOwner(){
        return owner;
    }

    /**
     * Same first-match rule as getEffectValue, applied to the total-arm effect code.
     */
    public int getArmCount(){
        if (null != effects){
            for (ItemCount ic : effects){
                if (ic.getQuantity() == BuildingEffect.BUILDING_EFFECT_ARM_TOTAL.getCode()){
                    return ic.getPrice();
                }
            }
        }
        return 0;
    }
    
    /**
     * Scans buildings whose type id matches and returns the gold of the first revive-cooldown
     * entry found; 0 when none has one or buildings is empty.
     */
    public int getReviveCd(int bf_id){
        if (!ListUtil.isEmpty(buildings)){
        	for (Building b : buildings){        	
        		if (b.getTypeId() == bf_id){
        			List<CampaignStage> bss = b.getEntries();
        			for (CampaignStage bs : bss){
        				if (bs.getStageId() == BuildingStatus.BUILDING_STATUS_REVIVE_CD.getCode()){
        					return bs.getGold();
        				}
        			}
        		}
        	}        	
        }
        return 0;
    }

    public Building getFoodBuilding(){
        return findBuildingByStatus(BuildingStatus.BUILDING_STATUS_FOOD_ADD_SPEED);
    }

    /**
     * First status whose stage id equals the pop-add code; calcStock and getPopRate both depend on
     * it.
     */
    public CampaignStage getPopStatus(){
        if (null != statuses){
            for (CampaignStage status : statuses){
                if (status.getStageId() == BuildingStatus.BUILDING_STATUS_POP_ADD.getCode()){
                    return status;
                }
            }
        }
        return null;
    }
    
    /**
     * Same stock figure as getProductionNow, but the level comes from the given player instead of
     * the shared player.
     */
    public int getProduction(RoleCache player){
    	return calcStock(player.getLevel());
    } 
    
    public int getProductionNow(){
    	return calcStock(com.branelia.kingdoms.BD.config.CityState.player.getLevel());
    }
    
    public int getPopNow(){
    	return getPopRate(com.branelia.kingdoms.BD.config.CityState.player.getLevel());
    }

    public List<Integer> getArmIds(){
        return getEffectValues(BuildingEffect.BUILDING_EFFECT_ARMID);
    }

    public int getBattleSkillId(){
        return getEffectValue(BuildingEffect.BUILDING_EFFECT_BATTLE_SKILLID);
    }

    public int getSiteTotal(){
        return getEffectValue(BuildingEffect.BUILDING_EFFECT_SITE_TOTAL);
    }

    public int getFiefTotal(){
        return getEffectValue(BuildingEffect.BUILDING_EFFECT_FIEF_TOTAL);
    }

    public int getStoreTotal(){
        return getEffectValue(BuildingEffect.BUILDING_EFFECT_STORE_TOTAL);
    }

    public int getCellarTotal(){
        return getEffectValue(BuildingEffect.BUILDING_EFFECT_CELLAR_TOTAL);
    }

    public int getArmHpAdd(){
    	return getEffectValue(BuildingEffect.BUILDING_EFFECT_ARM_HP_ADD);
    }

    /**
     * The battle skill id effect serves as the key into the model table; an id of 0 or less means
     * no unit, and a failed lookup prints its trace and also yields null.
     */
    public ItemConfig getDefenseUnit() {
        int typeId = getBattleSkillId();
        if (typeId <= 0) return null;
        ItemConfig ic = null;
        try {
            ic = (ItemConfig) CacheMgr.modelTable.getEntry(typeId);
        } catch (GameException e) {
            e.printStackTrace();
        }
        return ic;
    }

    /**
     * Builds a fixed label followed by colored text: a fixed placeholder when no defense unit
     * resolves, otherwise the unit's name.
     */
    public String getDefenseText() {
        ItemConfig defense = getDefenseUnit();
        if (null == defense){
            return "城防: " + TextUtil.colorText(
                String.valueOf("无"),
                R.color.k7_color4);
        } else {
            return "城防: " + TextUtil.colorText(
                String.valueOf(defense.getName()),
                R.color.k7_color4);
        }
    }

    /**
     * A null source is ignored and nothing is saved; otherwise every field is taken over, and the
     * shared state is saved only once all of them are set.
     */
    public void copyFrom(CityState other){
        if(null != other){
            setId(other.getId());
            setLevel(other.getLevel());
            setStock(other.getStock());
            setCapacity(other.getCapacity());
            setUpdateTime(other.getUpdateTime());
            setWorkers(other.getWorkers());
            setName(other.getName());
            // The other city's lists are shared, not copied, and getArmies has already pruned the
            // other city's empty units before they are handed over.
            setArmies(other.getArmies());
            setBuildings(other.getBuildings());
            setEffects(other.getEffects());
            setStatuses(other.getStatuses());
            setOwner(other.getOwner());
            com.branelia.kingdoms.BD.config.CityState.saveState();
        }
    }

    /**
     * Expects armies to have been set to a list; each incoming unit adds its count to the first
     * existing unit of the same type, otherwise the incoming object itself is appended.
     */
    public void mergeTroops(Item2 items){
        List<GarrisonUnit> newUnits = new ArrayList<GarrisonUnit>();
        for (GarrisonUnit toBeAdded : items.getTroops()) {
            // With no existing units every incoming unit is queued as is, so two incoming units of
            // one new type stay as two separate entries.
            if (armies.isEmpty()) {
                newUnits.add(toBeAdded);
                continue;
            }
            for (int index = 0; index < armies.size(); index++) {
                GarrisonUnit existingUnit = armies.get(index);
                if (toBeAdded.getTypeId() == existingUnit.getTypeId()) {
                    existingUnit.setCount(existingUnit.getCount() +
                        toBeAdded.getCount());
                    break;
                } else if (index == armies.size() - 1) {
                    newUnits.add(toBeAdded);
                }
            }
        }
        if (! newUnits.isEmpty()) {
            // New units are appended after the loop so that they are not matched against later
            // incoming units of the same call.
            armies.addAll(newUnits);
        }
    }

    /**
     * This city as one of the player's fiefs (what it stays once the main city moves elsewhere):
     * its id, troops and effects, sharing the lists.
     */
    public Reward2 getCurrent(){
        // Passes getArmies, so zero-count units are pruned from the stored list before it is
        // shared with the result.
        return new Reward2(getId(), getArmies(), getEffects());
    }

    /**
     * An id of 0, the field's default, is treated as no id.
     */
    public boolean hasId(){
    	return getId() != 0;
    }

    /**
     * Identity rests on the id alone, so two cities with the same id are equal whatever their
     * other fields hold.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        CityState other = (CityState) obj;
        if (id != other.getId())
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the upper 32 bits of the id into the lower ones, keeping the hash consistent with
        // equals.
        return (int) (id ^ (id >>> 32));
    }
}

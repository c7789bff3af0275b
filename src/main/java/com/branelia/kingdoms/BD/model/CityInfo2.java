/*
 * Holds a player's city record as four protocol parts (base, detail, extra and state) and derives
 * values from them, while AttributeContainer reads attributes from the state's building list.
 * Instances come from fromPacket, from the name constructor or from copy. merge, addResources and
 * update change the parts and then refresh the stored level from CacheMgr.propUserTable. Timed
 * statuses live in the state's troop list and count only until their end second, the defense
 * value, passes. The flags are shared with CityState.resourceCache, and other values come from
 * CityState's buffState and bonusData. A second group of plain fields holds values for display.
 */
package com.branelia.kingdoms.BD.model;

import android.util.Log;

import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.AllianceDetail;
import com.branelia.kingdoms.BD.protocol.BigRecord;
import com.branelia.kingdoms.BD.protocol.BuildingInfo3;
import com.branelia.kingdoms.BD.protocol.CityDetail2;
import com.branelia.kingdoms.BD.protocol.CityInfo3;
import com.branelia.kingdoms.BD.protocol.ResourceChange;
import com.branelia.kingdoms.BD.protocol.RewardRequest;
import com.branelia.kingdoms.BD.protocol.RoleStatus;
import com.branelia.kingdoms.BD.protocol.ScoreEntry2;
import com.branelia.kingdoms.BD.protocol.TextMessage;
import com.branelia.kingdoms.BD.protocol.TroopInfo;
import com.branelia.kingdoms.BD.protocol.ValuePair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CityInfo2 extends AttributeContainer {
    /**
     * fromPacket leaves any part it does not find as null, while the public constructor and copy
     * create all four empty. Many getters dereference detailInfo or stateData directly, so callers
     * must use them only when that part is present.
     */
    private TextMessage   baseInfo;
    private BigRecord     detailInfo;
    private BuildingInfo3 extraInfo;
    private CityInfo3     stateData;
    private int           cityId;
    /**
     * The stored level, set from a RangeConfig's minimum by refreshLevelInternal; getLevel gives a
     * separate value.
     */
    private int           level;

    /**
     * Leaves all four parts null; fromPacket and copy fill them.
     */
    private CityInfo2() {
    }

    /**
     * Creates all four parts empty and writes the name into the base part.
     */
    public CityInfo2(int cityId, String name) {
        this.baseInfo = new TextMessage();
        this.detailInfo = new BigRecord();
        this.extraInfo = new BuildingInfo3();
        this.stateData = new CityInfo3();
        this.cityId = cityId;
        findBaseInfo(name);
    }

    /**
     * The packet must be non-null. Each part is taken only when its whole chain of has-checks
     * holds, so a packet with base and slot but no extra info leaves detailInfo null.
     */
    public static CityInfo2 fromPacket(CityDetail2 packet) {
        CityInfo2 data = new CityInfo2();
        data.cityId = packet.getId();
        if (packet.hasBase() && packet.getBase().hasSlot() && packet.getBase().getSlot().hasBaseInfo()) {
            data.baseInfo = packet.getBase().getSlot().getBaseInfo();
        }
        if (packet.hasBase() && packet.getBase().hasSlot() && packet.getBase().getSlot().hasExtraInfo()) {
            data.detailInfo = packet.getBase().getSlot().getExtraInfo();
        }
        if (packet.hasExtra() && packet.getExtra().hasStatus() && packet.getExtra().getStatus().hasBuilding()) {
            data.extraInfo = packet.getExtra().getStatus().getBuilding();
        }
        if (packet.hasExtra() && packet.getExtra().hasStatus() && packet.getExtra().getStatus().hasCity()) {
            data.stateData = packet.getExtra().getStatus().getCity();
        }
        return data;
    }

    /**
     * Returns the first troop entry whose rank matches the status code and whose end second is
     * still ahead. With an end of 1000 the status is found at second 999 but not at second 1000,
     * so expired entries read as absent.
     */
    private TroopInfo findStatus(RoleStatus roleStatus) {
        if (this.stateData == null) {
            return null;
        }
        Iterator<TroopInfo> iterator = this.stateData.getTroops().iterator();
        while (iterator.hasNext()) {
            TroopInfo troopInfo = iterator.next();
            if (troopInfo.getRank().intValue() == roleStatus.getCode()
                    && troopInfo.getDefense().intValue() > GameContext.currentSeconds()) {
                return troopInfo;
            }
        }
        return null;
    }

    /**
     * The state kind is the layout's X value, or 0 when the state or its layout is missing.
     */
    private int getStateKind() {
        if (this.stateData != null && this.stateData.getLayout() != null) {
            return this.stateData.getLayout().getX().intValue();
        }
        return 0;
    }

    /**
     * Runs only for level 1 or above. On a GameException the error is logged and the stored level
     * keeps its old value.
     */
    private void refreshLevelInternal() {
        if (getLevel() >= 1) {
            try {
                setLevel4(((RangeConfig) CacheMgr.propUserTable.getEntry(Integer.valueOf(getLevel()))).getMin());
            } catch (GameException e) {
                Log.e("LevelCache", e.getMessage());
            }
        }
    }


    private TroopInfo getWeakStatus() {
        return findStatus(RoleStatus.ROLE_STATUS_WEAK);
    }

    private TroopInfo getMonsterStatus() {
        return findStatus(RoleStatus.ROLE_STATUS_MONSTER);
    }

    public int getCityId() {
        return this.cityId;
    }

    public Integer getAmount1() {
        return this.detailInfo.getCost();
    }

    public Integer getAmount2() {
        return this.detailInfo.getAmount();
    }

    public Integer getAmount3() {
        return this.detailInfo.getDuration();
    }

    public Integer getAmount4() {
        return this.detailInfo.getRank();
    }

    public Integer getAmount5() {
        return this.detailInfo.getPower();
    }

    public String getName() {
        return this.detailInfo.getDescription();
    }

    public String getTitle() {
        return this.detailInfo.getSummary();
    }

    public Integer getAmount6() {
        return this.detailInfo.getScore();
    }

    public String getDesc() {
        return this.detailInfo.getIconUrl();
    }

    public String getIcon() {
        return this.detailInfo.getNote();
    }

    public Integer getEnergy() {
        return this.extraInfo.getCount();
    }

    /** The player's 元宝: the currency among his attributes, as purchases and rewards change it. */
    public Integer getGold() {
        return Integer.valueOf(getCurrency());
    }

    /**
     * ORs the state's timestamp with the shared cache's readFlags when the cache exists. For
     * example, 0b0101 with 0b0010 gives 0b0111.
     */
    public long getFlags() {
        if (CityState.resourceCache != null) {
            return this.stateData.getTimestamp().longValue()
                    | CityState.resourceCache.readFlags;
        }
        return this.stateData.getTimestamp().longValue();
    }

    public boolean isHighLevel() {
        return getAmountX().intValue() > 1000;
    }

    public boolean isIdle() {
        // True only when experience is 0 and the shared player's level is 3 or less.
        return getExp() == 0 && CityState.player.getLevel() <= 3;
    }

    /**
     * True only for a positive currency value; 0 or a negative value gives false.
     */
    public boolean hasGold() {
        return getGold().intValue() > 0;
    }

    /**
     * Joins the user and city ids with underscores, so user 12 and city 5 give "_12_5".
     */
    public String getKeyString() {
        return "_" + GameContext.userId + "_" + this.cityId;
    }

    public int getStoredLevel() {
        return this.level;
    }

    public int getEndTime() {
        return this.stateData.getGold();
    }

    public Integer getSlotA() {
        return this.stateData.getFood();
    }

    public Integer getSlotB() {
        return this.stateData.getWood();
    }

    /**
     * Sets food to the current epoch second and raises wood by one. getSlotA then reads the last
     * refresh time, while getSlotB grows by one per call and must not be null.
     */
    public void refreshTimestamp() {
        this.stateData.setFood(Integer.valueOf((int) (GameContext.currentTimeMillis() / 1000L)));
        this.stateData.setWood(Integer.valueOf(getSlotB().intValue() + 1));
    }

    public Integer getSlotC() {
        return this.stateData.getStone();
    }

    public int getSlotD() {
        return this.stateData.getIron();
    }

    public TroopInfo getWantedStatus() {
        return findStatus(RoleStatus.ROLE_STATUS_WANTED);
    }

    public TroopInfo getHeroStatus() {
        return findStatus(RoleStatus.ROLR_STATUS_HERO_ENHANCE);
    }

    public TroopInfo getDungeonStatus() {
        return findStatus(RoleStatus.ROLR_STATUS_DUNGEON_EXP);
    }

    public TroopInfo getManorStatus() {
        return findStatus(RoleStatus.ROLE_STATUS_MANOR_POP);
    }

    public TroopInfo getBattleStatus() {
        return findStatus(RoleStatus.ROLR_STATUS_BATTLE_ATTR);
    }

    /**
     * Packs detail fields, the city id, level, country, slot C, energy and the shared buff level
     * into an AllianceDetail. getMainCity uses the result as the battle target's state type.
     */
    public RecordWrapper toSnapshot() {
        AllianceDetail lord = new AllianceDetail();
        lord.setHeight(getAmount1());
        lord.setRadius(getAmount3());
        lord.setKind(Integer.valueOf(getCityId()));
        lord.setLevel(getAmountX());
        lord.setSpeed(Integer.valueOf(getLevel()));
        lord.setName(getNameY());
        lord.setDepth(getAmount2());
        lord.setWidth(getAmountZ());
        lord.setCost(Integer.valueOf(CityState.buffState.getLevel()));
        lord.setDuration(getCountry());
        lord.setCapacity(getSlotC());
        lord.setPower(getEnergy());
        return new RecordWrapper(lord);
    }

    /**
     * Writes the name into the base part and returns whatever setName returns.
     */
    public TextMessage findBaseInfo(String name) {
        return this.baseInfo.setName(name);
    }

    /**
     * This method and the findDetail methods below each set one field of detailInfo and return the
     * setter's result.
     */
    public BigRecord findDetailByCode(Integer code) {
        return this.detailInfo.setCode(code);
    }

    /**
     * Writes the timestamp into the state and mirrors it into the shared cache's readFlags.
     * getFlags then returns timestamp | timestamp, which is just the timestamp.
     */
    public CityInfo3 updateTimestamp(long timestamp) {
        this.stateData.setTimestamp(Long.valueOf(timestamp));
        if (CityState.resourceCache != null) {
            CityState.resourceCache.readFlags = timestamp;
        }
        return this.stateData;
    }

    @Override
    protected List<RewardRequest> getBaseAttrs() {
        return this.stateData != null ? this.stateData.getBuildings() : null;
    }

    /**
     * Acts only when the city ids match. Each non-null part of other replaces the whole part here,
     * so both objects then hold the same part; afterwards the stored level is refreshed.
     */
    public void merge(CityInfo2 other) {
        if (other.cityId == this.cityId) {
            if (other.baseInfo != null) {
                this.baseInfo = other.baseInfo;
            }
            if (other.detailInfo != null) {
                this.detailInfo = other.detailInfo;
            }
            if (other.extraInfo != null) {
                this.extraInfo = other.extraInfo;
            }
            if (other.stateData != null) {
                this.stateData = other.stateData;
            }
            refreshLevelInternal();
        }
    }

    public void setBaseInfo(TextMessage baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setDetailInfo(BigRecord detailInfo) {
        this.detailInfo = detailInfo;
    }

    /**
     * Adds each pair's amount to every attribute with the same code and appends codes not yet
     * present. Gold at 100 with a change of +30 becomes 130, and an absent code gets a new entry
     * of 30. The state must be present.
     */
    public void addResources(ResourceChange change) {
        for (ValuePair pair : change.getResources()) {
            boolean found = false;
            for (RewardRequest req : this.stateData.getBuildings()) {
                if (pair.getFirstValue().equals(req.getFirst())) {
                    req.setSecond(Integer.valueOf(req.getSecond().intValue() + pair.getSecondValue().intValue()));
                    found = true;
                }
            }
            if (!found) {
                this.stateData.getBuildings().add(new RewardRequest().setFirst(pair.getFirstValue()).setSecond(pair.getSecondValue()));
            }
        }
        refreshLevelInternal();
    }

    /**
     * Ignored when there is no state.
     */
    public void setStateEntry(ScoreEntry2 entry) {
        if (this.stateData != null) {
            this.stateData.setLayout(entry);
        }
    }

    /**
     * Replaces the troop list's contents with those of data; a null or empty list leaves it empty.
     * The state must be present.
     */
    public void updateStatuses(CityInfo3 data) {
        List<TroopInfo> list = data.getTroops();
        this.stateData.getTroops().clear();
        if (!ListUtil.isEmpty(list)) {
            this.stateData.getTroops().addAll(list);
        }
    }

    /**
     * True while the current second is before the state's gold value plus an offset read from
     * CacheMgr.dict, which defaults to 1.
     */
    public boolean isRecent() {
        if (this.stateData == null) {
            return false;
        }
        return GameContext.currentSeconds() < this.stateData.getGold().intValue()
                + CacheMgr.dict.getInt(5004, 1);
    }

    /**
     * Collects into a new list only the statuses whose end second is still ahead.
     */
    public List<TroopInfo> getActiveStatuses() {
        List<TroopInfo> list = new ArrayList<>();
        if (this.stateData != null) {
            for (TroopInfo status : this.stateData.getTroops()) {
                if (status.getDefense().intValue() > GameContext.currentSeconds()) {
                    list.add(status);
                }
            }
        }
        return list;
    }

    public int getMonsterRemaining() {
        int remain = 0;
        TroopInfo status = getMonsterStatus();
        if (status != null) {
            StatusConfig config = CacheMgr.statusInfo.find(status.getRank().intValue(),
                    status.getAttack().intValue(), status.getHp().intValue());
            // statuses without a countdown report no remaining time
            if (config != null && !config.isTimed()) {
                return 0;
            }
            // An end of 1200 at second 1000 leaves 200. A negative result is clamped to 0 below.
            remain = status.getDefense().intValue() - GameContext.currentSeconds();
        }
        return remain >= 0 ? remain : 0;
    }

    /**
     * Uses the same end-minus-now computation as getMonsterRemaining, without the config check;
     * the next method works the same way for the weak status.
     */
    public int getHeroRemaining() {
        int remain = 0;
        TroopInfo status = getHeroStatus();
        if (status != null) {
            remain = status.getDefense().intValue() - GameContext.currentSeconds();
        }
        return remain >= 0 ? remain : 0;
    }

    public int getFoodRemaining() {
        int remain = 0;
        TroopInfo status = getWeakStatus();
        if (status != null) {
            remain = status.getDefense().intValue() - GameContext.currentSeconds();
        }
        return remain >= 0 ? remain : 0;
    }

    /**
     * Returns -1 when no weak status is active, otherwise its attack value.
     */
    public int getWeakValue() {
        TroopInfo status = getWeakStatus();
        if (status != null) {
            return status.getAttack().intValue();
        }
        return -1;
    }

    public boolean hasWeak() {
        return getWeakStatus() != null;
    }

    public boolean hasWanted() {
        return getWantedStatus() != null;
    }

    /**
     * Setting the end second to 0 makes findStatus skip this entry. hasWeak then turns false and
     * getFoodRemaining returns 0.
     */
    public void clearWeak() {
        TroopInfo status = getWeakStatus();
        if (status != null) {
            status.setDefense(Integer.valueOf(0));
        }
    }

    public boolean canCollect() {
        // Requires a VIP level of at least 2 and slot D at 0 or below.
        return getVipLevel().getLevel() >= 2 && getSlotD() <= 0;
    }

    /**
     * The end time is in seconds and is scaled to milliseconds for DateUtil. An end time of 0 or
     * less gives false.
     */
    public boolean isTimeUp() {
        if (getEndTime() > 0) {
            return DateUtil.isYesterday(getEndTime() * 1000L);
        }
        return false;
    }

    public int getMaxLevel() {
        return CityState.buffState.getLevel();
    }

    public boolean isFull() {
        return CityState.buffState.isActive();
    }

    /**
     * Layout X is the kind, and layout Y is the end second, where -1 means forever. Kinds 1 and 2
     * are active while forever or while time remains, and count as blocked once expired. Kind 3 is
     * always blocked, and other kinds match none of these checks.
     */
    public boolean isStateNone() {
        return getStateKind() == 0;
    }

    public boolean isStateOne() {
        return getStateKind() == 1
                && (isStateForever() || getStateRemaining() > 0);
    }

    public boolean isStateTwo() {
        return getStateKind() == 2
                && (isStateForever() || getStateRemaining() > 0);
    }

    public boolean isStateBlocked() {
        return getStateKind() == 3
                || (getStateKind() == 1 && !isStateForever()
                        && getStateRemaining() <= 0)
                || (getStateKind() == 2 && !isStateForever()
                        && getStateRemaining() <= 0);
    }

    /**
     * With Y set to -1 this returns 0, which is why the state checks test isStateForever first.
     * With Y at now plus 60 it returns 60.
     */
    public int getStateRemaining() {
        int remain = 0;
        if (this.stateData != null && this.stateData.getLayout() != null) {
            remain = this.stateData.getLayout().getY().intValue()
                    - GameContext.currentSeconds();
        }
        return remain >= 0 ? remain : 0;
    }

    public boolean isStateForever() {
        return this.stateData != null && this.stateData.getLayout() != null
                && this.stateData.getLayout().getY().intValue() == -1;
    }

    public boolean hasCityId() {
        return this.cityId > 0;
    }

    /**
     * Creates four empty parts and copies only the detail fields set below. Base, extra and state
     * stay blank, and other detail fields, such as description and summary, are not copied.
     */
    public CityInfo2 copy() {
        CityInfo2 data = new CityInfo2();
        data.cityId = this.cityId;
        data.baseInfo = new TextMessage();
        data.detailInfo = new BigRecord();
        data.extraInfo = new BuildingInfo3();
        data.stateData = new CityInfo3();
        data.findDetailByCode(getAmountX());
        data.findDetailC(getAmount1());
        data.findDetailByKey(getNameY());
        data.findDetailByCode(getAmountX());
        data.findDetailByDesc(getDesc());
        data.findDetailByIndex(getAmountZ());
        data.findDetailD(getAmount2());
        data.findDetailE(getAmount3());
        data.findDetailF(getAmount4());
        data.findDetailG(getAmount5());
        data.findDetailH(getAmount6());
        return data;
    }

    public VipLevel getVipLevel() {
        // A negative slot C id is clamped to 0 before the VIP lookup, so -5 looks up 0.
        int id = getSlotC().intValue();
        if (id < 0) {
            id = 0;
        }
        return CacheMgr.vipTable.find(id);
    }

    public BigRecord findDetailByIndex(Integer index) {
        return this.detailInfo.setLevel(index);
    }

    public BigRecord findDetailByKey(String key) {
        return this.detailInfo.setTitle(key);
    }

    @Override
    protected List<ValuePair> getBonusAttrs() {
        return null;
    }

    public BigRecord findDetailC(Integer client) {
        return this.detailInfo.setCost(client);
    }

    public BigRecord findDetailByName(String uuid) {
        return this.detailInfo.setDescription(uuid);
    }

    public BigRecord findDetailD(Integer code) {
        return this.detailInfo.setAmount(code);
    }

    public BigRecord findDetailByTitle(String desc) {
        return this.detailInfo.setSummary(desc);
    }

    public BigRecord findDetailE(Integer level) {
        return this.detailInfo.setDuration(level);
    }

    public BigRecord findDetailByDesc(String icon) {
        return this.detailInfo.setIconUrl(icon);
    }

    public BigRecord findDetailF(Integer cost) {
        return this.detailInfo.setRank(cost);
    }

    public BigRecord findDetailByIcon(String data) {
        return this.detailInfo.setNote(data);
    }

    public BigRecord findDetailG(Integer amount) {
        return this.detailInfo.setPower(amount);
    }

    public BigRecord findDetailH(Integer duration) {
        return this.detailInfo.setScore(duration);
    }

    public CityInfo3 getStateByIndex(Integer index) {
        return this.stateData.setPopulation(index);
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getBaseName() {
        return this.baseInfo.getName();
    }

    public void setLevel4(int level) {
        this.level = level;
    }

    /**
     * Gives the range config's step for the current level. Below level 1, or when the lookup
     * throws, it logs nothing back and returns 0.
     */
    public int getLevelValue() {
        int result = 0;
        if (getLevel() >= 1) {
            try {
                result = ((RangeConfig) CacheMgr.propUserTable.getEntry(Integer
                        .valueOf(getLevel()))).getStep();
            } catch (GameException e) {
                Log.e("LevelCache", e.getMessage());
            }
        }
        return result;
    }

    public int getQueueSize() {
        return this.stateData.getMorale();
    }

    public boolean hasStateData() {
        return this.stateData != null;
    }

    /**
     * Only the first attribute with the code counts, because of the break. Its amount is
     * multiplied by the unit weight from CacheMgr.resourceWeights, so 50 at weight 3 gives 150; no
     * match gives 0.
     */
    public int getResourceWeight(int kind) {
        List<RewardRequest> attrs = getBaseAttrs();
        int weight = 0;
        if (attrs != null) {
            for (RewardRequest req : attrs) {
                if (req.getFirst().intValue() == kind) {
                    int weightId = req.getFirst().intValue();
                    int unit_weight = CacheMgr.resourceWeights
                            .getWeight(weightId);
                    weight += req.getSecond().intValue() * unit_weight;
                    break;
                }
            }
        }
        return weight;
    }

    public Integer getAmountX() {
        return this.detailInfo.getCode();
    }

    public String getNameY() {
        return this.detailInfo.getTitle();
    }

    /**
     * Returns null while the weight is under the storage total. At or above it, for example weight
     * 500 against limit 500, it returns a message stating both numbers.
     */
    public String getOverloadMessage(int type) {
        int weight = getResourceWeight(type);
        int limit = CityState.bonusData.getStoreTotal();
        if (weight < limit) {
            return null;
        }
        return "目前资源总重量(" + weight + "),仓库存储重量上限(" + limit + "),"
                + "请升级仓库或先使用资源";
    }

    public Integer getAmountZ() {
        return this.detailInfo.getLevel();
    }

    /**
     * Writes the morale field that getQueueSize reads back.
     */
    public void setStateValue(int sum) {
        this.stateData.setMorale(Integer.valueOf(sum));
    }

    // ---- the player's own state: plain values kept for the screens that show them ----

    private int rmbBalance;
    private int moneyBalance;
    private int goldBalance;
    private int mailSlot;
    private int campId;
    private int mainCityLevel;
    private int baseTime;
    private int useTargetId;
    private int chargeState;
    private int totalCharge;
    private int worldId;
    private int lastTime;
    // when (seconds) AutoSaver last sent the player record; kept on the client only
    private int lastSaveTime;
    private int helperRemainTime;
    private int heroSoul;
    private int magicEssence;
    private int booty;
    private int primaryId;
    private int secondaryId;
    private int tertiaryId;
    private int stamina;
    private int serverId;
    private int permissions;
    private int flag;
    private int material;
    private int achievement;
    private int homeCityId;
    private boolean raidEnabled;
    private boolean eligible;
    private boolean allianceChatOn;
    private boolean enabled;
    private boolean featureOpen;
    private boolean featureB;
    private boolean enoughStamina;
    private boolean unlocked;
    private boolean loggedIn;
    private String userKey;
    private String accountId;
    private String serverUrl;
    private String avatarUrl;
    private long flagBits;
    private TroopInfo playerTroop;
    /** Helper state: 0 not opened, 1 running, 2 stopped, 3 expired; permanent separately. */
    private int helperState;
    private boolean helperPermanent;

    public int getRmbBalance() {
        return rmbBalance;
    }

    public int getMoneyBalance() {
        return moneyBalance;
    }

    public int getGoldBalance() {
        return goldBalance;
    }

    public int getMailSlot() {
        return mailSlot;
    }

    public int getCampId() {
        return campId;
    }

    public int getMainCityLevel() {
        return mainCityLevel;
    }

    /** The side the lord stands on in a battle: his city id, as a battle names its two sides. */
    public int getSide() {
        return cityId;
    }

    public int getBaseTime() {
        return baseTime;
    }

    public int getUseTargetId() {
        return useTargetId;
    }

    public int getChargeState() {
        return chargeState;
    }

    public int getTotalCharge() {
        return totalCharge;
    }

    public int getWorldId() {
        return worldId;
    }

    /**
     * Sign-in days and the last sign-in time come from the detail part's count and limit fields.
     */
    public int getSignInDays() {
        return this.detailInfo.getCount();
    }

    public int getLastSignInTime() {
        return this.detailInfo.getLimit();
    }

    public int getLastTime() {
        return lastTime;
    }

    public int getLastSaveTime() {
        return lastSaveTime;
    }

    public void setLastSaveTime(int lastSaveTime) {
        this.lastSaveTime = lastSaveTime;
    }

    public int getHelperRemainTime() {
        return helperRemainTime;
    }

    public int getMaxHeroCount() {
        return CacheMgr.heroCommonConfigTable.getHeroMax();
    }

    public int getHeroSoul() {
        return heroSoul;
    }

    public int getMagicEssence() {
        return magicEssence;
    }

    public int getBooty() {
        return booty;
    }

    public int getPrimaryId() {
        return primaryId;
    }

    public int getSecondaryId() {
        return secondaryId;
    }

    public int getTertiaryId() {
        return tertiaryId;
    }

    /** The guild credit among the player's attributes. */
    public int getContribution() {
        return getGuildCredit();
    }

    /** The guild credit among the player's attributes. */
    public int getCredit() {
        return getGuildCredit();
    }

    /** The guild prestige among the player's attributes. */
    public int getPrestige() {
        return getGuildPrestige();
    }

    public int getStamina() {
        return stamina;
    }

    public int getServerId() {
        return serverId;
    }

    public int getPermissions() {
        return permissions;
    }

    public int getFlag() {
        return flag;
    }

    public int getMaterial() {
        return material;
    }

    public int getAchievement() {
        return achievement;
    }

    public int getMaxCheckinDay() {
        return this.detailInfo.getFlags();
    }

    public int getHomeCityId() {
        return homeCityId;
    }

    public boolean isRaidEnabled() {
        return raidEnabled;
    }

    public boolean isEligible() {
        return eligible;
    }

    public boolean isAllianceChatOn() {
        return allianceChatOn;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The first-recharge offer is for a player who has not recharged yet. */
    public boolean needFirstChargeTip() {
        return getTotalCharge() == 0;
    }

    public boolean isFeatureOpen() {
        return featureOpen;
    }

    public boolean canUseFeatureB() {
        return featureB;
    }

    public boolean hasEnoughStamina() {
        return enoughStamina;
    }

    /** The guild's war items (the war page's third button) are for a player of a guild. */
    public boolean isHeroEnabled() {
        return hasJoinedCity();
    }

    /** A player may apply to join a guild while he belongs to none. */
    public boolean canApply() {
        return !hasJoinedCity();
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /** Whether the player belongs to a guild (PlayerState keeps the guild's id). */
    public boolean hasJoinedCity() {
        return PlayerState.getInstance().hasCity();
    }

    public String getUserKey() {
        return userKey;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /** The player's country: the state's population field, as the snapshot gives it; 0 while he has none. */
    public Integer getCountry() {
        return this.stateData.getPopulation();
    }

    public Integer getCreateTime() {
        return this.detailInfo.getWeight();
    }

    /** The novice guide's flags: the state record's flags with those kept on this device. */
    public long getGuideFlags() {
        return getFlags();
    }

    /**
     * Goes through updateTimestamp, so the value also lands in the shared cache's readFlags.
     */
    public void setGuideFlags(long guideFlags) {
        updateTimestamp(guideFlags);
    }

    public long getFlagBits() {
        return flagBits;
    }

    public void setFlagBits(long flagBits) {
        this.flagBits = flagBits;
    }

    public TroopInfo getPlayerTroop() {
        return playerTroop;
    }

    public boolean hasPlayerTroop() {
        return playerTroop != null;
    }

    public boolean isHelperUnopened() {
        return helperState == 0;
    }

    public boolean isHelperRunning() {
        return helperState == 1;
    }

    public boolean isHelperStopped() {
        return helperState == 2;
    }

    public boolean isHelperExpired() {
        return helperState == 3;
    }

    public boolean isHelperPermanent() {
        return helperPermanent;
    }

    /**
     * The player's main city as a battle target: the own city's id (CityState.bonusData) with that
     * city state attached, of the main city's kind (prop_fief 1, as the server lists main cities),
     * held by the player.
     */
    public BattleTarget2 getMainCity() {
        BattleTarget2 city = new BattleTarget2();
        city.setBattleId(CityState.bonusData.getId());
        city.setTroopGroup(CityState.bonusData);
        city.setDefenderState(getCityId());
        city.setStateType(toSnapshot());
        // A missing fief entry is logged as a warning, and the city is returned without its kind.
        try {
            city.setCity((BuildingProperty) CacheMgr.fiefPropCache.getEntry(1));
        } catch (GameException e) {
            Log.w("CityInfo2", "no main city kind", e);
        }
        return city;
    }

    /** The player is set once it has an id. */
    public boolean isValid() {
        return cityId != 0;
    }

    /**
     * Sets each attribute (code, amount) of the list on the player, adding those it lacks.
     */
    public void update(List<ValuePair> attrs) {
        // A null list returns at once, without refreshing the level.
        if (attrs == null)
            return;
        for (ValuePair pair : attrs) {
            boolean found = false;
            for (RewardRequest req : this.stateData.getBuildings()) {
                if (pair.getFirstValue().equals(req.getFirst())) {
                    // Unlike addResources, this replaces the amount: gold at 130 with the pair
                    // (gold, 20) becomes 20.
                    req.setSecond(pair.getSecondValue());
                    found = true;
                }
            }
            if (!found)
                this.stateData.getBuildings().add(new RewardRequest().setFirst(pair.getFirstValue()).setSecond(pair.getSecondValue()));
        }
        refreshLevelInternal();
    }

}

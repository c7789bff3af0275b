/*
 * Holds the client's configuration tables as public static fields, loads them in a fixed order
 * while moving a progress bar, and links server records to the users, NPC records, items, quests
 * and families they name by id. initAll builds each table, runs its init through loadStep, which
 * moves the loading view from 70 toward 90 percent, and then starts a thread that calls
 * ensureLoaded on six of the tables. The resolve and link methods share one pattern. They gather
 * distinct ids and fetch them in one call through loadUsers or another loader, then attach each
 * result to the records that named it. Ids that RecordWrapper.isNpc accepts are taken from
 * npcClientPropTable instead. These methods read the static tables, so initAll, or initCaches for
 * dict, tipTable and errorCodeCache, must have run first.
 */
package com.branelia.kingdoms.BD.config;

import android.util.Log;

import com.branelia.kingdoms.BD.display.ConfigIndex;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Army2;
import com.branelia.kingdoms.BD.model.BagSlot;
import com.branelia.kingdoms.BD.model.BattleRecord;
import com.branelia.kingdoms.BD.model.BattleReport;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.BuildSlot;
import com.branelia.kingdoms.BD.model.BuildingLevel;
import com.branelia.kingdoms.BD.model.CampaignData;
import com.branelia.kingdoms.BD.model.CampaignStage;
import com.branelia.kingdoms.BD.model.ConquestRecord;
import com.branelia.kingdoms.BD.model.FamilyEvent;
import com.branelia.kingdoms.BD.model.GroupAssignment;
import com.branelia.kingdoms.BD.model.Item;
import com.branelia.kingdoms.BD.model.MarchInfo;
import com.branelia.kingdoms.BD.model.Quest;
import com.branelia.kingdoms.BD.model.QuestEntry;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.model.ServerSnapshot;
import com.branelia.kingdoms.BD.model.ShopTable;
import com.branelia.kingdoms.BD.model.SiegeInfo;
import com.branelia.kingdoms.BD.model.UserRelation;
import com.branelia.kingdoms.BD.protocol.CostInfo;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.sync.ImageLoader;
import com.branelia.kingdoms.BD.sync.NullImageTask;
import com.branelia.kingdoms.BD.sync.RawResourceCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every member is static, so all callers and the background loader thread share one set of tables.
 */
public class CacheMgr {
    
    /**
     * Each table field stays null until initAll assigns it, and every later initAll call replaces
     * it with a new instance. If a step throws, the fields after it are not reassigned: they stay
     * null on a first run or keep their old instances.
     */
    public static FiefPropCache fiefPropCache;
    public static TroopPropTable troopPropTable;
    public static PokerPriceTable pokerPriceTable;
    public static PokerConfigTable pokerConfigTable;
    public static ManorDraftTable manorDraftTable;
    public static ManorDraftResourceTable manorDraftResourceTable;
    public static WarRankTable warRankTable;
    public static ManorScaleCache manorScaleCache;
    public static DivingConfig divingConfig;
    public static EventInfo2 eventInfo2;
    public static City city;
    public static HolyPropTable holyPropTable;
    public static HolyFiefTable holyFiefTable;
    public static HolyTroopTable holyTroopTable;
    public static PropTroopNameTable propTroopNameTable;
    public static PropTroopDescTable propTroopDescTable;
    public static PlunderResourceTable plunderResourceTable;
    public static PlunderTable plunderTable;
    public static PropPlayerProtectedTable propPlayerProtectedTable;
    public static SiteSpecialTable siteSpecialTable;
    public static HeroLevelupExpTable heroLevelupExpTable;
    public static HeroQualityTable heroQualityTable;
    public static HeroRefreshTable heroRefreshTable;
    public static PropHeroTable propHeroTable;
    public static HeroRaiseTable heroRaiseTable;
    public static HeroEnhancePriceTable heroEnhancePriceTable;
    public static RewardTable rewardTable;
    public static HeroSkillUpgradeTable heroSkillUpgradeTable;
    public static StatTable statTable;
    public static SoldierSkillTable soldierSkillTable;
    public static HeroTroopNameTable heroTroopNameTable;
    public static HeroCommonConfigTable heroCommonConfigTable;
    public static HeroAbandonItemTable heroAbandonItemTable;
    public static HeroTypeTable heroTypeTable;
    public static HeroDevourExpTable heroDevourExpTable;
    public static HeroEvolveCostTable heroEvolveCostTable;
    public static LevelTable levelTable;
    public static ModelTable modelTable;
    public static HeroRuneEmbeddedTable heroRuneEmbeddedTable;
    public static HeroRuneSlotActivateTable heroRuneSlotActivateTable;
    public static HeroRuneSlotUpgradeTable heroRuneSlotUpgradeTable;
    public static HeroRuneBgTypeTable heroRuneBgTypeTable;
    public static HeroRuneTypeTable heroRuneTypeTable;
    public static ArenaRewardTable arenaRewardTable;
    public static ArenaTroopTable arenaTroopTable;
    public static PropActTable propActTable;
    public static ActSpoilsTable actSpoilsTable;
    public static ActTypeTable actTypeTable;
    public static Campaign campaign;
    public static CampaignBoss campaignBoss;
    public static CampaignCost campaignCost;
    public static CampaignHero campaignHero;
    public static CampaignMode campaignMode;
    public static CampaignSpoils campaignSpoils;
    public static CampaignTroop campaignTroop;
    public static TimeConditionTable timeConditionTable;
    public static ZoneClientTable zoneClientTable;
    public static Country country;
    public static ExtraTable extraTable;
    public static ArmEnhancePropTable armEnhancePropTable;
    public static ArmEnhanceCostTable armEnhanceCostTable;
    public static CheckinReward checkinReward;
    public static PropWeightTable propWeightTable;
    public static VipTable vipTable;
    public static SoulPropTable soulPropTable;
    public static PropBonusTable propBonusTable;
    public static FirstRechargeRewardCache firstRechargeRewardCache;
    public static ManorLocationTable manorLocationTable;
    public static CampaignSpoilsAppend campaignSpoilsAppend;
    public static StatusInfo statusInfo;
    public static HeroEvolveDiscountTable heroEvolveDiscountTable;
    public static DailyDiscountTable dailyDiscountTable;
    public static TimeDiscountTable timeDiscountTable;
    public static PropTimeTable propTimeTable;
    public static EventEntryCache eventEntryCache;
    public static EventMessageCache eventMessageCache;
    public static WebEntryTable webEntryTable;
    public static WebEntryExTable webEntryExTable;
    public static PropActClearTable propActClearTable;
    public static UiTextTable uiTextTable;
    public static HonorRankTable honorRankTable;
    public static PropRankTable propRankTable;
    public static RechargeStateTable rechargeStateTable;
    public static PokerReinforceTable pokerReinforceTable;
    public static HolyCategoryTable holyCategoryTable;
    public static HeroInheritItemTable heroInheritItemTable;
    public static HeroRebornTable heroRebornTable;
    public static ChannelMapping channelMapping;
    public static ArenaNpcTable arenaNpcTable;
    public static ArenaRewardResetTimeTable arenaRewardResetTimeTable;
    public static ManorReviveTable manorReviveTable;
    public static PropAnimationTable propAnimationTable;
    public static MonsterPropTable monsterPropTable;
    public static MonsterTroopTable monsterTroopTable;
    public static BuffStyleTable buffStyleTable;
    public static GuildQuestTypeTable guildQuestTypeTable;
    public static GuildQuestTable guildQuestTable;
    public static GuildQuestDonateTable guildQuestDonateTable;
    public static GuildActionEffectCache guildActionEffectCache;
    public static GuildEffectTypeTable guildEffectTypeTable;
    public static GuildEffectLevelupCache guildEffectLevelupCache;
    public static GuildEffectCache guildEffectCache;
    public static GuildArmyTypeCache guildArmyTypeCache;
    public static GuildShopBoxTable guildShopBoxTable;
    public static GuildLevelupDescTable guildLevelupDescTable;
    public static GuildShopDiscountTable guildShopDiscountTable;
    public static GuildUnitTable guildUnitTable;
    public static ArmAttrEffectTable armAttrEffectTable;
    public static GrowthTable growth;
    public static BattleLevelTable battleLevels;
    public static AttrFactorTable attrFactors;
    public static RateTable rateTable;
    public static OptionTable optionCache;
    public static GuildTypeTable guildTypeCache;
    public static AttrLevelTable attrLevelCache;
    public static RankRuleTable rankRules;
    public static DefaultPropUserTable defaultPropUsers;
    public static ResourceWeightTable resourceWeights;
    public static BodyPartTable bodyPartCache;
    public static DonateConfigTable donateConfig;
    public static TerritoryLevelTable territoryLevelCache;
    public static SkillTypeTable skillTypeTable;
    
    /**
     * Number of tables that loadStep has finished in the current initAll run, used by the progress
     * formula. Tables whose init is called directly, such as propActClearTable, are not counted.
     */
    private static int loadedCount = 0;
    
    /**
     * tipTable and errorCodeCache are set only by initCaches; dict is set by both initCaches and
     * initAll.
     */
    public static TipTable tipTable;
    public static ErrorCodeCache errorCodeCache;
    public static Hub hub;
    public static LevelupDescTable levelupDescTable;
    public static Header header;
    public static PropItemTable propItemTable;
    public static ShopTable shopTable;
    public static BookPropTable bookPropTable;
    /**
     * userCache, familyCache and addressCache are constructed in initAll without an init call.
     * userCache serves loadUsers and familyCache serves loadFamilies.
     */
    public static UserCache userCache;
    public static PropUserTable propUserTable;
    public static NpcClientPropTable npcClientPropTable;
    public static Dict dict;
    public static UsernameTable usernameTable;
    public static GuildPropTable guildPropTable;
    public static GuildLevelUpMaterialTable guildLevelUpMaterialTable;
    public static GuildCommonConfigCache guildCommonConfigCache;
    public static FamilyCache familyCache;
    public static AddressCache addressCache;
    public static DrawableCache leftBackgrounds;
    public static DrawableCache rightBackgrounds;
    public static DrawableCache iconCache;
    public static QuestConditionTable questConditionTable;
    public static QuestEffectTable questEffectTable;
    public static PropQuestTable propQuestTable;
    public static PropQuestTypeTable propQuestTypeTable;
    public static BuildingPropTable buildingPropTable;
    public static BuildingType buildingType;
    public static BuildingBuyCostTable buildingBuyCostTable;
    public static BuildingRequirement buildingRequirement;
    public static BuildingEffectTable buildingEffectTable;
    public static BuildingStatus buildingStatus;
    public static BuildingStore buildingStore;

    /**
     * Linear search by id over a list returned by loadUsers, returning the first record whose id
     * equals index. When nothing matches it throws, so every resolve method that calls it fails as
     * a whole if the server leaves out a requested user.
     */
    public static RecordWrapper findUser(int index, List<RecordWrapper> users) throws GameException{
        for(RecordWrapper user : users){
            if(user.getId().intValue() == index){
                return user;
            }
        }
        // The message ends with the missing id; for example, index 1042 gives a message ending in
        // :1042.
        throw new GameException("无法查询用户:" + index);
    }

    /**
     * Returns null instead of throwing when propItemTable.getEntry throws. The failure is only
     * logged, so callers must check for null.
     */
    public static Item getCachedItem(int id){
     Item item = null;
     try {
         item = (Item) CacheMgr.propItemTable.getEntry(id);
     } catch (GameException e) {
         Log.e("CacheMgr", e.getMessage(), e);
     }
     return item;
    }

    /**
     * Fills in the snapshot's references in place and returns the same object. Each bag slot gets
     * the Item whose id is its order, and each troop slot's QuestEntry gets its quest, goals and
     * stages. Null arrays are skipped. A lookup that throws stops the method and leaves the
     * earlier slots already filled.
     */
    public static ServerSnapshot resolveRefs(ServerSnapshot snapshot) throws GameException {

        if(snapshot.itemSlots!=null){
            for(int i=0; i<snapshot.itemSlots.length; i++){
                BagSlot slot = snapshot.itemSlots[i].getValue();
                // The slot's order value is used as the item id in propItemTable.
                slot.setItem((Item)propItemTable.getEntry(slot.getOrder()));
            }
        }

        if(snapshot.troopSlots!=null){
            for(int i=0; i<snapshot.troopSlots.length; i++){
                // resolveQuestEntry fills each troop slot's QuestEntry from three quest tables.
                resolveQuestEntry(snapshot.troopSlots[i].getValue());
            }
        }

        return snapshot;
    }

    public static List<RecordWrapper> loadUsers(List<Integer> index) throws GameException {
        // Delegates to userCache, so initAll must have created it before this is called.
        return CacheMgr.userCache.loadUsers(index);
    }

    /**
     * Lighter start-up path that loads only dict, tipTable and errorCodeCache, without progress
     * updates. Errors are logged rather than thrown, and a failure skips the remaining steps; for
     * example, a failure in tipTable.init leaves errorCodeCache unassigned.
     */
    public static void initCaches() {
        try {
            dict = new Dict();
            dict.init();
            tipTable = new TipTable();
            tipTable.init();
            errorCodeCache = new ErrorCodeCache();
            errorCodeCache.init();
        } catch (GameException e) {
            Log.e("CacheMgr", e.getMessage(), e);
        }
    }

    /**
     * Runs one table's init and then moves the loading view. If init throws, neither the count nor
     * the bar moves.
     */
    private static void loadStep(CsvCache cache) throws GameException{
        cache.init();
        loadedCount++;
        // The multiplication happens before the integer division. With 140 entries in ConfigIndex,
        // the 35th table gives 70 + 700 / 140 = 75, and the bar reaches 90 when loadedCount equals
        // the entry count. An empty entries list makes the division throw ArithmeticException.
        GameContext.getInstance().getLoadingView().setProgress(70 + loadedCount * 20 / ConfigIndex.entries.size());
    }

    /**
     * Builds every table in a fixed order, running each one's init through loadStep unless noted.
     * A GameException from any step stops the sequence and propagates to the caller. The
     * background thread is started last, so it only starts once every step has succeeded.
     */
    public static void initAll() throws GameException {

        // Resets the count so a repeated call starts the bar at 70 again.
        loadedCount = 0;

        dict = new Dict();
        loadStep(dict);
        propUserTable = new PropUserTable();
        loadStep(propUserTable);
        // hub comes from Hub.getInstance rather than a constructor and is neither initialised nor
        // counted here.
        hub = Hub.getInstance();
        levelupDescTable = new LevelupDescTable();
        loadStep(levelupDescTable);
        propItemTable = new PropItemTable();
        loadStep(propItemTable);
        header = new Header();
        loadStep(header);
        shopTable = new ShopTable();
        loadStep(shopTable);
        bookPropTable = new BookPropTable();
        loadStep(bookPropTable);
        // userCache is built but not initialised here; loadUsers relies on it.
        userCache = new UserCache();
        npcClientPropTable = new NpcClientPropTable();
        loadStep(npcClientPropTable);
        guildPropTable = new GuildPropTable();
        loadStep(guildPropTable);
        guildLevelUpMaterialTable = new GuildLevelUpMaterialTable();
        loadStep(guildLevelUpMaterialTable);
        guildCommonConfigCache = new GuildCommonConfigCache();
        loadStep(guildCommonConfigCache);
        // familyCache backs loadFamilies; neither it nor addressCache goes through loadStep.
        familyCache = new FamilyCache();
        addressCache = new AddressCache();
        // Night and day skill backgrounds and the buff icons of the battle log; created without init.
        leftBackgrounds = new DrawableCache("battle_bg_night_");
        rightBackgrounds = new DrawableCache("battle_bg_day_");
        iconCache = new DrawableCache("buff_icon_");
        buildingPropTable = new BuildingPropTable();
        loadStep(buildingPropTable);
        buildingType = new BuildingType();
        loadStep(buildingType);
        buildingBuyCostTable = new BuildingBuyCostTable();
        loadStep(buildingBuyCostTable);
        buildingRequirement = new BuildingRequirement();
        loadStep(buildingRequirement);
        buildingEffectTable = new BuildingEffectTable();
        loadStep(buildingEffectTable);
        buildingStatus = new BuildingStatus();
        loadStep(buildingStatus);
        siteSpecialTable = new SiteSpecialTable();
        loadStep(siteSpecialTable);
        fiefPropCache = new FiefPropCache();
        loadStep(fiefPropCache);
        troopPropTable = new TroopPropTable();
        loadStep(troopPropTable);
        pokerPriceTable = new PokerPriceTable();
        loadStep(pokerPriceTable);
        pokerConfigTable = new PokerConfigTable();
        loadStep(pokerConfigTable);
        manorDraftTable = new ManorDraftTable();
        loadStep(manorDraftTable);
        manorDraftResourceTable = new ManorDraftResourceTable();
        loadStep(manorDraftResourceTable);
        warRankTable = new WarRankTable();
        loadStep(warRankTable);
        manorScaleCache = new ManorScaleCache();
        loadStep(manorScaleCache);
        divingConfig = new DivingConfig();
        loadStep(divingConfig);
        eventInfo2 = new EventInfo2();
        loadStep(eventInfo2);
        city = new City();
        loadStep(city);
        holyPropTable = new HolyPropTable();
        loadStep(holyPropTable);
        holyFiefTable = new HolyFiefTable();
        loadStep(holyFiefTable);
        holyTroopTable = new HolyTroopTable();
        loadStep(holyTroopTable);
        propTroopNameTable = new PropTroopNameTable();
        loadStep(propTroopNameTable);
        propTroopDescTable = new PropTroopDescTable();
        loadStep(propTroopDescTable);
        plunderResourceTable = new PlunderResourceTable();
        loadStep(plunderResourceTable);
        plunderTable = new PlunderTable();
        loadStep(plunderTable);
        propPlayerProtectedTable = new PropPlayerProtectedTable();
        loadStep(propPlayerProtectedTable);
        heroLevelupExpTable = new HeroLevelupExpTable();
        loadStep(heroLevelupExpTable);
        heroQualityTable = new HeroQualityTable();
        loadStep(heroQualityTable);
        heroRefreshTable = new HeroRefreshTable();
        loadStep(heroRefreshTable);
        propHeroTable = new PropHeroTable();
        loadStep(propHeroTable);
        heroRaiseTable = new HeroRaiseTable();
        loadStep(heroRaiseTable);
        heroEnhancePriceTable = new HeroEnhancePriceTable();
        loadStep(heroEnhancePriceTable);
        rewardTable = new RewardTable();
        loadStep(rewardTable);
        heroSkillUpgradeTable = new HeroSkillUpgradeTable();
        loadStep(heroSkillUpgradeTable);
        statTable = new StatTable();
        loadStep(statTable);
        soldierSkillTable = new SoldierSkillTable();
        loadStep(soldierSkillTable);
        heroTroopNameTable = new HeroTroopNameTable();
        loadStep(heroTroopNameTable);
        heroCommonConfigTable = new HeroCommonConfigTable();
        loadStep(heroCommonConfigTable);
        heroAbandonItemTable = new HeroAbandonItemTable();
        loadStep(heroAbandonItemTable);
        heroTypeTable = new HeroTypeTable();
        loadStep(heroTypeTable);
        heroDevourExpTable = new HeroDevourExpTable();
        loadStep(heroDevourExpTable);
        heroEvolveCostTable = new HeroEvolveCostTable();
        loadStep(heroEvolveCostTable);
        levelTable = new LevelTable();
        loadStep(levelTable);
        modelTable = new ModelTable();
        loadStep(modelTable);
        heroRuneEmbeddedTable = new HeroRuneEmbeddedTable();
        loadStep(heroRuneEmbeddedTable);
        heroRuneSlotActivateTable = new HeroRuneSlotActivateTable();
        loadStep(heroRuneSlotActivateTable);
        heroRuneSlotUpgradeTable = new HeroRuneSlotUpgradeTable();
        loadStep(heroRuneSlotUpgradeTable);
        heroRuneBgTypeTable = new HeroRuneBgTypeTable();
        loadStep(heroRuneBgTypeTable);
        heroRuneTypeTable = new HeroRuneTypeTable();
        loadStep(heroRuneTypeTable);
        arenaRewardTable = new ArenaRewardTable();
        loadStep(arenaRewardTable);
        arenaTroopTable = new ArenaTroopTable();
        loadStep(arenaTroopTable);
        propActTable = new PropActTable();
        loadStep(propActTable);
        actSpoilsTable = new ActSpoilsTable();
        loadStep(actSpoilsTable);
        actTypeTable = new ActTypeTable();
        loadStep(actTypeTable);
        campaign = new Campaign();
        loadStep(campaign);
        campaignBoss = new CampaignBoss();
        loadStep(campaignBoss);
        campaignCost = new CampaignCost();
        loadStep(campaignCost);
        campaignHero = new CampaignHero();
        loadStep(campaignHero);
        campaignMode = new CampaignMode();
        loadStep(campaignMode);
        campaignSpoils = new CampaignSpoils();
        loadStep(campaignSpoils);
        campaignTroop = new CampaignTroop();
        loadStep(campaignTroop);
        timeConditionTable = new TimeConditionTable();
        loadStep(timeConditionTable);
        propActClearTable = new PropActClearTable();
        // init is called directly here, so this table does not advance loadedCount or the bar.
        propActClearTable.init();
        
        // CityState.researchState gets a new TaskManager at this point in every initAll run.
        CityState.researchState = new TaskManager();
        
        country = new Country();
        loadStep(country);
        zoneClientTable = new ZoneClientTable();
        loadStep(zoneClientTable);
        extraTable = new ExtraTable();
        loadStep(extraTable);
        
        propQuestTable = new PropQuestTable();
        loadStep(propQuestTable);
        questEffectTable = new QuestEffectTable();
        loadStep(questEffectTable);
        questConditionTable = new QuestConditionTable();
        loadStep(questConditionTable);
        propQuestTypeTable = new PropQuestTypeTable();
        loadStep(propQuestTypeTable);
        buildingStore = new BuildingStore();
        loadStep(buildingStore);
        armEnhancePropTable = new ArmEnhancePropTable();
        loadStep(armEnhancePropTable);
        armEnhanceCostTable = new ArmEnhanceCostTable();
        loadStep(armEnhanceCostTable);

        // CityState.teamState likewise gets a new ArmyHolder on every run.
        CityState.teamState = new ArmyHolder();
        
        checkinReward = new CheckinReward();
        loadStep(checkinReward);
        propWeightTable = new PropWeightTable();
        loadStep(propWeightTable);
        vipTable = new VipTable();
        loadStep(vipTable);
        soulPropTable = new SoulPropTable();
        loadStep(soulPropTable);
        propBonusTable = new PropBonusTable();
        loadStep(propBonusTable);
        firstRechargeRewardCache = new FirstRechargeRewardCache();
        loadStep(firstRechargeRewardCache);
        manorLocationTable = new ManorLocationTable();
        loadStep(manorLocationTable);
        campaignSpoilsAppend = new CampaignSpoilsAppend();
        loadStep(campaignSpoilsAppend);
        statusInfo = new StatusInfo();
        loadStep(statusInfo);
        heroEvolveDiscountTable = new HeroEvolveDiscountTable();
        loadStep(heroEvolveDiscountTable);
        dailyDiscountTable = new DailyDiscountTable();
        loadStep(dailyDiscountTable);
        timeDiscountTable = new TimeDiscountTable();
        loadStep(timeDiscountTable);
        propTimeTable = new PropTimeTable();
        loadStep(propTimeTable);
        eventEntryCache = new EventEntryCache();
        loadStep(eventEntryCache);
        eventMessageCache = new EventMessageCache();
        loadStep(eventMessageCache);
        webEntryTable = new WebEntryTable();
        loadStep(webEntryTable);
        webEntryExTable = new WebEntryExTable();
        loadStep(webEntryExTable);
        uiTextTable = new UiTextTable();
        loadStep(uiTextTable);
        honorRankTable = new HonorRankTable();
        loadStep(honorRankTable);
        propRankTable = new PropRankTable();
        loadStep(propRankTable);
        rechargeStateTable = new RechargeStateTable();
        loadStep(rechargeStateTable);
        pokerReinforceTable = new PokerReinforceTable();
        loadStep(pokerReinforceTable);
        holyCategoryTable = new HolyCategoryTable();
        loadStep(holyCategoryTable);
        heroInheritItemTable = new HeroInheritItemTable();
        loadStep(heroInheritItemTable);
        heroRebornTable = new HeroRebornTable();
        loadStep(heroRebornTable);
        channelMapping = new ChannelMapping();
        loadStep(channelMapping);
        arenaNpcTable = new ArenaNpcTable();
        loadStep(arenaNpcTable);
        arenaRewardResetTimeTable = new ArenaRewardResetTimeTable();
        loadStep(arenaRewardResetTimeTable);
        manorReviveTable = new ManorReviveTable();
        loadStep(manorReviveTable);
        propAnimationTable = new PropAnimationTable();
        loadStep(propAnimationTable);
        monsterPropTable = new MonsterPropTable();
        loadStep(monsterPropTable);
        monsterTroopTable = new MonsterTroopTable();
        loadStep(monsterTroopTable);
        buffStyleTable = new BuffStyleTable();
        loadStep(buffStyleTable);
        
        guildActionEffectCache = new GuildActionEffectCache();
        loadStep(guildActionEffectCache);
        guildQuestTable = new GuildQuestTable();
        loadStep(guildQuestTable);
        guildQuestTypeTable = new GuildQuestTypeTable();
        loadStep(guildQuestTypeTable);
        guildQuestDonateTable = new GuildQuestDonateTable();
        loadStep(guildQuestDonateTable);
        guildEffectTypeTable = new GuildEffectTypeTable();
        loadStep(guildEffectTypeTable);
        guildEffectLevelupCache = new GuildEffectLevelupCache();
        loadStep(guildEffectLevelupCache);
        guildEffectCache = new GuildEffectCache();
        loadStep(guildEffectCache);
        guildShopBoxTable = new GuildShopBoxTable();
        loadStep(guildShopBoxTable);
        guildLevelupDescTable = new GuildLevelupDescTable();
        loadStep(guildLevelupDescTable);
        guildShopDiscountTable = new GuildShopDiscountTable();
        loadStep(guildShopDiscountTable);
        guildArmyTypeCache = new GuildArmyTypeCache();
        loadStep(guildArmyTypeCache);
        guildUnitTable = new GuildUnitTable();
        loadStep(guildUnitTable);
        armAttrEffectTable = new ArmAttrEffectTable();
        loadStep(armAttrEffectTable);
        growth = new GrowthTable();
        loadStep(growth);
        battleLevels = new BattleLevelTable();
        loadStep(battleLevels);
        attrFactors = new AttrFactorTable();
        loadStep(attrFactors);
        rateTable = new RateTable();
        loadStep(rateTable);
        optionCache = new OptionTable();
        loadStep(optionCache);
        guildTypeCache = new GuildTypeTable();
        loadStep(guildTypeCache);
        attrLevelCache = new AttrLevelTable();
        loadStep(attrLevelCache);
        rankRules = new RankRuleTable();
        loadStep(rankRules);
        defaultPropUsers = new DefaultPropUserTable();
        loadStep(defaultPropUsers);
        resourceWeights = new ResourceWeightTable();
        loadStep(resourceWeights);
        bodyPartCache = new BodyPartTable();
        loadStep(bodyPartCache);
        donateConfig = new DonateConfigTable();
        loadStep(donateConfig);
        territoryLevelCache = new TerritoryLevelTable();
        loadStep(territoryLevelCache);
        skillTypeTable = new SkillTypeTable();
        loadStep(skillTypeTable);
        
        // Called after every table has been assigned, because the thread reads six of the static
        // fields.
        startBackgroundLoad();
    }

    /**
     * Resolves each event in place through resolveEvent and returns the same list. An unhandled
     * title id leaves the event unchanged, while a lookup that throws stops the loop with the
     * earlier events already resolved.
     */
    public static List<FamilyEvent> resolveEvents(List<FamilyEvent> events) throws GameException {
        for (FamilyEvent event : events) {
            resolveEvent(event);
        }
        return events;
    }
    
    /**
     * Starts an unnamed thread that calls ensureLoaded on rewardTable, campaignSpoils,
     * campaignTroop, buildingEffectTable, heroLevelupExpTable and zoneClientTable in turn. initAll
     * returns without waiting for it, so other code can reach those tables while the thread is
     * still running.
     */
    private static void startBackgroundLoad(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                CacheMgr.rewardTable.ensureLoaded();
                CacheMgr.campaignSpoils.ensureLoaded();
                CacheMgr.campaignTroop.ensureLoaded();
                CacheMgr.buildingEffectTable.ensureLoaded();
                CacheMgr.heroLevelupExpTable.ensureLoaded();
                CacheMgr.zoneClientTable.ensureLoaded();
            }
        }).start();
    }
    
    /**
     * Attaches to each event the user whose id equals the event's rankOne, then removes from the
     * caller's list every event left without a user. The list must therefore support
     * Iterator.remove. Ids are deduplicated before the single loadUsers call; for example, rankOne
     * values 7, 7 and 9 request [7, 9].
     */
    public static List<FamilyEvent> filterEventsWithOwner(List<FamilyEvent> events) throws GameException{
        List<Integer> indexes = new ArrayList<Integer>();
        for(FamilyEvent event : events){
            // rankOne is unboxed to int here, so a null value throws.
            int index = event.getEvent().getRankOne();
            if(!indexes.contains(index)){
                indexes.add(index);
            }
        }
        List<RecordWrapper> users = loadUsers(indexes);
        for(Iterator<FamilyEvent> iter = events.iterator(); iter.hasNext();){
            FamilyEvent event = iter.next();
            for(RecordWrapper user : users){
                if(user.getId().intValue() == event.getEvent().getRankOne().intValue()){
                    event.setUser(user);
                    break;
                }
            }
            // Only a null user triggers removal, so an event that already had a user keeps it even
            // when nothing matched in this pass.
            if(event.getUser() == null){
                iter.remove();
            }
        }
        return events;
    }

    /**
     * For each target, stores the user with the defender-state id through setStateType. When the
     * attacker-state id is positive, it also stores that user through setDefenderType, then runs
     * loadArea and loadSector. Null or empty input does nothing.
     */
    public static void resolveBattleTargets(List<BattleTarget2> targets) throws GameException {

        if(null != targets && targets.isEmpty() == false) {
            List<Integer> userIndexes = new ArrayList<Integer>();
            for(BattleTarget2 target : targets){
                if(!userIndexes.contains(target.getDefenderState())){
                    userIndexes.add(target.getDefenderState());
                }
                // The attacker-state id is requested even when it is 0 or below, although such a
                // user is never attached.
                if(!userIndexes.contains(target.getAttackerState())){
                    userIndexes.add(target.getAttackerState());
                }
            }
            List<RecordWrapper> users = loadUsers(userIndexes);
            for(BattleTarget2 target : targets){
                // A missing defender-state user makes findUser throw, leaving the earlier targets
                // already linked.
                target.setStateType(findUser(target.getDefenderState(), users));
                if(target.getAttackerState() > 0){
                    target.setDefenderType(findUser(target.getAttackerState(), users));
                }
                target.loadArea();
                target.loadSector();
            }
        }
    }

    /**
     * Only events with title id 18 and a positive rankTwo take part. Their distinct rankTwo values
     * are loaded as BuildSlot records through loadFamilies and matched on getTypeId. An event
     * whose family is not returned keeps its previous family instead of throwing.
     */
    public static void resolveFamilies(List<FamilyEvent> events) throws GameException {
        if(events == null || events.isEmpty()){
            return;
        }
        //filter
        List<Integer> familyIds = new ArrayList<Integer>();
        for(FamilyEvent event : events){
            if(18 == event.getEvent().getTitleId().intValue()){
                int familyId = event.getEvent().getRankTwo();
                if(familyId > 0 && !familyIds.contains(familyId)){
                    familyIds.add(familyId);
                }
            }
        }
        // The load is skipped when no event qualifies.
        if(!familyIds.isEmpty()){
            List<BuildSlot> families = loadFamilies(familyIds);
            for(FamilyEvent event : events){
                if(18 == event.getEvent().getTitleId().intValue()){
                    int familyId = event.getEvent().getRankTwo();
                    for(BuildSlot family : families){
                        if(family.getTypeId() == familyId){
                            event.setFamily(family);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Ids that RecordWrapper.isNpc accepts are left out of the request. When every id is
     * blocked, no users are loaded and no location is set.
     */
    public static void resolveGroupAssignments(List<GroupAssignment> assignments) throws GameException {

        if(null != assignments && assignments.isEmpty() == false) {
            List<Integer> userIndexes = new ArrayList<Integer>();
            for(GroupAssignment assignment : assignments){
                // Each non-NPC id is sent once; for example, indexes 4, 4 and an id that isNpc
                // accepts request only [4].
                if(! RecordWrapper.isNpc(assignment.getIndex())
                        && !userIndexes.contains(assignment.getIndex())){
                    userIndexes.add(assignment.getIndex());
                }
            }
            if(!userIndexes.isEmpty()){
                List<RecordWrapper> users = loadUsers(userIndexes);
                for(GroupAssignment assignment : assignments){
                    if(! RecordWrapper.isNpc(assignment.getIndex())){
                        // findUser throws when a requested id is missing from the result, stopping
                        // the loop part-way.
                        assignment.setLocation(findUser(assignment.getIndex(), users));
                    }
                }
            }
        }
    }

    /**
     * Links the attacker and defender of each battle record. Ids accepted by RecordWrapper.isNpc
     * come from npcClientPropTable; the others come from users loaded in groups. A non-NPC id that
     * no loaded user matches leaves that side unset rather than throwing, unlike the methods that
     * use findUser.
     */
    public static void resolveBattleRecords(List<? extends BattleRecord> records) throws GameException {
        if(null != records && records.isEmpty() == false) {
            List<Integer> indexes = new ArrayList<Integer>();
            for(BattleRecord rec : records){
                if(!RecordWrapper.isNpc(rec.getAttackerId()) && !indexes.contains(rec.getAttackerId())){
                    indexes.add(rec.getAttackerId());
                }
                if(!RecordWrapper.isNpc(rec.getDefenderId()) && !indexes.contains(rec.getDefenderId())){
                    indexes.add(rec.getDefenderId());
                }
            }
            List<RecordWrapper> users = new ArrayList<RecordWrapper>(1);
            //分批装载，每批最多10个用户
            int pieceCount = 10;
            // Trace with 23 ids: start 0 gives end 10, start 10 gives end 20, and start 20 gives
            // end 23 because 30 exceeds the size. That makes three loadUsers calls with 10, 10 and
            // 3 ids.
            for(int start=0; start<indexes.size(); start+=pieceCount){
                int end = start + pieceCount > indexes.size() ? indexes.size() : start + pieceCount; 
                // subList is a view on indexes, not a copy; indexes is not modified while the view
                // is in use.
                List<Integer> tmp = indexes.subList(start, end);
                users.addAll(loadUsers(tmp));
            }
            for(BattleRecord rec : records){
                if(!RecordWrapper.isNpc(rec.getAttackerId())){
                    for(RecordWrapper user : users){
                        if(user.getId().intValue() == rec.getAttackerId()){
                            rec.setAttacker(user);
                            break;
                        }
                    }
                }else{
                    rec.setAttacker(npcClientPropTable.getRecord(rec.getAttackerId()));
                }
                if(!RecordWrapper.isNpc(rec.getDefenderId())){
                    for(RecordWrapper user : users){
                        if(user.getId().intValue() == rec.getDefenderId()){
                            rec.setDefender(user);
                            break;
                        }
                    }
                }else{
                    rec.setDefender(npcClientPropTable.getRecord(rec.getDefenderId()));
                }
            }
        }
    }

    /**
     * Works in two passes over the same list. First it fetches the distinct city ids from the
     * server through GameServerApi.requestBattleTargets and gives each march the first target
     * whose battle id equals its city id. Then it loads the owner and target camp users and sets
     * destination and origin. There is no null or NPC check, so the list must be non-null and
     * every camp id must come back from loadUsers, or findUser throws.
     */
    public static void resolveMarches(List<MarchInfo> marches) throws GameException {
        
        List<Long> cityIndexes = new ArrayList<Long>();
        for (MarchInfo march : marches) {
            if (!cityIndexes.contains(march.getCityId())) {
                cityIndexes.add(march.getCityId());
            }
        }
        // One request covers all distinct city ids; matching is by id, so the order of the
        // returned targets does not matter.
        List<BattleTarget2> cities = GameServerApi.getInstance().requestBattleTargets(cityIndexes);
        for (MarchInfo march : marches) {
            for (BattleTarget2 city : cities) {
                // A march with no matching target keeps its previous target.
                if (march.getCityId() == city.getBattleId()) {
                    march.setTarget(city);
                    break;
                }
            }
        }

        List<Integer> userIndexes = new ArrayList<Integer>();
        for(MarchInfo march : marches){
            if(!userIndexes.contains(march.getOwnerCamp())){
                userIndexes.add(march.getOwnerCamp());
            }
            if(!userIndexes.contains(march.getTargetCamp())){
                userIndexes.add(march.getTargetCamp());
            }
        }
        List<RecordWrapper> users = loadUsers(userIndexes);
        for(MarchInfo march : marches){
            // The destination is the target-camp user and the origin is the owner-camp user.
            march.setDestination(findUser(march.getTargetCamp(), users));
            march.setOrigin(findUser(march.getOwnerCamp(), users));
        }
    }

    /**
     * Links both sides of each relation, taking ids accepted by RecordWrapper.isNpc from
     * npcClientPropTable and all other ids from one loadUsers call. The list must be non-null;
     * when every id is an NPC id, loadUsers is still called with an empty request.
     */
    public static void resolveUserRelations(List<UserRelation> relations) throws GameException {
        List<Integer> userIndexes = new ArrayList<Integer>();
        for(UserRelation rec : relations){
            if(!RecordWrapper.isNpc(rec.getUserId()) && !userIndexes.contains(rec.getUserId())){
                userIndexes.add(rec.getUserId());
            }
            if(!RecordWrapper.isNpc(rec.getTargetId()) && !userIndexes.contains(rec.getTargetId())){
                userIndexes.add(rec.getTargetId());
            }
        }
        List<RecordWrapper> users = loadUsers(userIndexes);
        for(UserRelation rec : relations){
            
            // The target side is resolved before the user side; a missing non-NPC user makes
            // findUser throw.
            if(RecordWrapper.isNpc(rec.getTargetId())){
                rec.setTarget(npcClientPropTable.getRecord(rec.getTargetId()));
            }else{
                rec.setTarget(findUser(rec.getTargetId(), users));
            }
            if(RecordWrapper.isNpc(rec.getUserId())){
                rec.setUser(npcClientPropTable.getRecord(rec.getUserId()));
            }else{
                rec.setUser(findUser(rec.getUserId(), users));
            }
        }
    }

    /**
     * Links the two sides of each conquest record, whose ids sit in the record's CostInfo as bonus
     * and penalty. Null or empty input does nothing. getBonus and getPenalty are unboxed with
     * intValue, so they must be non-null.
     */
    public static void resolveConquestRecords(List<ConquestRecord> records) throws GameException {

        if(null != records && records.isEmpty() == false) {
            List<Integer> indexes = new ArrayList<Integer>();
            for(ConquestRecord record : records){
                CostInfo ci = record.getCostInfo();
                // contains receives the boxed Integer, so deduplication compares by value.
                if(!RecordWrapper.isNpc(ci.getBonus().intValue()) && !indexes.contains(ci.getBonus())){
                    indexes.add(ci.getBonus());
                }
                if(!RecordWrapper.isNpc(ci.getPenalty().intValue()) && !indexes.contains(ci.getPenalty())){
                    indexes.add(ci.getPenalty());
                }
            }
            List<RecordWrapper> users = loadUsers(indexes);
            for(ConquestRecord record : records){
                CostInfo ci = record.getCostInfo();
                if(RecordWrapper.isNpc(ci.getBonus().intValue())){
                    record.setBonusUser(npcClientPropTable.getRecord(ci.getBonus().intValue()));
                }else{
                    record.setBonusUser(findUser(ci.getBonus().intValue(), users));
                }
                if(RecordWrapper.isNpc(ci.getPenalty().intValue())){
                    record.setPenaltyUser(npcClientPropTable.getRecord(ci.getPenalty().intValue()));
                }else{
                    record.setPenaltyUser(findUser(ci.getPenalty().intValue(), users));
                }
            }
        }
    }

    /**
     * Treats each army's strength value as a user id, loads the distinct ids once, and sets the
     * matching user as leader on every army that shares that id. An army whose id is not returned
     * keeps its old leader, and no exception is thrown. The list must not be null.
     */
    public static void resolveArmies(List<Army2> armies) throws GameException {

        List<Integer> userIndexes = new ArrayList<Integer>();
        for(Army2 army : armies){
            if(!userIndexes.contains(army.getStrength())){
                userIndexes.add(army.getStrength());
            }
        }
        List<RecordWrapper> users = loadUsers(userIndexes);
        for(RecordWrapper user : users){
            for(Army2 army : armies){
                if(user.getId().intValue() == army.getStrength()){
                    army.setLeader(user);
                }
            }
        }
    }

    /**
     * Like getCachedItem, but for buildingPropTable, and the failure is not logged: callers see
     * only a null.
     */
    public static BuildingLevel getCachedBuildingLevel(int id) {
        BuildingLevel level = null;
        try{
            level = (BuildingLevel)CacheMgr.buildingPropTable.getEntry(id);
        }catch(GameException e){
            // 查询失败时返回null
        }
        return level;
    }

    public static List<BuildSlot> loadFamilies(List<Integer> ids) throws GameException {
        // Delegates to familyCache; resolveFamilies uses it to fetch families by id.
        return familyCache.getFamilies(ids);
    }
    
    /**
     * The event's title id selects which references to fill. For 3 and 5 it sets an item from
     * subStageTwo; for 2, 4, 16 and 17 it sets nothing. For 15 it reads subStageTwo again: 1 or 3
     * stores timestamp 0 as the status, otherwise timestamp 0 is used as a building id and
     * timestamp 1 as an item id. Any other title id also sets nothing, since the switch has no
     * default.
     */
    private static void resolveEvent(FamilyEvent event) throws GameException {
        int type = event.getEvent().getTitleId();
        switch(type){
        case 3:
        case 5:
            event.setItem((Item)propItemTable.getEntry(event.getEvent().getSubStageTwo()));
            break;
        case 2:
        case 4:
        case 16:
        case 17:
            break;
        case 15:
            // Example: subStageTwo 3 with timestamp 0 equal to 120 sets status 120 with no table
            // lookups, while subStageTwo 2 would look up building 120 instead.
            if(event.getEvent().getSubStageTwo().intValue() == 1 || event.getEvent().getSubStageTwo().intValue() == 3){
                event.setStatus(event.getEvent().getTimestamp(0).intValue());
            } else {
                event.setTarget((BuildingLevel)buildingPropTable.getEntry(event.getEvent().getTimestamp(0).intValue()));
                event.setItem((Item)propItemTable.getEntry(event.getEvent().getTimestamp(1).intValue()));
            }
            break;
        }
    }

    /**
     * Looks up the quest by the entry's quest id, then fetches goals from questEffectTable and
     * stages from questConditionTable by the quest's own id. If the quest lookup throws, nothing
     * is set on the entry.
     */
    private static void resolveQuestEntry(QuestEntry entry) throws GameException {
        Quest quest = (Quest) propQuestTable.getEntry(entry.getQuestId());
        List goals = questEffectTable.findRecords(quest.getQuestId());
        entry.setQuest(quest);
        entry.setGoals(goals);
        entry.setStages(questConditionTable.findRecords(quest.getQuestId()));
    }
    
    /**
     * Null info returns quietly. Otherwise the campaign data nested in its battle data goes to
     * linkModelRefs, which itself returns when that data is null.
     */
    public static void linkRefs(SiegeInfo info, List<CampaignStage> stages) throws GameException{
        if (info == null) {
            return;
        }
        linkModelRefs(info.getBattleData().getCampaignData(), stages);
    }
    
    /**
     * Loads the defender-state and attacker-state users in one call and stores them through
     * setStateType and setDefenderType. When both ids are 5, the request is [5] and the same user
     * goes into both fields. An id that is not returned leaves its field as it was, and loadArea
     * and loadSector run either way.
     */
    public static void linkCityOwners(BattleTarget2 info) throws GameException {
        List<Integer> indexes = new ArrayList<Integer>();
        indexes.add(info.getDefenderState());
        if (!indexes.contains(info.getAttackerState())) {
            indexes.add(info.getAttackerState());
        }
        List<RecordWrapper> users = loadUsers(indexes);
        for (RecordWrapper user : users) {
            if (user.getId().intValue() == info.getDefenderState()) {
                info.setStateType(user);
            }
            if (user.getId().intValue() == info.getAttackerState()) {
                info.setDefenderType(user);
            }
        }
        info.loadArea();
        info.loadSector();
    }
    
    /**
     * The order matters: linkCityOwners runs first so the march takes the freshly set defender
     * type as its origin. The destination comes from info.getDefender.
     */
    public static void linkCity(BattleTarget2 info, MarchInfo march)
            throws GameException {
        linkCityOwners(info);
        march.setTarget(info);
        march.setDestination(info.getDefender());
        march.setOrigin(info.getDefenderType());
    }
    
    /**
     * Gives each hero with a positive city id the stage whose city id matches, sets the terrain,
     * then links the attacker and defender sides to users or NPC records. The stage loops do not
     * break, so when city ids repeat the last matching stage wins.
     */
    private static void linkModelRefs(CampaignData battleData, List<CampaignStage> stages)
            throws GameException {
        if (battleData == null) {
            return;
        }
        if(battleData.getAttackerHero()!=null && battleData.getAttackerHero().getCityId()>0 && stages!=null && !stages.isEmpty()){
            for(CampaignStage stage : stages){
                if(stage.getCityId() == battleData.getAttackerHero().getCityId()){
                    battleData.getAttackerHero().setCity(stage);
                }
            }
        }
        if(battleData.getDefenderHero()!=null && battleData.getDefenderHero().getCityId()>0 && stages!=null && !stages.isEmpty()){
            for(CampaignStage stage : stages){
                if(stage.getCityId() == battleData.getDefenderHero().getCityId()){
                    battleData.getDefenderHero().setCity(stage);
                }
            }
        }
        // The terrain is the scale that manorScaleCache.loadScale gives for the current hp and
        // start time.
        battleData.setTerrain(CacheMgr.manorScaleCache.loadScale(battleData.getHp(), battleData.getStartTime()));
        List<Integer> indexes = new ArrayList<Integer>();
        if(! RecordWrapper.isNpc(battleData.getAttackerSide())){
            indexes.add(battleData.getAttackerSide());
        }
        if(! RecordWrapper.isNpc(battleData.getDefenderSide())){
            indexes.add(battleData.getDefenderSide());
        }
        // Starts empty so the loadUsers call can be skipped when both sides are NPCs.
        List<RecordWrapper> users = new ArrayList<RecordWrapper>();
        if(!indexes.isEmpty()){
            users = loadUsers(indexes);
        }
        // A non-NPC side missing from the loaded users makes findUser throw after the heroes and
        // the terrain have already been set.
        if(! RecordWrapper.isNpc(battleData.getAttackerSide())){
            battleData.setAttackerItem(findUser(battleData.getAttackerSide(), users));
        }else{
            battleData.setAttackerItem(npcClientPropTable.getRecord(battleData.getAttackerSide()));
        }
        if(! RecordWrapper.isNpc(battleData.getDefenderSide())){
            battleData.setDefenderItem(findUser(battleData.getDefenderSide(), users));
        }else{
            battleData.setDefenderItem(npcClientPropTable.getRecord(battleData.getDefenderSide()));
        }
    }
    
    /**
     * Preloads assets for a battle report. Icon names go through ImageLoader with
     * GameContext.imageUrlPrefix, each effect name gets a NullImageTask, and seven fixed sound
     * files go through RawResourceCache. The soundIds variable holds the icon names first and the
     * effect names second.
     */
    public static void preloadSounds(BattleReport battleReport) throws GameException {
        List<String> soundIds = battleReport.getIconNames();
        for(String id : soundIds){
            ImageLoader.getInstance().preload(id, GameContext.imageUrlPrefix);
        }
        soundIds = battleReport.getEffectNames();
        for(String id : soundIds){
            // The created task is discarded at once; only the work done in its constructor
            // remains.
            new NullImageTask(id);
        }
        // These file names are fixed and are requested on every call, whatever the report
        // contains.
        RawResourceCache.getInstance().ensureRawResource("battle_lose.ogg");
        RawResourceCache.getInstance().ensureRawResource("battle_win.ogg");
        RawResourceCache.getInstance().ensureRawResource("buff.ogg");
        RawResourceCache.getInstance().ensureRawResource("dead.ogg");
        RawResourceCache.getInstance().ensureRawResource("g_arrow.ogg");
        RawResourceCache.getInstance().ensureRawResource("knight.ogg");
        RawResourceCache.getInstance().ensureRawResource("battle_default.ogg");
    }
}

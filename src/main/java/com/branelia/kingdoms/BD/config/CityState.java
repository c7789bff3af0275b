/*
 * Holds the signed-in player's city state in static fields that the whole game shares: the player
 * record, the building and completed id lists, marches, the item bag, buffs, troops, timers and
 * the stores kept per city. applyServerData rebuilds nearly all of it from a full server snapshot.
 * updateFromServer then applies a later snapshot's patches to the lists that the full apply
 * created, so the full apply must come first. init loads the stores kept on disk for the player's
 * city, and saveState writes them back along with the player. Most list readers and writers lock
 * on player, so player must be set before any of them runs.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.BattleUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.ShowReportInvoker;
import com.branelia.kingdoms.BD.model.ArmyMovement;
import com.branelia.kingdoms.BD.model.BagSlot;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.BuildSlot;
import com.branelia.kingdoms.BD.model.ChapterProgress;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.model.GeneralSlot;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.ItemInventory;
import com.branelia.kingdoms.BD.model.ItemTemplate;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.model.QuestEntry;
import com.branelia.kingdoms.BD.model.RankedEntry;
import com.branelia.kingdoms.BD.model.RankedTitle;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.model.ServerSnapshot;
import com.branelia.kingdoms.BD.model.StaminaConfig;
import com.branelia.kingdoms.BD.model.Stats;
import com.branelia.kingdoms.BD.model.StorageInfo;
import com.branelia.kingdoms.BD.model.VipLevel;
import com.branelia.kingdoms.BD.protocol.ArmyGroup;
import com.branelia.kingdoms.BD.protocol.ThreeIntMessage;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.PositionUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CityState {
	/**
	 * Loaded in init for the player's city id and written back by saveState.
	 */
	public static PlunderRecordStore ownerData;
	/**
	 * Rows whose valueA is a building id and valueB its time, with valueD breaking ties.
	 * getSortedQueue sorts this list in place, and removeBuildingId and markCompleted delete rows
	 * from it.
	 */
	private static List<Stats> queueEntries;
	public static CityInfo2 player;
	/**
	 * Ids in page order without duplicates. applyServerData, addBuildingId and refreshBuildingIds
	 * keep them unique, and getBuildingPage slices this list by offset.
	 */
	public static List<Integer> buildingIds;
	/**
	 * Ids that markCompleted moved out of buildingIds; fillCityPage pages over them.
	 */
	public static List<Integer> lockedIds;
	public static List<RankedEntry> queueItems;
	/**
	 * Guarded by the player lock in most readers; copyMarches gives a snapshot to iterate without
	 * holding it.
	 */
	public static List<QuestEntry> marches;
	/**
	 * Set from the snapshot's heroItem, or to an empty instance when there is none. Its armHpAdd
	 * is the rate that both reward-bundle methods multiply by.
	 */
	public static com.branelia.kingdoms.BD.model.CityState bonusData;
	public static ChatMessageStore dailyState;
	public static SystemMsgList shopState;
	public static IntPairCache tracker;
	public static int version;
	public static ReadLog resourceCache;
	/**
	 * Loaded from PlayerState in init and saved in saveState.
	 */
	public static long syncTime;
	public static StorageInfo cityInfo;
	public static MessageCache messages;
	public static TimerStore timers;
	public static BattleInfoCache troopState;
	/**
	 * Recreated by every applyServerData; updateFromServer only patches it.
	 */
	public static BuffState buffState;
	public static TaskManager researchState;
	public static ArmyHolder teamState;
	public static ItemInventory itemBag = new ItemInventory();
	public static long lastCityId = 0;
	private static ArrayList<Long> pinnedIds = new ArrayList<Long>();
	/**
	 * loadPinnedIds asks the server only while loaded is false or reloadPending is true, and then
	 * clears both conditions.
	 */
	public static boolean loaded = false, reloadPending = false;
	public static RecordWrapper selectedBuilding = null;
	/**
	 * The map target that isTargetSpecial, isTargetOwnCity and isTargetValid check; null makes all
	 * three false.
	 */
	public static BattleTarget2 targetPosition = null;
	public static HeroManager cities = new HeroManager();

	/**
	 * Requires level 15 or more, an eligible player and no active buff (a null buffState counts as
	 * inactive). The guide's flag 14 (the family guide done) must not be set.
	 */
	public static boolean isFeatureUnlocked() {
		return player.getLevel() >= 15 && player.isEligible()
				&& (buffState == null || !buffState.isActive())
				&& !TextUtil.hasFlag(player.getGuideFlags(), 14);
	}

	/**
	 * Builds the team's sync message. When bonusData's armHpAdd rate is positive, it appends one
	 * unit entry per troop-prop row as (id, 1, count × rate); e.g. count 50 at rate 3 gives 150.
	 * Without teamState or a built message, an empty ArmyGroup is returned instead of null.
	 */
	public static ArmyGroup getRewardBundle() {
		ArmyGroup team = null;
		if (teamState != null) {
			team = teamState.buildSyncMessage();
			if (bonusData != null) {
				int endowmentRate = bonusData.getArmHpAdd();
				if (team != null && endowmentRate > 0) {
					List<ItemTemplate> list = CacheMgr.troopPropTable.getAll();
					List<ThreeIntMessage> enclaves = team.getUnits();
					for (ItemTemplate item : list) {
						ThreeIntMessage msg = new ThreeIntMessage();
						msg.setFirst(item.getId()).setSecond(1)
								.setThird(item.getCount() * endowmentRate);
						enclaves.add(msg);
					}
					// The extended list is set back on the group, so the added entries are kept
					// whether or not getUnits returned the group's own list.
					team.setUnits(enclaves);
				}
			}
		}

		if (team == null) {
			return new ArmyGroup();
		}
		return team;
	}

	/**
	 * An extended chapter uses the VIP level's extended capacity, any other chapter the plain one.
	 */
	public static int getCapacity(ChapterProgress progress) {
		return progress.isExtended() ? getCityStats().getExtendedCapacity() : getCityStats()
				.getCapacity();
	}

	/**
	 * resourceCache.lastReadTime serves as the remembered key: it is passed to findHero and
	 * refilled with the chosen hero's getCityId on every path. Order of choice: the remembered
	 * hero if its getCityId equals cityId, else the first available hero, else
	 * Officer.createDefault(). resourceCache must be loaded (init) first.
	 */
	public static Officer selectCity(long cityId) {

		// reuse the last selected hero while it still belongs to this city
		long cityLeaderId = CityState.resourceCache.lastReadTime;
		if (cityLeaderId != 0
				&& CityState.cities.findHero(cityLeaderId) != null
				&& CityState.cities.findHero(cityLeaderId).getCityId() == cityId) {
			// Hands out a copy rather than the hero the manager holds.
			Officer hero = CityState.cities.findHero(cityLeaderId)
					.copy();
			CityState.resourceCache.lastReadTime = hero.getCityId();
			return hero;
		}
		List<Officer> heroList = CityState.cities.getAvailableHeroes();
		if (heroList.size() > 0) {
			Officer hero = heroList.get(0).copy();
			CityState.resourceCache.lastReadTime = hero.getCityId();
			return hero;
		}
		Officer hero = Officer.createDefault();
		CityState.resourceCache.lastReadTime = hero.getCityId();
		return hero;

	}

	/**
	 * Keeps marches of that quest type that are available, then puts active ones first.
	 * Collections.sort is stable, so within each half the list order stays; e.g. [A idle, B
	 * active, C active] gives [B, C, A].
	 */
	public static List<QuestEntry> getMarchesOfType(int eventType) {
		synchronized (player) {
			List<QuestEntry> typeList = new ArrayList<QuestEntry>();
			for (QuestEntry march : marches) {
				if (march.getQuest().getType() == eventType && march.isAvailable()) {
					typeList.add(march);
				}
			}
			Collections.sort(typeList, new Comparator<QuestEntry>() {
				@Override
				public int compare(QuestEntry left, QuestEntry right) {
					if (left.isActive() && !right.isActive()) {
						return -1;
					} else if (!left.isActive() && right.isActive()) {
						return 1;
					} else {
						return 0;
					}

				}
			});
			return typeList;
		}
	}

	/**
	 * Pages over buildingIds: end is clipped to the list size, and a start past it gives an empty
	 * page, with the total set either way. E.g. 23 ids at offset 20, size 10 give ids 20 to 22;
	 * offset 30 gives an empty page. The offset must not be negative, or subList throws.
	 */
	public static List<GeneralSlot> getBuildingPage(PagedList pageInfo)
			throws GameException {
		synchronized (player) {
			int start = pageInfo.getOffset();
			int end = start + pageInfo.getPageSize();
			if (end > buildingIds.size()) {
				end = buildingIds.size();
			}
			List<GeneralSlot> tempList;
			if (start > end) {
				pageInfo.setItems(new ArrayList<GeneralSlot>());
				pageInfo.setTotal(buildingIds.size());
				tempList = new ArrayList<GeneralSlot>();
				return tempList;
			} else {
				List<Integer> idList = buildingIds.subList(start, end);
				List<RecordWrapper> recordList = CacheMgr.loadUsers(idList);
				sortByTime(recordList);
				tempList = new ArrayList<GeneralSlot>();
				List<GeneralSlot> slotList = toBuildingRecords(recordList);
				// keep the page in the order of buildingIds
				for (int i = 0; i < idList.size(); i++) {
					// An id whose record loadUsers did not return is left out, so a page can be
					// shorter than its id range.
					for (GeneralSlot slot : slotList) {
						if (slot.getGeneral().getId().intValue() == idList.get(i)
								.intValue()) {
							tempList.add(slot);
							break;
						}
					}
				}
				pageInfo.setItems(tempList);
				pageInfo.setTotal(buildingIds.size());
				return tempList;
			}
		}
	}

	/**
	 * Needs player set, since the per-city stores are keyed by its city id; the tracker always
	 * starts empty.
	 */
	public static void init() {
		syncTime = PlayerState.loadSyncTime();
		dailyState = ChatMessageStore.load(player.getCityId());
		shopState = SystemMsgList.load(player.getCityId());
		tracker = new IntPairCache();
		resourceCache = ReadLog.load();
		ownerData = PlunderRecordStore.load(player.getCityId());
	}

	public static void removeMarch(QuestEntry march) {
		synchronized (player) {
			marches.remove(march);
		}
	}

	/**
	 * A null update does nothing. Otherwise user info is merged into player, each bag slot is
	 * merged into itemBag, and troops go into cityInfo only when there are some and cityInfo
	 * exists.
	 */
	public static void handleUpdate(Item2 item) {
		if (item != null) {
			synchronized (player) {
				player.update(item.getUserInfo());
				List<BagSlot> itemList = item.getItems();
				if (itemList != null) {
					for (BagSlot slot : itemList) {
						itemBag.mergeItem(slot);
					}
				}
				if (!item.getTroops().isEmpty() && cityInfo != null) {
					cityInfo.mergeTroops(item);
				}
			}
		}
	}

	/**
	 * Runs without the player lock, unlike updateFromServer. researchState and teamState are
	 * called without a null check, so they must already exist.
	 */
	public static void applyServerData(ServerSnapshot snapshot) {
		version = snapshot.version;
		if (snapshot.hero != null) {
			player.merge(snapshot.hero.getValue());
		}
		// Duplicates are dropped in first-seen order; e.g. slots 4, 7, 4 give [4, 7].
		buildingIds = new ArrayList<Integer>();
		if (snapshot.unitSlots != null) {
			for (int i = 0; i < snapshot.unitSlots.length; i++) {
				Integer buildingId = snapshot.unitSlots[i].getValue();
				if (!buildingIds.contains(buildingId))
					buildingIds.add(buildingId);
			}
		}
		lockedIds = new ArrayList<Integer>();
		if (snapshot.skillSlots != null) {
			for (int i = 0; i < snapshot.skillSlots.length; i++) {
				// The completed id is the value nested in each skill slot's item.
				lockedIds.add(snapshot.skillSlots[i].getValue().getItem().getItem().getValue());
			}
		}
		itemBag = new ItemInventory();
		if (snapshot.itemSlots != null) {
			for (int i = 0; i < snapshot.itemSlots.length; i++) {
				itemBag.addItem(snapshot.itemSlots[i].getValue());
			}
		}
		if (snapshot.heroItem != null) {
			bonusData = snapshot.heroItem.getValue();
		} else {
			// An empty object so that later readers such as getSortedItems and the reward-bundle
			// methods never find bonusData null.
			bonusData = new com.branelia.kingdoms.BD.model.CityState();
		}
		queueItems = new ArrayList<RankedEntry>();
		if (snapshot.buffSlots != null) {
			for (int i = 0; i < snapshot.buffSlots.length; i++) {
				queueItems.add(snapshot.buffSlots[i].getValue());
			}
		}
		// Ordered by RankedEntry's own comparison.
		Collections.sort(queueItems);
		marches = new ArrayList<QuestEntry>();
		if (snapshot.troopSlots != null) {
			for (int i = 0; i < snapshot.troopSlots.length; i++) {
				marches.add(snapshot.troopSlots[i].getValue());
			}
		}
		if (snapshot.equip != null) {
			// Without equip in the snapshot, cityInfo keeps its earlier value.
			cityInfo = snapshot.equip.getValue();
		}
		messages = new MessageCache();
		if (snapshot.effectSlots != null) {
			messages.update(snapshot.effectSlots);
		}
		// Refreshed even when the snapshot has no effect slots.
		messages.refresh();
		troopState = BattleInfoCache.getInstance(true);
		troopState.mode = snapshot.tick;
		if (snapshot.timeSlots != null) {
			troopState.refreshBattleIds(snapshot.timeSlots);
		}
		timers = new TimerStore();
		buffState = new BuffState();
		// the guild voice's auto-start as the server keeps it (1 on, 2 off)
		buffState.setVoiceState(snapshot.flags);
		if (snapshot.gold != null) {
			buffState.setLevel(snapshot.gold.getValue()
					.intValue());
			// the same patch is the player's guild
			PlayerState.getInstance().handleEvent(snapshot.gold);
		}
		if (snapshot.mapSnapshot != null) {
			PlayerState.getInstance().parseCityData(snapshot.mapSnapshot);
		}
		if (snapshot.buffList != null) {
			buffState.setEntries(snapshot.buffList);
		}
		// Set even when zero; since isActive needs a time after now, a zero buffTime leaves the
		// buff inactive.
		buffState.setExpireTime(snapshot.buffTime);
		if (snapshot.resourceSlots != null) {
			cities.applyListPatches(snapshot.resourceSlots);
		}
		researchState.applyData(snapshot);
		teamState.applyChanges(snapshot);
	}

	/**
	 * Stores the caller's list itself, so later sorting and row removal change that same list.
	 */
	public static void setQueueEntries(List<Stats> queueEntries) {
		CityState.queueEntries = queueEntries;
	}

	/**
	 * Null is accepted; isPinned, addPinned, removePinned and getValidPinnedIds all check for it.
	 */
	public static void setPinnedIds(ArrayList<Long> pinnedIds) {
		CityState.pinnedIds = pinnedIds;
	}

	public static boolean hasBuildingId(RecordWrapper selectedRecord) {
		return buildingIds.contains(selectedRecord.getId().intValue());
	}

	public static boolean isPinned(Long cityId) {
		return pinnedIds == null ? false : pinnedIds.contains(cityId);
	}

	/**
	 * Works on a copy and keeps accepted, available marches. An eventType of 0 keeps all of them;
	 * any other value keeps only the marches whose quest category equals it.
	 */
	public static List<QuestEntry> getMarchesByCategory(int eventType) {
		synchronized (player) {
			List<QuestEntry> allMarches = copyMarches();
			List<QuestEntry> categoryList = new ArrayList<QuestEntry>();
			for (QuestEntry march : allMarches) {
				if (march.isAccepted() && march.isAvailable()) {
					if (eventType == 0) {
						categoryList.add(march);
						continue;
					} else
					if (eventType != 0 && eventType == march.getQuest().getCategory()) {
						categoryList.add(march);
					}
				}
			}
			return categoryList;
		}
	}

	/**
	 * The player himself or a member of his guild (its member ids, as PlayerState holds them) is of
	 * that guild: the records the server sends name no guild.
	 */
	public static void markGuild(RecordWrapper record) {
		PlayerProfile guild = PlayerState.getInstance().getCity();
		int id = record.getId().intValue();
		// Nothing is set when the player has no guild, and a null member list still lets the
		// player's own id match.
		if (PlayerState.getInstance().hasCity()
				&& (id == player.getCityId() || guild != null && guild.containsId(id)))
			record.setFamilyId(PlayerState.getInstance().getCityId());
	}

	/**
	 * The first pass marks guild records and collects the distinct family ids, so loadFamilies is
	 * called once for the whole list. The second pass builds one slot per row in row order, adding
	 * the matching family building, the country entry when the category is above 0, and the extra
	 * title when there is one.
	 */
	public static List<GeneralSlot> toBuildingRecords(List<RecordWrapper> rows)
			throws GameException {
		List<GeneralSlot> gridList = new ArrayList<GeneralSlot>();
		List<Integer> typeIds = new ArrayList<Integer>();
		for (RecordWrapper recordWrapper : rows) {
			markGuild(recordWrapper);
			if (recordWrapper.hasFamily()
					&& !typeIds.contains(recordWrapper.getFamilyId()
							.intValue())) {
				typeIds.add(recordWrapper.getFamilyId());
			}
		}
		List<BuildSlot> buildings = CacheMgr.loadFamilies(typeIds);
		for (RecordWrapper wrapper : rows) {
			GeneralSlot grid = new GeneralSlot();
			grid.setGeneral(wrapper);
			if (wrapper.hasFamily()) {
				for (BuildSlot building : buildings) {
					if (wrapper.getFamilyId()
							.intValue() == building.getTypeId()) {
						grid.setEquipment(building);
						break;
					}
				}
			}
			if (wrapper.getCategory().intValue() > 0)
				grid.setTreasure(CacheMgr.country.getByCountry(wrapper.getCategory().intValue()));
			if (wrapper.hasExtra()) {
				grid.setExtra((RankedTitle) CacheMgr.extraTable.getEntry(wrapper
						.getExtraId().intValue()));
			}
			gridList.add(grid);
		}
		return gridList;
	}

	/**
	 * Queue ids that are still among the old ids come first in sorted-queue order, then the rest
	 * of the old ids. Example: queue [3, 8] and ids [5, 3, 8] give [3, 8, 5]; queue [3, 8] and ids
	 * [5, 3] give [3, 5] (8 left the list after its stats were asked for). With no queue,
	 * buildingIds is left untouched.
	 */
	public static void refreshBuildingIds() throws GameException {
		synchronized (player) {
			ArrayList<Integer> tempIds = new ArrayList<Integer>();
			List<Stats> queueEntries = getSortedQueue();
			if (queueEntries != null) {
				for (Stats entry : queueEntries) {
					if (buildingIds != null && buildingIds.contains(Integer.valueOf(entry.getValueA())))
						tempIds.add(Integer.valueOf(entry.getValueA()));
				}
				if (buildingIds != null) {
					for (int i = 0; i < buildingIds.size(); i++) {
						int id = buildingIds.get(i).intValue();
						if (!tempIds.contains(id)) {
							tempIds.add(Integer.valueOf(id));
						}
					}
				}
				buildingIds = tempIds;
			}
		}
	}

	/**
	 * Appends the id at the end unless it is already there.
	 */
	public static void addBuildingId(RecordWrapper selectedRecord) {
		synchronized (player) {
			if (!buildingIds.contains(selectedRecord.getId())) {
				buildingIds.add(selectedRecord.getId());
			}
		}
	}

	/**
	 * Pages over lockedIds with the same clipping as getBuildingPage, but keeps the order
	 * toBuildingRecords returns instead of the id order.
	 */
	public static void fillCityPage(PagedList pageInfo) throws GameException {
		synchronized (player) {
			int start = pageInfo.getOffset();
			int end = start + pageInfo.getPageSize();
			if (end > lockedIds.size()) {
				end = lockedIds.size();
			}
			if (start > end) {
				pageInfo.setItems(new ArrayList<GeneralSlot>());
				pageInfo.setTotal(lockedIds.size());
			} else {
				pageInfo.setItems(toBuildingRecords(
						CacheMgr.loadUsers(lockedIds.subList(start, end))));
				pageInfo.setTotal(lockedIds.size());
			}
		}
	}

	/**
	 * Applies the troop patches to marches without taking the player lock.
	 */
	public static void linkMarches(ServerSnapshot snapshot) {
		if (snapshot.troopSlots != null) {
			for (int i = 0; i < snapshot.troopSlots.length; i++) {
				snapshot.troopSlots[i].applyTo(marches);
			}
		}
	}

	/**
	 * Creates the list on first use and skips an id already pinned.
	 */
	public static void addPinned(Long friendId) {
		if (pinnedIds == null) {
			pinnedIds = new ArrayList<Long>(1);
		}
		if (!pinnedIds.contains(friendId)) {
			pinnedIds.add(friendId);
		}
	}

	/**
	 * Sorts the stored list in place, by valueB descending and then by valueD descending; e.g.
	 * (B5,D1), (B9,D0), (B5,D4) become (B9,D0), (B5,D4), (B5,D1). Null comes back when no queue is
	 * set.
	 */
	public static List<Stats> getSortedQueue() {
		if (queueEntries != null) {
			Collections.sort(queueEntries, new Comparator<Stats>() {
				@Override
				public int compare(Stats left, Stats right) {
					if (left.getValueB() == right.getValueB()) {
						return right.getValueD() - left.getValueD();
					} else {
						return right.getValueB() - left.getValueB();
					}
				}
			});
		}

		return queueEntries;
	}

	public static void removeBuildingId(RecordWrapper selectedRecord) {
		synchronized (player) {
			// getId() is an Integer, so the remove(Object) overload is used and deletes by value,
			// not by index.
			buildingIds.remove(selectedRecord.getId());
			if (queueEntries != null && !queueEntries.isEmpty()) {
				Iterator<Stats> iterator = queueEntries.iterator();
				while (iterator.hasNext()) {
					// Only the first queue row with that id is dropped; markCompleted drops them
					// all.
					Stats record = iterator.next();
					if (record.getValueA() == selectedRecord.getId()
							.intValue()) {
						iterator.remove();
						break;
					}
				}
			}
		}
	}

	/**
	 * Patches only the parts the snapshot carries, under the player lock. It creates no lists, so
	 * buildingIds, queueItems, marches, messages, troopState and buffState must come from an
	 * earlier applyServerData.
	 */
	public static void updateFromServer(ServerSnapshot snapshot) {
		synchronized (player) {
			if (snapshot.hero != null) {
				player.merge(snapshot.hero.getValue());
			}
			if (snapshot.unitSlots != null) {
				for (int i = 0; i < snapshot.unitSlots.length; i++) {
					snapshot.unitSlots[i].applyTo(buildingIds);
				}
			}
			if (snapshot.itemSlots != null) {
				for (int i = 0; i < snapshot.itemSlots.length; i++) {
					// Each item patch goes to the bag list chosen by its item's getCost value.
					snapshot.itemSlots[i].applyTo(itemBag
							.getItems(snapshot.itemSlots[i].getValue().getItem()
									.getCost()));
				}
			}
			if (snapshot.heroItem != null) {
				bonusData = snapshot.heroItem.getValue();
			}
			if (snapshot.buffSlots != null) {
				for (int i = 0; i < snapshot.buffSlots.length; i++) {
					snapshot.buffSlots[i].applyTo(queueItems);
				}
			}
			if (snapshot.troopSlots != null) {
				for (int i = 0; i < snapshot.troopSlots.length; i++) {
					snapshot.troopSlots[i].applyTo(marches);
				}
			}
			if (snapshot.equip != null) {
				cityInfo = snapshot.equip.getValue();
			}
			if (snapshot.effectSlots != null) {
				messages.update(snapshot.effectSlots);
			}
			// Called even when the snapshot has no time slots; the null is passed through to
			// applyUpdate.
			troopState.applyUpdate(snapshot.tick, snapshot.timeSlots, true);
			if (snapshot.gold != null) {
				buffState.update(snapshot.gold);
				PlayerState.getInstance().handleEvent(snapshot.gold);
			}
			if (snapshot.mapSnapshot != null) {
				PlayerState.getInstance().updateCityData(snapshot.mapSnapshot);
			}
			if (snapshot.buffList != null) {
				buffState.updateEntries(snapshot.buffList);
			}
			// Unlike the full apply, a zero buffTime keeps the previous end time.
			if (snapshot.buffTime != 0) {
				buffState.setExpireTime(snapshot.buffTime);
			}
			if (snapshot.resourceSlots != null) {
				cities.applyListPatches(snapshot.resourceSlots);
			}
			researchState.applyData(snapshot);
			teamState.applyChanges(snapshot);
		}
	}

	public static void removePinned(Long friendId) {
		if (pinnedIds != null && pinnedIds.contains(friendId)) {
			pinnedIds.remove(friendId);
		}
	}

	/**
	 * Runs without the lock and skips any march equal to one already listed; it does nothing while
	 * marches is null.
	 */
	public static void addMarches(List<QuestEntry> newMarches) {
		if (newMarches != null && !newMarches.isEmpty() && marches != null) {
			for (QuestEntry march : newMarches) {
				if (!marches.contains(march)) {
					marches.add(march);
				}
			}
		}
	}

	public static boolean hasMarchesOfCategory(int eventType) {
		List<QuestEntry> typeList = getMarchesByCategory(eventType);
		if (typeList.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The first available march with that quest id, or null.
	 */
	public static QuestEntry findMarchById(int questId) {
		synchronized (player) {
			for (QuestEntry march : marches) {
				if (march.getQuestId() == questId && march.isAvailable()) {
					return march;
				}
			}
			return null;
		}
	}

	public static List<QuestEntry> getAllMarches() {
		return getMarchesByCategory(0);
	}

	/**
	 * Sets the building's time on the first queue row for its id, or else appends a new row with
	 * valueD left at its default. It does nothing without a queue or a building.
	 */
	public static void updateQueueTime(RecordWrapper selectedBuilding) {
		synchronized (player) {
			if (queueEntries != null && selectedBuilding != null) {
				for (Stats item : queueEntries) {
					if (item.getValueA() == selectedBuilding.getId()
							.intValue()) {
						item.setValueB(selectedBuilding.getTime()
								.intValue());
						return;
					}
				}

				Stats entry = new Stats();
				entry.setValueA(selectedBuilding.getId()
						.intValue());
				entry.setValueB(selectedBuilding.getTime()
						.intValue());
				queueEntries.add(entry);
			}
		}
	}

	/**
	 * The largest time comes first.
	 */
	private static void sortByTime(List<RecordWrapper> buildings) {
		Collections.sort(buildings, new Comparator<RecordWrapper>() {
			@Override
			public int compare(RecordWrapper left, RecordWrapper right) {
				return right.getTime() - left.getTime();
			}
		});
	}

	public static List<QuestEntry> getIdleMarches() {
		synchronized (player) {
			List<QuestEntry> allMarches = copyMarches();

			List<QuestEntry> ret = new ArrayList<QuestEntry>();
			for (QuestEntry march : allMarches) {
				if (march.isIdle() && march.isAvailable()) {
					ret.add(march);
				}
			}

			return ret;
		}
	}

	/**
	 * Dereferences buffState.getCurrent(), so while targetPosition is set, buffState must hold at
	 * least one entry.
	 */
	public static boolean isTargetSpecial(int cityType) {
		return targetPosition != null
				&& buffState.getCurrent().getTarget().getDefenderState() == targetPosition
						.getDefenderState();
	}

	public static boolean hasCompletedBuilding(RecordWrapper selectedRecord) {
		return lockedIds.contains(selectedRecord.getId().intValue());
	}

	/**
	 * Appends one entry for rewardId even when the rate is 0. If getEntry throws, the entry is
	 * skipped but the units are still set back.
	 */
	public static ArmyGroup getRewardBundleById(int rewardId) {
		ArmyGroup team = null;
		ItemTemplate item;
		if (teamState != null) {
			team = teamState.buildSyncMessageFor(rewardId);
			if (bonusData != null) {
				int endowmentRate = bonusData.getArmHpAdd();
				if (team != null) {
					List<ThreeIntMessage> enclaves = team.getUnits();
					try {
						item = (ItemTemplate) CacheMgr.troopPropTable.getEntry(rewardId);
						ThreeIntMessage msg = new ThreeIntMessage();
						msg.setFirst(rewardId).setSecond(1)
								.setThird(item.getCount() * endowmentRate);
						enclaves.add(msg);
					} catch (GameException e) {
					}
					team.setUnits(enclaves);
				}
			}
		}

		if (team == null) {
			return new ArmyGroup();
		}
		return team;
	}

	/**
	 * Moves the id from buildingIds to lockedIds, by value, and removes every queue row for it.
	 */
	public static void markCompleted(RecordWrapper record) {
		synchronized (player) {
			if (!lockedIds.contains(record.getId().intValue())) {
				lockedIds.add(record.getId());
			}
			if (buildingIds.contains(record.getId().intValue())) {
				buildingIds.remove(record.getId());
			}
			if (!ListUtil.isEmpty(queueEntries)) {
				Iterator<Stats> iterator = queueEntries.iterator();
				while (iterator.hasNext()) {
					Stats r = iterator.next();
					if (r.getValueA() == record.getId().intValue())
						iterator.remove();
				}
			}
		}
	}

	/**
	 * True for the first non-idle, available march that qualifies. A type-11 march needs bonus
	 * config 11 to be inside its window and its time condition to be active. A type-15 march with
	 * tasks disabled falls to the last branch, so for every type but 11 the test is isActive.
	 */
	public static boolean hasReadyMarch() {
		synchronized (player) {
			if (!ListUtil.isEmpty(marches)) {
				for (QuestEntry quest : marches) {
					if (!quest.isIdle()
							&& quest.isAvailable()) {
						if (quest.getQuest().getType() == 11) {
							ArmyMovement info = CacheMgr.propBonusTable
									.loadFile(11);
							if (info != null && !info.isOutsideWindow()
									&& CacheMgr.timeConditionTable.isActive(info.getTroopCount())) {
								return true;
							}
						} else if (quest.getQuest()
								.getType() == 15
								&& GameContext.isTaskEnabled()) {
							if (quest.isActive()) {
								return true;
							}
						} else {
							if (quest.isActive()) {
								return true;
							}
						}
					}
				}
			}

			return false;
		}
	}

	/**
	 * A shallow copy taken under the lock, so callers can iterate while the lists change.
	 */
	public static List<QuestEntry> copyMarches() {
		synchronized (player) {
			return new ArrayList<QuestEntry>(marches);
		}
	}

	/**
	 * Sets the novice guide's flag selectedHeader and reports the flags.
	 */
	public static void switchToCity(int selectedHeader) {
		long cityId = TextUtil.setFlag(player.getGuideFlags(),
				selectedHeader);
		// The flags are stored on player before the report starts, so local checks such as
		// isFeatureUnlocked see the new flag at once.
		player.setGuideFlags(cityId);
		new ShowReportInvoker(cityId).start();
	}

	public static void removeCompleted(RecordWrapper selectedRecord) {
		synchronized (player) {
			lockedIds.remove(selectedRecord.getId());
		}
	}

	/**
	 * Offered only at levels up to dict value 1420 and with no pending upgrades. Returns the
	 * first type-13 march, finished ones first.
	 */
	public static QuestEntry getAvailableMarch() {
		if (player
				.getLevel() <= CacheMgr.dict.getInt(1420, 1)
				&& !hasPendingUpgrades()) {
			List<QuestEntry> marches = CityState
					.getMarchesOfType(13);
			if (!marches.isEmpty())
				return marches.get(0);
		}
		return null;
	}

	/**
	 * Does nothing without a player. Otherwise it writes the version, sync time, message count and
	 * key, saves each store that exists, and saves the player last.
	 */
	public static void saveState() {
		if (player != null) {
			PlayerState.saveVersion(version);
			PlayerState.saveSyncTime(syncTime);
			PlayerState.flush();
			if (messages != null) {
				PlayerState.saveMessageCount(messages.getMessages().size());
			}
			AesKeyCache.saveKey();
			if (dailyState != null) {
				dailyState.saveWithTrim();
			}
			if (shopState != null) {
				shopState.save();
			}
			if (resourceCache != null) {
				resourceCache.save();
			}

			if (ownerData != null) {
				ownerData.save();
			}
			if (troopState != null) {
				troopState.save();
			}
			PlayerState.save(player);

		}

	}

	/**
	 * Returns a new list of the pinned ids that messages does not contain; messages must exist
	 * whenever any id is pinned.
	 */
	public static ArrayList<Long> getValidPinnedIds() {
		ArrayList<Long> ret = new ArrayList<Long>();
		if (pinnedIds != null && !pinnedIds.isEmpty()) {
			for (Long id : pinnedIds) {
				if (!messages.contains(id)) {
					ret.add(id);
				}
			}
			return ret;
		}
		return ret;
	}

	/**
	 * A null or empty answer keeps the current pins but still counts as loaded, so the server is
	 * asked again only after reloadPending is set.
	 */
	public static void loadPinnedIds() throws GameException {
		if (!loaded || reloadPending) {
			ArrayList<Long> pinned = (ArrayList<Long>) GameServerApi.getInstance()
					.requestFavoriteFiefs();
			if (pinned != null && pinned.size() > 0) {
				setPinnedIds(pinned);
			}
			loaded = true;
			reloadPending = false;
		}

	}

	public static boolean hasValidPinned() {
		return getValidPinnedIds().size() > 0;
	}

	public static VipLevel getCityStats() {
		return player.getVipLevel();
	}

	public static boolean hasPendingUpgrades() {
		return CityState.getCityStats().getPendingUpgrades() > 0;
	}

	/**
	 * Full once pending upgrades reach capacity; e.g. capacity 3 with 3 pending is full.
	 */
	public static boolean isFull() {
		return getCityStats().getPendingUpgrades() >= getCityStats().getCapacity();
	}

	/**
	 * lastTime is in seconds, so it is multiplied by 1000 to get the milliseconds DateUtil
	 * expects.
	 */
	public static boolean isTimeReached() {
		return DateUtil.isToday(player.getLastTime() * 1000L);
	}

	/**
	 * Takes cityInfo's items, or bonusData's armies when there is no cityInfo, and sorts that list
	 * in place by ascending order value. A null list is returned as null.
	 */
	public static List<GarrisonUnit> getSortedItems() {
		List<GarrisonUnit> modelItems = (cityInfo != null ? cityInfo.getItems()
				: bonusData.getArmies());
		if (modelItems != null) {
			Collections.sort(modelItems, new Comparator<GarrisonUnit>() {
				@Override
				public int compare(GarrisonUnit left, GarrisonUnit right) {
					return left.getOrder()
							- right.getOrder();
				}
			});
		}
		return modelItems;
	}

	/**
	 * The sum of the counts over getSortedItems; 0 when that list is null or empty.
	 */
	public static int getTotalItemCount() {
		List<GarrisonUnit> items = getSortedItems();
		if (!ListUtil.isEmpty(items)) {
			int count = 0;
			for (GarrisonUnit bean : items) {
				count += bean.getCount();
			}
			return count;
		}
		return 0;
	}

	/**
	 * Sorts whatever list getHeroes returns, in place, by Officer's own comparison.
	 */
	public static List<Officer> getSortedCities() {
		List<Officer> list = CityState.cities.getHeroes();
		Collections.sort(list);
		return list;
	}

	public static boolean canUseFeatureA() {
		// Both feature checks read chapter 5101 and test whether the named stage is cleared at
		// that chapter's first mode value; they differ only in the stage id.
		ChapterProgress progress = CityState.researchState
				.getById(5101);
		return progress.findStage(11061).hasClearedStage(
				progress.getFirstMode().getValue());
	}

	public static boolean canUseFeatureB() {
		ChapterProgress progress = CityState.researchState
				.getById(5101);
		return progress.findStage(11021).hasClearedStage(
				progress.getFirstMode().getValue());
	}

	/**
	 * Compares stamina with the requirement of the first record in group 1; false when that group
	 * has no record.
	 */
	public static boolean hasEnoughStamina() {
		List<StaminaConfig> staminaList = CacheMgr.statTable.findRecords(1L);
		if (!staminaList.isEmpty()) {
			StaminaConfig stamina = staminaList.get(0);
			return CityState.player.getStamina() >= stamina
					.getRequired();
		}
		return false;
	}

	public static boolean isTargetOwnCity() {
		return CityState.targetPosition != null
				&& CityState.player.getCityId() == CityState.targetPosition
						.getDefenderState();
	}

	/**
	 * Turns the target's x and y into a position, then a tile id, which BattleUtil.isInRange
	 * tests.
	 */
	public static boolean isTargetValid() {
		return CityState.targetPosition != null
				&& BattleUtil
						.isInRange(PositionUtil.getTileId(PositionUtil.toPosition(
								CityState.targetPosition.getX(),
								CityState.targetPosition.getY())));
	}

	/**
	 * Storage limit minus used storage, floored at 0; e.g. limit 100 with 120 used gives 0. It is
	 * also 0 when the stats or cityInfo are missing.
	 */
	public static int getRemainingCapacity() {
		VipLevel stats = getCityStats();
		int remaining = stats != null && cityInfo != null ? stats.getStorageLimit() - cityInfo
				.getUsedStorage() : 0;
		return remaining >= 0 ? remaining : 0;
	}

	public static boolean hasPendingItems() {
		return cityInfo != null && !cityInfo.getPendingItems().isEmpty();
	}

}

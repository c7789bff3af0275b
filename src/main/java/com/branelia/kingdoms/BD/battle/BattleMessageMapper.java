/*
 * Copies a decoded CityDetail2 battle report into a ServerSnapshot. fillBattleReport sets the id
 * and hero, then calls the fill overload matching the type of each optional section the report
 * has. Most overloads turn a repeated list into an array of ListPatch, each with a ByteTag mode
 * made from the entry's header and a converted model object as its value, and store that array in
 * one snapshot field. Sections the report lacks leave their snapshot fields as they were. All
 * methods are static and keep no state of their own.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.BagSlot;
import com.branelia.kingdoms.BD.model.ByteTag;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.model.CityState;
import com.branelia.kingdoms.BD.model.Item;
import com.branelia.kingdoms.BD.model.ItemHolder;
import com.branelia.kingdoms.BD.model.ListPatch;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.QuestEntry;
import com.branelia.kingdoms.BD.model.RankedEntry;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.model.Reward2;
import com.branelia.kingdoms.BD.model.ServerSnapshot;
import com.branelia.kingdoms.BD.model.StorageInfo;
import com.branelia.kingdoms.BD.protocol.AllianceDetail;
import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.protocol.BagEntry;
import com.branelia.kingdoms.BD.protocol.BagSlotInfo;
import com.branelia.kingdoms.BD.protocol.BuffEntry;
import com.branelia.kingdoms.BD.protocol.BuildingList;
import com.branelia.kingdoms.BD.protocol.BuildingMessage;
import com.branelia.kingdoms.BD.protocol.CityDetail2;
import com.branelia.kingdoms.BD.protocol.CityMessage;
import com.branelia.kingdoms.BD.protocol.CityStateRecord;
import com.branelia.kingdoms.BD.protocol.EgMessage;
import com.branelia.kingdoms.BD.protocol.GroupInfo;
import com.branelia.kingdoms.BD.protocol.HeroInfoRecord;
import com.branelia.kingdoms.BD.protocol.HonorBundle;
import com.branelia.kingdoms.BD.protocol.IntPair;
import com.branelia.kingdoms.BD.protocol.IntPairWithAt;
import com.branelia.kingdoms.BD.protocol.MachineGroupMessage;
import com.branelia.kingdoms.BD.protocol.OfficerEntry;
import com.branelia.kingdoms.BD.protocol.ReportMessage;
import com.branelia.kingdoms.BD.protocol.ResourceInfo;
import com.branelia.kingdoms.BD.protocol.RewardList;
import com.branelia.kingdoms.BD.protocol.SkillEntry;
import com.branelia.kingdoms.BD.protocol.TeamInfo;
import com.branelia.kingdoms.BD.protocol.UnitEntry;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BattleMessageMapper {
	
	/**
	 * Wraps one alliance detail; toBattleEntries calls it for each element.
	 */
	private static RecordWrapper convert(AllianceDetail detail) {
		return new RecordWrapper(detail);
	}
	
	/**
	 * Builds the tag for a ListPatch: first becomes the index and second becomes the kind,
	 * narrowed to a byte. For example, first 5 and second 3 give index 5 and kind 3, while a
	 * second of 300 wraps to kind 44.
	 */
	private static ByteTag convert(IntPair g) {
		ByteTag br = new ByteTag();
		br.setKind((byte) g.getSecond().intValue());
		br.setIndex(g.getFirst().intValue());
		return br;
	}
	
	
	/**
	 * Fills result in place and returns that same object, so the call can be chained. The id and
	 * hero are always overwritten, and every other field is set only when its section is present.
	 * A GameException from any model converter called along the way passes out of this method.
	 */
	public static ServerSnapshot fillBattleReport(CityDetail2 battleReport, ServerSnapshot result)
			throws GameException {
		result.id = battleReport.getId();
		
		// A fresh ListPatch is made on each call, so a reused snapshot does not keep its previous
		// hero.
		result.hero = new ListPatch<CityInfo2>();
		result.hero.setValue(CityInfo2.fromPacket(battleReport));
		
		if(battleReport.hasItems()){
			fill(battleReport.getItems(), result);
		}
		if(battleReport.hasArmy()){
			fill(battleReport.getArmy(), result);
		}
		if(battleReport.hasHeroRecord()){
			fill(battleReport.getHeroRecord(), result);
		}
		if(battleReport.hasCard()){
			fill(battleReport.getCard(), result);
		}
		if(battleReport.hasScore()){
			fill(battleReport.getScore(), result);
		}
		if(battleReport.hasBuildings()){
			fill(battleReport.getBuildings(), result);
		}
		if(battleReport.hasEquips()){
			fill(battleReport.getEquips(), result);
		}
		if(battleReport.hasPrizes()){
			fill(battleReport.getPrizes(), result);
		}
		// The tick's value and its items are checked separately, since a tick may carry either,
		// both or neither.
		if(battleReport.hasTick()){
			if(battleReport.getTick().hasValue()){
				result.tick = battleReport.getTick().getValue();
			}
			
			if(battleReport.getTick().hasItems()){
				fill(battleReport.getTick(), result);
			}
		}
		// seasonRewards is read twice: here through fill, and again below for its nested position.
		if(battleReport.hasSeasonRewards()){
			fill(battleReport.getSeasonRewards(), result);
		}
		if(battleReport.hasMarks()){
			fill(battleReport.getMarks(), result);
		}
		if(battleReport.hasPositionA()){
			result.positionA = battleReport.getPositionA();
		}
		if(battleReport.hasPositionB()){
			result.positionB = battleReport.getPositionB();
		}
		if(battleReport.hasMapTile()){
			result.mapTile = battleReport.getMapTile();
		}
		// Each nested level is tested with its has method before it is read, so a report without
		// state or position leaves mapSnapshot and flags unchanged.
		if (battleReport.hasSeasonRewards() && battleReport.getSeasonRewards().hasState() && battleReport.getSeasonRewards().getState().hasPosition()) {
		    if (battleReport.getSeasonRewards().getState().getPosition().hasInfo())
		        result.mapSnapshot = battleReport.getSeasonRewards().getState().getPosition().getInfo();
		    // flags: 1 when set, 2 when cleared
		    if (battleReport.getSeasonRewards().getState().getPosition().hasFlag())
	            result.flags = (battleReport.getSeasonRewards().getState().getPosition().getFlag()) ? 1 : 2;
		}
		
		return result;
	}
	
	/**
	 * Wraps each detail in order. An empty list gives an empty result, and a null list throws
	 * NullPointerException from the loop.
	 */
	public static List<RecordWrapper> toBattleEntries(List<AllianceDetail> list) {
		List<RecordWrapper> result = new ArrayList<RecordWrapper>();
		for(AllianceDetail detail : list){
			result.add(convert(detail));
		}
		
		return result;
	}
	
	
	/**
	 * Stores each unit's slot count, widened to a Long, as the value, tagged by the unit's item.
	 * The array has one entry per unit in the same order and replaces timeSlots.
	 */
	@SuppressWarnings({ "rawtypes" })
    private static void fill(ArmyReport armyReport, ServerSnapshot bt ) {
		List<IntPairWithAt> list = armyReport.getUnits();
		ListPatch[] temp = new ListPatch[list.size()];
		for (int i=0; i<list.size(); i++){
			ListPatch t = new ListPatch();
			IntPairWithAt st = list.get(i);
			t.setMode(convert(st.getItem()));
			t.setValue(Long.valueOf(st.getSlot().getCount().longValue()));
			temp[i] = t;
		}
		bt.timeSlots = temp;
	}
	
	/**
	 * Wraps each skill entry's slot in a new ItemHolder, tagged by the entry's item; the array
	 * replaces skillSlots.
	 */
	@SuppressWarnings({ "rawtypes" })
    private static void fill(GroupInfo groupInfo, ServerSnapshot bt ) {
		List<SkillEntry> list = groupInfo.getItems();
		ListPatch[] temp = new ListPatch[list.size()];
		for (int i=0; i<list.size(); i++){
			ListPatch<ItemHolder> t = new ListPatch<ItemHolder>();
			SkillEntry st = list.get(i);
			t.setMode(convert(st.getItem()));
			ItemHolder item = new ItemHolder();
			item.setItem(st.getSlot());
			t.setValue(item);
			temp[i] = t;
		}
		bt.skillSlots = temp;
	}
	
    /**
     * Sets equip to a single tagged StorageInfo rather than an array.
     */
    private static void fill(HeroInfoRecord groupInfo, ServerSnapshot bt ) throws GameException {
		// If StorageInfo.fromMessage throws GameException, equip keeps its old value, because it
		// is assigned only at the end.
		StorageInfo teamInfo = (StorageInfo.fromMessage(groupInfo.getBody()));
		ListPatch<StorageInfo> temp = new ListPatch<StorageInfo>();
		temp.setMode(convert(groupInfo.getHeader()));
		temp.setValue(teamInfo);
		bt.equip = temp;
	}
	
    /**
     * Same shape as the equip fill, but stores into heroItem. The CityState here is the model
     * class imported in this file, not the config CityState that the response classes use for
     * shared state.
     */
    private static void fill(CityStateRecord teamInfo, ServerSnapshot bt ) throws GameException {
        ListPatch<CityState> temp = new ListPatch<CityState>();
        temp.setMode(convert(teamInfo.getHeader()));
        temp.setValue(CityState.fromMessage(teamInfo.getBody()));
        bt.heroItem = temp;
    }
	
    /**
     * gold takes the count found under the message's state and then position, tagged by its
     * summary. It is a single value, not an array.
     */
    private static void fill(BuildingMessage scoreInfo, ServerSnapshot bt ) {
		ListPatch<Integer> temp = new ListPatch<Integer>();
		temp.setMode(convert(scoreInfo.getSummary()));
		temp.setValue(scoreInfo.getState().getPosition().getCount());
		bt.gold = temp;
	}
	
	
	/**
	 * Each entry's body payload value becomes the patch value with no conversion; the array
	 * replaces unitSlots.
	 */
	@SuppressWarnings({ "rawtypes" })
    private static void fill(ReportMessage buildings, ServerSnapshot bt ) {
		List<UnitEntry> list = buildings.getEntries();
		ListPatch[] temp = new ListPatch[list.size()];
		for (int i=0; i<list.size(); i++){
			ListPatch t = new ListPatch();
			UnitEntry b = list.get(i);
			t.setMode(convert(b.getHeader()));
			t.setValue(b.getBody().getPayload().getValue());
			temp[i] = t;
		}
		bt.unitSlots = temp;
	}
	
	/**
	 * Each officer entry is converted by Officer.fromResponse. A GameException there stops the
	 * loop and leaves resourceSlots unchanged, since the array is stored only after the loop.
	 */
	@SuppressWarnings({ "rawtypes" })
    private static void fill(TeamInfo teamInfo, ServerSnapshot bt ) throws GameException {
		List<OfficerEntry> list = teamInfo.getEntries();
		ListPatch[] temp = new ListPatch[list.size()];
		for (int i=0; i<list.size(); i++){
			ListPatch<Officer> t = new ListPatch<Officer>();
			OfficerEntry st = list.get(i);
			t.setMode(convert(st.getHeader()));
			t.setValue(Officer.fromResponse(st.getBody()));
			temp[i] = t;
		}
		bt.resourceSlots = temp;
	}
	
	/**
	 * Public, unlike most overloads, and the only one that accepts null: a null bundle returns at
	 * once and keeps effectSlots unchanged.
	 */
	@SuppressWarnings({ "rawtypes" })
    public static void fill(HonorBundle teamInfo, ServerSnapshot bt ) throws GameException {
		if(teamInfo==null){
			return;
		}
		List<EgMessage> list = teamInfo.getItems();
		ListPatch[] temp = new ListPatch[list.size()];
		for (int i=0; i<list.size(); i++){
			ListPatch<Reward2> t = new ListPatch<Reward2>();
			EgMessage st = list.get(i);
			t.setMode(convert(st.getHeader()));
			t.setValue(Reward2.fromMessage(st.getBody()));
			temp[i] = t;
		}
		bt.effectSlots = temp;
	}
	
	/**
	 * Builds one RankedEntry per buff: the start time, narrowed to short, becomes the key, and the
	 * score is read as seconds. The array replaces buffSlots.
	 */
	@SuppressWarnings("rawtypes")
    private static void fill(MachineGroupMessage groupInfo, ServerSnapshot bt ) {
		List<BuffEntry> list = groupInfo.getItems();
		ListPatch[] temp = new ListPatch[list.size()];
		for (int i=0; i<list.size(); i++){
			ListPatch<RankedEntry> t = new ListPatch<RankedEntry>();
			BuffEntry st = list.get(i);
			t.setMode(convert(st.getHeader()));
			ResourceInfo si = st.getBody().getResource();
			
            RankedEntry e = new RankedEntry();
            e.setKey((short) si.getStartTime().intValue());
			// 1000L makes the product a long; with an int 1000, scores above 2147483 seconds would
			// overflow. A score of 60 gives a Date 60000 ms after the epoch.
			e.setTime(new Date(1000L * si.getScore().intValue()));
			
			t.setValue(e);
			temp[i] = t;
		}
		bt.buffSlots = temp;
	}
	
	
	/**
	 * Each city message's info becomes a QuestEntry through QuestEntry.fromResponse, tagged by its
	 * summary; the array replaces troopSlots.
	 */
	@SuppressWarnings({ "rawtypes" })
    private static void fill(RewardList groupInfo, ServerSnapshot bt ) throws GameException {
		List<CityMessage> list = groupInfo.getItems();
		ListPatch[] temp = new ListPatch[list.size()];
		for (int i=0; i<list.size(); i++){
			ListPatch<QuestEntry> t = new ListPatch<QuestEntry>();
			CityMessage st = list.get(i);
			t.setMode(convert(st.getSummary()));
			t.setValue(QuestEntry.fromResponse(st.getInfo()));
			temp[i] = t;
		}
		bt.troopSlots = temp;
	}
	
	
	
	/**
	 * Builds one BagSlot per entry from its resource record; the array replaces itemSlots.
	 */
	@SuppressWarnings({ "rawtypes" })
    private static void fill(BuildingList list, ServerSnapshot bt ) throws GameException {
		List<BagEntry> list2 = list.getEntries();
		ListPatch[] temp = new ListPatch[list2.size()];
		for (int i=0; i<list2.size(); i++){
			ListPatch<BagSlot> t = new ListPatch<BagSlot>();
			BagEntry st = list2.get(i);
			t.setMode(convert(st.getItem()));
			BagSlotInfo si = st.getSlot().getResource();
			BagSlot e = new BagSlot();
			// The id comes from the timestamp; selected is always true and locked always false.
			e.setId(si.getTimestamp().longValue());
			e.setSelected(true);
			e.setLocked(false);
			// money serves both as the order and as the key of the cached item looked up below,
			// and food becomes the quantity. For example, money 12 gives order 12 and the
			// propItemTable entry for 12.
			e.setOrder(si.getMoney().intValue());
			e.setQuantity(si.getFood().intValue());
			// The cast requires the table to return an Item for this key; any other type throws
			// ClassCastException.
			e.setItem((Item) CacheMgr.propItemTable.getEntry(si.getMoney().intValue()));
			t.setValue(e);
			temp[i] = t;
		}
		bt.itemSlots = temp;
	}
}

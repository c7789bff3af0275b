/*
 * Holds the client-side state of one siege: the battle data, a sally army list, an attack army
 * list, heroes and an optional battle record. create builds it from a ResourceUpdate, and
 * mergeFrom later refreshes it in place, but only when the siege ids match. Most queries read the
 * CampaignData inside battleData through getCityInfo and compare its attacker and defender sides
 * with CityState.player's city id to decide which side the player is on. addTroopEntry,
 * addTroopBySide, addUnits and addTroopByTemplate change the army lists, and the count and power
 * methods sum unit counts filtered by each army's outbound or returning state. Countdown and
 * status text compare campaign times with GameContext's clock in seconds.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.HeroInfo;
import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.BattleUtil;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.HonorEntry;
import com.branelia.kingdoms.BD.protocol.HonorEntryList;
import com.branelia.kingdoms.BD.protocol.MachineGroupSnapshot;
import com.branelia.kingdoms.BD.protocol.MapRegion;
import com.branelia.kingdoms.BD.protocol.MapRegionMessage;
import com.branelia.kingdoms.BD.protocol.ResourceUpdate;
import com.branelia.kingdoms.BD.protocol.TroopMessage;
import com.branelia.kingdoms.BD.ui.dialog.BattleDialog2;

import java.util.ArrayList;
import java.util.List;

public class SiegeInfo {
	/**
	 * Source of the CampaignData read by nearly every query; isSallySide, isSideFree and the
	 * active and pending checks dereference it without a null check, so create or setBattleData
	 * must have run first.
	 */
	private GameData battleData;
	
	//攻方军队列表
	private List<Army> sallyTroops;
	
	//守方军队列表
	private List<Army> attackTroops;
	
	/**
	 * Filled by create from the update's building-queue troops; create always sets a list,
	 * possibly empty.
	 */
	private List<HeroInfo> heroes;
	/**
	 * Set only when the update carries a hero, so it stays null otherwise.
	 */
	private MapRegion battleRecord;
	
	/**
	 * Taken from the update timestamp; mergeFrom accepts data only from an instance with the same
	 * value.
	 */
	private long siegeId;
	
	/**
	 * Set by selectOwnCommand or the setter; stays null until one of them finds or gives an entry.
	 */
	private HonorEntryList selectedCommand;
	
	/**
	 * Returns null for a null update; otherwise armyA becomes the sally list and armyB the attack
	 * list, each parsed by parseTroops, and battle data comes from the city detail.
	 */
	public static SiegeInfo create(ResourceUpdate update) throws GameException{
		SiegeInfo siege = null;
		if(update == null)
			return siege;
		siege = new SiegeInfo();
		siege.setSiegeId(update.getTimestamp().longValue());
		siege.setBattleData(GameData.create(update.getCity().getDetail()));
		siege.setSallyTroops(parseTroops(update.getArmyA()));
		siege.setAttackTroops(parseTroops(update.getArmyB()));
		List<HeroInfo> heroes = new ArrayList<HeroInfo>();
		if(update.hasBuildingQueue()){
			for (TroopMessage t: update.getBuildingQueue().getTroopsList()){
				heroes.add(HeroInfo.create(t.getData()));
			}
		}
		siege.setHeroes(heroes);
		if(update.hasHero()){
			siege.setBattleRecord(update.getHero());
		}
		return siege;
	}
	
	/**
	 * Skips null armies and armies with neither items nor a leader. Armies whose first item's
	 * template passes isValidId are folded into the first such army: later ones only add their
	 * first item's count to it and are not listed. For example, three valid armies with first
	 * counts 10, 5 and 7 give one listed army whose first item counts 22. Leader-only armies and
	 * armies whose first template fails the check are appended unchanged.
	 */
	private static List<Army> parseTroops(MachineGroupSnapshot a) throws GameException{
		List<Army> armys = new ArrayList<Army>();
		if (a == null || !a.hasEntries())
			return armys;

		Army tempArmy = null;
		for (MapRegionMessage m : a.getEntries()) {
			Army army = Army.fromMachineSnapshot(m.getDetail());
			if (army == null || (army.getItems().isEmpty() && army.getLeader() == null))
				continue;

			if (!army.getItems().isEmpty()) {
				// Only the first item's type decides how the whole army is treated.
				ItemTemplate t = (ItemTemplate) CacheMgr.troopPropTable.getEntry(army.getItems().get(0).getTypeId());
				if (t.isValidId()) {
					if (tempArmy == null) {
						armys.add(army);
						tempArmy = army;
					} else {
						// This changes the unit held by the army already in the result list; the
						// incoming army's other items are dropped.
						GarrisonUnit u = tempArmy.getItems().get(0);
						int c = u.getCount();
						u.setCount(c + army.getItems().get(0).getCount());
					}
					continue;
				}
				armys.add(army);
				continue;
			}
			armys.add(army);
		}
		return armys;
	}
	
	/**
	 * An empty target is handed src's item list through setItems; otherwise only src's first item
	 * count is added to target's first item, and src's other items are ignored.
	 */
	private void mergeTroop(Army src, Army target){
		if(target.getItems().isEmpty()){
			target.setItems(src.getItems());
		}else{
			GarrisonUnit u = target.getItems().get(0);
			int c = u.getCount();
			u.setCount(c + src.getItems().get(0).getCount());
		}
	}
	
	/**
	 * An existing army matches only when both group id and army id are equal; its items are
	 * combined with the entry's through ListUtil.merge and the entry itself is not added. With no
	 * match, the entry is appended.
	 */
	private void addTroop(List<Army> sallyTroops, Army entry) {
		for (Army army : sallyTroops) {
			if(entry.getGroupId() != army.getGroupId() || army.getArmyId() != entry.getArmyId())
				continue;
			ListUtil.merge(entry.getItems(), army.getItems());
			return;
		}
		sallyTroops.add(entry);
	}
	
	/**
	 * True when any army's group id equals ownerId; false for a null or empty list.
	 */
	private boolean containsTroopType(int ownerId, List<Army> troops){
		if(ListUtil.isEmpty(troops))
			return false;
		
		for (Army a : troops) {
			if(a.getGroupId() == ownerId)
				return true;
		}
		return false;
	}

	/**
	 * Applies only to a campaign whose start time is in holyFiefTable and whose terrain is a
	 * PrefixedDetail. An owner already among the attack ids is never counted as over the limit.
	 * Example: tier 3 with ids [11, 12, 13] gives true for owner 14 and false for owner 12.
	 */
	private boolean isHelperFull(int ownerId){
		if(getCityInfo() == null)
			return false;
		if(!CacheMgr.holyFiefTable.containsFief(getCityInfo().getStartTime()))
			return false;
		PrefixedDetail post = (PrefixedDetail)getCityInfo().getTerrain();
		if(post == null)
			return false;
		List<Integer> a_ids = getAttackIds();
		if(a_ids.contains(ownerId))
			return false;
		
		return a_ids.size() >= post.getDetailTier();
	}

	/**
	 * Returns the first army whose first item has a template that passes isValidId, or null;
	 * addTroopEntry merges into this army.
	 */
	private Army findSallyTroop(List<Army> sallyTroops) {
		if(sallyTroops == null || sallyTroops.isEmpty())
			return null;
		
		for(Army army: sallyTroops){
			if(army.getItems().isEmpty())
				continue;
			
			GarrisonUnit u = army.getItems().get(0);
			ItemTemplate t = u.getTroopInfo();
			if(t == null || !t.isValidId())
				continue;
			
			return army;
		}
		return null;
	}
	
	/**
	 * Levels of 2 or more are halved before weighting: 10 units at level 4 add 20, and 10 at level
	 * 1 add 10. Units without a template add nothing.
	 */
	private double calcTotalPower(List<Army> troops){
		if(troops == null || troops.isEmpty())
			return 0;
		
		int tot = 0;
		for (Army a : troops) {
			for (GarrisonUnit u : a.getItems()) {
				if(u.getTroopInfo() != null){
					double l = u.getTroopInfo().getLevel();
					if(l >= 2)
						l = l / 2;
					tot += u.getCount() * l;
				}
			}
		}
		return tot;
	}
	
	/**
	 * Finds the army whose group id equals the campaign's attacker item id. getCityInfo is not
	 * null-checked here, so battle data must be set.
	 */
	private Army findAttackTroop(List<Army> troops) {
		if(troops == null)
			return null;
		
		for (Army army : troops) {
			if(army.getItems() == null)
				continue;
			
			if(getCityInfo().getAttackerItem() == null)
				continue;
			
			if(army.getGroupId() == getCityInfo().getAttackerItem().getId())
				return army;
		}
		return null;
	}
	
	/**
	 * Mirror of findAttackTroop, matching the defender item id.
	 */
	private Army findDefendTroop(List<Army> troops) {
		if(troops == null)
			return null;
		
		for (Army army : troops) {
			if(army.getItems() == null)
				continue;
			
			if(getCityInfo().getDefenderItem() == null)
				continue;
			
			if(army.getGroupId() == getCityInfo().getDefenderItem().getId())
				return army;
		}
		return null;
	}
	
	/**
	 * Phase is the campaign's final-star value, or 0 when there is no campaign.
	 */
	public int getPhase(){
		return getCityInfo() != null ? getCityInfo().getFinalStar() : 0;
	}
	
	/**
	 * The star value is treated as an absolute time in seconds, which getRemainingTime subtracts
	 * the clock from.
	 */
	public int getCountdown(){
		return getCityInfo() != null ? getCityInfo().getStar() : 0;
	}
	
	/**
	 * Example: countdown 1000 at clock 940 gives 60. The result goes negative once the time has
	 * passed, and a zero countdown gives 0.
	 */
	public int getRemainingTime(){
		if(getCountdown() == 0)
			return 0;
		
		return getCountdown() - GameContext.currentSeconds();
	}
	
	/**
	 * Phase 2 shows the time left in the siege, phase 3 shows the auto-start countdown or the
	 * already-started text once it reaches zero, and phase 4 shows the started text. Any other
	 * phase gives an empty string.
	 */
	public String getStatusText(){
		String txt = "";
		if(getCityInfo() != null){
			switch (getCityInfo().getFinalStar()) {
			case 2:
				int r_time = getRemainingTime();
				txt = DateUtil.formatDurationCompact(r_time) + "后围城结束";
				txt = TextUtil.colorText(txt, R.color.k7_color7);
				break;
			case 3:
				int a_time = getAutoStartSeconds();
				if(a_time > 0){
					txt = DateUtil.formatDurationCompact(a_time) + "后自动开战";
					txt = TextUtil.colorText(txt, R.color.k7_color8);
				}else{
					txt = TextUtil.colorText("战争已自动开启", R.color.k7_color8);
				}
				break;
			case 4:
				txt = TextUtil.colorText("战争已自动开启", R.color.k7_color8);
				break;
			}
		}
		return txt;
	}
	
	/**
	 * Same texts and phase rules as getStatusText, with one color for every case.
	 */
	public String getStatusTextAlt(){
		String txt = "";
		if(getCityInfo() != null){
			switch (getCityInfo().getFinalStar()) {
			case 2:
				int r_time = getRemainingTime();
				txt = DateUtil.formatDurationCompact(r_time) + "后围城结束";
				txt = TextUtil.colorText(txt, R.color.k7_color15);
				break;
			case 3:
				int a_time = getAutoStartSeconds();
				if(a_time > 0){
					txt = DateUtil.formatDurationCompact(a_time) + "后自动开战";
					txt = TextUtil.colorText(txt, R.color.k7_color15);
				}else{
					txt = TextUtil.colorText("战争已自动开启", R.color.k7_color15);
				}
				break;
			case 4:
				txt = TextUtil.colorText("战争已自动开启", R.color.k7_color15);
				break;
			}
		}
		return txt;
	}
	
	/**
	 * Requires a sally phase per BattleUtil, that neither side is an NPC, and that the player is
	 * the campaign's attacker side.
	 */
	public boolean canSally(){
		return BattleUtil.isSallyPhase(getPhase()) && isSideFree() && isSallySide();
	}
	
	public boolean canAttackNow(){
		return BattleUtil.isFightPhase(getPhase()) && !isNeutral();
	}
	
	/**
	 * The attacker's hero village; getSide(true) reads the same value through hasSide.
	 */
	public Village getSideA(){
		return getCityInfo() != null ? getCityInfo().getAttackerHero() : null;
	}
	
	public Village getSideB(){
		return getCityInfo() != null ? getCityInfo().getDefenderHero() : null;
	}
	
	public List<ArmyReport> getSideAUnits(){
		 // Each call with no side or city returns a new empty list, so adding to it changes
		 // nothing stored.
		 return getSideA() != null && getSideA().getCity() != null ? getSideA().getCity().getUnits() : new ArrayList<ArmyReport>();
	}
	
	public List<ArmyReport> getSideBUnits(){
		return getSideB() != null && getSideB().getCity() != null ? getSideB().getCity().getUnits() : new ArrayList<ArmyReport>();
	}
	
	public List<BuildingSlot> getSideAItems(){
		return getSideA() != null && getSideA().getCity() != null ? getSideA().getCity().getSlots() : new ArrayList<BuildingSlot>();
	}
	
	public List<BuildingSlot> getSideBItems(){
		return getSideB() != null && getSideB().getCity() != null ? getSideB().getCity().getSlots() : new ArrayList<BuildingSlot>();
	}
	
	/**
	 * The sally check runs first, so a player matching both sides gets sally.
	 */
	public BattleDialog2.Listener getActionType(){
		if (isSallySide()){
			return BattleDialog2.Listener.sally;
		}else if(isAttackSide()){
			return BattleDialog2.Listener.attack;
		}else{
			return BattleDialog2.Listener.ohter;
		}
	}
	
	public String getSummary(){
		return isSallySide() ?  buildSummary(getSallyTroops()) : buildSummary(getAttackTroops());
	}
	
	public GridCell getUpgradeInfo(){
		GridCell g = null;
		// Target level is one past the current team count: 2 teams look up entry 3. Null is
		// returned above the table size or when the lookup throws.
		int targetLevel = getBattleData().getCampaignData().getCurrentTeams().size()+1;
		if(targetLevel > CacheMgr.pokerPriceTable.count()){
			return g;
		}else{
			try {
				g = (GridCell)CacheMgr.pokerPriceTable.getEntry(targetLevel);
			} catch (GameException e) {
				e.printStackTrace();
				return g;
			}
		}
		return g;
		
	}
	
	public HonorEntryList getSelectedCommand() {
		return selectedCommand;
	}
	
	public void setSelectedCommand(HonorEntryList selectedCommand) {
		this.selectedCommand = selectedCommand;
	}
	
	/**
	 * Searches the attacker buffs when the player is on or pending for the sally side, otherwise
	 * the defender buffs when on or pending for the attack side. The first entry whose group
	 * number equals the player's city id is selected; with no match, selectedCommand is left
	 * unchanged.
	 */
	public void selectOwnCommand(){
		List<HonorEntryList> as = getCityInfo().getAttackerBuffs();
		List<HonorEntryList> ds = getCityInfo().getDefenderBuffs();
		if(as != null && (isSallySide() || isSallyPending())){
			for (HonorEntryList t : as) {
				if(t.getGroupNo() == CityState.player.getCityId()){
					setSelectedCommand(t);
					break;
				}
			}
		}else if(ds != null && (isAttackSide() || isAttackPending())){
			for (HonorEntryList t : ds) {
				if(t.getGroupNo() == CityState.player.getCityId()){
					setSelectedCommand(t);
					break;
				}
			}
		}
	}
	
	/**
	 * Returns the larger of p and the combined power: powers 30 and 40 with p = 100 give 100.
	 */
	public double getPowerAtLeast(int p){
		double act_p = calcTotalPower(getSallyTroops()) + calcTotalPower(getAttackTroops());
		return act_p < p ? p : act_p;
	}
	
	/**
	 * Current count is floored at 20000 and then scaled by rate / 20000. Count 15000 becomes 20000
	 * and returns the rate itself; count 40000 with rate 300 returns 600. A null g gives 0.
	 */
	public int calcRate(GridCell g){
		int d = 20000;
		int i_rate = 0;
		if(g != null){
			int r = getBattleData().getCampaignData().getCurrentCount();
			if(r < d)
				r = d;
			i_rate = (int)((double)r * g.getRate() / 20000);
		}
		return i_rate;
	}
	
	public long getSiegeId() {
		return siegeId;
	}

	public void setSiegeId(long siegeId) {
		this.siegeId = siegeId;
	}

	public void setBattleData(GameData battleData) {
		this.battleData = battleData;
	}
	
	/**
	 * Ignores null or empty entries. On the player's side, the entry merges into the first army
	 * with a valid template or is appended when none exists; a neutral player changes nothing.
	 */
	public void addTroopEntry(Army e){
		if(e == null || e.getItems().isEmpty())
			return;
		
		if(isSallySide()){
			Army ts = this.findSallyTroop(sallyTroops);
			if(ts == null){
				sallyTroops.add(e);
			}else{
				mergeTroop(e, ts);
			}
		}else if(isAttackSide()){
			Army ts = this.findSallyTroop(attackTroops);
			if(ts == null){
				attackTroops.add(e);
			}else{
				mergeTroop(e, ts);
			}
		}
	}

	/**
	 * Only accepts data from an instance with the same siege id. It takes over that instance's
	 * battle data, troop lists and heroes, then re-points the attacker and defender hero villages
	 * to the CampaignStage in c with the same city id.
	 */
	public void mergeFrom(SiegeInfo t, List<CampaignStage> c) {
		if(t == null)
			return;
		
		if(siegeId != t.getSiegeId())
			return;
		
		setBattleData(t.getBattleData());
		setSallyTroops(t.getSallyTroops());
		setAttackTroops(t.getAttackTroops());
		setHeroes(t.getHeroes());
		
		if(c == null || c.isEmpty())
			return;

		//替换村庄引用
		if(battleData.getCampaignData().getAttackerHero() != null){
			// Every match calls setCity, so with duplicate city ids the last one in c wins.
			for (CampaignStage v : c) {
				if(battleData.getCampaignData().getAttackerHero().getCityId() == v.getCityId()){
					battleData.getCampaignData().getAttackerHero().setCity(v);
				}
			}
		}
		
		if(battleData.getCampaignData().getDefenderHero() != null){
			for (CampaignStage v : c) {
				if(battleData.getCampaignData().getDefenderHero().getCityId() == v.getCityId()){
					battleData.getCampaignData().getDefenderHero().setCity(v);
				}
			}
		}
	}
	
	/**
	 * aId 1 targets the attacker's army in the sally list, aId 2 the defender's army in the attack
	 * list, and any other value does nothing.
	 */
	public void addUnits(List<HonorEntry> m, int aId){
		if(m == null || m.size() <= 0)
			return;
		
		Army a = null;
		if(aId == 1){
			a = this.findAttackTroop(sallyTroops);
		}else if(aId == 2){
			a = this.findDefendTroop(attackTroops);
		}
		
		if(a == null)
			return;
		
		List<GarrisonUnit> armyItems = a.getItems();
		for (HonorEntry e : m) {
			try {
				GuildDonateItem gdi = (GuildDonateItem)CacheMgr.guildEffectCache.getEntry(e.getMemberId());
				if(gdi == null)
					continue;
				// The entry found by member id is resolved again through its count and cost, and
				// the result supplies the unit's type and reserve.
				gdi = CacheMgr.guildEffectCache.findEffect(gdi.getCount(), gdi.getCost());
				if(gdi == null)
					continue;
				GarrisonUnit u = new GarrisonUnit(gdi.getValueA(), 1);
				u.setReserve(gdi.getTypeId());
				// Duplicates are judged by indexOf, so GarrisonUnit's equality decides whether a
				// unit is skipped. A lookup that throws is logged and the loop moves on to the
				// next entry.
				if (armyItems.indexOf(u) == -1 && u != null){
					armyItems.add(u);
				}
			} catch (GameException e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * true asks about the attacker hero, false about the defender hero; missing battle or campaign
	 * data gives false.
	 */
	public boolean hasSide(boolean s){
		boolean b = false;
		if(battleData != null && battleData.getCampaignData() != null && 
				(s ? battleData.getCampaignData().getAttackerHero() != null : battleData.getCampaignData().getDefenderHero() != null)){
			b = true;
		}
		return b;
	}
	
	public Village getSide(boolean s){
		Village v = null;
		if(hasSide(s)){
			CampaignData c = battleData.getCampaignData();
			v = s ? c.getAttackerHero() : c.getDefenderHero();
		}
		return v;
	}
	
	public GameData getBattleData() {
		return battleData;
	}

	/**
	 * Armies at home go to the sally list and armies abroad to the attack list; an army that is
	 * neither is dropped.
	 */
	public void addTroopBySide(Army army){
		if(army.isAtHome())
			addTroop(sallyTroops, army);
		else if(army.isAbroad())
			addTroop(attackTroops, army);
	}

	public void setAttackTroops(List<Army> attackTroops) {
		this.attackTroops = attackTroops;
	}
	
	/**
	 * Returns true only when assisting is allowed and the helper limit is reached, after showing
	 * an alert that states the limit. Otherwise it returns false with no alert.
	 */
	public boolean tryHelp(int ownerId){
		boolean f = false;
		if(isAssistAllowed()){
			if(isHelperFull(ownerId)){
				PrefixedDetail post = (PrefixedDetail)getCityInfo().getTerrain();
				GameContext.getInstance().alert("援助失败","本场恶魔之门的战斗人数已经满了", "该领地恶魔之门最多允许"+ post.getDetailTier() + "名玩家增援",null, false);
				f = true;
			}
		}
		return f;
	}

	private boolean isAssistAllowed(){
		if(getCityInfo() == null)
			return false;
		
		if(!CacheMgr.holyFiefTable.containsFief(getCityInfo().getStartTime()))
			return false;
		
		PrefixedDetail post = (PrefixedDetail)getCityInfo().getTerrain();
		if(post == null)
			return false;
		
		// True exactly when the terrain's enabled flag differs from whether the attacker is an
		// NPC.
		return !post.isEnabled() && RecordWrapper.isNpc(getCityInfo().getAttackerSide()) ||
			   post.isEnabled() && !RecordWrapper.isNpc(getCityInfo().getAttackerSide());
	}
	
	public List<Army> getSallyTroops() {
		// A null field yields a fresh empty list, so adding to the result doesn't store anything.
		return sallyTroops == null ? new ArrayList<Army>() : sallyTroops;
	}
	
	public void setSallyTroops(List<Army> sallyTroops) {
		this.sallyTroops = sallyTroops;
	}
	
	public void setHeroes(List<HeroInfo> heroes) {
		this.heroes = heroes;
	}
	
	/**
	 * True for an owner with an army in either list who is neither the attacker nor the defender
	 * side.
	 */
	public boolean isNotInvolved(int ownerId){
		return (containsTroopType(ownerId, sallyTroops) ||
				containsTroopType(ownerId, attackTroops)) && 
				ownerId != battleData.getCampaignData().getAttackerSide() && 
				ownerId != battleData.getCampaignData().getDefenderSide();
	}
	
	public boolean hasSideTroops(boolean s){
		boolean b = false;
		if(hasSide(s)){
			Village a_side = getSide(s);
			if(a_side.getCity() != null && a_side.getCity().getUnits() != null)
				b = true;
		}
		return b;
	}

	/**
	 * Sums unit counts of outbound armies only.
	 */
	public int countActiveUnits(List<Army> sallyTroops){
		if(sallyTroops == null || sallyTroops.isEmpty())
			return 0;
		
		int tot = 0;
		for (Army a : sallyTroops) {
			if(!a.isOutbound())
				continue;
			for (GarrisonUnit u : a.getItems()) {
				tot += u.getCount();
			}
		}
		return tot;
	}
	
	public List<Army> getAttackTroops() {
		return attackTroops == null ? new ArrayList<Army>() : attackTroops;
	}
	
	public void addTroopByTemplate(int id){
		// Builds a one-count unit from the template; does nothing if the template is missing, the
		// unit has no positive type id, or the player's side army cannot be found.
		try {
			GuildDonateItem gdi = (GuildDonateItem)CacheMgr.guildEffectCache.getEntry(id);
			if(gdi == null){
				return;
			}else{
				GarrisonUnit u = new GarrisonUnit(gdi.getValueA(), 1);
				u.setReserve(gdi.getTypeId());
				if(u == null || u.getTypeId() <= 0)
					return;
				
				Army a = null;
				if(isSallySide() || isSallyActive()){
					a = findAttackTroop(sallyTroops);
				}else if(isAttackSide() || isAttackActive()){
					a = findDefendTroop(attackTroops);
				}
				
				if(a == null)
					return;
				
				List<GarrisonUnit> sideTroops = a.getItems();
				// Removes at most one unit, the first whose template has the unlock flag and whose
				// reserve entry costs less than the new template; the loop breaks right after
				// remove, so iteration never continues over the changed list.
				for (GarrisonUnit arg : sideTroops) {
					if(arg.getTroopInfo() != null && arg.getTroopInfo().isUnlockSet()){
						GuildDonateItem ra = (GuildDonateItem)CacheMgr.guildEffectCache.getEntry(arg.getReserve());
						if(ra != null && ra.getCost() < gdi.getCost()){
							sideTroops.remove(arg);
							break;
						}
					}
				}
				if(sideTroops.indexOf(u) == -1)
					sideTroops.add(u);
			}
		} catch (GameException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Checks whether the player's city id owns any army in the chosen list.
	 */
	public boolean containsOwnCommand(boolean isSally){
		int p = CityState.player.getCityId();
		List<Army> troops = isSally ? sallyTroops : attackTroops;
		if(ListUtil.isEmpty(troops))
			return false;

		for (Army a : troops) {
			if(p == a.getGroupId())
				return true;
		}
		return false;
	}
	
	/**
	 * Outbound armies only, weighting each count by the template level: 10 units at level 3 add
	 * 30. Templates are not null-checked here.
	 */
	public int sumPowerRating(List<Army> a){
		if(a == null || a.isEmpty())
			return 0;
		
		int tot = 0;
		for (Army x : a) {
			if(!x.isOutbound())
				continue;
			for (GarrisonUnit z : x.getItems()) {
				int c = z.getCount();
				tot += (c * z.getTroopInfo().getLevel());
			}
		}
		return tot;
	}
	
	public List<HeroInfo> getHeroes() {
		return heroes == null ? new ArrayList<HeroInfo>() : heroes;
	}
	
	/**
	 * Sums unit counts of returning armies only.
	 */
	public int countNormalUnits(List<Army> a){
		if(a == null || a.isEmpty())
			return 0;
		
		int tot = 0;
		for (Army x : a) {
			if(!x.isReturning())
				continue;
			
			for (GarrisonUnit u : x.getItems()) {
				tot += u.getCount();
			}
		}
		return tot;
	}
	
	public MapRegion getBattleRecord(){
		return battleRecord;
	}
	
	public void setBattleRecord(MapRegion battleRecord){
		this.battleRecord = battleRecord;
	}
	
	/**
	 * Returning-army counterpart of sumPowerRating.
	 */
	public int sumWeightedPower(List<Army> a){
		if(a == null || a.isEmpty())
			return 0;
		
		int tot = 0;
		for (Army x : a) {
			if(!x.isReturning())
				continue;
			
			int c = 0;
			for (GarrisonUnit u : x.getItems()) {
				c = u.getCount();
				tot += (c * u.getTroopInfo().getLevel());
			}
		}
		return tot;
	}
	
	/**
	 * The player is on the sally side when their city id equals the campaign's attacker side.
	 */
	public boolean isSallySide(){
		return CityState.player.getCityId() == battleData.getCampaignData().getAttackerSide();
	}
	
	
	/**
	 * Counts only returning armies' units whose template has the kind flag, and labels the total
	 * with the first such unit's name: 5 and 3 give 8 followed by that name. A null or empty list,
	 * or no qualifying unit, gives 0 with no name.
	 */
	public String buildSummary(List<Army> a) {
		if(a == null || a.isEmpty())
				return "0名";
		
		int tot = 0;
		String name = "";
		for (Army x : a) {
			if(!x.isReturning())
				continue;
			
			for (GarrisonUnit u : x.getItems()) {
				if (u.getTroopInfo() == null || !u.getTroopInfo().isKindSet())
					continue;

				tot += u.getCount();
				if (TextUtil.isEmpty(name)) {
					name = u.getTroopInfo().getName();
				}
			}
		}
		return tot + "名" + name;
	}
	
	/**
	 * The player is on the attack side when their city id equals the campaign's defender side.
	 */
	public boolean isAttackSide(){
		return CityState.player.getCityId() == battleData.getCampaignData().getDefenderSide();
	}
	
	public boolean isNeutral(){
		return !isSallySide() && !isAttackSide();
	}
	
	/**
	 * Outbound plus returning counts; armies in neither state are left out.
	 */
	public int getSallyTotal(){
		return countActiveUnits(sallyTroops) + countNormalUnits(sallyTroops);
	}
	
	public int getAttackTotal(){
		return countActiveUnits(attackTroops) + countNormalUnits(attackTroops);
	}
	
	public int getSallyPower(){
		return sumPowerRating(sallyTroops) + sumWeightedPower(sallyTroops);
	}
	
	public int getAttackPower(){
		return sumPowerRating(attackTroops) + sumWeightedPower(attackTroops);
	}
	
	public int getSallyPrimary(){
		if(sallyTroops == null || sallyTroops.isEmpty())
			return 0;
		
		int tot = 0;
		for (Army a : sallyTroops) {
			if(!a.isOutbound())
				continue;
			for (GarrisonUnit u : a.getItems()) {
				tot += u.getCount();
			}
		}
		return tot;
	}
	
	public int getSallySecondary(){
		if(sallyTroops == null || sallyTroops.isEmpty())
			return 0;
		
		int tot = 0;
		for (Army a : sallyTroops) {
			if(!a.isReturning())
				continue;
			
			for (GarrisonUnit u : a.getItems()) {
				tot += u.getCount();
			}
		}
		return tot;
	}
	
	public int getAttackPrimary(){
		if(attackTroops == null || attackTroops.isEmpty())
			return 0;
		
		int tot = 0;
		for (Army a : attackTroops) {
			if(!a.isOutbound())
				continue;
			for (GarrisonUnit u : a.getItems()) {
				tot += u.getCount();
			}
		}
		return tot;
	}
	
	public int getAttackSecondary(){
		if(attackTroops == null || attackTroops.isEmpty())
			return 0;
		
		int tot = 0;
		for (Army a : attackTroops) {
			if(!a.isReturning())
				continue;
			
			for (GarrisonUnit u : a.getItems()) {
				tot += u.getCount();
			}
		}
		return tot;
	}
	
	public boolean isSideFree(){
		return !RecordWrapper.isNpc(battleData.getCampaignData().getAttackerSide()) && 
				!RecordWrapper.isNpc(battleData.getCampaignData().getDefenderSide());
	}

	/**
	 * False when the attacker is an NPC. Where assisting is allowed and terrain exists, type three
	 * always passes, type two needs the attacker in the player's country, and type one needs the
	 * attacker but not the defender in the player's book. Otherwise the attacker item must be
	 * non-NPC and either pass that book test or share the player's country while facing a non-NPC
	 * defender of another country.
	 */
	public boolean isSallyActive(){
		PlayerProfile playerBook = PlayerState.getInstance().getCity();
		if (RecordWrapper.isNpc(battleData.getCampaignData().getAttackerSide())) {
			return false;
		} else {
			RecordWrapper a_i = battleData.getCampaignData().getAttackerItem();
			if (isAssistAllowed()) {
				PrefixedDetail post = (PrefixedDetail) battleData.getCampaignData().getTerrain();
				if (post != null) {
					if (!post.hasCount())// 如果没有开放邀请，则不能
						return false;
					if (post.isTypeThree())
						return true;
					if (post.isTypeTwo())
						return a_i != null && a_i.getCategory().intValue() == CityState.player.getCountry().intValue();
					if (post.isTypeOne()){
						return a_i != null && playerBook != null && 
								playerBook.contains(a_i.getId()) && !playerBook.contains(battleData.getCampaignData().getDefenderSide());
					}
				}
			}
			
			if(a_i != null &&!RecordWrapper.isNpc(a_i.getId())){
				if(playerBook != null){
					if(playerBook.contains(a_i.getId()) && !playerBook.contains(battleData.getCampaignData().getDefenderSide()))
						return true;
				}
				
				if(a_i.getCategory().intValue() == CityState.player.getCountry().intValue()){
					if (!RecordWrapper.isNpc(battleData.getCampaignData().getDefenderSide())) {
						if(battleData.getCampaignData().getDefenderItem().getCategory().intValue() != CityState.player.getCountry().intValue())
							return true;
					}
				}
			}
			return false;
		}
	}
	
	/**
	 * Mirror of isSallyActive with the attacker and defender swapped.
	 */
	public boolean isAttackActive() {
		PlayerProfile playerBook = PlayerState.getInstance().getCity();
		if (RecordWrapper.isNpc(battleData.getCampaignData().getDefenderSide())) {
			return false;
		} else {
			RecordWrapper d_i = battleData.getCampaignData().getDefenderItem();
			if (isAssistAllowed()) {
				PrefixedDetail post = (PrefixedDetail) battleData.getCampaignData().getTerrain();
				if (post != null) {
					if (!post.hasCount())// 如果没有开放邀请，则不能
						return false;
					if (post.isTypeThree())
						return true;
					if (post.isTypeTwo())
						return d_i != null && d_i.getCategory().intValue() == CityState.player.getCountry().intValue();
					if (post.isTypeOne()){
						return d_i != null && playerBook != null && 
								playerBook.contains(d_i.getId()) && !playerBook.contains(battleData.getCampaignData().getAttackerSide());
					}
				}
			}
			
			if(d_i != null &&!RecordWrapper.isNpc(d_i.getId())){
				if(playerBook != null){
					if(playerBook.contains(d_i.getId()) && !playerBook.contains(battleData.getCampaignData().getAttackerSide()))
						return true;
				}
				
				if(d_i.getCategory().intValue() == CityState.player.getCountry().intValue()){
					if (!RecordWrapper.isNpc(battleData.getCampaignData().getAttackerSide())) {
						if(battleData.getCampaignData().getAttackerItem().getCategory().intValue() != CityState.player.getCountry().intValue())
							return true;
					}
				}
			}
			return false;
		}
	}
	
	/**
	 * Only the book rule: the non-NPC attacker item is in the player's book and the defender side
	 * is not.
	 */
	public boolean isSallyPending(){
		boolean opened = false;
		PlayerProfile playerBook = PlayerState.getInstance().getCity();
		
		RecordWrapper a_i = null;
		if(!RecordWrapper.isNpc(battleData.getCampaignData().getAttackerSide())){
			a_i = battleData.getCampaignData().getAttackerItem();
			if(a_i != null &&!RecordWrapper.isNpc(a_i.getId())){
				if(playerBook != null){
					if(playerBook.contains(a_i.getId()) && !playerBook.contains(battleData.getCampaignData().getDefenderSide()))
						opened =  true;
				}
			}
		}
		
		return opened;
	}

	public boolean isAttackPending(){
		boolean opened = false;
		PlayerProfile playerBook = PlayerState.getInstance().getCity();
		
		RecordWrapper d_i = null;
		if(!RecordWrapper.isNpc(battleData.getCampaignData().getDefenderSide())){
			d_i = battleData.getCampaignData().getDefenderItem();
			if(d_i != null &&!RecordWrapper.isNpc(d_i.getId())){
				if(playerBook != null){
					if(playerBook.contains(d_i.getId()) && !playerBook.contains(battleData.getCampaignData().getAttackerSide()))
						opened =  true;
				}
			}
		}
		
		return opened;
	}
	
	/**
	 * Distinct attack-list group ids in order of first appearance, excluding the player's own. The
	 * attack list must already be set.
	 */
	public List<Integer> getAttackIds(){
		List<Integer> ai = new ArrayList<Integer>();
		for (Army a : attackTroops) {
			if(a.getGroupId() != CityState.player.getCityId() && !ai.contains(a.getGroupId())){
				ai.add(a.getGroupId());
			}
		}
		return ai;
	}
	
	public String getTroopLabel(){
		// Empty when battle or campaign data is missing; otherwise the battle type name followed
		// by the 战 suffix.
		return this.battleData ==null?"":(battleData.getCampaignData() ==null? "":(battleData.getCampaignData().getBattleTypeName()+"战"));
	}
	
	/**
	 * Returns seconds until auto-start, measured from the campaign's star time; the value is
	 * negative once passed, and levels other than 2 and 3 give 0.
	 */
	public int getAutoStartSeconds(){
		int result = 0;
		int stage = getBattleData().getCampaignData().getLevel();
		if ( 2 == stage) {
			List<Integer> skillIds = getBattleData().getCampaignData().getSkillIds();
			if (getBattleData().getCampaignData().getBattleType() == 7 && !ListUtil.isEmpty(skillIds)) {
				int skillid = skillIds .get( 0);
				// The first skill id is split into its high and low 16 bits as the dict key:
				// 0x00020005 reads key (2, 5).
				result = CacheMgr.dict.getInt(skillid >> 16 & 0xFFFF, skillid & 0xFFFF) + getBattleData().getCampaignData().getStar()
						- (int)(GameContext.currentTimeMillis()/1000);
			} else {
				result = getBattleData().getCampaignData().getStar() + CacheMgr.dict.getInt( 1409, 31) 
						- (int)(GameContext.currentTimeMillis()/1000);
			}
		} else if ( 3 == stage){
			result = getBattleData().getCampaignData().getStar() - (int)(GameContext.currentTimeMillis()/1000);
		}

		return result;
	}
	
	public CampaignData getCityInfo() {
		return battleData != null ? battleData.getCampaignData() : null;
	}
}

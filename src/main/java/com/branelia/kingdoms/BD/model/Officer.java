/*
 * Models a hero officer on top of Garrison, adding skills, a time-valued level, a promotion count
 * and experience. From these, the static tables in CacheMgr and the city data in CityState, it
 * derives display text, eligibility checks and costs. Instances come from fromResponse (a server
 * snapshot), copy, or the blank constructors; onResult hands a fetched Officer to mergeFrom, which
 * overwrites this one's fields. Sorting goes through compareTo to compareByRank, and equality
 * looks only at the city id. Many checks read template, type and stats, so those must be set
 * before calling them.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.NumberUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.ItemContainer;
import com.branelia.kingdoms.BD.protocol.PlayerSnapshot;
import com.branelia.kingdoms.BD.protocol.TimedLevelCountMessage;
import com.branelia.kingdoms.BD.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Comparable is raw, so compareTo casts its argument and throws ClassCastException for anything
 * that is not an Officer.
 */
public class Officer extends Garrison implements ResultCallback, Comparable {
	private List<FormationEntry> skills;
	/**
	 * Not the displayed level: getMaxSlots reads it as a time in seconds, and isWithinLimit
	 * compares it with the growth ability threshold.
	 */
	private int level;
	/**
	 * Number of promotions already taken; calcCost prices the next one from it.
	 */
	private int promotion;
	// the hero's experience: from the hero message, plus what the territory updates HeroManager applies add
	private int bonus;
	
	protected Officer(){
		
	}
	
	public Officer(long id, int configId, int rank) throws GameException{
		super(id, configId, rank);
	}

	/**
	 * A blank officer (id 0, no template, units or skills) for when no hero is at hand.
	 */
	public static Officer createDefault() {
		return new Officer();
	}
	
	/**
	 * Units are copied one by one. The skill list is new but holds the same FormationEntry objects, so
	 * changing a skill changes both officers.
	 */
	public Officer copy(){
		Officer officer = new Officer();
		officer.setCityId(getCityId());
		officer.setIndex(getIndex());
		officer.setTemplate(getTemplate());
		officer.setRank(getRank());
		officer.setCapacity(getCapacity());
		officer.setTimestamp(getTimestamp());
		List<ArmyReport> reports = new ArrayList<ArmyReport>();
		for (ArmyReport ar : getUnits()) {
			reports.add(ar.copy());
		}
		officer.setUnits(reports);
		officer.setRewards(getRewards());
		officer.setMaxSlots(getMaxSlots());
		// The field is passed directly because getLevel returns rank, not this value; mergeFrom
		// does the same.
		officer.setLevel(level);
		officer.setBonus(getBonus());
		List<FormationEntry> skills = new ArrayList<FormationEntry>();
		for (FormationEntry il : getSkills()) {
			skills.add(il);
		}
		officer.setSkills(skills);
		officer.setType(getType());
		officer.setStatus(getStatus());
		officer.setCount(getCount());
		officer.setStats(getStats());
		officer.setPromotion(getPromotion());
		return officer;
	}

	public boolean hasNoPendingSkill() {
		// A null or empty skill list counts as "pending", so canIdentify then depends only on
		// hasEnoughResource.
		if(ListUtil.isEmpty(skills)) return false;
		for(FormationEntry skill : skills){
			if(!skill.isIdentified()) return false;
		}
		return true;
	}

	public String getStatusText(){
		String text = "";
		switch(status){
			case 0:
				text = TextUtil.colorText("驻扎中", R.color.k7_color1);
				// Status 0 switches to a second label when the timestamp matches the id in
				// CityState.bonusData, the same test getLocationName uses; statuses other than 0,
				// 1 and 2 give an empty string.
				if(CityState.bonusData!=null && getTimestamp()==CityState.bonusData.getId()){
					text = TextUtil.colorText("待命中", R.color.k7_color1);
				}
				break;
			case 1:
				text = TextUtil.colorText("守城中", R.color.k7_color1);
				break;
			case 2:
				text = TextUtil.colorText("战斗中", R.color.k7_color8);
				break;
		}
		return text;
	}
	
	public String getLocationName(){
		if(CityState.bonusData!=null && getTimestamp()==CityState.bonusData.getId()){
			return "主城";
		}
		Reward2 pb = null;
		// Otherwise the timestamp is the key into CityState.messages, and the batch found supplies
		// the id looked up in the fief table; with neither match the result is empty.
		if(CityState.messages!=null && (pb=CityState.messages.getBatch(getTimestamp()))!=null){
			return CacheMgr.holyFiefTable.getFiefName(pb.getId());
		}
		return "";
	}

	public boolean isAllComplete() {
		for(FormationEntry il : getSkills()){
			// getSkills never returns null, so an officer with no skills counts as complete.
			if(il.getAmount()<il.getLevel()) return false;
		}
		return true;
	}
	
	public boolean hasAnyPending(){
		for(FormationEntry il : getSkills()){
			if(il.getFactor()!=0) return true;
		}
		return false;
	}
	
	public String getNamesText(){
		StringBuilder sb = new StringBuilder();
		if(skills!=null){
			for(FormationEntry skill : skills){
				SkillConfig sc = skill.getTemplate();
				if(sc!=null)
					sb.append(sc.getName()).append("、");
			}
		}
		// lastIndexOf removes only the separator appended after the last name: names A and B build
		// "A、B、" and return "A、B".
		int index = sb.lastIndexOf("、");
		if(index>=0)
			sb.deleteCharAt(index);
		return sb.toString();
	}
	
	public String getIdsText(){
		StringBuilder sb = new StringBuilder();
		if(skills!=null){
			for(FormationEntry skill : skills){
				SkillConfig sc = skill.getTemplate();
				if(sc!=null)
					sb.append("#").append(sc.getId()).append("#");
			}
		}
		return sb.toString();
	}
	
	public String getSkillIdsText(){
		StringBuilder sb = new StringBuilder();
		List<ArmyReport> reports = getUnits();
		for(int i=0; i<reports.size(); i++){
			ArmyReport report = reports.get(i);
			// Finished slots are skipped; item-based slots show the item's description and the
			// others the skill name.
			if(report.isFinished()){
				continue;
			}
			if(report.isItemBased())
				sb.append("#").append(report.getItemConfig().getDescription()).append("#");
			else
				sb.append("#").append(report.getInfo().getName()).append("#");
		}
		return sb.toString();
	}
	
	public boolean hasEnoughResource(){
		// The threshold comes from dictionary key 1423, with 1 passed as the second argument; a
		// type id of 2 passes against a threshold of 1.
		return type.getId()>=CacheMgr.dict.getInt(1423, 1);
	}
	
	public boolean canIdentify(){
		return hasEnoughResource() && !hasNoPendingSkill();
	}
	
	public boolean isLastLevel(){
		// Looks up the hero-type row one count above the current one; when no such row exists,
		// this is the last level.
		return CacheMgr.heroTypeTable.findByTypeAndIndex(getStats().getId(), getCount()+1)==null;
	}
	
	public int getMinPercent(){
		// The stats value uses 100 as its base, so 130 becomes 30 and 90 becomes -10;
		// getMaxPercent works the same way.
		return getStats().getMinPercent()-100;
	}

	public String getMinPercentText() {
		return new StringBuilder(String.valueOf(getMinPercent())).append("%").toString();
	}

	public int getMaxPercent(){
		return getStats().getMaxPercent()-100;
	}
	
	public String getMaxPercentText() {
		return new StringBuilder(String.valueOf(getMaxPercent())).append("%").toString();
	}
	
	public boolean isFull(){
		// A template rank limit of 0 means never full, whatever the rank.
		return template.getRankLimit()!=0 && getRank()>=getStats().getMaxRank();
	}

	public String getProgressText() {
		if(isFull()){
			return new StringBuilder().append(getRank()).append("/").append(getStats().getMaxRank()).toString();
		}
		// Below full the rank is colored; at full both sides are plain, as in "5/5".
		return new StringBuilder().append(TextUtil.colorText(getRank()+"", R.color.k7_color8))
				.append("/").append(getStats().getMaxRank()).toString();
	}
	
	public boolean canAdvance(){
		return getStats().canAdvance() && !isBusy() && getRank()>=getStats().getMinRank();
	}

	public String getUpgradeHint() {
		List<ItemDisplay> stats = buildUpgradeList();
		StringBuffer sb = new StringBuffer();
		for(ItemDisplay stat : stats){
			// Only items with a shortfall add text: required 10 and owned 7 give a count of 3.
			if(stat.getOwned()<stat.getRequired()){
				int count = stat.getRequired()-stat.getOwned();
				int ratio = CacheMgr.heroEvolveDiscountTable.getPriceRatio(count);
				ItemConfig ic = findByName(stat.getName());
				if(ic!=null){
					// Truncated toward zero: count 3, ratio 80 and max count 50 give 3*80*50/100 =
					// 120. A ratio under 100 is shown as a saving and one over 100 as an extra,
					// each by the absolute gap from 100.
					int cost = (int)((float)count*ratio*ic.getMaxCount()/100f);
					sb.append(TextUtil.colorText(String.valueOf(count), R.color.k7_color8)).append("个"+ic.getName()).append("就可以进化了!")
					.append("您可以花费").append(TextUtil.colorText(String.valueOf(cost), R.color.k7_color8))
					.append("元宝(").append(TextUtil.colorText("比商店价格"+(100-ratio>=0?"节省":"多花")+Math.abs(100-ratio)+"%", R.color.k7_color7)).append(")补充")
					.append(TextUtil.colorText(String.valueOf(count), R.color.k7_color8))
					.append("个"+ic.getName()+"直接进化");
				}
			}
		}
		// The prefix goes in once, and only when at least one item was short.
		if(sb.length()>0) sb.insert(0, "该将领还差");
		return sb.toString();
	}
	
	private ItemConfig findByName(String name){
		List<HeroStats> stats = CacheMgr.heroEvolveCostTable.getCostList(getIndex(), getCount());
		for(HeroStats stat : stats){
			try {
				// Cost rows carry the item id in their intellect field; a failed lookup is printed
				// and that row skipped.
				ItemConfig ic = (ItemConfig) CacheMgr.modelTable.getEntry(stat.getIntellect());
				if(ic.getName().equals(name)){
					return ic;
				}
			} catch (GameException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public List<ItemDisplay> buildUpgradeList(){
		List<HeroStats> stats = CacheMgr.heroEvolveCostTable.getCostList(getIndex(), getCount());
		Item2 item2 = new Item2();
		for(HeroStats one : stats){
			// Each cost row's agility, intellect and luck go to Item2.add in that order, and
			// getUpgradeHint later matches the resulting rows to items by name.
			item2.add(one.getAgility(), one.getIntellect(), one.getLuck());
		}
		return item2.toDisplayList();
	}
	
	public String getRangeLabel(){
		return TextUtil.formatRange(getType(), getStats());
	}
	
	public String getGrantedSlots(){
		return TextUtil.formatRangeFull(getType(), getStats());
	}

	public List<ArmyReport> getFinishedUnits(){
		List<ArmyReport> list = new ArrayList<ArmyReport>();
		for(ArmyReport report : getUnits()){
			if(report.isFinished()) list.add(report);
		}
		return list;
	}

	/** The slots holding a skill of their own (neither empty nor filled by an item), in slot order. */
	public List<ArmyReport> getFixedSkills(){
		List<ArmyReport> list = new ArrayList<ArmyReport>();
		for(ArmyReport report : getUnits()){
			if(!report.isFinished() && !report.isItemBased()) list.add(report);
		}
		return list;
	}

	/** Rebirth opens at the last star once the officer is full. */
	public boolean canRebirth(){
		return isLastLevel() && isFull();
	}

	/** The item the next evolution costs (the first cost row's item id), 0 when there is none. */
	public int getSoulItemId(){
		List<HeroStats> stats = CacheMgr.heroEvolveCostTable.getCostList(getIndex(), getCount());
		return ListUtil.isEmpty(stats) ? 0 : stats.get(0).getIntellect();
	}

	public String getInheritText(){
		StringBuilder sb = new StringBuilder();
		sb.append("传承").append(TextUtil.colorText("成功", R.color.k7_color12)).append("的潜质")
		.append(TextUtil.colorText("+"+getStats().getPromoteGain(), R.color.k7_color12))
		.append("&emsp 传承").append(TextUtil.colorText("失败", R.color.k7_color15)).append("的潜质")
		.append(TextUtil.colorText("-"+getStats().getFailLoss(), R.color.k7_color15));
		return sb.toString();
	}

	/**
	 * Returns one ratio per skill, in skill order: the clan bonus when a clan is given, plus the
	 * matching entries of each slot that holds an item. army, ally and troop must be non-null.
	 * Example: clan 40, army 50 and ally 20 sum to 110, which is stored as 100.
	 */
	public List<Integer> computeSkillBonuses(Officer clan, ItemSlot2 army, ItemSlot2 ally, ItemSlot2 troop) {
		List<Integer> ratios = new ArrayList<Integer>();
		for(FormationEntry il : getSkills()){
			int ratio = 0;
			if(clan!=null){
				ratio += il.calcBonus(clan, clan.getStats());
			}
			if(army.hasItem()) ratio += sumBonus(il, army);
			if(ally.hasItem()) ratio += sumBonus(il, ally);
			if(troop.hasItem()) ratio += sumBonus(il, troop);
			ratios.add(ratio>100?100:ratio); //增幅不超过100%
		}
		return ratios;
	}
	
	private int sumBonus(FormationEntry il, ItemSlot2 slot){
		int ratio = 0;
		if(slot.hasItem() && !ListUtil.isEmpty(slot.getEntries())){
			for(SkillBonus sb : slot.getEntries()){
				// Matching entries add up, so two entries of 10 for the same skill give 20.
				if(sb.getSkillId()==il.getTypeId()){
					ratio += sb.getAmount();
				}
			}
		}
		return ratio;
	}
	
	/**
	 * A null off leaves this officer unchanged. Unlike copy, the skill list is taken as is,
	 * because setSkills stores the reference. Returns this for chaining.
	 */
	public Officer mergeFrom(Officer off){
		if(off!=null){
			setCityId(off.getCityId());
			setIndex(off.getIndex());
			setTemplate(off.getTemplate());
			setRank(off.getRank());
			setCapacity(off.getCapacity());
			setTimestamp(off.getTimestamp());
			setUnits(off.getUnits());
			setMaxSlots(off.getMaxSlots());
			setRewards(off.getRewards());
			setLevel(off.level);
			setBonus(off.getBonus());
			setSkills(off.getSkills());
			setType(off.getType());
			setStatus(off.getStatus());
			setCount(off.getCount());
			setStats(off.getStats());
			setPromotion(off.getPromotion());
		}
		return this;
	}
	
	/** An officer made by newEmpty has no id and is not valid. */
	public boolean isValid(){
		return getCityId() != 0;
	}
	
	public static Officer newEmpty(){
		return new Officer();
	}
	
	public static Officer fromResponse(ItemContainer response) throws GameException{
		Officer off = null;
		// A null response gives null, not an empty officer.
		if(response!=null){
			PlayerSnapshot snap = response.getItem();
			// The constructor's rank comes from the power field, and the setRank call below then
			// replaces it with the cost field.
			off = new Officer(snap.getStartTime(), snap.getLevel(), snap.getPower());
			off.setRank(snap.getCost());
			off.setCapacity(snap.getDuration());
			off.setTimestamp(snap.getExpireTime());
			off.setMaxSlots(snap.getSlot());
			off.setLevel(snap.getRank());
			off.setBonus(snap.getExp());
			off.setPromotion(snap.getCount());
			off.setStatus(snap.getScore());
			off.setSkills(FormationEntry.fromDataList2(snap.getItems()));
			off.setUnits(ArmyReport.fromList(snap.getEntries()));
			off.setRewards(Reward.fromList(snap.getEvents()));
		}
		return off;
	}
	
	@Override
	public void onResult(Object result) {
		// The result must be an Officer or null; null leaves this officer untouched.
		mergeFrom((Officer)result);
	}

	@Override
	public int compareTo(Object another) {
		return compareByRank((Officer)another);
	}
	
	public boolean hasReachedAll(Reward target){
		for(Reward reward : rewards){
			if(reward.isHidden()) continue;
			if(reward.getIndex()<target.getIndex()) return false;
		}
		return true;
	}
	
	public boolean hasBonusFrom(ItemSlot2 garrison){
		boolean yes = false;
		if(garrison.hasItem()){
			if(!ListUtil.isEmpty(garrison.getEntries())){
				// Only the first entry's tier is checked; when it is above 0, the skill scan below
				// is skipped.
				yes = ((SkillBonus) garrison.getEntries().get(0)).getTier()>0;
			}
			if(!yes){
				for(FormationEntry il : getSkills()){
					if(sumBonus(il, garrison)!=0){
						yes = true;
						break;
					}
				}
			}
		}
		return yes;
	}
	
	public int compareByRank(Officer off){
		int diff = 0;
		// Orders by type id, then count, then rank, each descending: an officer of type 3 sorts
		// before one of type 2.
		if(type.getId()==off.getType().getId()){
			if(getCount()==off.getCount()){
				diff = off.getRank()-getRank();
			}else{
				diff = off.getCount()-getCount();
			}
		}else{
			diff = off.getType().getId()-type.getId();
		}
		return diff;
	}
	
	public Reward findEntry(Reward target){
		for(Reward reward : rewards){
			if(reward.getIndex()==target.getIndex()){
				return reward;
			}
		}
		return null;
	}

	public void setSkills(List<FormationEntry> skills) {
		this.skills = skills;
	}
	
	public TimedLevelCountMessage buildRequest(int count){
		// The city id travels in the start-time field and the index in the level field.
		return new TimedLevelCountMessage().setStartTime(getCityId())
										   .setLevel(getIndex())
										   .setCount(count);
	}

	/**
	 * The hero's level, as the pages and the rules read it: its rank. level holds the second the
	 * hero's stamina is full again (getMaxSlots).
	 */
	public int getLevel() {
		return getRank();
	}

	public void setLevel(int level) {
		this.level = level;
	}

	
	public boolean canCombineWith(Officer off){
		// off supplies the thresholds through its stats, and this officer's type id, count and
		// rank must each reach them. The two officers must also differ in city id.
		return !isBusy() && getCityId()!=off.getCityId() && getType().getId()>=off.getStats().getMinTier()
				         && getCount()>=off.getStats().getMinLevel() && getRank()>=off.getStats().getRequiredRank();
	}
	
	@Override
	public int getMaxSlots(){
		// level is in seconds and the clock in milliseconds, hence the product: level 60 passes
		// once the clock reaches 60000. The long literal keeps the product out of int range. The
		// && binds before ?:, so a missing template also falls back to Garrison's value.
		return GameContext.currentTimeMillis()>=level*1000l && template!=null?template.getMaxValue():super.getMaxSlots();
	}

	public void applyUpdates(List<TroopEntry> entries) {
		if(entries!=null){
			// A null list becomes a new empty list kept on the officer, so later getSkills calls
			// return that same list.
			if(skills==null) skills = new ArrayList<FormationEntry>();
			for(TroopEntry entry : entries){
				for(FormationEntry il : skills){
					// Each entry updates only the first skill with the same type id; entries with
					// no match are dropped, so no skills are ever added here.
					if(il.getTypeId()==entry.getTypeId()){
						il.copyFrom(entry);
						break;
					}
				}
			}
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Officer other = (Officer) obj;
		// Officers with the same city id are equal even when every other field differs.
		if (cityId != other.getCityId())
			return false;
		return true;
	}

	public void setPromotion(int promotion) {
		this.promotion = promotion;
	}

	public int getBonus() {
		return bonus;
	}

	public void setBonus(int bonus) {
		this.bonus = bonus;
	}

	public int getPromotion() {
		return promotion;
	}

	// compares (primary stat, level, rank) in that order against the growth limits
	public boolean isWithinLimit() {
		// Example: with stats level equal to the minimum and level equal to the ability minimum,
		// rank decides, and a rank equal to the rank minimum is within the limit.
		if(stats.getLevel()<CacheMgr.growth.getMinLevel())
			return true;
		if(stats.getLevel()>CacheMgr.growth.getMinLevel())
			return false;
		if(level<CacheMgr.growth.getMinAbility())
			return true;
		if(level>CacheMgr.growth.getMinAbility())
			return false;
		if(rank<=CacheMgr.growth.getMinRank())
			return true;
		return false;
	}
	
	public int calcCost(){
		// With base 50 and a max value of 200, baseCost is 100. Promotion 2 gives next 3, so rate
		// 10 adds 100*2*0.10 = 20 for a total of 120. At promotion 0 the cost is just baseCost.
		int baseCost = NumberUtil.ceilToInt(CacheMgr.growth.getBaseValue()*template.getMaxValue()/100);
		int nextPromo = getPromotion()+1;
		if(nextPromo>CacheMgr.growth.getMaxPromotion())
			nextPromo = CacheMgr.growth.getMaxPromotion();
		return NumberUtil.ceilToInt(baseCost*(nextPromo-1)*(CacheMgr.growth.getRate()/100f)) + baseCost;
	}

	public List<TroopEntry> toSkillList() {
		List<TroopEntry> list = new ArrayList<TroopEntry>();
		for(FormationEntry il : getSkills()){
			// The same FormationEntry objects are returned, not copies.
			list.add(il);
		}
		return list;
	}

	public List<FormationEntry> getSkills() {
		// With no list set, a fresh empty list comes back, so adding to it does not change the
		// officer.
		return skills==null?new ArrayList<FormationEntry>():skills;
	}
	
}

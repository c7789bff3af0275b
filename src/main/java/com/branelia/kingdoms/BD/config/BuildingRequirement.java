/*
 * Checks and describes the requirement rows of a building requirement table, each parsed as a
 * Resources2 and grouped by its food value. The wood value picks the kind of requirement: 1
 * compares a player attribute whose code is in stone against gold, 2 needs gold units of the
 * cached item stone in the bag, and 3 needs a building of group stone at level gold. parseFile
 * renders every row as text, meetsRequirements gives a yes or no, and firstUnmetRequirement names
 * the first failing row. All three read the live player, bag and building state from CityState at
 * call time.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.model.BagSlot;
import com.branelia.kingdoms.BD.model.Building;
import com.branelia.kingdoms.BD.model.BuildingLevel;
import com.branelia.kingdoms.BD.model.Item;
import com.branelia.kingdoms.BD.model.Resources2;
import com.branelia.kingdoms.BD.protocol.AttrType;

import java.util.Iterator;
import java.util.List;

public class BuildingRequirement extends LazyTable{
	
	/*
	 * check player level and requirements
	 */
	public static boolean loadFile(int index){
		return meetsRequirements(index, true);
	}
	
	/**
	 * Forwards to meetsRequirements; with containLvl false the player level row is ignored.
	 */
	public static boolean checkRequirement(int index, boolean containLvl){
		return meetsRequirements(index,containLvl);
	}
	
	/**
	 * Builds a "、"-separated list of every requirement in group index, coloring red through
	 * TextUtil.colorText each one the player does not yet meet; for example, a player at level 18
	 * facing a level 20 row gets the red text 玩家等级20.
	 */
	public static String parseFile(int index){
		StringBuffer buffer = new StringBuffer();
		List<Resources2> cacheTable = CacheMgr.buildingRequirement.findRecords(index);
		Resources2 temp;
		String lvlCondition;
		Iterator<Resources2> iterator = cacheTable.iterator();
		while (iterator.hasNext()) {
			temp = iterator.next();
			// Type 1 rows whose attribute code is not exploit, score or level add nothing to the
			// text.
			switch(temp.getWood()){
			case 1:
				if(temp.getStone() == AttrType.ATTR_TYPE_EXPLOIT.getCode()){
					lvlCondition = "功勋" + temp.getGold();
					if (CityState.player.getExploit()>=temp.getGold()) {
						buffer.append(lvlCondition).append("、");
					} else {
						buffer.append(TextUtil.colorText(lvlCondition , "red")).append("、");
					}
				}else if(temp.getStone() == AttrType.ATTR_TYPE_SCORE.getCode()){
					lvlCondition = "成就" + temp.getGold();
					if (CityState.player.getAchievement()>=temp.getGold()) {
						buffer.append(lvlCondition).append("、");
					} else {
						buffer.append(TextUtil.colorText(lvlCondition , "red")).append("、");
					}
				}else if(temp.getStone() == AttrType.ATTR_TYPE_LEVEL.getCode()) {
					lvlCondition = "玩家等级" + temp.getGold();
					if (CityState.player.getLevel()>=temp.getGold()) {
						buffer.append(lvlCondition).append("、");
					} else {
						buffer.append(TextUtil.colorText(lvlCondition , "red")).append("、");
					}
				}
				break;
			case 2:
				// When the item id is not in the cache the row is skipped, so it never appears in
				// the list.
				Item item = CacheMgr.getCachedItem(temp.getStone());
				if(item != null){
					BagSlot bagSlot = CityState.itemBag.findItem(item);
					// A missing bag slot counts as owning none, so the entry is shown red.
					if (bagSlot != null && bagSlot.getQuantity() >= temp.getGold()) {
						buffer.append(item.getName() + temp.getGold() + "个").append("、");
					}else{
						buffer.append(TextUtil.colorText(item.getName() + temp.getGold() + "个","red")).append("、");
					}
				}
				break;
			case 3:
				BuildingLevel bl = CacheMgr.buildingPropTable.getProp(temp.getStone(), (short)temp.getGold());
				// A building level that the property table does not know is left out of the text.
				if(bl != null){
					Building bui = CityState.bonusData.findBuilding(bl);
					if (bui != null && bui.getConfig().getLevel() >= bl.getLevel()){
						buffer.append(bl.getName() + "Lv" + bl.getLevel()).append("、");
					}
					else{
						buffer.append(TextUtil.colorText(bl.getName() + "Lv" + bl.getLevel(), "red")).append("、");
					}
				}
				break;
			}
		}
		// Each entry appends its own separator, so the last "、" in the buffer is the trailing one;
		// with no entries lastIndexOf gives -1 and nothing is removed.
		int index2 = buffer.lastIndexOf("、");
		if (index2 >= 0)
			buffer.deleteCharAt(index2);
		return buffer.toString();
	}
	
	/**
	 * Returns true unless a checked row fails, so an empty group gives true. Only the player level
	 * row (when containLvl is set) and type 3 building rows are checked here, and the loop stops
	 * at the first failure.
	 */
	public static boolean meetsRequirements(int index, boolean containLvl){
		boolean isFitRequirement = true;
		List<Resources2> cacheTable = CacheMgr.buildingRequirement.findRecords(index);
		Resources2 temp;
		Iterator<Resources2> iterator = cacheTable.iterator();
		outerloop:  while (iterator.hasNext()){
			temp = iterator.next();
			switch(temp.getWood()){
				case 1:
					if (temp.getStone() == AttrType.ATTR_TYPE_LEVEL.getCode()) {
						if (containLvl && CityState.player.getLevel()<temp.getGold()) {
							isFitRequirement = false;
							break outerloop;
						}
					}
					break;
				case 3:
					boolean hasCity = false;
					// Any owned building whose group id equals stone and whose level reaches gold
					// satisfies the row; e.g. a group 7 building at level 4 meets a row asking for
					// level 3.
					Iterator<Building> buildIterator = CityState.bonusData.getBuildings().iterator();
					while (buildIterator.hasNext()) {
						Building buil = buildIterator.next();
						if (buil.getConfig().getGroupId()==temp.getStone()&&buil.getConfig().getLevel()>=temp.getGold()) {
							hasCity = true;
							break;
						}
					}
					if (!hasCity) {
						isFitRequirement = false;
						break outerloop;
					}
					break;
			}
		}
		return isFitRequirement;
	}
	
	/**
	 * Walks rows in table order and returns the label of the first one not met, or an empty string
	 * when all pass; unlike meetsRequirements it also checks exploit, achievement and item counts.
	 */
	public static String firstUnmetRequirement(int index, boolean containLvl){
		String lvlCondition = "";
		List<Resources2> cacheTable = CacheMgr.buildingRequirement.findRecords(index);
		Resources2 temp;
		Iterator<Resources2> iterator = cacheTable.iterator();
		outerloop:  while (iterator.hasNext()) {
			temp = iterator.next();
			switch(temp.getWood()){
				case 1:
					if(temp.getStone() == AttrType.ATTR_TYPE_EXPLOIT.getCode()){
						if (CityState.player.getExploit()<temp.getGold()){
							lvlCondition = "功勋" + temp.getGold();
							break outerloop;
						}
					}else if(temp.getStone() == AttrType.ATTR_TYPE_SCORE.getCode()){
						if (CityState.player.getAchievement()<temp.getGold()) {
							lvlCondition = "成就" + temp.getGold();
							break outerloop;
						}
					}else if(temp.getStone() == AttrType.ATTR_TYPE_LEVEL.getCode()) {
						if (containLvl && CityState.player.getLevel()<temp.getGold()) {
							lvlCondition = "等级" + temp.getGold();
							break outerloop;
						}
					}
					break;
				case 2:
					Item item = CacheMgr.getCachedItem(temp.getStone());
					if(item != null){
						BagSlot bagSlot = CityState.itemBag.findItem(item);
						if( bagSlot == null || bagSlot.getQuantity() < temp.getGold()){
							lvlCondition = item.getName() + temp.getGold() + "个";
							break outerloop;
						}
					}
					break;
				case 3:
					// Here the record is looked up by stone together with gold as the level.
					BuildingLevel bl = CacheMgr.buildingPropTable.getProp(temp.getStone(), (short)temp.getGold());
					if(bl != null){
						Building bui = CityState.bonusData.findBuilding(bl);
						// Not owning the matching building fails the row the same way as owning it
						// at too low a level.
						if (bui == null || bui.getConfig().getLevel()<bl.getLevel()){
							lvlCondition = bl.getName() + "Lv" + bl.getLevel();
							break outerloop;
						}
					}
					break;
			}
		}
		return lvlCondition;
	}
	
	@Override
	public Object parseLine(String line) {
		return Resources2.parse(line);
	}

	@Override
	public String getFileName() {
		return "building_requirement.csv";
	}

	/**
	 * Rows are grouped by food, so findRecords(index) returns the rows whose food equals index.
	 */
	@Override
	public long getGroupId(Object record) {
		return ((Resources2)record).getFood();
	}

	/**
	 * Orders a group's rows by the key combineKey builds from stone and gold.
	 */
	@Override
	public long getSortValue(Object record) {
		return combineKey(((Resources2)record).getStone(), ((Resources2)record).getGold());
	}
}

/*
 * Check-in reward table of StatBlock rows, grouped by rank and keyed within a group by count.
 * loadFile gives the highest count in a group, and buildRewards collects the rows matching one
 * group and count into an Item2. parseFile decides whether a day may still be claimed, using the
 * player's creation time and maximum check-in day.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.StatBlock;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CheckinReward extends LazyTable{
	
	public static String fileName = "checkin_rewards.csv";
	
	/**
	 * Creation time is held in seconds and widened to long before scaling; the window closes 2
	 * days (172,800,000 ms) after the creation day as returned by DateUtil.truncateToDay.
	 */
	private boolean isRewardWindowClosed() {
		Date date = new Date((long) CityState.player.getCreateTime().intValue() * 1000);
		date = DateUtil.truncateToDay(date);
		if (GameContext.currentTimeMillis() >= date.getTime() + 2 * 24 * 3600 * 1000) {
			return true;
		}
		return false;
	}
	
	public int loadFile(int level) {
		// ensureLoaded must run first because records is read directly below; an empty table or
		// group returns 0.
		ensureLoaded();
		if(records.size()==0)
			return 0;
		int maxCount = 0;
		List<StatBlock> blocks = findRecords(level);
		for(StatBlock block : blocks) {
			if (block.getCount() > maxCount)
				maxCount = block.getCount();
		}
		return maxCount;
	}
	
	public Item2 buildRewards(int level,int count) {
		Item2 item2 = new Item2();
		List<StatBlock> list = filterByKey(level,count);
		for (StatBlock statBlock:list) {
			item2.add(statBlock.getLevel(), statBlock.getPower(), statBlock.getBonus());
		}
		return item2;
	}
	
	@Override
	public Object findRecord(long groupId, long sortValue) {
		return filterByKey(groupId,sortValue);
	}

	@Override
	public Object parseLine(String line) {
		return StatBlock.parse(line);
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public long getGroupId(Object record) {
		return ((StatBlock)record).getRank();
	}
	
	/**
	 * Linear scan over one group; e.g. group 3 with counts 1, 2, 2 and key 2 returns the last two
	 * rows in their stored order.
	 */
	public List filterByKey(long groupId,long key){
		List list = new ArrayList();
		List recordList = findRecords(groupId);
		for(int i =0;i<recordList.size();i++){
			if(getSortValue(recordList.get(i))!=key)
				continue;
			list.add((StatBlock)recordList.get(i));
		}
		return list;
	}

	@Override
	public long getSortValue(Object record) {
		return ((StatBlock)record).getCount();
	}

	/*
	 * 1.领奖已经截止了
	 * 2.领奖天数大于已签到天数
	 */
	public boolean parseFile(int day){
		// A claim fails once the window is over, or for a day beyond the player's maximum check-in
		// day.
		if (isRewardWindowClosed()) {
			return false;
		}
		if (day>CityState.player.getMaxCheckinDay())
			return false;
		return true;
	}
}

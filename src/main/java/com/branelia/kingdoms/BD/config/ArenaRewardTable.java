/*
 * Maps an arena rank to the reward row whose inclusive rank range contains it, and turns that
 * row's duration into a reward amount.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.ArenaReward;

import java.util.Iterator;

public class ArenaRewardTable extends ConfigTable {
	
	public static String fileName = "arena_reward.csv";

	/**
	 * Returns the first row whose range contains idx, in the min-rank then max-rank order set by
	 * ConfigTable.init. Returns null when no range does.
	 */
	public ArenaReward loadFile(int idx) {
		for (Iterator i = records.iterator(); i.hasNext();) {
			ArenaReward r = (ArenaReward)i.next();
			if (r.getMinRank() <= idx && r.getMaxRank() >= idx) {
				return r;
			}
		}
		
		return null;
	}

	@Override
	public Object parseLine(String line) {
		return ArenaReward.parse(line);
	}
	
	@Override
	public String getFileName() {
		return fileName;
	}
	
	public int getReward(int rank){
		int baseReward = CacheMgr.dict.getInt(1514, 4);
    	ArenaReward record = loadFile(rank);
    	if(record != null){
    		// Divides duration by 3600 before scaling the base. For example, a base of 10 and a
    		// duration of 5400 give (int)(10 × 1.5) = 15, and any fraction is truncated.
    		return (int)(baseReward * (record.getDuration() / 3600f));
    	}
    	// A rank outside every range earns 0.
    	return 0;
    }

	@Override
	public long getGroupId(Object r) {
		return ((ArenaReward)r).getMinRank();
	}

	@Override
	public long getSortValue(Object r) {
		return ((ArenaReward)r).getMaxRank();
	}
}

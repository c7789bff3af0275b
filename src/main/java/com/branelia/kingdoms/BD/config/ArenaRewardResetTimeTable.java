/*
 * Reads weekly arena reset rows, each a time in seconds from the start of the week with a rank
 * cutoff, and turns them into the current and next reset moments. getRewardSlots picks the two
 * slots from the present time. getTimeText renders them as a notice, and isRewardReady checks them
 * against the city's stored reset time and rank.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.ArenaResetTime;
import com.branelia.kingdoms.BD.model.RewardSlot;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class ArenaRewardResetTimeTable extends ConfigTable {
    @Override
    public Object parseLine(String line) {
        return ArenaResetTime.parse(line);
    }

    @Override
    public String getFileName() {
        return "arena_reward_reset_time.csv";
    }

    /**
     * Each distinct reset time is its own group, so findRecords by time yields the rows of that
     * exact time.
     */
    @Override
    public long getGroupId(Object r) {
        return ((ArenaResetTime)r).getTime();
    }
    
    // slot 0 holds the current reset, slot 1 the following one
    public RewardSlot[] getRewardSlots(){
    	RewardSlot[] slots = new RewardSlot[]{new RewardSlot(), new RewardSlot()};
    	// Sorts the shared records list in place by time, so the scan below can treat neighbouring
    	// rows as consecutive resets.
    	Collections.sort(records, new Comparator() {
			int compareTimes(ArenaResetTime a, ArenaResetTime b) {
				return a.getTime() - b.getTime();
			}

			public int compare(Object a, Object b) {
				return compareTimes((ArenaResetTime) a, (ArenaResetTime) b);
			}
		});
    	for(int i = 0; i < records.size(); ++ i){
    		// Times are stored in seconds and are scaled to milliseconds to compare with the
    		// offset into the current week.
    		long time = ((ArenaResetTime)records.get(i)).getTime() * 1000l;
    		long now = DateUtil.getTimeSinceWeekStart();
    		// This branch can only match on row 0, because for any later row the previous
    		// iteration would already have matched. So it means now precedes the week's first
    		// reset, and both slots get that first reset.
    		if(now < time){
    			slots[0].time = time + DateUtil.getWeekStartTime();
    			slots[0].rank = ((ArenaResetTime)records.get(i)).getRank();
    			slots[1].time = slots[0].time;
    			slots[1].rank = slots[0].rank;
    			break;
    		}else if(now >= time && (i + 1 < records.size() && now <= ((ArenaResetTime)records.get(i + 1)).getTime() * 1000l)){
    			slots[0].time = time + DateUtil.getWeekStartTime();
    			slots[0].rank = ((ArenaResetTime)records.get(i)).getRank();
    			slots[1].time = DateUtil.getWeekStartTime() + ((ArenaResetTime)records.get(i + 1)).getTime() * 1000l;
    			slots[1].rank = ((ArenaResetTime)records.get(i + 1)).getRank();
    			break;
    		}else if(i + 1 >= records.size() && now >= time){
    			slots[0].time = time + DateUtil.getWeekStartTime();
    			slots[0].rank = ((ArenaResetTime)records.get(i)).getRank();
    			slots[1].time = DateUtil.getWeekStartTime() + 604800000L + ((ArenaResetTime)records.get(0)).getTime() * 1000l;
    			slots[1].rank = ((ArenaResetTime)records.get(0)).getRank();
    			break;
    		}
    	}
    	// With no rows the loop never runs, and both slots keep whatever new RewardSlot() gave
    	// them.
    	return slots;
    }

    @Override
    public long getSortValue(Object r) {
        return ((ArenaResetTime) r).getTime();
    }
    
    /**
     * Builds the reset notice. It names the time of whichever slot still lies ahead today,
     * otherwise the day of month and time of slot 1, then appends the rank cutoff. Returns an
     * empty string unless both slot times are positive.
     */
    public String getTimeText(){
    	RewardSlot[] slots = getRewardSlots();
    	StringBuilder text = new StringBuilder();
        Date now = new Date(GameContext.currentTimeMillis());
        Date lastReward = new Date(slots[0].time);
        Date nextReward = new Date(slots[1].time);
        int rank = 1;
        if(slots[0].time > 0 && slots[1].time > 0){
        	if(DateUtil.isSameDay(now, lastReward) && now.before(lastReward)){
        		text.append("今天").append(TextUtil.colorText(DateUtil.FORMAT_E.format(lastReward), R.color.k7_color8));
        	}else if(DateUtil.isSameDay(now, nextReward) && now.before(nextReward)){
        		text.append("今天").append(TextUtil.colorText(DateUtil.FORMAT_E.format(nextReward), R.color.k7_color8));
        	}else{
        		text.append(DateUtil.getDayOfMonth(nextReward))
                .append(TextUtil.colorText(DateUtil.FORMAT_E.format(nextReward), R.color.k7_color8));
        	}
        	// Until slot 0's moment arrives its cutoff is the pending one; after that, slot 1's
        	// cutoff is shown.
        	rank = now.before(lastReward) ? slots[0].rank : slots[1].rank;
        	text.append("整，前").append(TextUtil.colorText(String.valueOf(rank), R.color.k7_color8)).append("名玩家的可领功勋自动变满");
        }
        return text.toString();
    }
    
    /**
     * True only when slot 0's moment has passed and the city's stored reset time (seconds scaled
     * to ms) is earlier than it. The city's rank must also be within slot 0's cutoff, for example
     * rank 3 against a cutoff of 10.
     */
    public boolean isRewardReady(){
		RewardSlot[] slots = getRewardSlots();
		Date now = new Date(GameContext.currentTimeMillis());
		Date lastReward = new Date(slots[0].time);
		Date lastHarvested = new Date(CityState.cityInfo.getResetTime() * 1000l);
		return now.after(lastReward) && lastHarvested.before(lastReward) && CityState.cityInfo.getRank() <= slots[0].rank;
	}
}

/*
 * Caches shop entries parsed from shop.csv through the CsvCache base, keyed by template id. After
 * init, the entries are kept in a list sorted by priority, then sub-priority. Tiers 0, 1 and 2 map
 * to priorities 2, 3 and 4. For each tier, the smallest reward limit among its entries is computed
 * lazily, cached, and compared with the player's VIP level to decide whether the tier is open. The
 * tier item lists filter by priority and by the player's VIP level against each entry's reward
 * limit.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.CsvCache;
import com.branelia.kingdoms.BD.error.GameException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShopTable extends CsvCache{
	private List<ShopEntry> items = new ArrayList<ShopEntry>();
	/**
	 * -1 means not yet computed; a priority with no entries keeps -1 and is rescanned on every
	 * call.
	 */
	private int tier2MinPrice = -1;
	private int tier3MinPrice = -1;
	private int tier4MinPrice = -1;
	
	public Object toKey(Object vo) {
		// Entries are keyed by template id, boxed to an Integer.
		return (Integer)((ShopEntry)vo).getTemplateId();
	}

	
	public Object parseLine(String line) {
		return ShopEntry.parse(line);
	}

	
	public String getFileName() {
		return "shop.csv";
	}
	
	public boolean loadFile(int tier){
		int required, current;
		// The player's VIP level is read from shared state on every call.
		current = CityState.player.getVipLevel().getLevel();
		switch(tier){
		case 0:
			required = getTier2MinPrice();
			break;
		case 1:
			required = getTier3MinPrice();
			break;
		case 2:
			required = getTier4MinPrice();
			break;
		default:
			return false;
		}
		// Example: VIP level 3 with a tier 1 minimum of 2 gives true; any tier other than 0, 1 or
		// 2 gives false before the level is compared.
		return current >= required;
	}
	
	public String parseFile(int tier){
		// Returns a fixed label per tier, and an empty string for any other tier.
		String csv = "";
		switch(tier){
		case 0:
			csv = "道具";
			break;
		case 1:
			csv = "残章";
			break;
		case 2:
			csv = "将魂";
			break;
		default:
			csv = "";
		}
		return csv;
	}
	
	public List<ShopEntry> getTier2Items(){
		List<ShopEntry> result = new ArrayList<ShopEntry>();
		for(ShopEntry t : items){
			// Example: at VIP level 2, a priority-2 entry with reward limit 3 is left out.
			if(2 == t.getPriority() && CityState.player.getVipLevel().getLevel() >= t.getRewardLimit())
				result.add(t);
		}
		return result;
	}
	
	public List<ShopEntry> getTier3Items(){
		List<ShopEntry> result = new ArrayList<ShopEntry>();
		for(ShopEntry t : items){
			if(3 == t.getPriority() && CityState.player.getVipLevel().getLevel() >= t.getRewardLimit())
				result.add(t);
		}
		return result;
	}
	
	public List<ShopEntry> getTier4Items(){
		List<ShopEntry> result = new ArrayList<ShopEntry>();
		for(ShopEntry t : items){
			if(4 == t.getPriority() && CityState.player.getVipLevel().getLevel() >= t.getRewardLimit())
				result.add(t);
		}
		return result;
	}
	
	/**
	 * Unknown tiers return 0 rather than a minimum.
	 */
	public int getTierPrice(int tier){
		int price = 0;
		switch(tier){
		case 0:
			price = getTier2MinPrice();
			break;
		case 1:
			price = getTier3MinPrice();
			break;
		case 2:
			price = getTier4MinPrice();
			break;
		}
		return price;
	}
	
	
	protected void put(Object vo) {
		// Each parsed entry is appended in file order; sorting happens afterwards in init.
		this.items.add((ShopEntry)vo);
	}
	
	public synchronized void init() throws GameException{
		super.init();
		// The sort uses ShopEntry's compareTo: ascending priority, then ascending sub-priority.
		Collections.sort(items);
	}
	
	public int getTier2MinPrice(){
		// The first matching entry seeds the minimum and later ones only lower it. Example:
		// priority-2 limits 5, 2 and 4 give 2, which is kept for later calls.
		if(-1 == this.tier2MinPrice){
			for(ShopEntry t : items){
				if(2 == t.getPriority()){
					if(-1 == this.tier2MinPrice)
						this.tier2MinPrice = t.getRewardLimit();
					else
						this.tier2MinPrice = t.getRewardLimit() < this.tier2MinPrice ? t.getRewardLimit() : this.tier2MinPrice;
				}
			}
			return this.tier2MinPrice;
		}
		else
			return this.tier2MinPrice;
	}
	
	public int getTier3MinPrice(){
		if(-1 == this.tier3MinPrice){
			for(ShopEntry t : items){
				if(3 == t.getPriority()){
					if(-1 == this.tier3MinPrice)
						this.tier3MinPrice = t.getRewardLimit();
					else
						this.tier3MinPrice = t.getRewardLimit() < this.tier3MinPrice ? t.getRewardLimit() : this.tier3MinPrice;
				}
			}
			return this.tier3MinPrice;
		}
		else
			return this.tier3MinPrice;
	}
	
	public int getTier4MinPrice(){
		if(-1 == this.tier4MinPrice){
			for(ShopEntry t : items){
				if(4 == t.getPriority()){
					if(-1 == this.tier4MinPrice)
						this.tier4MinPrice = t.getRewardLimit();
					else
						this.tier4MinPrice = t.getRewardLimit() < this.tier4MinPrice ? t.getRewardLimit() : this.tier4MinPrice;
				}
			}
			return this.tier4MinPrice;
		}
		else
			return this.tier4MinPrice;
	}
	
	public int getMinPrice(){
		// Picks the smallest of the three tier minimums; a tier with no entries contributes -1,
		// and so -1 is returned.
		int result = this.getTier2MinPrice() < this.getTier3MinPrice() ? this.getTier2MinPrice() : this.getTier3MinPrice();
		return result < this.getTier4MinPrice() ? result : this.getTier4MinPrice(); 
	}
}

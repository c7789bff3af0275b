/*
 * Reads guild_shop_discount.csv into GuildShopDiscount rows, each an inclusive score range from
 * min to max, and maps a score to the colour or label of the first range holding it.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.GuildShopDiscount;

import java.util.ArrayList;

public class GuildShopDiscountTable extends ConfigTable{

	@Override
	public Object parseLine(String record) {
		return GuildShopDiscount.parse(record);
	}

	@Override
	public String getFileName() {
		return "guild_shop_discount.csv";
	}
	
	public String getDiscountText(int score){
		GuildShopDiscount foundObj = null;
		// Both ends are inclusive and the first match in record order wins: with ranges 0–49 and
		// 50–100, a score of 50 gets the second row's colour, and a score of 101 matches nothing
		// and falls back to the fixed colour string.
		for (Object o : this.records) {
			GuildShopDiscount info = (GuildShopDiscount) o;
			if(score >= info.getMinRange() && score <= info.getMaxRange()){
				foundObj = info;
				break;
			}
		}
		return foundObj == null ? "#ffffff" : foundObj.getColor();
	}

	@Override
	public long getGroupId(Object record) {
		// Min range serves as the group id and max range as the sort value, so rows group by where
		// their range starts.
		return ((GuildShopDiscount)record).getMinRange();
	}

	@Override
	public long getSortValue(Object record) {
		return ((GuildShopDiscount)record).getMaxRange();
	}
	
	/**
	 * Same inclusive range match as getDiscountText, but returns the label, or null when no range
	 * matches.
	 */
	public String getDiscountTip(int value){
		for (GuildShopDiscount s : (ArrayList<GuildShopDiscount>) records) {
			if(value >= s.getMinRange() && value <= s.getMaxRange())
				return s.getLabel();
		}
		return null;
	}
}

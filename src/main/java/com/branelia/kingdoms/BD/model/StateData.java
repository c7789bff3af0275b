package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.protocol.BattleReport2;

/**
 * The state of one guild shop box: its goods and price, how many are left and whether it is in
 * use (then it cannot be bought). The box message carries the count (round), the item
 * (attackPower), its unit price (defensePower), the discount in percent (morale), the attribute
 * it is paid in (duration), the tier (damage) and the in-use flag (won).
 */
public class StateData extends ShopGoods {
	private int count;
	private boolean active;

	/** Null gives null. */
	public static StateData parse(BattleReport2 raw) {
		if (raw == null)
			return null;
		StateData s = new StateData();
		s.count = raw.getRound() == null ? 0 : raw.getRound();
		s.active = raw.getWon() != null && raw.getWon();
		s.item = CacheMgr.getCachedItem(raw.getAttackPower() == null ? 0 : raw.getAttackPower());
		s.unitPrice = raw.getDefensePower() == null ? 0 : raw.getDefensePower();
		s.discount = raw.getMorale() == null ? 100 : raw.getMorale();
		s.iconId = raw.getDuration() == null ? 0 : raw.getDuration();
		s.tier = raw.getDamage() == null ? 0 : raw.getDamage();
		return s;
	}

	public int getCount() {
		return count;
	}

	public boolean isActive() {
		return active;
	}
}

package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.BattleReport2;

/**
 * The state of one guild shop box: its goods and price, how many are left and whether it is in
 * use (then it cannot be bought). The box message carries the count (round) and the in-use flag
 * (won); the goods stay as set.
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
		return s;
	}

	public int getCount() {
		return count;
	}

	public boolean isActive() {
		return active;
	}
}

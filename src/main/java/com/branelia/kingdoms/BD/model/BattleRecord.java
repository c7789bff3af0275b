package com.branelia.kingdoms.BD.model;

/**
 * One row of a battle log: who attacked whom. The ids come with the row; the two sides' records
 * are filled in afterwards by CacheMgr.resolveBattleRecords (a player, or an NPC for a blocked id).
 */
public class BattleRecord {

	private int attackerId;

	private int defenderId;

	private RecordWrapper attacker;

	private RecordWrapper defender;

	public int getAttackerId() {
		return attackerId;
	}

	public void setAttackerId(int attackerId) {
		this.attackerId = attackerId;
	}

	public int getDefenderId() {
		return defenderId;
	}

	public void setDefenderId(int defenderId) {
		this.defenderId = defenderId;
	}

	public RecordWrapper getAttacker() {
		return attacker;
	}

	public void setAttacker(RecordWrapper attacker) {
		this.attacker = attacker;
	}

	public RecordWrapper getDefender() {
		return defender;
	}

	public void setDefender(RecordWrapper defender) {
		this.defender = defender;
	}
}

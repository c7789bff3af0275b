package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.CostInfo;

/**
 * A wanted (bounty) record: its CostInfo, whose bonus is the wanted user's id and whose penalty
 * is the id of the user who set it, and both users' records once they are resolved.
 */
public class ConquestRecord {
	private CostInfo costInfo;
	private RecordWrapper bonusUser;
	private RecordWrapper penaltyUser;

	public ConquestRecord(CostInfo costInfo) {
		this.costInfo = costInfo;
	}

	public CostInfo getCostInfo() {
		return costInfo;
	}

	/** The record of the wanted user (the CostInfo bonus). */
	public RecordWrapper getBonusUser() {
		return bonusUser;
	}

	public void setBonusUser(RecordWrapper bonusUser) {
		this.bonusUser = bonusUser;
	}

	/** The record of the user who set the bounty (the CostInfo penalty). */
	public RecordWrapper getPenaltyUser() {
		return penaltyUser;
	}

	public void setPenaltyUser(RecordWrapper penaltyUser) {
		this.penaltyUser = penaltyUser;
	}
}

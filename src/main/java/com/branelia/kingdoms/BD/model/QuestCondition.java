/*
 * Carries three ints copied from a CampaignResult, as fromResponse maps them: attempts go into
 * type, wins into subType and losses into amount.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.CampaignResult;

public class QuestCondition {
	private int type;
	private int subType;
	private int amount;

	public static QuestCondition fromResponse(CampaignResult result) throws GameException {
		QuestCondition qc = new QuestCondition();
		// A null result still gives a condition object, with all three fields left at 0.
		if (result != null) {
			qc.setType(result.getAttempts());
			qc.setSubType(result.getWins());
			qc.setAmount(result.getLosses());
		}
		return qc;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getSubType() {
		return subType;
	}

	public void setSubType(int subType) {
		this.subType = subType;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

}

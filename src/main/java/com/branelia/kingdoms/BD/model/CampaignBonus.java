/*
 * Builds a five-integer record from a text string and exposes each value through a getter and
 * setter pair. The static parse method wraps the text in one StringBuilder and passes it to
 * TextUtil reads in a fixed order.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class CampaignBonus {
	private int rewardA;
	private int rewardB;
	private int requirement;
	private int rewardD;
	private int rewardE;
	
	/**
	 * Values are read in the order A, B, requirement, D, E. The same builder is passed to every
	 * read, so reordering these calls changes which value each field receives.
	 */
	public static CampaignBonus parse(String text) {
		StringBuilder sb = new StringBuilder(text);
		CampaignBonus info = new CampaignBonus();
		
		info.setRewardA(TextUtil.readInt(sb));
		info.setRewardB(TextUtil.readInt(sb));
		info.setRequirement(TextUtil.readInt(sb));
		info.setRewardD(TextUtil.readInt(sb));
		info.setRewardE(TextUtil.readInt(sb));
		
		return info;
	}

	public int getRewardB() {
		return rewardB;
	}

	public void setRewardB(int rewardB) {
		this.rewardB = rewardB;
	}

	public int getRewardA() {
		return rewardA;
	}

	public void setRewardA(int rewardA) {
		this.rewardA = rewardA;
	}

	public int getRequirement() {
		return requirement;
	}

	public void setRequirement(int requirement) {
		this.requirement = requirement;
	}

	public int getRewardD() {
		return rewardD;
	}

	public void setRewardD(int rewardD) {
		this.rewardD = rewardD;
	}

	public int getRewardE() {
		return rewardE;
	}

	public void setRewardE(int rewardE) {
		this.rewardE = rewardE;
	}
}

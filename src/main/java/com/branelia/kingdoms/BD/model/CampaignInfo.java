/*
 * Parses a campaign record of mixed integers and strings from text and keeps it in fields with
 * getters and setters. Parse feeds one StringBuilder to TextUtil reads in a fixed sequence: two
 * integers, three strings, then three integers.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class CampaignInfo {
    private int levelLimit;
    private int passCount;
    private String titleText;
    private String nameText;
    private String descriptionText;
    /** 开放所需的玩家等级 */
    private int staminaCost;
    private int maxAttempts;
    private boolean unlocked;
    
    /**
     * The reads share one builder, so they must stay in this order. Swapping a readInt with a
     * readString, or moving any call, changes which text value each field receives.
     */
    public static CampaignInfo parse(String text) {
    	StringBuilder sb = new StringBuilder(text);
    	CampaignInfo info = new CampaignInfo();
    	
    	info.setLevelLimit(TextUtil.readInt(sb));
    	info.setPassCount(TextUtil.readInt(sb));
    	info.setTitleText(TextUtil.readString(sb));
    	info.setNameText(TextUtil.readString(sb));
    	info.setDescriptionText(TextUtil.readString(sb));
    	info.setStaminaCost(TextUtil.readInt(sb));
    	info.setMaxAttempts(TextUtil.readInt(sb));
    	// Only a value of exactly 1 sets unlocked; 0, 2 or -1 all give false.
    	info.setUnlocked(TextUtil.readInt(sb) == 1);
    	return info;
    }

	public int getPassCount() {
		return passCount;
	}

	public void setPassCount(int passCount) {
		this.passCount = passCount;
	}

	public void setDescriptionText(String descriptionText) {
		this.descriptionText = descriptionText;
	}

	public void setUnlocked(boolean unlocked) {
		this.unlocked = unlocked;
	}

	public String getDescriptionText() {
		return descriptionText;
	}

	public void setLevelLimit(int levelLimit) {
		this.levelLimit = levelLimit;
	}

	public void setNameText(String nameText) {
		this.nameText = nameText;
	}

	public String getNameText() {
		return nameText;
	}

	public void setStaminaCost(int staminaCost) {
		this.staminaCost = staminaCost;
	}

	public void setTitleText(String titleText) {
		this.titleText = titleText;
	}

	public int getLevelLimit() {
		return levelLimit;
	}

	public void setMaxAttempts(int maxAttempts) {
		this.maxAttempts = maxAttempts;
	}

	public String getTitleText() {
		return titleText;
	}

	public int getStaminaCost() {
		return staminaCost;
	}

	public int getMaxAttempts() {
		return maxAttempts;
	}

	public boolean isUnlocked() {
		return unlocked;
	}
}

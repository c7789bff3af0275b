/*
 * Holds one skill bonus row built by parse from a delimited text record, read field by field in
 * sequence. Officer adds up getAmount over every entry whose getSkillId equals a skill's type id,
 * and reads getTier on a slot's first entry.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class SkillBonus {
	private int order;
	private int skillId;
	private int amount;
	/**
	 * In Officer.hasBonusFrom, a positive tier on a slot's first entry counts as a bonus even when
	 * no skill id matches.
	 */
	private int tier;
	private String label;
	private String icon;
	private String note;
	
	/**
	 * Fields are read in a fixed order, so setter order must match the source string.
	 */
	public static SkillBonus parse(String src){
		SkillBonus dst = new SkillBonus();
		// All reads below go through this one builder in turn, which is why the order of the calls
		// matters.
		StringBuilder sb = new StringBuilder(src);
		dst.setOrder(TextUtil.readInt(sb));
		dst.setSkillId(TextUtil.readInt(sb));
		dst.setAmount(TextUtil.readInt(sb));
		dst.setTier(TextUtil.readInt(sb));
		// The fifth field is read and discarded to keep the following fields aligned.
		TextUtil.readString(sb);
		dst.setLabel(TextUtil.readString(sb));
		dst.setIcon(TextUtil.readString(sb));
		dst.setNote(TextUtil.readString(sb));
		return dst;
	}

	public int getOrder() {
		return order;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public int getAmount() {
		return amount;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getSkillId() {
		return skillId;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setSkillId(int skillId) {
		this.skillId = skillId;
	}

	public int getTier() {
		return tier;
	}

	public void setTier(int tier) {
		this.tier = tier;
	}

	public String getIcon() {
		return icon;
	}

	public String getNote() {
		return note;
	}

	public String getLabel() {
		return label;
	}
	
	
}

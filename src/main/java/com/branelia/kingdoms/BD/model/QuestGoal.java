/*
 * Holds one quest goal parsed from a delimited row: progress, goal type, target id and amount,
 * with two trailing columns read and dropped. The unit, building and hero fields start as null;
 * QuestEntry fills only the one that matches the goal type, so the type tells which getter can
 * return a value.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class QuestGoal {

	private int progress;
	private int goalType;
	private int targetId;
	private int amount;

	/**
	 * Filled by QuestEntry for type 2 goals, the building for type 4 and the hero for type 5.
	 */
	private Item unit;
	private ItemInfo2 building;
	private ItemTemplate hero;

	public static QuestGoal parse(String data) {
		QuestGoal goal = new QuestGoal();
		StringBuilder sb = new StringBuilder(data);

		goal.setProgress(TextUtil.readInt(sb));
		goal.setGoalType(TextUtil.readInt(sb));
		goal.setTargetId(TextUtil.readInt(sb));
		goal.setAmount(TextUtil.readInt(sb));
		// The last two columns are read and discarded, and nothing after them is parsed.
		TextUtil.readString(sb);
		TextUtil.readString(sb);

		return goal;
	}

	public int getProgress() {
		return progress;
	}

	public void setGoalType(int goalType) {
		this.goalType = goalType;
	}

	public void setBuilding(ItemInfo2 building) {
		this.building = building;
	}

	public void setUnit(Item unit) {
		this.unit = unit;
	}

	public void setHero(ItemTemplate hero) {
		this.hero = hero;
	}

	public int getGoalType() {
		return goalType;
	}

	public void setTargetId(int targetId) {
		this.targetId = targetId;
	}

	public int getTargetId() {
		return targetId;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public boolean isTypeOne() {
		return getGoalType() == 1;
	}

	public boolean isTypeTwo() {
		return getGoalType() == 2;
	}

	public Item getUnit() {
		return unit;
	}

	public boolean isTypeFour() {
		return getGoalType() == 4;
	}

	public ItemInfo2 getBuilding() {
		return building;
	}

	public boolean isTypeFive() {
		return getGoalType() == 5;
	}

	public ItemTemplate getHero() {
		return hero;
	}
}

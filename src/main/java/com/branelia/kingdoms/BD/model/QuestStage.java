/*
 * Holds one quest stage parsed from a delimited row of eight columns read in a fixed order: stage
 * id, count, reward amount, points, label, kind, text and level. No column is skipped, so each
 * setter call matches one column and inserting a read would shift every field after it.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class QuestStage {

	private int stageId;
	private int count;
	private int rewardAmount;
	/**
	 * QuestEntry.getPendingReward adds up these points over all of a quest's stages before it
	 * subtracts the condition amounts.
	 */
	private int points;
	private String label;
	private byte kind;
	private String text;
	private int level;

	public static QuestStage parse(String data) {
		QuestStage stage = new QuestStage();
		StringBuilder sb = new StringBuilder(data);

		stage.setStageId(TextUtil.readInt(sb));
		stage.setCount(TextUtil.readInt(sb));
		stage.setRewardAmount(TextUtil.readInt(sb));
		stage.setPoints(TextUtil.readInt(sb));
		stage.setLabel(TextUtil.readString(sb));
		// kind is read with readByte, unlike the int columns around it.
		stage.setKind(TextUtil.readByte(sb));
		stage.setText(TextUtil.readString(sb));
		stage.setLevel(TextUtil.readInt(sb));

		return stage;
	}

	public int getStageId() {
		return stageId;
	}

	public void setKind(byte kind) {
		this.kind = kind;
	}

	public void setStageId(int stageId) {
		this.stageId = stageId;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getCount() {
		return count;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getRewardAmount() {
		return rewardAmount;
	}

	public void setRewardAmount(int rewardAmount) {
		this.rewardAmount = rewardAmount;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public String getText() {
		return text;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public byte getKind() {
		return kind;
	}

	public String getLabel() {
		return label;
	}

	public int getLevel() {
		return level;
	}
}

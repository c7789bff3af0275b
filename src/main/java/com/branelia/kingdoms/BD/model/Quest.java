/*
 * Holds one quest definition parsed from a delimited text row. parse reads every column in order
 * from a single StringBuilder and reads and discards several columns so that the later fields stay
 * lined up. getTypeName and getTagName turn the numeric type and tag codes into localized strings
 * from the game context's string resources. isCoolingDown reports a positive cooldown, which
 * QuestEntry adds to an entry's start time for its timing checks.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.calc.TextUtil;

public class Quest {

	private int questId;
	/**
	 * Codes 1 and 2 each have their own type name, and any other value falls through to the third
	 * name.
	 */
	private int typeCode;
	/**
	 * Codes 1 to 14 have tag names, and any other code gives an empty name.
	 */
	private int tagCode;
	private int minLevel;
	private int stage;
	private String title;
	private String subtitle;
	private String imageName;
	private String summary;
	/**
	 * QuestEntry treats durations 0 to 3 as the basic type and 14 as the special type.
	 */
	private int duration;
	private byte kind;
	private int limit;
	private int turns;
	private int sortOrder;
	/**
	 * Measured in the same units as GameContext.currentSeconds, because QuestEntry adds it to
	 * startTime and compares the sum with that clock; 0 means no wait.
	 */
	private int cooldown;
	private int count;
	private int maxCount;
	private short flags;

	public static Quest parse(String data) {
		Quest quest = new Quest();

		StringBuilder sb = new StringBuilder(data);
		quest.setQuestId(TextUtil.readInt(sb));
		quest.setTypeCode(TextUtil.readInt(sb));
		quest.setTagCode(TextUtil.readInt(sb));
		// The fourth column is dropped; each discarding read keeps the next setter on its own
		// column.
		TextUtil.readString(sb);
		quest.setMinLevel(TextUtil.readInt(sb));
		quest.setStage(TextUtil.readInt(sb));
		quest.setTitle(TextUtil.readString(sb));
		quest.setSubtitle(TextUtil.readString(sb));
		quest.setImageName(TextUtil.readString(sb));
		quest.setSummary(TextUtil.readString(sb));
		// The column after the summary is skipped.
		TextUtil.readString(sb);
		quest.setDuration(TextUtil.readInt(sb));
		quest.setKind(TextUtil.readByte(sb));
		quest.setLimit(TextUtil.readInt(sb));
		// Two columns in a row are skipped between limit and turns.
		TextUtil.readString(sb);
		TextUtil.readString(sb);
		quest.setTurns(TextUtil.readInt(sb));
		// One column is skipped before the sort order.
		TextUtil.readString(sb);
		quest.setSortOrder(TextUtil.readInt(sb));
		// One column is skipped before the cooldown.
		TextUtil.readString(sb);
		quest.setCooldown(TextUtil.readInt(sb));
		quest.setCount(TextUtil.readInt(sb));
		quest.setMaxCount(TextUtil.readInt(sb));
		// One column is skipped just before the last field, flags, which is read as a short.
		TextUtil.readString(sb);
		quest.setFlags(TextUtil.readShort(sb));

		return quest;
	}

	public int getQuestId() {
		return questId;
	}

	public void setKind(byte kind) {
		this.kind = kind;
	}

	public void setQuestId(int questId) {
		this.questId = questId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setFlags(short flags) {
		this.flags = flags;
	}

	public int getMinLevel() {
		return minLevel;
	}

	public void setTypeCode(int typeCode) {
		this.typeCode = typeCode;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * The parameter is named category, and getCategory returns the same tagCode value.
	 */
	public void setTagCode(int category) {
		this.tagCode = category;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setMinLevel(int minLevel) {
		this.minLevel = minLevel;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getImageName() {
		return imageName;
	}

	public void setStage(int stage) {
		this.stage = stage;
	}

	public String getSummary() {
		return summary;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getDuration() {
		return duration;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	/**
	 * For example, typeCode 2 returns the second type name, while 0, 3 or a negative code all
	 * return the third name.
	 */
	public String getTypeName() {
		if (typeCode == 1) {
			return GameContext.getContext().getString(R.string.Quest_getTypeName_1);
		} else if (typeCode == 2) {
			return GameContext.getContext().getString(R.string.Quest_getTypeName_2);
		} else {
			return GameContext.getContext().getString(R.string.Quest_getTypeName_3);
		}
	}

	public void setTurns(int turns) {
		this.turns = turns;
	}

	/**
	 * tagName starts as an empty string, so a code outside 1-14, such as 0 or 15, returns ""
	 * rather than null.
	 */
	public String getTagName() {
		String tagName = "";
		switch (tagCode) {
		case 1:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_1);
			break;
		case 2:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_2);
			break;
		case 3:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_3);
			break;
		case 4:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_4);
			break;
		case 5:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_5);
			break;
		case 6:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_6);
			break;
		case 7:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_7);
			break;
		case 8:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_8);
			break;
		case 9:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_9);
			break;
		case 10:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_10);
			break;
		case 11:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_11);
			break;
		case 12:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_12);
			break;
		case 13:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_13);
			break;
		case 14:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_14);
			break;
		}
		return tagName;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public int getCooldown() {
		return cooldown;
	}

	public void setCooldown(int cooldown) {
		this.cooldown = cooldown;
	}

	public void setCount(int time) {
		this.count = time;
	}

	/**
	 * True only for a positive cooldown; a cooldown of 0 or a negative one counts as not cooling
	 * down.
	 */
	public boolean isCoolingDown() {
		return getCooldown() > 0;
	}

	public int getCount() {
		return count;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	public short getFlags() {
		return flags;
	}

	/**
	 * Returns the same code that getTypeName maps to a name.
	 */
	public int getType() {
		return typeCode;
	}

	/** The tag code (1-14, see getTagName) that groups quests into categories. */
	public int getCategory() {
		return tagCode;
	}
}

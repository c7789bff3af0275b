package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A guild quest row: its name, description and icon, its kind (type, and the kind's name),
 * its place among the quests of that kind and the text of its reward.
 */
public class GuildQuest {
	private int key;
	private String name;
	private String desc;
	private String icon;
	private int type;
	private String typeName;
	private int order;
	private String reward;

	/**
	 * Columns in this order: key, name, desc, icon, type, typeName, order, reward.
	 */
	public static GuildQuest parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		GuildQuest r = new GuildQuest();
		r.key = TextUtil.readInt(sb);
		r.name = TextUtil.readString(sb);
		r.desc = TextUtil.readString(sb);
		r.icon = TextUtil.readString(sb);
		r.type = TextUtil.readInt(sb);
		r.typeName = TextUtil.readString(sb);
		r.order = TextUtil.readInt(sb);
		r.reward = TextUtil.readString(sb);
		return r;
	}

	public int getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}

	public String getIcon() {
		return icon;
	}

	public int getType() {
		return type;
	}

	public String getTypeName() {
		return typeName;
	}

	public int getOrder() {
		return order;
	}

	public String getReward() {
		return reward;
	}
}

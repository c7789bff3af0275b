package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A kind of guild quest, as listed on the quest tabs.
 */
public class GuildQuestType {
	private int id;
	private String name;
	private String icon;
	private String desc;

	/**
	 * Columns in this order: id, name, icon, desc.
	 */
	public static GuildQuestType parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		GuildQuestType r = new GuildQuestType();
		r.id = TextUtil.readInt(sb);
		r.name = TextUtil.readString(sb);
		r.icon = TextUtil.readString(sb);
		r.desc = TextUtil.readString(sb);
		return r;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public String getDesc() {
		return desc;
	}
}

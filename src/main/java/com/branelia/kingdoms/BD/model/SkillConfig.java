package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A hero troop prop: its name, the name of its growth stat and its icons.
 */
public class SkillConfig {
	private int id;
	private String name;
	private String propName;
	private String icon;
	private String smallIcon;

	/**
	 * Columns in this order: id, name, propName, icon, smallIcon.
	 */
	public static SkillConfig parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		SkillConfig r = new SkillConfig();
		r.id = TextUtil.readInt(sb);
		r.name = TextUtil.readString(sb);
		r.propName = TextUtil.readString(sb);
		r.icon = TextUtil.readString(sb);
		r.smallIcon = TextUtil.readString(sb);
		return r;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPropName() {
		return propName;
	}

	public String getIcon() {
		return icon;
	}

	public String getSmallIcon() {
		return smallIcon;
	}
}

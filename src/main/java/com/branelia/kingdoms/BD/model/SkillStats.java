package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * Skill limits of a hero stage: the highest skill level it allows.
 */
public class SkillStats {
	private int id;
	private int stage;
	private int skillCap;

	/**
	 * Columns in this order: id, stage, skillCap.
	 */
	public static SkillStats parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		SkillStats r = new SkillStats();
		r.id = TextUtil.readInt(sb);
		r.stage = TextUtil.readInt(sb);
		r.skillCap = TextUtil.readInt(sb);
		return r;
	}

	public int getId() {
		return id;
	}

	public int getStage() {
		return stage;
	}

	public int getSkillCap() {
		return skillCap;
	}
}

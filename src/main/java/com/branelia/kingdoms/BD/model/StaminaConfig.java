package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A stamina rule: how much stamina it requires.
 */
public class StaminaConfig {
	private int id;
	private int required;

	/**
	 * Columns in this order: id, required.
	 */
	public static StaminaConfig parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		StaminaConfig r = new StaminaConfig();
		r.id = TextUtil.readInt(sb);
		r.required = TextUtil.readInt(sb);
		return r;
	}

	public int getId() {
		return id;
	}

	public int getRequired() {
		return required;
	}
}

package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * One box of the guild shop: what it takes to buy (guild level, prestige, stamina).
 */
public class GuildShopBox {
	private int id;
	private int requiredLevel;
	private int requiredPrestige;
	private int requiredStamina;

	/**
	 * Columns in this order: id, requiredLevel, requiredPrestige, requiredStamina.
	 */
	public static GuildShopBox parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		GuildShopBox r = new GuildShopBox();
		r.id = TextUtil.readInt(sb);
		r.requiredLevel = TextUtil.readInt(sb);
		r.requiredPrestige = TextUtil.readInt(sb);
		r.requiredStamina = TextUtil.readInt(sb);
		return r;
	}

	public int getId() {
		return id;
	}

	public int getRequiredLevel() {
		return requiredLevel;
	}

	public int getRequiredPrestige() {
		return requiredPrestige;
	}

	public int getRequiredStamina() {
		return requiredStamina;
	}
}

package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * One NPC troop of an arena city; status 1 marks it as in use.
 */
public class ArenaNpc {
	private int cityId;
	private int status;
	private int typeId;
	private int count;

	/**
	 * Columns in this order: cityId, status, typeId, count.
	 */
	public static ArenaNpc parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		ArenaNpc r = new ArenaNpc();
		r.cityId = TextUtil.readInt(sb);
		r.status = TextUtil.readInt(sb);
		r.typeId = TextUtil.readInt(sb);
		r.count = TextUtil.readInt(sb);
		return r;
	}

	public int getCityId() {
		return cityId;
	}

	public int getStatus() {
		return status;
	}

	public int getTypeId() {
		return typeId;
	}

	public int getCount() {
		return count;
	}
}

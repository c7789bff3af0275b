/*
 * Holds one gamble entry parsed from a text record and, when the id is 2, the Item that its level
 * points to.
 */
package com.branelia.kingdoms.BD.model;

import android.util.Log;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;

public class GambleInfo {
	private byte flag;
	private int id;
	private int level;
	private int amount;
	private int extra;
	private byte state;
	private String name;
	/**
	 * Null unless the id is 2 and the table lookup succeeded.
	 */
	private Item reward;
	private short type;

	/**
	 * Fields are read in column order: flag byte, id, level, amount, extra, state byte, name, then
	 * a short type.
	 */
	public static GambleInfo parse(String source) {
		GambleInfo info = new GambleInfo();
		StringBuilder builder = new StringBuilder(source);
		info.setFlag(TextUtil.readByte(builder));
		info.setId(TextUtil.readInt(builder));
		info.setLevel(TextUtil.readInt(builder));
		info.setAmount(TextUtil.readInt(builder));
		info.setExtra(TextUtil.readInt(builder));
		info.setState(TextUtil.readByte(builder));
		info.setName(TextUtil.readString(builder));
		info.setType(TextUtil.readShort(builder));
		// Only id 2 looks up a reward, using level as the key into CacheMgr.propItemTable. A
		// GameException from the lookup is logged under the tag GambleData and leaves reward null,
		// so parse does not pass that exception on.
		if (2 == info.getId()) {
			try {
				info.setReward((Item) CacheMgr.propItemTable.getEntry(info.getLevel()));
			} catch (GameException e) {
				Log.e("GambleData", e.getMessage());
				info.setReward((Item) null);
			}
		} else
			info.setReward((Item) null);
		return info;
	}

	public int getAmount() {
		return amount;
	}

	public void setState(byte state) {
		this.state = state;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setReward(Item reward) {
		this.reward = reward;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(short type) {
		this.type = type;
	}

	public int getLevel() {
		return level;
	}

	public void setFlag(byte flag) {
		this.flag = flag;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getName() {
		return name;
	}

	public void setExtra(int extra) {
		this.extra = extra;
	}

	public byte getState() {
		return state;
	}

	public void setId(int id) {
		this.id = id;
	}

	public short getType() {
		return type;
	}

	public byte getFlag() {
		return flag;
	}

	public Item getReward() {
		return reward;
	}

	public int getId() {
		return id;
	}
}

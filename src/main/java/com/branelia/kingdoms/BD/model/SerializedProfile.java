/*
 * Holds a profile decoded from one text record. parse reads eleven values from a single
 * StringBuilder in a fixed order: int, int, byte, string, byte, string, three ints, string, byte.
 * Moving any read shifts every field after it.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class SerializedProfile {
	private int rank;
	private int count;
	private byte kind;
	private String label;
	private byte flag;
	private String tag;
	private int cost;
	private int duration;
	private int capacity;
	private String summary;
	private byte enabled;

	public static SerializedProfile parse(String data) {
		StringBuilder src = new StringBuilder(data);
		SerializedProfile dst = new SerializedProfile();
		dst.setRank(TextUtil.readInt(src));
		dst.setCount(TextUtil.readInt(src));
		dst.setKind(TextUtil.readByte(src));
		dst.setLabel(TextUtil.readString(src));
		dst.setFlag(TextUtil.readByte(src));
		dst.setTag(TextUtil.readString(src));
		dst.setCost(TextUtil.readInt(src));
		dst.setDuration(TextUtil.readInt(src));
		dst.setCapacity(TextUtil.readInt(src));
		dst.setSummary(TextUtil.readString(src));
		dst.setEnabled(TextUtil.readByte(src));
		return dst;
	}

	public int getRank() {
		return rank;
	}

	public void setKind(byte kind) {
		this.kind = kind;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getCount() {
		return count;
	}

	public void setFlag(byte flag) {
		this.flag = flag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public byte getKind() {
		return kind;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setEnabled(byte enabled) {
		this.enabled = enabled;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public String getLabel() {
		return label;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public byte getFlag() {
		return flag;
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}

	public int getCost() {
		return cost;
	}

	public String getSummary() {
		return summary;
	}

	/**
	 * Only a byte value of exactly 1 counts as enabled; 0 or any other value means disabled.
	 */
	public boolean isEnabled() {
		return enabled == 1;
	}
}

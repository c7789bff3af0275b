package com.branelia.kingdoms.BD.model;

/**
 * An arena battle as a log row: when (seconds), a title and a description.
 */
public class BattleLog extends ArenaBattle {
	private int timestamp;
	private String title;
	private String desc;

	public int getTimestamp() {
		return timestamp;
	}

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}
}

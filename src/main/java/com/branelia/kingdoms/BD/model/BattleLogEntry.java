package com.branelia.kingdoms.BD.model;

/**
 * A battle or troop log row: when (seconds), its kind (1 opens the battle), a title with its
 * arguments and a description template with its arguments.
 */
public class BattleLogEntry {
	protected long timestamp;
	protected int type;
	protected String title;
	protected String[] titleArgs;
	protected String descTemplate;
	protected String[] descArgs;

	public long getTimestamp() {
		return timestamp;
	}

	public int getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String[] getTitleArgs() {
		return titleArgs;
	}

	public String getDescTemplate() {
		return descTemplate;
	}

	public String[] getDescArgs() {
		return descArgs;
	}
}

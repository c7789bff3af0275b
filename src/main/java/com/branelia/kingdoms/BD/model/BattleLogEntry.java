package com.branelia.kingdoms.BD.model;

/**
 * A battle or troop log row: when (seconds), its kind (1 opens the battle), a title with its
 * arguments and a description template with its arguments (map tile positions, which
 * AddressTemplate writes in for each "<tile>"). It is a battle report, so a kind-1 row opens
 * BattleLogDialog on its text log.
 */
public class BattleLogEntry extends BattleReport {
	protected long timestamp;
	protected int type;
	protected String title;
	protected long[] titleArgs;
	protected String descTemplate;
	protected long[] descArgs;

	public long getTimestamp() {
		return timestamp;
	}

	public int getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public long[] getTitleArgs() {
		return titleArgs;
	}

	public String getDescTemplate() {
		return descTemplate;
	}

	public long[] getDescArgs() {
		return descArgs;
	}
}

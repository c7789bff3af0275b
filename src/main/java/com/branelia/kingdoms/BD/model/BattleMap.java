/*
 * Parses one stage row of text into a BattleMap. parse reads 24 columns in a fixed order from one
 * builder and stores each in a field, and the getters hand those values back unchanged.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A campaign stage map: its grid, waves and turns, rewards, walls, level range and limits.
 */
public class BattleMap {
	/**
	 * Every field is assigned only in parse, and the class has no setters, so a parsed map does
	 * not change afterwards.
	 */
	private int mapId;
	private int tileCount;
	private int rowCount;
	private int columnCount;
	private int width;
	private int height;
	private int offsetX;
	private int offsetY;
	private int offsetZ;
	private String mapImage;
	private int maxWaves;
	private int startTurn;
	private int endTurn;
	private int goldReward;
	private int foodReward;
	private int unitCount;
	private int gateHealth;
	private int wallHealth;
	/**
	 * minLevel and maxLevel are stored as read; parse checks neither their order nor their range,
	 * so callers get whatever the row holds.
	 */
	private int minLevel;
	private int maxLevel;
	private int scoutRange;
	private int timeLimit;
	private int spareCount;
	private int moveCost;

	/**
	 * Columns in this order: mapId, tileCount, rowCount, columnCount, width, height, offsetX, offsetY, offsetZ, mapImage, maxWaves, startTurn, endTurn, goldReward, foodReward, unitCount, gateHealth, wallHealth, minLevel, maxLevel, scoutRange, timeLimit, spareCount, moveCost.
	 */
	public static BattleMap parse(String line) {
		// All reads share this builder and each takes the next column, so the assignments below
		// must follow the column order exactly; swapping two lines would swap their values.
		StringBuilder sb = new StringBuilder(line);
		BattleMap r = new BattleMap();
		r.mapId = TextUtil.readInt(sb);
		r.tileCount = TextUtil.readInt(sb);
		r.rowCount = TextUtil.readInt(sb);
		r.columnCount = TextUtil.readInt(sb);
		r.width = TextUtil.readInt(sb);
		r.height = TextUtil.readInt(sb);
		r.offsetX = TextUtil.readInt(sb);
		r.offsetY = TextUtil.readInt(sb);
		r.offsetZ = TextUtil.readInt(sb);
		// The tenth column is the only text column and is read with readString; all the others are
		// read as ints.
		r.mapImage = TextUtil.readString(sb);
		r.maxWaves = TextUtil.readInt(sb);
		r.startTurn = TextUtil.readInt(sb);
		r.endTurn = TextUtil.readInt(sb);
		r.goldReward = TextUtil.readInt(sb);
		r.foodReward = TextUtil.readInt(sb);
		r.unitCount = TextUtil.readInt(sb);
		r.gateHealth = TextUtil.readInt(sb);
		r.wallHealth = TextUtil.readInt(sb);
		r.minLevel = TextUtil.readInt(sb);
		r.maxLevel = TextUtil.readInt(sb);
		r.scoutRange = TextUtil.readInt(sb);
		r.timeLimit = TextUtil.readInt(sb);
		r.spareCount = TextUtil.readInt(sb);
		r.moveCost = TextUtil.readInt(sb);
		// Only 24 columns are read; anything left in the builder is dropped with it.
		return r;
	}

	public int getMapId() {
		return mapId;
	}

	public int getTileCount() {
		return tileCount;
	}

	public int getRowCount() {
		return rowCount;
	}

	public int getColumnCount() {
		return columnCount;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getOffsetX() {
		return offsetX;
	}

	public int getOffsetY() {
		return offsetY;
	}

	public int getOffsetZ() {
		return offsetZ;
	}

	public String getMapImage() {
		return mapImage;
	}

	public int getMaxWaves() {
		return maxWaves;
	}

	public int getStartTurn() {
		return startTurn;
	}

	public int getEndTurn() {
		return endTurn;
	}

	public int getGoldReward() {
		return goldReward;
	}

	public int getFoodReward() {
		return foodReward;
	}

	public int getUnitCount() {
		return unitCount;
	}

	public int getGateHealth() {
		return gateHealth;
	}

	public int getWallHealth() {
		return wallHealth;
	}

	public int getMinLevel() {
		return minLevel;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	public int getScoutRange() {
		return scoutRange;
	}

	public int getTimeLimit() {
		return timeLimit;
	}

	public int getSpareCount() {
		return spareCount;
	}

	public int getMoveCost() {
		return moveCost;
	}
}

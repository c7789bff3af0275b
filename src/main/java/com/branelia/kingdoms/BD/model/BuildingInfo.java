/*
 * Turns one text message into a building's config record and holds it for reading. The static
 * parse builds an instance by passing a single StringBuilder through a sequence of TextUtil reads,
 * one per field, and stores each value through its setter. The rest of the class is plain getters
 * and setters with no checks, so callers get back whatever the message held.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class BuildingInfo {

	private int typeId;
	private String name;
	private int cost;
	private String description;
	private int duration;
	private int level;
	private int power;
	private int range;
	private int speed;

	/**
	 * The message order is typeId, name, description, cost, duration, level, power, range, speed.
	 * Description comes before cost even though it is declared after it. String and int reads are
	 * interleaved, so any reorder misaligns every later field.
	 */
	public static BuildingInfo parse(String msg) {
		BuildingInfo info = new BuildingInfo();
		// One builder is shared by all nine reads, so each call works on the text left after the
		// fields before it.
		StringBuilder aMessage = new StringBuilder(msg);
		info.setTypeId(TextUtil.readInt(aMessage));
		// Name and description are the only string reads; every other field goes through readInt.
		info.setName(TextUtil.readString(aMessage));
		info.setDescription(TextUtil.readString(aMessage));
		info.setCost(TextUtil.readInt(aMessage));
		info.setDuration(TextUtil.readInt(aMessage));
		info.setLevel(TextUtil.readInt(aMessage));
		info.setPower(TextUtil.readInt(aMessage));
		info.setRange(TextUtil.readInt(aMessage));
		info.setSpeed(TextUtil.readInt(aMessage));
		// Parse does not check for text left after speed before returning.
		return info;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getCost() {
		return cost;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public String getDescription() {
		return description;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public int getRange() {
		return range;
	}

	public void setRange(int range) {
		this.range = range;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

}

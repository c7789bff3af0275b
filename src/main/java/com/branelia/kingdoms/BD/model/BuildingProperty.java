/*
 * Describes one building property entry read from a text record and maps its effect type to a
 * BuildingStatus. parse consumes fields from a single StringBuilder in a fixed order. The kind
 * byte drives the isKind checks that other classes use to branch.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.protocol.BuildingStatus;

public class BuildingProperty {
	private int id;
	private String name;
	/**
	 * Kind code tested by the isKind methods, which check only 0, 1 and 2.
	 */
	private byte kind;
	private int effectType;
	private String desc;
	private int minValue;
	private int maxValue;
	private int step;
	private int extra1;
	private int extra2;
	private int extra3;

	/**
	 * Each TextUtil read consumes the builder from the front, so the call order is the record's
	 * column order: id, kind, name, effect type, description, min, max, step and three extras.
	 * Moving or dropping a read shifts every later field.
	 */
	public static BuildingProperty parse(String source) {
		BuildingProperty data = new BuildingProperty();
		StringBuilder builder = new StringBuilder(source);
		data.setId(TextUtil.readInt(builder));
		data.setKind(TextUtil.readByte(builder));
		data.setName(TextUtil.readString(builder));
		data.setEffectType(TextUtil.readInt(builder));
		data.setDesc(TextUtil.readString(builder));
		data.setMinValue(TextUtil.readInt(builder));
		data.setMaxValue(TextUtil.readInt(builder));
		data.setStep(TextUtil.readInt(builder));
		data.setExtra1(TextUtil.readInt(builder));
		data.setExtra2(TextUtil.readInt(builder));
		data.setExtra3(TextUtil.readInt(builder));
		return data;
	}

	public int getId() {
		return id;
	}

	public void setKind(byte kind) {
		this.kind = kind;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public byte getKind() {
		return kind;
	}

	public void setEffectType(int effectType) {
		this.effectType = effectType;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getName() {
		return name;
	}

	public int getEffectType() {
		return effectType;
	}

	public String getDesc() {
		return desc;
	}

	public int getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	public void setMinValue(int minValue) {
		this.minValue = minValue;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public void setExtra1(int extra1) {
		this.extra1 = extra1;
	}

	public void setExtra2(int extra2) {
		this.extra2 = extra2;
	}

	public void setExtra3(int extra3) {
		this.extra3 = extra3;
	}

	public int getMinValue() {
		return minValue;
	}

	public int getStep() {
		return step;
	}

	public int getExtra1() {
		return extra1;
	}

	public int getExtra3() {
		return extra3;
	}

	/**
	 * Kind 1 makes BuildingDetail take unit effects from shared bonus data instead of the city's
	 * batch.
	 */
	public boolean isKindOne() {
		return 1 == kind;
	}

	public boolean isKindTwo() {
		return 2 == kind;
	}

	/**
	 * Always returns false, whatever the kind or values.
	 */
	public boolean isDisabled() {
		return false;
	}

	public boolean isKindZero() {
		return 0 == kind;
	}

	/**
	 * Only effect types 20 to 29 map to a status. For example, 22 gives
	 * BUILDING_STATUS_WOOD_ADD_SPEED, while 19 or 30 matches no case and returns null, so callers
	 * must handle null.
	 */
	public BuildingStatus getBuildingStatus() {
		BuildingStatus status = null;
		switch (effectType) {
		case BuildingProperty.TYPE_MONEY_ADD_SPEED:
			status = BuildingStatus.BUILDING_STATUS_MONEY_ADD_SPEED;
			break;
		case BuildingProperty.TYPE_FOOD_ADD_SPEED:
			status = BuildingStatus.BUILDING_STATUS_FOOD_ADD_SPEED;
			break;
		case BuildingProperty.TYPE_WOOD_ADD_SPEED:
			status = BuildingStatus.BUILDING_STATUS_WOOD_ADD_SPEED;
			break;
		case BuildingProperty.TYPE_MATERIAL0_ADD_SPEED:
			status = BuildingStatus.BUILDING_STATUS_MATERIAL0_ADD_SPEED;
			break;
		case BuildingProperty.TYPE_MATERIAL1_ADD_SPEED:
			status = BuildingStatus.BUILDING_STATUS_MATERIAL1_ADD_SPEED;
			break;
		case BuildingProperty.TYPE_MATERIAL2_ADD_SPEED:
			status = BuildingStatus.BUILDING_STATUS_MATERIAL2_ADD_SPEED;
			break;
		case BuildingProperty.TYPE_MATERIAL3_ADD_SPEED:
			status = BuildingStatus.BUILDING_STATUS_MATERIAL3_ADD_SPEED;
			break;
		case BuildingProperty.TYPE_MATERIAL4_ADD_SPEED:
			status = BuildingStatus.BUILDING_STATUS_MATERIAL4_ADD_SPEED;
			break;
		case BuildingProperty.TYPE_MATERIAL5_ADD_SPEED:
			status = BuildingStatus.BUILDING_STATUS_MATERIAL5_ADD_SPEED;
			break;
		case BuildingProperty.TYPE_MATERIAL6_ADD_SPEED:
			status = BuildingStatus.BUILDING_STATUS_MATERIAL6_ADD_SPEED;
			break;
		}
		return status;
	}

	/**
	 * Effect type codes matched by getBuildingStatus; they run from 20 to 29 with no gaps, one per
	 * status.
	 */
	public static final int TYPE_MONEY_ADD_SPEED = 20;
	public static final int TYPE_FOOD_ADD_SPEED = 21;
	public static final int TYPE_WOOD_ADD_SPEED = 22;
	public static final int TYPE_MATERIAL0_ADD_SPEED = 23;
	public static final int TYPE_MATERIAL1_ADD_SPEED = 24;
	public static final int TYPE_MATERIAL2_ADD_SPEED = 25;
	public static final int TYPE_MATERIAL3_ADD_SPEED = 26;
	public static final int TYPE_MATERIAL4_ADD_SPEED = 27;
	public static final int TYPE_MATERIAL5_ADD_SPEED = 28;
	public static final int TYPE_MATERIAL6_ADD_SPEED = 29;

}

/*
 * Holds one unit's stat row parsed from a text record: a type, a grid position and size, then
 * combat values. Only parse and a few public setters write the fields, and the combat setters are
 * private.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class UnitStats2 {
	private int type;
	private int row;
	private int col;
	private int width;
	private int height;
	private int speed;
	private int hp;
	private int attack;
	private int defense;
	private int armor;
	private int dodge;
	private int crit;

	public static UnitStats2 parse(String source) {
		UnitStats2 data = new UnitStats2();
		StringBuilder builder = new StringBuilder(source);
		// The type column is read as text and converted with Integer.valueOf, so a non-numeric
		// value throws NumberFormatException out of parse.
		data.setType(Integer.valueOf(TextUtil.readString(builder)));
		// two columns that are skipped
		TextUtil.readString(builder);
		TextUtil.readString(builder);
		// The remaining eleven columns are integers in this order: row, col, width, height, speed,
		// hp, attack, defense, armor, dodge, crit.
		data.setRow(TextUtil.readInt(builder));
		data.setCol(TextUtil.readInt(builder));
		data.setWidth(TextUtil.readInt(builder));
		data.setHeight(TextUtil.readInt(builder));
		data.setSpeed(TextUtil.readInt(builder));
		data.setHp(TextUtil.readInt(builder));
		data.setAttack(TextUtil.readInt(builder));
		data.setDefense(TextUtil.readInt(builder));
		data.setArmor(TextUtil.readInt(builder));
		data.setDodge(TextUtil.readInt(builder));
		data.setCrit(TextUtil.readInt(builder));
		return data;
	}

	private void setHeight(int height) {
		this.height = height;
	}

	private void setSpeed(int speed) {
		this.speed = speed;
	}

	private void setHp(int hp) {
		this.hp = hp;
	}

	private void setAttack(int attack) {
		this.attack = attack;
	}

	private void setDefense(int defense) {
		this.defense = defense;
	}

	private void setArmor(int armor) {
		this.armor = armor;
	}

	private void setDodge(int dodge) {
		this.dodge = dodge;
	}

	private void setCrit(int crit) {
		this.crit = crit;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getCol() {
		return col;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public int getWidth() {
		return width;
	}

	public void setCol(int col) {
		this.col = col;
	}

	public int getHeight() {
		return height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getSpeed() {
		return speed;
	}

	public int getHp() {
		return hp;
	}

	public int getAttack() {
		return attack;
	}

	public int getDefense() {
		return defense;
	}

	public int getArmor() {
		return armor;
	}

	public int getDodge() {
		return dodge;
	}

	public int getCrit() {
		return crit;
	}

}

/*
 * Collects an owner config, troop and hero lists, and integer type, level, power, score, position
 * and flag values. The add methods create the lists lazily. Until a list exists, its getter
 * returns a fresh empty list.
 */
package com.branelia.kingdoms.BD.model;

import java.util.ArrayList;
import java.util.List;

public class Stronghold {
	private long key;
	private ItemConfig owner;
	private List<GarrisonUnit> troops;
	private List<Territory> heroes;
	private int type;
	private int level;
	private int power;
	private int score;
	private int pos;
	private int flag;

	/**
	 * Items added to the empty list returned here are not kept, because that list is not stored;
	 * use addTroop instead.
	 */
	public List<GarrisonUnit> getTroops() {
		return this.troops == null ? new ArrayList()
				: this.troops;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public void setKey(long key) {
		this.key = key;
	}

	/**
	 * Null troops are ignored, and the list is created on the first non-null add; addHero follows
	 * the same rule.
	 */
	public void addTroop(GarrisonUnit troop) {
		if (troop != null) {
			if (this.troops == null)
				this.troops = new ArrayList();
			this.troops.add(troop);
		}
	}

	public void setOwner(ItemConfig owner) {
		this.owner = owner;
	}

	public void addHero(Territory hero) {
		if (hero != null) {
			if (this.heroes == null)
				this.heroes = new ArrayList();
			this.heroes.add(hero);
		}
	}

	public List<Territory> getHeroes() {
		return this.heroes == null ? new ArrayList()
				: this.heroes;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getPos() {
		return this.pos;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	/**
	 * True only when flag is 1; any other value reads as unflagged.
	 */
	public boolean isFlagged() {
		return 1 == this.flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	/**
	 * isTypeOne and isTypeTwo test type against 1 and 2, so any other value makes both false.
	 */
	public boolean isTypeOne() {
		return 1 == this.type;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public boolean isTypeTwo() {
		return 2 == this.type;
	}

	public ItemConfig getOwner() {
		return this.owner;
	}

	public int getScore() {
		return this.score;
	}
}

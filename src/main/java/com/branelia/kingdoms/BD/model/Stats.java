/*
 * Copies four city values from a CityStats message into a plain holder: hp goes to valueA, attack
 * to valueB, defense to valueC and speed to valueD. fromData unboxes hp, attack and defense with
 * intValue, so a null in any of them throws.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.CityStats;

public class Stats {
	private int valueA;
	private int valueB;
	private int valueC;
	private int valueD;

	public static Stats fromData(CityStats data) {
		Stats p = new Stats();
		p.setValueA(data.getHp().intValue());
		p.setValueB(data.getAttack().intValue());
		p.setValueC(data.getDefense().intValue());
		p.setValueD(data.getSpeed());
		return p;
	}

	public int getValueA() {
		return valueA;
	}

	public void setValueA(int valueA) {
		this.valueA = valueA;
	}

	public int getValueB() {
		return valueB;
	}

	public void setValueB(int valueB) {
		this.valueB = valueB;
	}

	public int getValueD() {
		return valueD;
	}

	public void setValueC(int valueC) {
		this.valueC = valueC;
	}

	public void setValueD(int valueD) {
		this.valueD = valueD;
	}

	/**
	 * Equality looks only at valueA. The other three values are ignored.
	 */
	@Override
    public boolean equals(Object o) {
		// instanceof also rejects null, so equals(null) returns false without a separate check.
		if (!(o instanceof Stats)) {
			return false;
		}
		Stats oo = (Stats) o;
		return getValueA() == oo.getValueA();
	}
}

/*
 * Reads x, y and then a code string in turn from one StringBuilder. The read order in parse fixes
 * the field order the input must follow.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class KeyedValue {

	private int x;
	private int y;
	private String code;

	public static KeyedValue parse(String val) {
		StringBuilder b = new StringBuilder(val);
		KeyedValue g = new KeyedValue();
		g.setX(TextUtil.readInt(b));
		g.setY(TextUtil.readInt(b));
		g.setCode(TextUtil.readString(b));
		return g;
	}
	
	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public String getCode() {
		return code;
	}
}

/*
 * Reads two ints and then two strings, in that order, from a StringBuilder made from the input and
 * stores them as valueA, valueB, textC and textD; everything else is plain getters and setters.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class ParsedPair {
	private String textC;
	private String textD;
	private int valueA;
	private int valueB;

	public static ParsedPair parse(String str) {
		ParsedPair p = new ParsedPair();
		// All four reads get this same builder, so the call order below decides which field each
		// read fills.
		StringBuilder sb = new StringBuilder(str);
		p.setValueA(TextUtil.readInt(sb));
		p.setValueB(TextUtil.readInt(sb));
		p.setTextC(TextUtil.readString(sb));
		p.setTextD(TextUtil.readString(sb));
		return p;
	}

	public int getValueB() {
		return valueB;
	}
	public void setValueB(int valueB) {
		this.valueB = valueB;
	}
	public void setTextC(String textC) {
		this.textC = textC;
	}
	public int getValueA() {
		return valueA;
	}
	public void setValueA(int valueA) {
		this.valueA = valueA;
	}
	public void setTextD(String textD) {
		this.textD = textD;
	}
	public String getTextC() {
		return textC;
	}
	public String getTextD() {
		return textD;
	}

}

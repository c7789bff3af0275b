/*
 * Holds four integers parsed from text, with a getter and setter for each.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class CampaignDrop {
	private int drop_a;
	private int drop_b;
	private int drop_c;
	private int drop_d;
	
	/**
	 * Values go into A, B, C and D in that call order from one shared builder. The layout of
	 * fields and setters in the class has no effect on this; only the order of these calls
	 * matters.
	 */
	public static CampaignDrop parse(String text) {
		StringBuilder sb = new StringBuilder(text);
		CampaignDrop info = new CampaignDrop();
		
		info.setDropA(TextUtil.readInt(sb));
		info.setDropB(TextUtil.readInt(sb));
		info.setDropC(TextUtil.readInt(sb));
		info.setDropD(TextUtil.readInt(sb));
		
		return info;
	}

	public int getDropD() {
		return drop_d;
	}

	public void setDropD(int dropD) {
		this.drop_d = dropD;
	}

	public int getDropC() {
		return drop_c;
	}

	public void setDropC(int dropC) {
		this.drop_c = dropC;
	}

	public int getDropA() {
		return drop_a;
	}

	public void setDropA(int dropA) {
		this.drop_a = dropA;
	}

	public int getDropB() {
		return drop_b;
	}

	public void setDropB(int dropB) {
		this.drop_b = dropB;
	}
}

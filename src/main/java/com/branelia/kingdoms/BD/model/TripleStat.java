/*
 * Holds three integers read from one comma-separated line through TextUtil.readInt, each kept in
 * its own field with a plain getter and setter.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class TripleStat {
	private int first;
	private int second;
	private int third;
	
	/**
	 * Fields are read in reverse: "1,2,3" gives third 1, second 2, first 3.
	 */
	public static TripleStat parse(String csv){
		StringBuilder csvb = new StringBuilder(csv);
		TripleStat stat = new TripleStat();
		// Each readInt consumes the next field from csvb, so swapping two of these calls swaps
		// which value lands in which field.
		stat.setThird(TextUtil.readInt(csvb));
		stat.setSecond(TextUtil.readInt(csvb));
		stat.setFirst(TextUtil.readInt(csvb));
		return stat;
	}
	
	public int getFirst() {
		return first;
	}
	public void setFirst(int first) {
		this.first = first;
	}
	public int getSecond() {
		return second;
	}
	public void setSecond(int second) {
		this.second = second;
	}
	public int getThird() {
		return third;
	}
	public void setThird(int third) {
		this.third = third;
	}
}

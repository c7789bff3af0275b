/*
 * Holds one notice read from a delimited text record. parse passes a single StringBuilder to
 * successive TextUtil reads: an int id, then title, raw text, subtitle and time, in that fixed
 * order. Each value goes in through its setter, so the order of reads decides which field each
 * value lands in. getRawTextParts then splits the stored raw text into two display pieces.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

import java.io.Serializable;

public class Notice2 implements Serializable{
	private int id;
	private String title;
	private String rawText;
	private String subtitle;
	private String time;
	
	public static Notice2 parse(String src){
		Notice2 dst = new Notice2();
		StringBuilder sb = new StringBuilder(src);
		dst.setId(TextUtil.readInt(sb));
		dst.setTitle(TextUtil.readString(sb));
		dst.setRawText(TextUtil.readString(sb));
		dst.setSubtitle(TextUtil.readString(sb));
		dst.setTime(TextUtil.readString(sb));
		return dst;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setRawText(String rawText) {
		this.rawText = rawText;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
	
	/**
	 * Splits the raw text at the first "|" into two trimmed parts;
	 * both parts are empty if there is no "|".
	 */
	public String[] getRawTextParts(){
		// Missing raw text gives null rather than an array, so callers must check before indexing.
		if(rawText==null) return null;
		String[] parts = new String[2];
		int index = rawText.indexOf("|");
		if(index==-1){
			parts[0] = "";
			parts[1] = "";
			return parts;
		}
		// Only the first bar splits, and any later bars stay in the second part: "a | b|c" gives
		// "a" and "b|c".
		parts[0] = rawText.substring(0, index).trim();
		parts[1] = rawText.substring(index+1).trim();
		return parts;
	}
}

package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * An entry of the web page menu: its button name, the page title and url, its type, and what it
 * is shown for (a march flag, or an act type code). Entries of the extended table also carry the
 * group they are listed in.
 */
public class WebEntry {
	private int id;
	private String name;
	private String title;
	private String url;
	private int type;
	private int flag;
	private int code;
	private int groupId;

	/**
	 * Columns in this order: id, name, title, url, type, flag, code.
	 */
	public static WebEntry parse(String line) {
		return read(new StringBuilder(line));
	}

	/**
	 * The columns of parse, then groupId.
	 */
	public static WebEntry parseEx(String line) {
		StringBuilder sb = new StringBuilder(line);
		WebEntry r = read(sb);
		r.groupId = TextUtil.readInt(sb);
		return r;
	}

	private static WebEntry read(StringBuilder sb) {
		WebEntry r = new WebEntry();
		r.id = TextUtil.readInt(sb);
		r.name = TextUtil.readString(sb);
		r.title = TextUtil.readString(sb);
		r.url = TextUtil.readString(sb);
		r.type = TextUtil.readInt(sb);
		r.flag = TextUtil.readInt(sb);
		r.code = TextUtil.readInt(sb);
		return r;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public int getType() {
		return type;
	}

	public int getFlag() {
		return flag;
	}

	public int getCode() {
		return code;
	}

	public int getGroupId() {
		return groupId;
	}
}

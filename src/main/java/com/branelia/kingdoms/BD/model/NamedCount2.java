package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A name and a count, read from a config row by parse (columns: name, count).
 */
public class NamedCount2 {

	private String name;
	private int count;

	public static NamedCount2 parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		NamedCount2 r = new NamedCount2();
		r.name = TextUtil.readString(sb);
		r.count = TextUtil.readInt(sb);
		return r;
	}

	public String getName() {
		return name;
	}

	public int getCount() {
		return count;
	}

}

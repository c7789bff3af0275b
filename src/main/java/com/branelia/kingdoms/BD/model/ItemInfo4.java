/*
 * Builds an item record from one delimited text row. parse wraps the row in a single StringBuilder
 * that each TextUtil reader takes its next field from, so the order of the reads must match the
 * column order of the row.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class ItemInfo4 {

	private byte kind;
	private int id;
	private String label;
	private String icon;
	private String description;
	private int level;

	public static ItemInfo4 parse(String data) {
		ItemInfo4 item = new ItemInfo4();
		StringBuilder sb = new StringBuilder(data);

		item.setKind(TextUtil.readByte(sb));
		// The second and fourth columns are read and thrown away so that the later reads stay
		// lined up with their own columns.
		TextUtil.readString(sb);
		item.setId(TextUtil.readInt(sb));
		TextUtil.readString(sb);
		item.setIcon(TextUtil.readString(sb));
		item.setDescription(TextUtil.readString(sb));
		// The label column comes after the icon and description columns, so the reads do not
		// follow the order in which the fields are declared.
		item.setLabel(TextUtil.readString(sb));
		item.setLevel(TextUtil.readInt(sb));

		return item;
	}

	public byte getKind() {
		return kind;
	}

	public void setKind(byte kind) {
		this.kind = kind;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}

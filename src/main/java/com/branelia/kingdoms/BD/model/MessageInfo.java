/*
 * Parses a message record made of an id, a title and content out of text.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class MessageInfo {
	private int id;
	private String title;
	private String content;

	/**
	 * Reads fields in order from one buffer: id, a discarded field, title, content.
	 * Integer.valueOf throws NumberFormatException if the first field is not a decimal integer.
	 */
	public static MessageInfo parse(String text) {
		StringBuilder content = new StringBuilder(text);
		MessageInfo info = new MessageInfo();
		info.setId(Integer.valueOf(TextUtil.readString(content)).intValue());
		// skip an unused field
		TextUtil.readString(content);
		info.setTitle(TextUtil.readString(content));
		info.setContent(TextUtil.readString(content));
		return info;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return this.id;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}

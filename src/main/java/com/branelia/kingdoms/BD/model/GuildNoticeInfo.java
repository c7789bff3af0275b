/*
 * Holds one guild notice, parsed from a delimited text record into a short code and three strings
 * and then read through plain getters and setters.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * Guild Notice
 */
public class GuildNoticeInfo {

	/**
	 * 编码
	 */
	private short code;

	/**
	 * 名称
	 */
	private String name;

	/**
	 * 内容
	 */
	private String content;

	/**
	 * 作者
	 */
	private String author;

	public static GuildNoticeInfo parse(String msg) {
		GuildNoticeInfo notice = new GuildNoticeInfo();
		// The code is read first as a short, then name, content and author from the same builder,
		// so the record must follow this layout.
		StringBuilder builder = new StringBuilder(msg);
		notice.setCode(TextUtil.readShort(builder));
		notice.setName(TextUtil.readString(builder));
		notice.setContent(TextUtil.readString(builder));
		notice.setAuthor(TextUtil.readString(builder));
		return notice;
	}

	public short getCode() {
		return code;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCode(short code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getAuthor() {
		return author;
	}

}

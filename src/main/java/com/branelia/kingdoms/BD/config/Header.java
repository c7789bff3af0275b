package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.MessageInfo;

/**
 * Message texts (id, title, content), keyed by id.
 */
public class Header extends CsvCache {

	@Override
	public Object toKey(Object obj) {
		return ((MessageInfo) obj).getId();
	}

	@Override
	public Object parseLine(String line) {
		return MessageInfo.parse(line);
	}

	@Override
	public String getFileName() {
		return "header.csv";
	}
}

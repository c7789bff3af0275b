package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.TextEntry;

/**
 * Hero skill types (id = the skill's type, its rank column; name; text = the icon background
 * image, a level-list whose level is the skill's quality), keyed by id.
 */
public class SkillTypeTable extends CsvCache {

	@Override
	public Object toKey(Object obj) {
		return ((TextEntry) obj).getId();
	}

	@Override
	public Object parseLine(String line) {
		return TextEntry.parse(line);
	}

	@Override
	public String getFileName() {
		return "skill_type.csv";
	}

	/**
	 * The row of this skill type, or null when there is none.
	 */
	public TextEntry get(int type) {
		return (TextEntry) entries.get(type);
	}
}

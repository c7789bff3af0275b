package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.BodyPart;

/**
 * Building parts (id, cost, effect type, max level), keyed by building id.
 */
public class BodyPartTable extends CsvCache {

	@Override
	public Object toKey(Object obj) {
		return ((BodyPart) obj).getId();
	}

	@Override
	public Object parseLine(String line) {
		return BodyPart.parse(line);
	}

	@Override
	public String getFileName() {
		return "body_part.csv";
	}

	/**
	 * Null when the building has no part.
	 */
	public BodyPart get(int buildingId) {
		return (BodyPart) entries.get(buildingId);
	}
}

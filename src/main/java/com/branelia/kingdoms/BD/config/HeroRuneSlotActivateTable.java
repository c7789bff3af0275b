/*
 * Keyed cache of RuneUnlock rows from the file named by the static fileName field, with each row
 * stored under its id.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.RuneUnlock;

public class HeroRuneSlotActivateTable extends CsvCache{
	public static String fileName = "hero_rune_slot_activate.csv";
	
	
	@Override
	public Object toKey(Object obj) {
		return ((RuneUnlock)obj).getId();
	}

	@Override
	public Object parseLine(String line) {
		return RuneUnlock.parse(line);
	}

	@Override
	public String getFileName() {
		return fileName;
	}
}

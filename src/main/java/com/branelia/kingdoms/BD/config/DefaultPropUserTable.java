package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.IntPair;

/**
 * The users whose fief shows the default property (user id, unused), keyed by user id.
 */
public class DefaultPropUserTable extends CsvCache {

	@Override
	public Object toKey(Object obj) {
		return Long.valueOf(((IntPair) obj).getFirst());
	}

	@Override
	public Object parseLine(String line) {
		return IntPair.parse(line);
	}

	@Override
	public String getFileName() {
		return "default_prop_user.csv";
	}

	public boolean contains(long uid) {
		return entries.containsKey(uid);
	}
}

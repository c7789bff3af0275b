/*
 * Parses each row of arm_attr_effect.csv into Attributes and caches it for lookup by its attack
 * value.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.Attributes;

public class ArmAttrEffectTable extends CsvCache {

	@Override
	public Object toKey(Object r) {
		// Records are keyed by their attack value.
		return ((Attributes)r).getAttack();
	}

	@Override
	public Object parseLine(String line) {
		return Attributes.parse(line);
	}

	@Override
	public String getFileName() {
		return "arm_attr_effect.csv";
	}

}

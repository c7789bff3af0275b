/*
 * Maps a level to the first RuneBgType row whose inclusive low to high range contains it, scanning
 * the records in stored order.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.RuneBgType;

public class HeroRuneBgTypeTable extends ConfigTable{
	/**
	 * Returns null when no range covers the level; with rows 1..10 and 11..20, level 15 maps to
	 * the second row.
	 */
	public RuneBgType loadFile(int level) {
		RuneBgType t = null;
		RuneBgType temp = null;
		for(int i=0;i<records.size();i++){
			temp = (RuneBgType)records.get(i);
			if(level <temp.getLow() || level > temp.getHigh())
				continue;
			t = temp;
			break;
		}
		return t;
	}
	
	public RuneBgType getBaseEntry() {
		return loadFile(0);
	}
	
	/**
	 * getBaseEntry and this method use the fixed levels 0 and -1, so each returns a row only if
	 * some range covers that value.
	 */
	public RuneBgType getFallbackEntry() {
		return loadFile(-1);
	}

	@Override
	public Object parseLine(String line) {
		return RuneBgType.parse(line);
	}

	@Override
	public String getFileName() {
		return "hero_rune_bg_type.csv";
	}

	@Override
	public long getGroupId(Object obj) {
		return ((RuneBgType)obj).getLow();
	}

	@Override
	public long getSortValue(Object obj) {
		return ((RuneBgType)obj).getHigh();
	}
}

/*
 * Keyed cache of hero quality rows parsed as Notice2 and stored under their id. Both lookups fetch
 * a row and return its title colored by its time field through TextUtil.colorText. They return an
 * empty string when getEntry throws a GameException.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Notice2;

public class HeroQualityTable extends CsvCache{
	
	@Override
	public Object toKey(Object item) {
		return ((Notice2) item).getId();
	}
	@Override
	public Object parseLine(String line) {
		return Notice2.parse(line);
	}
	@Override
	public String getFileName() {
		return "hero_quality.csv";
	}
	
	public String getGradeName(int quality){
		String name = "";
		try {
			Notice2 notice = (Notice2)getEntry(quality);
			name = TextUtil.colorText(notice.getTime(), notice.getTitle());
		} catch (GameException e) {
			e.printStackTrace();
		}
		return name;
	}
	
	public String getDefaultQualityName(){
		String heroQualityName = "";
		try{
			// The quality id comes from the shared dictionary held by CacheMgr, not from a caller
			// argument.
			int heroQuality = CacheMgr.dict.getInt(1422, 2);
			Notice2 heroQualityNotice = (Notice2)getEntry(heroQuality);
			heroQualityName = TextUtil.colorText(heroQualityNotice.getTime(), heroQualityNotice.getTitle());	
		}catch (GameException e) {
			e.printStackTrace();
		}
		return heroQualityName;
	}

}

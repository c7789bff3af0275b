/*
 * Builds the title for an honor-rank row: a type name and formatted name from the entry's server
 * and player info, then the honor value as a proficiency gain. It returns an empty string when
 * data is missing.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.model.HonorRankInfo;

public class HeroExpAdapter extends HonorRankBaseAdapter{
	
	/**
	 * The entry counts as missing if it is null, lacks server or player info, or has a city info
	 * of zero or less.
	 */
	private boolean hasExpInfo(HonorRankInfo gameView){
		return gameView != null 
				&& gameView.getServerInfo() != null
				&& gameView.getPlayerInfo() != null 
			 	&& gameView.getCityInfo() > 0L;
	}

	@Override
	protected String getTitle(HonorRankInfo gameView) {
		if(hasExpInfo(gameView)){
			StringBuilder sb = new StringBuilder();
			sb.append(TextUtil.typeName(gameView.getServerInfo(), gameView.getPlayerInfo()));
			sb.append(TextUtil.formatName(gameView.getServerInfo(), gameView.getPlayerInfo())).append("提升了").append(gameView.getHonorValue()).append("熟练度");
			return sb.toString();
		} else {
			return "";
		}
	}

}

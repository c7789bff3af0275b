/*
 * Title for the honor rank list: the guild's kill count from yesterday, or an empty string when
 * the rank or its kill summary is null.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import com.branelia.kingdoms.BD.model.HonorRankInfo;

public class GuildKillSummary extends HonorRankBaseAdapter{

    @Override
    protected String getTitle(HonorRankInfo rank) {
        return (rank != null && rank.getKillSummary() != null)? "家族昨日击杀"+rank.getKillSummary().getKillCount()+"名敌军":"";
    }

}

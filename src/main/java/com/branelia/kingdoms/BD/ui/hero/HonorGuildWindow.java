/*
 * Fills MarketInfo's honor ranking for guilds: MarketInfo fetches pages of HONOR_RANK_GUILD,
 * GuildKillSummary draws each row, and showResult writes the header line once the first page has
 * arrived.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.protocol.EntryListDetailMessage;
import com.branelia.kingdoms.BD.protocol.HonorRank;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.GuildKillSummary;

/**
 * 家族荣耀: the Guild honor ranking with yesterday's own gain on top; each guild's row tells its
 * kills of yesterday (GuildKillSummary).
 */
public class HonorGuildWindow extends MarketInfo {

	@Override
	protected BaseListAdapter createListAdapter() {
		return new GuildKillSummary();
	}

	@Override
	protected void showResult(EntryListDetailMessage detail) {
		StringBuilder sb = new StringBuilder();
		// The detail is checked for both presence and null, so a page without it shows only the
		// place text. For example, honor value 120 and rank 5 give 昨日荣誉值120,当前排名第5名.
		if (detail.hasDetail() && detail.getDetail() != null)
			sb.append("昨日荣誉值").append(detail.getDetail().getHonorValue()).append(",");
		showInfo(sb);
		ViewUtil.setText(findView(R.id.topDesc), sb.toString());
	}

	@Override
	protected String getTitle() {
		return "家族荣耀";
	}

	@Override
	protected String getRankId() {
		// Entry 202 of the UI text table is what MarketInfo.prepare puts in the header's
		// description view.
		return CacheMgr.uiTextTable.getText(202);
	}

	@Override
	protected HonorRank getRankType() {
		return HonorRank.HONOR_RANK_GUILD;
	}
}

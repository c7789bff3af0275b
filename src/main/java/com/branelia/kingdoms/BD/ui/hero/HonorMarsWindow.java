/*
 * Fills MarketInfo's honor ranking for the Mars rank type: MarketInfo fetches pages of
 * HONOR_RANK_MARS, each row is titled by its honor value, and the header line is written once the
 * first page is in.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.model.HonorRankInfo;
import com.branelia.kingdoms.BD.protocol.EntryListDetailMessage;
import com.branelia.kingdoms.BD.protocol.HonorRank;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.HonorRankBaseAdapter;

/**
 * 战神荣耀: the Mars honor ranking with yesterday's own gain on top.
 */
public class HonorMarsWindow extends MarketInfo {

	@Override
	protected BaseListAdapter createListAdapter() {
		// Only the row title is overridden; an info with honor value 80 shows 荣誉值:80.
		return new HonorRankBaseAdapter() {
			@Override
			protected String getTitle(HonorRankInfo info) {
				return "荣誉值:" + info.getHonorValue();
			}
		};
	}

	@Override
	protected void showResult(EntryListDetailMessage detail) {
		StringBuilder sb = new StringBuilder();
		// Without a detail, the header holds only showInfo's place text, such as 当前未上榜 when the
		// rank is missing or not above zero.
		if (detail.hasDetail() && detail.getDetail() != null)
			sb.append("昨日荣誉值").append(detail.getDetail().getHonorValue()).append(",");
		showInfo(sb);
		ViewUtil.setText(findView(R.id.topDesc), sb.toString());
	}

	@Override
	protected String getTitle() {
		return "战神荣耀";
	}

	@Override
	protected String getRankId() {
		// Entry 201 of the UI text table, shown in the header's description view by
		// MarketInfo.prepare.
		return CacheMgr.uiTextTable.getText(201);
	}

	@Override
	protected HonorRank getRankType() {
		return HonorRank.HONOR_RANK_MARS;
	}
}

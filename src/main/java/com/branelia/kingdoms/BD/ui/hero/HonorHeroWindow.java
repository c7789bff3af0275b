/*
 * Fills the hero honor ranking page by supplying its adapter, title, rank id and rank type, and
 * turns the detail message into a mastery summary.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.ItemInfo2;
import com.branelia.kingdoms.BD.model.Notice2;
import com.branelia.kingdoms.BD.protocol.EntryListDetailMessage;
import com.branelia.kingdoms.BD.protocol.HonorRank;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.HeroExpAdapter;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;

public class HonorHeroWindow extends MarketInfo {

	@Override
	protected BaseListAdapter createListAdapter() {
		return new HeroExpAdapter();
	}

	@Override
	protected void showResult(EntryListDetailMessage detail) {
		StringBuilder sb = new StringBuilder();
		// Only a detail with an honor value produces the gain sentence. It is built from the hero
		// item found by group number and from that item's quality entry.
		if (detail.hasDetail() && detail.getDetail() != null
				&& detail.getDetail().hasHonorValue()) {
			try {
				ItemInfo2 item = (ItemInfo2) CacheMgr.propHeroTable
						.getEntry(detail.getDetail().getGroupNo());
				Notice2 n = (Notice2) CacheMgr.heroQualityTable.getEntry(item
						.getQuality());
				sb.append("你的").append(TextUtil.formatName(item, n)).append(
						TextUtil.typeName(item, n)).append("熟练度提升了").append(
						detail.getDetail().getHonorValue() + ",");
			} catch (GameException e) {
				// On a lookup failure the trace is printed and the builder stays empty when it
				// reaches showInfo.
				e.printStackTrace();
			}
		} else {
			sb.append("昨日你的将领没有提高熟练度,");
		}
		// showInfo gets the builder before topDesc is set from it, so anything it appends also
		// reaches topDesc.
		showInfo(sb);
		ViewUtil.setText(findView(R.id.topDesc), sb.toString());
	}

	@Override
	protected String getTitle() {
		return "神将荣耀";
	}

	@Override
	protected String getRankId() {
		return CacheMgr.uiTextTable.getText(203);
	}

	@Override
	protected HonorRank getRankType() {
		return HonorRank.HONOR_RANK_HERO;
	}

}

package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.HonorRankInfo;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.protocol.EntryListDetailMessage;
import com.branelia.kingdoms.BD.protocol.HonorRank;
import com.branelia.kingdoms.BD.widget.PagedListFragment;

/**
 * An honor ranking: the rules text on top, the player's own result of yesterday (showResult, once
 * the first page is in) and the ranking below, page by page.
 */
public abstract class MarketInfo extends PagedListFragment {

	private EntryListDetailMessage detail;
	private boolean resultShown;

	protected abstract String getTitle();

	protected abstract String getRankId();

	protected abstract HonorRank getRankType();

	protected abstract void showResult(EntryListDetailMessage detail);

	@Override
	protected void prepare() {
		onInit(getTitle());
		setUpInfo(R.layout.honor_rank_title);
		ViewUtil.setText(findView(R.id.desc), getRankId());
		detail = null;
		resultShown = false;
		reload();
	}

	@Override
	public void loadData(PagedList page) throws GameException {
		EntryListDetailMessage d = GameServerApi.getInstance().requestHonorRankInfo(getRankType(),
				page, page.getPageSize());
		// The first page carries the player's own result.
		if (detail == null)
			detail = d;
		page.setTotal(d.hasTotal() ? d.getTotal() : 0);
		page.setItems(HonorRankInfo.fromEntries(d));
	}

	@Override
	protected void reloadData() {
		super.reloadData();
		if (!resultShown && detail != null) {
			resultShown = true;
			showResult(detail);
		}
	}

	/**
	 * Appends the player's place in the ranking.
	 */
	protected void showInfo(StringBuilder sb) {
		Integer rank = detail == null ? null : detail.getRank();
		if (rank != null && rank.intValue() > 0)
			sb.append("当前排名第").append(rank).append("名");
		else
			sb.append("当前未上榜");
	}

	@Override
	public void onItemSelected(Object item) {
	}
}

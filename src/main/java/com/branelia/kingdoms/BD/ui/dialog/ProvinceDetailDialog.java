package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.PositionUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.AttrGroup;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.widget.CustomDialog;

import java.util.List;

/**
 * One kind of high-level resource point: its name as title, the levels it comes in and the sites
 * of that kind the server finds (MSG_REQ_ADVANCED_SITE_QUERY), one row each with its place; a row
 * puts the site on the map and moves there.
 */
public class ProvinceDetailDialog extends CustomDialog {

	private final AttrGroup group;

	public ProvinceDetailDialog(AttrGroup group) {
		super(group.getName(), 1);
		this.group = group;
		StringBuilder sb = new StringBuilder("资源点等级：");
		for (int i = 0; i < group.getLevels().size(); i++) {
			sb.append(i == 0 ? "" : "、").append("Lv").append(group.getLevels().get(i));
		}
		TextView levels = ViewUtil.createTextView();
		ViewUtil.setText(levels, sb.toString());
		((ViewGroup) dialogView.findViewById(R.id.items)).addView(levels);
		bindCloseButton();
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_obtain, dialogView, false);
	}

	@Override
	public void showDialog() {
		new SiteQueryTask().start();
	}

	private void showSites(List<BattleTarget2> sites) {
		ViewGroup rows = (ViewGroup) dialogView.findViewById(R.id.items);
		for (final BattleTarget2 site : sites) {
			TextView row = ViewUtil.createTextView();
			ViewUtil.setText(row, site.getTypeName() + " " + PositionUtil.getPositionText(site.getBattleId()) + " Lv"
					+ site.getDisplayLevel());
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					close();
					game.showTarget(site);
				}
			});
			rows.addView(row);
		}
		super.showDialog();
	}

	/** The sites of the group's resource from the lowest level the search shows (dict 1419). */
	private class SiteQueryTask extends BackgroundTask {
		private List<BattleTarget2> sites;

		@Override
		protected void execute() throws GameException {
			sites = GameServerApi.getInstance().requestAdvancedSites(0, group.getType().getCode(),
					CacheMgr.dict.getInt(1419, 2));
		}

		@Override
		protected void onSuccess() {
			showSites(sites);
		}

		@Override
		protected String getFailMsg() {
			return "查询资源点失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "查询资源点";
		}
	}
}

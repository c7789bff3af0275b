package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.ConquestRecord;
import com.branelia.kingdoms.BD.sync.Callback;

/**
 * Rows of kill-order records (ConquestRecord): the wanted player (penalty) and the reward of the
 * bounty on him (amount).
 * Tapping a row runs onPick (the list closes so the player can go after the target).
 */
public class PanelView extends BaseListAdapter {

	private final Callback onPick;

	public PanelView(Callback onPick) {
		this.onPick = onPick;
	}

	@Override
	public int getLayoutId() {
		return R.layout.search_player_wanted_item;
	}

	@Override
	public void bindView(View view, Object item, int position) {
		ConquestRecord record = (ConquestRecord) item;
		ViewUtil.setText(view, R.id.name, record.getPenaltyUser().getTitle());
		ViewUtil.setText(view, R.id.desc, "悬赏：" + record.getCostInfo().getAmount());
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onPick.onCancel();
			}
		});
	}
}

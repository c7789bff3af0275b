package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.BattleRecord;
import com.branelia.kingdoms.BD.model.RecordWrapper;

/** Records of great battles (BattleRecord rows): the attacker against the defender. */
public class BattleRecordAdapter extends BaseListAdapter {

	@Override
	public int getLayoutId() {
		return R.layout.item_line;
	}

	@Override
	public void bindView(View view, Object item, int position) {
		BattleRecord record = (BattleRecord) item;
		ViewUtil.setText(view, R.id.name, nameOf(record.getAttacker(), record.getAttackerId()));
		ViewUtil.setText(view, R.id.count, "VS");
		ViewUtil.setText(view, R.id.level, nameOf(record.getDefender(), record.getDefenderId()));
	}

	/** The side's name, or its id while no record was found for it. */
	private static String nameOf(RecordWrapper side, int id) {
		return side == null ? String.valueOf(id) : side.getTitle();
	}
}

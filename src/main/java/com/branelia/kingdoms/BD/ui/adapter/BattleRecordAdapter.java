package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.protocol.BattleRecord;

/** Records of great battles (BattleRecord rows): the battle, its rounds and the side's stats. */
public class BattleRecordAdapter extends BaseListAdapter {

	@Override
	public int getLayoutId() {
		return R.layout.item_line;
	}

	@Override
	public void bindView(View view, Object item, int position) {
		BattleRecord record = (BattleRecord) item;
		ViewUtil.setText(view, R.id.name, "战役#" + record.getBattleId());
		ViewUtil.setText(view, R.id.count, record.hasRounds() ? record.getRounds().size() + "回合" : "");
		ViewUtil.setText(view, R.id.level, "攻" + record.getAttack() + " 防" + record.getDefense()
				+ " 血" + record.getHp());
	}
}

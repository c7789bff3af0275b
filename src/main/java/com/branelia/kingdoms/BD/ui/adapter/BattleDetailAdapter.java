package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.ArenaBattle;
import com.branelia.kingdoms.BD.protocol.ComplexRecordMessage;

/**
 * The rounds of an arena battle: the round, the two sides' power in it, and which side of the
 * battle won it.
 */
public class BattleDetailAdapter extends BaseListAdapter {

	private final ArenaBattle battle;

	public BattleDetailAdapter(ArenaBattle battle) {
		this.battle = battle;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_line;
	}

	@Override
	public void bindView(View view, Object item, int position) {
		ComplexRecordMessage round = (ComplexRecordMessage) item;
		ViewUtil.setText(view, R.id.name, "第" + round.getLevel() + "回合");
		ViewUtil.setText(view, R.id.count, round.getBonusCount() + ":" + round.getLevelBonus());
		ViewUtil.setText(view, R.id.level, winnerOf(round) + "胜");
	}

	/** The name of the side that won the round. */
	String winnerOf(ComplexRecordMessage round) {
		return Integer.valueOf(1).equals(round.getScore()) ? battle.getAttackerRecord().getTitle()
				: battle.getDefenderRecord().getTitle();
	}
}

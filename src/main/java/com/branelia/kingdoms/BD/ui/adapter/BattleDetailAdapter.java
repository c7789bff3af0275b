package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.ArenaBattle;
import com.branelia.kingdoms.BD.protocol.BattleTurn;

/**
 * The rounds of an arena battle (BattleTurn rows): the round, how many attacks it had, and which
 * side of the battle won it.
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
		BattleTurn turn = (BattleTurn) item;
		ViewUtil.setText(view, R.id.name, "第" + turn.getRound() + "回合");
		ViewUtil.setText(view, R.id.count, turn.hasAttacks() ? turn.getAttacks().size() + "次攻击" : "");
		ViewUtil.setText(view, R.id.level, winnerOf(turn) + "胜");
	}

	/** The name of the side that won the round. */
	String winnerOf(BattleTurn turn) {
		return Boolean.TRUE.equals(turn.getWin()) ? battle.getAttackerRecord().getTitle()
				: battle.getDefenderRecord().getTitle();
	}
}

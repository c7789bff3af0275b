package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.BD.calc.PositionUtil;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * The state of one of the player's own fiefs: where it is, its level, and its defence and the
 * state of its defender and attacker.
 */
public class FiefDetailDialog extends CustomDialog {

	private TextView detailText;

	public FiefDetailDialog() {
		super(2);
		bindCloseButton();
	}

	@Override
	protected View createContentView() {
		detailText = new TextView(game.getContext());
		return detailText;
	}

	public void show(BattleTarget2 fief) {
		setTitle(fief.getTypeName());
		StringBuilder sb = new StringBuilder();
		sb.append("坐标: ").append(PositionUtil.getPositionText(fief.getBattleId())).append('\n');
		sb.append("等级: ").append(fief.getLevelName()).append('\n');
		sb.append("防御: ").append(fief.getDefenseValue()).append('\n');
		sb.append("守方状态: ").append(fief.getDefenderState()).append('\n');
		sb.append("攻方状态: ").append(fief.getAttackerState());
		detailText.setText(sb.toString());
		showDialog();
	}
}

package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.BD.calc.PositionUtil;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * What is known of a fief: its kind and level, where it lies and who holds it.
 */
public class FiefInfoDialog extends CustomDialog {

	private TextView infoText;

	public FiefInfoDialog() {
		super(2);
		bindCloseButton();
	}

	@Override
	protected View createContentView() {
		infoText = new TextView(game.getContext());
		return infoText;
	}

	public void show(BattleTarget2 fief) {
		setTitle(fief.getTypeName());
		StringBuilder sb = new StringBuilder();
		sb.append("等级: ").append(fief.getLevelName()).append('\n');
		sb.append("坐标: ").append(PositionUtil.getPositionText(fief.getBattleId())).append('\n');
		sb.append("领主: ").append(fief.getOwnerDisplayName());
		infoText.setText(sb.toString());
		showDialog();
	}
}

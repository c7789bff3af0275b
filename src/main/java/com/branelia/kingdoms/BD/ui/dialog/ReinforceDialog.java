package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.SiegeInfo;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/** A siege in its reinforcement phase: its state and the troops on each side so far. */
public class ReinforceDialog extends CustomDialog {

	public ReinforceDialog(long battleId, SiegeInfo siege) {
		super("增援战斗#" + battleId, 0);
		ViewUtil.setText(dialogView, R.id.desc, siege.getStatusText() + "<br>守方兵力："
				+ siege.getSallyTotal() + "<br>攻方兵力：" + siege.getAttackTotal());
		bindCloseButton();
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.scroll_text, dialogView, false);
	}
}

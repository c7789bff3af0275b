package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * A siege battle as seen from the player's side in it: defending (sally), attacking, or neither.
 */
public class BattleDialog2 extends CustomDialog {

	/** The player's side in a siege. */
	public enum Listener {
		sally("守城"), attack("攻城"), ohter("观战");

		private final String label;

		Listener(String label) {
			this.label = label;
		}

		public String getLabel() {
			return label;
		}
	}

	private final Listener side;
	private final long battleId;

	public BattleDialog2(Listener side, long battleId) {
		super(side.getLabel(), 0);
		this.side = side;
		this.battleId = battleId;
		ViewUtil.setText(dialogView, R.id.desc, describe());
		bindCloseButton();
	}

	/** The text the dialog shows for its side and battle. */
	String describe() {
		switch (side) {
		case sally:
			return "你正在防守战斗#" + battleId + "，可派兵出城迎战";
		case attack:
			return "你正在进攻战斗#" + battleId + "，可继续派兵攻城";
		default:
			return "战斗#" + battleId + "正在进行，你未参战";
		}
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.scroll_text, dialogView, false);
	}
}

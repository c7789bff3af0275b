/*
 * Shows a win or loss title taken from the report, then one item row per reward entry in the items
 * container, and a close button.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.ItemDisplay;
import com.branelia.kingdoms.BD.model.BattleReport;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/** The outcome of a battle fought without the battle screen, with the rewards it brought. */
public class BattleResultDialog extends CustomDialog {

	public BattleResultDialog(BattleReport report, Item2 rewards) {
		super(report.isWin() ? "战斗胜利" : "战斗失败", 1);
		ViewGroup rows = (ViewGroup) dialogView.findViewById(R.id.items);
		// Null rewards leave the item list empty; the title still follows the report.
		if (rewards != null) {
			for (ItemDisplay display : rewards.toDisplayList()) {
				// Every row is built with the same color and with both flags false.
				rows.addView(ViewUtil.createItemView(display, R.color.k7_color1, false, false));
			}
		}
		bindCloseButton();
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_obtain, dialogView, false);
	}
}

package com.branelia.kingdoms.BD.ui.window;

import com.branelia.kingdoms.BD.animation.BattleLogBuilder;
import com.branelia.kingdoms.BD.model.BattleReport;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.dialog.BattleLogDialog;

/**
 * The result of a battle: its log under a title that gives the outcome (or says it is a replay of
 * an old battle). onClose, when given, runs once the result is closed.
 */
public class ResultDialog {

	public void show(BattleLogBuilder battle, Callback onClose) {
		show(battle, onClose, false);
	}

	public void show(BattleLogBuilder battle, final Callback onClose, boolean replay) {
		BattleReport report = battle.getBattle();
		BattleLogDialog log = new BattleLogDialog(report) {
			@Override
			protected void onDismissed() {
				if (onClose != null) {
					onClose.onCancel();
				}
			}
		};
		log.setTitle(replay ? "战斗回放" : report.isWin() ? "战斗胜利" : "战斗失败");
		log.showDialog();
	}
}

package com.branelia.kingdoms.BD.ui.window;

import android.view.View;

import com.branelia.kingdoms.BD.animation.BattleAnimation;
import com.branelia.kingdoms.BD.animation.BattleLogBuilder;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.invoker.BattleLogTask;
import com.branelia.kingdoms.BD.model.BattleReport;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.dialog.BaseDialog;
import com.branelia.kingdoms.BD.ui.dialog.BattleLogDialog;

/**
 * The result of a battle: a battle with events is played back on the battle field first (its
 * outcome shown at the end); then its log under a title that gives the outcome (or says it is a
 * replay of an old battle), from which a battle played back is played again (BattleLogTask, from
 * the battles of this session). onClose, when given, runs once the result is closed.
 */
public class ResultDialog {

	public void show(BattleLogBuilder battle, Callback onClose) {
		show(battle, onClose, false);
	}

	public void show(BattleLogBuilder battle, final Callback onClose, final boolean replay) {
		final BattleReport report = battle.getBattle();
		if (report.getEvents().isEmpty()) {
			showLog(report, onClose, replay);
			return;
		}
		// no dialog left open (a fief's set-out notices) stays over the field
		BaseDialog.closeAll();
		CombatField field = new CombatField();
		field.open();
		battle.setRenderer(field);
		new BattleAnimation(battle, null, new Callback() {
			@Override
			public void onCancel() {
				// the playback is over: the field is left for the log
				GameContext.getInstance().goBack();
				showLog(report, onClose, replay);
			}
		}).playBattleResult();
	}

	private void showLog(final BattleReport report, final Callback onClose, boolean replay) {
		final BattleLogDialog log = new BattleLogDialog(report) {
			@Override
			protected void onDismissed() {
				if (onClose != null) {
					onClose.onCancel();
				}
			}
		};
		log.setTitle(replay ? "战斗回放" : report.isWin() ? "战斗胜利" : "战斗失败");
		if (!report.getEvents().isEmpty()) {
			log.addButton(0, "回放", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					log.close();
					new BattleLogTask(report.getBattleId()).start();
				}
			});
			log.addButton(1, "关闭", log.closeListener);
		}
		log.showDialog();
	}
}

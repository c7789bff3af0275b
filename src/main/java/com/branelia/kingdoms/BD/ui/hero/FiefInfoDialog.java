package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.PositionUtil;
import com.branelia.kingdoms.BD.calc.StatCalc;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.invoker.ReceiveRewardInvoker;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * What is known of a fief: its kind and level, where it lies and who holds it, and what the server
 * tells of it: a lord's home his soldiers and fiefs, any other fief the soldiers standing in it.
 * The player's own fief offers to take what it made and to give it up; every fief its troops'
 * page (TerritoryPanel).
 */
public class FiefInfoDialog extends CustomDialog {

	private TextView infoText;

	public FiefInfoDialog() {
		super(2);
	}

	@Override
	protected View createContentView() {
		infoText = new TextView(game.getContext());
		return infoText;
	}

	public void show(BattleTarget2 fief) {
		new LoadTask(fief).start();
	}

	private void show(final BattleTarget2 fief, String known) {
		setTitle(fief.getTypeName());
		StringBuilder sb = new StringBuilder();
		sb.append("等级: ").append(fief.getLevelName()).append('\n');
		sb.append("坐标: ").append(PositionUtil.getPositionText(fief.getBattleId())).append('\n');
		sb.append("领主: ").append(fief.getDefender().getTitle());
		infoText.setText(sb.append(known).toString());
		// the troops standing in the fief, with its guard, on a page of their own
		View.OnClickListener troops = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				new TerritoryPanel().showTown(fief);
			}
		};
		if (fief.isFriendlyDefense() && !fief.isMainCity()) {
			addButton(0, "收获", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					close();
					new ReceiveRewardInvoker(fief.getBattleId()).start();
				}
			});
			addButton(1, "放弃", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					close();
					new AbandonTask(fief).start();
				}
			});
			addButton(2, "部队", troops);
		} else {
			addButton(0, "部队", troops);
			addButton(1, "关闭", closeListener);
		}
		showDialog();
	}

	/** What the server tells of the fief, as lines for the dialog. */
	private class LoadTask extends BackgroundTask {
		private final BattleTarget2 fief;
		private String known = "";

		LoadTask(BattleTarget2 fief) {
			this.fief = fief;
		}

		@Override
		protected void execute() throws GameException {
			int lord = fief.getDefenderState();
			if (fief.isMainCity() && lord != CityState.player.getCityId() && !RecordWrapper.isNpc(lord)) {
				known = "\n兵力: " + StatCalc.sumCounts(GameServerApi.getInstance().requestOtherLordTroopInfo(lord))
						+ "\n领地: " + GameServerApi.getInstance().requestLordFiefIds(lord).size();
			} else if (!fief.isMainCity()) {
				known = "\n守军: " + StatCalc.sumCounts(GameServerApi.getInstance().requestOtherFiefInfo(fief.getBattleId())
						.getUnits());
			}
		}

		@Override
		protected void onSuccess() {
			show(fief, known);
		}

		@Override
		protected String getFailMsg() {
			return "获取领地信息失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "请稍候";
		}
	}

	/** Gives the fief up; its soldiers go home and it leaves the player's fiefs. */
	private static class AbandonTask extends BackgroundTask {
		private final BattleTarget2 fief;

		AbandonTask(BattleTarget2 fief) {
			this.fief = fief;
		}

		@Override
		protected void execute() throws GameException {
			GameServerApi.getInstance().requestFiefAbandon(fief.getBattleId());
			CityState.messages.drop(fief.getBattleId());
		}

		@Override
		protected void onSuccess() {
			activity.showMessage("已放弃领地");
			activity.refresh();
		}

		@Override
		protected String getFailMsg() {
			return "放弃领地失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "放弃领地";
		}
	}
}

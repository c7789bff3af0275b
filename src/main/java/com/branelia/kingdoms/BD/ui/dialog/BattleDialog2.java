package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.PositionUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.invoker.WarInvoker;
import com.branelia.kingdoms.BD.model.SiegeInfo;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * A siege battle as seen from the player's side in it: the side that sallies against the fief
 * (its attacker, SiegeInfo.isSallySide), the side attacked (its lord), or neither. The sallying
 * side launches its attack here: the battle's kind of attack is read again and fought
 * (WarInvoker), and its result shown.
 */
public class BattleDialog2 extends CustomDialog {

	/** The player's side in a siege. */
	public enum Listener {
		sally("攻城"), attack("守城"), ohter("观战");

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
		if (side == Listener.sally) {
			addButton(0, "发起进攻", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					close();
					new AttackTask().start();
				}
			});
			addButton(1, "取消", closeListener);
		} else {
			bindCloseButton();
		}
	}

	/** The text the dialog shows for its side and battle. */
	String describe() {
		switch (side) {
		case sally:
			return "你的部队已到达战斗#" + battleId + "，可发起进攻";
		case attack:
			return "你正在防守战斗#" + battleId + "，可派兵出城应战";
		default:
			return "战斗#" + battleId + "正在进行，你未参战";
		}
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.scroll_text, dialogView, false);
	}

	/** Reads the battle's kind of attack, then fights it at the fief's place. */
	private class AttackTask extends BackgroundTask {
		private int type;

		@Override
		protected void execute() throws GameException {
			SiegeInfo war = GameServerApi.getInstance().requestLoginReward(battleId, true).getGuildData();
			type = war.getBattleData().getCampaignData().getBattleType();
		}

		@Override
		protected void onSuccess() {
			new WarInvoker(type, PositionUtil.getX(battleId), PositionUtil.getY(battleId),
					CityState.player.getCityId(), GameContext.currentSeconds(), null, null).start();
		}

		@Override
		protected String getFailMsg() {
			return "获取数据失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "正在加载";
		}
	}
}

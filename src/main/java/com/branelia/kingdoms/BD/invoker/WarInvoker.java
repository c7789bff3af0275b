/*
 * Sends one of three kinds of attack at a map coordinate from a city, chosen by type, and turns
 * the response into a BattleReport and a BattleLogBuilder for ResultDialog. Execute also updates
 * troop return states and timers, and it may push a production batch's end time back when an
 * NPC-level attack hits a holy fief with the same city id as the attacker. It sets
 * GameContext.lastBattleResult on a win or a loss, and reloads resources after a retreat in a lost
 * massacre attack. onSuccess calls the success callback first, then shows the dialog, or calls the
 * failure callback's onCancel when there is no report.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.animation.BattleLogBuilder;
import com.branelia.kingdoms.BD.battle.BattleInfoResponse;
import com.branelia.kingdoms.BD.battle.CommonAttackResponse;
import com.branelia.kingdoms.BD.battle.DuelAttackResponse;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.window.ResultDialog;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.BattleReport;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.PrefixedDetail;
import com.branelia.kingdoms.BD.model.ProductionBatch;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.model.ServerSnapshot;
import com.branelia.kingdoms.BD.protocol.AttackType;
import com.branelia.kingdoms.BD.protocol.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class WarInvoker extends com.branelia.kingdoms.BD.invoker.BackgroundTask {
	private int type;
	private int targetX;
	private int targetY;
	private UserInfo armyInfo;
	private long cityId;
	private long lastTime;
	private Callback onSuccess;
	private Callback onFailure;
	private BattleReport attackResult = null;
	private BattleLogBuilder battleReport;

	/**
	 * Both callbacks may be null, because onSuccess checks each one before using it.
	 */
	public WarInvoker(int type, int targetX, int targetY, long cityId,
			long lastTime,  Callback onSuccess,Callback onFailure) {
		this.type = type;
		this.targetX = targetX;
		this.targetY = targetY;
		this.cityId = cityId;
		this.lastTime = lastTime;
		this.onSuccess = onSuccess;
		this.onFailure = onFailure;
	}

	@Override
	protected void execute() throws GameException {
		Item2 defender = null;
		// A type of 0 is handled the same way as a common attack or a monster attack.
		if (AttackType.E_BATTLE_COMMON_ATTACK.getValue() == type || type == 0
				|| AttackType.E_BATTLE_MONSTER_ATTACK.getValue() == type) {
			// Each branch takes the army info and the defender item from its own response type;
			// the rest of execute uses only these two values.
			CommonAttackResponse response = GameServerApi.getInstance()
					.requestShopBuy(targetX, targetY, cityId);
			armyInfo = response.getUserInfo();
			defender = response.getOwner();
		} else if (AttackType.E_BATTLE_PLUNDER_ATTACK.getValue() == type) {
			BattleInfoResponse response = GameServerApi.getInstance()
					.requestPlunderAttack(targetX, targetY, cityId);
			armyInfo = response.getBattleInfo();
			defender = response.getOwnerInfo();
		} else if (AttackType.E_BATTLE_DUEL_ATTACK.getValue() == type
				|| AttackType.E_BATTLE_MASSACRE_ATTACK.getValue() == type) {
			DuelAttackResponse response = GameServerApi.getInstance()
					.requestSignIn(targetX, targetY, cityId);
			armyInfo = response.getBattleResult();
			defender = response.getOwner();
		} else {
			// Any other type returns with attackResult still null. onSuccess then skips the dialog
			// and calls onFailure.
			return;
		}
		// These state updates run only after one of the three requests has returned without
		// throwing.
		CityState.troopState.updateReturnStates();
		CityState.timers.record(armyInfo);
		attackResult = new BattleReport();
		attackResult.setUserInfo(armyInfo);

		List<Long> targetId = new ArrayList<Long>(1);
		targetId.add(attackResult.getTarget().getCityId());

		// Only NPC levels reach the end-time adjustment.
		if (RecordWrapper.isNpc(armyInfo.getLevel())) {
			if (attackResult.getAttacker().getCityId() == attackResult.getTarget()
					.getCityId()
					&& CacheMgr.holyFiefTable.containsFief(attackResult
							.getTarget().getCityId())) {
				PrefixedDetail trap = (PrefixedDetail) CacheMgr.holyFiefTable.getEntry(attackResult
						.getTarget().getCityId());
				ProductionBatch task = CityState.messages.getProductionBatch(cityId);
				if (task != null) {
					// The end time is in seconds: the current millis divided by 1000, plus the
					// entry's detail count. For example, 5,000,000 ms and a count of 600 give
					// 5600.
					task.getSource().setEndTime(
							(int) (GameContext.currentTimeMillis() / 1000 + trap
									.getDetailCount()));
				}
			}
		}

		// The builder gets the report and the defender item, and every branch that reaches this
		// line has set the defender.
		battleReport = new BattleLogBuilder(attackResult, defender);
		if (attackResult != null) {
			CacheMgr.preloadSounds(attackResult);
			// lastBattleResult is left unchanged when there is no result, or when the result is
			// neither a win nor a loss.
			if (attackResult.hasResult()) {
				if (attackResult.isWin()) {
					GameContext.lastBattleResult = 1;
				} else if (attackResult.isLoss()) {
					GameContext.lastBattleResult = -1;
					if (AttackType.E_BATTLE_MASSACRE_ATTACK.getValue() == type
							&& attackResult.isRetreat()) {
						// The arguments 1 and 8 are sent as they stand, and the returned snapshot
						// is applied to CityState.
						ServerSnapshot result = GameServerApi.getInstance()
								.requestResourceCount(1, 8);
						CityState.updateFromServer(result);
					}
				}
			}
		}
	}

	@Override
	protected String getFailMsg() {
		return activity.getString(R.string.WarInvoker_failMsg);
	}

	@Override
	protected String getLoadingMsg() {
		return activity.getString(R.string.WarInvoker_loadingMsg);
	}

	@Override
	protected void onSuccess() {
		// The success callback runs even when no report was made.
		if(onSuccess != null){
			onSuccess.onCancel();
		}
		if (attackResult != null)
			new ResultDialog().show(battleReport, onFailure);
		else{
			// onFailure is handed to ResultDialog when a report exists; otherwise it is called
			// directly here.
			if(onFailure != null)
				onFailure.onCancel();
		}
	}
}

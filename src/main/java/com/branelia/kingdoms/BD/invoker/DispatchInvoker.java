/*
 * Sends an attack order with the chosen garrison units and an optional commander, then shows a
 * battle summary dialog, the result, a refresh and the troop view. Execute stores the server's
 * owner info in result and the origin's target info in troopInfo, and onSuccess reads both to fill
 * FiefMessageDialog, working out the stamina and the troop cap there. A plunder order also marks
 * the origin's battle as plundered in CityState. Error 1108 is logged and shown in an ErrorDialog
 * instead of getting the base handling.
 */
package com.branelia.kingdoms.BD.invoker;

import android.util.Log;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.calc.StatCalc;
import com.branelia.kingdoms.BD.ui.dialog.ErrorDialog;
import com.branelia.kingdoms.BD.ui.dialog.FiefMessageDialog;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.CombatStats2;
import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.ItemProperty;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.RoleCache;
import com.branelia.kingdoms.BD.protocol.AttackType;
import com.branelia.kingdoms.BD.protocol.TroopInfo;

import java.util.List;

public class DispatchInvoker extends BackgroundTask {
	private BattleTarget2 target;
	/**
	 * Holds the constructor's source argument: execute sends the order from it, and onSuccess
	 * reads its battle id and passes it to showTroops.
	 */
	private BattleTarget2 origin;
	/**
	 * Holds the targetId constructor argument, not a BattleTarget2, and is the id given both to
	 * sendAttackOrder and to the dialog.
	 */
	private int source;
	private List<GarrisonUnit> armies;
	private Officer commander;
	private int actionType;
	private int level;
	private Item2 result;
	private ItemProperty troopInfo;
	private RoleCache callback;

	/**
	 * Without a callback, the action type 7 branch in onSuccess never runs and showTroops receives
	 * null.
	 */
	public DispatchInvoker(int targetId, int actionType,
			BattleTarget2 targetInfo, BattleTarget2 source,
			List<GarrisonUnit> armies, Officer commander, int level) {
		super();
		this.source = targetId;
		this.actionType = actionType;
		this.target = targetInfo;
		this.origin = source;
		this.armies = armies;
		this.commander = commander;
		this.level = level;
	}

	/**
	 * Same as the other constructor, but it also keeps a RoleCache, which is used for the action
	 * type 7 cap and passed to showTroops.
	 */
	public DispatchInvoker(int targetId, int actionType,
			BattleTarget2 targetInfo, BattleTarget2 source,
			List<GarrisonUnit> armies, Officer commander, int level,
			RoleCache callback) {
		super();
		this.source = targetId;
		this.actionType = actionType;
		this.target = targetInfo;
		this.origin = source;
		this.armies = armies;
		this.commander = commander;
		this.level = level;
		this.callback = callback;
	}

	@Override
	protected void execute() throws GameException {
		// A missing commander is sent as id 0.
		long commanderId = commander != null ? commander.getCityId() : 0;
		result = GameServerApi
				.getInstance()
				.sendAttackOrder(origin, source, actionType, armies,
						commanderId, level).getOwnerInfo();
		// onSuccess reads troopInfo without a check, so it has to be set here.
		troopInfo = origin.getTargetInfo();
		if (actionType == AttackType.E_BATTLE_PLUNDER_ATTACK.value) {
			CityState.ownerData.markPlundered(origin.getBattleId(), true);
		}
	}

	@Override
	protected String getFailMsg() {
		return "出征失败";
	}

	@Override
	protected String getLoadingMsg() {
		return "出征中";
	}

	@Override
	protected void onError(GameException gameException) {
		// Only code 1108 skips super.onError; its stack trace goes to the log and an ErrorDialog
		// is shown instead.
		if (gameException.getErrorCode() == 1108) {
			Log.e("Invoker fail", Log.getStackTraceString(gameException));
			new ErrorDialog().showDialog();
		} else {
			super.onError(gameException);
		}
	}

	@Override
	protected void onSuccess() {
		// Stamina is charged only when a commander with a positive city id went along; a null
		// commander or a city id of 0 gives 0.
		int stamina = (commander != null && commander.getCityId() > 0) ? CacheMgr.statTable
				.getRequiredStamina() : 0;
		// The default cap comes from the origin's target info, which execute set; action type 7
		// may replace it below.
		int troopCap = troopInfo.getCap();

		// action type 7 with a callback takes the value from the combat stats table
		if (actionType == 7 && callback != null) {
			TroopInfo monster = callback.findMonsterStatus();
			int attack = monster.getAttack();
			int hp = monster.getHp();
			CombatStats2 data = CacheMgr.monsterPropTable.findProp(attack, hp);
			// If no stats row matches the monster's attack and hp, troopCap keeps the origin's
			// cap; a match replaces it with the row's dodge value.
			if (data != null) {
				troopCap = data.getDodge();
			}
		}

		// StatCalc.sumCounts gives the total number of units sent, which is shown next to the
		// troop count and food cost in the result.
		new FiefMessageDialog().setBattleInfo(source, actionType,
				StatCalc.sumCounts(armies), result.getTroopCount(), troopCap,
				result.getFoodCost(), stamina, origin
						.getBattleId());
		activity.showResult(result, true);
		GameContext.getInstance().refresh();
		activity.showTroops(origin, callback);
	}

}

/*
 * Sends a march order toward a battle target with the chosen units and an optional commander, then
 * shows a summary dialog, the result, a refresh and the troop view. Execute takes the side state,
 * battle id and side from target and stores the server's owner info in result, which onSuccess
 * reads. The callback is passed through to showTroops unchanged.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.calc.StatCalc;
import com.branelia.kingdoms.BD.ui.dialog.FiefMessageDialog;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.RoleCache;

import java.util.List;

public class ExpeditionInvoker extends BackgroundTask {
	private BattleTarget2 source;
	private BattleTarget2 target;
	private List<GarrisonUnit> armies;
	private Officer commander;
	private int targetId;
	private int level;
	private RoleCache callback;
	private Item2 result;

	public ExpeditionInvoker(int targetId, BattleTarget2 source,
			BattleTarget2 target, List<GarrisonUnit> armies, Officer commander,
			int level, RoleCache callback) {
		this.targetId = targetId;
		this.source = source;
		this.target = target;
		this.armies = armies;
		this.commander = commander;
		this.level = level;
		this.callback = callback;
	}

	@Override
	protected void execute() throws GameException {
		// A null commander is sent as id 0.
		long commanderId = commander != null ? commander.getCityId() : 0;

		// targetId and level go to the server exactly as they were passed to the constructor.
		result = GameServerApi.getInstance()
				.sendMarchOrder(target.getSideState(), target.getBattleId(),
						targetId, target.getSide(), armies, commanderId, level)
				.getOwnerInfo();
	}

	@Override
	protected String getFailMsg() {
		return "出征失败";
	}

	@Override
	protected String getLoadingMsg() {
		return "正在出征";
	}

	@Override
	protected void onSuccess() {
		// Stamina is charged only for a commander whose city id is positive; otherwise it is 0.
		int stamina = commander != null && commander.getCityId() > 0 ? CacheMgr.statTable
				.getRequiredStamina()
				: 0;
		// State 3 is passed with a cap of 0, while the attack path passes a cap through
		// setBattleInfo.
		new FiefMessageDialog().applyState(3,
				StatCalc.sumCounts(armies), result.getTroopCount(), 0,
				result.getFoodCost(), stamina, target
						.getBattleId());
		activity.showResult(result, true);
		GameContext.getInstance().refresh();
		activity.showTroops(target, callback);
	}
}

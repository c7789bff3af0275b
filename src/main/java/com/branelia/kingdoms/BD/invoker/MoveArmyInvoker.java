/*
 * Moves units, with an optional commander, from one battle target to another, and picks one of two
 * server calls depending on where the units start. When the source's battle id equals the id in
 * CityState.bonusData, the manor move request is sent with the target's battle id; otherwise the
 * battle report request is sent with the source's battle id. Either way the returned item is
 * stored in result, and onSuccess shows a state 4 dialog, the result and a refresh.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.calc.StatCalc;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.ui.dialog.FiefMessageDialog;

import java.util.List;

public class MoveArmyInvoker extends BackgroundTask {
	private BattleTarget2 source;
	private BattleTarget2 target;
	private List<GarrisonUnit> armies;
	private Officer commander;
	private int targetId;
	private Item2 result;

	public MoveArmyInvoker(int targetId, BattleTarget2 source,
			BattleTarget2 target, List<GarrisonUnit> armies, Officer commander) {
		this.targetId = targetId;
		this.source = source;
		this.target = target;
		this.armies = armies;
		this.commander = commander;
	}

	@Override
	protected void execute() throws GameException {
		// Both a null commander and a commander whose city id is 0 lead to 0 being sent.
		long commanderId = 0;
		if (commander != null && commander.getCityId() != 0) {
			commanderId = commander.getCityId();
		}
		// Both branches send the same targetId, units and commander id; they differ only in the
		// battle id sent and the getter used on the response.
		if (source.getBattleId() == CityState.bonusData.getId()) {
			result = GameServerApi.getInstance()
					.requestManorMoveTroop(target.getBattleId(), targetId, armies,
							commanderId).getReward();

		} else {
			result = GameServerApi.getInstance()
					.requestBattleReport(source.getBattleId(), targetId, armies,
							commanderId).getOwner();
		}
	}

	@Override
	protected String getFailMsg() {
		return "调动军队失败";
	}

	@Override
	protected String getLoadingMsg() {
		return "正在调动军队";
	}

	@Override
	protected void onSuccess() {
		// A move passes 0 for both the cap and the stamina.
		new FiefMessageDialog().applyState(4,
				StatCalc.sumCounts(armies), result.getTroopCount(), 0,
				result.getFoodCost(), 0, target
						.getBattleId());
		GameContext.getInstance().showResult(result, true);
		GameContext.getInstance().refresh();
	}
}

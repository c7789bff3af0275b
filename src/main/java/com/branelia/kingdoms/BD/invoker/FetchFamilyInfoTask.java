/*
 * Looks up the battle target for the player's city target id and stores the first returned entry
 * in CityState.targetPosition. Results are reported through two optional callbacks, both invoked
 * via onCancel: the success one from onSuccess, and the failure one after the base error handling.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.config.PlayerState;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.sync.Callback;

import java.util.ArrayList;
import java.util.List;

public class FetchFamilyInfoTask extends BackgroundTask {

	private Callback successCallback;
	private Callback failureCallback;
	
	@Override
	protected String getFailMsg() {
		return "获取家族总坛失败";
	}

	@Override
	protected String getLoadingMsg() {
		return "获取家族总坛信息中";
	}

	public FetchFamilyInfoTask(Callback successCallback, Callback failureCallback) {
		this.successCallback = successCallback;
		this.failureCallback = failureCallback;
	}
	
	@Override
	protected void execute() throws GameException {
		long cityId = PlayerState.getInstance().getCity()
				.getInfo().getTargetId();
		// A non-positive target id makes execute return without a request, leaving targetPosition
		// unchanged.
		if(cityId <= 0)return;
		List<Long> cityIds = new ArrayList<Long>();
		cityIds.add(cityId);
		List<BattleTarget2> battleTargets = GameServerApi.getInstance().requestBattleTargets(cityIds);
		// When no targets come back, the previous targetPosition is kept.
		if(!ListUtil.isEmpty(battleTargets)){
			CityState.targetPosition = battleTargets.get(0);
		}
	}
	
	@Override
	protected void onError(GameException ex) {
		// Base error handling runs first, then the failure callback, if one was given.
		super.onError(ex);
		if(failureCallback != null)failureCallback.onCancel();
	}
	
	@Override
	protected void onSuccess() {
		if(successCallback != null)successCallback.onCancel();
	}
	
}

/*
 * Sends a player update for the current city and shows the returned city and result; as a
 * DefaultInvoker, it runs with no dialog or messages. When a target position is set, its tile id
 * is mapped to a zone value and then to a branch count. Without a target position, the request is
 * sent only once at least 60 seconds have passed since LocationTracker's last update.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.calc.PositionUtil;
import com.branelia.kingdoms.BD.location.LocationTracker;
import com.branelia.kingdoms.BD.sync.RefreshRunnable;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.model.Item2;

public class PollingInvoker extends DefaultInvoker {
	private Item2 result;
	/**
	 * cityId and rank stay 0 unless a target position is set, so findDetailD then receives 0 and
	 * the rank step is skipped.
	 */
	private int cityId = 0;
	private int rank = 0;

	@Override
	protected void execute() throws GameException {
		// Without a player or a city id nothing is sent, and result stays null.
		if (CityState.player == null || !CityState.player.hasCityId())
			return;
		if (CityState.targetPosition != null) {
			long index = PositionUtil.getTileId(CityState.targetPosition.getBattleId());
			cityId = CacheMgr.zoneClientTable.getZoneValue(index);
			rank = CacheMgr.country.getByBranch(cityId).getCount();
		} else {
			// 60秒刷新一次
			long now = GameContext.currentTimeMillis();
			// For example, 45000 ms since the last update returns early, while 60000 ms or more
			// goes on to send the update.
			if ((now - LocationTracker.lastUpdateTime) < 60 * 1000)
				return;
		}
		CityInfo2 city = CityState.player.copy();
		city.findDetailD(cityId);
		result = GameServerApi.getInstance().requestPlayerUpdate(city);
		// Only a positive rank is looked up on the player.
		if (rank > 0)
			CityState.player.getStateByIndex(rank);
	}

	@Override
	protected void onSuccess() {
		// result may still be null here if execute returned early.
		if (CityState.player == null)
			return;
		GameContext.getInstance().showCity(CityState.player);
		GameContext.getInstance().showResult(result, true);
	}

	@Override
	protected void onFinish() {
		// While the player has no country, another refresh is posted 30 seconds (1000 ms * 30) later.
		if (CityState.player != null && CityState.player.getCountry() == 0) {
			GameContext.getInstance().getHandler()
					.postDelayed(new RefreshRunnable(), 1000l * 30);
		}
	}

}

package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.battle.HeroHonorRankInfoResponse;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.sync.Callback;

/**
 * Restores a hero's stamina to full for the given cost in yuanbao, shows the changed resources,
 * then calls onDone so the caller can refresh its view.
 */
public class RestoreHeroTask extends BackgroundTask {

	private Officer hero;
	private int cost;
	private Callback onDone;
	private HeroHonorRankInfoResponse result;

	public RestoreHeroTask(Officer hero, int cost, Callback onDone) {
		this.hero = hero;
		this.cost = cost;
		this.onDone = onDone;
	}

	@Override
	protected void execute() throws GameException {
		// The response registers the restored hero with the city state as it is parsed.
		result = GameServerApi.getInstance().requestHeroStaminaRecovery(hero.getCityId(), cost);
	}

	@Override
	protected void onSuccess() {
		activity.showResult(result.getHero(), true);
		if (onDone != null)
			onDone.onCancel();
	}

	@Override
	protected String getFailMsg() {
		return "恢复体力失败";
	}

	@Override
	protected String getLoadingMsg() {
		return "正在恢复体力";
	}
}

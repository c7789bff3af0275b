package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.battle.HeroAbandonResponse;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.sound.SoundEffects;

/**
 * Decomposes one hero: the server removes it and returns what it broke into, the hero leaves the
 * local list and the gain is shown.
 */
public class DecomposeHeroInvoker extends BackgroundTask {

	private Officer hero;
	private Item2 result;

	public DecomposeHeroInvoker(Officer hero) {
		this.hero = hero;
	}

	@Override
	protected void execute() throws GameException {
		HeroAbandonResponse response = GameServerApi.getInstance().requestFriendStatus(hero.getCityId(), null);
		result = response.getResult();
		CityState.cities.removeHero(hero.getCityId());
	}

	@Override
	protected void onSuccess() {
		SoundEffects.playResource(R.raw.sfx_break);
		// the decomposed hero's page closes; showResult shows the gain
		activity.goBack();
		activity.showResult(result, true);
		if (result.isEmpty())
			activity.alert("分解将领成功，可惜你什么也没得到。再接再厉，下次会好运");
	}

	@Override
	protected String getFailMsg() {
		return "分解失败";
	}

	@Override
	protected String getLoadingMsg() {
		return "正在分解";
	}
}

/*
 * Runs a hero rebirth with a list of material hero ids in the background. onSuccess shows the
 * result, drops each material hero from the city roster and calls the optional callback. Only
 * after that does it open the rebirth dialog with the returned hero info and its finished flag.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.battle.HeroRefreshResponse;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.dialog.HeroRebornDialog;

import java.util.List;

public class RebirthTask extends BackgroundTask {

	private HeroRefreshResponse rebirthResult;
	private long heroId;
	private List<Long> materialIds;
	private Callback onDone;
	
	@Override
	protected String getFailMsg() {
		return "转生失败";
	}

	@Override
	protected String getLoadingMsg() {
		return "正在转生中";
	}
	
	public RebirthTask(long heroId, List<Long> materialIds, Callback onDone) {
		this.heroId = heroId; 
		this.materialIds = materialIds; 
		this.onDone = onDone;
	}
	
	@Override
	protected void execute() throws GameException {
		rebirthResult = GameServerApi.getInstance().requestHeroReborn(heroId, materialIds);
	}
	
	@Override
	protected void onSuccess() {
		activity.showResult(rebirthResult.getHero(), false);
		// Each material id is removed from the roster; the reborn hero itself is not added here.
		for (Long id : materialIds)
			CityState.cities.removeHero(id);
		if (onDone != null) 
			onDone.onCancel();
		new HeroRebornDialog(rebirthResult.getHeroInfo(), rebirthResult.isFinished()).show();
	}
}

/*
 * Performs an inheritance for a hero, spending the target hero and the given materials, then
 * updates the city's hero roster and shows a before/after comparison. execute copies the hero
 * before the request so the dialog can set the old state against the returned hero. onSuccess adds
 * the new hero, removes the target by id, opens the comparison dialog and then invokes the
 * optional callback.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.battle.HeroProgressIdentifyResponse;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.dialog.SoldierPotentialDialog;

import java.util.List;

public class InheritTask extends BackgroundTask {

	private HeroProgressIdentifyResponse inheritResult;
	private Item2 inheritedItem;
	private Officer inheritedHero;
	private Officer previousState;
	private Officer hero;
	private long targetId;
	private List<Integer> materialIds;
	private int count;
	private Callback onDone;
	
	@Override
	protected String getFailMsg() {
		return "传承失败";
	}

	@Override
	protected String getLoadingMsg() {
		return "正在传承中";
	}
	
	public InheritTask(Officer hero, long targetId, List<Integer> materialIds, int count, Callback onDone) {
		this.hero = hero; 
		this.targetId = targetId;
		this.materialIds = materialIds; 
		this.count = count; 
		this.onDone = onDone;
	}
	
	@Override
	protected void execute() throws GameException {
		// The snapshot is taken before the request because the comparison dialog needs the state
		// from before the inheritance.
		previousState = hero.copy();
		inheritResult = GameServerApi.getInstance().requestTradeOffer(hero.getCityId(), targetId, materialIds, count);
		inheritedItem = inheritResult.getHero();
		inheritedHero = inheritResult.getHeroInfo();
	}
	
	@Override
	protected void onSuccess() {
		activity.showResult(inheritedItem, false);
		CityState.cities.addHero(inheritedHero);
		// The target hero is dropped from the local roster by id after the returned hero is added.
		CityState.cities.removeHero(targetId);
		new SoldierPotentialDialog(previousState, inheritedHero).show();
		if (onDone != null) 
			onDone.onCancel();
	}
}

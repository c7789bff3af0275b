/*
 * Runs an item-opening request for a general in the background, merges the returned hero info into
 * that general, then judges success by whether the matching reward is now unlocked. execute sets
 * activateResult and success, which onSuccess reads to pick a sound and a message for the item
 * dialog; both outcomes add the note that the items were deducted.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.battle.HeroRuneLevelupResponse;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.Reward;
import com.branelia.kingdoms.BD.sound.SoundEffects;

public class ActivateItemTask extends BackgroundTask {
	private Officer general;
	private Reward item;
	private HeroRuneLevelupResponse activateResult;
	/**
	 * Starts true, so if no reward with the item's id remains after the merge, the activation
	 * still counts as a success.
	 */
	private boolean success = true;

	public ActivateItemTask(Officer general, Reward item) {
		this.general = general;
		this.item = item;
	}
	
	private String getDeductionWarning() {
		return "<br><br><font size='11' color='#BF1F2E'>对应数量的物品已经被扣除</font>";
	}
	
	@Override
	protected void execute() throws GameException {
		activateResult = GameServerApi.getInstance().requestHeroRuneCreate(general.getCityId(), item.getId());
		// The merge must come before the loop, because the loop reads the general's updated
		// rewards.
		general.mergeFrom(activateResult.getHeroInfo());
		// success becomes false at the first reward with the item's id that is not opened.
		for (Reward reward : general.getRewards()) {
			if (reward.getId() == item.getId()) {
				if (!reward.isUnlocked()) {
					success = false;
					break;
				}
			}
		}
	}

	@Override
	protected void onSuccess() {
		if (success) {
			SoundEffects.playResource(R.raw.sfx_tips2);
			activateResult.getHero().setMessage("开启成功<br/>" + getDeductionWarning());
		}
		else {
			SoundEffects.playResource(R.raw.sfx_tips3);
			activateResult.getHero().setMessage("开启失败<br/>" + getDeductionWarning());
		}
		activity.showItemDialog(activateResult.getHero(), false, false, true);
	}

	@Override
	protected String getFailMsg() {
		return "开启失败";
	}

	@Override
	protected String getLoadingMsg() {
		return "开启...";
	}

}

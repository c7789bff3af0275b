/*
 * Levels up an item on a general to a given level and reports the change in capacity. The old
 * capacity is read in the constructor, before any request. execute merges the returned hero info
 * into the general, copies the matching entry into item and records the new capacity. onSuccess
 * shows the old value, the new value and the signed difference.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.battle.HeroRuneSkillDestroyResponse;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.Reward;

public class UpgradeCapacityTask extends BackgroundTask {
	
	private Officer general;
	private Reward item;
	private int level;
	private HeroRuneSkillDestroyResponse upgradeResult;
	private int oldCapacity;
	private int newCapacity;

	public UpgradeCapacityTask(int level, Officer general, Reward item){
		this.level = level;
		this.general = general;
		this.item = item;
		// Must be captured here: execute overwrites item from the server entry, after which the
		// old value is gone.
		this.oldCapacity = item.getCapacity();
	}
	
	@Override
	protected void execute() throws GameException {
		upgradeResult = GameServerApi.getInstance().requestHeroRuneLevelup(general.getCityId(), item.getId(), level);
		general.mergeFrom(upgradeResult.getHeroInfo());
		// The entry matching item is found in the returned hero info; it supplies both the updated
		// item fields and newCapacity.
		Reward re = upgradeResult.getHeroInfo().findEntry(item);
		item.setFrom(re);
		newCapacity = re.getCapacity();
	}

	@Override
	protected void onSuccess() {
		activity.showResult(upgradeResult.getHero(), true);
		int diff = newCapacity - oldCapacity;
		// A difference of zero or more gets one colour and a negative one gets the other; for
		// example 120 → 150 shows 30 in the first colour, and 150 → 120 shows -30 in the second.
		String diffStr = diff >= 0 ?
				TextUtil.colorText(TextUtil.formatNumber(diff), R.color.k7_color12) :
					TextUtil.colorText(TextUtil.formatNumber(diff), R.color.k7_color8);
		activity.showMessage("提升成功<br/><br/>承载力" + oldCapacity + " → "
				+ newCapacity + "(" + diffStr + ")");
	}

	@Override
	protected String getFailMsg() {
		return "提升失败";
	}

	@Override
	protected String getLoadingMsg() {
		return "提升中...";
	}

}

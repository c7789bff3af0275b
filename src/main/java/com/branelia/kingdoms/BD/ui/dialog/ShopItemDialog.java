/*
 * Specialises ItemDialog2 for a BattleTarget2. Each count button buys through a PurchaseTask that
 * uses the current building level and the target's battle id. On success the task stores the new
 * battle id, moves to the next level if there is one and redraws. For levels in the city's extra3
 * group, the description is replaced by bonus text built from cached stats. showFor must run
 * before any click or describe call, because both read the building field.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.ItemTask;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.Building;
import com.branelia.kingdoms.BD.model.BuildingLevel;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Vector3;
import com.branelia.kingdoms.BD.model.Vitals;

public class ShopItemDialog extends ItemDialog2{
    private BattleTarget2 building;

	@Override
	protected View.OnClickListener createClickListener(
			final int count) {
		return new View.OnClickListener() {
			public void onClick(View v) {
				// buildingLevel is read when the button is clicked, so it reflects any level
				// advanced by an earlier purchase.
				if(canBuy(count)){
					new PurchaseTask(count,buildingLevel,building.getBattleId()).start();
				}
			}
		};
	}
	
	public void showFor(BuildingLevel level,BattleTarget2 building){
		this.building = building;
		this.buildingInfo = building.getLevelInfo();
		// The title prefers the name in the target's level info config and falls back to the
		// passed level's name.
		if(this.buildingInfo != null){
			setTitle(buildingInfo.getConfig().getName() + "");
		}else {
			setTitle(level.getName() + "");
		}
		showLevel(level);
	}
	
	private class PurchaseTask extends ItemTask{

		public PurchaseTask(int count, BuildingLevel level, long id) {
			super(count, level, id);
		}

		@Override
		protected void onSuccess() {
			super.onSuccess();
			// The new battle id is taken from the message batch cached under itemId, after the
			// base success handling has run.
			building.setBattleId(CityState.messages.getBatch(itemId).getId());
			// On the last level, where there is no next level, the dialog keeps showing the same
			// level.
			if(level.getNextLevel() != null) {
				buildingLevel = level.getNextLevel();
			} else {
				buildingLevel = level;
			}
			refreshView();
		}
	}

	@Override
	protected String describe(BuildingLevel level) {
		String price = computePrice();
		// Bonus text replaces the description only when the level's group matches the city's
		// extra3 and the text is non-empty.
		if (level.getGroupId() == building.getCity().getExtra3()
				&& !TextUtil.isEmpty(price))
			return "" + price + "";
		else
			return level.getDescription();
	}
	
	// Bonus text built from the cached stats of the current level and the level of building 5240
	private String computePrice() {
		try {
			Vitals vital = (Vitals) CacheMgr.buildingStatus.getEntry(Integer.valueOf(buildingLevel.getKey()));
			Building arsenal = CityState.bonusData.findBuildingByCfg(5240);
			if (arsenal != null && arsenal.getConfig() != null) {
				BuildingLevel al = arsenal.getConfig();
				// The effect record is looked up by the 5240 building's level key and by the
				// cached attack plus 51.
				Vector3 v3 = (Vector3) CacheMgr.buildingEffectTable.findRecord((long) al.getKey(), (long) (vital.getAttack() + 51));
				if (v3 != null) {
					// The text is z times defense / 100, truncated, followed by an attribute name;
					// for example, z 150 and defense 40 give 60.
					return (int) (v3.getZ() * vital.getDefense() / 100.0F) + " "
							+ Item2.getAttrName(vital.getAttack());
				}
			}
		} catch (GameException e) {
		}
		// A GameException or a missing record ends here with an empty string, which makes describe
		// fall back to the level description.
		return "";
	}
	
	@Override
	protected Building getBuildingInfo() {
		return building.getLevelInfo();
	}
}

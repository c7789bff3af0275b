package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.battle.ManorDetailResponse;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.Building;
import com.branelia.kingdoms.BD.model.BuildingLevel;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * A building level offered for gold: icon, level, description and price, with a button that
 * buys it. Subclasses word the description, name the building it belongs to and send their own
 * purchase.
 */
public class ItemDialog2 extends CustomDialog {

	protected BuildingLevel buildingLevel;
	protected Building buildingInfo;

	public ItemDialog2() {
		super("", 0);
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_buy_building, dialogView, false);
	}

	public void showLevel(BuildingLevel level) {
		buildingLevel = level;
		if (getTitleView().length() == 0) {
			setTitle(level.getName());
		}
		refreshView();
		showDialog();
	}

	/** Binds the current buildingLevel (after a purchase it may be the next one). */
	protected void refreshView() {
		new IconLoader(buildingLevel.getIconUrl(), dialogView.findViewById(R.id.icon));
		ViewUtil.setText(dialogView, R.id.level, "Lv" + buildingLevel.getLevel());
		ViewUtil.setText(dialogView, R.id.desc, describe(buildingLevel));
		ViewUtil.setText(dialogView, R.id.cost, "价格：" + buildingLevel.getCost() + "元宝");
		addButton(0, "购买", createClickListener(1));
		addButton(1, "取消", closeListener);
	}

	protected String describe(BuildingLevel level) {
		return level.getDescription();
	}

	protected Building getBuildingInfo() {
		return buildingInfo;
	}

	/** Whether the player's gold pays count of the level; if not, offers the recharge dialog. */
	protected boolean canBuy(int count) {
		int price = buildingLevel.getCost() * count;
		if (CityState.player.getGold() < price) {
			new ResourceBuyDialog(price).showDialog();
			return false;
		}
		return true;
	}

	protected View.OnClickListener createClickListener(final int count) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (canBuy(count)) {
					close();
					new ManorBuyTask(count, buildingLevel).start();
				}
			}
		};
	}

	/** Buys count of the level for the manor; the castle then shows the manor the answer brings. */
	private static class ManorBuyTask extends BackgroundTask {
		private final int count;
		private final BuildingLevel level;
		private Item2 result;

		ManorBuyTask(int count, BuildingLevel level) {
			this.count = count;
			this.level = level;
		}

		@Override
		protected void execute() throws GameException {
			ManorDetailResponse bought = GameServerApi.getInstance().requestManorBuildingBuy(level.getKey(), count);
			CityState.bonusData.copyFrom(bought.getOwner());
			result = bought.getManor();
		}

		@Override
		protected void onSuccess() {
			activity.showResult(result, true);
		}

		@Override
		protected String getFailMsg() {
			return "购买失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "正在购买…";
		}
	}
}

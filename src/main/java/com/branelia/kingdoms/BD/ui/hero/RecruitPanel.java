/*
 * Shows one troop template and recruits it. showItem stores the template and opens the page, so
 * prepare can fill in name, description, cost and icon. The money button reads the count box and
 * starts a RecruitTask. The recover button starts a PopRecoverTask, which tops up the manor's
 * population and copies the new fief state into CityState.bonusData. activate shows the recover
 * row only while bonusData reports production below capacity.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.widget.EditText;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.battle.ManorStatusExtraResult;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.ItemTemplate;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.widget.FramePage;

/**
 * Recruits one kind of troop: its picture, description and cost per soldier, how many to recruit,
 * and the button that pays for them with money.
 */
public class RecruitPanel extends FramePage implements View.OnClickListener {

	private ItemTemplate troop;

	/**
	 * The troop must be set before open, since prepare reads it without a null check.
	 */
	public void showItem(ItemTemplate troop) {
		this.troop = troop;
		open();
	}

	/**
	 * Builds the cost line; gold 10, food 5, wood 3 and stone 0 give 金10 粮5 木3 石0.
	 */
	static String costText(ItemTemplate troop) {
		StringBuilder sb = new StringBuilder();
		sb.append("金").append(troop.getCostGold()).append(" 粮").append(troop.getCostFood());
		sb.append(" 木").append(troop.getCostWood()).append(" 石").append(troop.getCostStone());
		return sb.toString();
	}

	@Override
	protected void prepare() {
		onInit(troop.getName());
		setContentLayout(R.layout.arm_training);
		ViewUtil.setText(findView(R.id.name), troop.getName());
		ViewUtil.setText(findView(R.id.desc), troop.getDescription());
		ViewUtil.setText(findView(R.id.cost), costText(troop));
		new ImageLoader2(troop.getIconName(), findView(R.id.icon));
		findView(R.id.moneyTrainingBtn).setOnClickListener(this);
		findView(R.id.recoverBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new PopRecoverTask().start();
			}
		});
	}

	/** While the manor's population is below its room, it can be filled up at once. */
	@Override
	public void activate() {
		super.activate();
		// The fully qualified model type is needed because the config CityState is imported under
		// the same simple name.
		com.branelia.kingdoms.BD.model.CityState manor = CityState.bonusData;
		// A null bonusData counts as nothing missing and hides the row; 40 of 50 shows the row
		// with 人口 40/50.
		boolean missing = manor != null && manor.getProductionNow() < manor.getCapacity();
		findView(R.id.recoverPopGroup).setVisibility(missing ? View.VISIBLE : View.GONE);
		if (missing)
			ViewUtil.setText(findView(R.id.leftTime), "人口 " + manor.getProductionNow() + "/" + manor.getCapacity());
	}

	private int getCount() {
		String text = ((EditText) findView(R.id.count)).getText().toString().trim();
		try {
			// Empty or non-numeric text, or a number beyond int range, yields 0, which onClick
			// rejects; negative numbers pass through here and are rejected there as well.
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@Override
	public void onClick(View v) {
		int count = getCount();
		if (count <= 0) {
			game.alert("请输入招募数量");
			return;
		}
		new RecruitTask(troop.getId(), count).start();
	}

	/** Fills the manor's population for gold. */
	private class PopRecoverTask extends BackgroundTask {
		private Item2 result;

		@Override
		protected void execute() throws GameException {
			ManorStatusExtraResult recovered = GameServerApi.getInstance().requestManorPopRecover();
			// The returned fief replaces the shared manor state, so the population check in
			// activate sees the new numbers.
			CityState.bonusData.copyFrom(recovered.getFief());
			result = recovered.getLord();
		}

		@Override
		protected void onSuccess() {
			activity.showResult(result, true);
		}

		@Override
		protected String getFailMsg() {
			return "恢复人口失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "恢复人口中";
		}
	}

	private class RecruitTask extends BackgroundTask {
		private final int troopId;
		private final int count;
		private Item2 result;

		RecruitTask(int troopId, int count) {
			this.troopId = troopId;
			this.count = count;
		}

		@Override
		protected void execute() throws GameException {
			// The template id and the count go to the server in one request; the reply is shown
			// the same way as the other tasks' results.
			result = GameServerApi.getInstance().requestBarracksInfo(troopId, count);
		}

		@Override
		protected void onSuccess() {
			activity.showResult(result, true);
		}

		@Override
		protected String getFailMsg() {
			return "招募失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "招募中";
		}
	}
}

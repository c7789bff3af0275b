/*
 * Asks the player to confirm removing a rune stone from a hero. The confirmation can show a gold
 * cost and the item the removal gives back. updateMessage reads the rune slot record for the stone
 * from the cache and builds the text, and it also sets cost. The remove button then compares the
 * player's gold with that cost and either opens the resource purchase dialog or starts the
 * background task. The task asks the server to remove the stone, merges the returned hero info
 * into the hero and refreshes the stone in place before the result is shown.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.battle.HeroRuneStudyResponse;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.Item;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.Reward;
import com.branelia.kingdoms.BD.model.RuneSlot;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.widget.CustomDialog;

public class DismantleStoneDialog extends CustomDialog {
	private Officer hero;
	private TextView messageView;
	private Reward stone;
	/**
	 * Stays 0 unless updateMessage finds a slot record with a positive cost, so with no record the
	 * button always starts the task.
	 */
	private int cost = 0;

	public DismantleStoneDialog(Officer hero, Reward stone) {
		super("拆卸符石", 0);
		this.hero = hero;
		this.stone = stone;
		addButton(0, "拆卸", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Not enough gold leads to the purchase dialog for that amount, and no request is
				// sent.
				if(CityState.player.getGold() < cost) {
					new ResourceBuyDialog(cost).showDialog();
				} else {
					new DismantleTask().start();
				}
			}
		});
		addButton(1, "取消", closeListener);
	}

	private void updateMessage() {
		if (messageView != null) {
			// The lookup uses stone.getId(), while the server request uses stone.getStoneId().
			RuneSlot rs = CacheMgr.heroRuneEmbeddedTable.getRuneSlot(stone.getId());
			StringBuilder builder = new StringBuilder("确定");
			// For example, a cost of 50 gives "确定花费50#rmb#拆卸符石？", with the 50 shown in the
			// highlight color.
			if (rs != null && rs.getCost() > 0) {
				cost = rs.getCost();
				builder.append("花费").append(
						TextUtil.colorText(rs.getCost() + "", R.color.k7_color8))
						.append("#rmb#");
			}

			builder.append("拆卸符石？");

			// The returned-item line is only added when the record names an item with a positive
			// count and that item is in the cache.
			if (rs != null && rs.getItemId() > 0 && rs.getCount() > 0) {
				Item i = CacheMgr.getCachedItem(rs.getItemId());
				if (i != null) {
					builder.append("<br/><br/>拆卸后将会得到").append(
							TextUtil.colorText(i.getName() + "x" + rs.getCount(),
									R.color.k7_color8));
				}
			}

			ViewUtil.setText(messageView, builder.toString(), true);
		}
	}

	@Override
	protected View createContentView() {
		messageView = new TextView(game.getContext());
		messageView.setTextSize(13);
		messageView.setTextColor(game.getResources()
				.getColor(R.color.k7_color6));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, (int) (15 * GameContext.density), 0, 0);
		messageView.setGravity(Gravity.CENTER);
		((ViewGroup) dialogView.findViewById(R.id.content)).addView(
				messageView, params);
		// The message view is added straight to the content container, so nothing is returned.
		return null;
	}

	@Override
	public void showDialog() {
		updateMessage();
		super.showDialog();
	}

	private class DismantleTask extends BackgroundTask {
		private HeroRuneStudyResponse result;

		@Override
		protected void execute() throws GameException {
			result = GameServerApi.getInstance().requestHeroRuneSkillRemove(
					hero.getCityId(), stone.getStoneId());
			// The hero is merged first so that findEntry searches the updated entries, and the
			// stone object is then refreshed in place.
			hero.mergeFrom(result.getHeroInfo());
			Reward r = hero.findEntry(stone);
			stone.setFrom(r);
		}

		@Override
		protected void onSuccess() {
			close();
			result.getHero().setMessage("拆卸成功");
			game.showResult(result.getHero(), true);
		}

		@Override
		protected String getFailMsg() {
			return "拆卸失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "拆卸...";
		}
	}

}

/*
 * Asks the player to confirm destroying a rune stone set on a hero, warning that nothing is given
 * back. The destroy button starts a background task that sends the request to the game server. It
 * then merges the returned hero info into the hero, refreshes the stone from the hero's matching
 * entry, closes the dialog and shows the result. createContentView places the message view itself,
 * and showDialog writes the text just before showing.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.battle.HeroRuneSkillRemoveResponse;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.Reward;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.widget.CustomDialog;

public class DestroyStoneDialog extends CustomDialog {
	private Officer hero;
	private TextView messageView;
	private Reward stone;

	public DestroyStoneDialog(Officer hero, Reward stone) {
		super("销毁符石", 0);
		this.hero = hero;
		this.stone = stone;
		addButton(0, "销毁", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DestroyTask().start();
			}
		});
		addButton(1, "取消", closeListener);
	}

	/**
	 * Does nothing until createContentView has set messageView, so the text only appears once the
	 * content view exists.
	 */
	private void updateMessage() {
		if (messageView != null) {
			ViewUtil.setText(messageView, "确定销毁符石<br/><br/>将不会获得任何物品");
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
		// The message view is already attached to the content container above, so no separate view
		// is returned.
		return null;
	}

	@Override
	public void showDialog() {
		updateMessage();
		super.showDialog();
	}

	private class DestroyTask extends BackgroundTask {
		private HeroRuneSkillRemoveResponse result;

		@Override
		protected void execute() throws GameException {
			result = GameServerApi.getInstance().requestHeroRuneSkillDestroy(
					hero.getCityId(), stone.getStoneId());
			// Order matters: the hero must hold the server's data before findEntry looks up the
			// stone. setFrom then updates this same Reward object in place, so any caller still
			// holding it sees the new state.
			hero.mergeFrom(result.getHeroInfo());
			Reward r = hero.findEntry(stone);
			stone.setFrom(r);
		}

		@Override
		protected void onSuccess() {
			// The dialog is closed before the result view is shown.
			close();
			result.getHero().setMessage("销毁成功");
			game.showResult(result.getHero(), true);
		}

		@Override
		protected String getFailMsg() {
			return "销毁失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "销毁...";
		}
	}

}

/*
 * A two-button confirm dialog. 确定 closes the dialog first and then starts AddTask, and 取消 uses the
 * shared closeListener. AddTask sends the player's id to the server in execute, and only its
 * onSuccess changes local state, shows a toast and refreshes the activity.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * Asks to put a player on the blacklist; confirming sends it, and the player moves from the
 * friends to the blacklist (CityState.markCompleted). His messages no longer reach the player.
 */
public class AddBlacklistDialog extends CustomDialog {

	private final RecordWrapper player;

	public AddBlacklistDialog(RecordWrapper player) {
		super("加入黑名单", 0);
		this.player = player;
		ViewUtil.setText(dialogView, R.id.desc, "确定将" + player.getTitle() + "加入黑名单吗？");
		addButton(0, "确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				new AddTask().start();
			}
		});
		addButton(1, "取消", closeListener);
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.scroll_text, dialogView, false);
	}

	private class AddTask extends BackgroundTask {
		@Override
		protected void execute() throws GameException {
			// The boxed Integer id is unboxed, because the request takes an int.
			GameServerApi.getInstance().requestBlacklistAdd(player.getId().intValue());
		}

		@Override
		protected void onSuccess() {
			// Local lists change here rather than in execute, after the server call has returned,
			// so they follow what the server accepted.
			CityState.markCompleted(player);
			activity.showToast(player.getTitle() + "已加入黑名单");
			activity.refresh();
		}

		@Override
		protected String getLoadingMsg() {
			return "正在加入黑名单";
		}

		@Override
		protected String getFailMsg() {
			return "加入黑名单失败";
		}
	}
}

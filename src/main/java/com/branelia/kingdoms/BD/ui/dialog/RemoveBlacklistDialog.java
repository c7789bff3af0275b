package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/** Asks to take a player off the blacklist; confirming sends the removal. */
public class RemoveBlacklistDialog extends CustomDialog {

	private final RecordWrapper player;

	public RemoveBlacklistDialog(RecordWrapper player) {
		super("移出黑名单", 0);
		this.player = player;
		ViewUtil.setText(dialogView, R.id.desc, "确定将" + player.getTitle() + "移出黑名单吗？");
		addButton(0, "确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				new RemoveTask().start();
			}
		});
		addButton(1, "取消", closeListener);
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.scroll_text, dialogView, false);
	}

	private class RemoveTask extends BackgroundTask {
		@Override
		protected void execute() throws GameException {
			GameServerApi.getInstance().requestBlacklistDel(player.getId().intValue());
		}

		@Override
		protected void onSuccess() {
			game.showMessage(player.getTitle() + "已移出黑名单");
		}

		@Override
		protected String getLoadingMsg() {
			return "正在移出黑名单";
		}

		@Override
		protected String getFailMsg() {
			return "移出黑名单失败";
		}
	}
}

/*
 * Runs a blacklist removal through BackgroundTask. The server request goes out on a worker thread,
 * and the local list changes only in onSuccess, on the UI thread, so a failed request leaves the
 * list as it was.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.RecordWrapper;

/**
 * Takes the player off the blacklist on the server, then off the local list, shows a toast and
 * refreshes the screen on top.
 */
public class DeleteBlackListInvoker extends BackgroundTask {
	private RecordWrapper player;

	public DeleteBlackListInvoker(RecordWrapper player) {
		this.player = player;
	}

	@Override
	protected void execute() throws GameException {
		// A null id makes intValue throw a NullPointerException, which start() turns into a
		// GameException carrying the unknown-error text.
		GameServerApi.getInstance().requestBlacklistDel(player.getId().intValue());
	}

	@Override
	protected String getFailMsg() {
		return TextUtil.format(activity.getString(R.string.DeleteBlackListInvoker_failMsg),
				new String[] { player.getTitle() });
	}

	@Override
	protected String getLoadingMsg() {
		return TextUtil.format(activity.getString(R.string.DeleteBlackListInvoker_loadingMsg),
				new String[] { player.getTitle() });
	}

	@Override
	protected void onSuccess() {
		// This runs before refresh so that the redrawn screen no longer lists the player.
		CityState.removeCompleted(player);
		activity.showToast(TextUtil.format(activity.getString(R.string.DeleteBlackListInvoker_onOK),
				new String[] { player.getTitle() }));
		activity.refresh();
	}
}

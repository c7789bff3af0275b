package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.http.HttpHelper;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.dialog.WebNoticeDialog;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;

/**
 * Fetches an integer flag from the server and shows the official notice only when the flag equals
 * 1.
 */
public class AnnouncementInvoker extends BackgroundTask{
	private int state;

	private boolean isLoaded() {
		return state == 1;
	}

	@Override
	protected void execute() throws GameException {
		try {
			String url = GameContext.serverUrl;
			// The catch means execute never throws, so state keeps its previous value, which is 0 at
			// first.
			state = HttpHelper.getInstance().fetchIntUncached(url);
		} catch (Exception e) {
			// on failure the announcement is simply not shown
		}
	}

	@Override
	protected String getFailMsg() {
		return "";
	}

	@Override
	protected String getLoadingMsg() {
		return "";
	}

	@Override
	protected void onSuccess() {
		if (isLoaded()) {
			new WebNoticeDialog(CacheMgr.dict
					.getText(1001, 6), "官方公告")
					.show();
		}
	}
}

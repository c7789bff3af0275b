/*
 * Reconnects to the game server, with no loading text and with empty start, success and error
 * hooks. Because onError is empty, a failed reconnect is dropped here and its fail text is never
 * shown by this class.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.error.GameException;

public class NetworkInvoker extends BackgroundTask {

	@Override
	protected void execute() throws GameException {
		GameServerApi.reconnect();
	}

	@Override
	protected String getFailMsg() {
		return activity.getString(R.string.network_anomalies);
	}

	@Override
	protected String getLoadingMsg() {
		return null;
	}

	@Override
	protected void onStart() {
	}

	@Override
	protected void onSuccess() {
	}

	@Override
	protected void onError(GameException e) {
	}

}

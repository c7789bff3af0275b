/*
 * Looks up a player through BackgroundTask. execute fetches the details into info on a worker
 * thread, and onSuccess runs only after execute returned normally, so it shows info on the UI
 * thread once it is set.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.RoleCache;

/**
 * Fetches another player's details from the server the player is on and shows them.
 */
public class PlayerInfoInvoker extends BackgroundTask {

	private long playerId;
	private long serverId;
	private RoleCache info;

	public PlayerInfoInvoker(long playerId, long serverId) {
		this.playerId = playerId;
		this.serverId = serverId;
	}

	@Override
	protected void execute() throws GameException {
		// The cast keeps only the low 32 bits of serverId, so serverId must fit in an int.
		info = GameServerApi.getInstance().requestRichOtherUserInfo((int) serverId, playerId);
	}

	@Override
	protected void onSuccess() {
		activity.showRoleCache(info);
	}

	@Override
	protected String getFailMsg() {
		return "查询玩家信息失败";
	}

	@Override
	protected String getLoadingMsg() {
		return "正在查询玩家信息";
	}
}

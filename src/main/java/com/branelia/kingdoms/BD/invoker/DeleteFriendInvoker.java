/*
 * Runs a friend removal through BackgroundTask. execute sends the request on a worker thread, and
 * only when it returns normally does onSuccess, on the UI thread, change the local list. On
 * failure the fail message with the friend's title is alerted instead.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.RecordWrapper;

import java.util.Collections;

/**
 * Sends a remove-friend request for the record, then drops its id from the local friend list,
 * shows a toast and refreshes the screen on top.
 */
public class DeleteFriendInvoker extends BackgroundTask {
	private RecordWrapper friend;

	public DeleteFriendInvoker(RecordWrapper friend) {
		this.friend = friend;
	}

	@Override
	protected void execute() throws GameException {
		// The request takes a list of ids, so a one-element list removes just this friend.
		GameServerApi.getInstance().requestFriendDel(Collections.singletonList(friend.getId()));
	}

	@Override
	protected String getFailMsg() {
		return TextUtil.format(activity.getString(R.string.DeleteFriendInvoker_failMsg),
				new String[] { friend.getTitle() });
	}

	@Override
	protected String getLoadingMsg() {
		return TextUtil.format(activity.getString(R.string.DeleteFriendInvoker_loadingMsg),
				new String[] { friend.getTitle() });
	}

	@Override
	protected void onSuccess() {
		// This runs before refresh so that the redrawn screen already lacks the friend.
		CityState.removeBuildingId(friend);
		activity.showToast(TextUtil.format(activity.getString(R.string.DeleteFriendInvoker_onOK),
				new String[] { friend.getTitle() }));
		activity.refresh();
	}
}

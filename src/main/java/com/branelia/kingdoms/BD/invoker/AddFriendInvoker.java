/*
 * Sends an add-friend request for one record with no local checks, then records it in CityState,
 * removes any completed entry for it, and shows a toast. Unlike AddFriendCheckInvoker, it takes no
 * callback and puts the plain title into the message.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.RecordWrapper;

public class AddFriendInvoker extends BackgroundTask {
	RecordWrapper friend;

	public AddFriendInvoker(RecordWrapper friend) {
		this.friend = friend;
	}

	@Override
	protected void execute() throws GameException {
		// The id is sent as is, so a duplicate or a country mismatch is left to the server to
		// reject.
		GameServerApi.getInstance().addFriend(friend.getId().intValue());
		
	}

	@Override
	protected String getFailMsg() {
		return TextUtil.format(activity.getString(R.string.AddFriend_failMsg),
				new String[] { friend.getTitle() });
	}

	@Override
	protected String getLoadingMsg() {
		return TextUtil.format(activity
				.getString(R.string.AddFriend_loadingMsg),
				new String[] { friend.getTitle() });
	}

	@Override
	protected void onSuccess() {
		CityState.addBuildingId(friend);
		// removeCompleted runs only when a completed entry exists for this record.
		if(CityState.hasCompletedBuilding(friend))
			CityState.removeCompleted(friend);
		GameContext.getInstance().showToast(
				TextUtil.format(activity.getString(R.string.AddFriend_onOK),
						new String[] { friend.getTitle() }));

	}
}

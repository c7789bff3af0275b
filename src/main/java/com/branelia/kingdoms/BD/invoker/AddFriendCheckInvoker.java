/*
 * Sends an add-friend request for one record after three local checks, then records the result in
 * CityState and tells the user. Execute throws a GameException carrying a cached error text as
 * soon as a check fails, so the server call is made only when all three pass. On success,
 * onSuccess adds the record's id, updates its queue time, removes any completed entry for it,
 * shows an alert with the coloured, escaped title, and finally calls the callback's onCancel if a
 * callback was given.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.RecordWrapper;

public class AddFriendCheckInvoker extends BackgroundTask {
	private RecordWrapper friend;
	private Callback callback;
	/**
	 * The callback may be null, because onSuccess calls it only when it is set.
	 */
	public AddFriendCheckInvoker(RecordWrapper friend, Callback callback) {
		this.friend = friend;
		this.callback = callback;
	}

	@Override
	protected void execute() throws GameException {
		// Checks run in this order: already present (message 47), id 10000 (1510), then the
		// player's country must equal the friend's category, his country (1093).
		if(CityState.buildingIds.contains(friend.getId()))
			throw new GameException(CacheMgr.errorCodeCache.getErrorText((short)47));
		if(friend.getId().intValue() == 10000)
			throw new GameException(CacheMgr.errorCodeCache.getErrorText((short)1510));
		if(CityState.player.getCountry().intValue() != friend.getCategory().intValue())
			throw new GameException(CacheMgr.errorCodeCache.getErrorText((short)1093));
		GameServerApi.getInstance().addFriend(friend.getId().intValue());
		
	}

	@Override
	protected String getFailMsg() {
		// The friend's plain title fills the placeholder of the fail text through TextUtil.format.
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
		CityState.updateQueueTime(friend);
		// The check keeps removeCompleted from running for a record that has no completed entry.
		if(CityState.hasCompletedBuilding(friend))
			CityState.removeCompleted(friend);
		GameContext.getInstance().alert("添加成功", TextUtil.format(activity.getString(R.string.AddFriend_onOK),
                                                new String[] { TextUtil.colorText(friend.getEscapedTitle(),R.color.k7_color5) }), null, true);
					// onCancel is the only callback method used here, and it runs after the alert
					// has been shown.
					if(callback != null){
						callback.onCancel();
					}

	}
}

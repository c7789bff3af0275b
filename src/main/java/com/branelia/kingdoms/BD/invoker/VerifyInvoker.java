/*
 * Looks up accounts for a type and a parameter together with the session id. When exactly one
 * account comes back, it loads that account's details, saves it as the local player and stores its
 * bindings. A LoadingDialog is shown in onStart and closed in onFinish, and subclasses read result
 * and detail after execute has run.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.AccountManager;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.dialog.LoadingDialog;
import com.branelia.kingdoms.BD.battle.NickNameResponse;
import com.branelia.kingdoms.BD.battle.UserListResponse;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.protocol.BindingType;
import com.branelia.kingdoms.BD.protocol.GuildSummary;

public abstract class VerifyInvoker extends BackgroundTask {
	/**
	 * Created together with the task, so that onStart and onFinish act on the same dialog.
	 */
	private LoadingDialog loadingDialog = new LoadingDialog();
	protected UserListResponse result;
	protected NickNameResponse detail;
	protected int type;
	protected int param;

	public VerifyInvoker(int type, int param) {
		this.type = type;
		this.param = param;
	}

	@Override
	protected void execute() throws GameException {
		result = GameServerApi.getInstance().requestSendFeedback(type, param, GameContext.sessionId);
		if (hasSingleResult()) {
			// The single user is cast to GuildSummary; when the count is not one, detail stays
			// unset.
			GuildSummary user = (GuildSummary) result.getUsers().get(0);
			loadDetail(user);
		}
	}

	/**
	 * Fetches details using the user's id and name and saves the player, then parses result's
	 * message: each comma-separated entry of the form code:value sets one binding. For example,
	 * the entry 2:x gives code 2 and value x, while an entry with no colon, or with a colon as its
	 * first character, is skipped. A code that is not a number makes Integer.parseInt throw a
	 * NumberFormatException.
	 */
	protected void loadDetail(GuildSummary user) throws GameException {
		detail = GameServerApi.getInstance().requestAccountRestore3(
				user.getId().intValue(), user.getName(), GameContext.sessionId);
		// The saved player pairs the user's id with the nickname from the detail response.
		PlayerState.save(new CityInfo2(user.getId().intValue(), detail
				.getNickName()));
		// what is bound to the account, for its security page on this device
		for (String bound : result.getMessage().split(","))
			if (bound.indexOf(':') > 0)
				AccountManager.getInstance().setBinding(GameContext.getContext(), user.getId(), BindingType.fromCode(
						Integer.parseInt(bound.substring(0, bound.indexOf(':')))), bound.substring(bound.indexOf(':') + 1));
	}

	@Override
	protected String getFailMsg() {
		return activity.getString(R.string.VerifiInvoker_failMsg);
	}

	@Override
	protected String getLoadingMsg() {
		return activity.getString(R.string.VerifiInvoker_loadingMsg);
	}

	@Override
	protected void onStart() {
		// The dialog text comes from getLoadingMsg.
		loadingDialog.showLoading(getLoadingMsg());
	}

	@Override
	protected void onFinish() {
		loadingDialog.close();
	}
	
	/**
	 * Valid only after execute has set result.
	 */
	protected boolean hasSingleResult() {
		return result.getUsers().size() == 1;
	}
}

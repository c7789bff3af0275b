package com.branelia.kingdoms.BD;

import android.content.Context;

import com.branelia.kingdoms.BD.display.Defaults;

/**
 * The player's platform account: the user id the sign-in hands over, kept in the game's shared
 * preferences so the next start logs in with it.
 */
public class AccountManager {

	private static final String ACCOUNT_ID = "PLATFORMACCOUNT";
	private static final AccountManager instance = new AccountManager();

	private String accountId = "";

	private AccountManager() {
	}

	public static AccountManager getInstance() {
		return instance;
	}

	public void load(Context context) {
		accountId = context.getSharedPreferences(Defaults.PREFS, 0).getString(ACCOUNT_ID, "");
	}

	public void setAccountId(Context context, String id) {
		accountId = id == null ? "" : id;
		context.getSharedPreferences(Defaults.PREFS, 0).edit().putString(ACCOUNT_ID, accountId)
				.commit();
	}

	/** Empty until the player has signed in on the platform. */
	public String getAccountId() {
		return accountId;
	}
}

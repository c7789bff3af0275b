package com.branelia.kingdoms.BD;

import android.content.Context;

import com.branelia.kingdoms.BD.display.Defaults;
import com.branelia.kingdoms.BD.protocol.BindingType;

/**
 * The player's platform account: the user id the sign-in hands over, kept in the game's shared
 * preferences so the next start logs in with it; and what the player bound to a game account on
 * this device (phone, mail address, ID card), kept the same way.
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

	/** What the player of that city bound of that kind here; empty when nothing. */
	public String getBinding(Context context, int cityId, BindingType kind) {
		return context.getSharedPreferences(Defaults.PREFS, 0).getString(bindingKey(cityId, kind), "");
	}

	public void setBinding(Context context, int cityId, BindingType kind, String value) {
		context.getSharedPreferences(Defaults.PREFS, 0).edit().putString(bindingKey(cityId, kind), value)
				.commit();
	}

	private static String bindingKey(int cityId, BindingType kind) {
		return "BINDING_" + cityId + "_" + kind.code;
	}
}

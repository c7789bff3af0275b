package com.branelia.kingdoms.BD.calc;

import android.content.Context;
import android.content.SharedPreferences;

import com.branelia.kingdoms.BD.display.Defaults;

/**
 * When the player last logged in, and whether the reminders of the notification service are
 * wanted; both kept in the game's shared preferences.
 */
public class LoginTimer {

	private static final String LAST_LOGIN = "LASTLOGINTIME";
	private static final String NOTIFY = "NOTIFYSETTING";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(Defaults.PREFS, 0);
	}

	public static void markLogin(Context context, long time) {
		prefs(context).edit().putLong(LAST_LOGIN, time).commit();
	}

	/** True when the last login lies more than the given milliseconds back (or never was). */
	public static boolean isAbsentFor(Context context, long millis) {
		long last = prefs(context).getLong(LAST_LOGIN, 0L);
		return System.currentTimeMillis() - last > millis;
	}

	public static boolean isNotifyEnabled(Context context) {
		return Defaults.OPEN.equals(prefs(context).getString(NOTIFY, Defaults.OPEN));
	}

	public static void setNotifyEnabled(Context context, boolean enabled) {
		prefs(context).edit().putString(NOTIFY, enabled ? Defaults.OPEN : Defaults.CLOSE).commit();
	}
}

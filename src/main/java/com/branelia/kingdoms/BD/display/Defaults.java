package com.branelia.kingdoms.BD.display;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's settings ("OPEN" or "CLOSE"), kept in shared preferences and loaded at start
 * (MainActivity), and the platform keys of the client settings.
 */
public class Defaults {

	public static final String PREFS = "com.branelia.kingdoms.BD.sharedPreferences";
	public static final String OPEN = "OPEN";
	public static final String CLOSE = "CLOSE";

	public static String musicSetting = OPEN;
	public static String sfxSetting = OPEN;
	public static String recordSetting = OPEN;

	public static void load(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, 0);
		musicSetting = prefs.getString("MUSICSETTING", OPEN);
		sfxSetting = prefs.getString("SFXSETTING", OPEN);
		recordSetting = prefs.getString("RECORDSETTING", OPEN);
	}

	public static void save(Context context) {
		context.getSharedPreferences(PREFS, 0).edit().putString("MUSICSETTING", musicSetting)
				.putString("SFXSETTING", sfxSetting).putString("RECORDSETTING", recordSetting)
				.commit();
	}

	/** Whether a voice message is confirmed in a dialog before it is sent. */
	public static boolean isRecordSettingOpen() {
		return OPEN.equals(recordSetting);
	}

	/** The keys the platform pages (recharge, forum) are opened with: setting "platformKeys". */
	public static String[] getPlatformKeys() {
		String keys = GameContext.getConfig("platformKeys");
		return keys == null ? new String[] { "" } : keys.split(",");
	}
}

package com.branelia.kingdoms.BD.display;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;

import com.branelia.kingdoms.BD.AccountManager;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.activity.ActivityHost;
import com.branelia.kingdoms.BD.calc.AesUtil;
import com.branelia.kingdoms.BD.calc.DataDecoder;
import com.branelia.kingdoms.BD.model.RankedEntry2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The program's global state: the host every screen talks to, the screen metrics, the server
 * clock, the keys and the session, and the client settings read from res/raw/config.
 */
public class GameContext {

	private static final String TAG = "GameContext";

	/** Layouts are drawn for a screen this many pixels wide (see DisplayUtil). */
	public static final int DESIGN_WIDTH = 480;
	public static final int DESIGN_HEIGHT = 800;

	private static ActivityHost host;
	private static Context context;
	private static final Properties settings = new Properties();

	// screen
	public static float density = 1f;
	public static int densityDpi = DisplayMetrics.DENSITY_DEFAULT;
	/** Screen width over the design width; sizes drawn for 480px are multiplied by it. */
	public static float scale = 1f;
	/** Screen height over the design height. */
	public static float heightScale = 1f;
	public static int screenWidth = DESIGN_WIDTH;
	public static int screenHeight = DESIGN_HEIGHT;
	/** Where the castle map's bottom edge sits (CastleScroller): the bottom of the screen. */
	public static int topOffset;
	/** Edge of one map tile in map units. */
	public static int tileSize = 16;
	/** Map units per zone coordinate. */
	public static int coordScale = 1;

	// clock
	/** Server time minus local time, in milliseconds; set from each server reply. */
	public static long serverTimeOffset;

	// keys
	/** The client's own key, made at start and sent to the server on login and restore. */
	public static SecretKeySpec clientKey;
	/** The key the server hands out at login. */
	public static SecretKeySpec sessionKey;
	/** Key, IV and id of the configuration files (file 1). */
	public static SecretKeySpec aesKey;
	public static IvParameterSpec ivSpec;
	public static long aesKeyId;
	public static DataDecoder dataDecoder;
	public static byte[] extraBytes;
	/** Prefix of the stored configuration file names. */
	public static String filePrefix = "cfg";

	// session and server
	public static String sessionId = "";
	public static long userId;
	public static long lastUserId;
	public static long lastLoginTime;
	public static int serverId;
	public static int channelId;
	public static int channelType;
	public static int clientVersion;
	public static int enterState;
	public static String serverUrl;
	public static String imageUrl;
	public static String imageUrlPrefix;
	public static String rawUrlPrefix;
	public static String chatServerUrl;

	// game flow
	/** Result of the last battle: 1 won, -1 lost, 0 none since the guide last looked. */
	public static int lastBattleResult;
	public static int lastStageResult;
	/** 1 once campaign 11021 is first won: the guide's stage 11 waits (StepMgr.checkPendingGuide). */
	public static int pendingGuideFlag;
	public static int guideMode;
	/** Last time the player did something (screen or dialog), for the idle heartbeat. */
	public static long lastActiveTime = System.currentTimeMillis();
	/** Verification code read from an incoming SMS; 0 when none. */
	public static int smsCode;

	public static String[] genderLabels = new String[0];
	public static String[] CITY_NAMES = new String[0];

	private GameContext() {
	}

	/**
	 * Called by MainActivity (the host) and by the notification service, which runs without it:
	 * keeps the context, reads the screen metrics and the client settings.
	 */
	public static void init(Context ctx) {
		context = ctx;
		if (ctx instanceof ActivityHost)
			host = (ActivityHost) ctx;
		Resources res = ctx.getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		DisplayUtil.applyDensity(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		topOffset = screenHeight;
		density = dm.density;
		densityDpi = dm.densityDpi;
		scale = (float) screenWidth / DESIGN_WIDTH;
		heightScale = (float) screenHeight / DESIGN_HEIGHT;
		loadSettings(res);
		if (clientKey == null) {
			try {
				clientKey = AesUtil.generateKey();
			} catch (Exception e) {
				Log.e(TAG, "no client key", e);
			}
		}
		try {
			genderLabels = res.getStringArray(R.array.sex);
			CITY_NAMES = res.getStringArray(R.array.province);
		} catch (Resources.NotFoundException e) {
			Log.w(TAG, "labels missing", e);
		}
	}

	private static void loadSettings(Resources res) {
		settings.clear();
		try {
			InputStream in = res.openRawResource(R.raw.config);
			try {
				settings.load(in);
			} finally {
				in.close();
			}
		} catch (IOException | Resources.NotFoundException e) {
			Log.w(TAG, "no client settings", e);
		}
		serverUrl = getConfig("serverUrl", serverUrl);
		imageUrl = getConfig("imageUrl", imageUrl);
		imageUrlPrefix = getConfig("imageUrlPrefix", imageUrlPrefix);
		rawUrlPrefix = getConfig("rawUrlPrefix", rawUrlPrefix);
		chatServerUrl = getConfig("chatServerUrl", chatServerUrl);
		channelId = getConfigInt("channelId");
		channelType = getConfigInt("channelType");
		clientVersion = getConfigInt("clientVersion");
		if (getConfigInt("coordScale") > 0)
			coordScale = getConfigInt("coordScale");
		if (getConfigInt("tileSize") > 0)
			tileSize = getConfigInt("tileSize");
	}

	/** A client setting (res/raw/config, or a system property of the same name); 0 when unset. */
	public static int getConfigInt(String name) {
		String v = getConfig(name);
		if (v == null)
			return 0;
		try {
			return Integer.parseInt(v.trim());
		} catch (NumberFormatException e) {
			Log.w(TAG, "setting " + name + " is not a number: " + v);
			return 0;
		}
	}

	private static String getConfig(String name, String fallback) {
		String v = getConfig(name);
		return v == null ? fallback : v;
	}

	/** A client setting as text; null when unset. */
	public static String getConfig(String name) {
		return System.getProperty(name, settings.getProperty(name));
	}

	public static void setConfig(String name, String value) {
		settings.setProperty(name, value);
	}

	/** The host is gone (its Activity destroyed): the game counts as not loaded. */
	public static void release(ActivityHost h) {
		if (host == h)
			host = null;
	}

	/** The Activity every screen shows itself through. */
	public static ActivityHost getInstance() {
		return host;
	}

	public static Context getContext() {
		return context;
	}

	/** Server time in milliseconds. */
	public static long currentTimeMillis() {
		return System.currentTimeMillis() + serverTimeOffset;
	}

	/** Server time in seconds. */
	public static int currentSeconds() {
		return (int) (currentTimeMillis() / 1000L);
	}

	/**
	 * The player picked a server (or the server list's default was taken): its key becomes the
	 * server id and is stored as the chosen one.
	 */
	public static void selectServer(RankedEntry2 entry) {
		if (entry == null)
			return;
		serverId = entry.getProgress();
		if (host != null) {
			try {
				host.getFileStore().setSelectedIndex(serverId);
			} catch (IOException e) {
				Log.w(TAG, "chosen server not stored", e);
			}
		}
	}

	/** Signed in with a platform account (rather than a game account of its own). */
	public static boolean isPlatformAccount() {
		return AccountManager.getInstance().getAccountId().length() > 0;
	}

	/** Setting "platformEnabled": the platform's pages can be opened. */
	public static boolean isPlatformEnabled() {
		return getConfigInt("platformEnabled") == 1;
	}

	/** Setting "taskEnabled": the reward tasks are offered. */
	public static boolean isTaskEnabled() {
		return getConfigInt("taskEnabled") == 1;
	}

	/** Setting "platformId": the platform the client was built for. */
	public static int getPlatformId() {
		return getConfigInt("platformId");
	}

	public static boolean isLargeScreen() {
		if (context == null)
			return false;
		int size = context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/** City names of one province (array "city" + index). */
	public static String[] getCityNames(int province) {
		int id = context.getResources().getIdentifier("city" + province, "array",
				context.getPackageName());
		return id == 0 ? new String[0] : context.getResources().getStringArray(id);
	}

	public static String getDeviceId() {
		if (context == null)
			return "";
		String id = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	public static String getDeviceName() {
		return Build.MODEL;
	}
}

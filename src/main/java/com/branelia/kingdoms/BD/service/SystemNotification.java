/*
 * Background service that, on its own worker thread, repeatedly restores the last stored account,
 * polls the game server for tray items and posts status-bar notifications while GameContext has no
 * instance and notifications are enabled. onCreate starts the thread that runs run(). Each pass
 * calls loadLastAccount and, on success, checkOnce, which runs checkLogin, fetchTrayItems,
 * notifyMessage, notifyBattleInfo and checkPendingBattles in that order. Battles picked up by
 * notifyBattleInfo collect in pendingBattles until checkPendingBattles posts and removes them.
 * onDestroy clears running and interrupts the sleep between passes to end the loop.
 */
package com.branelia.kingdoms.BD.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.IBinder;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.activity.MainActivity;
import com.branelia.kingdoms.BD.battle.QueryServerResponse;
import com.branelia.kingdoms.BD.battle.ServerWhereRequest;
import com.branelia.kingdoms.BD.battle.StaticUserDataRequest;
import com.branelia.kingdoms.BD.battle.StaticUserDataResponse;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.LoginTimer;
import com.branelia.kingdoms.BD.calc.StatCalc;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.BattleInfoCache;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.http.EventInfo;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.model.MarchInfo;
import com.branelia.kingdoms.BD.protocol.CompositeMessage2;
import com.branelia.kingdoms.BD.protocol.PlayerStats;
import com.branelia.kingdoms.BD.protocol.TrayNotifyType;
import com.branelia.kingdoms.BD.protocol.UserDataType;
import com.branelia.kingdoms.BD.storage.FileStore;
import com.branelia.kingdoms.BD.config.PlayerState;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SystemNotification extends Service implements Runnable {

	private FileStore accountStore;
	private EventInfo netClient;
	/**
	 * Epoch millis of the last server lookup; starting at 0 makes the first fetchTrayItems call
	 * connect.
	 */
	private long lastSyncTime;

	/**
	 * Keyed by the PlayerStats start time, which convertBattle also uses as march id; filled
	 * lazily from BattleInfoCache on first use.
	 */
	private Map<Long, MarchInfo> pendingBattles;
	/**
	 * Keeps the absence reminder to one post per service instance.
	 */
	private boolean loginReminderSent = false;

	/**
	 * Written by the main thread in onDestroy and read by the worker loop, hence volatile.
	 */
	private volatile boolean running = true;
	private Thread worker;

	/**
	 * Strips any extension ("icon.png" becomes "icon") and looks the name up as a drawable in this
	 * package; a result of 0 means not found, so it falls back to the drawable named "icon".
	 */
	private int getNotificationIcon(String drawable) {
		Resources r = getResources();
		int index = drawable.indexOf(".");
		if (index != -1)
			drawable = drawable.substring(0, index);
		int result = r
				.getIdentifier(this.getPackageName() + ":drawable/" + drawable,
						null, null);
		if (result == 0)
			result = r.getIdentifier(
					this.getPackageName() + ":drawable/" + "icon", null, null);
		return result;

	}

	private String getStringRes(int resId) {
		return getResources().getString(resId);
	}

	/**
	 * Only tray messages of the message type are shown; a name "Head||Body" gives title "Head" and
	 * text "Body", otherwise the title is a fixed string and the whole name is the text.
	 */
	private void notifyMessage(CompositeMessage2 m) {
		if (m != null && isMessage(m)) {
			if (m.getName().contains("||")) {
				// has notificationHead
				int index = m.getName().indexOf("||");
				postNotification(
						"icon",
						m.getName().substring(0, index),
						m.getName().substring(index + "||".length()),
						10001);
			} else
				postNotification(
						"icon",
						getStringRes(
								R.string.SystemNotification_checkMsg_1),
						m.getName(), 10001);
		}
	}

	/**
	 * Threshold is server time in seconds plus 30: at 1000000 s a message needs count above
	 * 1000030. The last qualifying message in list order wins; null when none qualifies, which
	 * notifyMessage ignores.
	 */
	private CompositeMessage2 selectLatestMessage(
			List<CompositeMessage2> list) {
		CompositeMessage2 result = null;
		int count = (int) (PlayerState.getServerTime(this) / 1000) + 30;
		for (CompositeMessage2 info : list) {
			if (TextUtil.isEmpty(info.getName())) {
				continue;
			}
			if (info.getCount() > count) {
				if (isMessage(info)) {
					result = info;
				}
			}
		}
		return result;
	}

	/**
	 * Tapping opens MainActivity; the notification clears itself when tapped and plays the default
	 * sound. Posting again with the same noticeCode replaces the earlier one, so messages and
	 * battles share slot 10001.
	 */
	private void postNotification(String drawable, String title, String text,
			int noticeCode) {
		NotificationManager nm = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification no = new Notification(getNotificationIcon(drawable),
				title, System.currentTimeMillis());
		Intent notificationIntent = new Intent(this, MainActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);
		no.setLatestEventInfo(this, title, text, contentIntent);
		no.flags |= Notification.FLAG_AUTO_CANCEL;
		no.defaults |= Notification.DEFAULT_SOUND;
		nm.notify(noticeCode, no);
	}

	private boolean isGameLoaded() {
		return GameContext.getInstance() != null;
	}

	/**
	 * Battles already due for the current city are posted at once; other battle-info items less
	 * than 20 seconds old are converted and kept in pendingBattles for checkPendingBattles.
	 */
	private void notifyBattleInfo(List<CompositeMessage2> list) {
		if (list == null) {
			return;
		}

		int now = (int) (PlayerState.getServerTime(this) / 1000);

		for (CompositeMessage2 message : list) {
			if (isBattleReady(now, message)) {
				postNotification("icon", getStringRes(
						R.string.SystemNotification_checkBattleInfo_5),
						getStringRes(
						R.string.SystemNotification_checkBattleInfo_6),
						10001);
				continue;
			} else if (TrayNotifyType.TRAY_NOTIFY_BATTLE_INFO.getCode() != message.getId()) {
				continue;
			} else if (message.getInfo() == null) {
				continue;
			} else if (now - message.getCount() >= 20) {
				continue;
			}
			if (pendingBattles == null) {
				pendingBattles = BattleInfoCache.loadOrCreate(false, this).getBattleMap();
			}
			PlayerStats player = message.getInfo();
			// Skips start times already stored, battles whose cost is not the current city id, and
			// any where applyStatusTimeout does not return 2.
			if (!pendingBattles.containsKey(player.getStartTime())
					&& player.getCost() == CityState.player.getCityId()
					&& 2 == StatCalc.applyStatusTimeout(
							player.getRank(), player.getSlot())) {
				try {
					MarchInfo info = convertBattle(player);
					// A conversion that throws is dropped without being stored.
					info.setCarry(0);
					pendingBattles.put(player.getStartTime(), info);
				} catch (GameException e) {
				}
			}
		}
	}

	/**
	 * Copies each PlayerStats field into the matching MarchInfo field; the start time becomes the
	 * march id.
	 */
	public MarchInfo convertBattle(PlayerStats battleInfo)
			throws GameException {
		MarchInfo info = new MarchInfo();
		info.setMarchId(battleInfo.getStartTime());
		info.setProgress(battleInfo.getLevel());
		info.setEndTime(battleInfo.getEndTime());
		info.setStartTime(battleInfo.getLastUpdate());
		info.setOwnerCamp(battleInfo.getCount());
		info.setTargetCamp(battleInfo.getCost());
		info.setType(battleInfo.getRank());
		info.setTroops(battleInfo.getSlot());
		info.setSoldiers(battleInfo.getKind());
		info.setCapacity(battleInfo.getIndex());
		info.setLoad(battleInfo.getStatus());
		return info;
	}

	/**
	 * Needs CityState.player to be set, which loadLastAccount does before checkOnce runs.
	 */
	private boolean isBattleReady(int now, CompositeMessage2 message) {
		if (message == null) {
			return false;
		}
		if (TrayNotifyType.TRAY_NOTIFY_BATTLE_INFO.getCode() != message.getId()) {
			return false;
		}
		if (message.getInfo() == null) {
			return false;
		}
		return message.getCount() > now
				&& CityState.player.getCityId() == message.getInfo().getCost();
	}

	/**
	 * Reads "last" from the account JSON, defaulting to -1 when absent. lastUserId is set even if
	 * the account record then proves empty (city id -1 and no base name).
	 */
	private boolean loadLastAccount() {
		JSONObject object = accountStore.loadJson();
		int last = object.optInt("last", -1);
		if (last == -1) {
			return false;
		}
		GameContext.lastUserId = last;
		CityInfo2 log = accountStore.loadAccount(last);
		if (log.getCityId() == -1 && TextUtil.isEmpty(log.getBaseName()))
			return false;
		CityState.player = log;
		return true;
	}

	private boolean isMessage(CompositeMessage2 info) {
		if (info.getId() == TrayNotifyType.TRAY_NOTIFY_MESSAGE.getCode()) {
			return true;
		}
		return false;
	}

	/**
	 * Waits five minutes per pass, or a day once the player has been absent for a week; an
	 * interrupt from onDestroy lands in the catch and the loop then rechecks running.
	 */
	private void sleepInterval() {
		final long firstSleepInterval = 5 * 60 * 1000;
		final long sleepInterval = 24 * 60 * 60 * 1000;
		try {
			Thread.sleep(LoginTimer
					.isAbsentFor(this, 7 * 24 * 60 * 60 * 1000L) ? sleepInterval
							: firstSleepInterval);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * fetchTrayItems yields an empty list on failure, and checkPendingBattles still runs, so
	 * stored battles are processed even with no new items.
	 */
	private void checkOnce() {
		GameContext.init(this);
		checkLogin();
		List<CompositeMessage2> list = fetchTrayItems();
		if (!ListUtil.isEmpty(list)) {
			notifyMessage(selectLatestMessage(list));
		}
		notifyBattleInfo(list);
		checkPendingBattles();
	}

	private void checkLogin() {
		// Fires after three days of absence; the same 3 is passed into the formatted text.
		if (LoginTimer.isAbsentFor(this, 3 * 24 * 60 * 60 * 1000L) && !loginReminderSent) {
			postNotification(
					"icon",
					getStringRes(
							R.string.SystemNotification_checkLogin_1),
					TextUtil.format(getStringRes(
									R.string.SystemNotification_checkLogin_2),
							new String[] { String.valueOf(3) }), 10002);
			loginReminderSent = true;
		}
	}

	private void checkPendingBattles() {
		if (pendingBattles == null) {
			pendingBattles = BattleInfoCache.loadOrCreate(false, this).getBattleMap();
		}
		int now = (int) (PlayerState.getServerTime(this) / 1000);
		// Removal goes through the iterator so the map can shrink during the loop; entries that
		// are full or match neither case stay for later passes.
		for (Iterator<Map.Entry<Long, MarchInfo>> it = pendingBattles
				.entrySet().iterator(); it.hasNext();) {
			MarchInfo info = it.next().getValue();
			if (info.isFull())
				continue;
			if (info.isAttackingOwnCity()) {
				postNotification("icon", getStringRes(
						R.string.SystemNotification_checkBattleInfo_1),
						getStringRes(
						R.string.SystemNotification_checkBattleInfo_2),
						10001);
				it.remove();
			} else if (info.isTargetOwn()) {
				postNotification("icon", getStringRes(
						R.string.SystemNotification_checkBattleInfo_5),
						getStringRes(
						R.string.SystemNotification_checkBattleInfo_6),
						10001);
				it.remove();
			}
		}
	}

	/**
	 * Reconnects at most once per 24 hours: first to the ip and port in the account JSON, then to
	 * the address that ServerWhereRequest returns. lastSyncTime moves only after both steps
	 * succeed, so a failed lookup retries on the next pass. Any exception leaves the empty list as
	 * the result.
	 */
	private List<CompositeMessage2> fetchTrayItems() {
		List<CompositeMessage2> list = new ArrayList<CompositeMessage2>();
		JSONObject object = accountStore.loadJson();
		try {
			if (netClient == null)
				netClient = new EventInfo();
			if (System.currentTimeMillis() - lastSyncTime > 24 * 60 * 60 * 1000) {
				netClient.connect(
						InetAddress.getByName(object.getString("ip")),
						object.getInt("port"));
				QueryServerResponse response = new QueryServerResponse();
				netClient.send(new ServerWhereRequest(), response);
				netClient.connect(response.getAddress(), response.getPort());
				lastSyncTime = System.currentTimeMillis();
			}
			StaticUserDataRequest request = new StaticUserDataRequest(
					UserDataType.STATIC_USER_DATA_TYPE_TRAY, 0L, 1);
			StaticUserDataResponse response = new StaticUserDataResponse();
			netClient.send(request, response);
			list = response.getItems();
		} catch (Exception e) {

		}
		return list;
	}

	@Override
	public IBinder onBind(Intent arg0) {
		// Not bindable; the service only runs when started.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		running = true;
		this.accountStore = new FileStore(this);
		worker = new Thread(this);
		worker.start();
	}

	@Override
	public void onDestroy() {
		// The interrupt ends the current sleep, so the loop sees this promptly.
		running = false;
		if (worker != null)
			worker.interrupt();
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void run() {
		while (running) {
			if (!isGameLoaded() && LoginTimer.isNotifyEnabled(this)) {
				// Nothing is checked until a stored account loads.
				if (loadLastAccount()) {
					checkOnce();
				}
			}
			sleepInterval();
		}

	}

}

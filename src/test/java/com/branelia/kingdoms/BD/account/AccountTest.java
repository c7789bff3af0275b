package com.branelia.kingdoms.BD.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.sapi2.share.ShareAssistant;
import com.baidu.sapi2.share.ShareModel;
import com.branelia.kingdoms.BD.AccountManager;
import com.branelia.kingdoms.BD.Play;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.activity.MainActivity;
import com.branelia.kingdoms.BD.battle.MessagePostRequest;
import com.branelia.kingdoms.BD.calc.ByteUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.Defaults;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.location.LocationTracker;
import com.branelia.kingdoms.BD.http.HttpTransport;
import com.branelia.kingdoms.BD.service.SystemNotification;
import com.branelia.kingdoms.BD.sound.MusicPlayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AccountStub;
import server.GameServerStub;

/**
 * The account, the settings and the parts that work in the background, as a player, the phone
 * and the system use them: a phone bound with the code its SMS brings restores the account on
 * another device, a platform account finds its player again; the player's profile and avatar; the
 * player search by gender, the friends online first; settings kept across starts, leaving the
 * game, feedback; the profile saved by the heartbeat and by the polling beside it, the
 * notification service while the game is closed, the game SDK's analytics and ad page; the
 * location; a sign-in shared by another app; the tracking reports.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

	private static GameServerStub server;
	private static int devices;

	@BeforeClass
	public static void startServer() throws Exception {
		server = Play.startServer();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** Each test is a new player on a device of its own, signed in with a platform account of its own. */
	@Before
	public void newDevice() {
		CityState.player = null;
		AccountManager.getInstance().setAccountId(RuntimeEnvironment.getApplication(), "account" + ++devices);
	}

	// ---- the account ----

	@Test
	public void aPhoneBoundWithItsSmsCodeRestoresTheAccountOnANewDevice() throws Exception {
		MainActivity game = Play.castle("Binder");
		int city = CityState.player.getCityId();
		Play.menu(game, R.id.moreBt);
		entry(game, "账号安全");
		tap(game.findViewById(R.id.phoneBtn));
		Dialog bind = ShadowDialog.getLatestDialog();
		((EditText) bind.findViewById(R.id.newName)).setText("13800138000");
		tapThenWait(bind, R.id.btn1);
		// The code comes by SMS and fills itself in.
		receiveSms("13800138000");
		assertEquals(lastCode("13800138000"), ((EditText) bind.findViewById(R.id.edit_code)).getText().toString());
		tapThenWait(bind, R.id.btn2);
		assertEquals("获得物品", text(ShadowDialog.getLatestDialog(), R.id.title));
		assertEquals("13800138000", Play.text(game, R.id.phone));
		assertEquals("安全等级：1/3", Play.text(game, R.id.securityLevel));
		assertEquals(50 + AccountStub.BIND_REWARD, server.getAccount(city).currency);
		// and the ID card, bound at once
		ShadowDialog.getLatestDialog().dismiss();
		tap(game.findViewById(R.id.idCardBtn));
		Dialog card = ShadowDialog.getLatestDialog();
		((EditText) card.findViewById(R.id.newName)).setText("11010519491231002X");
		tapThenWait(card, R.id.btn1);
		assertEquals("安全等级：2/3", Play.text(game, R.id.securityLevel));

		// Another device: the server chosen from the list, the account found by its phone.
		wipeDevice();
		MainActivity other = Play.start();
		tap(other.findViewById(R.id.serverChooseLayout));
		ListView servers = (ListView) other.findViewById(R.id.listViewLayout);
		View row = servers.getAdapter().getView(0, null, servers);
		// No city of this device's player on it yet.
		assertEquals(View.GONE, row.findViewById(R.id.icon).getVisibility());
		tap(row);
		assertEquals("Stand-in", Play.text(other, R.id.serverName));
		tap(other.findViewById(R.id.retrievepassword));
		assertTrue(Play.text(other, R.id.selSection).contains("Stand-in"));
		tap(other.findViewById(R.id.backphoneverify));
		Dialog retrieve = ShadowDialog.getLatestDialog();
		((EditText) retrieve.findViewById(R.id.newName)).setText("13800138000");
		tapThenWait(retrieve, R.id.btn1);
		Dialog waiting = ShadowDialog.getLatestDialog();
		receiveSms("13800138000");
		Dialog found = nextDialog(waiting);
		assertEquals("验证成功", text(found, R.id.msg));
		// The dialog's end goes back to the start (restart) before the player taps start again.
		found.cancel();
		Play.idle();
		Play.enterAs(other, "unused");
		assertEquals("Binder", Play.text(other, R.id.lordName));
		assertEquals(city, CityState.player.getCityId());
		// The server list marks the server the player now has his city on.
		assertEquals(View.VISIBLE, servers.getAdapter().getView(0, null, servers).findViewById(R.id.icon).getVisibility());
		// His security page shows what the game server holds bound to his account.
		Play.click(other, R.id.enter);
		Play.menu(other, R.id.moreBt);
		entry(other, "账号安全");
		assertEquals("13800138000", Play.text(other, R.id.phone));
		assertEquals("11010519491231002X", Play.text(other, R.id.idCard));
		assertEquals("安全等级：2/3", Play.text(other, R.id.securityLevel));
	}

	@Test
	public void aCodeTextWithAHotlineNumberKeepsTheCode() throws Exception {
		Play.start();
		try {
			GameContext.smsCode = 0;
			// The hotline's digits are too many for a code: the code before them stays.
			receiveText("您的验证码：4821,如有疑问请致电客服：4008123456,10分钟内有效");
			assertEquals(4821, GameContext.smsCode);
		} finally {
			GameContext.smsCode = 0;
		}
	}

	@Test
	public void aPlatformAccountFindsItsPlayerOnANewDevice() throws Exception {
		MainActivity game = Play.start();
		int activated = server.accountPart().activations(0);
		Play.enterAs(game, "Plat");
		// The device activated its channel before the player registered.
		assertEquals(activated + 1, server.accountPart().activations(0));
		String platform = AccountManager.getInstance().getAccountId();
		wipeDevice();
		AccountManager.getInstance().setAccountId(RuntimeEnvironment.getApplication(), platform);
		MainActivity other = Play.start();
		// The game server's address given by hand, as it is.
		tap(other.findViewById(R.id.setting));
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.newName)).setText("127.0.0.1");
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.okBt));
		other.findViewById(R.id.startBtn).performClick();
		Play.waitFor(() -> Play.shown(other, R.id.resourceLayout));
		assertEquals("Plat", Play.text(other, R.id.lordName));
	}

	@Test
	public void wrongEmptyAndUnknownCodesAndNumbersAreRefused() throws Exception {
		MainActivity game = Play.castle("Guard");
		int city = CityState.player.getCityId();
		Play.menu(game, R.id.moreBt);
		entry(game, "账号安全");
		tap(game.findViewById(R.id.phoneBtn));
		Dialog bind = ShadowDialog.getLatestDialog();
		((EditText) bind.findViewById(R.id.newName)).setText("5550777");
		tapThenWait(bind, R.id.btn1);
		ShadowDialog.getLatestDialog().dismiss();
		// No code typed: nothing is sent.
		tap(bind.findViewById(R.id.btn2));
		assertEquals("请输入收到的验证码", text(ShadowDialog.getLatestDialog(), R.id.msg));
		String wrong = lastCode("5550777").equals("1000") ? "1001" : "1000";
		((EditText) bind.findViewById(R.id.edit_code)).setText(wrong);
		tapThenWait(bind, R.id.btn2);
		assertTrue(text(ShadowDialog.getLatestDialog(), R.id.msg).contains("The code is not the one sent"));
		assertTrue(server.accountPart().bindings(city).isEmpty());

		// On another device: a number nothing is bound to, and a code typed with no code sent.
		wipeDevice();
		MainActivity other = Play.start();
		tap(other.findViewById(R.id.retrievepassword));
		tap(other.findViewById(R.id.backphoneverify));
		Dialog retrieve = ShadowDialog.getLatestDialog();
		((EditText) retrieve.findViewById(R.id.newName)).setText("5550000");
		tapThenWait(retrieve, R.id.btn1);
		assertTrue(text(ShadowDialog.getLatestDialog(), R.id.msg).contains("No account is bound to that number"));
		ShadowDialog.getLatestDialog().dismiss();
		tap(other.findViewById(R.id.verify));
		retrieve = ShadowDialog.getLatestDialog();
		((EditText) retrieve.findViewById(R.id.newName)).setText("4321");
		tapThenWait(retrieve, R.id.btn1);
		assertEquals("验证码错误", text(ShadowDialog.getLatestDialog(), R.id.desc));
	}

	@Test
	public void theSearchFindsThePlayersOfTheGenderChosen() throws Exception {
		server.getAccount(server.addAccount("Wen", null)).sex = 2;
		server.getAccount(server.addAccount("Wu", null)).sex = 1;
		MainActivity game = Play.castle("Seeker");
		Play.finishGuide(game);
		Play.menu(game, R.id.firendBt);
		entry(game, "查找");
		((EditText) shown(game, R.id.name)).setText("W");
		tap(shown(game, R.id.gender));
		// The second choice is the first label (tag 1); the third is any.
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn2));
		assertEquals(GameContext.genderLabels[0], ((TextView) shown(game, R.id.gender)).getText().toString());
		shown(game, R.id.searchBtn).performClick();
		Play.waitFor(() -> texts(game).contains("Wu"));
		assertFalse(texts(game).contains("Wen"));
	}

	@Test
	public void theProfileEditedAndTheAvatarPickedAreKeptByTheGameServer() throws Exception {
		MainActivity game = Play.castle("Painter");
		int city = CityState.player.getCityId();
		Play.menu(game, R.id.moreBt);
		entry(game, "个人信息");
		tap(shown(game, R.id.editBtn));
		((EditText) shown(game, R.id.rename)).setText(" ");
		tap(shown(game, R.id.submit));
		assertEquals("请输入昵称", text(ShadowDialog.getLatestDialog(), R.id.msg));
		ShadowDialog.getLatestDialog().dismiss();
		((EditText) shown(game, R.id.rename)).setText("Painter Wu");
		tap(shown(game, R.id.femaleLayout));
		((EditText) shown(game, R.id.age)).setText("30");
		shown(game, R.id.submit).performClick();
		Play.waitFor(() -> texts(game).contains("年龄：30"));
		assertEquals("Painter Wu", server.getAccount(city).name);
		assertEquals(2, server.getAccount(city).sex);

		// The avatar: a picture picked in the gallery goes to the image server and the profile.
		tap(shown(game, R.id.userIconLayout));
		ShadowActivity.IntentForResult pick = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		Bitmap picture = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.RED);
		shadowOf(game).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
		Play.waitFor(() -> "头像已更换".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(city + ".png", server.accountPart().avatarOf(city));
		byte[] up = server.accountPart().picture(city + ".png");
		assertEquals(30, BitmapFactory.decodeByteArray(up, 0, up.length).getWidth());

		// The next start shows the profile as the game server keeps it.
		MainActivity again = Play.start();
		Play.enterAs(again, "unused");
		Play.click(again, R.id.enter);
		Play.menu(again, R.id.moreBt);
		entry(again, "个人信息");
		assertTrue(texts(again).containsAll(List.of("Painter Wu", "性别：" + GameContext.genderLabels[1], "年龄：30")));
		assertEquals(city + ".png", CityState.player.getDesc());
	}

	@Test
	public void theFriendListShowsTheFriendsOnlineFirst() throws Exception {
		int al = server.addAccount("Al", null);
		int bo = server.addAccount("Bo", null);
		server.getAccount(bo).online = true;
		MainActivity game = Play.castle("Cy");
		int cy = CityState.player.getCityId();
		server.getAccount(cy).friends.addAll(List.of(al, bo));
		// The friends come with the player's state, as the next start fetches it.
		MainActivity again = Play.start();
		Play.enterAs(again, "unused");
		Play.click(again, R.id.enter);
		Play.menu(again, R.id.firendBt);
		Play.waitFor(() -> texts(again).containsAll(List.of("Al", "Bo")));
		assertTrue(texts(again).indexOf("Bo") < texts(again).indexOf("Al"));
	}

	// ---- settings ----

	@Test
	public void musicAndSoundSwitchedOffStayOffAtTheNextStart() throws Exception {
		MainActivity game = Play.castle("Quiet");
		Play.menu(game, R.id.moreBt);
		entry(game, "设置");
		((CheckBox) game.findViewById(R.id.musicOpen)).setChecked(false);
		((CheckBox) game.findViewById(R.id.soundOpen)).setChecked(false);
		tap(game.findViewById(R.id.submit));
		// Back on the more page, which shows them off too.
		assertTrue(texts(game).contains("音乐：关"));
		// The configuration is dropped (the next start fetches it again), the image cache cleared.
		entry(game, "设置");
		tapThenWait(game.getWindow(), R.id.reload);
		assertEquals(game.getString(R.string.DeleteCfgInvoker_onOK_2), text(ShadowDialog.getLatestDialog(), R.id.msg));
		ShadowDialog.getLatestDialog().dismiss();
		game.findViewById(R.id.clear).performClick();
		Play.waitFor(() -> game.getString(R.string.DeleteSDCardImgInvoker_onOK).equals(ShadowToast.getTextOfLatestToast()));

		// A new process: the settings come from what was saved.
		Defaults.musicSetting = Defaults.OPEN;
		Defaults.sfxSetting = Defaults.OPEN;
		MainActivity again = Play.start();
		assertFalse(again.isMusicEnabled());
		assertFalse(again.isSoundOn());
		assertFalse(MusicPlayer.getInstance().isSoundOn());
	}

	@Test
	public void musicLeftOnStaysOnAfterTheWorldPagesDialogsAndAtTheNextStart() throws Exception {
		MainActivity game = Play.castle("Listener");
		assertTrue(game.isMusicEnabled());
		// The world page mutes while it shows; its links dialog opened and closed, then back.
		Play.click(game, R.id.attackBt);
		Play.click(game, R.id.webEntry);
		ShadowDialog.getLatestDialog().onBackPressed();
		Play.settle();
		game.onBackPressed();
		Play.settle();
		assertTrue(game.isMusicEnabled());

		// A new process: the setting comes from what was saved.
		Defaults.musicSetting = Defaults.CLOSE;
		assertTrue(Play.start().isMusicEnabled());
	}

	@Test
	public void leavingAsksThenLogsThePlayerOutAndEnds() throws Exception {
		MainActivity game = Play.castle("Leaver");
		int city = CityState.player.getCityId();
		Play.menu(game, R.id.moreBt);
		entry(game, "退出游戏");
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn2));
		assertFalse(game.isFinishing());
		// Back closes the pages; on the last one it asks too.
		for (int i = 0; i < 5 && !ShadowDialog.getLatestDialog().isShowing(); i++)
			game.onBackPressed();
		assertEquals("退出游戏", text(ShadowDialog.getLatestDialog(), R.id.title));
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn1));
		Play.waitFor(() -> !server.getAccount(city).online && game.isFinishing());
		// Android then destroys it; half a minute after the login, nothing of the game is called.
		Play.started.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
	}

	@Test
	public void feedbackOpensTheHelpPagesOfTheGameServer() throws Exception {
		MainActivity game = Play.castle("Asker");
		Play.menu(game, R.id.moreBt);
		entry(game, "反馈");
		String entry = HttpTransport.getInstance().entryUrl();
		assertEquals(entry + "/faq?sid=" + GameContext.sessionId, shadowOf(shownWebView(game)).getLastLoadedUrl());
		assertEquals(200, status(shadowOf(shownWebView(game)).getLastLoadedUrl()));
		tap(shown(game, R.id.submit));
		assertTrue(shadowOf(shownWebView(game)).getLastLoadedUrl().startsWith(entry + "/ask?v="));
		assertEquals(200, status(shadowOf(shownWebView(game)).getLastLoadedUrl()));
	}

	// ---- background ----

	@Test
	public void theHeartbeatSavesThePlayersProfileOnceInTenMinutesAndEndsWithTheGame() throws Exception {
		System.setProperty("heartBeatTime", "100");
		System.setProperty("heartBeatTimeSlow", "100");
		try {
			MainActivity game = Play.start();
			Play.enterAs(game, "Saver");
			int city = CityState.player.getCityId();
			Play.waitFor(() -> server.accountPart().saves(city) > 0);
			Thread.sleep(1000);
			assertEquals(1, server.accountPart().saves(city));
			// Leaving the game: its heartbeat (each 0.1 s) ends, the stand-in hears no more of it.
			game.onBackPressed();
			tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn1));
			Play.waitFor(game::isFinishing);
			Play.waitFor(() -> System.currentTimeMillis() - server.quietSince() > 1000);
		} finally {
			System.clearProperty("heartBeatTime");
			System.clearProperty("heartBeatTimeSlow");
		}
	}

	@Test
	public void theNotificationServiceShowsAChatWhileTheGameIsClosed() throws Exception {
		ActivityController<MainActivity> run = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity game = run.get();
		Play.waitFor(() -> Play.shown(game, R.id.startBtn) && !Play.shown(game, R.id.loadingText));
		Play.enterAs(game, "Nora");
		int nora = CityState.player.getCityId();
		// The game started the service as it starts.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(SystemNotification.class.getName(), started.getComponent().getClassName());
		// The game's time in front goes to the analytics and the ad page of the game SDK.
		assertTrue(game.getAnalytics().isInSession() && game.getAdPage().isShowing());
		// Back in front after the network went: the game server is looked up again.
		HttpTransport.getInstance().reset();
		run.pause().stop().restart().start().resume();
		Play.waitFor(() -> !HttpTransport.getInstance().isDisconnected());
		run.pause().stop().destroy();
		assertEquals(2, game.getAnalytics().getSessions());
		assertTrue(game.getAnalytics().isDestroyed() && game.getAdPage().isDestroyed());

		// Another player writes to Nora while her game is closed.
		int ann = server.addAccount("Ann", null);
		post(ann, new MessagePostRequest(1, nora, "see you at the gate", 1));
		ServiceController<SystemNotification> service = Robolectric.buildService(SystemNotification.class).create();
		try {
			NotificationManager notices = (NotificationManager) RuntimeEnvironment.getApplication()
					.getSystemService(Context.NOTIFICATION_SERVICE);
			Play.waitFor(() -> shadowOf(notices).size() > 0);
			Notification shown = shadowOf(notices).getAllNotifications().get(0);
			assertEquals("Ann", shadowOf(shown).getContentTitle().toString());
			assertEquals("see you at the gate", shadowOf(shown).getContentText().toString());
		} finally {
			service.destroy();
		}
	}

	@Test
	public void whileThePlayerHasNoCountryThePollingSavesHisProfileEachHalfMinute() throws Exception {
		System.setProperty("heartBeatTime", "100");
		System.setProperty("heartBeatTimeSlow", "100");
		try {
			MainActivity game = Play.castle("Roamer");
			int city = CityState.player.getCityId();
			// The heartbeat's own save comes first; then he is of no country, as the heartbeat learns.
			Play.waitFor(() -> server.accountPart().saves(city) == 1);
			server.getAccount(city).country = 0;
			Play.waitFor(() -> CityState.player.getCountry() == 0);
			// Within a minute of the location's start the poll saves nothing.
			halfMinute();
			assertEquals(1, server.accountPart().saves(city));
			LocationTracker.lastUpdateTime -= 60 * 1000;
			halfMinute();

			Play.waitFor(() -> server.accountPart().saves(city) == 2);
			halfMinute();
			Play.waitFor(() -> server.accountPart().saves(city) == 3);
			// Of a country again, the castle is only drawn anew, and the polling ends.
			server.getAccount(city).country = 1;
			Play.waitFor(() -> CityState.player.getCountry() == 1);
			halfMinute();
			halfMinute();
			assertEquals(3, server.accountPart().saves(city));
			game.getHeartBeat().pause();
		} finally {
			System.clearProperty("heartBeatTime");
			System.clearProperty("heartBeatTimeSlow");
		}
	}

	// ---- location ----

	@Test
	public void aFixOfTheNetworkReachesTheGameAndEndsTheListening() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		MainActivity game = Play.start();
		// A fix at or below one degree counts as none.
		locate(locations, 0.5, 121.5);
		assertNull(game.getLocation());
		locate(locations, 31.2, 121.5);
		assertEquals(31.2, game.getLocation().getLatitude(), 1e-9);
		// A provider's fix is final: the next one ends the listening and is not taken.
		locate(locations, 39.9, 116.4);
		assertEquals(31.2, game.getLocation().getLatitude(), 1e-9);
	}

	// ---- tracking ----

	@Test
	public void aRegistrationOnTheTrackedChannelIsReportedSigned() throws Exception {
		System.setProperty("channelId", "10384");
		try {
			int before = server.accountPart().tracked().size();
			MainActivity game = Play.start();
			Play.enterAs(game, "Tracked");
			Play.waitFor(() -> server.accountPart().tracked().size() > before);
			assertTrue(server.accountPart().tracked().get(before).startsWith("1:"));
		} finally {
			System.clearProperty("channelId");
		}
	}

	// ---- sign-in sharing ----

	@Test
	public void aSignInSharedByAnotherAppReachesTheAccountSdkOnce() throws Exception {
		ShareAssistant sdk = ShareAssistant.getInstance(RuntimeEnvironment.getApplication());
		int before = sdk.getShares().size();
		long stamp = System.currentTimeMillis();
		share("com.baidu.other", stamp, null);
		assertEquals(before + 1, sdk.getShares().size());
		ShareModel taken = sdk.getShares().get(before);
		assertEquals("com.baidu.other", taken.mFrom);
		assertEquals("u42", taken.mData.get("uid"));
		// The same share again, one from this app itself and one meant for other apps are dropped.
		share("com.baidu.other", stamp, null);
		share(RuntimeEnvironment.getApplication().getPackageName(), stamp + 1, null);
		share("com.baidu.other", stamp + 2, "com.baidu.third");
		assertEquals(before + 1, sdk.getShares().size());
	}

	/** A share broadcast of the account SDK as another app sends it. */
	private static void share(String from, long stamp, String targets) {
		Intent share = new Intent("com.baidu.sapi2.action.SHARE");
		share.putExtra("action", "login");
		share.putExtra("from", from);
		share.putExtra("timestamp", String.valueOf(stamp));
		share.putExtra("data", "{\"uid\":\"u42\"}");
		if (targets != null)
			share.putExtra("targets", targets);
		RuntimeEnvironment.getApplication().sendBroadcast(share);
		Play.idle();
	}

	/** Half a minute on the UI thread's clock, and the work it starts. */
	private static void halfMinute() throws Exception {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		Play.settle();
	}

	// ---- the phone and the device ----

	/** The code of the stand-in's last text to the number. */
	private static String lastCode(String number) {
		return lastText(number).replaceAll(".*：([0-9]+),.*", "$1");
	}

	private static String lastText(String number) {
		String text = null;
		for (AccountStub.Sent s : server.accountPart().outbox())
			if (s.to.equals(number))
				text = s.text;
		return text;
	}

	/**
	 * The stand-in's last text to the number as the phone's radio hands it to the apps (an
	 * SMS-DELIVER PDU in UCS-2), then the second the verifying dialog waits before it looks.
	 */
	private static void receiveSms(String number) throws Exception {
		receiveText(lastText(number));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** A text as the phone's radio hands it to the apps (an SMS-DELIVER PDU in UCS-2). */
	private static void receiveText(String text) throws Exception {
		byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		// no service centre; SMS-DELIVER; sender 10086 (5 digits, international plan)
		pdu.write(new byte[] { 0x00, 0x04, 0x05, (byte) 0x81, 0x01, 0x68, (byte) 0xf0 });
		// protocol 0, UCS-2, time stamp
		pdu.write(new byte[] { 0x00, 0x08, 0x42, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00 });
		pdu.write(body.length);
		pdu.write(body);
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
		sms.putExtra("pdus", new Object[] { pdu.toByteArray() });
		sms.putExtra("format", "3gpp");
		RuntimeEnvironment.getApplication().sendBroadcast(sms);
		Play.idle();
	}

	/** The same person on another device: nothing of the game is stored there but its configuration. */
	private static void wipeDevice() {
		Context app = RuntimeEnvironment.getApplication();
		for (String prefs : new String[] { "player_state", Defaults.PREFS, "com.branelia.sanguo.restore" })
			app.getSharedPreferences(prefs, 0).edit().clear().commit();
		delete(new File(app.getFilesDir(), "game"));
		CityState.player = null;
		AccountManager.getInstance().setAccountId(app, "account" + ++devices);
	}

	private static void delete(File f) {
		File[] files = f.listFiles();
		if (files != null)
			for (File c : files)
				delete(c);
		f.delete();
	}

	/** A fix of the network provider, a while after the one before (updates come every 5 s). */
	private static void locate(LocationManager locations, double latitude, double longitude) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		Location l = new Location(LocationManager.NETWORK_PROVIDER);
		l.setLatitude(latitude);
		l.setLongitude(longitude);
		l.setTime(System.currentTimeMillis());
		l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf(locations).simulateLocation(l);
		Play.idle();
	}

	/** A request sent as another player's client (of city from) would. */
	private static void post(int from, MessagePostRequest request) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/game")
				.openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		byte[] packet = request.toBytes();
		ByteUtil.writeInt(packet, from, 6);
		try (OutputStream out = c.getOutputStream()) {
			out.write(packet);
		}
		c.getInputStream().readAllBytes();
	}

	// ---- views ----

	/** Taps the entry of the page on top that reads name (a menu's SunkenButton). */
	private static void entry(MainActivity game, String name) {
		for (View v : all(game.getWindow().getDecorView())) {
			if (v instanceof TextView && v.isShown() && name.equals(((TextView) v).getText().toString())) {
				tap((View) v.getParent());
				return;
			}
		}
		throw new AssertionError("no entry " + name);
	}

	/** The shown view of that id (pages below keep theirs). */
	private static View shown(MainActivity game, int id) {
		View found = null;
		for (View v : all(game.getWindow().getDecorView()))
			if (v.getId() == id && v.isShown())
				found = v;
		return found;
	}

	private static List<String> texts(MainActivity game) {
		List<String> texts = new ArrayList<String>();
		for (View v : all(game.getWindow().getDecorView()))
			if (v instanceof TextView && v.isShown())
				texts.add(((TextView) v).getText().toString());
		return texts;
	}

	/** The web view of the page on top. */
	private static WebView shownWebView(MainActivity game) {
		WebView found = null;
		for (View v : all(game.getWindow().getDecorView()))
			if (v instanceof WebView && v.isShown())
				found = (WebView) v;
		return found;
	}

	private static List<View> all(View root) {
		List<View> out = new ArrayList<View>();
		collect(root, out);
		return out;
	}

	private static void collect(View v, List<View> out) {
		out.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}

	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	/** What the game server answers a web view that loads the address: its HTTP status. */
	private static int status(String url) throws Exception {
		return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
	}

	/** A tap whose answer is on the screen at once. */
	private static void tap(View v) {
		v.performClick();
		Play.idle();
	}

	/** A tap on the dialog's button, then the wait for the dialog the answer brings. */
	private static void tapThenWait(Dialog d, int id) throws Exception {
		tapThenWait(d.getWindow(), id);
	}

	private static void tapThenWait(Window w, int id) throws Exception {
		Dialog before = ShadowDialog.getLatestDialog();
		w.findViewById(id).performClick();
		nextDialog(before);
	}

	/** Waits for a dialog after before, other than a loading one, and gives it. */
	private static Dialog nextDialog(Dialog before) throws Exception {
		Play.waitFor(() -> {
			Dialog now = ShadowDialog.getLatestDialog();
			return now != before && now.isShowing() && now.findViewById(R.id.l2) == null;
		});
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void aLogoutWhileThePollingWaitsEndsThePolling() throws Exception {
		System.setProperty("heartBeatTime", "100");
		System.setProperty("heartBeatTimeSlow", "100");
		try {
			MainActivity game = Play.castle("Drifter");
			int city = CityState.player.getCityId();
			Play.waitFor(() -> server.accountPart().saves(city) == 1);
			server.getAccount(city).country = 0;
			Play.waitFor(() -> CityState.player.getCountry() == 0);
			LocationTracker.lastUpdateTime -= 60 * 1000;
			halfMinute();
			assertEquals(2, server.accountPart().saves(city));
			// The player logs out while the next poll waits: it finds no player and ends.
			game.onLogout();
			halfMinute();
			halfMinute();
			assertEquals(2, server.accountPart().saves(city));
		} finally {
			System.clearProperty("heartBeatTime");
			System.clearProperty("heartBeatTimeSlow");
		}
	}
}

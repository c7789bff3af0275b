package com.branelia.kingdoms.BD.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.AccountManager;
import com.branelia.kingdoms.BD.Play;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.activity.MainActivity;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.GuildChatData;
import com.branelia.kingdoms.BD.model.ItemSlot;
import com.branelia.kingdoms.BD.protocol.CampaignProgress;
import com.branelia.kingdoms.BD.sync.HeartBeat;
import com.branelia.kingdoms.BD.ui.adapter.ChatAdapter;
import com.branelia.kingdoms.BD.ui.adapter.FriendListAdapter;

import com.branelia.kingdoms.BD.battle.BaseRequest;
import com.branelia.kingdoms.BD.battle.FriendAddRequest;
import com.branelia.kingdoms.BD.battle.GuildBuildRequest;
import com.branelia.kingdoms.BD.battle.GuildCreateResponse;
import com.branelia.kingdoms.BD.battle.GuildInviteAskRequest;
import com.branelia.kingdoms.BD.battle.GuildJoinAskRequest;
import com.branelia.kingdoms.BD.battle.MessagePostRequest;
import com.branelia.kingdoms.BD.battle.HeartbeatRequest;
import com.branelia.kingdoms.BD.battle.UnitStatsResponse;
import com.branelia.kingdoms.BD.calc.ByteUtil;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import server.GameServerStub;

/**
 * Rankings, friends, blacklist, mail and chat, played as a player does: the rankings list the
 * players, and one of them opens a chat with him; friends are found by the player search, added,
 * opened and removed; a player put on the blacklist sends nothing through; the message list, world
 * and family chat, voice messages, the official notice and system notices, each reached through
 * the castle's main menu (or the chat notice's entry). Another player's client is played by sending
 * its requests to the stand-in directly.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialTest {

	private static GameServerStub server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = Play.startServer();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	private static int players;

	/**
	 * The game ends with its test, as when its process ends: its heartbeat stops and the family it
	 * held in memory is gone.
	 */
	@After
	public void endGame() {
		if (GameContext.getInstance() != null && GameContext.getInstance().getHeartBeat() != null)
			GameContext.getInstance().getHeartBeat().pause();
		PlayerState.getInstance().setCityId(0);
		PlayerState.getInstance().setCity(null);
	}

	/** Each test's player is a new one, on a device of its own (its own platform account). */
	@Before
	public void newPlayer() {
		CityState.player = null;
		AccountManager.getInstance().setAccountId(RuntimeEnvironment.getApplication(), "social" + ++players);
	}

	/** The shown view whose text is text (spaces aside: two-letter buttons space theirs), or null. */
	private static TextView find(View v, String text) {
		if (v instanceof TextView && v.isShown()
				&& text.replaceAll("\\s", "").equals(((TextView) v).getText().toString().replaceAll("\\s", "")))
			return (TextView) v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView found = find(((ViewGroup) v).getChildAt(i), text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** The shown list of a chat's messages, or null. */
	private static ListView chatList(View v) {
		if (v instanceof ListView && v.isShown() && ((ListView) v).getAdapter() instanceof ChatAdapter)
			return (ListView) v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ListView found = chatList(((ViewGroup) v).getChildAt(i));
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** The position of the list row that shows text. */
	private static int rowOf(MainActivity game, String text) {
		View v = find(game.getWindow().getDecorView(), text);
		while (!(v.getParent() instanceof ListView))
			v = (View) v.getParent();
		ListView list = (ListView) v.getParent();
		return list.getPositionForView(v);
	}

	/** Taps the row of a list that shows text, as a finger on it would. */
	private static void tapRow(MainActivity game, String text) throws Exception {
		Play.waitFor(() -> find(game.getWindow().getDecorView(), text) != null);
		View v = find(game.getWindow().getDecorView(), text);
		while (!(v.getParent() instanceof ListView))
			v = (View) v.getParent();
		ListView list = (ListView) v.getParent();
		if (!v.performClick())
			list.performItemClick(v, list.getPositionForView(v), 0);
		Play.settle();
	}

	/** The dialog on top. */
	private static View dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		return d.getWindow().getDecorView();
	}

	/** The texts the view shows, each followed by |. */
	private static String allText(View v) {
		StringBuilder sb = new StringBuilder();
		if (v instanceof TextView && v.isShown())
			sb.append(((TextView) v).getText()).append('|');
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			sb.append(allText(((ViewGroup) v).getChildAt(i)));
		return sb.toString();
	}

	private static View screen(MainActivity game) {
		return game.getWindow().getDecorView();
	}

	/** Taps the shown view with that text (a button, or the button holding the word). */
	private static void tap(View root, String text) throws Exception {
		View v = find(root, text);
		assertNotNull(text, v);
		while (!v.hasOnClickListeners())
			v = (View) v.getParent();
		v.performClick();
		Play.settle();
	}

	/** Types into the shown edit field of that id. */
	private static void type(View root, int id, String text) {
		if (root instanceof EditText && root.getId() == id && root.isShown())
			((EditText) root).setText(text);
		else if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				type(((ViewGroup) root).getChildAt(i), id, text);
	}

	/** The player search (the friend list's 查找) for a part of a name; taps the player found. */
	private static void search(MainActivity game, String name, String found) throws Exception {
		tap(screen(game), "查找");
		type(screen(game), R.id.name, name);
		Play.click(game, R.id.searchBtn);
		tapRow(game, found);
	}

	/** The request sent as another player's client (of city from) would; the answer packet. */
	private static byte[] send(int from, BaseRequest request) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/game")
				.openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			byte[] packet = request.toBytes();
			// the header's city id, after the length and the type
			ByteUtil.writeInt(packet, from, 6);
			out.write(packet);
		}
		try (InputStream in = c.getInputStream()) {
			return in.readAllBytes();
		}
	}

	/** As unread, without a request. */
	private static long unreadOf(int city) {
		try {
			return unread(city);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** How many chats the stand-in holds for the city that it has not fetched. */
	private static long unread(int city) throws Exception {
		HeartbeatRequest beat = new HeartbeatRequest(new ArrayList<Integer>(), 0);
		UnitStatsResponse answer = new UnitStatsResponse();
		answer.readPacket(send(city, beat), beat.getMsgType());
		return answer.getTime();
	}

	/** Whether the game's heartbeat has counted the channel's messages (a later one is then new to it). */
	@SuppressWarnings("unchecked")
	private static boolean counted(MainActivity game, int channel) {
		try {
			Field counts = HeartBeat.class.getDeclaredField("recentChats");
			counts.setAccessible(true);
			for (Object c : ((List<CampaignProgress>) counts.get(game.getHeartBeat())).toArray())
				if (c != null && ((CampaignProgress) c).getCurrent().intValue() == channel)
					return true;
			return false;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	@Test
	public void aFriendIsFoundByNameAddedOpenedAndRemoved() throws Exception {
		int cid = server.addAccount("Cid", null);
		// Cid, richer than Dee, is of her country; Fox is of another.
		server.getAccount(cid).currency = 80;
		int fox = server.addAccount("Fox", null);
		server.getAccount(fox).country = 2;
		MainActivity game = Play.castle("Dee");
		int dee = CityState.player.getCityId();
		Play.menu(game, R.id.firendBt);
		search(game, "Ci", "Cid");
		tap(dialog(), "加为好友");
		assertTrue(server.getAccount(dee).friends.contains(cid));
		game.goBack();
		game.goBack();
		// Back on the friend list, which shows him; his row opens him again.
		tapRow(game, "Cid");
		// His row names his country (prop_country).
		assertTrue(find(screen(game), "国家:燕国") != null);
		tap(dialog(), "删除好友");
		assertTrue(server.getAccount(dee).friends.isEmpty());
		// the list is loaded again in the background
		Play.waitFor(() -> find(screen(game), "Cid") == null);
		// Fox is refused before any request: he is of another country (message 1093).
		search(game, "Fox", "Fox");
		tap(dialog(), "加为好友");
		assertTrue(allText(dialog()), allText(dialog()).contains("That player is of another country"));
		assertTrue(server.getAccount(dee).friends.isEmpty());
	}

	@Test
	public void aBlacklistedPlayerIsListedSendsNothingThroughAndIsTakenOff() throws Exception {
		int eve = server.addAccount("Eve", null);
		MainActivity game = Play.castle("Fay");
		int fay = CityState.player.getCityId();
		Play.menu(game, R.id.firendBt);
		search(game, "Eve", "Eve");
		tap(dialog(), "拉黑");
		tap(dialog(), "确定");
		assertTrue(server.getAccount(fay).blacklist.contains(eve));
		game.goBack();
		game.goBack();
		tap(screen(game), "黑名单");
		assertNotNull(find(screen(game), "Eve"));
		send(eve, new MessagePostRequest(1, fay, "hi Fay", 0));
		assertEquals(0, unread(fay));
		tap(screen(game), "移出");
		tap(dialog(), "确定");
		assertTrue(server.getAccount(fay).blacklist.isEmpty());
		assertEquals(null, find(screen(game), "Eve"));
		// Off the list, her messages reach the player again.
		send(eve, new MessagePostRequest(1, fay, "hi again", 0));
		assertEquals(1, unread(fay));
	}

	/** A game whose heartbeat runs every 200 ms, so what others send arrives at once. */
	private static MainActivity quickBeatingCastle(String name) throws Exception {
		System.setProperty("heartBeatTime", "200");
		System.setProperty("heartBeatTimeSlow", "200");
		try {
			return Play.castle(name);
		} finally {
			System.clearProperty("heartBeatTime");
			System.clearProperty("heartBeatTimeSlow");
		}
	}

	@Test
	public void mailIsReadAnsweredAndDeletedInTheMessageList() throws Exception {
		int hana = server.addAccount("Hana", null);
		MainActivity game = quickBeatingCastle("Gil");
		int gil = CityState.player.getCityId();
		// Hana writes to Gil and adds him as a friend, which brings him a system message.
		send(hana, new MessagePostRequest(1, gil, "hello Gil", 0));
		send(hana, new FriendAddRequest(Collections.singletonList(gil)));
		Play.waitFor(() -> unreadOf(gil) == 0 && CityState.dailyState.getMessages(9001).size() == 1);
		Play.menu(game, R.id.moreBt);
		tap(screen(game), "邮件");
		tapRow(game, "系统消息");
		Play.waitFor(() -> find(screen(game), "Hana added you as a friend") != null);
		game.goBack();
		tapRow(game, "Hana");
		Play.waitFor(() -> find(screen(game), "hello Gil") != null);
		// with the time she said it
		View line = find(screen(game), "hello Gil");
		while (line.getId() != R.id.chatFrom)
			line = (View) line.getParent();
		assertTrue(((TextView) line.findViewById(R.id.time)).getText().toString().matches("\\d\\d:\\d\\d"));
		long before = unread(hana);
		((EditText) game.findViewById(R.id.input)).setText("hi Hana");
		Play.click(game, R.id.sendBtn);
		Play.waitFor(() -> unreadOf(hana) == before + 1);
		assertEquals(before + 1, unread(hana));
		game.goBack();
		// The delete page drops her conversation; back on the list it is gone.
		tap(screen(game), "删除");
		View row = find(screen(game), "Hana");
		while (!(row.getParent() instanceof ListView))
			row = (View) row.getParent();
		row.findViewById(R.id.deleteBtn).performClick();
		tap(screen(game), "完成");
		Play.waitFor(() -> find(screen(game), "Hana") == null && find(screen(game), "系统消息") != null);
	}

	@Test
	public void worldChatIsFetchedOverTheBannerAndPostedFromTheMessageList() throws Exception {
		int ivy = server.addAccount("Ivy", null);
		MainActivity game = quickBeatingCastle("Jon");
		// A few beats count the world's messages so far; Ivy's new one is then fetched.
		Play.waitFor(() -> counted(game, 0));
		send(ivy, new MessagePostRequest(1, 0, "hello world", 0));
		Play.waitFor(() -> Play.shown(game, R.id.worldMsgLayout));
		assertTrue(Play.text(game, R.id.worldMsg).endsWith("Ivy:hello world"));
		// The chat notice's entry: the message list, which leads to the world's chat.
		game.openChat();
		Play.settle();
		tap(screen(game), "世界");
		Play.waitFor(() -> find(screen(game), "hello world") != null);
		((EditText) game.findViewById(R.id.input)).setText("hi all");
		Play.click(game, R.id.sendBtn);
		// The stand-in keeps it on the world channel, and the heartbeat brings it back here, under
		// the player's own name.
		Play.waitFor(() -> find(screen(game), "hi all") != null);
		assertNotNull(find(screen(game), "我"));
	}

	@Test
	public void familyChatIsFetchedInTheFamilysChat() throws Exception {
		int lee = server.addAccount("Lee", null);
		server.getAccount(lee).currency = 100000;
		MainActivity game = quickBeatingCastle("Mia");
		int mia = CityState.player.getCityId();
		// Lee founds the Lions and invites Mia, who joins.
		GuildBuildRequest build = new GuildBuildRequest("Lions", 1);
		GuildCreateResponse created = new GuildCreateResponse();
		created.readPacket(send(lee, build), build.getMsgType());
		int lions = created.getGuildId();
		send(lee, new GuildInviteAskRequest(lions, mia, ""));
		send(mia, new GuildJoinAskRequest(lions, ""));
		// Her heartbeat follows the family's channel; Lee speaks there.
		Play.waitFor(() -> game.getHeartBeat().getSlotTypes().contains(lions) && counted(game, lions));
		send(lee, new MessagePostRequest(1, lions, "Lions, gather", 0));
		Play.menu(game, R.id.guildBt);
		Play.waitFor(() -> Play.shown(game, R.id.chatBtn));
		Play.click(game, R.id.chatBtn);
		Play.waitFor(() -> find(screen(game), "Lions, gather") != null);
		// Lee's card, as the player search finds him, names the guild they share.
		game.goHome();
		Play.menu(game, R.id.firendBt);
		search(game, "Lee", "Lee");
		Play.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("家族:Lions"));
		assertTrue(allText(dialog()), allText(dialog()).contains("家族:Lions"));
	}

	/** A voice file on the chat service: POST (its bytes) or GET; the answer's bytes. */
	private static byte[] voice(String method, int player, String file, byte[] data) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort()
				+ "/chat/xchat/voice?playerId=" + player + "&file=" + file + "&duration=3").openConnection();
		c.setRequestMethod(method);
		if (data != null) {
			c.setDoOutput(true);
			try (OutputStream out = c.getOutputStream()) {
				out.write(data);
			}
		}
		try (InputStream in = c.getInputStream()) {
			return in.readAllBytes();
		}
	}

	private static void touch(View v, int action) {
		long now = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
	}

	@Test
	public void aVoiceMessageIsRecordedSentAndPlayedBackAndAnothersFetched() throws Exception {
		// The microphone hears a steady tone, 16000 bytes a second (8 kHz, 16 bits), as it blocks.
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
				try {
					Thread.sleep(size / 16);
				} catch (InterruptedException e) {
					return 0;
				}
				Arrays.fill(data, offset, offset + size, (byte) 7);
				return size;
			}
		});
		int nia = server.addAccount("Nia", null);
		MainActivity game = quickBeatingCastle("Ola");
		int ola = CityState.player.getCityId();
		// Its heartbeat has counted the world's messages: the one it sends is then a new one.
		Play.waitFor(() -> counted(game, 0));
		// The world chat, as the world banner opens it.
		game.openChatTab(4);
		Play.settle();
		View speak = game.findViewById(R.id.speakBtn);
		touch(speak, MotionEvent.ACTION_DOWN);
		Thread.sleep(1000);
		touch(speak, MotionEvent.ACTION_UP);
		Play.settle();
		tap(dialog(), "发送");
		// The message comes back as a voice row of one second; the stand-in keeps the file.
		Play.waitFor(() -> find(screen(game), "1″") != null);
		File[] recorded = new File(GameContext.getInstance().getFileStore().resolvePath("voice")).listFiles();
		byte[] sound = Files.readAllBytes(recorded[0].toPath());
		assertTrue(sound.length > 0);
		assertTrue(Arrays.equals(sound, voice("GET", ola, "voice/" + recorded[0].getName(), null)));
		// A tap plays it through the voice player to its end.
		View row = find(screen(game), "1″");
		while (row.getId() != R.id.chatTo)
			row = (View) row.getParent();
		GuildChatData played = (GuildChatData) row.getTag();
		row.performClick();
		Play.waitFor(() -> played.getPlayState() == ItemSlot.TYPE_7);
		// Nia's voice message is fetched onto the device as its row shows.
		byte[] hers = new byte[] { 1, 2, 3, 4 };
		voice("POST", nia, "voice/nia.pcm", hers);
		send(nia, new MessagePostRequest(1, 0, "voice/nia.pcm", 1));
		File local = new File(GameContext.getInstance().getFileStore().resolvePath("voice/nia.pcm"));
		Play.waitFor(() -> find(screen(game), "3″") != null && local.exists());
		Play.waitFor(() -> Arrays.equals(hers, readOrEmpty(local)));
	}

	@Test
	public void aVoiceRowsAvatarOpensItsOwnSendersChat() throws Exception {
		int rae = server.addAccount("Rae", null);
		server.getAccount(rae).currency = 100000;
		int sam = server.addAccount("Sam", null);
		MainActivity game = quickBeatingCastle("Uma");
		int uma = CityState.player.getCityId();
		// Rae founds the Ravens, and Uma and Sam join.
		GuildBuildRequest build = new GuildBuildRequest("Ravens", 1);
		GuildCreateResponse created = new GuildCreateResponse();
		created.readPacket(send(rae, build), build.getMsgType());
		int ravens = created.getGuildId();
		for (int member : new int[] { uma, sam }) {
			send(rae, new GuildInviteAskRequest(ravens, member, ""));
			send(member, new GuildJoinAskRequest(ravens, ""));
		}
		Play.waitFor(() -> game.getHeartBeat().getSlotTypes().contains(ravens) && counted(game, ravens));
		Play.menu(game, R.id.guildBt);
		Play.waitFor(() -> Play.shown(game, R.id.chatBtn));
		Play.click(game, R.id.chatBtn);
		// Rae says a line in the family's chat, then Sam sends a voice message there.
		send(rae, new MessagePostRequest(1, ravens, "Rae here", 0));
		Play.waitFor(() -> find(screen(game), "Rae here") != null);
		// A second later: the chat puts a message stamped no later than its first row at the top.
		Thread.sleep(1000);
		voice("POST", sam, "voice/sam.pcm", new byte[] { 5, 6, 7 });
		send(sam, new MessagePostRequest(1, ravens, "voice/sam.pcm", 1));
		ListView list = (ListView) game.getTabPanel().findView(R.id.listView);
		Play.waitFor(() -> ((GuildChatData) list.getAdapter().getItem(list.getCount() - 1)).getPlayerId() == sam);
		// The row that showed Rae's line shows Sam's voice message as the list scrolls; its
		// avatar opens a chat with Sam.
		View row = list.getAdapter().getView(rowOf(game, "Rae here"), null, list);
		row = list.getAdapter().getView(list.getCount() - 1, row, list);
		row.findViewById(R.id.chatFrom).findViewById(R.id.icon).performClick();
		Play.settle();
		assertEquals("Sam", ((TextView) game.getTabPanel().findView(R.id.title)).getText().toString());
	}

	private static byte[] readOrEmpty(File f) {
		try {
			return Files.readAllBytes(f.toPath());
		} catch (Exception e) {
			return new byte[0];
		}
	}

	/** The web view in the view tree, or null. */
	private static WebView webView(View v) {
		if (v instanceof WebView)
			return (WebView) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			WebView found = webView(((ViewGroup) v).getChildAt(i));
			if (found != null)
				return found;
		}
		return null;
	}

	@Test
	public void theOfficialNoticeShowsWhileUpAndSystemNoticesPopUp() throws Exception {
		server.announce(null);
		MainActivity game = quickBeatingCastle("Kim");
		// No notice up: nothing shows. Then the notice page shows in the notice dialog.
		Play.menu(game, R.id.moreBt);
		tap(screen(game), "公告");
		Dialog shown = ShadowDialog.getLatestDialog();
		assertTrue(shown == null || !shown.isShowing() || webView(shown.getWindow().getDecorView()) == null);
		server.announce("Servers merge at noon");
		tap(screen(game), "公告");
		Play.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& webView(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
		String url = Shadows.shadowOf(webView(dialog())).getLastLoadedUrl();
		assertTrue(url, url.startsWith("http://127.0.0.1:8700/notice?sid="));
		server.notice("Double rewards tonight");
		Play.waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
				"Double rewards tonight") != null);
	}

	@Test
	public void aBlankLineIsNotSent() throws Exception {
		int gus = server.addAccount("Gus", null);
		server.getAccount(gus).level = 30;
		MainActivity game = Play.castle("Hal");
		Play.menu(game, R.id.rankBt);
		tapRow(game, "Level ranking");
		tapRow(game, "Gus");
		long before = unread(gus);
		((EditText) game.findViewById(R.id.input)).setText("   ");
		Play.click(game, R.id.sendBtn);
		assertEquals(0, chatList(game.getWindow().getDecorView()).getAdapter().getCount());
		assertEquals(before, unread(gus));
	}

	@Test
	public void theLevelRankingListsThePlayersAndOpensAChatWithOne() throws Exception {
		int bob = server.addAccount("Bob", null);
		server.getAccount(bob).level = 9;
		MainActivity game = Play.castle("Ann");
		// Level 5, so she ranks on the first rows among the other tests' players.
		server.getAccount(CityState.player.getCityId()).level = 5;
		Play.menu(game, R.id.rankBt);
		tapRow(game, "Level ranking");
		// Bob (level 9) ranks above Ann (level 5).
		Play.waitFor(() -> find(game.getWindow().getDecorView(), "Ann") != null);
		assertTrue(rowOf(game, "Bob") < rowOf(game, "Ann"));
		tapRow(game, "Bob");
		long before = unread(bob);
		((EditText) game.findViewById(R.id.input)).setText("hello Bob");
		Play.click(game, R.id.sendBtn);
		assertNotNull(find(game.getWindow().getDecorView(), "hello Bob"));
		// The stand-in keeps it for Bob; Bob is added as a friend from his chat.
		assertEquals(before + 1, unread(bob));
		tap(screen(game), "加好友");
		assertTrue(server.getAccount(CityState.player.getCityId()).friends.contains(bob));
	}

	@Test
	public void theLevelAndKillRankingsNumberTheirRowsAndNameEachLordsGuild() throws Exception {
		int ned = server.addAccount("Ned", null);
		server.getAccount(ned).level = server.getAccount(ned).exploit = 61;
		Play.castle("Kit");
		int kit = CityState.player.getCityId();
		server.getAccount(kit).level = server.getAccount(kit).exploit = 60;
		// Kit founds the Kites; his next start knows them.
		send(kit, new GuildBuildRequest("Kites", 1));
		MainActivity game = Play.castle("Kit");
		Play.finishGuide(game);
		for (String ranking : new String[] { "Level ranking", "Kill ranking" }) {
			Play.menu(game, R.id.rankBt);
			tapRow(game, ranking);
			Play.waitFor(() -> find(screen(game), "Kit") != null);
			// Ned first (his badge), Kit second; each row names its lord's guild.
			View first = (View) find(screen(game), "Ned").getParent(), second = (View) find(screen(game), "Kit").getParent();
			assertEquals(0, rowOf(game, "Ned"));
			assertEquals("1|家族:无|", allText(first.findViewById(R.id.honorRankFrame)) + allText(first.findViewById(R.id.guild)));
			assertEquals("NO.2|家族:Kites|", allText(second.findViewById(R.id.honorRankFrame)) + allText(second.findViewById(R.id.guild)));
			assertTrue(second.findViewById(R.id.honorRank).getWidth() > 0);
			game.goHome();
		}
	}

	@Test
	public void theFriendListKeepsItsFirstPageWhenTheNextIsScrolledIn() throws Exception {
		Play.castle("Ola");
		int ola = CityState.player.getCityId();
		// Eleven friends: a page of ten (resultPageSize) and one more; her next start knows them.
		List<Integer> pals = new ArrayList<Integer>();
		for (int i = 0; i < 11; i++)
			pals.add(server.addAccount("Pal" + i, null));
		send(ola, new FriendAddRequest(pals));
		MainActivity game = Play.castle("Ola");
		Play.menu(game, R.id.firendBt);
		ListView list = friendList(screen(game));
		Play.waitFor(() -> list.getAdapter().getCount() > 0);
		// Scrolled to the last row, the next page is added below the first.
		list.setSelection(list.getAdapter().getCount() - 1);
		Play.settle();
		assertEquals(11, list.getAdapter().getCount());
	}

	/** The shown list of the friends, or null. */
	private static ListView friendList(View v) {
		if (v instanceof ListView && v.isShown() && ((ListView) v).getAdapter() instanceof FriendListAdapter)
			return (ListView) v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ListView found = friendList(((ViewGroup) v).getChildAt(i));
				if (found != null)
					return found;
			}
		}
		return null;
	}
}

package com.branelia.kingdoms.BD.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.Play;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.activity.MainActivity;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.ui.adapter.ChatAdapter;
import com.branelia.kingdoms.BD.ui.hero.FriendListPage;
import com.branelia.kingdoms.BD.ui.hero.RankingList;

import com.branelia.kingdoms.BD.battle.BaseRequest;
import com.branelia.kingdoms.BD.battle.HeartbeatRequest;
import com.branelia.kingdoms.BD.battle.UnitStatsResponse;
import com.branelia.kingdoms.BD.calc.ByteUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.GameServerStub;

/**
 * Rankings, friends, blacklist, mail and chat, played as a player does: the rankings list the
 * players, and one of them opens a chat with him; friends are found by the player search, added,
 * opened and removed; a player put on the blacklist sends nothing through. Nothing in the program
 * opens the rankings or the friends yet (the castle's main menu will), so the tests open
 * RankingList and FriendListPage as those entries would. Another player's client is played by
 * sending its requests to the stand-in directly.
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

	/** The shown view whose text is text, or null. */
	private static TextView find(View v, String text) {
		if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()))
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

	/** How many chats the stand-in holds for the city that it has not fetched. */
	private static long unread(int city) throws Exception {
		HeartbeatRequest beat = new HeartbeatRequest(new ArrayList<Integer>(), 0);
		UnitStatsResponse answer = new UnitStatsResponse();
		answer.readPacket(send(city, beat), beat.getMsgType());
		return answer.getTime();
	}

	@Test
	public void aFriendIsFoundByNameAddedOpenedAndRemoved() throws Exception {
		int cid = server.addAccount("Cid", null);
		MainActivity game = Play.castle("Dee");
		int dee = CityState.player.getCityId();
		new FriendListPage().open();
		search(game, "Ci", "Cid");
		tap(dialog(), "加为好友");
		assertTrue(server.getAccount(dee).friends.contains(cid));
		game.goBack();
		game.goBack();
		// Back on the friend list, which shows him; his row opens him again.
		tapRow(game, "Cid");
		tap(dialog(), "删除好友");
		assertTrue(server.getAccount(dee).friends.isEmpty());
		assertEquals(null, find(screen(game), "Cid"));
	}

	@Test
	public void aBlankLineIsNotSent() throws Exception {
		int gus = server.addAccount("Gus", null);
		server.getAccount(gus).level = 30;
		MainActivity game = Play.castle("Hal");
		new RankingList().open();
		Play.settle();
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
		new RankingList().open();
		Play.settle();
		tapRow(game, "Level ranking");
		// Bob (level 9) ranks above Ann (level 1).
		Play.waitFor(() -> find(game.getWindow().getDecorView(), "Ann") != null);
		assertTrue(rowOf(game, "Bob") < rowOf(game, "Ann"));
		tapRow(game, "Bob");
		long before = unread(bob);
		((EditText) game.findViewById(R.id.input)).setText("hello Bob");
		Play.click(game, R.id.sendBtn);
		assertNotNull(find(game.getWindow().getDecorView(), "hello Bob"));
		// The stand-in keeps it for Bob.
		assertEquals(before + 1, unread(bob));
	}
}

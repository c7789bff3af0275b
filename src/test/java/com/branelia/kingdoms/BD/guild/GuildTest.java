package com.branelia.kingdoms.BD.guild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.AccountManager;
import com.branelia.kingdoms.BD.Play;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.activity.MainActivity;
import com.branelia.kingdoms.BD.battle.BaseRequest;
import com.branelia.kingdoms.BD.battle.BaseResponse;
import com.branelia.kingdoms.BD.battle.GuildBuildRequest;
import com.branelia.kingdoms.BD.battle.GuildCreateResponse;
import com.branelia.kingdoms.BD.battle.GuildInviteAskRequest;
import com.branelia.kingdoms.BD.battle.GuildInviteAskResponse;
import com.branelia.kingdoms.BD.battle.GuildJoinAskRequest;
import com.branelia.kingdoms.BD.battle.GuildStatusResponse;
import com.branelia.kingdoms.BD.battle.PlayerProfileResponse;
import com.branelia.kingdoms.BD.battle.RichGuildInfoRequest;
import com.branelia.kingdoms.BD.calc.ByteUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.ui.hero.ExistingGuildListPage;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.GameServerStub;

/**
 * Guilds as players use them: the list of guilds, founding one, asking to join and leaving. The
 * castle's main menu does not lead to the guild yet, so the tests open the list as its guild
 * button would. Other players are played by sending their requests to the stand-in directly.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuildTest {

	private static GameServerStub server;
	private static int players;

	@BeforeClass
	public static void startServer() throws Exception {
		server = Play.startServer();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void newPlayer() {
		CityState.player = null;
		AccountManager.getInstance().setAccountId(RuntimeEnvironment.getApplication(), "guild" + ++players);
	}

	@Test
	public void aGuildIsFoundedAndLeft() throws Exception {
		MainActivity game = Play.castle("Founder");
		int city = CityState.player.getCityId();
		new ExistingGuildListPage().refresh();
		Play.settle();
		Play.click(game, R.id.belowBtn);
		Dialog found = ShadowDialog.getLatestDialog();
		((EditText) found.findViewById(R.id.input)).setText("Wolves");
		click(found, R.id.btn1);
		// The guild's page: founded for 20 of the player's 50 gold, he leads it alone.
		Play.waitFor(() -> Play.shown(game, R.id.guildName) && Play.text(game, R.id.guildName).equals("Wolves"));
		assertEquals("族长:Founder", top(game, R.id.leaderName));
		assertEquals("家族人数:1", top(game, R.id.memberCount));
		assertEquals(30, server.getAccount(city).currency);

		Play.click(game, R.id.exit);
		click(ShadowDialog.getLatestDialog(), R.id.btn1);
		assertTrue(allText(game.getWindow().getDecorView()), !Play.shown(game, R.id.guildName));
		// Left empty, the guild is gone from the list.
		assertTrue(!CityState.player.hasJoinedCity());
	}

	@Test
	public void theListShowsTheGuildsAndAPlayerAsksToJoinOne() throws Exception {
		int ann = server.addAccount("Ann", null);
		int annals = foundGuild(ann, "Annals");
		int cid = server.addAccount("Cid", null);
		int full = foundGuild(cid, "Fullhouse");
		// Fullhouse takes in two invited players and has its three members (level 1 holds 3).
		for (String name : new String[] { "Dee", "Eve" }) {
			int member = server.addAccount(name, null);
			send(cid, new GuildInviteAskRequest(full, member, ""), new GuildInviteAskResponse());
			send(member, new GuildJoinAskRequest(full, ""), new GuildStatusResponse());
		}

		MainActivity game = Play.castle("Bob");
		int bob = CityState.player.getCityId();
		new ExistingGuildListPage().refresh();
		Play.waitFor(() -> row(game, "Fullhouse") != null);
		assertEquals("家族人数:3/3", text(row(game, "Fullhouse"), R.id.memberCount));
		assertEquals("家族人数:1/3", text(row(game, "Annals"), R.id.memberCount));

		// Asked, Annals keeps the application for its leader to answer.
		row(game, "Annals").findViewById(R.id.applyBtn).performClick();
		Play.settle();
		assertTrue(dialogsText(), dialogsText().contains("已成功向Annals家族发出申请"));
		PlayerProfileResponse annalsNow = new PlayerProfileResponse();
		send(ann, new RichGuildInfoRequest(annals), annalsNow);
		assertEquals(bob, annalsNow.getProfile().getItemList().get(0).getUserId());

		// A full guild takes no application.
		row(game, "Fullhouse").findViewById(R.id.applyBtn).performClick();
		Play.settle();
		assertTrue(dialogsText(), dialogsText().contains("申请失败") && dialogsText().contains("The guild is full"));
	}

	// ---- helpers ----

	/** The row of the shown list that shows the name, or null. */
	private static View row(MainActivity game, String name) {
		View v = find(game.getWindow().getDecorView(), name);
		while (v != null && !(v.getParent() instanceof ListView))
			v = (View) v.getParent();
		return v;
	}

	/** The shown text view whose text is text, or null. */
	private static TextView find(View v, String text) {
		if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()))
			return (TextView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView found = find(((ViewGroup) v).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** The text of the view of that id on the page on top. */
	private static String top(MainActivity game, int id) {
		return ((TextView) game.getTabPanel().findView(id)).getText().toString();
	}

	/** The text of the dialogs shown, the latest last. */
	private static String dialogsText() {
		StringBuilder sb = new StringBuilder();
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing())
				sb.append(allText(d.getWindow().getDecorView()));
		return sb.toString();
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** A guild founded by another player (a stand-in account): its id. */
	private static int foundGuild(int leader, String name) throws Exception {
		GuildCreateResponse res = new GuildCreateResponse();
		send(leader, new GuildBuildRequest(name, 1), res);
		return res.getGuildId();
	}

	/** The request sent as another player's client (of city from) would, read into response. */
	private static void send(int from, BaseRequest request, BaseResponse response) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/game")
				.openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			byte[] packet = request.toBytes();
			ByteUtil.writeInt(packet, from, 6);
			out.write(packet);
		}
		try (InputStream in = c.getInputStream()) {
			response.readPacket(in.readAllBytes(), request.getMsgType());
		}
	}

	private static void click(Dialog d, int id) throws Exception {
		d.findViewById(id).performClick();
		Play.settle();
	}

	private static String allText(View v) {
		StringBuilder sb = new StringBuilder();
		if (v instanceof TextView && v.isShown())
			sb.append(((TextView) v).getText()).append('|');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				sb.append(allText(((ViewGroup) v).getChildAt(i)));
		return sb.toString();
	}
}

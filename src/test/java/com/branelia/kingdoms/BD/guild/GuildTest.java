package com.branelia.kingdoms.BD.guild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.AccountManager;
import com.branelia.kingdoms.BD.Play;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.activity.MainActivity;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.battle.BaseRequest;
import com.branelia.kingdoms.BD.battle.BaseResponse;
import com.branelia.kingdoms.BD.battle.GuildBuildRequest;
import com.branelia.kingdoms.BD.battle.GuildCreateResponse;
import com.branelia.kingdoms.BD.battle.GuildInviteAskRequest;
import com.branelia.kingdoms.BD.battle.GuildInviteAskResponse;
import com.branelia.kingdoms.BD.battle.GuildInviteApproveRequest;
import com.branelia.kingdoms.BD.battle.EmptyResponse;
import com.branelia.kingdoms.BD.battle.GuildJoinAskRequest;
import com.branelia.kingdoms.BD.battle.GuildLeaderAssignRequest;
import com.branelia.kingdoms.BD.battle.GuildStatusResponse;
import com.branelia.kingdoms.BD.battle.ManorStatusResult;
import com.branelia.kingdoms.BD.battle.MessagePostRequest;
import com.branelia.kingdoms.BD.battle.PlayerProfileResponse;
import com.branelia.kingdoms.BD.battle.RichGuildInfoRequest;
import com.branelia.kingdoms.BD.calc.ByteUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.ui.hero.FamilyDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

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
 * Guilds as players use them, from the castle's main menu: the list of guilds, founding one,
 * asking to join and leaving, and the guild's management. Other players are played by sending
 * their requests to the stand-in directly.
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
		found(game, "Wolves");
		// The guild's page: founded for 20 of the player's 50 gold, he leads it alone.
		assertEquals("族长:Founder", top(game, R.id.leaderName));
		assertEquals("家族人数:1", top(game, R.id.memberCount));
		assertEquals(30, server.getAccount(city).currency);

		press(game, R.id.exit);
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
		Play.menu(game, R.id.guildBt);
		Play.waitFor(() -> row(game, "Fullhouse") != null);
		assertEquals("家族人数:3/3", text(row(game, "Fullhouse"), R.id.memberCount));
		assertEquals("家族人数:1/3", text(row(game, "Annals"), R.id.memberCount));

		// Asked, Annals keeps the application for its leader to answer.
		row(game, "Annals").findViewById(R.id.applyBtn).performClick();
		quiet();
		assertTrue(dialogsText(), dialogsText().contains("已成功向Annals家族发出申请"));
		PlayerProfileResponse annalsNow = new PlayerProfileResponse();
		send(ann, new RichGuildInfoRequest(annals), annalsNow);
		assertEquals(bob, annalsNow.getProfile().getItemList().get(0).getUserId());

		// A full guild takes no application.
		row(game, "Fullhouse").findViewById(R.id.applyBtn).performClick();
		quiet();
		assertTrue(dialogsText(), dialogsText().contains("申请失败") && dialogsText().contains("The guild is full"));

		// Annals seen from outside: its leader and members; Ann invites Bob, who accepts on its page.
		send(ann, new GuildInviteAskRequest(annals, bob, ""), new GuildInviteAskResponse());
		row(game, "Annals").findViewById(R.id.iconLayout).performClick();
		Play.waitFor(() -> Play.shown(game, R.id.leaderName) && top(game, R.id.leaderName).equals("族长:Ann"));
		press(game, R.id.memberLayout);
		Play.waitFor(() -> row(game, "Ann") != null);
		assertEquals("族长", text(row(game, "Ann"), R.id.role));
		game.goBack();
		press(game, R.id.acceptBtn);
		Play.waitFor(() -> top(game, R.id.memberCount).equals("家族人数:2"));
		assertEquals(annals, PlayerState.getInstance().getCityId());
		assertTrue(Play.shown(game, R.id.exit));
	}

	@Test
	public void theLeaderAnswersApplicationsAndInvitesPlayers() throws Exception {
		MainActivity game = Play.castle("Gil");
		int guild = found(game, "Gilders");
		int hal = server.addAccount("Hal", null);
		int kim = server.addAccount("Kim", null);
		int jon = server.addAccount("Jon", null);
		int lou = server.addAccount("Lou", null);
		send(hal, new GuildJoinAskRequest(guild, ""), new GuildStatusResponse());
		send(kim, new GuildJoinAskRequest(guild, ""), new GuildStatusResponse());

		// Hal is accepted, Kim refused.
		Dialog manage = manage(game);
		joinRow(manage, "Hal Lv1").findViewById(R.id.acceptBtn).performClick();
		quiet();
		assertTrue(dialogsText(), dialogsText().contains("Hal已成功加入你的家族"));
		joinRow(manage(game), "Kim Lv1").findViewById(R.id.refuseBtn).performClick();
		quiet();
		assertTrue(dialogsText(), dialogsText().contains("你拒绝了Kim的申请"));
		PlayerProfile now = profile(hal, guild);
		assertEquals("[" + CityState.player.getCityId() + ", " + hal + "]", now.getIds().toString());
		assertTrue(now.getItemList().isEmpty());

		// Jon and Lou are invited by their ids; Jon answers and joins, Lou's invitation is
		// withdrawn.
		invite(game, jon);
		invite(game, lou);
		send(jon, new GuildInviteApproveRequest(guild, 1), new EmptyResponse());
		joinRow(manage(game), "Lou").performClick();
		quiet();
		tap(R.id.deleteInvitedBtn);
		tap(R.id.btn1);
		now = profile(hal, guild);
		assertEquals(4 - 1, now.getIds().size());
		assertTrue(now.getSkillList().isEmpty());

		// A member (Hal) may not invite.
		GuildInviteAskResponse refused = new GuildInviteAskResponse();
		try {
			send(hal, new GuildInviteAskRequest(guild, lou, ""), refused);
			throw new AssertionError("a member invited");
		} catch (GameException e) {
			assertEquals("Your position in the guild does not allow that", e.getMessage());
		}
	}

	@Test
	public void theLeaderEditsTheGuildAndManagesItsMembers() throws Exception {
		MainActivity game = Play.castle("Max");
		int max = CityState.player.getCityId();
		int guild = found(game, "Maxims");
		int ned = server.addAccount("Ned", null);
		server.getAccount(ned).level = 3;
		int oli = server.addAccount("Oli", null);
		for (int member : new int[] { ned, oli }) {
			send(max, new GuildInviteAskRequest(guild, member, ""), new GuildInviteAskResponse());
			send(member, new GuildJoinAskRequest(guild, ""), new GuildStatusResponse());
		}

		// The announcement is edited; a guild without a name is refused.
		press(game, R.id.editInfoLayout);
		setText(R.id.input, "Hunt at dawn");
		tap(R.id.btn1);
		Play.waitFor(() -> top(game, R.id.announcement).equals("Hunt at dawn"));
		press(game, R.id.editInfoLayout);
		setText(R.id.newName, " ");
		tap(R.id.btn1);
		assertTrue(dialogsText(), dialogsText().contains("The guild name is empty"));

		// Among the members Ned becomes an elder, Oli is removed, then Ned leads.
		press(game, R.id.memberLayout);
		Play.waitFor(() -> row(game, "Oli") != null);
		assertEquals("族员", text(row(game, "Ned"), R.id.role));
		// each row shows the member's level: Max (the player) is of level 1, Ned of 3
		assertEquals("Lv1", text(row(game, "Max"), R.id.level));
		assertEquals("Lv3", text(row(game, "Ned"), R.id.level));
		row(game, "Ned").performClick();
		tap(R.id.elderBtn);
		assertEquals("长老", text(row(game, "Ned"), R.id.role));
		row(game, "Oli").performClick();
		tap(R.id.kickedBtn);
		assertTrue(row(game, "Oli") == null);
		row(game, "Ned").performClick();
		tap(R.id.transferBtn);
		PlayerProfile now = profile(max, guild);
		assertEquals(ned, now.getInfo().getLeader());
		assertEquals("[" + max + ", " + ned + "]", now.getIds().toString());
		assertTrue(now.isUnlocked(max));
		assertEquals("Hunt at dawn", now.getInfo().getName2());

		// Oli, out of the guild, speaks no more in its chat.
		try {
			send(oli, new MessagePostRequest(1, guild, "still here", 0), new ManorStatusResult());
			throw new AssertionError("a former member spoke in the guild's chat");
		} catch (GameException e) {
			assertEquals("Not a member of that guild", e.getMessage());
		}

		// Max, now an elder, cannot hand the leadership on.
		try {
			send(max, new GuildLeaderAssignRequest(guild, max), new EmptyResponse());
			throw new AssertionError("an elder handed the leadership on");
		} catch (GameException e) {
			assertEquals("Your position in the guild does not allow that", e.getMessage());
		}
	}

	@Test
	public void membersRaiseAnEffectByDonationsAndActivateIt() throws Exception {
		MainActivity game = Play.castle("Pia");
		int pia = CityState.player.getCityId();
		found(game, "Pioneers");
		press(game, R.id.effectBt);
		Play.waitFor(() -> row(game, "Drill") != null);
		row(game, "Harvest").performClick();
		quiet();
		// Harvest I is the level being raised: its donations, 100 points each of money and food.
		assertEquals("升级", text(row(game, "Harvest I"), R.id.activate));
		row(game, "Harvest I").findViewById(R.id.activate).performClick();
		quiet();
		for (String gift : new String[] { "Silver", "Silver", "Grain" }) {
			row(game, gift).findViewById(R.id.btn).performClick();
			quiet();
		}
		assertEquals("100/100", text(row(game, "Silver"), R.id.progressDesc));
		assertEquals("50/100", text(row(game, "Grain"), R.id.progressDesc));
		// Under each row its reward (guild_action_effect slot 1: 50 credit), its icon and amount; the
		// page's figures say what they are.
		View reward = row(game, "Silver").findViewById(R.id.targetLayout).findViewById(R.id.reward1);
		assertEquals("+50", text(reward, R.id.value));
		assertTrue(((ImageView) reward.findViewById(R.id.icon)).getDrawable() != null);
		assertTrue(find(game.getTabPanel().findView(R.id.topInfo), "金币 900") != null);
		row(game, "Grain").findViewById(R.id.btn).performClick();
		quiet();
		assertTrue(dialogsText(), dialogsText().contains("恭喜你升到Harvest I级"));
		assertEquals(900, server.getAccount(pia).money);
		assertEquals(900, server.getAccount(pia).food);

		// Raised, Harvest I is activated for its 10 gold; Harvest II is raised next.
		game.goBack();
		quiet();
		assertEquals("激活", text(row(game, "Harvest I"), R.id.activate));
		assertEquals("升级", text(row(game, "Harvest II"), R.id.activate));
		row(game, "Harvest I").findViewById(R.id.activate).performClick();
		tap(R.id.btn1);
		assertTrue(dialogsText(), dialogsText().substring(dialogsText().lastIndexOf("获得物品")).contains("元宝 x-10"));
		assertEquals(20, server.getAccount(pia).currency);
		game.getTabPanel().activate();
		assertTrue(text(row(game, "Harvest I"), R.id.activing).contains("效果剩余时间"));

		// Not money enough for a donation to Harvest II.
		server.getAccount(pia).money = 10;
		row(game, "Harvest II").findViewById(R.id.activate).performClick();
		quiet();
		row(game, "Silver").findViewById(R.id.btn).performClick();
		quiet();
		assertTrue(dialogsText(), dialogsText().contains("Not enough to pay for that"));
		assertEquals(10, server.getAccount(pia).money);

		// Drill asks a prestige the player has not.
		game.goBack();
		game.goBack();
		quiet();
		row(game, "Drill").performClick();
		quiet();
		assertEquals("需要声望值:50", text(row(game, "Drill I"), R.id.prestigeNotice));

		// The donation log holds the four donations, the last one first.
		game.goBack();
		quiet();
		((ViewGroup) game.getTabPanel().findView(R.id.leftBtn)).getChildAt(0).performClick();
		quiet();
		Play.waitFor(() -> rowsText(game).contains("为Harvest I捐献了"));
		assertEquals(4, rowsText(game).split("为Harvest I捐献了").length - 1);
		assertTrue(rowsText(game), rowsText(game).indexOf("Grain") < rowsText(game).indexOf("Silver"));

		// In the barracks the colossus is raised in the same way.
		server.getAccount(pia).money = 1000;
		game.goBack();
		game.goBack();
		quiet();
		press(game, R.id.armaryBt);
		row(game, "Colossus").performClick();
		quiet();
		row(game, "Colossus I").findViewById(R.id.activate).performClick();
		quiet();
		row(game, "Silver").findViewById(R.id.btn).performClick();
		quiet();
		assertEquals("50/100", text(row(game, "Silver"), R.id.progressDesc));
	}

	@Test
	public void membersDoQuestsBuyInTheShopDonateToTheVoiceAndReadTheLog() throws Exception {
		MainActivity game = Play.castle("Quin");
		int quin = CityState.player.getCityId();
		int guild = found(game, "Quills");
		// Level 2 needs 50 experience the new guild has not.
		press(game, R.id.editInfoLayout);
		tap(R.id.upgrade);
		assertTrue(dialogsText(), dialogsText().contains("家族升级失败") && dialogsText().contains("Not enough to pay for that"));
		// Arm the guild is done by one donation of 100 money; it leaves the list and gives the
		// guild 50 experience, the donor the mission's 100 credit and 50 prestige.
		press(game, R.id.taskBt);
		row(game, "Daily").performClick();
		quiet();
		Play.waitFor(() -> row(game, "Arm the guild") != null);
		row(game, "Arm the guild").performClick();
		quiet();
		assertEquals("0/1", text(row(game, "Silver"), R.id.progressDesc));
		row(game, "Silver").findViewById(R.id.btn).performClick();
		quiet();
		assertEquals(900, server.getAccount(quin).money);
		assertEquals(50, profile(quin, guild).getInfo().getLevel2());
		// Supply the guild asks for bread the bag does not hold.
		game.goBack();
		quiet();
		assertTrue(row(game, "Arm the guild") == null);
		row(game, "Supply the guild").performClick();
		quiet();
		row(game, "Bread").findViewById(R.id.btn).performClick();
		quiet();
		assertTrue(dialogsText(), dialogsText().contains("Not enough to pay for that"));
		game.goBack();
		game.goBack();
		game.goBack();
		quiet();
		// With that prestige Drill I, which asks 50, is open to donations.
		press(game, R.id.effectBt);
		row(game, "Drill").performClick();
		quiet();
		assertEquals("升级", text(row(game, "Drill I"), R.id.activate));
		game.goBack();
		game.goBack();
		quiet();
		// With the quest's experience the guild rises to level 2.
		press(game, R.id.editInfoLayout);
		tap(R.id.upgrade);
		Play.waitFor(() -> top(game, R.id.guildLevel).equals("等级:2"));

		// The shop deals its goods on the first visit; bread sells for 10 credit.
		press(game, R.id.storeLayout);
		Play.waitFor(() -> row(game, "Bread") != null);
		row(game, "Bread").performClick();
		tap(R.id.btn1);
		assertTrue(dialogsText(), dialogsText().contains("Bread") && dialogsText().contains("贡献 x-10"));
		// Sold, the box shows so and sells no more.
		assertEquals(View.VISIBLE, row(game, "Bread").findViewById(R.id.state).getVisibility());
		assertEquals("已售", text(row(game, "Bread"), R.id.state));
		// Dealt anew for credit (20), then for gold (10): each deal goes one item further, and the
		// player's figures lose the price.
		int credit = CityState.player.getCredit(), gold = CityState.player.getCurrency();
		assertEquals("刷新 20贡献", Play.word(game.getTabPanel().findView(R.id.creditRefresh)));
		assertEquals("刷新 10元宝", Play.word(game.getTabPanel().findView(R.id.currencyRefresh)));
		assertEquals("充值", Play.word(((ViewGroup) game.getTabPanel().findView(R.id.leftBtn)).getChildAt(0)));
		press(game, R.id.creditRefresh);
		assertTrue(row(game, "Bread") == null && row(game, "Supply Box") != null);
		assertEquals(credit - 20, CityState.player.getCredit());
		press(game, R.id.currencyRefresh);
		assertTrue(row(game, "Iron Sword") == null && row(game, "War Horse") != null);
		assertEquals(gold - 10, CityState.player.getCurrency());
		// The page's figures say what they are.
		assertTrue(find(game.getTabPanel().findView(R.id.topInfo), "粮食 " + server.getAccount(quin).food) != null);
		game.goBack();
		quiet();

		// Tier 2 of the voice takes 10 gold and gives 20 hours at once.
		press(game, R.id.voice_donate1);
		press(game, R.id.donate2);
		assertEquals("0/10", top(game, R.id.progressDesc2));
		assertTrue(top(game, R.id.lefttime), top(game, R.id.lefttime).startsWith("家族语音功能剩余使用期限"));
		assertEquals(10, server.getAccount(quin).currency);
		// The voice set to start on its own.
		press(game, R.id.voiceOpen);
		assertTrue(dialogsText(), dialogsText().contains("设置成功"));
		assertTrue(Play.shown(game, R.id.set));
		game.goBack();
		quiet();

		// The guild's log: its founding, the quest done, the new level.
		((ViewGroup) game.getTabPanel().findView(R.id.rightBtn)).getChildAt(0).performClick();
		quiet();
		Play.waitFor(() -> row(game, "Quin 完成了家族任务") != null);
		assertTrue(row(game, "Quin 加入了家族") != null);
		assertTrue(row(game, "Quin 将家族升到 2 级") != null);

		// Back in the game later, the voice is still set to start on its own.
		MainActivity again = Play.start();
		Play.enterAs(again, "Quin");
		Play.click(again, R.id.enter);
		Play.menu(again, R.id.guildBt);
		quiet();
		press(again, R.id.voice_donate1);
		assertTrue(Play.shown(again, R.id.set));
	}

	@Test
	public void theGuildShopShowsThePlayersCreditAsPurchasesAndRefreshesTakeIt() throws Exception {
		// A new game holds no goods of an earlier player's guild shop. Founded, and donated to for
		// 50 credit; the next start knows both.
		PlayerState.getInstance().setCityData(null);
		found(Play.castle("Cato"), "Cats");
		GameServerApi.getInstance().requestGuildEffectDonate(1011, 1);
		MainActivity shop = Play.castle("Cato");
		Play.finishGuide(shop);
		Play.menu(shop, R.id.guildBt);
		press(shop, R.id.storeLayout);
		Play.waitFor(() -> find(shop.getTabPanel().findView(R.id.topInfo), "贡献 50") != null);
		// Bread for 10 credit, its dialog telling what it is; then dealt anew for 20.
		((ViewGroup) shop.getTabPanel().findView(R.id.gridView)).getChildAt(0).performClick();
		assertEquals("A loaf of bread: used from the bag it gives 10 food",
				text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.desc));
		tap(R.id.btn1);
		assertTrue(find(shop.getTabPanel().findView(R.id.topInfo), "贡献 40") != null);
		press(shop, R.id.creditRefresh);
		assertTrue(find(shop.getTabPanel().findView(R.id.topInfo), "贡献 20") != null);
	}

	// ---- helpers ----

	/** Types the text into the view of that id on the latest dialog that shows one. */
	private static void setText(int id, String text) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			View v = shown.get(i).findViewById(id);
			if (shown.get(i).isShowing() && v != null && v.isShown()) {
				((EditText) v).setText(text);
				return;
			}
		}
		throw new AssertionError("no dialog shows " + id);
	}

	/** Founds a guild through the list's found button, as the player does; its id. */
	private static int found(MainActivity game, String name) throws Exception {
		Play.menu(game, R.id.guildBt);
		press(game, R.id.belowBtn);
		Dialog found = shownWith("家族建设资源");
		// the founding price: 20 gold
		assertEquals("元宝 x20", text(found.getWindow().getDecorView(), R.id.level));
		((EditText) found.findViewById(R.id.input)).setText(name);
		click(found, R.id.btn1);
		Play.waitFor(() -> game.getTabPanel() instanceof FamilyDialog && top(game, R.id.guildName).equals(name));
		return PlayerState.getInstance().getCityId();
	}

	/** Invites the player by his id from the guild's management. */
	private static void invite(MainActivity game, int player) throws Exception {
		Dialog manage = manage(game);
		((EditText) manage.findViewById(R.id.input)).setText(String.valueOf(player));
		click(manage, R.id.sendBtn);
		assertTrue(dialogsText(), dialogsText().contains("已向ID " + player + " 发出家族邀请"));
	}

	/** The guild's management dialog, once it has loaded. */
	private static Dialog manage(MainActivity game) throws Exception {
		game.getTabPanel().findView(R.id.applyLayout).performClick();
		Play.waitFor(() -> shownWith("申请列表") != null);
		return shownWith("申请列表");
	}

	/** The latest dialog shown that shows the text. */
	private static Dialog shownWith(String text) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--)
			if (shown.get(i).isShowing() && allText(shown.get(i).getWindow().getDecorView()).contains(text))
				return shown.get(i);
		return null;
	}

	/** The guild as the stand-in gives it to one of its members. */
	private static PlayerProfile profile(int member, int guild) throws Exception {
		PlayerProfileResponse res = new PlayerProfileResponse();
		send(member, new RichGuildInfoRequest(guild), res);
		return res.getProfile();
	}

	/** The application row of the management dialog that shows the text. */
	private static View joinRow(Dialog manage, String text) {
		View v = find(manage.getWindow().getDecorView(), text);
		return (View) v.getParent();
	}

	/** The row of the list on top that shows the name (made afresh by its adapter), or null. */
	private static View row(MainActivity game, String name) {
		List<View> lists = new ArrayList<View>();
		collect(game.getWindow().getDecorView(), lists);
		for (int l = lists.size() - 1; l >= 0; l--) {
			AbsListView list = (AbsListView) lists.get(l);
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				View row = list.getAdapter().getView(i, null, list);
				if (has(row, name))
					return row;
			}
		}
		return null;
	}

	/** The text of the rows of the list on top. */
	private static String rowsText(MainActivity game) {
		List<View> lists = new ArrayList<View>();
		collect(game.getWindow().getDecorView(), lists);
		AbsListView list = (AbsListView) lists.get(lists.size() - 1);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			textOf(list.getAdapter().getView(i, null, list), sb);
		return sb.toString();
	}

	private static void textOf(View v, StringBuilder sb) {
		if (v instanceof TextView)
			sb.append(((TextView) v).getText()).append('|');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				textOf(((ViewGroup) v).getChildAt(i), sb);
	}

	/** The shown lists, in the order they stand on the screen (the top one last). */
	private static void collect(View v, List<View> lists) {
		if (v instanceof AbsListView && v.isShown() && ((AbsListView) v).getAdapter() != null)
			lists.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), lists);
	}

	private static boolean has(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
			return true;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (has(((ViewGroup) v).getChildAt(i), text))
					return true;
		return false;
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

	/** Clicks the view of the activity and waits for the tasks it starts. */
	private static void press(MainActivity game, int id) throws Exception {
		View top = game.getTabPanel() == null ? null : game.getTabPanel().findView(id);
		(top != null ? top : game.findViewById(id)).performClick();
		quiet();
	}

	/** Runs the UI thread until no loading dialog has shown for a while (the tasks have answered). */
	private static void quiet() throws Exception {
		int calm = 0;
		long end = System.currentTimeMillis() + 60000;
		while (calm < 5) {
			Play.idle();
			calm = loading() ? 0 : calm + 1;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("still loading");
			Thread.sleep(20);
		}
	}

	private static boolean loading() {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			View ring = d.findViewById(R.id.l2);
			if (d.isShowing() && ring != null && ring.isShown())
				return true;
		}
		return false;
	}

	/** Taps the view of that id on the latest shown dialog that has one. */
	private static void tap(int id) throws Exception {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			View v = shown.get(i).findViewById(id);
			if (shown.get(i).isShowing() && v != null && v.isShown()) {
				v.performClick();
				quiet();
				return;
			}
		}
		throw new AssertionError("no dialog shows " + id);
	}

	private static void click(Dialog d, int id) throws Exception {
		d.findViewById(id).performClick();
		quiet();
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

package com.branelia.kingdoms.BD.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.AccountManager;
import com.branelia.kingdoms.BD.Play;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.activity.MainActivity;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.ui.guide.Step1105;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.GameServerStub;

/**
 * The shop, the bag's boxes and sales, recharge, the daily reward and the events as a player uses
 * them from the castle.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopTest {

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
		AccountManager.getInstance().setAccountId(RuntimeEnvironment.getApplication(), "shop" + ++players);
	}

	@Test
	public void goodsAreBoughtForGoldAndWhatItDoesNotPayLeadsToRecharge() throws Exception {
		MainActivity game = Play.castle("Shopper");
		int city = CityState.player.getCityId();
		Play.menu(game, R.id.shopBt);
		View box = cell(game, 0);
		assertEquals("Supply Box", text(box, R.id.itemName));
		box.performClick();
		Dialog buy = ShadowDialog.getLatestDialog();
		((EditText) buy.findViewById(R.id.amount)).setText("2");
		click(buy, R.id.btn1);
		assertEquals("获得物品", text(ShadowDialog.getLatestDialog(), R.id.title));
		assertEquals(10, server.getAccount(city).currency);

		// The horse costs 100 gold: the recharge offer instead, and the billing answers unpaid.
		cell(game, 1).performClick();
		click(ShadowDialog.getLatestDialog(), R.id.btn1);
		Dialog offer = ShadowDialog.getLatestDialog();
		assertEquals("元宝不足", text(offer, R.id.title));
		assertEquals("需要100元宝，你当前只有10元宝，是否前往充值？", text(offer, R.id.desc));
		click(offer, R.id.btn1);
		Play.click(game, R.id.charge_me);
		assertTrue(allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("未支付"));
		assertEquals(10, server.getAccount(city).currency);
	}

	@Test
	public void aBoughtBoxIsOpenedFromTheBagAndAnotherSold() throws Exception {
		MainActivity game = Play.castle("Hoarder");
		int city = CityState.player.getCityId();
		Play.menu(game, R.id.shopBt);
		cell(game, 0).performClick();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.amount)).setText("2");
		click(ShadowDialog.getLatestDialog(), R.id.btn1);

		// Back in the castle the bag holds the two boxes at once; one opened gives three loaves.
		MainActivity again = game;
		again.onBackPressed();
		Play.click(again, R.id.storeBt);
		View box = cell(again, 0);
		assertEquals("X2", text(box, R.id.itemCount));
		// The header counts the bag's slots against its limit (dict 1201).
		assertEquals("1/100", text(corner(again, R.id.rightBtn), R.id.btnName));
		box.performClick();
		Play.settle();
		click(ShadowDialog.getLatestDialog(), R.id.btn1);
		String got = allText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		// It reads what the use gave and took, not what the bag had before.
		assertTrue(got, got.contains("Bread x3") && got.contains("Supply Box x-1"));

		// The other box sold: no count is refused, one pays its 30 in money.
		cell(again, 0).performClick();
		click(ShadowDialog.getLatestDialog(), R.id.btn2);
		click(ShadowDialog.getLatestDialog(), R.id.btn1);
		String refused = allText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		assertTrue(refused, refused.contains("Give a count of one or more"));
		assertEquals(1000, server.getAccount(city).money);
		cell(again, 0).performClick();
		click(ShadowDialog.getLatestDialog(), R.id.btn2);
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.num)).setText("1");
		click(ShadowDialog.getLatestDialog(), R.id.btn1);
		assertEquals(1030, server.getAccount(city).money);
	}

	@Test
	public void anEventOfTheListOpensItsPageFromTheStandInAndTheFirstRechargeItsOffer() throws Exception {
		MainActivity game = Play.castle("Reveller");
		Play.click(game, R.id.attackBt);
		Play.click(game, R.id.eventEntry);
		Dialog events = ShadowDialog.getLatestDialog();
		assertEquals("Spring Festival", text(events, R.id.eventTitle));
		assertEquals("Three loaves a day", text(events, R.id.reward));
		// Its 去 button has its word and a size; the time left of the day's event reads with units.
		assertEquals("去", text(events, R.id.go));
		assertTrue(events.findViewById(R.id.go).getWidth() > 0);
		assertTrue(text(events, R.id.time), text(events, R.id.time).matches("(\\d+(小时|分|秒))+"));
		click(events, R.id.go);

		// The event's page, whatever host its link names, comes from the stand-in.
		String url = lastUrl(game);
		assertEquals("http://127.0.0.1:" + server.getPort() + "/web/spring", url);
		try (InputStream in = new URL(url).openStream()) {
			String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(page, page.contains("<h1>Spring Festival</h1>"));
		}

		// The first-recharge event offers the first recharge, which the billing leaves unpaid.
		Play.click(game, R.id.eventEntry);
		ViewGroup list = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.eventContent);
		assertEquals("First Recharge", text(list.getChildAt(1), R.id.eventTitle));
		list.getChildAt(1).findViewById(R.id.go).performClick();
		Play.settle();
		Dialog offer = ShadowDialog.getLatestDialog();
		assertEquals("首次充值", text(offer, R.id.title));
		click(offer, R.id.btn1);
		assertTrue(allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("未支付"));
		assertEquals(50, server.getAccount(CityState.player.getCityId()).currency);
	}

	@Test
	public void theGambleMachineIsPlayedForGoldAndPaysWhatItsReelsShow() throws Exception {
		MainActivity game = Play.castle("Gambler");
		GameServerStub.Account me = server.getAccount(CityState.player.getCityId());
		Play.menu(game, R.id.shopBt);
		corner(game, R.id.rightBtn).performClick();
		Play.settle();
		assertEquals(6, ((ViewGroup) game.findViewById(R.id.jMachine)).getChildCount());

		// The middle machine costs 6 gold; its three reels show food (200) or a sword each.
		Play.click(game, R.id.middle);
		String tip = allText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		assertTrue(tip, tip.contains("今日剩余99次"));
		assertEquals(44, me.currency);
		int food = (me.food - 1000) / 200;
		String stat = allText(game.findViewById(R.id.award));
		assertTrue(stat, stat.contains("中级：今日1次") && (food == 3 || stat.contains("Iron Sword×" + (3 - food))));

		// The senior machine's 36 gold are paid once; the second play is refused.
		Play.click(game, R.id.advanced);
		Play.click(game, R.id.advanced);
		assertTrue(allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Not gold enough"));
		assertEquals(8, me.currency);
	}

	@Test
	public void theDaysSignInRewardIsClaimedOnce() throws Exception {
		MainActivity game = Play.castle("Signer");
		GameServerStub.Account me = server.getAccount(CityState.player.getCityId());
		// The fief page's gift entry: two days of rewards, the first one to claim.
		Play.click(game, R.id.attackBt);
		Play.click(game, R.id.giftEntry);
		Dialog daily = ShadowDialog.getLatestDialog();
		ViewGroup days = (ViewGroup) daily.findViewById(R.id.allDay);
		assertEquals(2, days.getChildCount());
		assertEquals("领取", Play.word(days.getChildAt(0).findViewById(R.id.btnName)));
		assertEquals("×", Play.word(daily.findViewById(R.id.rtClose)));
		days.getChildAt(0).findViewById(R.id.btnName).performClick();
		Play.settle();
		String got = allText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		assertTrue(got, got.contains("领奖成功") && got.contains("Bread x2"));
		assertEquals(1100, me.money);

		// Claimed again the same day: refused, nothing given.
		Play.click(game, R.id.giftEntry);
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.allDay)).getChildAt(0).findViewById(R.id.btnName)
				.performClick();
		Play.settle();
		got = allText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		assertTrue(got, got.contains("No sign-in reward to claim today"));
		assertEquals(1100, me.money);

		// The next day's start: the first day shows taken, the second day's reward is claimed.
		server.signInDayLater(me.cityId);
		MainActivity next = Play.start();
		Play.enterAs(next, "Signer");
		Play.click(next, R.id.enter);
		Play.click(next, R.id.attackBt);
		Play.click(next, R.id.giftEntry);
		days = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.allDay);
		assertTrue(days.getChildAt(0).findViewById(R.id.got).isShown());
		int food = me.food;
		days.getChildAt(1).findViewById(R.id.btnName).performClick();
		Play.settle();
		assertEquals(food + 300, me.food);
	}

	@Test
	public void theRechargePagesBonusesListTheGamesRewardsAndOpenTheirPages() throws Exception {
		MainActivity game = Play.castle("Bonus");
		Play.menu(game, R.id.shopBt);
		cell(game, 1).performClick();
		click(ShadowDialog.getLatestDialog(), R.id.btn1);
		click(ShadowDialog.getLatestDialog(), R.id.btn1);
		corner(game, R.id.leftBtn).performClick();
		Play.settle();
		ListView list = (ListView) game.findViewById(R.id.listView);
		assertEquals(3, list.getAdapter().getCount());
		View guide = list.getAdapter().getView(0, null, list);
		assertEquals("Game guide", text(guide, R.id.name));
		guide.performClick();
		Play.settle();
		assertEquals("http://127.0.0.1:" + server.getPort() + "/web/guide", lastUrl(game));
	}

	@Test
	public void theLinksOpenTheirPagesFromTheStandIn() throws Exception {
		MainActivity game = Play.castle("Reader");
		// The fief page's links entry.
		Play.click(game, R.id.attackBt);
		Play.click(game, R.id.webEntry);
		ViewGroup links = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.btnContent);
		assertEquals(3, links.getChildCount());
		assertEquals("Game manual", text(links.getChildAt(0), R.id.btn));
		links.getChildAt(0).findViewById(R.id.btn).performClick();
		Play.settle();
		assertEquals("http://127.0.0.1:" + server.getPort() + "/web/manual", lastUrl(game));

		// Back on the fief page, the quests entry leads to the quest list.
		game.onBackPressed();
		Play.settle();
		assertTrue(Play.shown(game, R.id.webEntry));
		Play.click(game, R.id.webEntry);
		View quests = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.btnContent)).getChildAt(2);
		assertEquals("Quests", text(quests, R.id.btn));
		quests.findViewById(R.id.btn).performClick();
		Play.settle();
		assertTrue(allText(game.getWindow().getDecorView()).contains("|Look around|"));
	}

	@Test
	public void pagesAndSoulsBoughtInTheShopAreExchangedInTheBag() throws Exception {
		MainActivity game = Play.castle("Collector");
		Play.menu(game, R.id.shopBt);
		buy(game, R.id.tab2, "5");
		buy(game, R.id.tab3, "10");

		// The bag's pages tab: five pages make a speed scroll.
		game.onBackPressed();
		Play.click(game, R.id.storeBt);
		Play.click(game, R.id.tab3);
		View pages = cell(game, 0);
		assertEquals("5/5", text(pages, R.id.count));
		pages.findViewById(R.id.convertbt).performClick();
		Play.settle();
		String got = allText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		assertTrue(got, got.contains("Speed Scroll"));

		// The souls tab, where the guide's Step202 leads: ten souls make a swordsman.
		Play.click(game, R.id.tab4);
		View souls = cell(game, 0);
		assertEquals("x10", text(souls, R.id.soulCount));
		souls.findViewById(R.id.soulbt).performClick();
		Play.settle();
		got = allText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		assertTrue(got, got.contains("Swordsman"));
		assertEquals(35, server.getAccount(CityState.player.getCityId()).currency);
	}

	/** Buys the count of the first goods of the shop's tab. */
	private static void buy(MainActivity game, int tab, String count) throws Exception {
		Play.click(game, tab);
		cell(game, 0).performClick();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.amount)).setText(count);
		click(ShadowDialog.getLatestDialog(), R.id.btn1);
	}

	@Test
	public void aGuideStagesTreasureIsOpenedOnce() throws Exception {
		MainActivity game = Play.castle("Novice");
		GameServerStub.Account me = server.getAccount(CityState.player.getCityId());
		// As the guide claims its stage 12: the treasure brings 200 money, the second time nothing.
		Step1105.claimStage12();
		Play.settle();
		assertEquals(1200, me.money);
		Step1105.claimStage12();
		Play.settle();
		assertEquals(1200, me.money);
	}

	private static View cell(MainActivity game, int i) {
		GridView grid = (GridView) game.findViewById(R.id.gridView);
		return grid.getAdapter().getView(i, null, grid);
	}

	/** The button in the page's corner (leftBtn, rightBtn) of the page on top. */
	private static View corner(MainActivity game, int id) {
		List<View> all = new ArrayList<View>();
		collect(game.getWindow().getDecorView(), all);
		View button = null;
		for (View v : all)
			if (v.getId() == id && v.isShown() && ((ViewGroup) v).getChildCount() > 0)
				button = ((ViewGroup) v).getChildAt(0);
		return button;
	}

	/** The address the last web view on the screen loaded. */
	private static String lastUrl(MainActivity game) {
		List<View> all = new ArrayList<View>();
		collect(game.getWindow().getDecorView(), all);
		String url = null;
		for (View v : all)
			if (v instanceof WebView)
				url = Shadows.shadowOf((WebView) v).getLastLoadedUrl();
		return url;
	}

	private static void collect(View v, List<View> out) {
		out.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}

	private static String allText(View v) {
		List<View> all = new ArrayList<View>();
		collect(v, all);
		StringBuilder sb = new StringBuilder();
		for (View t : all)
			if (t instanceof TextView)
				sb.append(((TextView) t).getText()).append('|');
		return sb.toString();
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	private static void click(Dialog d, int id) throws Exception {
		d.findViewById(id).performClick();
		Play.settle();
	}
}

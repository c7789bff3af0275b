package com.branelia.kingdoms.BD.castle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.AccountManager;
import com.branelia.kingdoms.BD.Play;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.activity.MainActivity;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.CsvCache;
import com.branelia.kingdoms.BD.model.Building;

import java.lang.reflect.Method;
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
 * The castle as a player uses it: its buildings on the map, a tap on one opens its card, its
 * upgrade bought for gold, new buildings raised from the workshop and what the buildings make;
 * the quests (a tab of the main panel, as the events' quests row opens it), their rewards in the
 * bag and an item used from there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CastleTest {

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
	 * Each test is a new player on a device of its own (its own platform account): no one is
	 * signed in from the test before.
	 */
	@Before
	public void newPlayer() {
		CityState.player = null;
		AccountManager.getInstance().setAccountId(RuntimeEnvironment.getApplication(), "castle" + ++players);
	}

	@Test
	public void theMapShowsTheBuildingsAndATapOpensTheCard() throws Exception {
		MainActivity game = Play.castle("Builder");
		assertEquals("[Castle, Workshop, Storehouse, Granary, Tavern, Army Camp]", mapBuildings(game).toString());

		tapBuilding(game, 101);
		Dialog card = ShadowDialog.getLatestDialog();
		assertEquals("Castle", text(card, R.id.title));
		assertEquals("1", text(card, R.id.level));
		assertEquals("The seat of the lord", text(card, R.id.desc));
		card.dismiss();

		// A store's card adds what it holds.
		tapBuilding(game, 112);
		assertEquals("Keeps the grain\n容量：800", text(ShadowDialog.getLatestDialog(), R.id.desc));
	}

	@Test
	public void anUpgradeIsBoughtForItsPrice() throws Exception {
		MainActivity game = Play.castle("Mason");
		int city = CityState.player.getCityId();
		tapBuilding(game, 101);
		click(ShadowDialog.getLatestDialog(), R.id.btn1);

		Dialog offer = ShadowDialog.getLatestDialog();
		assertEquals("Lv2", text(offer, R.id.level));
		assertEquals("价格：30元宝", text(offer, R.id.cost));
		click(offer, R.id.btn1);

		Dialog result = ShadowDialog.getLatestDialog();
		assertEquals("获得物品", text(result, R.id.title));
		assertEquals(20, server.getAccount(city).currency);
	}

	@Test
	public void theWorkshopRaisesANewBuildingThatThenMakesMoney() throws Exception {
		MainActivity game = Play.castle("Miller");
		int city = CityState.player.getCityId();
		tapBuilding(game, 110);
		clickRow(game, R.id.buildingTypeName, "Farmland");
		clickRow(game, R.id.name, "Mill");
		Dialog offer = ShadowDialog.getLatestDialog();
		assertEquals("价格：20元宝", text(offer, R.id.cost));
		click(offer, R.id.btn1);
		assertEquals(30, server.getAccount(city).currency);

		// The next start brings the castle with its mill, which has made money since.
		MainActivity again = Play.start();
		Play.enterAs(again, "unused");
		Play.click(again, R.id.enter);
		assertEquals("[Castle, Workshop, Storehouse, Mill, Granary, Tavern, Army Camp]", sortedByPlace(mapBuildings(again)).toString());
		Thread.sleep(2000);
		tapBuilding(again, 111);
		String made = rowText(again, R.id.name, "Mill", R.id.level);
		assertTrue(made, made.matches("[1-9][0-9]*/300"));
	}

	@Test
	public void whatTheGoldDoesNotPayStaysUnbought() throws Exception {
		MainActivity game = Play.castle("Pauper");
		int city = CityState.player.getCityId();
		// The farm costs 100 gold and the player has 50: the recharge offer instead of a purchase.
		tapBuilding(game, 110);
		clickRow(game, R.id.buildingTypeName, "Farmland");
		clickRow(game, R.id.name, "Farm");
		click(ShadowDialog.getLatestDialog(), R.id.btn1);
		assertEquals("元宝不足", text(ShadowDialog.getLatestDialog(), R.id.title));
		assertEquals(50, server.getAccount(city).currency);
		ShadowDialog.getLatestDialog().dismiss();

		// Gold spent meanwhile (while the upgrade's offer is open): the client still counts 50, the
		// stand-in's account holds 10 and refuses the castle's upgrade for 30.
		tapBuilding(game, 101);
		click(ShadowDialog.getLatestDialog(), R.id.btn1);
		server.getAccount(city).currency = 10;
		click(ShadowDialog.getLatestDialog(), R.id.btn1);
		String shown = allText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		assertTrue(shown, shown.contains("Not gold enough"));
		assertEquals(10, server.getAccount(city).currency);
	}

	@Test
	public void aQuestReachedFromTheEventsStaysFinishedAcrossAHeartbeatAndItsRewardLandsInTheBag() throws Exception {
		// A game whose heartbeat fetches the player's state every 200 ms.
		System.setProperty("heartBeatTime", "200");
		System.setProperty("heartBeatTimeSlow", "200");
		MainActivity game;
		try {
			game = Play.castle("Seeker");
		} finally {
			System.clearProperty("heartBeatTime");
			System.clearProperty("heartBeatTimeSlow");
		}
		// The fief page's events: the day's quests lead to the quest list.
		Play.click(game, R.id.attackBt);
		Play.click(game, R.id.eventEntry);
		Dialog events = ShadowDialog.getLatestDialog();
		View quests = ((ViewGroup) events.findViewById(R.id.eventContent)).getChildAt(2);
		assertEquals("Daily Quests", text(quests, R.id.eventTitle));
		// The rows scroll inside the dialog: scrolled down, the last row's 去 shows whole and is tapped.
		events.findViewById(R.id.scrollFrame).scrollTo(0, quests.getBottom());
		View go = quests.findViewById(R.id.go);
		Rect seen = new Rect();
		assertTrue(go.getGlobalVisibleRect(seen) && go.getHeight() > 0 && seen.height() == go.getHeight());
		long t = SystemClock.uptimeMillis();
		events.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seen.centerX(), seen.centerY(), 0));
		events.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, seen.centerX(), seen.centerY(), 0));
		Play.settle();
		// Finished while a heartbeat's copy of the state, made before, is still on its way.
		View finish = row(game, R.id.name, "Look around").findViewById(R.id.finishBtn);
		server.snapshotGate.lock();
		try {
			Play.waitFor(server.snapshotGate::hasQueuedThreads);
			finish.performClick();
			Play.settle();
		} finally {
			server.snapshotGate.unlock();
		}
		Play.waitFor(() -> allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).startsWith("领取奖励"));
		// Back on the quest list, it no longer holds the finished quest.
		ShadowDialog.getLatestDialog().dismiss();
		Play.settle();
		assertTrue(allText(shownList(game)), !allText(shownList(game)).contains("Look around"));

		// The next start brings the bag with the two loaves.
		MainActivity again = Play.start();
		Play.enterAs(again, "unused");
		Play.click(again, R.id.enter);
		Play.click(again, R.id.storeBt);
		Play.settle();
		GridView grid = (GridView) again.findViewById(R.id.gridView);
		View cell = grid.getAdapter().getView(0, null, grid);
		assertEquals("Bread", text(cell, R.id.itemName));
		assertEquals("X2", text(cell, R.id.itemCount));

		// A loaf used from the bag feeds the city: 10 food each.
		int city = CityState.player.getCityId();
		cell.performClick();
		Play.settle();
		Dialog use = ShadowDialog.getLatestDialog();
		assertEquals("数量：2", text(use, R.id.count));
		click(use, R.id.btn1);
		assertEquals(1010, server.getAccount(city).food);
	}

	@Test
	public void aQuestsRowOpensItsDetailWithItsRewards() throws Exception {
		MainActivity game = Play.castle("Reader");
		game.openTab(2);
		Play.settle();
		row(game, R.id.name, "Look around").performClick();
		Play.settle();
		View page = (View) game.findViewById(R.id.rewardLayout).getParent();
		assertEquals("Look around", text(page, R.id.name));
		assertEquals("See what the castle holds", text(page, R.id.desc));
		View reward = page.findViewById(R.id.rewardView);
		assertEquals("[Bread, +2]", java.util.Arrays.asList(text(reward, R.id.name), text(reward, R.id.value)).toString());
		// 确定 leaves it; its below button claims the reward.
		assertEquals("确定", Play.word(page.findViewById(R.id.confirm)));
		Play.click(game, R.id.confirm);
		assertFalse(Play.shown(game, R.id.rewardLayout));
		row(game, R.id.name, "Look around").performClick();
		Play.settle();
		clickShown(game, R.id.belowBtn);
		assertEquals("领取奖励", text(ShadowDialog.getLatestDialog(), R.id.title));
	}

	@Test
	public void aQuestIsFinishedOnlyOnceItsCastleLevelIsReached() throws Exception {
		MainActivity game = Play.castle("Climber");
		game.openTab(2);
		Play.settle();
		// Not done: the quest shows without a finish button.
		assertEquals(View.GONE, row(game, R.id.name, "Raise the castle").findViewById(R.id.finishBtn).getVisibility());

		Play.click(game, R.id.enter);
		tapBuilding(game, 101);
		click(ShadowDialog.getLatestDialog(), R.id.btn1);
		click(ShadowDialog.getLatestDialog(), R.id.btn1);
		MainActivity again = Play.start();
		Play.enterAs(again, "unused");
		Play.click(again, R.id.enter);
		// The castle at its top level: level 2 and no upgrade offered.
		tapBuilding(again, 107);
		Dialog card = ShadowDialog.getLatestDialog();
		assertEquals("2", text(card, R.id.level));
		assertEquals(View.GONE, card.findViewById(R.id.btn1).getVisibility());
		card.dismiss();
		again.openTab(2);
		Play.settle();
		row(again, R.id.name, "Raise the castle").findViewById(R.id.finishBtn).performClick();
		Play.settle();
		assertEquals("领取奖励", text(ShadowDialog.getLatestDialog(), R.id.title));
	}

	@Test
	public void theManorsMillIsSpedUpAndWhatItMakesIsTakenIntoTheAccount() throws Exception {
		MainActivity game = Play.castle("Reeve");
		int city = CityState.player.getCityId();
		// The manor's row: a village of 500 people growing by 100 an hour, holding its main city.
		assertEquals("村落 人口 500/500", Play.text(game, R.id.scaleName));
		assertEquals("+100/h", Play.text(game, R.id.popSpeed));
		assertEquals("领地 1/3", Play.text(game, R.id.fiefCount));

		// The mill bought from the workshop stands on the castle's map at once, and the gold shown
		// is what the purchase left.
		tapBuilding(game, 110);
		clickRow(game, R.id.buildingTypeName, "Farmland");
		clickRow(game, R.id.name, "Mill");
		click(ShadowDialog.getLatestDialog(), R.id.btn1);
		closeDialogs();
		game.goHome();
		assertTrue(mapBuildings(game).toString(), mapBuildings(game).contains("Mill"));
		assertEquals("30", castleText(game, R.id.currency));

		// Sped up for 10 gold: the mill carries the speed-up icon, and a second speed-up while it
		// runs is refused.
		tapBuilding(game, 105);
		click(ShadowDialog.getLatestDialog(), R.id.speedUpBtn);
		assertEquals(20, server.getAccount(city).currency);
		assertEquals("20", castleText(game, R.id.currency));
		Play.waitFor(() -> mapCell(game, "Mill").getChildCount() > 0);
		closeDialogs();
		tapBuilding(game, 105);
		assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.speedUpBtn).getVisibility());
		closeDialogs();

		// The storehouse takes what the mill made (3600 money an hour, twice that sped up).
		Thread.sleep(1000);
		int money = server.getAccount(city).money;
		tapBuilding(game, 111);
		clickShown(game, R.id.belowBtn);
		int got = server.getAccount(city).money - money;
		assertTrue(String.valueOf(got), got >= 2);
		closeDialogs();
		game.goHome();
		assertEquals(String.valueOf(server.getAccount(city).money), castleText(game, R.id.money));
	}

	@Test
	public void whatIsNotThereIsNotTakenAndAStatusIsClearedForItsPrice() throws Exception {
		MainActivity game = Play.castle("Warden");
		int city = CityState.player.getCityId();
		// Nothing made yet: taking it all is refused, and no money comes.
		int money = server.getAccount(city).money;
		tapBuilding(game, 111);
		clickShown(game, R.id.belowBtn);
		assertTrue(allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("There is nothing there"));
		assertEquals(money, server.getAccount(city).money);
		closeDialogs();

		// A weak lord with bandits on his manor (the stand-in's statuses), seen at the next start.
		int now = (int) (System.currentTimeMillis() / 1000);
		server.getAccount(city).statuses.put(21, new int[] { 0, 0, now + 600 });
		server.getAccount(city).statuses.put(33, new int[] { 1, 3, now + 600 });
		game = Play.start();
		Play.enterAs(game, "unused");
		Play.click(game, R.id.enter);
		assertTrue(Play.shown(game, R.id.weakLayout));
		game.findViewById(R.id.weakLayout).performClick();
		click(ShadowDialog.getLatestDialog(), R.id.btn1);
		assertEquals(30, server.getAccount(city).currency);
		assertFalse(Play.shown(game, R.id.weakLayout));
		closeDialogs();

		// The effects show the bandits; driving off three of them at 5 gold each costs 15.
		Play.click(game, R.id.effectInfo);
		ViewGroup effects = (ViewGroup) game.findViewById(R.id.buffStatateLayout);
		assertEquals(1, effects.getChildCount());
		assertEquals("3", text(effects.getChildAt(0), R.id.cnt));
		effects.getChildAt(0).performClick();
		Play.settle();
		// Their general (monster_troop) opens his army's review: his skill and his troops.
		Dialog exorcism = ShadowDialog.getLatestDialog();
		((ViewGroup) exorcism.findViewById(R.id.troopList)).getChildAt(0).performClick();
		Play.settle();
		assertEquals("[技能：Slash, Infantry Lv1]", dialogRows().toString());
		ShadowDialog.getLatestDialog().dismiss();
		click(exorcism, R.id.exorcism);
		click(ShadowDialog.getLatestDialog(), R.id.btn1);
		assertEquals(15, server.getAccount(city).currency);
		assertFalse(server.getAccount(city).statuses.containsKey(33));
	}

	@Test
	public void aBattleAttributeEffectNamesItsTroopAndTheAttributeItRaises() throws Exception {
		MainActivity game = Play.castle("Drillmaster");
		int city = CityState.player.getCityId();
		// A battle-attribute status (RoleStatus 37) of effect 7, seen at the next start.
		server.getAccount(city).statuses.put(37, new int[] { 7, 0, (int) (System.currentTimeMillis() / 1000) + 600 });
		game = Play.start();
		Play.enterAs(game, "unused");
		Play.click(game, R.id.enter);
		// The stand-in ships no row for it: effect 7 raises the foot soldiers' (101) slash attack (5) by 20.
		Method addLine = CsvCache.class.getDeclaredMethod("addLine", String.class);
		addLine.setAccessible(true);
		CacheMgr.buffStyleTable.ensureLoaded();
		addLine.invoke(CacheMgr.buffStyleTable, "37,7,0,战意,buff_weak,士兵战意高昂,0,buff_weak");
		addLine.invoke(CacheMgr.armAttrEffectTable, "7,101,5,20");

		Play.click(game, R.id.effectInfo);
		ViewGroup effects = (ViewGroup) game.findViewById(R.id.buffStatateLayout);
		Play.seen(effects.getChildAt(0)).performClick();
		Play.idle();
		View detail = Play.seen(game.findViewById(R.id.buffDetailPanel));
		assertEquals("战意", text(detail, R.id.title));
		assertEquals("步兵挥砍攻击20", text(detail, R.id.buff_desc));
	}

	@Test
	public void soldiersAreDraftedFromThePopulationWhichIsThenFilledAgainForGold() throws Exception {
		MainActivity game = Play.castle("Marshal");
		int city = CityState.player.getCityId();
		// The gold for the barracks: the day's sign-in gift (the fief page's gift entry), which the
		// next start brings.
		Play.click(game, R.id.attackBt);
		Play.click(game, R.id.giftEntry);
		Play.tap(ShadowDialog.getLatestDialog(), R.id.btnName);
		Play.settle();
		closeDialogs();
		game = Play.start();
		Play.enterAs(game, "unused");
		Play.click(game, R.id.enter);
		tapBuilding(game, 110);
		clickRow(game, R.id.buildingTypeName, "Farmland");
		clickRow(game, R.id.name, "Barracks");
		click(ShadowDialog.getLatestDialog(), R.id.btn1);
		closeDialogs();
		game.goHome();

		// A tenth of the 500 people become foot soldiers; the barracks then rests.
		Play.menu(game, R.id.armyBt);
		clickShown(game, R.id.belowBtn);
		assertEquals("[步兵 x50]", dialogRows().toString());
		assertEquals("50", rowText(game, R.id.name, "步兵", R.id.level));
		closeDialogs();
		clickShown(game, R.id.belowBtn);
		assertTrue(allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("That cannot be done now"));
		closeDialogs();
		game.goBack();
		assertTrue(Play.text(game, R.id.scaleName).startsWith("村落 人口 45"));

		// The recruit page offers to fill the 50 people missing, at a gold per ten.
		tapBuilding(game, 103);
		ListView troops = shownList(game);
		troops.performItemClick(null, 0, 0);
		Play.settle();
		assertTrue(Play.shown(game, R.id.recoverPopGroup));
		Play.click(game, R.id.recoverBtn);
		assertEquals(45, server.getAccount(city).currency);
		assertFalse(Play.shown(game, R.id.recoverPopGroup));
		// Leaving (back on the last page), the notice counts the lord's soldiers.
		closeDialogs();
		for (int i = 0; i < 5 && !ShadowDialog.getLatestDialog().isShowing(); i++)
			game.onBackPressed();
		assertTrue(allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("|庄园兵力 50|"));
	}

	@Test
	public void theHeadersFiguresEachShowBesideAPictureOfItsOwn() throws Exception {
		MainActivity game = Play.start();
		Play.enterAs(game, "Counter");
		// the home screen's level, 金币, 粮食, 元宝 and 功勋; the castle's level, 金币, 粮食 and 元宝
		assertPictured(game.findViewById(R.id.resourceLayout), R.id.level, R.id.money, R.id.food, R.id.currency, R.id.exploit);
		Play.click(game, R.id.enter);
		assertPictured((View) game.findViewById(R.id.bg).getParent(), R.id.level, R.id.money, R.id.food, R.id.currency);
	}

	/** Each figure of the page shows on the screen with a picture of its own on its left. */
	private static void assertPictured(View page, int... ids) {
		java.util.Set<Integer> colours = new java.util.HashSet<Integer>();
		for (int id : ids) {
			TextView figure = (TextView) page.findViewById(id);
			int[] at = new int[2];
			figure.getLocationOnScreen(at);
			assertTrue(figure.isShown() && at[0] + figure.getWidth() <= page.getRootView().getWidth());
			android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(24, 24, android.graphics.Bitmap.Config.ARGB_8888);
			figure.getCompoundDrawables()[0].draw(new android.graphics.Canvas(b));
			colours.add(b.getPixel(12, 12));
		}
		assertEquals(ids.length, colours.size());
	}

	/** The texts of the rows of the result dialog on top. */
	private static List<String> dialogRows() {
		List<String> texts = new ArrayList<String>();
		ViewGroup rows = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.items);
		if (rows == null)
			throw new AssertionError(allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
		for (int i = 0; i < rows.getChildCount(); i++)
			texts.add(((TextView) rows.getChildAt(i)).getText().toString().replace("\uFFFC ", ""));
		return texts;
	}

	private static void closeDialogs() {
		for (Dialog d : ShadowDialog.getShownDialogs())
			d.dismiss();
		Play.idle();
	}

	/** Clicks the shown view of that id on the page on top (the last one in the window). */
	private static void clickShown(MainActivity game, int id) throws Exception {
		View found = null;
		List<View> all = new ArrayList<View>();
		collect(game.getWindow().getDecorView(), all);
		for (View v : all)
			if (v.getId() == id && v.isShown())
				found = v;
		found.performClick();
		Play.settle();
	}

	/** The text of the castle's view of that id (the home screen has views of the same ids). */
	private static String castleText(MainActivity game, int id) {
		return text((View) game.findViewById(R.id.bg).getParent(), id);
	}

	/** The map's cell of the building of that name. */
	private static ViewGroup mapCell(MainActivity game, String name) {
		ViewGroup map = (ViewGroup) game.findViewById(R.id.bg);
		for (int i = 0; i < map.getChildCount(); i++) {
			Object tag = map.getChildAt(i).getTag();
			if (tag instanceof Building && ((Building) tag).getConfig().getName().equals(name))
				return (ViewGroup) map.getChildAt(i);
		}
		throw new AssertionError("no " + name + " on the map");
	}

	/** The names of the buildings the castle map holds, in map order. */
	private static List<String> mapBuildings(MainActivity game) {
		ViewGroup map = (ViewGroup) game.findViewById(R.id.bg);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < map.getChildCount(); i++) {
			Object tag = map.getChildAt(i).getTag();
			if (tag instanceof Building)
				names.add(((Building) tag).getConfig().getName());
		}
		return names;
	}

	/** The buildings' names ordered by their place on the map, left to right. */
	private static List<String> sortedByPlace(List<String> names) {
		List<String> order = java.util.Arrays.asList("Castle", "Workshop", "Storehouse", "Farm", "Mill", "Barracks", "Granary", "Tavern",
				"Army Camp");
		List<String> sorted = new ArrayList<String>(names);
		sorted.sort((a, b) -> order.indexOf(a) - order.indexOf(b));
		return sorted;
	}

	/** The list the screen shows now (of the pages shown, the one on top). */
	private static ListView shownList(MainActivity game) {
		List<View> all = new ArrayList<View>();
		collect(game.getWindow().getDecorView(), all);
		ListView shown = null;
		for (View v : all)
			if (v instanceof ListView && v.isShown())
				shown = (ListView) v;
		if (shown == null)
			throw new AssertionError("no list shown");
		return shown;
	}

	private static void collect(View v, List<View> out) {
		out.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}

	/** The row of the shown list whose view textId reads text. */
	private static View row(MainActivity game, int textId, String text) {
		ListView list = shownList(game);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			if (text.equals(((TextView) row.findViewById(textId)).getText().toString()))
				return row;
		}
		throw new AssertionError("no row " + text);
	}

	private static void clickRow(MainActivity game, int textId, String text) throws Exception {
		row(game, textId, text).performClick();
		Play.settle();
	}

	private static String rowText(MainActivity game, int textId, String text, int otherId) {
		return ((TextView) row(game, textId, text).findViewById(otherId)).getText().toString();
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

	/** A finger's tap on the middle of the building's place on the map. */
	private static void tapBuilding(MainActivity game, int key) throws Exception {
		Rect r = game.getScrollPanel().getLayout().getBuildingRect(key);
		View castle = (View) game.findViewById(R.id.bg).getParent();
		long t = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0);
		MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0);
		castle.dispatchTouchEvent(down);
		castle.dispatchTouchEvent(up);
		Play.settle();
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

package com.branelia.kingdoms.BD.castle;

import static org.junit.Assert.assertEquals;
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
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.Building;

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
 * the quests (a tab of the main panel, as the activities list opens it), their rewards in the bag
 * and an item used from there.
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

		// Gold spent meanwhile: the client still counts 50, the stand-in's account holds 10 and
		// refuses the castle's upgrade for 30.
		server.getAccount(city).currency = 10;
		tapBuilding(game, 101);
		click(ShadowDialog.getLatestDialog(), R.id.btn1);
		click(ShadowDialog.getLatestDialog(), R.id.btn1);
		String shown = allText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		assertTrue(shown, shown.contains("Not gold enough"));
		assertEquals(10, server.getAccount(city).currency);
	}

	@Test
	public void aFinishedQuestsRewardLandsInTheBag() throws Exception {
		MainActivity game = Play.castle("Seeker");
		game.openTab(2);
		Play.settle();
		row(game, R.id.name, "Look around").findViewById(R.id.finishBtn).performClick();
		Play.settle();
		assertEquals("领取奖励", text(ShadowDialog.getLatestDialog(), R.id.title));
		// Opened again, the quest list no longer holds the finished quest.
		ShadowDialog.getLatestDialog().dismiss();
		game.openTab(2);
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
		assertEquals("Brea..", text(cell, R.id.itemName));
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

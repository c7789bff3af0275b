package com.branelia.kingdoms.BD.battle;

import static org.junit.Assert.assertEquals;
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
import com.branelia.kingdoms.BD.model.GarrisonUnit;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.GameServerStub;

/**
 * Troops, campaigns and their battles, as a player goes through them from the castle: the
 * campaign button and its chapters, training soldiers in the barracks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BattleTest {

	/** The building group of the barracks (ActionRouter). */
	private static final int BARRACKS = 5410;

	private static GameServerStub server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = Play.startServer();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** The texts of the shown rows of the shown list. */
	private static List<String> rows(MainActivity game) {
		List<String> names = new ArrayList<String>();
		collect(game.getWindow().getDecorView(), names);
		return names;
	}

	private static void collect(View v, List<String> names) {
		if (!v.isShown())
			return;
		if (v instanceof ListView) {
			ListView list = (ListView) v;
			for (int i = 0; i < list.getChildCount(); i++) {
				TextView name = (TextView) list.getChildAt(i).findViewById(R.id.name);
				if (name != null)
					names.add(name.getText().toString());
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), names);
		}
	}

	/** A new player (the one stored before logs out) in his castle. */
	private static MainActivity newPlayer(String name) throws Exception {
		MainActivity game = Play.start();
		game.onLogout();
		Play.enterAs(game, name);
		Play.click(game, R.id.enter);
		return game;
	}

	private static GameServerStub.Account account() {
		return server.getAccount(CityState.player.getCityId());
	}

	/** Trains count soldiers of the first kind in the castle's barracks. */
	private static void train(MainActivity game, String count) throws Exception {
		game.getScrollPanel().openBuilding(BARRACKS);
		Play.settle();
		tapRow(game, 0);
		((EditText) game.findViewById(R.id.count)).setText(count);
		clickShown(game, R.id.moneyTrainingBtn);
	}

	/** A hero recruited on the hero page, for currency. */
	private static void recruitHero(MainActivity game) throws Exception {
		game.openTab(0);
		Play.settle();
		tapRow(game, 0);
		tapRow(game, 0);
		closeDialogs();
	}

	/** The campaign button, then the chapter of that row. */
	private static void openChapter(MainActivity game, int row) throws Exception {
		Play.click(game, R.id.actBt);
		tapRow(game, row);
	}

	private static void closeDialogs() {
		for (Dialog d : ShadowDialog.getShownDialogs())
			d.dismiss();
		Play.idle();
	}

	/** The titles of the dialogs open now, in the order they opened. */
	private static List<String> dialogs() {
		List<String> titles = new ArrayList<String>();
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing()) {
				TextView t = (TextView) d.findViewById(R.id.title);
				TextView m = (TextView) d.findViewById(R.id.msg);
				titles.add(t != null ? t.getText().toString() : m != null ? m.getText().toString() : "?");
			}
		}
		return titles;
	}

	/** The texts of the rows of the open dialog with that title. */
	private static List<String> dialogRows(String title) {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			TextView t = (TextView) d.findViewById(R.id.title);
			if (d.isShowing() && t != null && title.equals(t.getText().toString())) {
				List<String> texts = new ArrayList<String>();
				ViewGroup rows = (ViewGroup) d.findViewById(R.id.items);
				if (rows == null)
					rows = (ViewGroup) d.findViewById(R.id.listView);
				for (int i = 0; i < rows.getChildCount(); i++)
					texts.add(((TextView) rows.getChildAt(i)).getText().toString().replace("\uFFFC ", ""));
				return texts;
			}
		}
		throw new AssertionError("no dialog " + title);
	}

	private static int soldiersInClient() {
		int n = 0;
		for (GarrisonUnit u : CityState.bonusData.getArmies())
			n += u.getCount();
		return n;
	}

	@Test
	public void theCampaignButtonListsTheOpenChaptersOnly() throws Exception {
		MainActivity game = newPlayer("Cao");
		Play.click(game, R.id.actBt);
		// Chapter 2 waits until chapter 1 is cleared in its easy mode.
		assertEquals("[黄巾之乱]", rows(game).toString());
	}

	@Test
	public void soldiersTrainedInTheBarracksJoinTheArmy() throws Exception {
		MainActivity game = newPlayer("Sun");
		game.getScrollPanel().openBuilding(BARRACKS);
		Play.settle();
		assertEquals("[步兵]", rows(game).toString());
		tapRow(game, 0);
		assertEquals("金10 粮5 木0 石0", shownText(game, R.id.cost));
		((EditText) game.findViewById(R.id.count)).setText("6");
		clickShown(game, R.id.moneyTrainingBtn);
		assertEquals("[步兵 x6]", dialogRows("获得物品").toString());
		assertEquals(940, account().money);
		assertEquals(970, account().food);
		assertEquals(6, soldiersInClient());
	}

	@Test
	public void aWonCampaignBattleBringsItsMoneyAndOpensTheNextChapter() throws Exception {
		MainActivity game = newPlayer("Liu");
		recruitHero(game);
		train(game, "6");
		closeDialogs();
		openChapter(game, 0);
		assertEquals("5兵力出征,已选择6", shownText(game, R.id.topDesc));
		clickShown(game, R.id.belowBtn);
		// Six foot soldiers (power 60) meet an enemy of power 60: a win that costs three of them.
		assertEquals("[获得物品, 战斗胜利, 战斗日志]", dialogs().toString());
		assertEquals("[步兵 x-3, 金币 x100]", dialogRows("战斗胜利").toString());
		assertEquals("[第1回合 1: 胜]", dialogRows("战斗日志").toString());
		assertEquals(940 + 100, account().money);
		assertEquals(3, soldiersInClient());
		closeDialogs();
		Play.click(game, R.id.actBt);
		assertEquals("[黄巾之乱, 讨伐董卓]", rows(game).toString());
	}

	@Test
	public void aLostBattleCostsEverySoldierAndTheRefusedOnesCostNothing() throws Exception {
		MainActivity game = newPlayer("Zhang");
		// Without a hero the campaign does not set out.
		train(game, "5");
		closeDialogs();
		openChapter(game, 0);
		clickShown(game, R.id.belowBtn);
		assertEquals("[抱歉,请先指定一个武将上阵杀敌!]", dialogs().toString());
		closeDialogs();

		// Five soldiers (power 50) lose to the enemy's 60, and all fall.
		recruitHero(game);
		openChapter(game, 0);
		clickShown(game, R.id.belowBtn);
		assertTrue(dialogs().toString(), dialogs().contains("扫荡副本失败"));
		assertEquals("[第1回合 1: 负]", dialogRows("战斗日志").toString());
		assertEquals(0, soldiersInClient());
		assertEquals(950, account().money);
		closeDialogs();
		Play.click(game, R.id.actBt);
		assertEquals("[黄巾之乱]", rows(game).toString());

		// Training with no count, or more than the money pays for, spends nothing.
		train(game, "");
		assertEquals("[请输入招募数量]", dialogs().toString());
		closeDialogs();
		clickShown(game, R.id.moneyTrainingBtn);
		((EditText) game.findViewById(R.id.count)).setText("100");
		clickShown(game, R.id.moneyTrainingBtn);
		assertEquals(950, account().money);
		assertEquals(0, soldiersInClient());
	}

	private static String shownText(MainActivity game, int id) {
		List<View> found = new ArrayList<View>();
		find(game.getWindow().getDecorView(), id, found);
		return ((TextView) found.get(found.size() - 1)).getText().toString();
	}

	/** Clicks the shown view of that id on the page on top. */
	private static void clickShown(MainActivity game, int id) throws Exception {
		List<View> found = new ArrayList<View>();
		find(game.getWindow().getDecorView(), id, found);
		found.get(found.size() - 1).performClick();
		Play.settle();
	}

	private static void find(View v, int id, List<View> found) {
		if (!v.isShown())
			return;
		if (v.getId() == id)
			found.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				find(((ViewGroup) v).getChildAt(i), id, found);
	}

	private static ListView topList(View v) {
		ListView found = null;
		if (v instanceof ListView && v.isShown())
			found = (ListView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ListView l = topList(((ViewGroup) v).getChildAt(i));
				if (l != null)
					found = l;
			}
		return found;
	}

	private static void tapRow(MainActivity game, int i) throws Exception {
		Play.idle();
		ListView list = topList(game.getWindow().getDecorView());
		View row = list.getChildAt(i - list.getFirstVisiblePosition());
		if (row == null)
			row = list.getAdapter().getView(i, null, list);
		if (row.hasOnClickListeners())
			row.performClick();
		else
			list.performItemClick(row, i, list.getAdapter().getItemId(i));
		Play.settle();
	}

}

package com.branelia.kingdoms.BD.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branelia.kingdoms.BD.Play;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.activity.MainActivity;
import com.branelia.kingdoms.BD.animation.CardFlipAnimator;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.sync.Callback;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.GameServerStub;

/**
 * Troops, campaigns and their battles, as a player goes through them from the castle: the
 * campaign button and its chapters, training soldiers in the barracks, and a chapter's battle with
 * a hero and soldiers, won or lost, with its result and log.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BattleTest {

	/** The building group of the barracks (ActionRouter). */
	private static final int BARRACKS = 5410;
	/** The building group of the workshop, which raises new buildings. */
	private static final int WORKSHOP = 5990;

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

	private static GameServerStub.Account account() {
		return server.getAccount(CityState.player.getCityId());
	}

	/**
	 * The castle's barracks raised from the workshop for 200 gold, which the new lord's 50 and
	 * the day's sign-in gift (the fief page's gift entry, 200 gold) pay; the castle entered again
	 * with it.
	 */
	private static MainActivity buildBarracks() throws Exception {
		MainActivity game = Play.castle("Liu");
		Play.click(game, R.id.attackBt);
		Play.click(game, R.id.giftEntry);
		Play.tap(ShadowDialog.getLatestDialog(), R.id.btnName);
		Play.settle();
		closeDialogs();
		// The next start brings the gold.
		game = Play.castle("Liu");
		assertEquals(250, CityState.player.getGold().intValue());
		game.getScrollPanel().openBuilding(WORKSHOP);
		Play.settle();
		clickRow(game, R.id.buildingTypeName, "Farmland");
		clickRow(game, R.id.name, "Barracks");
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		closeDialogs();
		assertEquals(50, account().currency);
		return Play.castle("Liu");
	}

	/** Taps the row of the list on top whose view textId reads text. */
	private static void clickRow(MainActivity game, int textId, String text) throws Exception {
		ListView list = topList(game.getWindow().getDecorView());
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			TextView t = (TextView) row.findViewById(textId);
			if (t != null && text.equals(t.getText().toString())) {
				row.performClick();
				Play.settle();
				return;
			}
		}
		throw new AssertionError("no row " + text);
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

	/** The titles (or messages) of the dialogs open now, in the order they opened. */
	private static List<String> dialogs() {
		List<String> titles = new ArrayList<String>();
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing()) {
				TextView t = (TextView) d.findViewById(R.id.title);
				TextView m = (TextView) d.findViewById(R.id.msg);
				titles.add(t != null && t.getText().length() > 0 ? t.getText().toString() : m != null ? m.getText().toString() : "?");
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

	// The tests share one player (the stand-in gives the device its account again), so they run in
	// name order, each going on from where the one before left the player.

	@Test
	public void t1_theCampaignButtonListsTheOpenChaptersOnly() throws Exception {
		MainActivity game = Play.castle("Liu");
		Play.click(game, R.id.actBt);
		// Chapter 2 waits until chapter 1 is cleared in its easy mode.
		assertEquals("[黄巾之乱]", rows(game).toString());
	}

	@Test
	public void t2_soldiersTrainedInTheBarracksJoinTheArmy() throws Exception {
		MainActivity game = buildBarracks();
		int money = account().money, food = account().food, soldiers = soldiersInClient();
		game.getScrollPanel().openBuilding(BARRACKS);
		Play.settle();
		assertEquals("[步兵]", rows(game).toString());
		tapRow(game, 0);
		assertEquals("金10 粮5 木0 石0", shownText(game, R.id.cost));
		((EditText) game.findViewById(R.id.count)).setText("6");
		clickShown(game, R.id.moneyTrainingBtn);
		assertEquals("[步兵 x6, 金币 x-60, 粮食 x-30]", dialogRows("获得物品").toString());
		assertEquals(money - 60, account().money);
		assertEquals(food - 30, account().food);
		assertEquals(soldiers + 6, soldiersInClient());
	}

	@Test
	public void t3_whatIsRefusedCostsNothing() throws Exception {
		MainActivity game = Play.castle("Liu");
		int money = account().money, soldiers = soldiersInClient();
		// Without a hero the campaign does not set out.
		openChapter(game, 0);
		clickShown(game, R.id.belowBtn);
		assertEquals("[抱歉,请先指定一个武将上阵杀敌!]", dialogs().toString());
		closeDialogs();
		// Training with no count, or more soldiers than the money pays for, spends nothing.
		train(game, "");
		assertEquals("[请输入招募数量]", dialogs().toString());
		closeDialogs();
		((EditText) game.findViewById(R.id.count)).setText("1000");
		clickShown(game, R.id.moneyTrainingBtn);
		assertEquals(money, account().money);
		assertEquals(soldiers, soldiersInClient());
	}

	@Test
	public void t4_aLostBattleCostsEverySoldierSent() throws Exception {
		MainActivity game = Play.castle("Liu");
		recruitHero(game);
		int money = account().money, soldiers = soldiersInClient();
		openChapter(game, 0);
		// Five of the foot soldiers (power 50) against the enemy's 60.
		ListView list = topList(game.getWindow().getDecorView());
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		((SeekBar) row.findViewById(R.id.moveCnt)).setProgress(5);
		clickShown(game, R.id.belowBtn);
		assertTrue(dialogs().toString(), dialogs().contains("扫荡副本失败"));
		assertEquals("[第1回合 1: 负]", dialogRows("战斗日志").toString());
		assertEquals(soldiers - 5, soldiersInClient());
		assertEquals(money, account().money);
		closeDialogs();
		Play.click(game, R.id.actBt);
		assertEquals("[黄巾之乱]", rows(game).toString());
	}

	@Test
	public void t5_aWonBattleBringsItsMoneyAndOpensTheNextChapter() throws Exception {
		MainActivity game = Play.castle("Liu");
		train(game, String.valueOf(6 - soldiersInClient()));
		closeDialogs();
		int money = account().money;
		openChapter(game, 0);
		assertEquals("5兵力出征,已选择6", shownText(game, R.id.topDesc));
		// The sweep page's words: its title, its two header buttons (the chapters, its detail), its
		// sweep button and the sweep's cost (the hero's stamina and the gold).
		assertEquals("[扫荡副本, 战役, 详情, 扫 荡, 扫荡消耗: 体力50 元宝0]", shownTexts(game, R.id.title, R.id.btnName,
				R.id.belowBtn, R.id.cost).toString());
		clickShown(game, R.id.belowBtn);
		// Six foot soldiers (power 60) meet an enemy of power 60: a win that costs three of them.
		assertEquals("[战斗胜利, 战斗日志]", dialogs().toString());
		assertEquals("[步兵 x-3, 金币 x100]", dialogRows("战斗胜利").toString());
		assertEquals("[第1回合 1: 胜]", dialogRows("战斗日志").toString());
		assertEquals(money + 100, account().money);
		assertEquals(3, soldiersInClient());
		closeDialogs();
		Play.click(game, R.id.actBt);
		assertEquals("[黄巾之乱, 讨伐董卓]", rows(game).toString());
	}

	@Test
	public void t5b_theSweepResetsTheStagesItUsedUpAndIsFoughtAgain() throws Exception {
		account().currency += 10;
		MainActivity game = Play.castle("Liu");
		train(game, String.valueOf(9 - soldiersInClient()));
		closeDialogs();
		// The hero, tired by the two battles before (50 stamina each), is restored for 10 gold
		// (which the next start brings); then a second sweep uses up the stage's attempts (its
		// three and the VIP level's three).
		openChapter(game, 0);
		clickShown(game, R.id.belowBtn);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		closeDialogs();
		openChapter(game, 0);
		clickShown(game, R.id.belowBtn);
		closeDialogs();
		int currency = account().currency, money = account().money;
		// Swept again, it offers to reset the stage for 5 gold first; then it is won again.
		openChapter(game, 0);
		clickShown(game, R.id.belowBtn);
		assertEquals("[重置副本]", dialogs().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		assertEquals(currency - 5, account().currency);
		closeDialogs();
		openChapter(game, 0);
		clickShown(game, R.id.belowBtn);
		assertEquals(money + 100, account().money);
	}

	@Test
	public void t6_aClearedStageIsResetThenFoughtAloneAndTheChapterRewardTaken() throws Exception {
		MainActivity game = Play.castle("Liu");
		train(game, String.valueOf(10 - soldiersInClient()));
		closeDialogs();
		int currency = account().currency;
		// Chapter 1's stage, won in the sweep, has used its attempts: fighting it offers its reset.
		openChapter(game, 0);
		stageDetail(game);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		clickShown(game, R.id.fight);
		assertEquals("[重置副本]", dialogs().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		assertEquals(currency - 5, account().currency);
		closeDialogs();

		// Fought alone: ten foot soldiers against its enemy of 60, the dungeon opened for its 10
		// gold; the win brings the stage's money and food.
		int money = account().money, food = account().food;
		clickShown(game, R.id.fight);
		clickShown(game, R.id.belowBtn);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		// Played on the battle field: each side's troop starts from its soldiers before the battle
		// and falls with the hits; it ends with its outcome (the untitled dialog), then its log.
		List<TextView> field = Play.battleField(game);
		assertEquals("[步兵 10, 步兵 6]", Play.texts(field).toString());
		Play.settle();
		assertEquals("[步兵 7, 步兵 0]", Play.texts(field).toString());
		assertEquals("[?, 战斗胜利]", dialogs().toString());
		assertEquals(money + 100, account().money);
		assertEquals(food + 50, account().food);
		assertEquals(currency - 15, account().currency);
		// The log's 回放 asks for the battle's report (the stand-in keeps it under the battle's id)
		// and plays it on the battle field again; its 关闭 closes it.
		Play.tap(ShadowDialog.getLatestDialog(), R.id.btn1);
		assertEquals("[步兵 10, 步兵 6]", Play.texts(Play.battleField(game)).toString());
		Play.settle();
		assertEquals("[?, 战斗回放]", dialogs().toString());
		assertEquals("[第1回合 1: 胜]", dialogRows("战斗回放").toString());
		Dialog log = ShadowDialog.getLatestDialog();
		Play.tap(log, R.id.btn2);
		assertFalse(log.isShowing());
		closeDialogs();

		// Its stage cleared, the chapter's reward of 300 money is taken.
		game.goBack();
		game.goBack();
		stageDetail(game);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
		Play.settle();
		assertEquals(money + 400, account().money);
	}

	@Test
	public void t7_noSoldierChosenSendsNothingAndAnUnclearedChapterHasNoReward() throws Exception {
		MainActivity game = Play.castle("Liu");
		// The reward started the chapter over: no reward until its stage is cleared again.
		openChapter(game, 0);
		stageDetail(game);
		assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.btn2).getVisibility());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		clickShown(game, R.id.fight);
		// No soldier chosen: the deploy page says so and nothing is sent.
		ListView list = topList(game.getWindow().getDecorView());
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++)
			((SeekBar) list.getAdapter().getView(i, null, list).findViewById(R.id.moveCnt)).setProgress(0);
		int money = account().money;
		clickShown(game, R.id.belowBtn);
		assertEquals("[您的总兵力为零, 请选择士兵出战!]", dialogs().toString());
		assertEquals(money, account().money);
	}

	@Test
	public void t8_theFallenAreRevivedAtTheShrineOfSoulsForTheirPrice() throws Exception {
		// The shrine, raised from the workshop's halls and stores for 10 gold (which the next
		// start brings).
		account().currency += 20;
		MainActivity game = Play.castle("Liu");
		game.getScrollPanel().openBuilding(WORKSHOP);
		Play.settle();
		clickRow(game, R.id.buildingTypeName, "Halls and stores");
		clickRow(game, R.id.name, "Shrine of Souls");
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		closeDialogs();
		int currency = account().currency, soldiers = soldiersInClient();

		// The seventeen foot soldiers fallen in the battles before (5 + 3 + 3 + 3 + 3) lie in its
		// graveyard; at 0.5 gold each they come back for 9.
		game.getScrollPanel().openBuilding(5060);
		Play.settle();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		assertEquals("[步兵]", rows(game).toString());
		assertEquals("x17", shownText(game, R.id.count));
		clickShown(game, R.id.belowBtn);
		assertEquals(currency - 9, account().currency);
		assertEquals(soldiers + 17, soldiersInClient());
		closeDialogs();
		// The shrine rests, and offers no revive meanwhile.
		Play.waitFor(() -> shownText(game, R.id.resetHint).startsWith("神力恢复中"));
	}

	@Test
	public void t9_godSoldiersAreBoughtCardByCardOnTheBattlePageOfALordsFief() throws Exception {
		// Five soldiers raised against the richest lord's main city: its battle page opens.
		MainActivity game = Play.castle("Liu");
		int me = CityState.player.getCityId();
		server.getAccount(server.addAccount("Wei", null)).money = 100000;
		raiseTroopsAgainst(game, "主城", 5);

		// Its god soldiers: nine cards, shuffled, the first one bought at 4 gold; the next costs 6.
		assertEquals("购买神兵", shownText(game, R.id.btn2));
		clickShown(game, R.id.btn2);
		clickShown(game, R.id.startFrame);
		android.widget.GridView cards = (android.widget.GridView) game.findViewById(R.id.gridView);
		Play.waitFor(() -> cards.getAdapter().getCount() > 0);
		assertEquals(9, cards.getAdapter().getCount());
		int currency = account().currency, soldiers = server.soldiers(me);
		cards.getAdapter().getView(0, null, cards).performClick();
		Play.waitFor(() -> shownTexts(game, R.id.desc).toString().contains("共计"));
		assertEquals(currency - 4, account().currency);
		View card = cards.getAdapter().getView(0, null, cards);
		int got = Integer.parseInt(((TextView) card.findViewById(R.id.armCount)).getText().toString().substring(1));
		assertEquals(soldiers + got, server.soldiers(me));
		assertEquals("共计" + got + "名步兵加入队伍", shownText(game, R.id.desc));
		assertEquals("6", ((TextView) cards.getAdapter().getView(1, null, cards).findViewById(R.id.price)).getText().toString());
	}

	@Test
	public void t9b_godSoldiersBoughtForAWarOverANamedCityAreListedWithTheirPrice() throws Exception {
		// The fourth lord's home stands on a named city (holy_fief); raised against, its battle
		// page offers the support dialog with the god soldiers of a common attack (holy_troop).
		MainActivity game = Play.castle("Liu");
		int me = CityState.player.getCityId();
		server.addAccount("Wu", null);
		int shu = server.addAccount("Shu", null);
		server.getAccount(shu).money = 1000000;
		account().currency += 40;
		raiseTroopsAgainst(game, "洛阳城", 1);
		clickShown(game, R.id.btn2);
		Dialog support = ShadowDialog.getLatestDialog();
		assertEquals("支援神兵", ((TextView) support.findViewById(R.id.title)).getText().toString());
		android.widget.RadioGroup choices = (android.widget.RadioGroup) ((ViewGroup) support.findViewById(R.id.content)
				.findViewById(2).getParent());
		assertEquals("10名2级神兵", ((TextView) choices.getChildAt(1)).getText().toString());

		// Ten of level 2, at 2 gold times the level each: 40 gold, and the purchase is listed.
		int currency = account().currency, soldiers = server.soldiers(me);
		choices.check(2);
		support.findViewById(R.id.btn1).performClick();
		Play.waitFor(() -> ((ViewGroup) ((ViewGroup) choices.getParent()).getChildAt(2)).getChildCount() > 0);
		assertEquals(currency - 40, account().currency);
		assertEquals(soldiers + 10, server.soldiers(me));
		ViewGroup records = (ViewGroup) ((ViewGroup) choices.getParent()).getChildAt(2);
		assertTrue(((TextView) records.getChildAt(0)).getText().toString().contains("您花费10元宝，增援了"));
		// Without the gold for ten more, the purchase fails: nothing is bought or listed.
		account().currency = 0;
		support.findViewById(R.id.btn1).performClick();
		Play.waitFor(() -> dialogs().contains("购买神兵失败\nNot resources enough"));
		assertEquals(soldiers + 10, server.soldiers(me));
		assertEquals(1, records.getChildCount());
		assertTrue(dialogs().toString(), dialogs().contains("购买神兵失败\nNot resources enough"));
	}

	@Test
	public void t9c_aGuildsWarUnitIsPrayedForFromTheWarPageOfItsMember() throws Exception {
		// The player founds a guild and donates to it for 50 credit; the next start knows both.
		Play.castle("Liu");
		account().currency += 20;
		GameServerApi.getInstance().requestGiftCode("Liu's kin", 1);
		GameServerApi.getInstance().requestGuildEffectDonate(1011, 1);
		MainActivity game = Play.castle("Liu");
		assertEquals(50, CityState.player.getCredit());
		// Soldiers raised against the richest lord's main city: the player is a side of its war.
		server.getAccount(server.addAccount("Osric", null)).money = 10000000;
		raiseTroopsAgainst(game, "主城", 1);

		// The third button, open to a player of a guild: his guild's war units, the colossus of
		// foot soldiers at 10 credit a prayer, three prayers to join; a prayer is answered with
		// the credit it took and the prayers made.
		List<View> third = new ArrayList<View>();
		find(game.getWindow().getDecorView(), R.id.btn3, third);
		assertEquals("家族援军", ((TextView) third.get(0)).getText().toString());
		assertTrue(third.get(0).isEnabled());
		clickShown(game, R.id.btn3);
		List<View> help = new ArrayList<View>();
		find(game.getWindow().getDecorView(), R.id.rightBtn, help);
		assertEquals("帮助", Play.word(((ViewGroup) help.get(help.size() - 1)).getChildAt(0)));
		ListView list = topList(game.getWindow().getDecorView());
		View colossus = list.getAdapter().getView(0, null, list);
		assertEquals("步兵", ((TextView) colossus.findViewById(R.id.name)).getText().toString());
		colossus.findViewById(R.id.price).performClick();
		Play.settle();
		assertEquals(40, CityState.player.getCredit());
		assertTrue(dialogs().toString(), dialogs().toString().contains("当前消耗的贡献值：10,所需贡献值：30"));
		closeDialogs();
		// The colossus's picture opens its detail: each value beside its label, all of it on the screen.
		colossus.findViewById(R.id.icon).performClick();
		Play.settle();
		Dialog tip = ShadowDialog.getLatestDialog();
		int[] label = new int[2], value = new int[2];
		View title = tip.findViewById(R.id.antiCritTitle), figure = tip.findViewById(R.id.antiCrit);
		title.getLocationInWindow(label);
		figure.getLocationInWindow(value);
		assertTrue(label[1] + title.getBaseline() == value[1] + figure.getBaseline() && value[0] > label[0]);
		View bottom = tip.findViewById(R.id.foodConsume), window = tip.getWindow().getDecorView();
		bottom.getLocationInWindow(value);
		assertTrue(value[1] + bottom.getHeight() <= window.getHeight()
				&& window.getHeight() < game.getWindow().getDecorView().getHeight());
		closeDialogs();
		// The page's help (prop_ui_text 5001).
		((ViewGroup) help.get(help.size() - 1)).getChildAt(0).performClick();
		Play.settle();
		assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.desc)).getText().toString().startsWith("家族援军："));
		closeDialogs();
		// Two prayers more and the colossus has joined: no prayer is offered, the notice says why.
		colossus.findViewById(R.id.price).performClick();
		Play.settle();
		closeDialogs();
		colossus.findViewById(R.id.price).performClick();
		Play.settle();
		closeDialogs();
		View joined = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		assertEquals(View.VISIBLE, joined.findViewById(R.id.levelNotice).getVisibility());
		assertEquals("兵种等级不足", ((TextView) joined.findViewById(R.id.levelNotice)).getText().toString());
		// Its one row, the prayers' credit at the limit.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("请求所需贡献值:(30/30)", ((TextView) joined.findViewById(R.id.cost_credit)).getText().toString());
	}

	@Test
	public void t9d_theDeployPageSendsTheHeroAndTheSoldiersChosenOnItWithinTheStageLimit() throws Exception {
		// A second hero, rested, recruited; the first, tired by the battles before, leads the army.
		account().currency += 100;
		MainActivity game = Play.castle("Liu");
		recruitHero(game);
		int soldiers = soldiersInClient();
		openChapter(game, 0);
		stageDetail(game);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		String before = shownText(game, R.id.leftTimes);
		clickShown(game, R.id.fight);
		// Every soldier is chosen at first, more than the stage takes: 出战 refuses.
		assertEquals("最大可派遣10兵力出征,已选择" + soldiers + "兵力", shownText(game, R.id.topDesc));
		clickShown(game, R.id.belowBtn);
		assertEquals("[很抱歉，出征人数超过上限，无法出征!]", dialogs().toString());
		closeDialogs();
		// The hero row's 换将 lets the tired hero go, its 选将 lists the heroes: the rested one is taken.
		for (int i = 0; i < 2; i++) {
			Play.seen(topList(game.getWindow().getDecorView()).getChildAt(0).findViewById(R.id.change)).performClick();
			Play.settle();
		}
		ListView heroes = topList(game.getWindow().getDecorView());
		heroes.setSelection(1);
		Play.idle();
		Play.seen(heroes.getChildAt(1 - heroes.getFirstVisiblePosition())).performClick();
		Play.settle();
		assertEquals("[Archer, 步兵]", rows(game).toString());
		// Ten soldiers on the slider, within the limit: the battle is fought with them.
		ListView list = topList(game.getWindow().getDecorView());
		Play.seen((SeekBar) list.getChildAt(1).findViewById(R.id.moveCnt)).setProgress(10);
		assertEquals("最大可派遣10兵力出征,已选择10兵力", shownText(game, R.id.topDesc));
		clickShown(game, R.id.belowBtn);
		Play.tap(ShadowDialog.getLatestDialog(), R.id.btn1);
		assertEquals("[步兵 10, 步兵 6]", Play.texts(Play.battleField(game)).toString());
		Play.settle();
		assertTrue(dialogs().toString(), dialogs().contains("战斗胜利"));
		// Back on the stage list, its row reads the attempts left, as a new list of the stages does.
		closeDialogs();
		game.goBack();
		Play.idle();
		String after = shownText(game, R.id.leftTimes);
		assertFalse(before + " stays", after.equals(before));
		game.goBack();
		stageDetail(game);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		assertEquals(after, shownText(game, R.id.leftTimes));
	}

	@Test
	public void t9e_twoCardsFlippedAtOnceEachCallBackOnceTurned() throws Exception {
		// Two cards turn at once (as a buy's cards fly to the middle): each one's callback runs.
		MainActivity game = Play.castle("Liu");
		ViewGroup screen = (ViewGroup) game.getWindow().getDecorView();
		final int[] turned = new int[2];
		for (int i = 0; i < 2; i++) {
			final int card = i;
			View v = new View(game);
			screen.addView(v, 48, 48);
			new CardFlipAnimator(v, new int[2], new int[2], new Callback() {
				@Override
				public void onCancel() {
					turned[card]++;
				}
			}).startFlip();
		}
		Play.settle();
		assertEquals("[1, 1]", java.util.Arrays.toString(turned));
	}

	@Test
	public void t9f_theChapterListOfACampaignReadsItsChaptersReward() throws Exception {
		// The chapters of the campaign of type 1 (prop_act_type): chapter 1's reward, 300 money
		// (prop_act_spoils), under its name.
		MainActivity game = Play.castle("Liu");
		game.showNotice(CacheMgr.actTypeTable.getAvailableTypes().get(0));
		Play.settle();
		TextView desc = Play.seen((TextView) topList(game.getWindow().getDecorView()).getChildAt(0).findViewById(R.id.desc));
		assertTrue(desc.getText().toString(), desc.getText().toString().startsWith("通关奖励:"));
	}

	@Test
	public void t9g_anOpenStagesFightButtonIsNotGrey() throws Exception {
		// Chapter 1's stage, open to the player (no lock): its fight button keeps its colours.
		MainActivity game = Play.castle("Liu");
		openChapter(game, 0);
		stageDetail(game);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		List<View> fight = new ArrayList<View>();
		find(game.getWindow().getDecorView(), R.id.fight, fight);
		assertFalse(grey(fight.get(0)));
	}

	@Test
	public void t9h_theStarsNotYetEarnedAreGrey() throws Exception {
		// Chapter 1's stage, opened on its list, shows its three stars; none is earned (the
		// stand-in's score is 0).
		MainActivity game = Play.castle("Liu");
		openChapter(game, 0);
		stageDetail(game);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		clickShown(game, R.id.bg);
		List<View> stars = new ArrayList<View>();
		find(game.getWindow().getDecorView(), R.id.bestScore, stars);
		ViewGroup row = (ViewGroup) stars.get(0);
		for (int i = 0; i < row.getChildCount(); i++)
			assertTrue("star " + i, grey(row.getChildAt(i)));
	}

	/** Whether the view's background (its first layer) is drawn grey. */
	private static boolean grey(View v) {
		android.graphics.drawable.Drawable bg = v.getBackground();
		if (bg instanceof android.graphics.drawable.LayerDrawable)
			bg = ((android.graphics.drawable.LayerDrawable) bg).getDrawable(0);
		return bg.getColorFilter() != null;
	}

	/** The first marker of that title among the richest lords', the soldiers raised against it: its war page. */
	private static void raiseTroopsAgainst(MainActivity game, String marker, int soldiers) throws Exception {
		Play.click(game, R.id.attackBt);
		Play.click(game, R.id.chargeBt);
		closeDialogs();
		firstMarker(game, marker).performClick();
		Play.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.occupyBtn) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.occupyBtn).performClick();
		Play.waitFor(() -> {
			ListView troops = topList(game.getWindow().getDecorView());
			return troops != null && troops.getAdapter() != null && troops.getAdapter().getCount() > troops.getHeaderViewsCount()
					&& troops.getAdapter().getView(troops.getHeaderViewsCount(), null, troops).findViewById(R.id.moveCnt) != null;
		});
		ListView list = topList(game.getWindow().getDecorView());
		((SeekBar) list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.moveCnt)).setProgress(soldiers);
		clickShown(game, R.id.belowBtn);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		waitShown(game, R.id.btn2);
		closeDialogs();
	}

	/** The sweep page's right button: the chapter's stages at its mode. */
	private static void stageDetail(MainActivity game) throws Exception {
		List<View> found = new ArrayList<View>();
		find(game.getWindow().getDecorView(), R.id.rightBtn, found);
		((ViewGroup) found.get(found.size() - 1)).getChildAt(0).performClick();
		Play.settle();
	}

	/** The texts of the shown views of those ids on the page on top, id by id. */
	private static List<String> shownTexts(MainActivity game, int... ids) {
		List<String> texts = new ArrayList<String>();
		for (int id : ids) {
			List<View> found = new ArrayList<View>();
			find(game.getWindow().getDecorView(), id, found);
			for (View v : found)
				if (((TextView) v).length() > 0)
					texts.add(((TextView) v).getText().toString());
		}
		return texts;
	}

	private static String shownText(MainActivity game, int id) {
		List<View> found = new ArrayList<View>();
		find(game.getWindow().getDecorView(), id, found);
		return ((TextView) found.get(found.size() - 1)).getText().toString();
	}

	/** The world map's first marker, once the map has drawn it with that title. */
	private static View firstMarker(MainActivity game, String title) throws Exception {
		Play.waitFor(() -> {
			View tile = ((ViewGroup) game.findViewById(R.id.fiefMap)).getChildAt(0);
			View marker = tile instanceof ViewGroup ? ((ViewGroup) tile).getChildAt(0) : null;
			return marker instanceof TextView && title.equals(((TextView) marker).getText().toString());
		});
		return ((ViewGroup) ((ViewGroup) game.findViewById(R.id.fiefMap)).getChildAt(0)).getChildAt(0);
	}

	/** Waits until the page on top shows a view of that id (the page a request opens). */
	private static void waitShown(MainActivity game, int id) throws Exception {
		Play.waitFor(() -> {
			List<View> found = new ArrayList<View>();
			find(game.getWindow().getDecorView(), id, found);
			return !found.isEmpty();
		});
		Play.settle();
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

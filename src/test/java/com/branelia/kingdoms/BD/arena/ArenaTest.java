package com.branelia.kingdoms.BD.arena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.AccountManager;
import com.branelia.kingdoms.BD.Play;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.activity.MainActivity;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.HeroManager;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.ui.hero.ArenaResultPage;
import com.branelia.kingdoms.BD.ui.hero.ElBodyPart;
import com.branelia.kingdoms.BD.ui.hero.EnemyReviewPage;
import com.branelia.kingdoms.BD.ui.hero.HeroDetailPage;
import com.branelia.kingdoms.BD.ui.hero.RuneStoneScreen;
import com.branelia.kingdoms.BD.ui.window.CombatField;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.GameServerStub;

/**
 * The arena (巅峰战场), as players go through it from the castle: the lords ranked above, a line-up
 * of three heroes saved, battles won and lost with their result and log, another player as the
 * other side, and the rank reward. Then attacks on another lord's city from the world map, played
 * back on the battle field and again from their log, the lords' logs, the troops standing at a
 * city, the war chronicle and the wanted list; the enemies a campaign stage is scouted for; and an
 * arena battle of the log played back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ArenaTest {

	/** The building groups of the barracks and of the workshop, which raises new buildings. */
	private static final int BARRACKS = 5410, WORKSHOP = 5990;

	private static GameServerStub server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = Play.startServer();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Test
	public void t1_aLineUpEntersTheArenaAndItsBattlesAreWonAndLost() throws Exception {
		MainActivity game = withHeroes("Ann");
		arena(game);
		assertEquals("[Arena Guard 第1名, Arena Squire 第2名]", rows(game).toString());
		assertEquals("尚未配置出战队伍,当前未上榜", rankLine(game));
		// and when the claimable merit fills up: at the next reset, tomorrow's midnight
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DATE, 1);
		assertEquals(tomorrow.get(Calendar.DATE) + "日00:00整，前1000名玩家的可领功勋自动变满",
				shownText(game, R.id.listTitle).split("\n")[1]);

		// Without a line-up no battle is fought.
		tapRow(game, 1);
		assertEquals("[挑战失败\nSet your arena troops and heroes first]", dialogs().toString());
		closeDialogs();

		// Two heroes are not a line-up; the third saves it and the player enters at the bottom.
		tapText(game, "配置队伍");
		// The heroes offered for a slot name their skills (the troops they drill).
		openSlot(game, 0);
		assertEquals("Infantry,Archers", shownText(game, R.id.address));
		tapRow(game, 0);
		pickHero(game, 1);
		clickShown(game, R.id.belowBtn);
		assertEquals("[请配置3名将领]", dialogs().toString());
		closeDialogs();
		pickHero(game, 2);
		clickShown(game, R.id.belowBtn);
		closeDialogs();
		assertEquals("当前排名第3名,可领功勋10", rankLine(game));

		// Three heroes of power 10 against the squire's 3 soldiers (10 a slot): won, ranks swap.
		tapRow(game, 1);
		assertTrue(game.getTabPanel() instanceof ArenaResultPage);
		assertEquals("Ann", shownText(game, R.id.atkName));
		assertEquals("Arena Squire", shownText(game, R.id.defName));
		assertEquals("No.3", shownText(game, R.id.atkNo));
		closeDialogs();
		clickShown(game, R.id.belowBtn);
		assertEquals("当前排名第2名,可领功勋10", rankLine(game));

		// The guard's 30 soldiers (100 a slot) are too strong: lost, the rank stays.
		tapRow(game, 0);
		assertEquals("[第1回合 10:100 Arena Guard胜, 第2回合 10:100 Arena Guard胜, 第3回合 10:100 Arena Guard胜]",
				detailRows().toString());
		closeDialogs();
		clickShown(game, R.id.belowBtn);
		assertEquals("当前排名第2名,可领功勋10", rankLine(game));

		clickShown(game, R.id.belowBtn);
		assertEquals("[失败,排名第2名, 胜利,排名第3名]", logRows(game).toString());
	}

	@Test
	public void t2_anotherPlayersAttackTakesTheRankAndBothLogsKeepIt() throws Exception {
		MainActivity game = withHeroes("Bob");
		arena(game);
		tapText(game, "配置队伍");
		for (int i = 0; i < 3; i++)
			pickHero(game, i);
		clickShown(game, R.id.belowBtn);
		closeDialogs();
		assertEquals("[Arena Guard 第1名, Ann 第2名, Arena Squire 第3名]", rows(game).toString());
		// Bob's line-up is as strong as Ann's: the attacker takes each round.
		tapRow(game, 1);
		assertEquals("Ann", shownText(game, R.id.defName));
		closeDialogs();
		clickShown(game, R.id.belowBtn);
		assertEquals("当前排名第2名,可领功勋10", rankLine(game));
		clickShown(game, R.id.belowBtn);
		assertEquals("[Bob VS Ann]", logTitles(game).toString());
	}

	@Test
	public void t3_theRankRewardIsTakenOnceAfterEachReset() throws Exception {
		AccountManager.getInstance().setAccountId(RuntimeEnvironment.getApplication(), "arena-Bob");
		MainActivity game = Play.castle("Bob");
		arena(game);
		int exploit = account("Bob").exploit;
		tapText(game, "领取功勋");
		assertEquals("[领取功勋成功]", dialogs().toString());
		assertEquals(exploit + 10, account("Bob").exploit);
		closeDialogs();
		tapText(game, "领取功勋");
		assertEquals("[领取功勋失败\nNo merit to take now]", dialogs().toString());
		assertEquals(exploit + 10, account("Bob").exploit);
	}


	@Test
	public void t4_aLordsMainCityIsAttackedDuelledAndPlunderedFromTheWorldMap() throws Exception {
		withSoldiers("Dan", 2);
		MainActivity game = withSoldiers("Cid", 6);
		GameServerStub.Account cid = account("Cid"), dan = account("Dan");
		dan.money = 900000;
		TextView fief = lordOnMap(game);

		// The common attack (the fief menu's occupy): six foot soldiers against two and a hero
		// (power 60 against 30), won for a tenth of the lord's power; the battle is played back on
		// the field, then its log shows.
		int exploit = cid.exploit;
		fief.performClick();
		Play.waitFor(() -> shownDialog(R.id.occupyBtn) != null);
		shownDialog(R.id.occupyBtn).performClick();
		Play.settle();
		setSoldiers(game, 6);
		clickShown(game, R.id.belowBtn);
		setOut(game);
		// no dialog is left over the field (neither the notice of the troops setting out nor what
		// they took); played to its end, the field is left, its outcome and the log show
		Play.battleField(game);
		assertEquals("[]", dialogs().toString());
		Play.settle();
		assertTrue(game.getTabPanel() instanceof ElBodyPart);
		assertEquals(R.drawable.battle_win, outcome());
		assertEquals("[第1回合 1: 胜]", dialogRows("战斗胜利").toString());
		assertEquals(exploit + 3, cid.exploit);
		// Its log's 回放 plays the battle again on the field (BattleLogTask, from the battles of this
		// session); 关闭 closes it.
		Play.tap(dialog("战斗胜利"), R.id.btn1);
		Play.battleField(game);
		Play.settle();
		assertEquals(R.drawable.battle_win, outcome());
		assertEquals("[第1回合 1: 胜]", dialogRows("战斗回放").toString());
		Dialog log = dialog("战斗回放");
		Play.tap(log, R.id.btn2);
		assertFalse(log.isShowing());
		closeDialogs();

		// A duel without a hero is refused; the soldiers left (one of six fell) go with it.
		attack(game, fief, R.id.duelBtn);
		setSoldiers(game, 5);
		clickShown(game, R.id.belowBtn);
		shownDialog(R.id.btn1).performClick();
		Play.settle();
		assertEquals("[出征失败\nA duel needs a hero of your own]", dialogs().toString());
		closeDialogs();

		// The duel: Cid's hero (power 10) against Dan's (power 10), the heroes alone.
		exploit = cid.exploit;
		pickGeneral(game);
		clickShown(game, R.id.belowBtn);
		setOut(game);
		Play.settle();
		assertEquals("[战斗胜利]", dialogs().subList(dialogs().size() - 1, dialogs().size()).toString());
		assertEquals("[第1回合 1: 胜]", dialogRows("战斗胜利").toString());
		// no soldiers met (Dan has none left): nothing to play back, the log shows at once
		assertEquals(0, outcome());
		assertEquals(exploit + 10, cid.exploit);
		closeDialogs();

		// With the fief at war, the plunder is open: five foot soldiers take a fifth of Dan's money.
		int money = cid.money;
		attack(game, fief, R.id.plunderBtn);
		setSoldiers(game, 5);
		clickShown(game, R.id.belowBtn);
		setOut(game);
		Play.settle();
		assertEquals(money + 180000, cid.money);
		assertEquals(720000, dan.money);
		closeDialogs();

		// Cid's troops set out once more and stand at Dan's city (the next test finds them).
		attack(game, fief, R.id.plunderBtn);
		setSoldiers(game, 5);
		clickShown(game, R.id.belowBtn);
		shownDialog(R.id.btn1).performClick();
		Play.settle();
	}

	@Test
	public void t5_theBattlesStandInBothLordsLogsAndInTheWarChronicle() throws Exception {
		MainActivity game = logs("Cid");
		// The world's fief list has Dan's main city, where Cid's troops stand (the troops the
		// login names are asked for, BRIEF_BATTLE_INFO_QUERY).
		game.goBack();
		ViewGroup fiefs = (ViewGroup) game.findViewById(R.id.myFiefScroll);
		assertEquals(1, fiefs.getChildCount());
		assertEquals("主城", text(fiefs.getChildAt(0), R.id.fiefName));
		assertEquals(account("Dan").cityId, ((BattleTarget2) fiefs.getChildAt(0).getTag()).getDefenderState());
		Play.click(game, R.id.logBt);
		tapText(game, "进攻日志");
		assertEquals("[进攻 Dan (掠夺), 进攻 Dan (单挑), 进攻 Dan (占领)]", logTitles(game).toString());
		assertEquals("[进攻胜利,掠夺金币180000 粮食198, 进攻胜利,功勋10, 进攻胜利,功勋3]", logRows(game).toString());
		// A battle's row opens its report.
		tapRow(game, 1);
		assertEquals("[第1回合 1: 胜]", dialogRows("战斗日志").toString());
		closeDialogs();
		game.goBack();
		tapText(game, "部队日志");
		assertEquals("[部队出发 Dan, 部队返回 Dan, 部队出发 Dan, 部队返回 Dan, 部队出发 Dan, 部队返回 Dan, 部队出发 Dan]",
				logTitles(game).toString());
		assertEquals("[兵力5, 兵力5, 兵力5, 兵力5, 兵力5, 兵力5, 兵力6]", logRows(game).toString());
		game.goBack();
		tapText(game, "大战役日志");
		assertEquals("[Cid VS, Cid VS, Cid VS]", rows(game).toString());
		assertEquals("[Dan, Dan, Dan]", column(game, R.id.level).toString());

		game = logs("Dan");
		tapText(game, "遇袭日志");
		assertEquals("[遇袭 Cid (掠夺), 遇袭 Cid (单挑), 遇袭 Cid (占领)]", logTitles(game).toString());
		assertEquals("[防守失败,掠夺金币180000 粮食198, 防守失败,功勋10, 防守失败,功勋3]", logRows(game).toString());
	}

	@Test
	public void t6_aBountyOnALordStandsInTheWorldSearchsWantedList() throws Exception {
		AccountManager.getInstance().setAccountId(RuntimeEnvironment.getApplication(), "arena-Cid");
		CityState.player = null;
		MainActivity game = Play.castle("Cid");
		int currency = account("Cid").currency;
		// No page of the program posts a bounty: the request is sent as such a page would.
		GameServerApi.getInstance().requestPlayerWanted(account("Dan").cityId);
		assertEquals(currency - 20, account("Cid").currency);
		try {
			GameServerApi.getInstance().requestPlayerWanted(account("Cid").cityId);
			throw new AssertionError("a bounty on oneself");
		} catch (GameException e) {
			assertEquals(1610, e.getErrorCode());
		}
		Play.click(game, R.id.attackBt);
		closeDialogs();
		Play.click(game, R.id.searchBt);
		shownDialog(R.id.wantedBtn).performClick();
		Play.settle();
		assertEquals("[Dan 悬赏：20]", wanted(game).toString());
	}

	@Test
	public void t7_theStagesEnemiesAreScoutedFromItsListAndItsDeployPage() throws Exception {
		AccountManager.getInstance().setAccountId(RuntimeEnvironment.getApplication(), "arena-Cid");
		CityState.player = null;
		MainActivity game = Play.castle("Cid");
		// The campaign's first chapter, its stage list (the stage detail's first button).
		Play.click(game, R.id.actBt);
		tapRow(game, 0);
		List<View> found = new ArrayList<View>();
		find(game.getWindow().getDecorView(), v -> v.getId() == R.id.rightBtn, found);
		((ViewGroup) found.get(found.size() - 1)).getChildAt(0).performClick();
		Play.settle();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		// the stage's row opens its detail
		clickShown(game, R.id.bg);
		// The stage's row offers its enemies (查看敌情): six foot soldiers (#arm#, drawn), the chapter's enemy.
		tapText(game, "查看敌情");
		assertTrue(game.getTabPanel() instanceof EnemyReviewPage);
		assertEquals("[固定出场敌军, 步兵 \uFFFC × 6]", enemies(game).toString());
		// Its deploy page scouts them too (侦查敌情).
		game.goBack();
		clickShown(game, R.id.fight);
		tapText(game, "侦查敌情");
		assertTrue(game.getTabPanel() instanceof EnemyReviewPage);
		assertEquals("[固定出场敌军, 步兵 \uFFFC × 6]", enemies(game).toString());
	}

	@Test
	public void t8_anArenaBattleOfTheLogIsPlayedBackOnTheBattleField() throws Exception {
		MainActivity game = withSoldiers("Eve", 3);
		account("Eve").currency += 100;
		game.openTab(0);
		Play.settle();
		tapRow(game, 0);
		tapRow(game, 0);
		clickShown(game, R.id.belowBtn);
		clickShown(game, R.id.belowBtn);
		closeDialogs();
		game.goHome();
		Play.settle();
		// A line-up of three heroes and three foot soldiers (one a slot) beats the squire's soldiers.
		arena(game);
		tapText(game, "配置队伍");
		for (int i = 0; i < 3; i++)
			pickHero(game, i);
		android.widget.SeekBar bar = (android.widget.SeekBar) game.findViewById(R.id.troopList).findViewById(R.id.moveCnt);
		shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
		bar.setProgress(3);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		clickShown(game, R.id.belowBtn);
		closeDialogs();
		List<String> rivals = rows(game);
		for (int i = 0; i < rivals.size(); i++)
			if (rivals.get(i).startsWith("Arena Squire"))
				tapRow(game, i);
		closeDialogs();
		clickShown(game, R.id.belowBtn);
		clickShown(game, R.id.belowBtn);
		// The log's battle, its rounds, then its report played back (回放): the squire's soldiers fall.
		tapRow(game, 0);
		assertEquals("[第1回合 20:10 Eve胜, 第2回合 20:10 Eve胜, 第3回合 20:10 Eve胜]", detailRows().toString());
		Play.tap(ShadowDialog.getLatestDialog(), R.id.btn1);
		Play.battleField(game);
		Play.settle();
		assertTrue(game.getTabPanel() instanceof ArenaResultPage);
		assertEquals(R.drawable.battle_win, outcome());
		assertEquals("[第1回合 1: 胜]", dialogRows("战斗回放").toString());
		Dialog log = dialog("战斗回放");
		Play.tap(log, R.id.btn2);
		assertFalse(log.isShowing());
	}

	@Test
	public void t8_theLordsCommanderOnTheBattleFieldOpensHisPageThenHisRunes() throws Exception {
		// Gia's hero (the tavern's hero list, its page) learns the first skill of its slot.
		MainActivity gia = withSoldiers("Gia", 2);
		gia.openTab(0);
		Play.settle();
		tapRow(gia, 1);
		tapRow(gia, 0);
		tapRow(gia, 0);
		tapRow(gia, 0);
		shownDialog(R.id.btn1).performClick();
		Play.settle();
		MainActivity game = withSoldiers("Fay", 6);
		account("Gia").money = 90000000;
		TextView fief = lordOnMap(game);
		for (int i = 0; i < ((ViewGroup) fief.getParent()).getChildCount(); i++)
			if (String.valueOf(((TextView) ((ViewGroup) fief.getParent()).getChildAt(i)).getText()).contains("Gia"))
				fief = (TextView) ((ViewGroup) fief.getParent()).getChildAt(i);
		fief.performClick();
		Play.waitFor(() -> shownDialog(R.id.occupyBtn) != null);
		shownDialog(R.id.occupyBtn).performClick();
		Play.settle();
		setSoldiers(game, 6);
		clickShown(game, R.id.belowBtn);
		shownDialog(R.id.btn1).performClick();
		Play.settle();
		shownDialog(R.id.btn1).performClick();
		// The battle played a step at a time: once the field shows its commanders, the lord's (the
		// right side) opens his page with his skill, and his four rune slots a tap away.
		long end = System.currentTimeMillis() + 60000;
		while ((game.findViewById(R.id.rHero) == null || !game.findViewById(R.id.rHero).hasOnClickListeners())
				&& System.currentTimeMillis() < end) {
			if (shadowOf(Looper.getMainLooper()).isIdle())
				Thread.sleep(10);
			else
				shadowOf(Looper.getMainLooper()).runOneTask();
		}
		String hero = Play.text(game, R.id.rHero);
		assertTrue(hero.length() > 0);
		game.findViewById(R.id.rHero).performClick();
		assertTrue(game.getTabPanel() instanceof HeroDetailPage);
		List<View> found = new ArrayList<View>();
		find(game.getWindow().getDecorView(), v -> v.getId() == R.id.level && v.isShown(), found);
		View level = found.get(found.size() - 1);
		assertEquals("Lv 1", ((TextView) level).getText().toString());
		assertEquals(hero, text((View) level.getParent(), R.id.name));
		ListView skills = topList(game.getWindow().getDecorView());
		assertEquals(1, skills.getAdapter().getCount() - 1);
		skills.getAdapter().getView(1, null, skills).performClick();
		assertEquals("Slash", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
		assertEquals("Strikes the front rank", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.effectDesc)).getText().toString());
		ShadowDialog.getLatestDialog().dismiss();
		found.clear();
		find(game.getWindow().getDecorView(), v -> v.getId() == R.id.runeLayouts1 && v.isShown(), found);
		found.get(found.size() - 1).performClick();
		assertTrue(game.getTabPanel() instanceof RuneStoneScreen);
		assertEquals(4, topList(game.getWindow().getDecorView()).getAdapter().getCount());
		// Back on the field the playback goes on: Fay's troop sent across (the left side's) stays
		// where its slide took it; at the end the field makes way for the battle's log.
		game.goBack();
		game.goBack();
		int sent = 0;
		end = System.currentTimeMillis() + 60000;
		while (game.findViewById(R.id.lAttack) != null && System.currentTimeMillis() < end) {
			View mover = game.findViewById(R.id.lAttack);
			if (mover.isShown())
				sent = Math.max(sent, ((ViewGroup.MarginLayoutParams) mover.getLayoutParams()).leftMargin);
			if (shadowOf(Looper.getMainLooper()).isIdle())
				Thread.sleep(10);
			else
				shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertTrue(sent > 0);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void t9_theArenaResultNumbersTheHeroSlotsOfTheLineUp() throws Exception {
		AccountManager.getInstance().setAccountId(RuntimeEnvironment.getApplication(), "arena-Ann");
		CityState.player = null;
		MainActivity game = Play.castle("Ann");
		arena(game);
		// Ann's line-up of three against the guard: each of her hero slots shows its number (a
		// digit image).
		try {
			tapRow(game, 0);
			assertTrue(game.getTabPanel() instanceof ArenaResultPage);
			List<View> found = new ArrayList<View>();
			find(game.getWindow().getDecorView(), v -> v.getId() == R.id.atkHeros, found);
			ViewGroup slots = (ViewGroup) found.get(found.size() - 1);
			for (int i = 0; i < 3; i++) {
				assertTrue(slots.getChildAt(i).findViewById(R.id.arenaNo).isShown());
				assertEquals("\uFFFC", text(slots.getChildAt(i), R.id.arenaNo));
			}
		} finally {
			// Ann's heroes stay with no later player of another test class.
			CityState.cities = new HeroManager();
		}
	}

	/** The groups of the enemy review (their titles) and their troops (name and count). */
	private static List<String> enemies(MainActivity game) {
		ExpandableListView list = (ExpandableListView) topList(game.getWindow().getDecorView());
		List<String> rows = new ArrayList<String>();
		for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
			rows.add(text(list.getExpandableListAdapter().getGroupView(g, true, null, list), R.id.topDesc));
			for (int c = 0; c < list.getExpandableListAdapter().getChildrenCount(g); c++) {
				View row = list.getExpandableListAdapter().getChildView(g, c, false, null, list);
				rows.add(text(row, R.id.name) + " " + text(row, R.id.count));
			}
		}
		return rows;
	}

	// ---- playing ----

	/**
	 * A new player (a device of its own) with three heroes recruited in the tavern, for the
	 * currency the stand-in's account is given first; back in the castle.
	 */
	private static MainActivity withHeroes(String name) throws Exception {
		AccountManager.getInstance().setAccountId(RuntimeEnvironment.getApplication(), "arena-" + name);
		CityState.player = null;
		CityState.cities = new HeroManager();
		Play.castle(name);
		account(name).currency += 100;
		MainActivity game = Play.castle(name);
		game.openTab(0);
		Play.settle();
		tapRow(game, 0);
		tapRow(game, 0);
		clickShown(game, R.id.belowBtn);
		clickShown(game, R.id.belowBtn);
		assertEquals(3, CityState.cities.getHeroCount());
		closeDialogs();
		game.goHome();
		Play.settle();
		return game;
	}

	/**
	 * A new player with a barracks raised from the workshop and a hero recruited in the tavern
	 * (for gold the stand-in's account is given first), and that many foot soldiers trained in the
	 * barracks; back in the castle.
	 */
	private static MainActivity withSoldiers(String name, int soldiers) throws Exception {
		AccountManager.getInstance().setAccountId(RuntimeEnvironment.getApplication(), "arena-" + name);
		CityState.player = null;
		CityState.cities = new HeroManager();
		// a device of its own keeps no player of another
		RuntimeEnvironment.getApplication().getSharedPreferences("player_state", 0).edit().clear().commit();
		Play.castle(name);
		account(name).currency += 220;
		MainActivity game = Play.castle(name);
		game.openTab(0);
		Play.settle();
		tapRow(game, 0);
		tapRow(game, 0);
		closeDialogs();
		game.goHome();
		Play.settle();
		game.getScrollPanel().openBuilding(WORKSHOP);
		Play.settle();
		clickRow(game, R.id.buildingTypeName, "Farmland");
		clickRow(game, R.id.name, "Barracks");
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		closeDialogs();
		game = Play.castle(name);
		game.getScrollPanel().openBuilding(BARRACKS);
		Play.settle();
		tapRow(game, 0);
		((android.widget.EditText) game.findViewById(R.id.count)).setText(String.valueOf(soldiers));
		clickShown(game, R.id.moneyTrainingBtn);
		closeDialogs();
		return Play.castle(name);
	}

	/** The world (the castle's attack button), the richest lords' list, its first lord's fief. */
	private static TextView lordOnMap(MainActivity game) throws Exception {
		Play.click(game, R.id.attackBt);
		Play.click(game, R.id.chargeBt);
		Play.waitFor(() -> shownDialog(R.id.lord) != null);
		closeDialogs();
		ViewGroup markers = (ViewGroup) ((ViewGroup) game.findViewById(R.id.fiefMap)).getChildAt(0);
		return (TextView) markers.getChildAt(0);
	}

	/** The player of that device in the castle, then the world and its fief logs. */
	private static MainActivity logs(String name) throws Exception {
		AccountManager.getInstance().setAccountId(RuntimeEnvironment.getApplication(), "arena-" + name);
		CityState.player = null;
		MainActivity game = Play.castle(name);
		Play.click(game, R.id.attackBt);
		closeDialogs();
		Play.click(game, R.id.logBt);
		return game;
	}

	/** The fief's menu, its attack button, then the kind of attack chosen. */
	private static void attack(MainActivity game, TextView fief, int kind) throws Exception {
		fief.performClick();
		Play.waitFor(() -> shownDialog(R.id.plunderBt) != null);
		shownDialog(R.id.plunderBt).performClick();
		Play.settle();
		shownDialog(kind).performClick();
		Play.settle();
	}

	/** The dispatch page's general: its first hero. */
	private static void pickGeneral(MainActivity game) throws Exception {
		topList(game.getWindow().getDecorView()).getChildAt(0).findViewById(R.id.change).performClick();
		Play.settle();
		tapRow(game, 0);
	}

	/**
	 * Confirms the troops setting out; they stand at the fief at once, its battle page opens and,
	 * the battle being on, its fight dialog, whose attack is launched (the caller plays it out).
	 */
	private static void setOut(MainActivity game) throws Exception {
		shownDialog(R.id.btn1).performClick();
		Play.settle();
		shownDialog(R.id.btn1).performClick();
	}

	/** The open dialog with that title. */
	private static Dialog dialog(String title) {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			TextView t = (TextView) d.findViewById(R.id.title);
			if (d.isShowing() && t != null && title.equals(t.getText().toString()))
				return d;
		}
		throw new AssertionError("no dialog " + title);
	}

	/** The texts of the rows of the open dialog with that title. */
	private static List<String> dialogRows(String title) {
		List<String> texts = new ArrayList<String>();
		ViewGroup rows = (ViewGroup) dialog(title).findViewById(R.id.listView);
		for (int i = 0; i < rows.getChildCount(); i++)
			texts.add(((TextView) rows.getChildAt(i)).getText().toString());
		return texts;
	}

	/** The picture of the battle's outcome shown (BattleResultDialog2), 0 for none. */
	private static int outcome() {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			View image = d.findViewById(R.id.image);
			if (d.isShowing() && image instanceof ImageView && d.findViewById(R.id.title) == null)
				return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
		}
		return 0;
	}

	/** Sets the soldiers of the dispatch page's first troop row. */
	private static void setSoldiers(MainActivity game, int count) {
		ListView list = topList(game.getWindow().getDecorView());
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		((android.widget.SeekBar) row.findViewById(R.id.moveCnt)).setProgress(count);
	}

	/** The shown view of that id in the dialog on top, or null. */
	private static View shownDialog(int id) {
		Dialog d = ShadowDialog.getLatestDialog();
		View v = d == null || !d.isShowing() ? null : d.findViewById(id);
		return v != null && v.isShown() ? v : null;
	}

	/** The arena: the castle menu's arena button. */
	private static void arena(MainActivity game) throws Exception {
		Play.menu(game, R.id.arenaBt);
	}

	/** Taps the hero slot of the line-up page, then the hero of that row of the list it opens. */
	private static void pickHero(MainActivity game, int slot) throws Exception {
		openSlot(game, slot);
		tapRow(game, 0);
	}

	/** Taps the hero slot of the line-up page: the heroes to pick from. */
	private static void openSlot(MainActivity game, int slot) throws Exception {
		View layout = game.findViewById(R.id.heroLayout);
		int id = slot == 0 ? R.id.icon1 : slot == 1 ? R.id.icon2 : R.id.icon3;
		AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) layout.findViewById(id).getLayoutParams();
		long t = SystemClock.uptimeMillis();
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x + 2, p.y + 2, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p.x + 2, p.y + 2, 0));
		Play.settle();
	}

	private static GameServerStub.Account account(String name) {
		for (int id = 1001;; id++) {
			GameServerStub.Account a = server.getAccount(id);
			if (a == null || a.name.equals(name))
				return a;
		}
	}

	// ---- what the screen shows ----

	/** "name count" of each row of the list on top. */
	private static List<String> rows(MainActivity game) {
		List<String> rows = new ArrayList<String>();
		ListView list = topList(game.getWindow().getDecorView());
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(text(row, R.id.name) + " " + text(row, R.id.count));
		}
		return rows;
	}

	/** The rows of the wanted list (the dialog on top): the lord and the reward. */
	private static List<String> wanted(MainActivity game) {
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(text(row, R.id.name) + " " + text(row, R.id.desc));
		}
		return rows;
	}

	private static List<String> logRows(MainActivity game) {
		return column(game, R.id.logDesc);
	}

	private static List<String> logTitles(MainActivity game) {
		return column(game, R.id.logTitle);
	}

	private static List<String> column(MainActivity game, int id) {
		List<String> rows = new ArrayList<String>();
		ListView list = topList(game.getWindow().getDecorView());
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			rows.add(text(list.getAdapter().getView(i, null, list), id));
		return rows;
	}

	/** The rounds of the battle's detail dialog, which a tap on the result picture opens. */
	private static List<String> detailRows() {
		for (Dialog shown : new ArrayList<Dialog>(ShadowDialog.getShownDialogs())) {
			View image = shown.findViewById(R.id.image);
			if (shown.isShowing() && image != null)
				((View) image.getParent()).performClick();
		}
		Play.idle();
		Dialog d = ShadowDialog.getLatestDialog();
		ListView list = (ListView) d.findViewById(R.id.listView);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(text(row, R.id.name) + " " + text(row, R.id.count) + " " + text(row, R.id.level));
		}
		return rows;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The titles (or messages) of the dialogs open now. */
	private static List<String> dialogs() {
		List<String> titles = new ArrayList<String>();
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing()) {
				TextView t = (TextView) d.findViewById(R.id.title);
				TextView m = (TextView) d.findViewById(R.id.msg);
				titles.add(t != null && t.getText().length() > 0 ? t.getText().toString()
						: m != null ? m.getText().toString() : "?");
			}
		}
		return titles;
	}

	private static void closeDialogs() {
		for (Dialog d : ShadowDialog.getShownDialogs())
			d.dismiss();
		Play.idle();
	}

	/** The arena page's first line: the rank and the merit it earns. */
	private static String rankLine(MainActivity game) {
		return shownText(game, R.id.listTitle).split("\n")[0];
	}

	private static String shownText(MainActivity game, int id) {
		List<View> found = new ArrayList<View>();
		find(game.getWindow().getDecorView(), v -> v.getId() == id, found);
		return ((TextView) found.get(found.size() - 1)).getText().toString();
	}

	/** Clicks the shown view of that id on the page on top. */
	private static void clickShown(MainActivity game, int id) throws Exception {
		List<View> found = new ArrayList<View>();
		find(game.getWindow().getDecorView(), v -> v.getId() == id, found);
		found.get(found.size() - 1).performClick();
		Play.settle();
	}

	/** Clicks the shown button reading that text on the page on top. */
	private static void tapText(MainActivity game, String text) throws Exception {
		List<View> found = new ArrayList<View>();
		find(game.getWindow().getDecorView(),
				v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()), found);
		View v = found.get(found.size() - 1);
		while (!v.hasOnClickListeners())
			v = (View) v.getParent();
		v.performClick();
		Play.settle();
	}

	private static void find(View v, java.util.function.Predicate<View> match, List<View> found) {
		if (!v.isShown())
			return;
		if (match.test(v))
			found.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				find(((ViewGroup) v).getChildAt(i), match, found);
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

	private static void tapRow(MainActivity game, int i) throws Exception {
		Play.idle();
		ListView list = topList(game.getWindow().getDecorView());
		View row = list.getChildAt(i + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
		if (row == null)
			row = list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
		if (row.hasOnClickListeners())
			row.performClick();
		else
			list.performItemClick(row, i + list.getHeaderViewsCount(), list.getAdapter().getItemId(i));
		Play.settle();
	}
}

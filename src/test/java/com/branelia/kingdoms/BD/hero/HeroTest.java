package com.branelia.kingdoms.BD.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branelia.kingdoms.BD.AccountManager;
import com.branelia.kingdoms.BD.Play;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.activity.MainActivity;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.HeroManager;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.BagSlot;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.model.ItemInfo2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.ui.hero.HeroAlbumPage;
import com.branelia.kingdoms.BD.ui.hero.HeroDetailPage2;
import com.branelia.kingdoms.BD.ui.hero.HeroDevourWindow;
import com.branelia.kingdoms.BD.ui.hero.HeroEvolveWindow;
import com.branelia.kingdoms.BD.ui.hero.HeroGemListPage;
import com.branelia.kingdoms.BD.ui.hero.HeroListPage;
import com.branelia.kingdoms.BD.ui.hero.HeroManagePage;
import com.branelia.kingdoms.BD.ui.hero.HeroMenuPage;
import com.branelia.kingdoms.BD.ui.hero.HeroRecruitPage;
import com.branelia.kingdoms.BD.ui.hero.HonorHeroWindow;
import com.branelia.kingdoms.BD.ui.hero.RebornPage;
import com.branelia.kingdoms.BD.ui.hero.RebornSelectPage;
import com.branelia.kingdoms.BD.ui.hero.RecruitResultPage;
import com.branelia.kingdoms.BD.ui.hero.RuneStoneScreen;
import com.branelia.kingdoms.BD.ui.hero.SkillLearnPage;
import com.branelia.kingdoms.BD.ui.hero.StrengthenView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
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
import org.robolectric.shadows.ShadowToast;

import server.GameServerStub;

/**
 * Heroes, from the castle's tavern (MainPanel tab 0, the hero menu): recruiting, the hero list
 * and a hero's page, devouring heroes to level one up, enhancing, identifying, evolving,
 * inheriting and reborn, a hero's skills and rune slots, and the hero ranking.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeroTest {

	/** Menu rows of the tavern and of its recruit page. */
	private static final int MENU_RECRUIT = 0, MENU_LIST = 1, MENU_ENHANCE = 2, MENU_DEVOUR = 3, MENU_EVOLVE = 4, MENU_INHERIT = 5, MENU_REBORN = 6;
	private static final int CURRENCY_ONCE = 0, CURRENCY_TEN = 1, EXPLOIT_ONCE = 2;
	/** The building groups of the barracks and of the workshop, which raises buildings (ActionRouter). */
	private static final int BARRACKS = 5410, WORKSHOP = 5990;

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

	/** Each test is a new player (its own platform account) in a fresh process. */
	@Before
	public void newPlayer() {
		AccountManager.getInstance().setAccountId(RuntimeEnvironment.getApplication(), "hero-player-" + ++players);
		CityState.player = null;
		CityState.cities = new HeroManager();
	}

	@Test
	public void recruitWithCurrencyShowsTheNewHeroAndTakesThePrice() throws Exception {
		MainActivity game = Play.castle("Hero1");
		Play.finishGuide(game);
		game.openTab(0);
		Play.settle();
		tapRow(game, MENU_RECRUIT);
		assertTrue(game.getTabPanel() instanceof HeroRecruitPage);
		tapRow(game, CURRENCY_ONCE);
		assertTrue(game.getTabPanel() instanceof RecruitResultPage);
		assertEquals(50 - 20, account("Hero1").currency);
		assertEquals(1, CityState.cities.getHeroCount());
		assertTrue(shownText(game, R.id.name).contains("Swordsman"));
	}

	@Test
	public void tenDrawsTakeThePriceTheRecruitPageShows() throws Exception {
		tavern("TenDraws");
		account("TenDraws").currency += 130;
		MainActivity game = tavern("TenDraws");
		tapRow(game, MENU_RECRUIT);
		// hero_refresh's cost10: the row's price is what the stand-in takes for the ten.
		assertTrue(rowText(game, CURRENCY_TEN, R.id.price).endsWith("180"));
		tapRow(game, CURRENCY_TEN);
		assertTrue(game.getTabPanel() instanceof RecruitResultPage);
		assertEquals(50 + 130 - 180, account("TenDraws").currency);
		assertEquals(10, CityState.cities.getHeroCount());
		// Each recruit's fixed skill (prop_hero): the Swordsman has none.
		assertEquals("专有技能：None", rowText(game, 0, R.id.staticSkill));
	}

	@Test
	public void heroListShowsTheRecruitsAndARowOpensTheHero() throws Exception {
		MainActivity game = twoHeroes("Hero2");
		tapRow(game, MENU_LIST);
		assertTrue(game.getTabPanel() instanceof HeroListPage);
		assertEquals(2, topList(game).getAdapter().getCount());
		assertEquals("Lv:1", shownText(game, R.id.heroLevel));
		tapRow(game, 0);
		assertTrue(game.getTabPanel() instanceof HeroManagePage);
		assertEquals("Lv 1", shownText(game, R.id.level));
		// Its bars draw what they read: the stamina bar full, the exp bar empty on its backing.
		View exp = shown(game.getWindow().getDecorView(), R.id.expProgressBar);
		View stamina = shown(game.getWindow().getDecorView(), R.id.staminaProgressBar);
		assertEquals("0/10", ((TextView) exp.findViewById(R.id.progressDesc)).getText().toString());
		assertEquals("100/100", ((TextView) stamina.findViewById(R.id.progressDesc)).getText().toString());
		int empty = middlePixel(exp.findViewById(R.id.progressBar)), full = middlePixel(stamina.findViewById(R.id.progressBar));
		assertTrue(Color.alpha(empty) > 0 && full != empty);
	}

	@Test
	public void devourFeedsOneHeroToAnotherAndLevelsItUp() throws Exception {
		MainActivity game = twoHeroes("Hero3");
		tapRow(game, MENU_DEVOUR);
		tapRow(game, 0);
		assertTrue(game.getTabPanel() instanceof HeroDevourWindow);
		Officer lord = CityState.cities.getHeroes().get(0);
		int empty = middlePixel(shown(game.getWindow().getDecorView(), R.id.progressBar));
		tapEmptySlot(game);
		tapRow(game, 0);
		tap(game, R.id.belowBtn);
		assertTrue(game.getTabPanel() instanceof HeroDevourWindow);
		assertChosenShows(game);
		// The exp bar draws its track, then the exp the chosen hero would give over it.
		int gain = middlePixel(shown(game.getWindow().getDecorView(), R.id.progressBar));
		assertTrue(Color.alpha(empty) > 0 && gain != empty);
		// A new hero gives its star's base (StatCalc), the first level takes 10 (hero_levelup_exp).
		assertEquals("本次可获经验:10(还需:400)", shownText(game, R.id.gainExp));
		assertEquals("Lv1 → Lv2", shownText(game, R.id.level));
		tap(game, R.id.belowBtn);
		assertEquals(1, CityState.cities.getHeroCount());
		assertEquals(2, CityState.cities.findHero(lord.getCityId()).getLevel());
		assertEquals(0, CityState.cities.findHero(lord.getCityId()).getBonus());
		assertTrue(shownText(game, R.id.level).startsWith("Lv2"));
		// The level-up card: at the template's max level the hero may go to two stars.
		String notice = "";
		for (android.app.Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing() && d.findViewById(R.id.notice) != null)
				notice = ((TextView) d.findViewById(R.id.notice)).getText().toString();
		assertTrue(notice, notice.startsWith("该将领等级已达到进化2星的标准"));
	}

	@Test
	public void decomposeFromTheHeroPageRemovesTheHeroAndPaysOut() throws Exception {
		MainActivity game = twoHeroes("Hero7");
		tapRow(game, MENU_LIST);
		tapRow(game, 0);
		Officer shown = CityState.cities.getHeroes().get(0);
		long id = shown.getCityId();
		// Template 1 gives 100 money and 10 exploit, template 2 twice that.
		int template = shown.getIndex();
		tapText(game, "分解将领");
		int dialogs = showing();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		// The confirmation gives way to one dialog of the gain, over the hero list: the hero's
		// page is gone.
		assertEquals(dialogs, showing());
		assertEquals("获得物品", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
		assertTrue(game.getTabPanel() instanceof HeroListPage);
		assertEquals(1, CityState.cities.getHeroCount());
		assertEquals(null, CityState.cities.findHero(id));
		assertEquals(1000 + 100 * template, account("Hero7").money);
		assertEquals(10 * template, account("Hero7").exploit);
	}

	@Test
	public void batchDecomposeTakesTheChosenLowHeroes() throws Exception {
		MainActivity game = twoHeroes("Hero9");
		tapRow(game, MENU_LIST);
		tapText(game, "批量分解");
		// Only quality 1, star 1, level 10 and below (hero_common_config): the template 1 hero.
		assertEquals(1, topList(game).getAdapter().getCount());
		tapRow(game, 0);
		tap(game, R.id.belowBtn);
		assertEquals(1, CityState.cities.getHeroCount());
		assertEquals(2, CityState.cities.getHeroes().get(0).getIndex());
		assertEquals(1000 + 100, account("Hero9").money);
		assertEquals(10, account("Hero9").exploit);
	}

	@Test
	public void enhanceListOpensTheHerosStrengthenPage() throws Exception {
		MainActivity game = twoHeroes("Hero10");
		tapRow(game, MENU_ENHANCE);
		tapRow(game, 0);
		assertTrue(game.getTabPanel() instanceof StrengthenView);
		assertEquals("Lv 1", shownText(game, R.id.level));
		assertEquals("元宝: " + (50 - 2 * 20), shownText(game, R.id.currency));
	}

	@Test
	public void enhanceGivesPendingGainsThatSaveKeeps() throws Exception {
		MainActivity game = twoHeroes("Hero11");
		tapRow(game, MENU_ENHANCE);
		tapRow(game, 0);
		StrengthenView page = (StrengthenView) game.getTabPanel();
		Officer hero = CityState.cities.getHeroes().get(0);
		// Its bars draw what they read: the stamina bar full, the exp bar empty on its backing.
		int empty = middlePixel(shown(shown(game.getWindow().getDecorView(), R.id.expProgressBar), R.id.progressBar));
		assertTrue(Color.alpha(empty) > 0 && empty != middlePixel(
				shown(shown(game.getWindow().getDecorView(), R.id.staminaProgressBar), R.id.progressBar)));
		// The gold drill of the hero's quality (hero_enhance_price_v2): +5 to each proficiency, up to 10.
		drill(game, 1);
		assertEquals(5, hero.getSkills().get(0).getFactor());
		assertEquals(10 - hero.getQuality(), account("Hero11").currency);
		tapOnScreen(shown(game.getWindow().getDecorView(), R.id.saveBtn));
		assertSame(page, game.getTabPanel());
		assertEquals(5, hero.getSkills().get(0).getAmount());
		assertEquals(0, hero.getSkills().get(0).getFactor());
		assertEquals("5/10", ((TextView) shown(game.getWindow().getDecorView(), R.id.heroArmprops)
				.findViewById(R.id.progressDesc)).getText().toString());
	}

	@Test
	public void identifyOnTheHeroPageShowsThePotentials() throws Exception {
		MainActivity game = twoHeroes("Hero12");
		tapRow(game, MENU_LIST);
		tapRow(game, 0);
		Officer hero = CityState.cities.getHeroes().get(0);
		tap(game, R.id.identify);
		// Each potential is the star's base (hero_type), out of dict 1422; the cost is hero_common_config's.
		assertEquals(10, hero.getSkills().get(0).getSlotIndex());
		assertTrue(shownText(game, R.id.val).contains("10/20"));
		assertEquals(10 - 5, account("Hero12").currency);
		assertEquals(null, shown(game.getWindow().getDecorView(), R.id.identify));
	}

	@Test
	public void evolveAFullHeroPaysTheMissingSoulInGold() throws Exception {
		MainActivity game = twoHeroes("Hero13");
		tapRow(game, MENU_DEVOUR);
		tapRow(game, 0);
		Officer hero = CityState.cities.getHeroes().get(0);
		tap(game, R.id.devouredHeroView0);
		tapRow(game, 0);
		tap(game, R.id.belowBtn);
		tap(game, R.id.belowBtn);
		game.goHome();
		game.openTab(0);
		Play.settle();
		tapRow(game, MENU_EVOLVE);
		tapRow(game, 0);
		assertTrue(game.getTabPanel() instanceof HeroEvolveWindow);
		// Level 2 is the template's max: the soul hero_evolve_cost names is missing, so the
		// shortage dialog offers to pay it (1 x 80% x its price 10).
		ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
		Play.settle();
		assertEquals(2, hero.getCount());
		assertEquals(1, hero.getLevel());
		assertEquals(10 - 8, account("Hero13").currency);
	}

	@Test
	public void evolvesSoulButtonTellsWhereTheSoulComesFrom() throws Exception {
		MainActivity game = twoHeroes("Hero26");
		tapRow(game, MENU_EVOLVE);
		tapRow(game, 0);
		tapOnScreen(shown(game.getWindow().getDecorView(), R.id.soulBtn));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		String msg = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg)).getText().toString();
		assertTrue(msg, msg.startsWith("将魂来源:"));
	}

	@Test
	public void inheritUsesUpTheMaterialHeroToRaiseThePotentials() throws Exception {
		MainActivity game = twoHeroes("Hero14");
		tapRow(game, MENU_LIST);
		// Row 1 is the Swordsman (quality 1): the Archer (quality 2) may be its material.
		tapRow(game, 1);
		Officer hero = CityState.cities.getHeroes().get(1);
		Officer material = CityState.cities.getHeroes().get(0);
		tap(game, R.id.identify);
		game.goHome();
		game.openTab(0);
		Play.settle();
		tapRow(game, MENU_INHERIT);
		// The identified hero's potentials; the material's row the pictures of its drills (hero_troop_name).
		assertEquals("成长潜质：￼Infantry:10 ￼Archers:10 ", rowText(game, 0, R.id.progress));
		tapRow(game, 0);
		// The hint stands in the frame that takes the tap.
		View frame = shown(game.getWindow().getDecorView(), R.id.middleHeroFrame);
		assertSame(frame, shown(game.getWindow().getDecorView(), R.id.heroHint).getParent());
		tapOnScreen(frame);
		assertEquals("[troop_1, troop_2]", rowPictures(game, 0, R.id.progress));
		// Each drill's picture has a colour of its own, neither the grey box of a picture res lacks.
		assertEquals(3, new HashSet<Integer>(pictureColours(rowStyled(game, 0, R.id.progress))).size());
		tapRow(game, 0);
		game.goBack();
		Play.settle();
		// The rate and the effect lines show whole (the page scrolls to them), the item slots too.
		for (int id : new int[] { R.id.sucRate, R.id.effect, R.id.item3 })
			onScreen(shown(game.getWindow().getDecorView(), id));
		assertTrue(shownText(game, R.id.effect).startsWith("传承效果：传承成功的潜质+2"));
		tap(game, R.id.belowBtn);
		// Paid in gold (hero_type: 5); the Archer drills archery too, so that potential rises by its
		// promote gain (a 100% rate), the infantry one falls by its fail loss (0%). 功勋 and 元宝 show
		// pictures of their own.
		assertEquals(3, new HashSet<Integer>(pictureColours(
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn1)).getText(),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn2)).getText())).size());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
		Play.settle();
		// The result: each potential before and after, as the stand-in moved them.
		ViewGroup rows = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.propsLayout);
		assertEquals("Infantry兵成长潜质：10→9(￼1)", ((TextView) rows.getChildAt(0)).getText().toString());
		assertEquals("Archers兵成长潜质：10→12(￼2)", ((TextView) rows.getChildAt(1)).getText().toString());
		assertEquals(3, new HashSet<Integer>(pictureColours(((TextView) rows.getChildAt(0)).getText(),
				((TextView) rows.getChildAt(1)).getText())).size());
		assertEquals(null, CityState.cities.findHero(material.getCityId()));
		assertEquals(1, CityState.cities.getHeroCount());
		assertEquals(10 - 1, CityState.cities.findHero(hero.getCityId()).getSkills().get(0).getSlotIndex());
		assertEquals(10 + 2, CityState.cities.findHero(hero.getCityId()).getSkills().get(1).getSlotIndex());
		assertEquals(10 - 5 - 5, account("Hero14").currency);
	}

	@Test
	public void rebornTurnsTheHeroIntoItsRecipeForItsMaterials() throws Exception {
		MainActivity game = twoHeroes("Hero15");
		// The Archer (the list's row 0) identified: its reborn row shows its potentials.
		tapRow(game, MENU_LIST);
		tapRow(game, 0);
		tap(game, R.id.identify);
		game.goHome();
		game.openTab(0);
		Play.settle();
		tapRow(game, MENU_REBORN);
		assertTrue(game.getTabPanel() instanceof RebornSelectPage);
		// Only the Archer's star row (hero_type) allows a reborn.
		Officer hero = (Officer) topList(game).getAdapter().getItem(0);
		assertEquals(2, hero.getIndex());
		// It stands in the main city.
		assertEquals("驻扎位置：主城", rowText(game, 0, R.id.progress));
		assertEquals("成长值: ￼10 ￼10 ", rowText(game, 0, R.id.sucRate));
		assertEquals("[troop_2, troop_3]", rowPictures(game, 0, R.id.sucRate));
		tapRow(game, 0);
		assertTrue(game.getTabPanel() instanceof RebornPage);
		tapEmptySlot(game);
		tapRow(game, 0);
		tap(game, R.id.belowBtn);
		assertChosenShows(game);
		// The rate and the cost read with their words.
		assertEquals("成功率 100%", line(game, R.id.sucRate));
		assertEquals("消耗金币 50", line(game, R.id.money));
		tap(game, R.id.belowBtn);
		// hero_reborn_id: the Archer becomes the Warlord, for the Swordsman's 100% and 50 money; the
		// result names him.
		assertEquals("Warlord", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.name)).getText().toString());
		assertEquals(1, CityState.cities.getHeroCount());
		assertEquals("Warlord", CityState.cities.findHero(hero.getCityId()).getName());
		assertEquals(1000 - 50, account("Hero15").money);
	}

	@Test
	public void aSkillIsLearnedInTheHerosSlotAndAbandoned() throws Exception {
		MainActivity game = twoHeroes("Hero16");
		tapRow(game, MENU_LIST);
		tapRow(game, 0);
		Officer hero = CityState.cities.getHeroes().get(0);
		// The open slot, whole on the screen under the hero's header (320x470dp): the skills of its
		// type (model.csv rank 1) to learn.
		ListView list = topList(game);
		View slot = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
		Rect seen = new Rect();
		assertTrue(slot != null && slot.getHeight() > 0 && slot.getGlobalVisibleRect(seen) && seen.height() == slot.getHeight());
		tapRow(game, 0);
		assertTrue(game.getTabPanel() instanceof SkillLearnPage);
		assertEquals(2, topList(game).getAdapter().getCount());
		tapRow(game, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		assertTrue(game.getTabPanel() instanceof HeroManagePage);
		assertEquals(3001, hero.getUnits().get(0).getSkillId());
		assertTrue(hero.getUnits().get(0).isActive());
		assertEquals("Slash", rowText(game, 0, R.id.skillName));
		tapRow(game, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		assertTrue(!hero.getUnits().get(0).isActive());
		assertEquals("未学习", rowText(game, 0, R.id.need));
	}

	@Test
	public void aRuneSlotIsOpenedRaisedInlaidDismantledAndDestroyed() throws Exception {
		MainActivity game = twoHeroes("Hero17");
		tapRow(game, MENU_LIST);
		// Decomposing the Archer gives a rune stone (hero_abandon_item_by_heroid: 100%), which the
		// bag holds at once.
		tapRow(game, 0);
		tapText(game, "分解将领");
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		assertEquals(1, runesInBag());
		game.goHome();
		game.openTab(0);
		Play.settle();
		tapRow(game, MENU_LIST);
		tapRow(game, 0);
		Officer hero = CityState.cities.getHeroes().get(0);
		tap(game, R.id.runeLayouts1);
		assertTrue(game.getTabPanel() instanceof HeroGemListPage);
		tapRowButton(game, 0);
		assertEquals(1, hero.getRewards().get(0).getCapacity());
		game.goBack();
		tap(game, R.id.runeLayouts1);
		// The opened slot: the rune types, then the runes of the bag that fit.
		tapRow(game, 0);
		tapRow(game, 0);
		tapRow(game, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		assertEquals(4001, hero.getRewards().get(0).getStoneId());
		assertEquals(0, runesInBag());
		// Capacity 1 to 2 for gold (hero_rune_slot_upgrade: 5).
		game.goBack();
		tap(game, R.id.runeLayouts1);
		tapRowButton(game, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		assertEquals(2, hero.getRewards().get(0).getCapacity());
		// Dismantled for 2 gold: the rune goes back to the bag.
		tapRow(game, 0);
		// The rune's four buttons, each whole on the screen (320x470dp).
		for (int id : new int[] { R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4 })
			assertTrue(whole(ShadowDialog.getLatestDialog().findViewById(id)));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		assertEquals(0, hero.getRewards().get(0).getStoneId());
		assertEquals(10 - 5 - 2, account("Hero17").currency);
		// Inlaid again, then destroyed: the slot is empty and nothing comes back.
		tapRow(game, 0);
		tapRow(game, 0);
		tapRow(game, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		assertEquals(4001, hero.getRewards().get(0).getStoneId());
		game.goBack();
		tap(game, R.id.runeLayouts1);
		tapRow(game, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn3).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		assertEquals(0, hero.getRewards().get(0).getStoneId());
		assertEquals(10 - 5 - 2, account("Hero17").currency);
		// The set stone left the bag: the empty slot's list of the runes that fit offers none.
		tapRow(game, 0);
		tapRow(game, 0);
		assertTrue(shownWithText(game.getWindow().getDecorView(), "没有可镶嵌的符石") != null);
	}

	/** Whether the button shows whole on the screen, its word on one line. */
	private static boolean whole(View v) {
		Rect seen = new Rect();
		return v.isShown() && v.getGlobalVisibleRect(seen) && seen.width() == v.getWidth()
				&& seen.height() == v.getHeight() && ((TextView) v).getLineCount() == 1;
	}

	/** How many dialogs show. */
	private static int showing() {
		int n = 0;
		for (android.app.Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing())
				n++;
		return n;
	}

	/** How many rune stones (item 4001) the client's bag holds. */
	private static int runesInBag() {
		int n = 0;
		for (BagSlot slot : CityState.itemBag.getItems())
			if (slot.getItem().getId() == 4001)
				n += slot.getQuantity();
		return n;
	}

	@Test
	public void theHeroRankingListsTheLordsHeroesByProficiency() throws Exception {
		MainActivity game = twoHeroes("Hero18");
		game.goHome();
		Play.menu(game, R.id.rankBt);
		// prop_rank type 2, first by type.
		tapRow(game, 0);
		Play.waitFor(() -> topList(game).getAdapter().getCount() >= 2);
		// Every hero of the stand-in, the most skilled first (the other tests' heroes too).
		int last = Integer.MAX_VALUE;
		for (int i = 0; i < topList(game).getAdapter().getCount(); i++) {
			assertTrue(rowText(game, i, R.id.lord).startsWith("领主:Hero"));
			int prof = Integer.parseInt(rowText(game, i, R.id.prof).replace("总熟练度:", ""));
			assertTrue(prof <= last);
			last = prof;
		}
		// A row shows its lord as the search by his id finds him (HeroQueryByIdCommand), his
		// detail a tap away.
		String lord = rowText(game, 0, R.id.lord).replace("领主:", "");
		tapRow(game, 0);
		assertEquals(1, topList(game).getAdapter().getCount());
		assertEquals(lord, rowText(game, 0, R.id.name));
		tapRow(game, 0);
		assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.desc)).getText().toString()
				.startsWith(lord));
	}

	@Test
	public void theRecruitPagesAlbumShowsEveryHeroAndATapItsDetail() throws Exception {
		MainActivity game = tavern("Hero21");
		tapRow(game, MENU_RECRUIT);
		tapText(game, "将领图鉴");
		assertTrue(game.getTabPanel() instanceof HeroAlbumPage);
		// Every hero of prop_hero a player may have, their count on the title.
		GridView grid = grid(game.getWindow().getDecorView());
		assertEquals(3, grid.getAdapter().getCount());
		assertTrue(shownWithText(game.getWindow().getDecorView(), "共计:3") != null);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			if (((TextView) cell.findViewById(R.id.name)).getText().toString().equals("Archer"))
				cell.performClick();
		}
		Play.settle();
		android.app.Dialog detail = ShadowDialog.getLatestDialog();
		assertEquals("Strikes from afar", ((TextView) detail.findViewById(R.id.desc)).getText().toString());
		// Each line what prop_hero's column holds: its quality, skills, proficiencies (as recruits
		// get them), what decomposing it gives (hero_abandon_item_by_heroid), its soul (prop_soul).
		assertEquals("品质:Fine", ((TextView) detail.findViewById(R.id.typeName)).getText().toString());
		assertEquals("固定技能:None", ((TextView) detail.findViewById(R.id.staticSkill)).getText().toString());
		assertEquals("天生熟练:Archers Cavalry", ((TextView) detail.findViewById(R.id.troop)).getText().toString());
		// Its quality's two lines (hero_quality's raw text, split at "|").
		assertEquals("熟练度上限:120%", ((TextView) detail.findViewById(R.id.prof)).getText().toString());
		assertEquals("技能等级上限:20级", ((TextView) detail.findViewById(R.id.skill)).getText().toString());
		assertEquals("分解材料:200 money + 20 exploit + Attack rune",
				((TextView) detail.findViewById(R.id.decomposition)).getText().toString());
		assertEquals("Ten Archer Souls make one", ((TextView) detail.findViewById(R.id.soulDesc)).getText().toString());
	}

	@Test
	public void theHeroHonourOfTheBonusPageRanksTheHeroesByTheirGain() throws Exception {
		MainActivity game = twoHeroes("Hero22");
		tapRow(game, MENU_ENHANCE);
		tapRow(game, 0);
		// The gold drill: +5 to each of the hero's two proficiencies.
		drill(game, 1);
		tap(game, R.id.saveBtn);
		game.goHome();
		game.openTab(0);
		Play.settle();
		// Ten draws the player cannot pay: the buy dialog leads to the recharge page, its rewards.
		tapRow(game, MENU_RECRUIT);
		tapRow(game, CURRENCY_TEN);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		tapText(game, "奖励");
		tapText(game, "Hero honour");
		assertTrue(game.getTabPanel() instanceof HonorHeroWindow);
		Play.waitFor(() -> topList(game).getAdapter().getCount() > 0);
		String result = shownText(game, R.id.topDesc);
		assertTrue(result, result.contains("熟练度提升了10,当前排名第"));
		boolean listed = false;
		for (int i = 0; i < topList(game).getAdapter().getCount(); i++)
			listed |= rowText(game, i, R.id.desc).endsWith("提升了10熟练度");
		assertTrue(listed);
	}

	@Test
	public void aHeroTheCampaignTiredIsRestoredForGold() throws Exception {
		MainActivity game = tavern("Hero23");
		tapRow(game, MENU_RECRUIT);
		tapRow(game, CURRENCY_ONCE);
		Officer hero = CityState.cities.getHeroes().get(0);
		// The barracks raised from the workshop (200 gold the stand-in gives first), eleven soldiers.
		account("Hero23").currency += 200;
		game = Play.castle("Hero23");
		game.getScrollPanel().openBuilding(WORKSHOP);
		Play.settle();
		tapRow(game, R.id.buildingTypeName, "Farmland");
		tapRow(game, R.id.name, "Barracks");
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		game = Play.castle("Hero23");
		game.getScrollPanel().openBuilding(BARRACKS);
		Play.settle();
		tapRow(game, 0);
		((EditText) game.findViewById(R.id.count)).setText("11");
		tap(game, R.id.moneyTrainingBtn);
		// Two battles of chapter 1, five soldiers each, take its stamina twice (prop_act_clear: 50).
		for (int i = 0; i < 2; i++) {
			game.goHome();
			Play.click(game, R.id.actBt);
			tapRow(game, 0);
			ListView list = topList(game);
			((SeekBar) list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.moveCnt))
					.setProgress(5);
			tap(game, R.id.belowBtn);
		}
		assertEquals(0, CityState.cities.findHero(hero.getCityId()).getMaxSlots());
		// The third: too tired, the hero is restored to full for growth's price (10 gold).
		game.goHome();
		Play.click(game, R.id.actBt);
		tapRow(game, 0);
		int currency = account("Hero23").currency;
		tap(game, R.id.belowBtn);
		assertEquals("体力不足", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
		assertEquals("将领体力不足,是否花费10元宝直接恢复满体力?",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.desc)).getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		assertEquals(currency - 10, account("Hero23").currency);
		assertEquals(100, CityState.cities.findHero(hero.getCityId()).getMaxSlots());
	}

	@Test
	public void anotherLordsHeroOpensFromHisHomesTroopsThenItsRunes() throws Exception {
		// The lord, the richest of all: his one recruit defends his home.
		MainActivity game = tavern("Hero24");
		tapRow(game, MENU_RECRUIT);
		tapRow(game, CURRENCY_ONCE);
		Officer his = CityState.cities.getHeroes().get(0);
		account("Hero24").money = 100000000;
		// His hero (the hero list, its page) learns the first skill of its slot.
		game.goHome();
		game.openTab(0);
		Play.settle();
		tapRow(game, MENU_LIST);
		tapRow(game, 0);
		tapRow(game, 0);
		tapRow(game, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		for (android.app.Dialog d : ShadowDialog.getShownDialogs())
			d.dismiss();
		// Another player on another device: the richest lords' list moves the map to his home;
		// its detail's troops.
		newPlayer();
		PlayerState.save(new CityInfo2(0, ""));
		game = Play.castle("Hero25");
		Play.click(game, R.id.attackBt);
		Play.click(game, R.id.chargeBt);
		Play.settle();
		Play.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lord) != null);
		((View) ShadowDialog.getLatestDialog().findViewById(R.id.lord).getParent()).performClick();
		Play.settle();
		((ViewGroup) ((ViewGroup) game.findViewById(R.id.fiefMap)).getChildAt(0)).getChildAt(0).performClick();
		Play.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.detailBtn) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.detailBtn).performClick();
		Play.settle();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		// The hero card's detail (OTHER_USER_HERO_INFO_QUERY): his page with his skill, his rune
		// slots a tap away.
		tap(game, R.id.change);
		assertTrue(game.getTabPanel() instanceof HeroDetailPage2);
		View level = shown(game.getWindow().getDecorView(), R.id.level);
		assertEquals("Lv " + his.getLevel(), ((TextView) level).getText().toString());
		assertEquals(his.getName(), ((TextView) ((View) level.getParent()).findViewById(R.id.name)).getText().toString());
		tapRow(game, 0);
		assertEquals("Slash", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
		ShadowDialog.getLatestDialog().dismiss();
		tap(game, R.id.runeLayouts1);
		assertTrue(game.getTabPanel() instanceof RuneStoneScreen);
		assertEquals(his.getRewards().size(), topList(game).getAdapter().getCount());
	}

	// ---- rules and refusals ----

	@Test
	public void recruitsThePlayerCannotPayAreRefusedBeforeAnyRequest() throws Exception {
		MainActivity game = tavern("Hero4");
		tapRow(game, MENU_RECRUIT);
		// No exploit: the error text instead of a recruit.
		tapRow(game, EXPLOIT_ONCE);
		// 50 currency is short of ten draws (180): the buy dialog instead of a recruit.
		tapRow(game, CURRENCY_TEN);
		assertTrue(game.getTabPanel() instanceof HeroRecruitPage);
		assertEquals(0, CityState.cities.getHeroCount());
		assertEquals(50, account("Hero4").currency);
		assertEquals(0, account("Hero4").exploit);
	}

	@Test
	public void recruitAgainUpdatesTheResultPageUntilThePlayerCannotPay() throws Exception {
		MainActivity game = tavern("Hero8");
		tapRow(game, MENU_RECRUIT);
		tapRow(game, CURRENCY_ONCE);
		Object page = game.getTabPanel();
		tap(game, R.id.belowBtn);
		assertSame(page, game.getTabPanel());
		assertEquals(2, CityState.cities.getHeroCount());
		assertEquals(50 - 2 * 20, account("Hero8").currency);
		// The page's currency figure is the 10 left: the third draw is refused with the recharge
		// offer, which tells the same.
		View figures = shown(game.getWindow().getDecorView(), R.id.topInfo);
		assertEquals("10", ((TextView) ((ViewGroup) figures).getChildAt(1)).getText().toString());
		tap(game, R.id.belowBtn);
		assertEquals("需要20元宝，你当前只有10元宝，是否前往充值？",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.desc)).getText().toString());
		assertSame(page, game.getTabPanel());
		assertEquals(2, CityState.cities.getHeroCount());
		assertEquals(10, account("Hero8").currency);
	}

	@Test
	public void devourAndBatchDecomposeWithNothingChosenSendNoRequest() throws Exception {
		MainActivity game = twoHeroes("Hero5");
		tapRow(game, MENU_DEVOUR);
		tapRow(game, 0);
		tap(game, R.id.belowBtn);
		assertEquals("请选择吞噬的将领", ShadowToast.getTextOfLatestToast());
		assertEquals(2, CityState.cities.getHeroCount());
		assertEquals(1, CityState.cities.getHeroes().get(0).getLevel());

		game.goHome();
		game.openTab(0);
		Play.settle();
		tapRow(game, MENU_LIST);
		tapText(game, "批量分解");
		tap(game, R.id.belowBtn);
		assertEquals(2, CityState.cities.getHeroCount());
		assertEquals(1000, account("Hero5").money);
	}

	@Test
	public void aFullHeroIsNotEnhancedAndAnUnpaidDrillIsRefused() throws Exception {
		MainActivity game = twoHeroes("Hero19");
		tapRow(game, MENU_ENHANCE);
		tapRow(game, 0);
		Officer hero = CityState.cities.getHeroes().get(0);
		// The exploit drill: the player has no exploit, the stand-in refuses it.
		drill(game, 0);
		assertEquals(0, hero.getSkills().get(0).getFactor());
		assertEquals(10, account("Hero19").currency);
		drill(game, 1);
		tap(game, R.id.saveBtn);
		drill(game, 1);
		tap(game, R.id.saveBtn);
		assertEquals(10, hero.getSkills().get(0).getAmount());
		// Full at this level: the client's own alert, no request.
		drill(game, 1);
		assertEquals(0, hero.getSkills().get(0).getFactor());
		assertEquals(10 - 2 * hero.getQuality(), account("Hero19").currency);
	}

	@Test
	public void inheritAndRebornWantTheirHeroesAndMaterials() throws Exception {
		MainActivity game = twoHeroes("Hero20");
		// No hero is identified: nothing to inherit, the tavern stays.
		tapRow(game, MENU_INHERIT);
		assertTrue(game.getTabPanel() instanceof HeroMenuPage);
		tapRow(game, MENU_REBORN);
		tapRow(game, 0);
		// No material chosen: the client's alert, no request.
		tap(game, R.id.belowBtn);
		assertTrue(game.getTabPanel() instanceof RebornPage);
		assertEquals(2, CityState.cities.getHeroCount());
		assertEquals(1000, account("Hero20").money);
	}

	@Test
	public void aTiredHerosStaminaIsItsOwnUntilTheSecondItIsFullThenItsTemplatesMax() {
		Officer hero = Officer.newEmpty();
		hero.setTemplate(ItemInfo2.parse("1,Swordsman,,hero_1,1,100,0,1 2,,,,,1,0,1,1,100,1,100,2"));
		hero.setMaxSlots(30);
		hero.setLevel(GameContext.currentSeconds() + 60);
		assertEquals(30, hero.getMaxSlots());
		assertEquals(30, hero.copy().getMaxSlots());
		hero.setLevel(GameContext.currentSeconds() - 1);
		assertEquals(100, hero.getMaxSlots());
	}

	// ---- the player's moves ----

	/** Taps the drill button of row i of the strengthen page's list, as the screen shows it. */
	private static void drill(MainActivity game, int i) throws Exception {
		ListView list = topList(game);
		list.setSelection(i);
		Play.idle();
		tapOnScreen(list.getChildAt(i - list.getFirstVisiblePosition()).findViewById(R.id.btn));
	}

	/** Taps the view once it shows whole on the screen. */
	private static void tapOnScreen(View v) throws Exception {
		onScreen(v).performClick();
		Play.settle();
	}

	/** Scrolls the view into the screen as a player does: it shows whole, with a size. */
	private static View onScreen(View v) {
		v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
		Play.idle();
		Rect seen = new Rect();
		assertTrue(v.isShown() && v.getHeight() > 0 && v.getGlobalVisibleRect(seen)
				&& seen.height() == v.getHeight() && seen.width() == v.getWidth());
		return v;
	}

	/** A new player in the castle, then the tavern (MainPanel tab 0). */
	private static MainActivity tavern(String name) throws Exception {
		MainActivity game = Play.castle(name);
		game.openTab(0);
		Play.settle();
		assertTrue(game.getTabPanel() instanceof HeroMenuPage);
		return game;
	}

	/** Two heroes recruited with currency on the recruit page; back in the tavern. */
	private static MainActivity twoHeroes(String name) throws Exception {
		MainActivity game = tavern(name);
		tapRow(game, MENU_RECRUIT);
		tapRow(game, CURRENCY_ONCE);
		game.goBack();
		Play.settle();
		tapRow(game, CURRENCY_ONCE);
		game.goHome();
		game.openTab(0);
		Play.settle();
		return game;
	}

	/** The stand-in's account of that name. */
	private static GameServerStub.Account account(String name) {
		for (int id = 1001;; id++) {
			GameServerStub.Account a = server.getAccount(id);
			if (a == null || a.name.equals(name))
				return a;
		}
	}

	/** The view shown last with that id: the one on the page on top. */
	private static View shown(View v, int id) {
		View found = v.getId() == id && v.isShown() ? v : null;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View t = shown(((ViewGroup) v).getChildAt(i), id);
				if (t != null)
					found = t;
			}
		return found;
	}

	/** The view shown last whose text is that. */
	private static View shownWithText(View v, String text) {
		View found = v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text) ? v : null;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View t = shownWithText(((ViewGroup) v).getChildAt(i), text);
				if (t != null)
					found = t;
			}
		return found;
	}

	/** Taps the button showing that text (the view that takes the tap: it or a parent). */
	private static void tapText(MainActivity game, String text) throws Exception {
		View v = shownWithText(game.getWindow().getDecorView(), text);
		while (!v.hasOnClickListeners())
			v = (View) v.getParent();
		v.performClick();
		Play.settle();
	}

	private static String shownText(MainActivity game, int id) {
		return ((TextView) shown(game.getWindow().getDecorView(), id)).getText().toString();
	}

	private static void tap(MainActivity game, int id) throws Exception {
		shown(game.getWindow().getDecorView(), id).performClick();
		Play.settle();
	}

	/**
	 * Taps the first hero slot of the devour or reborn page, which shows empty: a frame the size of
	 * the hero's card above it (a player taps only what has a size).
	 */
	private static void tapEmptySlot(MainActivity game) throws Exception {
		View slot = shown(game.getWindow().getDecorView(), R.id.devouredHeroView0);
		View card = shown(shown(game.getWindow().getDecorView(), R.id.iconLayout), R.id.icon);
		assertNotNull(shown(slot, R.id.add));
		assertEquals(card.getWidth() + "x" + card.getHeight(), slot.getWidth() + "x" + slot.getHeight());
		tap(game, R.id.devouredHeroView0);
	}

	/** The texts of the line that holds the view, apart by spaces. */
	private static String line(MainActivity game, int id) {
		ViewGroup line = (ViewGroup) shown(game.getWindow().getDecorView(), id).getParent();
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < line.getChildCount(); i++)
			texts.add(((TextView) line.getChildAt(i)).getText().toString());
		return String.join(" ", texts);
	}

	/** The first slot shows the chosen hero's card, not the empty frame. */
	private static void assertChosenShows(MainActivity game) {
		View slot = shown(game.getWindow().getDecorView(), R.id.devouredHeroView0);
		assertNull(shown(slot, R.id.add));
		assertTrue(shown(slot, R.id.icon).getHeight() > 0);
	}

	/** The colour a view draws at its middle. */
	private static int middlePixel(View v) {
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
	}

	/** The grid of the page on top. */
	private static GridView grid(View v) {
		GridView found = v instanceof GridView && v.isShown() ? (GridView) v : null;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				GridView g = grid(((ViewGroup) v).getChildAt(i));
				if (g != null)
					found = g;
			}
		return found;
	}

	/** The list of the page on top. */
	private static ListView topList(MainActivity game) {
		Play.idle();
		return topList(game.getWindow().getDecorView());
	}

	private static ListView topList(View v) {
		ListView found = v instanceof ListView && v.isShown() ? (ListView) v : null;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ListView l = topList(((ViewGroup) v).getChildAt(i));
				if (l != null)
					found = l;
			}
		return found;
	}

	/** The text of a view of row i of the list on top, as its adapter binds it. */
	private static String rowText(MainActivity game, int i, int id) {
		ListView list = topList(game);
		View row = list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The names of the pictures a view of row i of the list on top shows in its text. */
	private static String rowPictures(MainActivity game, int i, int id) {
		CharSequence text = rowStyled(game, i, id);
		List<String> names = new ArrayList<String>();
		for (ImageSpan span : ((Spanned) text).getSpans(0, text.length(), ImageSpan.class))
			names.add(span.getSource());
		return names.toString();
	}

	private static CharSequence rowStyled(MainActivity game, int i, int id) {
		ListView list = topList(game);
		return ((TextView) list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list).findViewById(id)).getText();
	}

	/** The colour amid each picture the texts show, and last that of the box drawn for a name res lacks. */
	private static List<Integer> pictureColours(CharSequence... texts) {
		List<CharSequence> all = new ArrayList<CharSequence>(Arrays.asList(texts));
		all.add(ViewUtil.toRichText("#none#", 24, 24));
		List<Integer> colours = new ArrayList<Integer>();
		for (CharSequence text : all)
			for (ImageSpan span : ((Spanned) text).getSpans(0, text.length(), ImageSpan.class)) {
				Bitmap b = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
				span.getDrawable().setBounds(0, 0, 24, 24);
				span.getDrawable().draw(new Canvas(b));
				colours.add(b.getPixel(12, 12));
			}
		return colours;
	}

	/** Taps the row of the list on top whose view textId reads text. */
	private static void tapRow(MainActivity game, int textId, String text) throws Exception {
		ListView list = topList(game);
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

	/** Taps the button (R.id.btn) of row i of the list on top. */
	private static void tapRowButton(MainActivity game, int i) throws Exception {
		ListView list = topList(game);
		View row = list.getChildAt(i + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
		if (row == null)
			row = list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
		row.findViewById(R.id.btn).performClick();
		Play.settle();
	}

	/** Taps row i of the list on top, as a player taps it. */
	private static void tapRow(MainActivity game, int i) throws Exception {
		ListView list = topList(game);
		View row = list.getChildAt(i + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
		if (row == null)
			row = list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
		// A row takes the tap itself, or the list hands it to its item listener.
		if (row.hasOnClickListeners())
			row.performClick();
		else
			list.performItemClick(row, i + list.getHeaderViewsCount(), list.getItemIdAtPosition(i + list.getHeaderViewsCount()));
		Play.settle();
	}
}

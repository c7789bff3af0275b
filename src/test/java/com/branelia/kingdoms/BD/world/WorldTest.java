package com.branelia.kingdoms.BD.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.Play;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.activity.MainActivity;
import com.branelia.kingdoms.BD.calc.PositionUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.GameServerStub;

/**
 * The world, from the castle's attack button: the fief page over the map, the list of the richest
 * lords' fiefs and their markers on the map, a fief's menu and the favourite fiefs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorldTest {

	private static GameServerStub server;
	private static int rivals;

	@BeforeClass
	public static void startServer() throws Exception {
		server = Play.startServer();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** The dialog on top while it is showing, else null. */
	private static Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	/** The text of the view in the dialog on top, or null while it has none shown. */
	private static String dialogText(int id) {
		View v = dialog() == null ? null : dialog().findViewById(id);
		return v == null || !v.isShown() ? null : ((TextView) v).getText().toString();
	}

	/** The fief markers on the map (under the fief page in the fiefMap container). */
	private static ViewGroup markers(MainActivity game) {
		return (ViewGroup) ((ViewGroup) game.findViewById(R.id.fiefMap)).getChildAt(0);
	}

	/** The castle, the attack button, then the richest lords' list (the fief page's charge button). */
	private static MainActivity richList(String name) throws Exception {
		// The richest lord of all so far, so first on the list.
		server.getAccount(server.addAccount(name + "'s rival", null)).money = 100000 * ++rivals;
		MainActivity game = Play.castle(name);
		Play.click(game, R.id.attackBt);
		Play.click(game, R.id.chargeBt);
		Play.waitFor(() -> dialogText(R.id.lord) != null);
		return game;
	}

	@Test
	public void theRichestLordsAreListedAndATapMovesTheMapToTheirFief() throws Exception {
		MainActivity game = richList("Walter");
		assertTrue(Play.shown(game, R.id.refreshBt));
		assertEquals("1000", Play.text(game, R.id.food));
		assertEquals("Walter's rival (燕国)", dialogText(R.id.name));
		assertEquals("兵力:0  (将:0)", dialogText(R.id.lord));
		assertEquals("村落", dialogText(R.id.scaleName));

		((View) dialog().findViewById(R.id.lord).getParent()).performClick();
		Play.settle();
		assertEquals(null, dialog());
		// The first row's fief, first on the map too, is the one marked, and the only one.
		TextView tapped = (TextView) markers(game).getChildAt(0);
		assertEquals("主城", tapped.getText().toString());
		for (int i = 0; i < markers(game).getChildCount(); i++) {
			TextView m = (TextView) markers(game).getChildAt(i);
			assertEquals(m == tapped, m.getCurrentTextColor() == Color.YELLOW);
		}
	}

	@Test
	public void aFiefMarkedAsFavouriteIsKeptAndFoundAgainFromTheSearch() throws Exception {
		MainActivity game = richList("Fiona");
		int me = CityState.player.getCityId();
		TextView first = (TextView) markers(game).getChildAt(0);
		long fief = (Long) first.getTag();
		dialog().dismiss();

		first.performClick();
		Play.waitFor(() -> dialogText(R.id.favoriteBtn) != null);
		assertEquals("添加收藏", dialogText(R.id.favoriteBtn));
		dialog().findViewById(R.id.favoriteBtn).performClick();
		Play.settle();
		assertTrue(server.getAccount(me).favoriteFiefs.contains(fief));

		Play.click(game, R.id.searchBt);
		dialog().findViewById(R.id.favorBtn).performClick();
		Play.settle();
		assertEquals(PositionUtil.getPositionText(fief), dialogText(R.id.province));
	}

	@Test
	public void aFiefsDetailTellsItsPlace() throws Exception {
		MainActivity game = richList("Ines");
		TextView first = (TextView) markers(game).getChildAt(0);
		long fief = (Long) first.getTag();
		dialog().dismiss();

		first.performClick();
		Play.waitFor(() -> dialogText(R.id.detailBtn) != null);
		dialog().findViewById(R.id.detailBtn).performClick();
		Play.settle();
		String detail = ((TextView) ((ViewGroup) dialog().findViewById(R.id.content)).getChildAt(0)).getText().toString();
		assertTrue(detail.contains("坐标: " + PositionUtil.getPositionText(fief)));
		assertTrue(detail, detail.contains("领主: Ines's rival\n"));
	}

	@Test
	public void aFavouriteIsRemovedFromItsMenuAndAnEmptyListIsSaidSo() throws Exception {
		MainActivity game = richList("Greta");
		int me = CityState.player.getCityId();
		TextView first = (TextView) markers(game).getChildAt(0);
		long fief = (Long) first.getTag();
		dialog().dismiss();

		// No favourite yet: the search says so and opens no list.
		Play.click(game, R.id.searchBt);
		dialog().findViewById(R.id.favorBtn).performClick();
		Play.settle();
		assertEquals("没有收藏领地!", ShadowToast.getTextOfLatestToast());
		assertEquals(null, dialog());

		first.performClick();
		Play.waitFor(() -> dialogText(R.id.favoriteBtn) != null);
		dialog().findViewById(R.id.favoriteBtn).performClick();
		Play.settle();
		// The menu of a favourite offers to remove it, and that takes it off the server's list.
		first.performClick();
		Play.waitFor(() -> dialogText(R.id.favoriteBtn) != null);
		assertEquals("移除收藏", dialogText(R.id.favoriteBtn));
		dialog().findViewById(R.id.favoriteBtn).performClick();
		Play.settle();
		assertFalse(server.getAccount(me).favoriteFiefs.contains(fief));
		assertFalse(CityState.isPinned(fief));
	}

	@Test
	public void theSearchByPlaceMarksTheFiefThereAndRefusesAPlaceThatIsNoNumber() throws Exception {
		int osric = server.addAccount("Osric", null);
		long home = server.homePlace(osric);
		MainActivity game = Play.castle("Hugo");
		Play.click(game, R.id.attackBt);
		searchPlace(game, "x1", "2");
		assertEquals("请输入正确的坐标", dialogText(R.id.msg));
		dialog().dismiss();

		// Osric's city, not on the map before, stands at his place once the search takes the map
		// there, and is marked.
		assertEquals(null, markers(game).findViewWithTag(home));
		searchPlace(game, " " + PositionUtil.getX(home), String.valueOf(PositionUtil.getY(home)));
		assertEquals(null, dialog());
		TextView marker = (TextView) markers(game).findViewWithTag(home);
		assertEquals(Color.YELLOW, marker.getCurrentTextColor());

		// Its menu fits the screen: its title names the place, occupy and attack can be tapped.
		marker.performClick();
		Play.waitFor(() -> dialogText(R.id.occupyBtn) != null);
		assertEquals("未知区域 (" + PositionUtil.getPositionText(home) + ")", dialogText(R.id.title));
		assertTappable(R.id.occupyBtn);
		assertTappable(R.id.plunderBt);
		dialog().dismiss();
		// The menu of the player's own city offers to withdraw.
		long own = server.homePlace(CityState.player.getCityId());
		searchPlace(game, String.valueOf(PositionUtil.getX(own)), String.valueOf(PositionUtil.getY(own)));
		markers(game).findViewWithTag(own).performClick();
		Play.waitFor(() -> dialogText(R.id.withdrawBtn) != null);
		assertTappable(R.id.withdrawBtn);
	}

	/** The view of the dialog on top can be tapped: shown and enabled, with a height, on the screen. */
	private static void assertTappable(int id) {
		View v = dialog().findViewById(id);
		int[] at = new int[2];
		v.getLocationOnScreen(at);
		assertTrue(id + " at " + at[1] + " height " + v.getHeight(), v.isShown() && v.isEnabled() && v.getHeight() > 0
				&& at[1] + v.getHeight() <= v.getResources().getDisplayMetrics().heightPixels);
	}

	@Test
	public void aRivalLordsDetailTellsHisSoldiersAndFiefsAndANewLordIsProtected() throws Exception {
		MainActivity game = richList("Lena");
		TextView first = (TextView) markers(game).getChildAt(0);
		dialog().dismiss();
		// A lord of level 1 is under the new lords' protection (levels 1-10): 20% of his resources
		// and 30% more of his fallen are kept.
		Play.click(game, R.id.protectedIcon);
		assertEquals("1.被掠夺时，资源额外保护20%", dialogText(R.id.protectedMoney));
		assertEquals("2.士兵阵亡复活率额外提高30%", dialogText(R.id.protectedTroop));
		dialog().dismiss();

		first.performClick();
		Play.waitFor(() -> dialogText(R.id.detailBtn) != null);
		dialog().findViewById(R.id.detailBtn).performClick();
		Play.settle();
		String detail = ((TextView) ((ViewGroup) dialog().findViewById(R.id.content)).getChildAt(0)).getText().toString();
		assertTrue(detail, detail.endsWith("兵力: 0\n领地: 1"));
	}

	@Test
	public void aBanditSiteFoundByTheResourceSearchIsWonHeldAndGivenUp() throws Exception {
		// Soldiers first: the barracks (the gold for it comes with the next start), then fifty
		// drafted from the population, who the start after stand in the main city with a hero
		// recruited in the tavern.
		CityState.cities = new com.branelia.kingdoms.BD.config.HeroManager();
		Play.castle("Olaf");
		int me = CityState.player.getCityId();
		server.getAccount(me).currency += 200;
		MainActivity game = restart();
		game.openTab(0);
		Play.settle();
		tapIndex(game, 0);
		tapIndex(game, 0);
		closeDialogs();
		long hero = CityState.cities.getHeroes().get(0).getCityId();
		draftSoldiers(game);
		game = restart();

		// The gold mines of the resource search: the one beside the player's home.
		int x = (me * 37 % 500 + 3) % 500, y = me * 53 % 500;
		long site = PositionUtil.toPosition(x, y);
		Play.click(game, R.id.attackBt);
		Play.click(game, R.id.searchBt);
		dialog().findViewById(R.id.resourceBtn).performClick();
		Play.settle();
		tapRow(game, "高级金矿");
		row(dialog(), "资源点 " + x + "," + y + " Lv1").performClick();
		Play.settle();
		TextView marker = (TextView) markers(game).findViewWithTag(site);
		assertEquals(Color.YELLOW, marker.getCurrentTextColor());

		// Its bandits (three foot soldiers) fall to the fifty, who hold it.
		setOut(game, marker);
		assertEquals(49, (int) garrison(me, site));
		closeDialogs();

		// The fief page's refresh brings it among the player's fiefs; its soldiers come home.
		Play.click(game, R.id.refreshBt);
		marker = (TextView) markers(game).findViewWithTag(site);
		marker.performClick();
		Play.waitFor(() -> dialogText(R.id.withdrawBtn) != null);
		dialog().findViewById(R.id.withdrawBtn).performClick();
		Play.settle();
		clickShown(game, R.id.belowBtn);
		dialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		assertEquals(0, (int) garrison(me, site));
		closeDialogs();

		// Ten of them sent back to guard it from the main city's dispatch page, led by the hero,
		// chosen there as a player sees them: the hero row's 选将, the hero's row, the slider.
		marker.performClick();
		Play.waitFor(() -> dialogText(R.id.guardBtn) != null);
		dialog().findViewById(R.id.guardBtn).performClick();
		Play.settle();
		assertTrue(shownTexts(game, R.id.title).contains("派遣主城部队"));
		Play.seen(shownList(game).getChildAt(0).findViewById(R.id.change)).performClick();
		Play.settle();
		Play.seen(shownList(game).getChildAt(0)).performClick();
		Play.settle();
		ListView troops = shownList(game);
		Play.seen((android.widget.SeekBar) troops.getChildAt(1).findViewById(R.id.moveCnt)).setProgress(10);
		assertEquals("[已选择10兵力]", shownTexts(game, R.id.topDesc).toString());
		clickShown(game, R.id.belowBtn);
		dialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		assertEquals(10, (int) garrison(me, site));
		closeDialogs();

		// The next start finds the hero there: the site's troops page (its detail's troops) shows
		// him as its guard, and takes him off; no hero is left there to set.
		assertEquals(hero, server.guard(me, site));
		game = restart();
		Play.click(game, R.id.attackBt);
		closeDialogs();
		Play.click(game, R.id.refreshBt);
		marker = (TextView) markers(game).findViewWithTag(site);
		marker.performClick();
		Play.waitFor(() -> dialogText(R.id.detailBtn) != null);
		dialog().findViewById(R.id.detailBtn).performClick();
		Play.settle();
		dialog().findViewById(R.id.btn3).performClick();
		Play.settle();
		assertEquals("步兵", ((TextView) shownList(game).getChildAt(1).findViewById(R.id.name)).getText().toString());
		clickShown(game, R.id.change);
		assertEquals("取消守将成功", dialogText(R.id.msg));
		assertEquals(0, server.guard(me, site));
		closeDialogs();
		clickShown(game, R.id.change);
		assertEquals("无驻扎将领,请先派遣将领到此领地!", dialogText(R.id.msg));
		closeDialogs();
		game.goBack();

		// What its mine made since it was won (3600 gold an hour) is taken into the account.
		int money = server.getAccount(me).money;
		marker.performClick();
		Play.waitFor(() -> dialogText(R.id.detailBtn) != null);
		dialog().findViewById(R.id.detailBtn).performClick();
		Play.settle();
		dialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		assertTrue(server.getAccount(me).money > money);
		closeDialogs();

		// Given up, the bandits take it back.
		marker.performClick();
		Play.waitFor(() -> dialogText(R.id.detailBtn) != null);
		dialog().findViewById(R.id.detailBtn).performClick();
		Play.settle();
		dialog().findViewById(R.id.btn2).performClick();
		Play.settle();
		assertEquals(null, garrison(me, site));
	}

	@Test
	public void aHolyCapitalOfTheSearchIsShownOnTheMap() throws Exception {
		MainActivity game = Play.castle("Pia");
		Play.click(game, R.id.attackBt);
		Play.click(game, R.id.searchBt);
		dialog().findViewById(R.id.exactBtn).performClick();
		Play.settle();
		dialog().findViewById(R.id.type2Btn).performClick();
		Play.settle();
		tapRow(game, "圣都 洛阳");
		TextView marker = (TextView) markers(game).findViewWithTag(PositionUtil.toPosition(250, 250));
		assertEquals("洛阳城", marker.getText().toString());
		assertEquals(Color.YELLOW, marker.getCurrentTextColor());
	}

	/** Taps the view as a player does: it shows whole on the screen. */
	private static void tapSeen(View v) throws Exception {
		android.graphics.Rect seen = new android.graphics.Rect();
		assertTrue(v + " is not seen whole", v.isShown() && v.getHeight() > 0 && v.getGlobalVisibleRect(seen)
				&& seen.height() == v.getHeight() && seen.bottom <= v.getResources().getDisplayMetrics().heightPixels);
		v.performClick();
		Play.settle();
	}

	@Test
	public void eachRowOfTheLinksDialogOpensItsPage() throws Exception {
		MainActivity game = Play.castle("Linus");
		Play.click(game, R.id.attackBt);
		closeDialogs();
		// The description's 详情 opens its whole text; each entry opens its page.
		Play.click(game, R.id.webEntry);
		tapSeen(row(dialog(), "详情"));
		assertEquals("Pages about the game", dialogText(R.id.desc));
		closeDialogs();
		String[] rows = { "Game manual", "Bag", "Quests" };
		Class<?>[] pages = { com.branelia.kingdoms.BD.ui.hero.WebViewPage.class,
				com.branelia.kingdoms.BD.ui.hero.BagPage.class, com.branelia.kingdoms.BD.ui.hero.MissionList.class };
		for (int i = 0; i < rows.length; i++) {
			Play.click(game, R.id.webEntry);
			tapSeen(row(dialog(), rows[i]));
			assertEquals(pages[i], game.getTabPanel().getClass());
			game.goBack();
			Play.settle();
		}
	}

	@Test
	public void theNoticeOfTroopsSettingOutStandsOnAPanelWithItsTitleAndLabelledFigures() throws Exception {
		// A player of his own (the others here share one), with fifty soldiers drafted in the barracks,
		// bought with the gold of the next start.
		com.branelia.kingdoms.BD.AccountManager.getInstance().setAccountId(org.robolectric.RuntimeEnvironment.getApplication(), "world-Ugo");
		Play.castle("Ugo");
		server.getAccount(CityState.player.getCityId()).currency += 200;
		MainActivity game = restart();
		draftSoldiers(game);

		// They set out against the richest lord's main city.
		game = richList("Ugo");
		TextView first = (TextView) markers(game).getChildAt(0);
		dialog().dismiss();
		setOut(game, first);
		View notice = null;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing() && d.findViewById(R.id.armInfo) != null)
				notice = (View) d.findViewById(R.id.armInfo).getParent();
		assertTrue(notice.getBackground() != null);
		// The dialog gives its title no text: it reads 部队出发.
		TextView title = (TextView) notice.findViewById(R.id.title);
		assertEquals("部队出发", title.getText().length() > 0 ? title.getText() : title.getHint().toString());
		assertEquals("部队已经出发,请及时发起进攻", ((TextView) notice.findViewById(R.id.desc)).getText().toString());
		assertEquals("兵力：50", rowText(notice.findViewById(R.id.armInfo)));
		// The soldiers leaving are no food: the stand-in takes none for a march, so no 粮草 row shows.
		assertFalse(notice.findViewById(R.id.foodInfo).isShown());
	}

	/** The texts of the row's views, as they read in turn. */
	private static String rowText(View row) {
		String text = "";
		for (View v : all(row))
			if (v instanceof TextView)
				text += ((TextView) v).getText();
		return text;
	}

	@Test
	public void aRelocationOrderFromTheShopMovesTheMainCityToAFreePlace() throws Exception {
		MainActivity game = Play.castle("Nomad");
		int me = CityState.player.getCityId();
		long home = server.homePlace(me);
		// The order is the shop's fourth goods, for 10 gold.
		Play.menu(game, R.id.shopBt);
		cell(game, 3).performClick();
		((EditText) dialog().findViewById(R.id.amount)).setText("1");
		dialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		closeDialogs();
		game.onBackPressed();

		// Used from the bag, the main city moves, and the result's message titles its dialog.
		Play.click(game, R.id.storeBt);
		cell(game, 0).performClick();
		Play.settle();
		dialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		assertEquals("主城移动成功", dialogText(R.id.title));
		assertFalse(server.homePlace(me) == home);
		// and the bag no longer lists the order it used
		assertEquals(null, CityState.itemBag.findByKey(CacheMgr.dict.getInt(1410, 1)));
	}

	private static View cell(MainActivity game, int i) {
		android.widget.GridView grid = (android.widget.GridView) game.findViewById(R.id.gridView);
		return grid.getAdapter().getView(i, null, grid);
	}

	/** The list the page on top shows. */
	private static ListView shownList(MainActivity game) {
		ListView list = null;
		for (View v : all(game.getWindow().getDecorView()))
			if (v instanceof ListView && v.isShown())
				list = (ListView) v;
		return list;
	}

	/** Taps the row of that place in the list on top. */
	private static void tapIndex(MainActivity game, int i) throws Exception {
		ListView list = shownList(game);
		View row = list.getAdapter().getView(i, null, list);
		if (row.hasOnClickListeners())
			row.performClick();
		else
			list.performItemClick(row, i, list.getAdapter().getItemId(i));
		Play.settle();
	}

	/** The stand-in's account of the site as the lord's: its garrison, or null when not his. */
	private static Integer garrison(int lord, long site) throws Exception {
		return server.fiefGarrison(lord, site);
	}

	/** A new start of the program with the stored player, into the castle. */
	/** The marker's war page, its soldiers sent (出征) and the dispatch confirmed. */
	private static void setOut(MainActivity game, View marker) throws Exception {
		marker.performClick();
		Play.waitFor(() -> dialogText(R.id.occupyBtn) != null);
		dialog().findViewById(R.id.occupyBtn).performClick();
		Play.settle();
		clickShown(game, R.id.belowBtn);
		dialog().findViewById(R.id.btn1).performClick();
		Play.settle();
	}

	/** Soldiers drafted: the barracks built from the farmland's row, then the army page's 征兵. */
	private static void draftSoldiers(MainActivity game) throws Exception {
		game.getScrollPanel().openBuilding(5990);
		Play.settle();
		tapRow(game, "Farmland");
		tapRow(game, "Barracks");
		dialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		closeDialogs();
		Play.menu(game, R.id.armyBt);
		clickShown(game, R.id.belowBtn);
		closeDialogs();
	}

	private static MainActivity restart() throws Exception {
		MainActivity game = Play.start();
		Play.enterAs(game, "unused");
		Play.click(game, R.id.enter);
		return game;
	}

	private static void closeDialogs() {
		for (Dialog d : ShadowDialog.getShownDialogs())
			d.dismiss();
		Play.idle();
	}

	/** Taps the row of the list on top that shows the text. */
	private static void tapRow(MainActivity game, String text) throws Exception {
		ListView list = null;
		for (View v : all(game.getWindow().getDecorView()))
			if (v instanceof ListView && v.isShown())
				list = (ListView) v;
		if (dialog() != null)
			for (View v : all(dialog().getWindow().getDecorView()))
				if (v instanceof ListView && v.isShown())
					list = (ListView) v;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			for (View t : all(row)) {
				if (t instanceof TextView && ((TextView) t).getText().toString().equals(text)) {
					if (row.hasOnClickListeners())
						row.performClick();
					else
						list.performItemClick(row, i, list.getAdapter().getItemId(i));
					Play.settle();
					return;
				}
			}
		}
		throw new AssertionError("no row " + text);
	}

	/** The view of the dialog that shows the text. */
	private static View row(Dialog d, String text) {
		for (View v : all(d.getWindow().getDecorView()))
			if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
				return v;
		throw new AssertionError("no row " + text);
	}

	/** Clicks the shown view of that id on the page on top (the last one in the window). */
	private static void clickShown(MainActivity game, int id) throws Exception {
		View found = null;
		for (View v : all(game.getWindow().getDecorView()))
			if (v.getId() == id && v.isShown())
				found = v;
		found.performClick();
		Play.settle();
	}

	/** The texts of the shown views of that id in the window. */
	private static List<String> shownTexts(MainActivity game, int id) {
		List<String> texts = new ArrayList<String>();
		for (View v : all(game.getWindow().getDecorView()))
			if (v.getId() == id && v.isShown())
				texts.add(((TextView) v).getText().toString());
		return texts;
	}

	private static List<View> all(View v) {
		List<View> views = new ArrayList<View>();
		views.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				views.addAll(all(((ViewGroup) v).getChildAt(i)));
		return views;
	}

	/** Search, by index, by place: types x and y and asks. */
	private static void searchPlace(MainActivity game, String x, String y) throws Exception {
		Play.click(game, R.id.searchBt);
		dialog().findViewById(R.id.idxBtn).performClick();
		Play.settle();
		dialog().findViewById(R.id.type1Btn).performClick();
		Play.settle();
		((EditText) dialog().findViewById(R.id.x)).setText(x);
		((EditText) dialog().findViewById(R.id.y)).setText(y);
		dialog().findViewById(R.id.btn1).performClick();
		Play.settle();
	}

	@Test
	public void occupyingAFiefOpensTheDispatchFromTheMainCityAndRefusesToSendNoSoldier() throws Exception {
		MainActivity game = richList("Jack");
		TextView first = (TextView) markers(game).getChildAt(0);
		dialog().dismiss();
		first.performClick();
		Play.waitFor(() -> dialogText(R.id.occupyBtn) != null);
		dialog().findViewById(R.id.occupyBtn).performClick();
		Play.settle();
		// The dispatch from the player's main city, against the lord holding the fief.
		assertTrue(Play.text(game, R.id.hero).contains("Jack's rival"));
		assertEquals("占 领", Play.text(game, R.id.belowBtn));

		// A new lord has no soldier in the main city: nothing may set out.
		Play.click(game, R.id.belowBtn);
		assertEquals("出征士兵数目为0,请先部署出征士兵", dialogText(R.id.msg));
	}
}

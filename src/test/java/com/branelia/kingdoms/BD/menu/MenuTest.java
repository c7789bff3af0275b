package com.branelia.kingdoms.BD.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.AccountManager;
import com.branelia.kingdoms.BD.Play;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.activity.MainActivity;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.Building;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.ResDataType;
import com.branelia.kingdoms.BD.ui.guide.Step1203;
import com.branelia.kingdoms.BD.ui.hero.AbstractScreen;
import com.branelia.kingdoms.BD.ui.hero.ArmyPage;
import com.branelia.kingdoms.BD.ui.hero.CityPanel;
import com.branelia.kingdoms.BD.ui.hero.HeroMenuPage;

import java.util.HashSet;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.GameServerStub;

/**
 * The ways into the pages: the castle's main menu (mainMenuBt opens and closes it, each of its
 * buttons leads to its page), the fief page's entries, and a tap on each kind of building of the
 * castle, whose pictures the stand-in serves; the dialog a task shows its result in, and the
 * start's scaling of the screens drawn for 480 pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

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
		AccountManager.getInstance().setAccountId(RuntimeEnvironment.getApplication(), "menu" + ++players);
	}

	@Test
	public void theMenuOpensAndClosesAndEachButtonOpensItsPage() throws Exception {
		MainActivity game = Play.castle("Wanderer");
		assertFalse(Play.shown(game, R.id.popupMenu));
		Play.click(game, R.id.mainMenuBt);
		assertTrue(Play.shown(game, R.id.guildBt));
		Play.click(game, R.id.mainMenuBt);
		assertFalse(Play.shown(game, R.id.popupMenu));

		assertEquals("巅峰战场", pageAfter(game, R.id.arenaBt));
		assertEquals("部队", pageAfter(game, R.id.armyBt));
		assertEquals("排行榜", pageAfter(game, R.id.rankBt));
		// Without a guild of his own, the guilds he can join.
		assertEquals("已有家族", pageAfter(game, R.id.guildBt));
		assertEquals("更多", pageAfter(game, R.id.moreBt));
		assertNotNull(pageAfter(game, R.id.shopBt));

		// The friends, and the blacklist behind the page's right button.
		Play.menu(game, R.id.firendBt);
		assertEquals("好友", title(game));
		click(game.getTabPanel().findView(R.id.leftBtn), "黑名单");
		assertEquals("黑名单", title(game));
	}

	@Test
	public void theGuidesMenuStepsOpenTheMenuAndThenTheGuilds() throws Exception {
		MainActivity game = Play.castle("Novice");
		// The guide's part after its hero tip (Step1201): the menu button, then the guild button.
		new Step1203().show();
		tapGuide(game);
		assertTrue(Play.shown(game, R.id.popupMenu));
		tapGuide(game);
		assertFalse(Play.shown(game, R.id.popupMenu));
		assertEquals("已有家族", title(game));
	}

	@Test
	public void theFiefPagesEntriesOpenTheirDialogsAndHomeLeadsBack() throws Exception {
		MainActivity game = Play.castle("Traveller");
		Play.click(game, R.id.attackBt);
		assertEquals("最新活动", dialogTitleAfter(game, R.id.eventEntry));
		assertEquals("连续签到奖励", dialogTitleAfter(game, R.id.giftEntry));
		Play.click(game, R.id.webEntry);
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnContent));
		ShadowDialog.getLatestDialog().dismiss();

		Play.click(game, R.id.homeBt);
		assertTrue(game.getTabPanel() instanceof CityPanel);
	}

	@Test
	public void eachKindOfBuildingOpensWhatTheRouterGivesIt() throws Exception {
		MainActivity game = Play.castle("Steward");
		// The heroes' hall and the army camp stand in a new castle.
		tapBuilding(game, 5600);
		assertTrue(game.getTabPanel() instanceof HeroMenuPage);
		game.goHome();
		tapBuilding(game, 113);
		assertTrue(game.getTabPanel() instanceof ArmyPage);
		game.goHome();

		// The shrine is raised from the workshop; the next start brings it.
		tapBuilding(game, 110);
		clickRow(game, R.id.buildingTypeName, "Halls and stores");
		clickRow(game, R.id.name, "Shrine of Souls");
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		MainActivity again = Play.start();
		Play.enterAs(again, "unused");
		Play.click(again, R.id.enter);
		tapBuilding(again, 114);
		assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("复活英魂"));
	}

	@Test
	public void theCastleMapShowsEachBuildingsPictureWhereATapFindsIt() throws Exception {
		MainActivity game = Play.castle("Painter");
		ViewGroup map = (ViewGroup) game.findViewById(R.id.bg);
		Play.waitFor(() -> {
			for (int i = 1; i < map.getChildCount(); i++)
				if (!(map.getChildAt(i).getBackground() instanceof BitmapDrawable))
					return false;
			return map.getChildCount() > 1;
		});
		AbsoluteLayout.LayoutParams at = (AbsoluteLayout.LayoutParams) map.getLayoutParams();
		Set<Integer> colours = new HashSet<Integer>();
		for (int i = 1; i < map.getChildCount(); i++) {
			View cell = map.getChildAt(i);
			Rect tap = game.getScrollPanel().getLayout().getBuildingRect(((Building) cell.getTag()).getConfig().getKey());
			AbsoluteLayout.LayoutParams place = (AbsoluteLayout.LayoutParams) cell.getLayoutParams();
			Bitmap picture = ((BitmapDrawable) cell.getBackground()).getBitmap();
			Rect shown = new Rect(place.x + at.x, place.y + at.y, place.x + at.x + picture.getWidth(),
					place.y + at.y + picture.getHeight());
			assertTrue(shown + " in " + tap, tap.contains(shown));
			colours.add(picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
			assertEquals(0, picture.getPixel(0, 0) >>> 24);
		}
		assertEquals(map.getChildCount() - 1, colours.size());
	}

	@Test
	public void aResultsMessageTitlesItsListAndTheItemsGainedFollowWhenAsked() throws Exception {
		MainActivity game = Play.castle("Opener");
		Item2 box = new Item2();
		box.add(ResDataType.RES_DATA_TYPE_ITEM.getCode(), 1001, 2);
		box.setMessage("开启成功");
		game.showItemDialog(box, false, false, true);
		Dialog list = ShadowDialog.getLatestDialog();
		assertEquals("开启成功", ((TextView) list.findViewById(R.id.title)).getText().toString());
		list.findViewById(R.id.closeBt).performClick();
		Play.idle();
		Dialog items = ShadowDialog.getLatestDialog();
		assertEquals("获得物品", ((TextView) items.findViewById(R.id.title)).getText().toString());
		items.dismiss();

		// A use that showed its own dialogs asks for none: nothing opens again.
		box.setMessage(null);
		game.showItemDialog(box, true, false, false);
		Play.idle();
		assertEquals(items, ShadowDialog.getLatestDialog());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void theScreensDrawnForA480PixelScreenFillAWiderOne() throws Exception {
		MainActivity game = Play.start();
		// 720 pixels across count as 360 dpi, so a 48 dp icon is 108 pixels (72 on 480 pixels).
		assertEquals(108, game.findViewById(R.id.noticIconLayout).getLayoutParams().width);
	}

	/** A tap on what the guide's step highlights, once the step takes taps. */
	private static void tapGuide(MainActivity game) throws Exception {
		Play.settle();
		ViewGroup guide = (ViewGroup) game.findViewById(R.id.guideWindow);
		View target = null;
		for (int i = 0; i < guide.getChildCount(); i++)
			if (guide.getChildAt(i).hasOnClickListeners())
				target = guide.getChildAt(i);
		assertNotNull("no step shown", target);
		target.performClick();
		Play.settle();
	}

	/** The title of the page the menu's button opens; back to the castle afterwards. */
	private static String pageAfter(MainActivity game, int button) throws Exception {
		Play.menu(game, button);
		assertFalse(Play.shown(game, R.id.popupMenu));
		assertFalse(game.getTabPanel() instanceof CityPanel);
		String title = title(game);
		game.goHome();
		return title;
	}

	private static String title(MainActivity game) {
		AbstractScreen page = game.getTabPanel();
		return ((TextView) page.findView(R.id.title)).getText().toString();
	}

	private static String dialogTitleAfter(MainActivity game, int entry) throws Exception {
		Play.click(game, entry);
		Dialog d = ShadowDialog.getLatestDialog();
		String title = ((TextView) d.findViewById(R.id.title)).getText().toString();
		d.dismiss();
		return title;
	}

	/** Clicks the shown view under root whose text is text (or whose child's is). */
	private static void click(View root, String text) throws Exception {
		View v = find(root, text);
		assertNotNull(text, v);
		while (!v.hasOnClickListeners() && v.getParent() instanceof View)
			v = (View) v.getParent();
		v.performClick();
		Play.settle();
	}

	private static View find(View v, String text) {
		if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	private static String text(View v) {
		StringBuilder sb = new StringBuilder();
		if (v instanceof TextView)
			sb.append(((TextView) v).getText()).append('|');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				sb.append(text(((ViewGroup) v).getChildAt(i)));
		return sb.toString();
	}

	/** Clicks the row of the shown list whose view textId reads text. */
	private static void clickRow(MainActivity game, int textId, String text) throws Exception {
		ListView list = (ListView) game.getTabPanel().findView(R.id.listView);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			if (text.equals(((TextView) row.findViewById(textId)).getText().toString())) {
				row.performClick();
				Play.settle();
				return;
			}
		}
		throw new AssertionError("no row " + text);
	}

	/** A finger's tap on the middle of the building's place on the map. */
	private static void tapBuilding(MainActivity game, int key) throws Exception {
		Rect r = game.getScrollPanel().getLayout().getBuildingRect(key);
		View castle = (View) game.findViewById(R.id.bg).getParent();
		long t = SystemClock.uptimeMillis();
		castle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
		castle.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
		Play.settle();
	}
}

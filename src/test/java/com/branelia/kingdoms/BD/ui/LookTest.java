package com.branelia.kingdoms.BD.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.Predicate;

import com.branelia.kingdoms.BD.AccountManager;
import com.branelia.kingdoms.BD.Play;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.activity.MainActivity;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.BattleTarget2;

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
 * What the screens show: a hero's name in its quality's colour (rendered, not markup) and the
 * pictures of the troops it is good at, pictures of other things apart, the troop detail's crit
 * lines, the castle card's buttons with their words, and the world map's tiles (the player's own
 * fief, empty land around it, another lord's fief).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LookTest {

	/** The colours of the stand-in's hero_quality row 1 and of its map tiles (PictureStub). */
	private static final int COMMON = 0xFF7A7A7A, OWN = 0xFF3A6FD8, LAND = 0xFFB8CC8C, LORD = 0xFFC8402A;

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
		AccountManager.getInstance().setAccountId(RuntimeEnvironment.getApplication(), "look" + ++players);
	}

	@Test
	public void aRecruitsNameAndQualityShowInTheQualitysColour() throws Exception {
		MainActivity game = Play.castle("Painter");
		game.openTab(0);
		Play.settle();
		tapRow(game, 0);
		tapRow(game, 0);
		ShadowDialog.getLatestDialog().dismiss();
		View row = topList(game).getChildAt(0);
		assertColoured("Swordsman", COMMON, (TextView) row.findViewById(R.id.name));
		assertColoured("Common", COMMON, (TextView) row.findViewById(R.id.typeName));
		// The troops it is good at are drawn as their pictures (#id# tags), not as raw tags.
		assertEquals("擅长：\uFFFC\uFFFC", ((TextView) row.findViewById(R.id.armProps)).getText().toString());
		// Each its own picture, which the stand-in serves as it serves the buildings', none the box
		// of a picture res lacks.
		Play.waitFor(() -> new HashSet<Integer>(pictureColours(
				((TextView) topList(game).getChildAt(0).findViewById(R.id.armProps)).getText(), "#none#")).size() == 3);
	}

	@Test
	public void picturesOfOtherThingsHaveShapesOfTheirOwn() {
		List<Bitmap> p = pictures("#exploit##player_vip##boss##btl_amy_hp#");
		assertFalse(p.get(0).extractAlpha().sameAs(p.get(1).extractAlpha()));
		assertFalse(p.get(2).extractAlpha().sameAs(p.get(3).extractAlpha()));
	}

	@Test
	public void theTroopDetailsCritLinesReadTheirRates() throws Exception {
		// The first stage's enemies (its row's 查看敌情, from the chapter's stage list): the foot soldiers' detail.
		MainActivity game = Play.castle("Scout");
		Play.click(game, R.id.actBt);
		tapRow(game, 0);
		tapShown(game, v -> v.getParent() instanceof View && ((View) v.getParent()).getId() == R.id.rightBtn);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Play.settle();
		tapShown(game, v -> v.getId() == R.id.bg);
		tapShown(game, v -> v instanceof TextView && "查看敌情".equals(((TextView) v).getText().toString()));
		tapShown(game, v -> v.getId() == R.id.name && "步兵".equals(((TextView) v).getText().toString()));
		Dialog tip = ShadowDialog.getLatestDialog();
		assertEquals("10+0\n(1%暴击率)", ((TextView) tip.findViewById(R.id.crit)).getText().toString());
		assertEquals("5+0\n(0.5%免暴率)", ((TextView) tip.findViewById(R.id.antiCrit)).getText().toString());
	}

	@Test
	public void theCastleCardsButtonsSayWhatTheyDo() throws Exception {
		MainActivity game = Play.castle("Signer");
		Rect r = game.getScrollPanel().getLayout().getBuildingRect(101);
		View castle = (View) game.findViewById(R.id.bg).getParent();
		long t = SystemClock.uptimeMillis();
		castle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
		castle.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
		Play.settle();
		Dialog card = ShadowDialog.getLatestDialog();
		// A word of two characters is spaced out.
		assertEquals("升级", ((TextView) card.findViewById(R.id.btn1)).getText().toString().replace(" ", ""));
		assertEquals("关闭", ((TextView) card.findViewById(R.id.btn2)).getText().toString().replace(" ", ""));
	}

	@Test
	public void theWorldMapDrawsTheTilesAroundTheFiefAndAnotherLordsApart() throws Exception {
		server.getAccount(server.addAccount("Cartographer's rival", null)).money = 1000000;
		MainActivity game = Play.castle("Cartographer");
		Play.click(game, R.id.attackBt);
		ViewGroup map = (ViewGroup) ((ViewGroup) game.findViewById(R.id.fiefMap)).getChildAt(0);
		int tile = (int) (GameContext.tileSize * 4 * GameContext.scale);
		// The map is laid out around the player's fief, in the middle of the screen.
		int x = GameContext.screenWidth / 2 + tile / 2, y = GameContext.screenHeight / 2 + tile / 2;
		Play.waitFor(() -> pixel(map, x, y) == OWN);
		// That is where the world has the player's main city.
		List<BattleTarget2> own = GameServerApi.getInstance().requestBattleTargets(
				Arrays.asList(CityState.player.getMainCity().getBattleId()));
		assertEquals(CityState.player.getCityId(), own.get(0).getDefenderState());
		assertEquals(LAND, pixel(map, x - tile, y));
		assertEquals(LAND, pixel(map, x, y + tile));

		// The richest lord's fief, from the list the charge button opens, stands on a tile of its own.
		Play.click(game, R.id.chargeBt);
		Play.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lord) != null);
		((View) ShadowDialog.getLatestDialog().findViewById(R.id.lord).getParent()).performClick();
		Play.settle();
		View marker = map.getChildAt(0);
		assertEquals(tile, marker.getLayoutParams().width);
		Play.waitFor(() -> marker.getBackground() instanceof BitmapDrawable
				&& ((BitmapDrawable) marker.getBackground()).getBitmap().getPixel(5, 5) == LORD);
	}

	@Test
	public void alertsAndResultCardsStandOnAnOpaquePanel() {
		// Their dialogs' windows are transparent (R.style.dialog): MessageDialog, DetailDialogBase, EvolveResultDialog,
		// FiefMessageDialog, BigMessageDialog, CommonAlertDialog, ServerAddressDialog, WebNoticeDialog, LoadingDialog.
		for (int layout : new int[] { R.layout.alert_msg, R.layout.alert_new_hero_upgrade, R.layout.alert_new_hero_evolve,
				R.layout.alert_fief_msg, R.layout.alert_big_msg, R.layout.alert_common, R.layout.alert_edit,
				R.layout.alert_web_notice, R.layout.alert_loading }) {
			Bitmap panel = ((BitmapDrawable) LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null).getBackground()).getBitmap();
			assertEquals(0xFF, panel.getPixel(panel.getWidth() / 2, panel.getHeight() / 2) >>> 24);
		}
	}

	/** The colour amid each picture the rich texts show. */
	private static List<Integer> pictureColours(CharSequence... texts) {
		List<Integer> colours = new ArrayList<Integer>();
		for (CharSequence text : texts)
			for (Bitmap b : pictures(text))
				colours.add(b.getPixel(12, 12));
		return colours;
	}

	/** The pictures the rich text (or the markup drawn as rich text) shows, each drawn 24 by 24. */
	private static List<Bitmap> pictures(CharSequence text) {
		Spanned rich = text instanceof Spanned ? (Spanned) text : ViewUtil.toRichText(text.toString(), 24, 24);
		List<Bitmap> pictures = new ArrayList<Bitmap>();
		for (ImageSpan span : rich.getSpans(0, rich.length(), ImageSpan.class)) {
			Bitmap b = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
			span.getDrawable().setBounds(0, 0, 24, 24);
			span.getDrawable().draw(new Canvas(b));
			pictures.add(b);
		}
		return pictures;
	}

	/** Taps the last shown view that matches (or its nearest parent that takes taps). */
	private static void tapShown(MainActivity game, Predicate<View> match) throws Exception {
		List<View> found = new ArrayList<View>();
		find(game.getWindow().getDecorView(), match, found);
		View v = found.get(found.size() - 1);
		while (!v.hasOnClickListeners())
			v = (View) v.getParent();
		v.performClick();
		Play.settle();
	}

	private static void find(View v, Predicate<View> match, List<View> found) {
		if (!v.isShown())
			return;
		if (match.test(v))
			found.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				find(((ViewGroup) v).getChildAt(i), match, found);
	}

	private static void assertColoured(String text, int colour, TextView view) {
		assertEquals(text, view.getText().toString());
		ForegroundColorSpan[] spans = ((Spanned) view.getText()).getSpans(0, text.length(), ForegroundColorSpan.class);
		assertEquals(1, spans.length);
		assertEquals(colour, spans[0].getForegroundColor());
	}

	/** The colour the map draws at that place of the screen (the map not moved). */
	private static int pixel(ViewGroup map, int x, int y) {
		Bitmap b = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
		map.draw(new Canvas(b));
		return b.getPixel(x, y);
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

	private static ListView topList(MainActivity game) {
		Play.idle();
		return topList(game.getWindow().getDecorView());
	}

	/** Taps row i of the list on top. */
	private static void tapRow(MainActivity game, int i) throws Exception {
		ListView list = topList(game);
		View row = list.getChildAt(i + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
		if (row.hasOnClickListeners())
			row.performClick();
		else
			list.performItemClick(row, i + list.getHeaderViewsCount(), list.getItemIdAtPosition(i + list.getHeaderViewsCount()));
		Play.settle();
	}
}

package com.branelia.kingdoms.BD.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.activity.MainActivity;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.model.ServerSnapshot;
import com.branelia.kingdoms.BD.protocol.BigRecord;
import com.branelia.kingdoms.BD.ui.hero.AllianceInfo;
import com.branelia.kingdoms.BD.ui.hero.AttackLogList;
import com.branelia.kingdoms.BD.ui.hero.CityPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens opened from MainActivity: what they show and where their buttons lead. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private MainActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		CityState.player = null;
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private boolean shown(int id) {
		View v = activity.findViewById(id);
		return v != null && v.isShown();
	}

	private static CityInfo2 player(int cityId, String name) {
		CityInfo2 p = new CityInfo2(cityId, name);
		p.setDetailInfo(new BigRecord().setDescription(name));
		p.setLevel(7);
		p.setMoney(1200);
		p.setFood(340);
		return p;
	}

	@Test
	public void homeLoadsConfigThenShowsPlayerOrRegisterFormAndEntersTheCastle() {
		HomeScreen home = activity.getHomeScreen();
		assertSame(home, activity.getTabPanel());

		home.onConfigFailed();
		assertEquals(activity.getString(R.string.load_failed), text(R.id.loadingText));
		assertTrue(shown(R.id.startBtn));

		home.onConfigLoaded();
		assertFalse(shown(R.id.loadingText));
		assertTrue(shown(R.id.startBtn));

		// A player without a city is asked for a name.
		CityState.player = player(0, "");
		home.loadUserData(new ServerSnapshot());
		assertTrue(shown(R.id.register_layout));
		assertFalse(shown(R.id.startBtn));

		CityState.player = player(42, "Lord Test");
		home.onRegistered();
		assertFalse(shown(R.id.register_layout));
		assertEquals("Lord Test", text(R.id.lordName));
		assertEquals("7", text(R.id.level));
		assertEquals("1200", text(R.id.money));
		assertEquals("340", text(R.id.food));

		activity.findViewById(R.id.enter).performClick();
		assertTrue(activity.getTabPanel() instanceof CityPanel);
		assertSame(activity.getScrollPanel(), activity.getTabPanel());
		assertFalse(shown(R.id.startFrame));
		// The castle shows the same player.
		CityPanel castle = activity.getScrollPanel();
		assertEquals("Lord Test",
				((TextView) castle.findView(R.id.lordName)).getText().toString());
		assertNotNull(castle.getBitmap());
	}

	@Test
	public void fiefLogPageListsTheLogsAndOpensTheChosenOne() {
		AllianceInfo logs = new AllianceInfo();
		logs.open();
		assertSame(logs, activity.getTabPanel());
		assertEquals("日志", ((TextView) logs.findView(R.id.title)).getText().toString());
		View first = ((android.view.ViewGroup) logs.findView(R.id.content)).getChildAt(0);
		first.performClick();
		assertTrue(activity.getTabPanel() instanceof AttackLogList);
		activity.goBack();
		assertSame(logs, activity.getTabPanel());
	}
}

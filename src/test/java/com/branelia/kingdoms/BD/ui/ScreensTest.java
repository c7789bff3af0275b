/*
 * Robolectric tests drive screens opened from a freshly built MainActivity and check their text,
 * visibility and which panel is on top. Each test gets its own activity from setUp, while tearDown
 * clears the static CityState.player so one test's player cannot reach the next. The helpers
 * message and player hand-encode protobuf bytes and merge them into a CityDetail2, giving a
 * CityInfo2 whose level, money and food come from the attribute list, as a server-sent player's
 * would. The home test walks config failure, config load, registration and entry to the castle in
 * that order, since each step checks views the previous one changed.
 */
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
import com.branelia.kingdoms.BD.protocol.AttrType;
import com.branelia.kingdoms.BD.protocol.BigRecord;
import com.branelia.kingdoms.BD.protocol.CityDetail2;
import com.branelia.kingdoms.BD.protocol.TextMessage;
import com.branelia.kingdoms.BD.ui.hero.AllianceInfo;
import com.branelia.kingdoms.BD.ui.hero.AttackLogList;
import com.branelia.kingdoms.BD.ui.hero.CityPanel;

import io.protostuff.LinkedBuffer;
import io.protostuff.ProtobufIOUtil;
import io.protostuff.ProtobufOutput;

import java.io.IOException;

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
		// setup() takes the activity through create, start and resume, so its views exist and
		// report isShown before any test looks them up.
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
		// findViewById gives null for an id missing from the current layout, and isShown is false
		// if the view or any ancestor is hidden.
		return v != null && v.isShown();
	}

	/** Protobuf bytes of (field number, value) pairs; a byte[] value is a nested message. */
	private static byte[] message(Object... fields) throws IOException {
		ProtobufOutput out = new ProtobufOutput(LinkedBuffer.allocate());
		// Fields come in (number, value) pairs; an odd count would index past the array, and a
		// value that is neither Integer nor byte[] fails the cast.
		for (int i = 0; i < fields.length; i += 2) {
			if (fields[i + 1] instanceof byte[])
				out.writeByteArray((Integer) fields[i], (byte[]) fields[i + 1], true);
			else
				out.writeInt32((Integer) fields[i], (Integer) fields[i + 1], true);
		}
		return out.toByteArray();
	}

	/**
	 * The player as the server sends it: level, money and food live in the city's attribute list
	 * (CityDetail2 extra 70 / status 20 (code 10) / city 50, entries 100 of code 10, value 20),
	 * which a city made on the client does not have.
	 */
	private static CityInfo2 player(int cityId, String name) throws IOException {
		// Each field-100 entry holds a code in field 10 and a value in field 20: here level 7,
		// money 1200 and food 340, which the test later reads back as "7", "1200" and "340".
		byte[] attrs = message(100, message(10, AttrType.ATTR_TYPE_LEVEL.code, 20, 7),
				100, message(10, AttrType.ATTR_TYPE_MONEY.code, 20, 1200),
				100, message(10, AttrType.ATTR_TYPE_FOOD.code, 20, 340));
		// City id goes in field 10, an empty nested message in field 30 and the attribute list in
		// field 50.
		byte[] status = message(10, cityId, 30, new byte[0], 50, attrs);
		CityDetail2 packet = new CityDetail2();
		ProtobufIOUtil.mergeFrom(message(20, cityId, 70, message(20, status)), packet,
				CityDetail2.getSchema());
		CityInfo2 p = CityInfo2.fromPacket(packet);
		// Name and description are set here because the merged packet carries neither.
		p.setBaseInfo(new TextMessage().setName(name));
		p.setDetailInfo(new BigRecord().setDescription(name));
		return p;
	}

	@Test
	public void homeLoadsConfigThenShowsPlayerOrRegisterFormAndEntersTheCastle() throws IOException {
		HomeScreen home = activity.getHomeScreen();
		assertSame(home, activity.getTabPanel());

		// Even on failure the start button stays shown, beside the load_failed text.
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

		// Entering makes the castle CityPanel both the tab panel and the scroll panel, and hides
		// the start frame.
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
		// The content group's first child is the first log row; clicking it opens an
		// AttackLogList, and goBack returns the same AllianceInfo instance.
		View first = ((android.view.ViewGroup) logs.findView(R.id.content)).getChildAt(0);
		first.performClick();
		assertTrue(activity.getTabPanel() instanceof AttackLogList);
		activity.goBack();
		assertSame(logs, activity.getTabPanel());
	}
}

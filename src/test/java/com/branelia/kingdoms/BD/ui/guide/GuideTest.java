package com.branelia.kingdoms.BD.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AbsoluteLayout;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.activity.MainActivity;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.http.HttpTransport;
import com.branelia.kingdoms.BD.model.CityInfo2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.GameServerStub;

/** The guide for event 11041: StepMgr shows Step601, a tap moves on to Step602, whose tap ends it. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

	private GameServerStub server;
	private AbsoluteLayout guideWindow;

	/** The home screen loads the configuration (hero tables) from the stand-in, as at start. */
	@Before
	public void setUp() throws Exception {
		server = new GameServerStub(0);
		server.start();
		System.setProperty(HttpTransport.PORT_PROPERTY, String.valueOf(server.getPort()));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int i = 0; i < 600 && activity.findViewById(R.id.loadingText).isShown(); i++) {
			Thread.sleep(50);
			idle();
		}
		assertFalse("configuration not loaded", activity.findViewById(R.id.loadingText).isShown());
		guideWindow = (AbsoluteLayout) activity.findViewById(R.id.guideWindow);
		CityState.player = new CityInfo2(1, "player");
	}

	@After
	public void tearDown() {
		System.clearProperty(HttpTransport.PORT_PROPERTY);
		server.stop();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A tap after the step's read-delay (a hero tip waits a second before it takes taps). */
	private void tapAfterDelay() throws InterruptedException {
		Thread.sleep(1100);
		guideWindow.performClick();
		idle();
	}

	@Test
	public void eventStepsAdvanceThenTheGuideIsDoneForGood() throws Exception {
		StepMgr.triggerForEvent(11041);
		idle();
		assertTrue(StepMgr.isGuideShown());
		assertTrue(guideWindow.getChildCount() > 0);

		guideWindow.performClick(); // too soon: ignored
		idle();
		assertTrue(StepMgr.isGuideShown());
		assertFalse(Step601.clearGuide());

		tapAfterDelay(); // Step601 -> Step602
		assertTrue(StepMgr.isGuideShown());
		assertFalse(Step601.clearGuide());

		tapAfterDelay(); // Step602 sets flag 6 and the guide closes
		assertFalse(StepMgr.isGuideShown());
		assertTrue(Step601.clearGuide());

		StepMgr.triggerForEvent(11041);
		idle();
		assertFalse(StepMgr.isGuideShown());
		assertEquals(0, guideWindow.getChildCount());
	}
}

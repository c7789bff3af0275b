package com.branelia.kingdoms.BD.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.Play;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.activity.MainActivity;
import com.branelia.kingdoms.BD.animation.TimedRotationAnimator;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.CityInfo2;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.GameServerStub;

/**
 * The novice guide: a new player's castle starts it by itself (Step100's hero, its light and name,
 * Step101's tip on the screen, Step102 on the campaign button), its progress comes back after a
 * restart; the event guide 11041 (Step601, Step602) is done for good once tapped through.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuideTest {

	private GameServerStub server;

	@Before
	public void setUp() throws Exception {
		server = Play.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void aNewPlayersGuideStartsByItselfAndIsNotShownAgainOnceDone() throws Exception {
		MainActivity game = Play.castle("Novice");
		Play.waitFor(StepMgr::isGuideShown);
		assertTrue("the hero's reveal", Play.shown(game, R.id.win_light));
		ViewGroup guide = (ViewGroup) game.findViewById(R.id.guideWindow);
		assertNotNull(((ImageView) guide.findViewById(R.id.win_light)).getDrawable());
		assertEquals("虞姬", ((TextView) guide.findViewById(R.id.name)).getText().toString());
		// Once the spin ends the tip slides in and stays readable; the cue to go on shows after it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(guide.findViewById(R.id.tipText).isShown());
		assertTrue(guide.findViewById(R.id.next).isShown());
		tap(game, 0); // too soon: the reveal plays first
		assertTrue(Play.shown(game, R.id.win_light));
		tap(game, 4000); // Step100 -> Step101, the hero's tip
		assertFalse(Play.shown(game, R.id.win_light));
		assertTrue(Play.text(game, R.id.tipText).contains("副本"));
		assertTrue(Play.text(game, R.id.heroName).contains("虞姬")); // the guide's hero, with her icon
		assertNotNull(guide.findViewById(R.id.icon).getBackground());
		// The hero's tip box stands whole on the screen, centred by its picture's size.
		View box = (View) game.findViewById(R.id.tipText).getParent().getParent();
		assertTrue(box.getLeft() + ".." + box.getRight(), box.getLeft() >= 0 && box.getRight() <= guide.getWidth());
		tap(game, 1000); // Step101 -> Step102, the campaign button highlighted
		assertTrue(StepMgr.isGuideShown());
		tap(game, 200); // Step102 done: flag 1, told to the stand-in; the castle's campaign guide
		assertTrue(StepMgr.isGuideShown()); // (Step1001) points at the same button
		tap(game, 200);
		assertFalse(StepMgr.isGuideShown());

		// A new start, the device's copy of the flags gone (ReadLog): the stand-in's brings the
		// progress back; the hero's reveal is over, the campaign button's guide (Step1001) shows.
		for (String file : game.fileList())
			if (file.startsWith("readLog"))
				game.deleteFile(file);
		game = Play.start();
		Play.enterAs(game, "Novice");
		Play.click(game, R.id.enter);
		Play.waitFor(StepMgr::isGuideShown);
		assertFalse(Play.shown(game, R.id.win_light));
		assertTrue(Step100.hasGuideFlag());
	}

	@Test
	public void eventStepsAdvanceThenTheGuideIsDoneForGood() throws Exception {
		MainActivity game = Play.start();
		CityState.player = new CityInfo2(1, "player");
		AbsoluteLayout guideWindow = (AbsoluteLayout) game.findViewById(R.id.guideWindow);
		StepMgr.triggerForEvent(11041);
		Play.idle();
		assertTrue(StepMgr.isGuideShown());
		assertTrue(guideWindow.getChildCount() > 0);

		tap(game, 0); // too soon: ignored
		assertTrue(StepMgr.isGuideShown());
		assertFalse(Step601.clearGuide());

		tap(game, 1000); // Step601 -> Step602
		assertTrue(StepMgr.isGuideShown());
		assertFalse(Step601.clearGuide());

		tap(game, 1000); // Step602 sets flag 6 and the guide closes
		assertFalse(StepMgr.isGuideShown());
		assertTrue(Step601.clearGuide());

		StepMgr.triggerForEvent(11041);
		Play.idle();
		assertFalse(StepMgr.isGuideShown());
		assertEquals(0, guideWindow.getChildCount());
	}

	@Test
	public void theRevealsLightSpinsTheDegreesItIsGiven() {
		View light = new View(RuntimeEnvironment.getApplication());
		new TimedRotationAnimator(light, 720) {
			public void onFinished() {
			}
		}.startSpin();
		Animation grow = light.getAnimation();
		grow.getTransformation(0, new Transformation());
		grow.getTransformation(1000, new Transformation()); // grown: the rotation starts
		Animation spin = light.getAnimation();
		Transformation turned = new Transformation();
		spin.getTransformation(0, turned);
		spin.getTransformation(1000, turned);
		float[] m = new float[9];
		turned.getMatrix().getValues(m);
		assertEquals("decelerated, halfway through 720 degrees it has turned 540", -1, m[0], 0.01);
	}

	/**
	 * A tap, after the step's read-delay, on what the step highlights, else on the guide's window.
	 */
	private static void tap(MainActivity game, long delay) throws Exception {
		Thread.sleep(delay > 0 ? delay + 100 : 0);
		ViewGroup guide = (ViewGroup) game.findViewById(R.id.guideWindow);
		View target = guide;
		for (int i = 0; i < guide.getChildCount(); i++)
			if (guide.getChildAt(i).hasOnClickListeners())
				target = guide.getChildAt(i);
		target.performClick();
		Play.settle();
	}
}

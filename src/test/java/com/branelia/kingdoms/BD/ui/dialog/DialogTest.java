/*
 * Shows dialogs on a started MainActivity and checks their texts, that their buttons close them
 * before calling back, and how they behave over time or after closing. Callbacks built by record
 * append a name to events, so the list's order tells which button fired and when. ShadowDialog
 * supplies the latest dialog, and the main looper is advanced by hand for the timed steps.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branelia.kingdoms.BD.Play;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.activity.MainActivity;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.sync.Callback;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Dialogs opened on MainActivity: what they show, and what their buttons call back. */
@RunWith(RobolectricTestRunner.class)
public class DialogTest {

	/**
	 * JUnit makes a new instance for each test, so names recorded in one test never carry over to
	 * the next.
	 */
	private final List<String> events = new ArrayList<String>();

	@Before
	public void setUp() {
		// The activity reference is not kept; the dialogs below are built without one and rely on
		// this start having run.
		Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** The start's background loading ends within the test, not in the next one's set-up. */
	@After
	public void tearDown() throws InterruptedException {
		Play.settle();
	}

	private Callback record(final String name) {
		return new Callback() {
			@Override
			public void onCancel() {
				// Only onCancel is overridden; the tip dialog tests pass this same kind of
				// callback in both the confirm and the cancel place, and the name tells them
				// apart.
				events.add(name);
			}
		};
	}

	/** The dialog just shown (held, as the home screen's own dialogs may come up later). */
	private Dialog shown() {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		return d;
	}

	@Test
	public void tipDialogShowsMessageAndEachButtonClosesThenCallsBack() {
		new TipDialog("体力不足", 0).setConfirmText("恢复体力").show("要恢复吗?", record("ok"),
				record("cancel"));
		Dialog d = shown();
		View root = d.getWindow().getDecorView();
		assertEquals("体力不足", ((TextView) root.findViewById(R.id.title)).getText().toString());
		assertEquals("要恢复吗?", ((TextView) root.findViewById(R.id.desc)).getText().toString());
		root.findViewById(R.id.btn1).performClick();
		assertFalse(d.isShowing());
		assertEquals("[ok]", events.toString());

		// The confirm callback is null here, and only btn2 is tapped, so only the cancel callback
		// runs.
		new TipDialog().show("t", "m", null, record("cancel"));
		d = shown();
		d.getWindow().getDecorView().findViewById(R.id.btn2).performClick();
		assertFalse(d.isShowing());
		// events still holds the first dialog's ok, so cancel is appended after it.
		assertEquals("[ok, cancel]", events.toString());
	}

	@Test
	public void aTitledAlertShowsItsTitleAboveItsText() {
		// MessageDialog (the devour's result) and CommonAlertDialog (a guild joined).
		GameContext.getInstance().alert("将领吞噬成功", "将领获得了330经验", null, true);
		View root = shown().getWindow().getDecorView();
		assertTrue(root.findViewById(R.id.title).isShown());
		assertEquals("将领吞噬成功", ((TextView) root.findViewById(R.id.title)).getText().toString());
		assertEquals("将领获得了330经验", ((TextView) root.findViewById(R.id.msg)).getText().toString());
		new CommonAlertDialog("加入家族成功", "恭喜您成为家族的一员", "", "点击任意位置关闭", true).show();
		// getLatestDialog now returns the CommonAlertDialog, the newer of the two.
		root = shown().getWindow().getDecorView();
		assertTrue(root.findViewById(R.id.title).isShown());
		assertEquals("加入家族成功", ((TextView) root.findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void battleResultDismissesItselfOnceLeftAloneAndCallsBack() {
		new BattleResultDialog2(true, record("done")).show();
		Dialog d = shown();
		// Idles to 100 ms before DISPLAY_MILLIS, so the dialog is still up and no callback has
		// run; the next 200 ms carries it 100 ms past the deadline, where both the callback and
		// the dismissal are expected.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(EffectDialog.DISPLAY_MILLIS - 100));
		assertTrue(events.isEmpty());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals("[done]", events.toString());
		assertFalse(d.isShowing());
	}

	@Test
	public void battleDialogWordsItsSide() {
		assertTrue(new BattleDialog2(BattleDialog2.Listener.sally, 7).describe().contains("战斗#7，可发起进攻"));
		assertTrue(new BattleDialog2(BattleDialog2.Listener.ohter, 7).describe().contains("未参战"));
	}

	@Test
	public void smsVerifyClosedWhileItsCodeArrivesStillFillsTheCode() {
		EditText code = new EditText(GameContext.getInstance().getContext());
		SmsVerifyDialog d = new SmsVerifyDialog("短信验证", "等待短信", code, false);
		d.showDialog();
		shadowOf(Looper.getMainLooper()).idle();
		d.close();
		// The code is set only after close, so the fill must come from work the dialog left
		// scheduled, which the next second of looper time runs.
		GameContext.smsCode = 123456;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals("123456", code.getText().toString());
	}

	@Test
	public void guildInviteOfAnIdTooLongForAnIntLeavesTheIdToCorrect() {
		GuildManageDialog d = new GuildManageDialog(new PlayerProfile());
		((EditText) d.findViewInContent(R.id.input)).setText("99999999999");
		d.findViewInContent(R.id.sendBtn).performClick();
		assertEquals("99999999999", ((EditText) d.findViewInContent(R.id.input)).getText().toString());
	}
}

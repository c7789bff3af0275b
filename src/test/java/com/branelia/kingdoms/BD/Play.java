package com.branelia.kingdoms.BD;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.branelia.kingdoms.BD.activity.MainActivity;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.http.HttpTransport;
import com.branelia.kingdoms.BD.sync.ImageLoader;
import com.branelia.kingdoms.BD.ui.guide.StepMgr;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.GameServerStub;

/**
 * Plays the program as a player does, for the tests: the game-server stand-in on loopback, the
 * start of MainActivity, register (or log in) and the castle. Tests using it run under
 * RobolectricTestRunner with GraphicsMode NATIVE.
 */
public final class Play {

	private Play() {
	}

	/** The stand-in the client talks to now. */
	private static GameServerStub server;

	/** Starts the stand-in on a free port and points the client at it. */
	public static GameServerStub startServer() throws Exception {
		server = new GameServerStub(0);
		server.start();
		System.setProperty("kingdoms.server", "127.0.0.1");
		System.setProperty("kingdoms.port", String.valueOf(server.getPort()));
		// As in a new process: the client looks the game server up again before its first request.
		HttpTransport.getInstance().reset();
		return server;
	}

	/** The activity of the last start, whose life a test ends as Android does after it finishes. */
	public static ActivityController<MainActivity> started;

	/** MainActivity up to its start button, the configuration loaded. */
	public static MainActivity start() throws Exception {
		// As when the earlier game's process ends: its heartbeat stops.
		if (GameContext.getInstance() != null && GameContext.getInstance().getHeartBeat() != null)
			GameContext.getInstance().getHeartBeat().pause();
		// As in a new process: no guild is known before the login tells it (a guild id of another
		// test's stand-in may name another guild here).
		PlayerState.getInstance().setCityId(0);
		PlayerState.getInstance().setCity(null);
		// As in a new process: the device's read log (with the guide's flags) is loaded at login.
		CityState.resourceCache = null;
		started = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity game = started.get();
		// As in a new process: the image loader keeps the pictures it downloads in this start's
		// files (a test's files go with it; the loader is made once).
		Field cache = ImageLoader.class.getDeclaredField("imageCache");
		cache.setAccessible(true);
		cache.set(ImageLoader.getInstance(), game.getFileStore());
		waitFor(() -> shown(game, R.id.startBtn) && !shown(game, R.id.loadingText));
		return game;
	}

	/** Start button; a new player registers with the name, a stored one is logged in. */
	public static void enterAs(MainActivity game, String name) throws Exception {
		game.findViewById(R.id.startBtn).performClick();
		waitFor(() -> shown(game, R.id.register_layout) || shown(game, R.id.resourceLayout));
		if (shown(game, R.id.register_layout)) {
			((EditText) game.findViewById(R.id.edit_user_name)).setText(name);
			game.findViewById(R.id.register).performClick();
			waitFor(() -> shown(game, R.id.resourceLayout));
		}
	}

	/** A new game: start, register with the name and go on into the castle. */
	public static MainActivity castle(String name) throws Exception {
		MainActivity game = start();
		enterAs(game, name);
		click(game, R.id.enter);
		return game;
	}

	/** The castle's main menu (mainMenuBt), then its button of that id (guildBt, arenaBt, ...). */
	public static void menu(MainActivity game, int buttonId) throws Exception {
		click(game, R.id.mainMenuBt);
		click(game, buttonId);
	}

	/** Clicks the view and runs the UI thread until the background work it starts is done. */
	public static void click(MainActivity game, int id) throws Exception {
		game.findViewById(id).performClick();
		settle();
	}

	/**
	 * Taps through the novice guide as a player does, each step once it takes taps, until it is
	 * gone (at most 60 s): its window covers the screen while it shows.
	 */
	public static void finishGuide(MainActivity game) throws Exception {
		ViewGroup guide = (ViewGroup) game.findViewById(R.id.guideWindow);
		long end = System.currentTimeMillis() + 60000;
		while (StepMgr.isGuideShown()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("the guide did not end");
			View target = guide;
			for (int i = 0; i < guide.getChildCount(); i++)
				if (guide.getChildAt(i).hasOnClickListeners())
					target = guide.getChildAt(i);
			target.performClick();
			Thread.sleep(200);
			settle();
		}
	}

	public static boolean shown(MainActivity game, int id) {
		View v = game.findViewById(id);
		return v != null && v.isShown();
	}

	/** The view, once a player sees it whole: shown, with a size, not cut off by what holds it. */
	public static <T extends View> T seen(T v) {
		android.graphics.Rect r = new android.graphics.Rect();
		if (!v.isShown() || !v.getGlobalVisibleRect(r) || r.width() != v.getWidth() || r.height() != v.getHeight())
			throw new AssertionError("not seen whole: " + v + " " + r);
		return v;
	}

	public static String text(MainActivity game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	/**
	 * The word a button shows as a player sees it (a text button, or a group whose first child is
	 * its label): it shows, is at least 24dp each way, and its word fits within its padding.
	 */
	public static String word(View button) {
		TextView t = (TextView) (button instanceof TextView ? button : ((ViewGroup) button).getChildAt(0));
		String s = t.getText().toString();
		float dp = button.getResources().getDisplayMetrics().density;
		if (!button.isShown() || s.trim().isEmpty() || button.getWidth() < 24 * dp || button.getHeight() < 24 * dp
				|| t.getWidth() - t.getTotalPaddingLeft() - t.getTotalPaddingRight() < t.getPaint().measureText(s)
				|| t.getHeight() - t.getTotalPaddingTop() - t.getTotalPaddingBottom() < t.getLineHeight())
			throw new AssertionError("the button does not show its word \"" + s + "\": " + button);
		return s;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Runs the UI thread until the background tasks are done: no thread runs the program's code
	 * and the stand-in has answered nothing for a while since the call (at most 1.5 s, or while a
	 * thread still runs the program's code, as on a loaded machine, at most 60 s).
	 */
	public static void settle() throws InterruptedException {
		long start = System.currentTimeMillis();
		long end = start + 1500;
		while (System.currentTimeMillis() < end || working() && System.currentTimeMillis() < start + 60000) {
			idle();
			Thread.sleep(20);
			if (server != null && System.currentTimeMillis() - Math.max(start, server.quietSince()) >= 400
					&& !working())
				return;
		}
	}

	/** Whether a thread other than this one is running the program's (or the stand-in's) code. */
	private static boolean working() {
		for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
			if (t.getKey() == Thread.currentThread() || t.getKey().getState() != Thread.State.RUNNABLE)
				continue;
			for (StackTraceElement frame : t.getValue())
				if (frame.getClassName().startsWith("com.branelia.") || frame.getClassName().startsWith("server."))
					return true;
		}
		return false;
	}

	/** Runs the UI thread while the background tasks talk to the stand-in, up to 60 s. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 60000;
		while (true) {
			idle();
			if (done.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("the screen did not get there in time");
			Thread.sleep(20);
		}
	}

	/**
	 * Runs the UI thread a task at a time until done, up to 60 s: a battle field's playback, which
	 * settle runs to its end, is caught while it plays.
	 */
	public static void step(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 60000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("the screen did not get there in time");
			if (shadowOf(Looper.getMainLooper()).isIdle())
				Thread.sleep(10);
			else
				shadowOf(Looper.getMainLooper()).runOneTask();
		}
	}

	/** The battle field's troop rows, the player's side first, once its playback shows both sides. */
	public static List<TextView> battleField(MainActivity game) throws InterruptedException {
		step(() -> game.findViewById(R.id.rAmyList) != null
				&& ((ViewGroup) game.findViewById(R.id.rAmyList)).getChildCount() > 0);
		List<TextView> rows = new ArrayList<TextView>();
		for (int side : new int[] { R.id.lAmyList, R.id.rAmyList })
			for (int i = 0; i < ((ViewGroup) game.findViewById(side)).getChildCount(); i++)
				rows.add((TextView) ((ViewGroup) game.findViewById(side)).getChildAt(i));
		return rows;
	}

	/** The views' texts. */
	public static List<String> texts(List<TextView> views) {
		List<String> texts = new ArrayList<String>();
		for (TextView v : views)
			texts.add(v.getText().toString());
		return texts;
	}

	/** Taps the dialog's button of that id, which shows (a player taps only what he sees). */
	public static void tap(Dialog dialog, int id) {
		View button = dialog.findViewById(id);
		if (!dialog.isShowing() || !button.isShown())
			throw new AssertionError("the button does not show");
		button.performClick();
	}

	/** Writes what the screen shows as a PNG. */
	public static void screenshot(MainActivity game, File out) throws Exception {
		View root = game.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		out.getParentFile().mkdirs();
		try (FileOutputStream f = new FileOutputStream(out)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, f);
		}
	}
}

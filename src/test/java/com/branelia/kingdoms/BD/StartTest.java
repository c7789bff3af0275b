package com.branelia.kingdoms.BD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branelia.kingdoms.BD.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import server.GameServerStub;

/**
 * The program's start, as a player goes through it: the game-server stand-in on loopback,
 * MainActivity, the configuration loaded, register (or log in), and the home screen with the
 * player's name. Also the README's start command: -Dkingdoms.name=NAME picks the name,
 * -Dkingdoms.steps=enter goes on into the castle, and the screen is written to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	private static GameServerStub server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new GameServerStub(0);
		server.start();
		System.setProperty("kingdoms.server", "127.0.0.1");
		System.setProperty("kingdoms.port", String.valueOf(server.getPort()));
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Test
	public void registersThenLogsInAgainToTheHomeScreen() throws Exception {
		String name = System.getProperty("kingdoms.name", "Alice");
		MainActivity game = start();
		enterAs(game, name);
		assertEquals(name, text(game, R.id.lordName));
		for (String step : System.getProperty("kingdoms.steps", "").split(",")) {
			if (step.equals("enter")) {
				game.findViewById(R.id.enter).performClick();
				idle();
			}
		}
		screenshot(game, new File("target/start.png"));

		// A second start logs the stored player in again.
		MainActivity again = start();
		enterAs(again, "unused");
		assertEquals(name, text(again, R.id.lordName));
	}

	@Test
	public void anEmptyNameIsRefusedAndTheFormStays() throws Exception {
		MainActivity game = start();
		game.findViewById(R.id.startBtn).performClick();
		waitFor(() -> shown(game, R.id.register_layout));
		((EditText) game.findViewById(R.id.edit_user_name)).setText("  ");
		game.findViewById(R.id.register).performClick();
		idle();
		assertTrue(shown(game, R.id.register_layout));
		assertTrue(game.findViewById(R.id.register).isEnabled());
	}

	private static MainActivity start() throws Exception {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity game = c.get();
		waitFor(() -> shown(game, R.id.startBtn) && !shown(game, R.id.loadingText));
		return game;
	}

	/** Start button; a new player registers with the name, a stored one is logged in. */
	private static void enterAs(MainActivity game, String name) throws Exception {
		game.findViewById(R.id.startBtn).performClick();
		waitFor(() -> shown(game, R.id.register_layout) || shown(game, R.id.resourceLayout));
		if (shown(game, R.id.register_layout)) {
			((EditText) game.findViewById(R.id.edit_user_name)).setText(name);
			game.findViewById(R.id.register).performClick();
			waitFor(() -> shown(game, R.id.resourceLayout));
		}
	}

	private static boolean shown(MainActivity game, int id) {
		View v = game.findViewById(id);
		return v != null && v.isShown();
	}

	private static String text(MainActivity game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the UI thread while the background tasks talk to the stand-in, up to 20 s. */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			idle();
			if (done.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("the screen did not get there in time");
			Thread.sleep(20);
		}
	}

	private static void screenshot(MainActivity game, File out) throws Exception {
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

package com.branelia.kingdoms.BD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.branelia.kingdoms.BD.activity.MainActivity;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.GameServerStub;

/**
 * The program's start, as a player goes through it: the game-server stand-in on loopback,
 * MainActivity, the configuration loaded, register (or log in), and the home screen with the
 * player's name. Also the README's start command: -Dkingdoms.name=NAME picks the name,
 * -Dkingdoms.steps=ID,ID clicks those views in turn (enter goes into the castle, guide taps through
 * the novice guide), and the screen is written to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	private static GameServerStub server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = Play.startServer();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Test
	public void registersThenLogsInAgainToTheHomeScreen() throws Exception {
		String name = System.getProperty("kingdoms.name", "Alice");
		MainActivity game = Play.start();
		Play.enterAs(game, name);
		assertEquals(name, Play.text(game, R.id.lordName));
		// Each step names a view (its id) to click, in order: enter goes into the castle, guide taps
		// through the novice guide.
		for (String step : System.getProperty("kingdoms.steps", "").split(",")) {
			if (step.equals("guide"))
				Play.finishGuide(game);
			else if (!step.isEmpty())
				Play.click(game, game.getResources().getIdentifier(step, "id", game.getPackageName()));
		}
		Play.screenshot(game, new File("target/start.png"));

		// A second start logs the stored player in again.
		MainActivity again = Play.start();
		Play.enterAs(again, "unused");
		assertEquals(name, Play.text(again, R.id.lordName));
	}

	@Test
	public void anEmptyNameIsRefusedAndTheFormStays() throws Exception {
		MainActivity game = Play.start();
		game.findViewById(R.id.startBtn).performClick();
		Play.waitFor(() -> Play.shown(game, R.id.register_layout));
		((EditText) game.findViewById(R.id.edit_user_name)).setText("  ");
		game.findViewById(R.id.register).performClick();
		Play.idle();
		assertTrue(Play.shown(game, R.id.register_layout));
		assertTrue(game.findViewById(R.id.register).isEnabled());
	}
}

package com.branelia.kingdoms.BD.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.branelia.kingdoms.BD.AccountManager;
import com.branelia.kingdoms.BD.Play;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.activity.MainActivity;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.ui.hero.AbstractScreen;
import com.branelia.kingdoms.BD.ui.hero.CityPanel;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.GameServerStub;

/**
 * The castle's main menu as a player uses it: mainMenuBt opens and closes it, and each of its
 * buttons leads to its page.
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
		assertEquals("已有家族", pageAfter(game, R.id.guildBt));
		assertEquals("好友", pageAfter(game, R.id.firendBt));
		assertEquals("更多", pageAfter(game, R.id.moreBt));
		pageAfter(game, R.id.shopBt);
	}

	/** The title of the page the menu's button opens; back to the castle afterwards. */
	private static String pageAfter(MainActivity game, int button) throws Exception {
		Play.menu(game, button);
		assertFalse(Play.shown(game, R.id.popupMenu));
		AbstractScreen page = game.getTabPanel();
		assertFalse(page instanceof CityPanel);
		String title = ((TextView) page.findView(R.id.title)).getText().toString();
		game.goHome();
		return title;
	}
}

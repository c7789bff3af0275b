package com.branelia.kingdoms.BD.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.branelia.kingdoms.BD.activity.MainActivity;
import com.branelia.kingdoms.BD.display.ConfigIndex;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Item;
import com.branelia.kingdoms.BD.storage.FileStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import server.ConfigFiles;

/**
 * Loads the configuration files the game-server stand-in serves, stored where ConfigFetcher
 * stores them (before the activity starts, so its own load finds them and fetches nothing).
 */
@RunWith(RobolectricTestRunner.class)
public class CacheMgrTest {

	@Before
	public void storeFilesAndStart() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		FileStore store = new FileStore(app);
		for (int i = 0; i < ConfigIndex.entries.size(); i++) {
			String name = ConfigIndex.entries.get(i);
			byte[] data = ConfigFiles.get(name);
			assertNotNull("no file for " + name, data);
			store.writeBytes(GameContext.filePrefix + "_" + (i + 1), data);
		}
		Robolectric.buildActivity(MainActivity.class).create();
		// The stored-files root is kept in a static; each test's application has its own.
		CsvCache.fileStore = store;
	}

	/**
	 * One test: the statics of CsvCache and CacheMgr outlive a test in the same sandbox.
	 */
	@Test
	public void initAllLoadsEveryTableAndErrorsTakeTheirPaths() throws Exception {
		CacheMgr.initAll();
		assertNotNull(GameContext.aesKey);
		for (Field f : CacheMgr.class.getFields()) {
			if (CsvCache.class.isAssignableFrom(f.getType()) && !f.getName().equals("tipTable")
					&& !f.getName().equals("errorCodeCache") && !f.getName().equals("usernameTable"))
				assertNotNull(f.getName(), f.get(null));
		}
		Item item = (Item) CacheMgr.propItemTable.getEntry(1001);
		assertEquals("Bread", item.getName());
		assertEquals(100, CacheMgr.dict.getInt(1511, 2));

		try {
			CacheMgr.propItemTable.getEntry(-1);
			fail("an absent key must throw");
		} catch (GameException expected) {
		}

		String name = CsvCache.buildFileName(ConfigIndex.indexOf("tips.csv"));
		CsvCache.fileStore.writeBytes(name, new byte[] { 1, 2, 3, 4, 5 });
		assertTrue(CsvCache.fileStore.hasFile(name));
		try {
			new TipTable().init();
			fail("a corrupt file must throw");
		} catch (GameException expected) {
		}
		assertFalse(CsvCache.fileStore.hasFile(name));
		assertTrue(CsvCache.fileStore.hasFile(CsvCache.buildFileName(1)));
	}
}

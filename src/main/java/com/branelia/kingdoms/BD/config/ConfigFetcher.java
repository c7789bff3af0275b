package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.display.ConfigIndex;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.http.HttpHelper;

import java.io.IOException;

/**
 * Downloads the configuration files from the game server into the FileStore, under the names
 * CsvCache reads them by (CsvCache.buildFileName), before CacheMgr.initAll loads them.
 */
public class ConfigFetcher {

	/**
	 * Does nothing while every file is stored. Otherwise all of them are fetched again: the
	 * server's file 1 carries the key of its other files, so files of two fetches do not mix.
	 */
	public static void fetchAll() throws GameException {
		if (!isMissing())
			return;
		for (int i = 0; i < ConfigIndex.entries.size(); i++) {
			String name = ConfigIndex.entries.get(i);
			try {
				byte[] data = HttpHelper.getInstance().fetchBytes(getUrl(name));
				if (data == null || data.length == 0)
					throw new GameException("can not download config:" + name);
				CsvCache.fileStore.writeBytes(CsvCache.buildFileName(i + 1), data);
			} catch (IOException e) {
				throw new GameException("can not download config:" + name);
			}
		}
	}

	private static boolean isMissing() {
		for (int i = 1; i <= ConfigIndex.entries.size(); i++) {
			if (!CsvCache.fileStore.hasFile(CsvCache.buildFileName(i)))
				return true;
		}
		return false;
	}

	/**
	 * For example, server URL http://127.0.0.1:8080/game and dict.csv give
	 * http://127.0.0.1:8080/game/config/dict.csv.
	 */
	public static String getUrl(String name) {
		String base = GameContext.serverUrl;
		return (base.endsWith("/") ? base : base + "/") + "config/" + name;
	}
}

/*
 * Makes sure a raw resource file is available, trying the app's bundled raw resources, then the
 * file store's raw folder, and only then a download from GameContext.rawUrlPrefix.
 */
package com.branelia.kingdoms.BD.sync;

import java.io.IOException;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.http.HttpHelper;
import com.branelia.kingdoms.BD.storage.FileStore;

public class RawResourceCache {
	private static final RawResourceCache INSTANCE = new RawResourceCache();
	FileStore imageCache;
	private RawResourceCache() {
		imageCache = GameContext.getInstance().getFileStore();
	}

	public static RawResourceCache getInstance() {
		return INSTANCE == null ? new RawResourceCache() : INSTANCE;
	}
	
	/**
	 * Returns false after three tries that each threw or returned no bytes; nothing is thrown to
	 * the caller.
	 */
	private boolean downloadRawFile(String key, String urlPrefix){
		int tries = 0;
		byte[] data = null;
		while (tries < 3) {
			try {
				data = HttpHelper.getInstance().fetchBytes(urlPrefix + key);
				if (data != null && data.length != 0) {
					imageCache.saveBytes(data, key);
					return true;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			tries++;
		}
		return false;
	}
	
	public boolean ensureRawResource(String fileName)
	{
		if(getRawResourceId(fileName) > 0)
			return true;
		if(imageCache.findFile(fileName, FileStore.RAW_FOLDER) != null){
			return true;
		}else{
			return downloadRawFile(fileName, GameContext.rawUrlPrefix);
		}
	}
	
	/**
	 * ensureRawResource treats any result above 0 as a bundled resource and skips the file store.
	 */
	public int getRawResourceId(String key){
		return GameContext.getInstance().getResourceId(key, "raw");
	}
	
}

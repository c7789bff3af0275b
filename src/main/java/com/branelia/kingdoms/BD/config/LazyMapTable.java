/*
 * Defers loading a CsvCache until its data is first read. init only installs an empty map, while
 * getEntry and getItems call ensureLoaded, which runs the real CsvCache init once.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;

import java.util.HashMap;

public abstract class LazyMapTable extends CsvCache {

	private boolean loaded = false;

	/**
	 * On a GameException, loaded stays false so the next read retries, and the message is shown in
	 * an alert posted through GameContext.
	 */
	public void ensureLoaded() {
		if(!loaded) {
			try {
				super.init();
				loaded = true;
			} catch (GameException e) {
				final String message = e.getMessage();
				GameContext.getInstance().post(new Runnable(){
					public void run() {
						GameContext.getInstance().alert("",message,null,false);
					}});
			}
		}
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	@Override
	public Object  getEntry(Object key) throws GameException {
		ensureLoaded();
		return super.getEntry(key);
	}

	@Override
	public synchronized void init() throws GameException {
		super.entries = new HashMap();
	}

	protected HashMap getItems(){
		ensureLoaded();
		return super.entries;
	}

}

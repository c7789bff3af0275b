/*
 * Applies the lazy-load pattern to ConfigTable. init only resets entries to an empty map, and
 * findRecord and findRecords call ensureLoaded so the real ConfigTable init runs on the first
 * lookup. A failed load posts an alert through GameContext and leaves loaded false, so the next
 * lookup tries again.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;

import java.util.HashMap;
import java.util.List;

public abstract class LazyTable extends ConfigTable {

	private boolean loaded = false;
	
	@Override
	public Object findRecord(long groupId, long sortValue) {
		ensureLoaded();
		return super.findRecord(groupId, sortValue);
	}
	
	@Override
	public List findRecords(long groupId) {
		ensureLoaded();
		return super.findRecords(groupId);
	}
	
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

	
	@Override
	public synchronized void init() throws GameException {
		super.entries = new HashMap();
	}
	
	

}

package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.ui.dialog.EventListDialog;

/**
 * Shows the events the player can take part in now.
 */
public class EventWindow {

	public void display() {
		new EventListDialog(CacheMgr.eventEntryCache.getVisibleEvents()).showDialog();
	}
}

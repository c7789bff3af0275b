package com.branelia.kingdoms.BD.ui.dialog;

import com.branelia.kingdoms.BD.ui.BaseView;

/** Tells the player, in a toast, that the family's level has changed to level. */
public class LevelChangeNotice extends BaseView {

	private final int level;

	public LevelChangeNotice(int level) {
		this.level = level;
	}

	public void show() {
		game.showToast("家族等级已变为" + level + "级");
	}
}

/*
 * Base for screen helpers that are not Android views: the constructor takes the shared game host
 * from GameContext and then calls init(), the setup hook subclasses override.
 */
package com.branelia.kingdoms.BD.ui;

import android.view.View;

import com.branelia.kingdoms.BD.activity.ActivityHost;
import com.branelia.kingdoms.BD.display.GameContext;

public abstract class BaseView {
	protected ActivityHost game;

	public BaseView() {
		this.game = GameContext.getInstance();
		// init() runs inside this constructor, before any subclass field initializers, so
		// overrides must not rely on subclass fields.
		init();
	}

	/**
	 * 绑定事件
	 */
	public View bindClick(View root, int id, View.OnClickListener listener) {
		View bindView = root.findViewById(id);
		bindView.setOnClickListener(listener);
		return bindView;
	}

	protected void init() {

	}

	public void startThread(Runnable r) {
		new Thread(r).start();
	}
}

package com.branelia.kingdoms.BD.screen;

import android.view.View;

import com.branelia.kingdoms.BD.widget.ListPage;

/**
 * A list inside the common frame (ListPage) whose page fills its content area first and then
 * shows it with showContent.
 */
public abstract class ListScreen extends ListPage {

	/**
	 * Shows the content area with what was put into it and the list drawn anew.
	 */
	protected void showContent() {
		contentView.setVisibility(View.VISIBLE);
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}
}

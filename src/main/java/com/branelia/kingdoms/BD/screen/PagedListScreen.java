package com.branelia.kingdoms.BD.screen;

import android.view.View;

import com.branelia.kingdoms.BD.widget.PagedListFragment;

/**
 * A list loaded page by page (PagedListFragment) whose page fills its content area first and then
 * shows it with showContent.
 */
public abstract class PagedListScreen extends PagedListFragment {

	/**
	 * Shows the content area with what was put into it and the list drawn anew.
	 */
	protected void showContent() {
		contentView.setVisibility(View.VISIBLE);
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}
}

/*
 * Shows or hides a footer view holding a progress bar, and tracks whether loading is under way. A
 * null view is accepted: show and hide then only change the flag that isLoading reports.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.widget.ProgressBar;

import com.branelia.kingdoms.BD.R;

public class LoadingFooter {
	private View view;
	private ProgressBar progressBar;
	private boolean loading;

	public LoadingFooter(View view) {
		if (view != null) {
			this.view = view;
			progressBar = (ProgressBar) view.findViewById(R.id.footLoading);
		}
	}

	public void show() {
		loading = true;
		if (view != null) {
			progressBar.setVisibility(View.VISIBLE);
			view.setVisibility(View.VISIBLE);
		}
	}

	public void hide() {
		loading = false;
		if (view != null) {
			progressBar.setVisibility(View.GONE);
			view.setVisibility(View.GONE);
		}
	}

	public boolean isLoading() {
		return loading;
	}
}

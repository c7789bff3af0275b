package com.branelia.kingdoms.BD.screen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.hero.ActivatingScreen;

/**
 * A list inside the common frame (title, left and right buttons, a button below). onInit builds
 * the frame and puts the view from createRoot on the screen; the subclass takes it off again in
 * release.
 */
public abstract class ListScreen extends ActivatingScreen {
	protected ViewGroup rootView;
	protected ViewGroup contentView;
	protected ListView listView;
	protected BaseListAdapter adapter;
	protected Button belowButton;

	protected abstract BaseListAdapter createListAdapter();

	protected View createLeftView() {
		return null;
	}

	protected View createRightView() {
		return null;
	}

	/**
	 * The view onInit puts on the screen.
	 */
	protected View createRoot() {
		return rootView;
	}

	protected void onInit(String title) {
		rootView = (ViewGroup) game.inflate(R.layout.common_list);
		ViewUtil.setText(rootView.findViewById(R.id.title), title);
		View left = createLeftView();
		if (left != null)
			ViewUtil.addSingleChild((ViewGroup) rootView.findViewById(R.id.leftBtn), left);
		View right = createRightView();
		if (right != null)
			ViewUtil.addSingleChild((ViewGroup) rootView.findViewById(R.id.rightBtn), right);
		contentView = (ViewGroup) rootView.findViewById(R.id.content);
		game.inflateView(R.layout.common_frame_list, contentView);
		listView = (ListView) rootView.findViewById(R.id.listView);
		adapter = createListAdapter();
		if (adapter != null) {
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
		game.addToScreen(createRoot());
	}

	public void setBelowButton(String text, View.OnClickListener listener) {
		View frame = rootView.findViewById(R.id.belowBtnFrame);
		ViewUtil.show(frame);
		belowButton = (Button) frame.findViewById(R.id.belowBtn);
		ViewUtil.setText(belowButton, text, true);
		belowButton.setOnClickListener(listener);
	}

	public void setContentLayout(int layoutId) {
		game.inflateView(layoutId, contentView);
	}

	/**
	 * Shows the content area with what was put into it and the list drawn anew.
	 */
	protected void showContent() {
		contentView.setVisibility(View.VISIBLE);
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	public ListView getListView() {
		return listView;
	}

	@Override
	protected View getContentView() {
		return rootView;
	}

	@Override
	protected void release() {
		if (adapter != null) {
			adapter.clear();
			adapter.notifyDataSetChanged();
			listView.setAdapter(null);
		}
	}
}

/*
 * Guide step that highlights the actBt guide view with an arrow and, when tapped, calls
 * activity.startBattle; no next step follows.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.R;

/**
 * 新手流程13
 * 
 */
public class Step1110 extends BaseStep {
	private View highlightView;

	@Override
	protected void build() {
		// No canShow override exists here, so this step does not check the current tab itself.
		highlightView = createHighlight(findGuideView(R.id.actBt));
		showArrowAtView(highlightView, 3, 0, 0, "\u70b9\u51fb\u6311\u6218\u526f\u672c");
	}

	@Override
	protected View getTargetView() {
		return highlightView;
	}

	@Override
	protected void onSelClicked() {
		activity.startBattle();
	}

	@Override
	protected BaseStep getNextStep() {
		return null;
	}
}

package com.branelia.kingdoms.BD.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.branelia.kingdoms.BD.calc.ViewUtil;

public class AnchorOverlayView extends AnimatedView {

	private View anchorView;
	
	public AnchorOverlayView(View targetView, View anchorView, Animation animation) {
		super(targetView, animation, true);
		this.anchorView = anchorView;
	}
	
	@Override
	protected void onStart() {
		// Hidden while relaid. The base start() makes it visible again after onStart returns.
		ViewUtil.setInvisible(targetView);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) anchorView.getLayoutParams();
		
		// center horizontally over the anchor, aligned to its bottom edge
		int left = ((anchorView.getMeasuredWidth() - targetView.getMeasuredWidth()) >> 1) + anchorView.getLeft();
		// With an anchor 200 px wide at left 50 and a target 80 px wide, left = 50 + 60 = 110 and
		// right = 190.
		int right = left + targetView.getWidth();
		
		int bottom = anchorView.getBottom();
		int top = bottom - targetView.getHeight();
		// Left margin is set to the same x as the layout's left edge.
		((ViewGroup.MarginLayoutParams) targetView.getLayoutParams()).leftMargin = left;
		targetView.layout(left, top, right, bottom);
	}
	
	@Override
	protected void stop() {
		super.stop();
	}
	
}

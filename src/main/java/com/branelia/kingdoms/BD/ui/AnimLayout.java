/*
 * An absolute layout that reports the end of its view animation to an optional callback, which
 * must be set through setCallBack before the animation finishes.
 */
package com.branelia.kingdoms.BD.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

import com.branelia.kingdoms.BD.sync.Callback;

public class AnimLayout extends AbsoluteLayout {

	private Callback callBack;
	public boolean enabled = true;

	public AnimLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AnimLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onAnimationEnd() {
		super.onAnimationEnd();
		// Nothing is reported while no callback is set; the end of the animation is passed on
		// through onCancel.
		if (callBack != null)
			callBack.onCancel();
	}

	public void setCallBack(Callback callBack) {
		this.callBack = callBack;
	}

	@Override
	protected void onAnimationStart() {
		super.onAnimationStart();
	}
}

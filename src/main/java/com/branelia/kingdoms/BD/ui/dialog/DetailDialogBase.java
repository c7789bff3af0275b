package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;

/**
 * A hero's card after a change (evolve, inherit, reborn, battle): header, icon, level and rows
 * of values in propsLayout. The views are filled when the dialog is shown, after the subclass's
 * constructor has set its fields; the subclass's effect plays once it is open.
 */
public abstract class DetailDialogBase extends BaseDialog {

	protected View rootView;
	/** Cleared by a subclass to leave the rows of propsLayout out. */
	protected boolean showSkills = true;

	public DetailDialogBase() {
		super();
		rootView = game.inflate(R.layout.alert_new_hero_upgrade);
	}

	protected abstract void setupProps();

	protected abstract void playEffect();

	protected abstract int getTargetLevel();

	protected abstract void fillHeader();

	protected abstract void fillIcon();

	protected void fillInfo() {
		fillHeader();
		fillIcon();
		ViewUtil.setText(rootView, R.id.lvl, "Lv" + getTargetLevel());
		if (showSkills) {
			setupProps();
		}
	}

	public void show() {
		fillInfo();
		super.show(rootView);
		playEffect();
	}

	/** A row "key：old→new". */
	protected TextView createCompareRow(String key, int oldValue, int newValue) {
		TextView row = ViewUtil.createTextView();
		ViewUtil.setText(row, key + "：" + oldValue + "→" + newValue);
		return row;
	}

	protected void addLevelRow(ViewGroup layout, int oldLevel, int newLevel) {
		layout.addView(createCompareRow("等级", oldLevel, newLevel));
	}

	/** A row "范围：min~max". */
	protected void addRangeRow(ViewGroup layout, int min, int max) {
		TextView row = ViewUtil.createTextView();
		ViewUtil.setText(row, "范围：" + min + "~" + max);
		layout.addView(row);
	}
}

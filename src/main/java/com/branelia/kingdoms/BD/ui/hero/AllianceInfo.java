/*
 * Fills an otherwise empty page with four SunkenButtons, one per log list. Each tap builds a new
 * list object and calls refresh() on it, so no list is kept between taps.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.widget.FramePage;
import com.branelia.kingdoms.BD.widget.SunkenButton;

/**
 * The fief page's log entry: one button for each log (attacks, raids suffered, troops, great
 * battles), each opening its list.
 */
public class AllianceInfo extends FramePage {

	@Override
	protected void prepare() {
		onInit("日志");
		addEntry("进攻日志", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AttackLogList().refresh();
			}
		});
		addEntry("遇袭日志", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DefendLogList().refresh();
			}
		});
		addEntry("部队日志", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new TroopLogList().refresh();
			}
		});
		addEntry("大战役日志", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new WarChronicleList().refresh();
			}
		});
	}

	private void addEntry(String name, View.OnClickListener listener) {
		// Buttons are appended to contentView in the order of the calls, which sets their order on
		// screen.
		contentView.addView(new SunkenButton(name, listener).getView());
	}
}

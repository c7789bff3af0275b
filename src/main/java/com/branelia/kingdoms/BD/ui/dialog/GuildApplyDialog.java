/*
 * Shows a confirmation naming the guild taken from the entry. The apply button closes the dialog
 * and starts a JoinGuildTask for that same entry, while the cancel button only closes it.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.GuildEntry;
import com.branelia.kingdoms.BD.ui.adapter.JoinGuildTask;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/** Asks before applying to join a guild; confirming sends the application. */
public class GuildApplyDialog extends CustomDialog {

	public GuildApplyDialog(final GuildEntry entry) {
		super("申请加入家族", 0);
		ViewUtil.setText(dialogView, R.id.desc, "确定申请加入家族" + entry.getGuild().getName() + "吗？");
		addButton(0, "申请", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog closes before the task starts, so the confirmation is already gone
				// while the application is sent.
				close();
				new JoinGuildTask(entry).start();
			}
		});
		addButton(1, "取消", closeListener);
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.scroll_text, dialogView, false);
	}
}

/*
 * Builds a two-button confirmation around one player record. The constructor fills the message
 * from the record's title and wires both buttons. Only the confirm button passes that same record
 * on to DeleteBlackListInvoker, which carries out the removal.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.invoker.DeleteBlackListInvoker;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/** Asks to take a player off the blacklist; confirming sends the removal. */
public class RemoveBlacklistDialog extends CustomDialog {

	/**
	 * Kept in a field so the confirm listener can still pass the same record on after the
	 * constructor has returned.
	 */
	private final RecordWrapper player;

	public RemoveBlacklistDialog(RecordWrapper player) {
		super("移出黑名单", 0);
		this.player = player;
		ViewUtil.setText(dialogView, R.id.desc, "确定将" + player.getTitle() + "移出黑名单吗？");
		addButton(0, "确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				new DeleteBlackListInvoker(RemoveBlacklistDialog.this.player).start();
			}
		});
		addButton(1, "取消", closeListener);
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.scroll_text, dialogView, false);
	}
}

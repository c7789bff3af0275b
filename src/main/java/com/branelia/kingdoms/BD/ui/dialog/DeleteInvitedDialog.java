/*
 * Confirms removing one invitation and names the invited user in the question. Confirming closes
 * the dialog and runs DeleteTask. That task sends the guild's id and the user's id to the server.
 * Only on success does it drop the record from the guild object, using the record's own id.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.model.RankSlot;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * Asks before withdrawing an invitation; confirming removes it on the server and then from the
 * guild's list of invitations.
 */
public class DeleteInvitedDialog extends CustomDialog {

	private final PlayerProfile guild;
	private final RankSlot record;

	public DeleteInvitedDialog(PlayerProfile guild, RankSlot record) {
		super("删除邀请", 0);
		this.guild = guild;
		this.record = record;
		ViewUtil.setText(dialogView, R.id.desc, "确定删除对" + record.getUser().getTitle() + "的邀请吗？");
		addButton(0, "删除", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				new DeleteTask().start();
			}
		});
		addButton(1, "取消", closeListener);
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.scroll_text, dialogView, false);
	}

	private class DeleteTask extends BackgroundTask {
		@Override
		protected void execute() throws GameException {
			// The user id is narrowed to int with intValue, and the guild is identified by its
			// info id rather than by the record.
			GameServerApi.getInstance().requestGuildInviteRemove(guild.getInfo().getId(),
					record.getUser().getId().intValue());
		}

		@Override
		protected void onSuccess() {
			// Removes by record id rather than user id, and only after the server accepts, so a
			// failed request leaves the local list unchanged.
			guild.removeSkill(record.getId());
		}

		@Override
		protected String getLoadingMsg() {
			return "正在删除邀请";
		}

		@Override
		protected String getFailMsg() {
			return "删除邀请失败";
		}
	}
}

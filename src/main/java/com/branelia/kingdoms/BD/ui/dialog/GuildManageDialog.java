/*
 * Manages a guild's pending applications and sent invitations, and lets a player be invited by
 * numeric id. Opening does not show the dialog at once: showDialog starts LoadTask, which
 * refreshes the player state and loads the users behind every application and invitation in a
 * single call. LoadTask attaches those users to their entries, and only on success fills the two
 * lists and shows the dialog. Each accept, refuse or invitation row closes the dialog before
 * starting its own task or dialog.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.invoker.ClanApplicationReplyTask;
import com.branelia.kingdoms.BD.model.DbBodyPart;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.model.RankSlot;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The guild's applications (each accepted or refused), the players it invited (a tap opens the
 * invitation's menu) and a player invited by his id.
 */
public class GuildManageDialog extends CustomDialog {

	private final PlayerProfile guild;

	public GuildManageDialog(PlayerProfile guild) {
		super("家族管理", 2);
		this.guild = guild;
		findViewInContent(R.id.sendBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String id = ((EditText) findViewInContent(R.id.input)).getText().toString().trim();
				// Blank input does nothing. Text that is not a number, or a number too large for
				// an int such as 99999999999, makes parseInt throw, and the click is dropped with
				// the dialog still open.
				if (id.length() > 0) {
					int userId;
					try {
						userId = Integer.parseInt(id);
					} catch (NumberFormatException e) {
						return;
					}
					close();
					new InviteTask(userId).start();
				}
			}
		});
		bindCloseButton();
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_guild_manage, dialogView, false);
	}

	@Override
	public void showDialog() {
		// The inherited show is replaced with a load. The dialog actually appears in
		// LoadTask.onSuccess through GuildManageDialog.super.showDialog, after the rows are built.
		new LoadTask().start();
	}

	private void fillViews() {
		ViewGroup applications = (ViewGroup) findViewInContent(R.id.joinListLayout);
		// Rows are cleared first so that refilling the list never duplicates earlier rows.
		applications.removeAllViews();
		for (DbBodyPart application : guild.getItemList()) {
			final RecordWrapper user = application.getUser();
			View row = game.inflate(R.layout.guild_join_item);
			ViewUtil.setText(row, R.id.name, user.getTitle() + " Lv" + user.getRank());
			row.findViewById(R.id.acceptBtn).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					close();
					// Reply code 1 accepts the application and 0 refuses it; both calls pass the
					// guild id and the applicant's user.
					new ClanApplicationReplyTask(guild.getInfo().getId(), user, 1).start();
				}
			});
			row.findViewById(R.id.refuseBtn).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					close();
					new ClanApplicationReplyTask(guild.getInfo().getId(), user, 0).start();
				}
			});
			applications.addView(row);
		}
		ViewGroup invitations = (ViewGroup) findViewInContent(R.id.memberLayout);
		invitations.removeAllViews();
		for (final RankSlot invitation : guild.getSkillList()) {
			View row = game.inflate(R.layout.guild_user_item);
			ViewUtil.setText(row, R.id.name, invitation.getUser().getTitle());
			ViewUtil.setText(row, R.id.role, "已邀请");
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					close();
					new InvitedUserDialog(guild, invitation).showDialog();
				}
			});
			invitations.addView(row);
		}
	}

	/**
	 * The guild as it is now, and the users of its applications and invitations (an invitation's
	 * id is its player's).
	 */
	private class LoadTask extends BackgroundTask {
		@Override
		protected void execute() throws GameException {
			PlayerState.getInstance().refresh(true);
			// Application and invitation ids go into one list so that all users load in a single
			// request; an invitation's own id is used as its player's id.
			List<Integer> ids = new ArrayList<Integer>();
			for (DbBodyPart application : guild.getItemList())
				ids.add(application.getUserId());
			for (RankSlot invitation : guild.getSkillList())
				ids.add(invitation.getId());
			List<RecordWrapper> users = CacheMgr.loadUsers(ids);
			// Each entry then gets its user, looked up by id in the loaded list; fillViews reads
			// these users when it builds the rows.
			for (DbBodyPart application : guild.getItemList())
				application.setUser(CacheMgr.findUser(application.getUserId(), users));
			for (RankSlot invitation : guild.getSkillList())
				invitation.setUser(CacheMgr.findUser(invitation.getId(), users));
		}

		@Override
		protected void onSuccess() {
			fillViews();
			GuildManageDialog.super.showDialog();
		}

		@Override
		protected String getFailMsg() {
			return "获取家族申请失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "获取家族申请中";
		}
	}

	private class InviteTask extends BackgroundTask {
		private final int userId;

		InviteTask(int userId) {
			this.userId = userId;
		}

		@Override
		protected void execute() throws GameException {
			GameServerApi.getInstance().requestGuildInviteAsk(guild.getInfo().getId(), userId, "");
			// Flags the player state for refresh because the guild's invitations have changed.
			PlayerState.getInstance().setNeedRefresh(true);
		}

		@Override
		protected void onSuccess() {
			activity.showMessage("已向ID " + userId + " 发出家族邀请");
		}

		@Override
		protected String getFailMsg() {
			return "邀请失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "邀请中";
		}
	}
}

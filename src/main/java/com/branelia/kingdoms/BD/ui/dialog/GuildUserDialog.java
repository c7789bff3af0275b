/*
 * Shows a guild member's name, level, id and role, and hides the actions the viewing player may
 * not take on that member. The role flags come from the guild profile: isAvailable marks the
 * leader and isUnlocked an elder, and both are checked for the viewer and for the target. The chat
 * button opens a chat directly. The other buttons close the dialog and run ManageTask, which sends
 * the matching guild request, updates the local guild data and flags the player state for refresh.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.ui.hero.AbstractScreen;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * What may be done with a member of the player's guild: the leader makes him an elder or a plain
 * member again, hands him the leadership or removes him; an elder removes a plain member; anyone
 * writes to him.
 */
public class GuildUserDialog extends CustomDialog implements View.OnClickListener {

	private final PlayerProfile guild;
	private final RecordWrapper user;

	public GuildUserDialog(PlayerProfile guild, RecordWrapper user) {
		super("选择操作", 1);
		this.guild = guild;
		this.user = user;
		int self = CityState.player.getCityId();
		int id = user.getId().intValue();
		boolean leader = guild.isAvailable(self);
		ViewUtil.setText(contentView, R.id.name, user.getTitle());
		ViewUtil.setText(contentView, R.id.level, "等级:" + user.getRank());
		ViewUtil.setText(contentView, R.id.userId, "ID:" + id);
		ViewUtil.setText(contentView, R.id.role, guild.isAvailable(id) ? "族长" : guild.isUnlocked(id) ? "长老" : "族员");
		ViewUtil.setText(contentView, R.id.elderBtn, guild.isUnlocked(id) ? "撤销长老" : "任命长老");
		// Only a leader looking at someone other than himself keeps the elder and transfer
		// buttons.
		if (!leader || id == self) {
			ViewUtil.hide(contentView, R.id.elderBtn);
			ViewUtil.hide(contentView, R.id.transferBtn);
		}
		// The remove button needs a target who is neither the viewer nor the leader, and a viewer
		// who is either the leader or an elder facing a non-elder. For example, an elder viewing a
		// plain member keeps the button, while an elder viewing another elder does not.
		if (id == self || guild.isAvailable(id) || !(leader || guild.isUnlocked(self) && !guild.isUnlocked(id)))
			ViewUtil.hide(contentView, R.id.kickedBtn);
		if (id == self)
			ViewUtil.hide(contentView, R.id.sendMsgBtn);
		for (int button : new int[] { R.id.elderBtn, R.id.transferBtn, R.id.kickedBtn, R.id.sendMsgBtn })
			contentView.findViewById(button).setOnClickListener(this);
		bindCloseButton();
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_guild_user, dialogView, false);
	}

	@Override
	public void onClick(View v) {
		close();
		if (v.getId() == R.id.sendMsgBtn)
			game.openChat(user);
		else
			new ManageTask(v.getId()).start();
	}

	private class ManageTask extends BackgroundTask {
		private final int action;
		private String done;

		ManageTask(int action) {
			this.action = action;
		}

		@Override
		protected void execute() throws GameException {
			int guildId = guild.getInfo().getId();
			int id = user.getId().intValue();
			GameServerApi api = GameServerApi.getInstance();
			// The elder button toggles on the target's current state. An elder is demoted with
			// position 0 and removed through removeMember; anyone else is promoted with position 1
			// and added through getOrCreateMember.
			if (action == R.id.elderBtn) {
				if (guild.isUnlocked(id)) {
					api.requestGuildPositionAssign(guildId, id, 0);
					guild.getInfo().removeMember(id);
					done = user.getTitle() + "已成为族员";
				} else {
					api.requestGuildPositionAssign(guildId, id, 1);
					guild.getInfo().getOrCreateMember(id);
					done = user.getTitle() + "已成为长老";
				}
			} else if (action == R.id.transferBtn) {
				api.requestGuildLeaderAssign(guildId, id);
				done = user.getTitle() + "已成为族长";
			} else {
				api.requestGuildMemberRemove(guildId, id);
				guild.getIds().remove(Integer.valueOf(id));
				done = user.getTitle() + "已被移出家族";
			}
			PlayerState.getInstance().setNeedRefresh(true);
		}

		@Override
		protected void onSuccess() {
			activity.showMessage(done);
			AbstractScreen screen = activity.getTabPanel();
			if (screen != null)
				screen.activate();
		}

		@Override
		protected String getFailMsg() {
			return "操作失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "操作中";
		}
	}
}

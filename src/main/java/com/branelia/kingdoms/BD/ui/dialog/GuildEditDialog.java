/*
 * Edits a guild held in a PlayerProfile. The constructor fills the name and announcement fields
 * from the guild's info and shows its experience against the cached maximum for its level. Saving
 * and upgrading both close the dialog and run EditTask. EditTask sends the request, replaces the
 * profile's info with the returned role and flags the player state for refresh; on success it
 * reports the change and reactivates the current tab panel if one exists.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.widget.EditText;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.battle.GuildRoleResponse;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.GuildLevel;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.ui.hero.AbstractScreen;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * The leader edits his guild: its name and announcement, or raises its level once its experience
 * reaches what the level needs.
 */
public class GuildEditDialog extends CustomDialog {

	private final PlayerProfile guild;

	public GuildEditDialog(final PlayerProfile guild) {
		super("编辑家族", 1);
		this.guild = guild;
		((EditText) findViewInContent(R.id.newName)).setText(guild.getInfo().getGuildName());
		((EditText) findViewInContent(R.id.input)).setText(guild.getInfo().getName2());
		try {
			// The guild's level is the key into the level table. With experience 120 and a maximum
			// of 300 the line reads "家族经验:120/300". If the level has no entry, the GameException
			// is printed and the experience line stays unfilled.
			GuildLevel level = (GuildLevel) CacheMgr.guildPropTable.getEntry(guild.getInfo().getLevel());
			ViewUtil.setText(contentView, R.id.desc, "家族经验:" + guild.getInfo().getLevel2() + "/" + level.getMaxExp());
		} catch (GameException e) {
			e.printStackTrace();
		}
		findViewInContent(R.id.upgrade).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				// Upgrading sends no name and no announcement, only the level-up flag.
				new EditTask(null, null, true).start();
			}
		});
		addButton(0, "保存", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String name = ((EditText) findViewInContent(R.id.newName)).getText().toString();
				String announcement = ((EditText) findViewInContent(R.id.input)).getText().toString();
				close();
				new EditTask(name, announcement, false).start();
			}
		});
		addButton(1, "取消", closeListener);
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.guild_edit, dialogView, false);
	}

	private class EditTask extends BackgroundTask {
		private final String name;
		private final String announcement;
		private final boolean levelUp;
		private GuildRoleResponse result;

		EditTask(String name, String announcement, boolean levelUp) {
			this.name = name;
			this.announcement = announcement;
			this.levelUp = levelUp;
		}

		@Override
		protected void execute() throws GameException {
			result = GameServerApi.getInstance().requestAllianceJoin(guild.getInfo().getId(), announcement, 0,
					name, levelUp);
			// Replacing the info here lets onSuccess read the level the server returned, which the
			// upgrade message then shows.
			guild.setInfo(result.getRole());
			PlayerState.getInstance().setNeedRefresh(true);
		}

		@Override
		protected void onSuccess() {
			activity.showMessage(levelUp ? "家族升到" + guild.getInfo().getLevel() + "级" : "家族信息已保存");
			AbstractScreen screen = activity.getTabPanel();
			if (screen != null)
				screen.activate();
		}

		@Override
		protected String getFailMsg() {
			return levelUp ? "家族升级失败" : "保存家族信息失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "保存中";
		}
	}
}

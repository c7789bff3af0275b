package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.OrderedSelection;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.ui.dialog.GuildUserDialog;

/**
 * Rows of a guild's members (RecordWrapper): name, level and position. A row of the player's own
 * guild opens what may be done with that member.
 */
public class GuildMemberAdapter extends BaseListAdapter {

	/** Id of the guild's leader; -1 when the guild does not name one. */
	private int leaderId = -1;
	/** The player's own guild; null for another guild. */
	private PlayerProfile guild;

	public GuildMemberAdapter(OrderedSelection guild) {
		if (guild.getPrimary() != null) {
			leaderId = guild.getPrimary().getId();
		}
	}

	public GuildMemberAdapter(PlayerProfile guild) {
		this.guild = guild;
	}

	@Override
	public int getLayoutId() {
		return R.layout.guild_user_item;
	}

	@Override
	public void bindView(View view, Object item, int position) {
		final RecordWrapper member = (RecordWrapper) item;
		int id = member.getId().intValue();
		ViewUtil.setText(view, R.id.name, member.getTitle());
		ViewUtil.setText(view, R.id.level, "Lv" + member.getHeight());
		if (guild == null) {
			ViewUtil.setText(view, R.id.role, id == leaderId ? "族长" : "成员");
			return;
		}
		ViewUtil.setText(view, R.id.role, guild.isAvailable(id) ? "族长" : guild.isUnlocked(id) ? "长老" : "族员");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new GuildUserDialog(guild, member).showDialog();
			}
		});
	}
}

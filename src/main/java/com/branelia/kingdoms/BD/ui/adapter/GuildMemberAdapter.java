package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.OrderedSelection;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.model.RecordWrapper;

/**
 * Rows of a guild's members (RecordWrapper): name, level and, for the guild's leader, the
 * leader's title.
 */
public class GuildMemberAdapter extends BaseListAdapter {

	/** Id of the guild's leader; -1 when the guild does not name one. */
	private int leaderId = -1;

	public GuildMemberAdapter(OrderedSelection guild) {
		if (guild.getPrimary() != null) {
			leaderId = guild.getPrimary().getId();
		}
	}

	public GuildMemberAdapter(PlayerProfile guild) {
	}

	@Override
	public int getLayoutId() {
		return R.layout.guild_user_item;
	}

	@Override
	public void bindView(View view, Object item, int position) {
		RecordWrapper member = (RecordWrapper) item;
		ViewUtil.setText(view, R.id.name, member.getTitle());
		ViewUtil.setText(view, R.id.level, "Lv" + member.getTier());
		ViewUtil.setText(view, R.id.role, member.getId().intValue() == leaderId ? "族长" : "成员");
	}
}

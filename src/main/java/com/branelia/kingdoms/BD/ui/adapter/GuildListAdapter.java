/*
 * List adapter for guild entries. Each row shows the guild icon and level through GuildIconLoader,
 * the guild name, and the member count with the level's cap when a level exists. Tapping the icon
 * opens a FamilyDialog for the guild's id. The apply button checks the player's permission flag 61
 * when clicked: without it the adapter starts a JoinGuildTask, and with it the adapter opens a
 * GuildApplyDialog. Whether the button is enabled comes from the player's canApply at bind time.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.GuildEntry;
import com.branelia.kingdoms.BD.model.GuildLevel;
import com.branelia.kingdoms.BD.sync.GuildIconLoader;
import com.branelia.kingdoms.BD.ui.dialog.GuildApplyDialog;
import com.branelia.kingdoms.BD.ui.hero.FamilyDialog;

public class GuildListAdapter extends BaseListAdapter{

	@Override
	public int getLayoutId() {
		return R.layout.guild_list_item;
	}

	@Override
	public void bindView(View convertView, Object item, int index) {

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		GuildHolder h;
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(getLayoutId());
			h = new GuildHolder();
			h.iconLayout = (ViewGroup)convertView.findViewById(R.id.iconLayout);
			h.name = (TextView) convertView.findViewById(R.id.name);
			h.memberCount = (TextView) convertView.findViewById(R.id.memberCount);
			h.applyBtn = (Button)convertView.findViewById(R.id.applyBtn);
			h.levelLayout = (ViewGroup)convertView.findViewById(R.id.levelLayout);
			convertView.setTag(h);
		}

		h = (GuildHolder) convertView.getTag();
		final GuildEntry entry = (GuildEntry)getItem(position);
		// May be null. The member line then omits the cap.
		GuildLevel level = entry.getLevel();

		// The loader gets the icon view inside iconLayout plus the level layout, sized 81 times
		// the display scale.
		new GuildIconLoader(entry.getIconInfo(),
				h.iconLayout.findViewById(R.id.icon), h.levelLayout
				, 81 * GameContext.scale,
				81 * GameContext.scale);
		ViewUtil.setText((View) h.name, (Object) entry.getGuild().getName());
		// With 12 members and a cap of 30 the line ends in "12/30". With no level it ends in "12".
		ViewUtil.setText((View) h.memberCount, (Object) ("家族人数:" + entry.getGuild().getMemberCount() + (level != null ? "/"  + level.getMaxMembers() : "")));
		// Listeners are created per bind and capture this row's entry, so recycled rows act on the
		// guild they show.
		h.iconLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new FamilyDialog().open(entry.getGuild().getId());
			}
		});
		h.applyBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The flag is read from the player's permissions at click time, not at bind time.
				if (!TextUtil.hasFlag(CityState.player.getPermissions(), 61)) {
					new JoinGuildTask(entry).start();
					return;
				}
				new GuildApplyDialog(entry).showDialog();
			}
		});
		// Both branches run so a recycled button never keeps an earlier row's state.
		if (CityState.player.canApply()) {
			ViewUtil.enable(h.applyBtn);
		}else {
			ViewUtil.disable(h.applyBtn);
		}
		return convertView;
	}

	static class GuildHolder{
		ViewGroup iconLayout;
		TextView name;
		TextView memberCount;
		Button   applyBtn;
		ViewGroup levelLayout;
	}
}

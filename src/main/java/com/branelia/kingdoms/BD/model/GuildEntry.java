package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.GuildSearchFilter;

/**
 * One guild found by a guild search: the guild, its icon and its level row. The search reply
 * entry carries the guild's id (type), name (keyword), level (minLevel), member count (maxLevel)
 * and icon (pageSize).
 */
public class GuildEntry {
	private GuildSearchFilter entry;
	private GuildDetail guild;
	private BuildSlot iconInfo;
	private GuildLevel level;

	public GuildEntry(GuildSearchFilter entry) throws GameException {
		this.entry = entry;
		guild = new GuildDetail();
		guild.setId(entry.getType().intValue());
		guild.setName(entry.getKeyword());
		guild.setLevel(entry.getMinLevel().intValue());
		guild.setMemberCount(entry.getMaxLevel().intValue());
		guild.setImage(entry.getPageSize().intValue());
		// the icon as a brief guild info gives it: the guild's id, level and icon
		iconInfo = new BuildSlot();
		iconInfo.setTypeId(guild.getId());
		iconInfo.setName(guild.getName());
		iconInfo.setLevel(guild.getLevel());
		iconInfo.setCost(entry.getPageSize().intValue());
		level = (GuildLevel) CacheMgr.guildPropTable.getEntry(guild.getLevel());
	}

	public GuildDetail getGuild() {
		return guild;
	}

	public BuildSlot getIconInfo() {
		return iconInfo;
	}

	public GuildLevel getLevel() {
		return level;
	}
}

package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.GuildSearchFilter;

/**
 * One guild found by a guild search: the guild, its icon and its level row. The search reply
 * entry carries only the search terms, so the guild, icon and level stay as set.
 */
public class GuildEntry {
	private GuildSearchFilter entry;
	private GuildDetail guild;
	private BuildSlot iconInfo;
	private GuildLevel level;

	public GuildEntry(GuildSearchFilter entry) {
		this.entry = entry;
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

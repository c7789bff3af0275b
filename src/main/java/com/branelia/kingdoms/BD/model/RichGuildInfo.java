package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.AllianceInfo2;

/**
 * A guild's full info: the alliance message and the guild detail it belongs to (the message
 * carries no guild detail, so that stays as set).
 */
public class RichGuildInfo {
	private AllianceInfo2 alliance;
	private GuildDetail guildInfo;

	public static RichGuildInfo fromMessage(AllianceInfo2 msg) {
		RichGuildInfo info = new RichGuildInfo();
		info.alliance = msg;
		return info;
	}

	public GuildDetail getGuildInfo() {
		return guildInfo;
	}
}

package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.ActivityRecord;

/**
 * One row of a hero ranking: the hero (id, type from the record's hp field, star level), its total
 * experience, its lord (name, player id from the record's rank, server id from its cost) and the
 * lord's guild.
 */
public class InheritResult extends OwnedTerritory {
	private int totalExp;
	private String lordName;
	private int playerId;
	private int serverId;
	private BuildSlot guild;

	private InheritResult(long id, int typeId, int level) throws GameException {
		super(id, typeId, level);
	}

	public static InheritResult fromRecord(ActivityRecord record, BuildSlot guild) throws GameException {
		InheritResult r = new InheritResult(record.getId(), record.getHp(), record.getLevel());
		r.totalExp = record.getExp();
		r.lordName = record.getName();
		r.playerId = record.getRank();
		r.serverId = record.getCost();
		r.guild = guild;
		return r;
	}

	/** The star level (the territory count). */
	public int getLevel() {
		return count;
	}

	public int getTotalExp() {
		return totalExp;
	}

	public String getLordName() {
		return lordName;
	}

	public int getPlayerId() {
		return playerId;
	}

	public int getServerId() {
		return serverId;
	}

	public BuildSlot getGuild() {
		return guild;
	}
}

/*
 * Gathers a city's profile from a ProfileInfo2 message. fromMessage copies the scalar fields,
 * builds the owner, and fills units, commander, reinforcements and report only when the message
 * carries each part, leaving them null otherwise. getUnits and countReinforcements hide those
 * nulls by returning an empty list and 0.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.ArmyGroup;
import com.branelia.kingdoms.BD.protocol.ProfileInfo2;
import com.branelia.kingdoms.BD.error.GameException;

import java.util.ArrayList;
import java.util.List;

public class CityInfo {
	/**
	 * fromMessage fills cityId, level, morale, wall and turns from the message's seq, count,
	 * level, rank and extra, in that order.
	 */
	private long cityId;
	private int level;
	private Building owner;
	private int morale;
	private int wall;
	/**
	 * Null unless the message had detail, which getUnits turns into an empty list.
	 */
	private List<GarrisonUnit> units;
	private OwnedTerritory commander;
	private List<OwnedTerritory> reinforcements;
	/**
	 * Null when the message had no extras; getReport returns it as is.
	 */
	private ArmyGroup report;
	private int turns;

	/**
	 * A null message gives null. The owner is always built, even when the optional parts below are
	 * absent.
	 */
	public static CityInfo fromMessage(ProfileInfo2 msg)
			throws GameException {
		if (msg == null) {
			return null;
		}

		CityInfo info;
		(info = new CityInfo()).setCityId(msg.getSeq());
		info.setLevel(msg.getCount());
		// Assigned straight to the field, because no owner setter is used.
		info.owner = Building.fromRecord(msg.getInfo());
		info.setMorale(msg.getLevel());
		info.setWall(msg.getRank());
		info.setTurns(msg.getExtra());

		// Each optional part is read only when its has-check passes, so a missing part leaves its
		// field null rather than holding a default.
		if (msg.hasDetail()) {
			info.setUnits(GarrisonUnit.parseAll(msg.getDetail()));
		}
		if (msg.hasHeader()) {
			info.setCommander(OwnedTerritory
					.fromData(msg.getHeader()));
		}
		if (msg.hasHeaders()) {
			info.setReinforcements(OwnedTerritory
					.fromDataList(msg.getHeaders()));
		}
		if (msg.hasExtras()) {
			info.report = msg.getExtras();
		}

		return info;
	}

	public List<GarrisonUnit> getUnits() {
		return units == null ? new ArrayList<GarrisonUnit>() : units;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setCityId(long cityId) {
		this.cityId = cityId;
	}

	public void setCommander(OwnedTerritory commander) {
		this.commander = commander;
	}

	public void setUnits(List<GarrisonUnit> units) {
		this.units = units;
	}

	public OwnedTerritory getCommander() {
		return commander;
	}

	public void setReinforcements(
			List<OwnedTerritory> reinforcements) {
		this.reinforcements = reinforcements;
	}

	public void setMorale(int morale) {
		this.morale = morale;
	}

	/**
	 * A null or empty list counts as 0 reinforcements.
	 */
	public int countReinforcements() {
		return reinforcements == null || reinforcements.isEmpty() ? 0
				: reinforcements.size();
	}

	public void setWall(int wall) {
		this.wall = wall;
	}

	public ArmyGroup getReport() {
		return report;
	}

	public void setTurns(int turns) {
		this.turns = turns;
	}

}

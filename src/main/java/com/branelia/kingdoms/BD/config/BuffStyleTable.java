/*
 * Looks up a buff style record from buff_style.csv, grouped by server id and sorted by map X.
 * Among the records of a kind, the match depends on the kind: monster status matches both camps,
 * dungeon exp and manor population match the owner camp, battle attributes match the player's
 * camp, and any other kind takes the first record.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.ProfileData;
import com.branelia.kingdoms.BD.protocol.RoleStatus;

import java.util.List;

public class BuffStyleTable extends LazyTable {
	public ProfileData findBuff(int kind, int myCampId, int ownerCampId) {
		List<ProfileData> infos = findRecords(kind);
		for (ProfileData info : infos) {
			if (kind == RoleStatus.ROLE_STATUS_MONSTER.code) {
				// For monsters, Y holds the owner camp and X the player's camp.
				if (info.getMapY() == ownerCampId && info.getMapX() == myCampId)
					return info;
			} else if (kind == RoleStatus.ROLR_STATUS_DUNGEON_EXP.code
					|| kind == RoleStatus.ROLE_STATUS_MANOR_POP.code) {
				if (info.getMapX() == ownerCampId)
					return info;
			} else if (kind == RoleStatus.ROLR_STATUS_BATTLE_ATTR.code) {
				if (info.getMapX() == myCampId)
					return info;
			} else {
				// 其他类型直接取第一条
				return info;
			}
		}
		// Reached when the kind has no records or none fits its camp rule.
		return null;
	}

	@Override
	public Object parseLine(String line) {
		return ProfileData.parse(line);
	}

	@Override
	public String getFileName() {
		return "buff_style.csv";
	}

	@Override
	public long getGroupId(Object value) {
		return ((ProfileData) value).getServerId();
	}

	@Override
	public long getSortValue(Object value) {
		return ((ProfileData) value).getMapX();
	}
}

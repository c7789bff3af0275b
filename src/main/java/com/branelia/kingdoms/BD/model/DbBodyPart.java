package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.DiMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * An entry of a player's city list: the user (header first value) and the id of the guild detail
 * in the body. Equal ids are the same entry, so a new list can be diffed against an old one.
 */
public class DbBodyPart extends UserItem {
	private int id;

	/** One entry per message, in message order; null gives an empty list. */
	public static List<DbBodyPart> parseList(List<DiMessage> list) {
		List<DbBodyPart> result = new ArrayList<DbBodyPart>();
		if (list == null)
			return result;
		for (DiMessage m : list) {
			DbBodyPart part = new DbBodyPart();
			part.userId = m.getHeader().getFirst();
			part.id = PlayerProfile.idOf(m.getResponse());
			result.add(part);
		}
		return result;
	}

	public int getId() {
		return id;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof DbBodyPart && ((DbBodyPart) obj).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}
}

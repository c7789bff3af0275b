package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.PlayerStateMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The arena battle the hero-info reply (an arena attack's answer) carries, as its log keeps it.
 */
public class Hero extends BattleLog {

	/** One battle per message, in list order; null gives an empty list. */
	public static List<Hero> fromMessages(List<PlayerStateMessage> list) throws GameException {
		List<Hero> result = new ArrayList<Hero>();
		if (list == null)
			return result;
		for (PlayerStateMessage m : list) {
			Hero h = new Hero();
			h.read(m);
			result.add(h);
		}
		return result;
	}
}

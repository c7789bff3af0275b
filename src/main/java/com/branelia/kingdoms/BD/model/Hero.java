package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.PlayerStateMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * A hero as the hero-info reply carries it.
 */
public class Hero {
	private PlayerStateMessage state;

	/** One hero per message, in list order; null gives an empty list. */
	public static List<Hero> fromMessages(List<PlayerStateMessage> list) {
		List<Hero> result = new ArrayList<Hero>();
		if (list == null)
			return result;
		for (PlayerStateMessage m : list) {
			Hero h = new Hero();
			h.state = m;
			result.add(h);
		}
		return result;
	}
}

package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.ListPatch;
import com.branelia.kingdoms.BD.model.Reward2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The player's fiefs as the server last sent them (ServerSnapshot.effectSlots, each a Reward2:
 * id, units, state), in the order received and indexed by id.
 */
public class MessageCache {

	private final List<Reward2> messages = new ArrayList<Reward2>();
	private final HashMap<Long, Reward2> byId = new HashMap<Long, Reward2>();

	/**
	 * Applies each patch in order (ListPatch.applyTo), then rebuilds the index.
	 */
	public synchronized void update(ListPatch<Reward2>[] patches) {
		for (ListPatch<Reward2> patch : patches) {
			patch.applyTo(messages);
		}
		refresh();
	}

	/**
	 * Rebuilds the index by id from the list.
	 */
	public synchronized void refresh() {
		byId.clear();
		for (Reward2 message : messages) {
			byId.put(message.getId(), message);
		}
	}

	/**
	 * The live list; callers must not change it.
	 */
	public List<Reward2> getMessages() {
		return messages;
	}

	public synchronized boolean contains(long id) {
		return byId.containsKey(id);
	}

	/**
	 * The fief of this id, or null when the player holds none.
	 */
	public synchronized Reward2 getBatch(long id) {
		return byId.get(id);
	}

	public int getCount() {
		return messages.size();
	}

	public boolean hasMessages() {
		return !messages.isEmpty();
	}
}

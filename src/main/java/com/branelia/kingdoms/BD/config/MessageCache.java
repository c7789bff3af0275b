package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.ListPatch;
import com.branelia.kingdoms.BD.model.ProductionBatch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The player's fiefs as the server last sent them (ServerSnapshot.effectSlots), each a
 * ProductionBatch whose getTime() is the fief's id, ordered by that id and indexed by it.
 */
public class MessageCache {

	private final List<ProductionBatch> messages = new ArrayList<ProductionBatch>();
	private final HashMap<Long, ProductionBatch> byId = new HashMap<Long, ProductionBatch>();

	/**
	 * Applies each patch in order (ListPatch.applyTo), then rebuilds order and index.
	 */
	public synchronized void update(ListPatch<ProductionBatch>[] patches) {
		for (ListPatch<ProductionBatch> patch : patches) {
			patch.applyTo(messages);
		}
		refresh();
	}

	/**
	 * Sorts the list by id and rebuilds the index from it.
	 */
	public synchronized void refresh() {
		Collections.sort(messages);
		byId.clear();
		for (ProductionBatch message : messages) {
			byId.put(message.getTime(), message);
		}
	}

	/**
	 * The live list; callers must not change it.
	 */
	public List<ProductionBatch> getMessages() {
		return messages;
	}

	public synchronized boolean contains(long id) {
		return byId.containsKey(id);
	}

	/**
	 * The fief of this id, or null when the player holds none.
	 */
	public synchronized ProductionBatch getBatch(long id) {
		return byId.get(id);
	}

	public int getCount() {
		return messages.size();
	}

	public boolean hasMessages() {
		return !messages.isEmpty();
	}
}

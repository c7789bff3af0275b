package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.BuildingDetail;
import com.branelia.kingdoms.BD.model.ListPatch;
import com.branelia.kingdoms.BD.model.ProductionBatch;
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
	/** The castles of the fiefs (a batch's time is its castle's city id), as the server sent them. */
	private final HashMap<Long, ProductionBatch> batches = new HashMap<Long, ProductionBatch>();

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
	 * Drops the fief held on the building's tile (the building's city id), then drops any fief of
	 * the new one's id and appends the new one. Either may be null: a building alone only drops,
	 * a fief alone only replaces.
	 */
	public synchronized void add(Reward2 fief, BuildingDetail castle) {
		if (castle != null) {
			remove(castle.getCityId());
			batches.put(castle.getCityId(), new ProductionBatch(castle));
		}
		if (fief != null) {
			remove(fief.getId());
			messages.add(fief);
		}
		refresh();
	}

	public void add(Reward2 fief) {
		add(fief, null);
	}

	/** The fief of that id is no longer the player's: its record and its castle go. */
	public synchronized void drop(long id) {
		remove(id);
		batches.remove(id);
		refresh();
	}

	private void remove(long id) {
		for (int i = messages.size() - 1; i >= 0; i--)
			if (messages.get(i).getId() == id)
				messages.remove(i);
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

	public synchronized List<ProductionBatch> getBatches() {
		return new ArrayList<ProductionBatch>(batches.values());
	}

	public synchronized ProductionBatch getProductionBatch(long cityId) {
		return batches.get(cityId);
	}

	public int getCount() {
		return messages.size();
	}

	public boolean hasMessages() {
		return !messages.isEmpty();
	}
}

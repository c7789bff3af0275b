package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.HonorPair;
import com.branelia.kingdoms.BD.protocol.ItemCount;

import java.util.List;

public class Reward2 {
	private long id;
	private List<GarrisonUnit> items;
	private Building state;

	private List<ItemCount> entries;

	/**
	 * Used only by fromMessage. Other callers must pass an id.
	 */
	private Reward2() {
	}

	public Reward2(long id) {
		super();
		this.id = id;
	}

	/**
	 * A fief made from a city's own parts (its id, troops and effects), without a building: a city
	 * holds a list of buildings, a fief only one.
	 */
	public Reward2(long id, List<GarrisonUnit> items, List<ItemCount> entries) {
		this.id = id;
		this.items = items;
		this.entries = entries;
	}

	public List<GarrisonUnit> getItems() {
		return items;
	}

	public Building getState() {
		return state;
	}

	/**
	 * A null pair returns null. The id and items come from the honor's total and title id, and
	 * entries come from subStageTwo.
	 */
	public static Reward2 fromMessage(HonorPair pair) throws GameException {
		if (pair == null)
			return null;
		Reward2 r = new Reward2();
		r.id = pair.getHonor().getTimestamp();
		r.items = GarrisonUnit.parseAll(pair.getHonor().getDetail());
		// State is built only when the pair has an honor with a stage; otherwise it stays null.
		if (pair.hasHonor() && pair.getHonor().hasLocation()) {
			r.state = Building
					.fromRecord(pair.getHonor().getLocation());
		}
		r.entries = pair.getHonor().getRewards();
		return r;
	}

	public long getId() {
		return id;
	}

	/** Fiefs are one and the same by id, as list patches match them (ListPatch.applyTo). */
	@Override
	public boolean equals(Object other) {
		return other instanceof Reward2 && ((Reward2) other).id == id;
	}

	@Override
	public int hashCode() {
		return (int) (id ^ (id >>> 32));
	}
}

package com.branelia.kingdoms.BD.model;

/**
 * One row of a recruit result: either a hero gained or a bag item gained.
 */
public class HeroRefreshResult {
	private Officer officer;
	private BagSlot slot;

	public HeroRefreshResult(Officer officer) {
		this.officer = officer;
	}

	public HeroRefreshResult(BagSlot slot) {
		this.slot = slot;
	}

	public boolean isOfficer() {
		return officer != null;
	}

	public Officer getOfficer() {
		return officer;
	}

	public BagSlot getSlot() {
		return slot;
	}
}

/*
 * Pairs an owned territory with a flag that says whether the slot is occupied; callers set both
 * fields.
 */
package com.branelia.kingdoms.BD.model;

import java.io.Serializable;

public class PlotSlot implements Serializable {

	private OwnedTerritory place;
	private boolean occupied;

	public OwnedTerritory getPlace() {
		return place;
	}

	public void setPlace(OwnedTerritory place) {
		this.place = place;
	}

	public void setOccupied(boolean occupied) {
		this.occupied = occupied;
	}

	public boolean isOccupied() {
		return occupied;
	}
}

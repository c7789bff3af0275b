/*
 * Tracks how much of a garrison unit's count is in use, caps the used amount at the source's
 * count, and reports a remainder that never drops below zero.
 */
package com.branelia.kingdoms.BD.model;

public class LimitedSlot {

	private int used;
	
	private GarrisonUnit source;
	
	private boolean full;
	
	/**
	 * Used starts at the source's full count, so getRemaining is 0 until setUsed lowers it.
	 */
	public LimitedSlot(GarrisonUnit source, boolean full) {
		this.used = 0;
		this.source = source;
		this.full = full;
		this.used = source.getCount();
	}
	
	public GarrisonUnit getSource() {
		return source;
	}

	public void setUsed(int used) {
		this.used = used;
		if (this.used > source.getCount()) {
			this.used = source.getCount();
		}
	}

	public boolean isFull() {
		return full;
	}

	public int getUsed() {
		return used;
	}
	
	public int getRemaining() {
		int left = source.getCount() - getUsed();
		if (left < 0) {
			left = 0;
		}
		return left;
	}
}

/*
 * Orders, compares and hashes entries by their short key alone; time and owner play no part in
 * equality or sorting.
 */
package com.branelia.kingdoms.BD.model;

import java.util.Date;

public class RankedEntry implements Comparable {
	private short key;
	private Date time;
	private OwnerInfo owner;

	/**
	 * A null argument sorts below this entry; otherwise keys 5 and 3 give 2.
	 */
	public int compareKey(RankedEntry rhs) {
		if (rhs == null)
			return 1;
		return key - rhs.key;
	}

	public OwnerInfo getOwner() {
		return owner;
	}
	
	public void setTime(Date time) {
		this.time = time;
	}
	
	public void setKey(short key) {
		this.key = key;
	}
	
	@Override
	public int compareTo(Object o) {
		return compareKey((RankedEntry) o);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		RankedEntry other = (RankedEntry) obj;
		if (key != other.key)
			return false;
		return true;
	}
	
	/**
	 * Depends only on key, which keeps it in step with equals.
	 */
	@Override
	public int hashCode() {
		return 32 + key;
	}
}

/*
 * Extends BuildSlot with an id, a second name, an enabled flag and a list of option numbers, all
 * filled from a SimpleInfo message by fromMessage; isOpen then tests whether a given number is in
 * that list.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.protocol.SimpleInfo;

import java.util.List;

public class GoodsData extends BuildSlot {

	protected int id;

	protected String name2;

	protected boolean enabled;

	protected List<Integer> options;

	/**
	 * Returns null for a null message; the type id, name, level, status, cost and duration go to
	 * setters inherited from BuildSlot.
	 */
	public static GoodsData fromMessage(SimpleInfo msg) {
		if (msg == null)
			return null;

		GoodsData gi = new GoodsData();
		gi.setTypeId(msg.getCode());
		gi.setName(msg.getText());
		gi.setLevel(msg.getCount());
		gi.setStatus(msg.getIndex());
		gi.setCost(msg.getSize());
		gi.setId(msg.getKind());
		gi.setName2(msg.getLabel());
		gi.setDuration(msg.getTotal());
		gi.setOptions(CacheMgr.optionCache.getOptions(msg.getTotal()));
		gi.setEnabled(msg.getFlag());
		gi.setOptions(msg.getValues());
		return gi;
	}

	private void setOptions(List<Integer> options) {
		this.options = options;
	}

	/**
	 * Never returns null: a missing second name reads as an empty string.
	 */
	public String getName2() {
		return name2 == null ? "" : name2;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName2(String name2) {
		this.name2 = name2;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/** Whether option n is among the open options. */
	public boolean isOpen(int n) {
		// False when no list is set. Example: with options [1, 3], isOpen(3) is true and isOpen(2)
		// is false.
		return options != null && options.contains(n);
	}

	public List<Integer> getOptions() {
		return options;
	}

}

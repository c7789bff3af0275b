/*
 * Parses one task entry from a text record and, for kind 2, attaches the Item whose id the entry
 * names.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;

public class TaskInfo {
	private int slot;
	private int kind;
	private int id;
	private int count;
	private Item item;
	private int cost;

	public static TaskInfo parse(String source) {
		TaskInfo data = new TaskInfo();
		StringBuilder builder = new StringBuilder(source);
		// Column order is slot, kind, id, count, cost.
		data.setSlot(TextUtil.readInt(builder));
		// the kind is applied after the id, since it looks up the item by id
		int kind = TextUtil.readInt(builder);
		data.setId(TextUtil.readInt(builder));
		data.setKind(kind);
		data.setCount(TextUtil.readInt(builder));
		data.setCost(TextUtil.readInt(builder));
		return data;
	}

	private void setSlot(int slot) {
		this.slot = slot;
	}

	/**
	 * Kind 2 looks up this.id in CacheMgr.propItemTable, so id must already be set. A lookup
	 * failure prints the stack trace and leaves item null. Other kinds leave item untouched.
	 */
	private void setKind(int kind) {
		this.kind = kind;
		if (2 == kind) {
			try {
				this.item = (Item) CacheMgr.propItemTable.getEntry(id);
			} catch (GameException e) {
				e.printStackTrace();
			}
		}
	}

	private void setCost(int cost) {
		this.cost = cost;
	}

	public int getSlot() {
		return slot;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Item getItem() {
		return item;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getId() {
		return id;
	}

	public int getCount() {
		return count;
	}

	public boolean isKindOne() {
		return kind == 1;
	}

	public boolean isKindTwo() {
		return kind == 2;
	}

	public int getCost() {
		return cost;
	}

}

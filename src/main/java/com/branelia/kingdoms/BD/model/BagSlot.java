/*
 * Holds one inventory slot: stored id, quantity, order, binding and source, plus item, selected
 * and locked, which are transient, so Java serialization skips them and they come back as null and
 * false. Slots sort by order and are equal by id alone. onResult copies a fetched slot's values
 * into this one.
 */
package com.branelia.kingdoms.BD.model;

import java.io.Serializable;

public class BagSlot implements ResultCallback, Serializable, Comparable {
	private long id;
	private int quantity;
	private int order;
	private int binding;
	private int source;

	private transient Item item;
	private transient boolean selected = false;
	private transient boolean locked = false;

	public int compareOrder(BagSlot another) {
		// A null argument ranks first, because this slot reports itself as greater than null.
		return another == null ? 1 : order - another.order;
	}

	public long getId() {
		return this.id;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setItem(Item item) {
		this.item = item;
	}

	@Override
	public void onResult(Object result) {
		// Anything that is not a BagSlot, null included, is ignored and leaves the slot unchanged.
		if (!(result instanceof BagSlot))
			return;
		BagSlot bs = (BagSlot) result;
		this.id = bs.id;
		this.quantity = bs.quantity;
		this.order = bs.order;
		// A zero source in the incoming copy keeps the current source. Binding, selected and
		// locked are never overwritten here.
		if (bs.source != 0)
			this.source = bs.source;
		this.item = bs.item;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public int getOrder() {
		return order;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public Item getItem() {
		return item;
	}

	public void setBinding(int binding) {
		this.binding = binding;
	}

	@Override
	public int compareTo(Object another) {
		return compareOrder((BagSlot) another);
	}

	public int getQuantity() {
		return quantity;
	}

	public int getBinding() {
		return binding;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BagSlot other = (BagSlot) obj;
		if (id != other.id)
			return false;
		return true;
	}

	public boolean isBound() {
		return binding == 1;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit id into an int, so it agrees with equals, which compares only id.
		return 31 + (int) (id ^ (id >>> 32));
	}

}

/*
 * Pairs a primary goods entry with an id list built from a resource message. A missing body gives
 * an empty, non-null id list.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.ResourceInfo3;

import java.util.ArrayList;
import java.util.List;

public class OrderedSelection {
	private GoodsData primary;
	private List<Integer> order;

	public static OrderedSelection fromMessage(ResourceInfo3 obj) {
		if (obj == null) {
			return null;
		}

		OrderedSelection t;
		(t = new OrderedSelection())
				.setPrimary(GoodsData.fromMessage(obj.getHeader()));
		if (obj.getBody() != null) {
			t.setOrder(PlayerProfile
					.idsOf(obj.getBody().getValue()));
		} else {
			t.setOrder(new ArrayList<Integer>());
		}

		return t;
	}

	public GoodsData getPrimary() {
		return primary;
	}

	public void setPrimary(GoodsData primary) {
		this.primary = primary;
	}

	public void setOrder(List<Integer> order) {
		this.order = order;
	}

	public List<Integer> getOrder() {
		return order;
	}

	/**
	 * Removes the first earlier occurrence of the primary id, or nothing if it is absent, then
	 * inserts it at index 0. The stored list changes in place and is returned. Example: [4, 9, 2]
	 * with primary 9 becomes [9, 4, 2].
	 */
	public List<Integer> getOrderPrimaryFirst() {
		synchronized (this.order) {
			if (this.primary != null) {
				int val = this.primary.getId();
				this.order.remove(Integer.valueOf(val));
				this.order.add(0, Integer.valueOf(val));
			}
		}
		return this.order;
	}
}

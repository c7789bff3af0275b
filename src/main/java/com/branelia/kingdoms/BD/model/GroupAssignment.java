/*
 * Builds a holder from an ArmyInfo2 message: the index comes from the message total, and each
 * BagData entry is unwrapped to its TimedValue, in message order.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.ArmyInfo2;
import com.branelia.kingdoms.BD.protocol.BagData;
import com.branelia.kingdoms.BD.protocol.TimedValue;

import java.util.ArrayList;
import java.util.List;

public class GroupAssignment {
	private int index;
	private List<TimedValue> entries;
	private RecordWrapper location;

	/**
	 * A null message gives an instance with index 0 and null entries. Each BagData is unwrapped to
	 * its TimedValue, keeping message order.
	 */
	public static GroupAssignment fromMessage(ArmyInfo2 obj) {
		GroupAssignment t = new GroupAssignment();
		if (obj != null) {
			// The index takes the message's total, not a position within it.
			t.setIndex(obj.getTotal());
			// A new list is built here, so later changes to it do not touch the message's entry
			// list.
			List<TimedValue> list = new ArrayList<TimedValue>();
			for (BagData b : obj.getEntries()) {
				list.add(b.getBag());
			}
			t.setEntries(list);
		}
		return t;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setLocation(RecordWrapper location) {
		this.location = location;
	}

	public void setEntries(List<TimedValue> entries) {
		this.entries = entries;
	}

	/**
	 * Null when built from a null message or before setEntries is called.
	 */
	public List<TimedValue> getEntries() {
		return entries;
	}
}

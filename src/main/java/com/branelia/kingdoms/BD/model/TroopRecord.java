/*
 * Converts RangeInfo messages into records, mapping min value to id, max value to cost id and step
 * to amount.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.RangeInfo;

import java.util.ArrayList;
import java.util.List;

public class TroopRecord {
	private int id;
	private int costId;
	private int amount;

	public static TroopRecord parse(RangeInfo info) {
		// A null message yields null; parseAll passes such nulls into its list.
		if (info == null)
			return null;

		TroopRecord entry = new TroopRecord();
		entry.setId(info.getMinValue());
		entry.setCostId(info.getMaxValue());
		entry.setAmount(info.getStep());
		return entry;
	}

	public static List<TroopRecord> parseAll(List<RangeInfo> infos) {
		List<TroopRecord> list = new ArrayList<TroopRecord>();
		// Always returns a new list, empty for a null or empty input.
		if (infos == null || infos.isEmpty())
			return list;

		for (RangeInfo info : infos) {
			list.add(parse(info));
		}

		return list;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCostId() {
		return costId;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getAmount() {
		return amount;
	}

	public void setCostId(int costId) {
		this.costId = costId;
	}

	/**
	 * Records compare equal by id alone, so list lookups such as contains or remove match a record
	 * whatever its cost or amount.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof TroopRecord))
			return false;

		TroopRecord record = (TroopRecord) obj;
		return this.id == record.getId();
	}
}

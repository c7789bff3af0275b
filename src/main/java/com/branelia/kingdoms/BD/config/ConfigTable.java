package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.error.GameException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holds all records in a list instead of a keyed map. Lookups scan by group id and then sort
 * value.
 */
public abstract class ConfigTable extends CsvCache {

	protected ArrayList records = new ArrayList();

	public abstract long getGroupId(Object record);

	public abstract long getSortValue(Object record);

	/**
	 * @param groupId
	 *            the id that identifies the group which the records are
	 *            belonged to
	 * @param sortValue
	 *            the sort value of the wanted record inside the group
	 * @return the record of the group with the given sort value, or null
	 */
	public Object findRecord(long groupId, long sortValue) {
		List lst = findRecords(groupId);
		for (int i = 0; i < lst.size(); i++) {
			if (getSortValue(lst.get(i)) == sortValue)
				return lst.get(i);
		}
		return null;
	}

	/**
	 * @param groupId
	 *            the id that identifies the group which the records are
	 *            belonged to
	 * @return the records list that belongs to the group
	 */
	public List findRecords(long groupId) {
		List lst = new ArrayList();
		for (int i = 0; i < records.size(); i++) {
			// Relies on records being sorted by group id, as init leaves them. Once the group has
			// started, the scan stops at the first record of another group.
			if (getGroupId(records.get(i)) == groupId || lst.size() != 0) {
				if (getGroupId(records.get(i)) != groupId && lst.size() != 0)
					break;
				lst.add(records.get(i));
			}
		}
		return lst;
	}

	@Override
	protected void put(Object orig) {
		records.add(orig);
	}

	@Override
	public Object toKey(Object r) {
		// Records are stored through put, so no key is used.
		return null;
	}

	@Override
	public synchronized void init() throws GameException {
		records.clear();
		super.init();
		Collections.sort(records, new Comparator<Object>() {
			@Override
			public int compare(Object a, Object b) {
				// Orders by group id, then by sort value.
				return getGroupId(a) == getGroupId(b) ? Long.compare(getSortValue(a), getSortValue(b)) : Long.compare(getGroupId(a), getGroupId(b));
			}
		});
	}
	
	public ArrayList getRecords() {
		return records;
	}
}

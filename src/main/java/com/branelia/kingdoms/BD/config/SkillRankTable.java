/*
 * Keeps RankedEntry2 rows keyed by progress and selects one of them as the current server. reload
 * refills the entries from the in-memory bytes, then from the file store's primary copy, then from
 * its backup, and stops at the first source that parses. After each successful parse applyCurrent
 * runs: it picks the store's selected entry or the highest-progress one, then resets
 * CityState.player before selecting. setData and saveData move the same byte buffer in and out.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.model.RankedEntry2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SkillRankTable extends CsvCache {

	// 本地cache
	private byte[] cachedData = null;

	/**
	 * Looks the argument up as a progress key, since toKey maps entries by progress; returns null
	 * when it is absent.
	 */
	public RankedEntry2 loadFile(int groupId) {
		if (entries.containsKey(groupId)) {
			return (RankedEntry2) entries.get(groupId);
		}
		return null;
	}

	@Override
	public Object toKey(Object entry) {
		RankedEntry2 r = (RankedEntry2) entry;
		return r.getProgress();
	}

	@Override
	public Object parseLine(String str) {
		return RankedEntry2.parse(str);
	}


	@Override
	public String getFileName() {
		return "ss_v2";
	}


	protected void reload() {
		if (entries == null) {
			entries = new HashMap<Object, Object>();
		}
		else {
			// Empties the existing map rather than replacing it, so holders of the map see the
			// reload.
			entries.clear();
		}
		// 读取内存缓存
		if (cachedData != null) {
			// A failed parse of any source is swallowed and the next source is tried; if all three
			// fail, the entries stay empty and applyCurrent does not run.
			try {
				loadCsv(cachedData);
				applyCurrent();
				return;
			}
			catch (Exception e) {
			}
		}
		// 读取主数据
		try {
			cachedData = fileStore.readPrimary();
			loadCsv(cachedData);
			applyCurrent();
			return;
		}
		catch (Exception e) {
		}
		// 读取备份数据
		try {
			cachedData = fileStore.readBackup();
			loadCsv(cachedData);
			applyCurrent();
			return;
		}
		catch (Exception e) {
		}
		return;
	}


	/**
	 * Stores the bytes first so that reload parses them ahead of the primary and backup copies.
	 */
	public void setData(byte[] data) {
		cachedData = data;
		reload();
	}


	/**
	 * Needs at least one entry, since get(0) on an empty list throws.
	 */
	public synchronized RankedEntry2 getFirst() {
		List<RankedEntry2> list = getSorted();
		return (RankedEntry2) list.get(0);
	}

	

	public List<RankedEntry2> getSorted() {
		List<RankedEntry2> list = new ArrayList<RankedEntry2>();
		if (!entries.isEmpty()) {
			Collection<Object> coll = entries.values();
			Iterator<Object> it = coll.iterator();
			while (it.hasNext()) {
				list.add((RankedEntry2) it.next());
			}
		}
		Collections.sort(list, new Comparator() {
			@Override
			public int compare(Object lhs, Object rhs) {
				return compareSortKey((RankedEntry2) lhs, (RankedEntry2) rhs);
			}

			public int compareSortKey(RankedEntry2 h1, RankedEntry2 h2) {
				// Subtracts in reverse order so the list is sorted by descending progress; e.g.
				// progress 30 sorts before 10.
				return h2.getProgress() - h1.getProgress();
			}
		});
		return list;
	}

	@Override
	public synchronized void init() {
		reload();
	}

	public void applyCurrent() {
		List<RankedEntry2> list = getSorted();
		RankedEntry2 rank = null;
		int selectedIndex = fileStore.getSelectedIndex();
		// The store's selected index wins when it matches a progress key; otherwise the
		// highest-progress entry is used, and an empty table passes null on.
		if (selectedIndex != -1) {
			rank = loadFile(selectedIndex);
		}
		if (rank == null && ! list.isEmpty()) {
			rank = list.get(0);
		}
		// Replaces the player with a blank CityInfo2 before switching server, so no earlier
		// player's state carries over.
		CityState.player = new CityInfo2(0, "");
		GameContext.selectServer(rank);
	}
	

	/**
	 * Does nothing until some bytes have been loaded or set; write errors are logged and not
	 * thrown.
	 */
	public void saveData() {
		if (cachedData == null) {
			return;
		}
		try {
			GameContext.getInstance().getFileStore().saveBytes(cachedData);
		} catch (java.io.IOException e) {
			android.util.Log.e("SkillRankTable", e.getMessage(), e);
		}
	}
	
	
}

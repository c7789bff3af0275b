/*
 * Turns a profile message into a group holding the message, its parsed garrison units and its
 * placed entries. Each entry gets a slot from an index array sized to the list, and the list is
 * then sorted by source key. getLevel reads the city level, or 0 without a detail.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.NumberUtil;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.ProfileInfo3;
import com.branelia.kingdoms.BD.protocol.TimedLevelCountMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FormationGroup {
	private ProfileInfo3 detail;
	private List<PlacedEntry> members;
	private List<GarrisonUnit> items;

	public static FormationGroup fromMessage(ProfileInfo3 msg)
			throws GameException {
		if (msg == null) {
			return null;
		}

		// Items stay null when the message has no detail block. Members are always set, at least
		// to an empty list.
		FormationGroup group;
		(group = new FormationGroup()).setDetail(msg);
		if (msg.hasDetail()) {
			group.setItems(GarrisonUnit.parseAll(msg.getDetail()));
		}

		List<PlacedEntry> entries = new ArrayList<PlacedEntry>();
		if (msg.hasEntries()) {
			for (TimedLevelCountMessage entry : msg.getEntries()) {
				entries.add(PlacedEntry.fromSource(entry));
			}
		}

		assignPositions(entries);
		group.setMembers(entries);

		return group;
	}

	private static void assignPositions(List<PlacedEntry> data) {
		if (ListUtil.isEmpty(data)) {
			return;
		}

		// Entry i takes ids[i] before sorting, so slots follow message order, not the sorted
		// order.
		int[] ids = NumberUtil.shuffledIndices(data.size());
		for (int i = 0; i < data.size(); i++) {
			PlacedEntry t = data.get(i);
			t.setSlot(ids[i]);
		}

		Collections.sort(data, new Comparator<PlacedEntry>() {
			@Override
			public int compare(PlacedEntry lhs, PlacedEntry rhs) {
				return lhs.getSourceKey() - rhs.getSourceKey();
			}
		});
	}

	public ProfileInfo3 getDetail() {
		return detail;
	}

	public void setMembers(List<PlacedEntry> members) {
		this.members = members;
	}

	public void setDetail(ProfileInfo3 detail) {
		this.detail = detail;
	}

	public int getLevel() {
		return detail != null ? detail.getCityLevel() : 0;
	}

	public void setItems(List<GarrisonUnit> items) {
		this.items = items;
	}

	public List<GarrisonUnit> getItems() {
		return items;
	}

	public List<PlacedEntry> getMembers() {
		return members == null ? new ArrayList<PlacedEntry>() : members;
	}
}

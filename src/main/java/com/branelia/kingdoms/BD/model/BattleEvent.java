package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.BattleEventInfo;
import com.branelia.kingdoms.BD.protocol.BattleTurn;

import java.util.ArrayList;
import java.util.List;

/**
 * One event of a battle replay: its BattleEventType number, the acting unit (itemId) and its
 * target, which side acts, the skill used, the main value (primaryInfo), the per-unit values
 * (entries) and the results on the targets.
 */
public class BattleEvent {
	private int index;
	private int eventType;
	private int itemId;
	private int targetId;
	private boolean fromRight;
	private String skillName;
	private int skillLevel;
	private BattleEventInfo primaryInfo;
	private BattleTurn panelInfo;
	private List<BattleEventInfo> entries;
	private List<BattleEventInfo> results;

	/**
	 * An event of that type (BattleEventType number) by the unit itemId on targetId; fromRight
	 * tells that the acting unit is side one's (BattleLogBuilder finds it there). panelInfo is a
	 * bout's turn; entries and results may be null.
	 */
	public BattleEvent(int index, int eventType, int itemId, int targetId, boolean fromRight,
			BattleTurn panelInfo, List<BattleEventInfo> entries, List<BattleEventInfo> results) {
		this.index = index;
		this.eventType = eventType;
		this.itemId = itemId;
		this.targetId = targetId;
		this.fromRight = fromRight;
		this.panelInfo = panelInfo;
		this.entries = entries;
		this.results = results;
	}

	public int getIndex() {
		return index;
	}

	public int getEventType() {
		return eventType;
	}

	public int getItemId() {
		return itemId;
	}

	public int getTargetId() {
		return targetId;
	}

	public boolean isFromRight() {
		return fromRight;
	}

	/**
	 * Whether the acting unit is drawn on the left: the side of the viewing player is drawn left,
	 * and side one when the player is on neither side (BattleReport.getLeftTarget).
	 */
	public boolean isLeftSide(boolean firstSide, boolean secondSide) {
		boolean sideOneLeft = firstSide || !secondSide;
		return fromRight ? sideOneLeft : !sideOneLeft;
	}

	public String getSkillName() {
		return skillName;
	}

	public int getSkillLevel() {
		return skillLevel;
	}

	public BattleEventInfo getPrimaryInfo() {
		return primaryInfo == null ? new BattleEventInfo() : primaryInfo;
	}

	public BattleTurn getPanelInfo() {
		return panelInfo;
	}

	public boolean hasEntries() {
		return entries != null && !entries.isEmpty();
	}

	public List<BattleEventInfo> getEntries() {
		return entries == null ? new ArrayList<BattleEventInfo>() : entries;
	}

	public boolean hasResults() {
		return results != null && !results.isEmpty();
	}

	public List<BattleEventInfo> getResults() {
		return results == null ? new ArrayList<BattleEventInfo>() : results;
	}
}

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
	 * and side one when the player is on neither side.
	 */
	public boolean isLeftSide(boolean firstSide, boolean secondSide) {
		return fromRight ? secondSide : (firstSide || !secondSide);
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

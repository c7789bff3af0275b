/*
 * Combines a quest definition from the cached quest table with its stages, its goals and the
 * player's progress reported by the server. The constructor looks up the quest, then the stage and
 * goal records keyed by its id, then resolves each goal's target object. fromResponse copies
 * battle-record fields into the timestamp, state, start time and status, and turns each round into
 * a QuestCondition. The timing checks compare GameContext.currentSeconds with startTime plus the
 * quest's cooldown, and getPendingReward subtracts the condition amounts from the stage points.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.protocol.AttrType;
import com.branelia.kingdoms.BD.protocol.BattleRecord;
import com.branelia.kingdoms.BD.protocol.CampaignResult;
import com.branelia.kingdoms.BD.protocol.TargetInfo;

import java.util.ArrayList;
import java.util.List;

public class QuestEntry {

	private int questId;
	private Quest quest;
	private List<QuestStage> stages;
	private List<QuestGoal> goals;
	private long timestamp;
	private int state; // never read
	private int startTime;
	/**
	 * The status value decides isActive (2), isIdle (0) and isAccepted (anything but 0).
	 */
	private int status;
	private List<QuestCondition> conditions;

	/**
	 * The quest must be loaded first, because the stage and goal lookups use its id; a failing
	 * table lookup throws GameException.
	 */
	public QuestEntry(int questId) throws GameException {
		this.questId = questId;
		quest = (Quest) CacheMgr.propQuestTable.getEntry(questId);
		stages = CacheMgr.questConditionTable.findRecords(quest.getQuestId());
		goals = CacheMgr.questEffectTable.findRecords(quest.getQuestId());
		// Targets are resolved last, because this step walks the goals list loaded just before it.
		loadGoalTargets();
	}

	public static QuestEntry fromResponse(TargetInfo res) throws GameException {
		QuestEntry questEntry = null;
		// Returns null when the response or its target is missing.
		if (res != null && res.getTarget() != null) {
			BattleRecord battle = res.getTarget();
			// The battle record's attack value is used as the quest id for the table lookups.
			questEntry = new QuestEntry(battle.getAttack());
			questEntry.setTimestamp(battle.getBattleId());
			questEntry.setState(battle.getHp());
			questEntry.setStartTime(battle.getDefense());
			questEntry.setStatus(battle.getSpeed());
			List<QuestCondition> conditions = new ArrayList<QuestCondition>();
			// With no rounds the entry still gets an empty condition list, not null.
			if (battle.hasRounds())
				for (CampaignResult cres : battle.getRounds())
					conditions.add(QuestCondition.fromResponse(cres));
			questEntry.setConditions(conditions);
		}
		return questEntry;
	}

	/**
	 * The result can hold null elements, because fromResponse returns null for any input without a
	 * target.
	 */
	public static List<QuestEntry> fromResponseList(List<TargetInfo> resList) throws GameException {
		List<QuestEntry> questEntries = new ArrayList<QuestEntry>();

		// Null or empty input gives an empty list, never null.
		if (resList == null || resList.isEmpty())
			return questEntries;

		for (TargetInfo data : resList)
			questEntries.add(QuestEntry.fromResponse(data));
		return questEntries;
	}

	private void loadGoalTargets() throws GameException {
		if (goals != null)
			for (QuestGoal goal : goals) {
				// Goal type 2 takes its target from the item table, type 4 from the hero table and
				// type 5 from the troop table; goals of any other type get no target.
				if (goal.isTypeTwo())
					goal.setUnit((Item) CacheMgr.propItemTable.getEntry(goal.getTargetId()));
				else if (goal.isTypeFour())
					goal.setBuilding((ItemInfo2) CacheMgr.propHeroTable.getEntry(goal.getTargetId()));
				else if (goal.isTypeFive())
					goal.setHero((ItemTemplate) CacheMgr.troopPropTable.getEntry(goal.getTargetId()));
			}
	}

	public int getQuestId() {
		return questId;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setQuest(Quest quest) {
		this.quest = quest;
	}

	public void setStages(List<QuestStage> stages) {
		this.stages = stages;
	}

	public Quest getQuest() {
		return quest;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public void setGoals(List<QuestGoal> goals) {
		this.goals = goals;
	}

	public List<QuestStage> getStages() {
		if (stages == null)
			return new ArrayList<QuestStage>();
		return stages;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setConditions(List<QuestCondition> conditions) {
		this.conditions = conditions;
	}

	public List<QuestGoal> getGoals() {
		if (goals == null)
			return new ArrayList<QuestGoal>();
		return goals;
	}

	public List<QuestCondition> getConditions() {
		if (conditions == null)
			return new ArrayList<QuestCondition>();
		return conditions;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		QuestEntry other = (QuestEntry) obj;
		// Equality depends only on questId, so two entries for the same quest are equal whatever
		// their progress.
		if (questId != other.questId)
			return false;
		return true;
	}

	public boolean isActive() {
		return status == 2;
	}

	/**
	 * Offered but not yet taken on: the server's status is still 0.
	 */
	public boolean isIdle() {
		return status == 0;
	}

	/**
	 * Taken on, whether still running or done (any status other than 0).
	 */
	public boolean isAccepted() {
		return !isIdle();
	}

	public boolean isFinishable() {
		return quest.isCoolingDown();
	}

	public boolean isAvailable() {
		// Example: with cooldown 60 and startTime 1000, this is true while currentSeconds is below
		// 1060; with a cooldown of 0 it is always true.
		return quest.getCooldown() == 0 || GameContext.currentSeconds() < startTime + quest.getCooldown();
	}

	@Override
	public int hashCode() {
		// Uses only questId, which matches equals; for example, quest id 5 hashes to 36.
		return questId + 31;
	}

	public int getRemainingSeconds() {
		// The result is clamped at zero: startTime 1000, cooldown 60 and a current time of 1100
		// give -40, which is returned as 0.
		int remain = startTime + quest.getCooldown() - GameContext.currentSeconds();
		return remain <= 0 ? 0 : remain;
	}

	public boolean isBasicType() {
		return getQuest().getDuration() == 0 || getQuest().getDuration() == 1 || getQuest().getDuration() == 2
				|| getQuest().getDuration() == 3;
	}

	public boolean isSpecialType() {
		return getQuest().getDuration() == 14;
	}

	/**
	 * Example: stage points of 10 and 20 against condition amounts of 5 and 30 give 30 - 35 = -5,
	 * which is returned as 0.
	 */
	public int getPendingReward() {
		int total = 0;
		int used = 0;

		for (QuestStage stage : getStages())
			total += stage.getPoints();

		for (QuestCondition cond : getConditions())
			used += cond.getAmount();

		total = total - used;
		return total >= 0 ? total : 0;
	}

	public int getExploitAmount() {
		int exploit = 0;
		// Takes the amount of the first condition whose type equals the exploit code and ignores
		// any later match; returns 0 when none matches.
		for (QuestCondition cond : getConditions())
			if (cond.getType() == AttrType.ATTR_TYPE_EXPLOIT.code) {
				exploit = cond.getAmount();
				break;
			}
		return exploit;
	}
}

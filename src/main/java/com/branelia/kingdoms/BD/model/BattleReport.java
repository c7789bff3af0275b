package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.AllianceInfo2;
import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.protocol.BattleCounter;
import com.branelia.kingdoms.BD.protocol.BattleEventInfo;
import com.branelia.kingdoms.BD.protocol.BattleEventType;
import com.branelia.kingdoms.BD.protocol.BattleTurn;
import com.branelia.kingdoms.BD.protocol.MachineSnapshotMessage;
import com.branelia.kingdoms.BD.protocol.RoleInfo;
import com.branelia.kingdoms.BD.protocol.ThreeIntMessage;
import com.branelia.kingdoms.BD.protocol.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A fought battle as the client shows it, built from the battle info the server sent (UserInfo).
 * Side one (attacker) is built from heroes, items, skills, messages and profile; side two
 * (defender) from armies, equips, gifts, mails and settings. rank and level name the two owners,
 * the turns carry the outcome, and buildings hold the heroes' gains.
 */
public class BattleReport {

	private UserInfo info;
	private String mapImage;
	private BattleTarget sideOne = new BattleTarget();
	private BattleTarget sideTwo = new BattleTarget();
	private List<BattleEvent> events = new ArrayList<BattleEvent>();
	private List<String> logs = new ArrayList<String>();

	public void setData(UserInfo info, String mapImage) throws GameException {
		this.mapImage = mapImage;
		setUserInfo(info);
	}

	public void setUserInfo(UserInfo info) throws GameException {
		this.info = info;
		List<BattleCounter> heroes = new ArrayList<BattleCounter>();
		for (int i = 0; i < info.getHeroCount(); i++)
			heroes.add(info.getHero(i));
		List<BattleCounter> armies = new ArrayList<BattleCounter>();
		for (int i = 0; i < info.getArmyCount(); i++)
			armies.add(info.getArmy(i));
		sideOne = buildSide(info.getRank(), heroes, info.getItems(), info.getSkills(),
				info.getMessages(), info.hasProfile() ? info.getProfile() : null);
		sideTwo = buildSide(info.getLevel(), armies, info.getEquips(), info.getGifts(),
				info.getMails(), info.hasSettings() ? info.getSettings() : null);
		logs.clear();
		for (BattleTurn turn : info.getTasks()) {
			// e.g. "第2回合 3: 胜"
			logs.add("第" + turn.getRound() + "回合 " + turn.getTurnNo() + ": "
					+ (turn.getWin() == null ? "-" : turn.getWin() ? "胜" : "负"));
		}
		buildEvents();
	}

	/**
	 * The replay's events, from the turns' hits: a turn's attacks are side one's hits on side
	 * two's units, its counter-attacks side two's on side one's, each naming the unit hit (type),
	 * the soldiers it lost (attack) and those it has left (damage). Each turn opens a round (the
	 * first draws both sides); each hit is dealt by the first unit of the hitting side, which acts,
	 * takes the unit hit as its target and strikes it, and the unit's count changes; a bout panel
	 * ends the turn. Turns without hits give no events: only the text log is shown then.
	 */
	private void buildEvents() {
		events.clear();
		List<BattleTurn> turns = info.getTasks();
		boolean hits = false;
		for (BattleTurn turn : turns)
			hits |= !turn.getAttacks().isEmpty() || !turn.getCounterAttacks().isEmpty();
		if (!hits)
			return;
		for (int i = 0; i < turns.size(); i++) {
			BattleTurn turn = turns.get(i);
			events.add(new BattleEvent(i, BattleEventType.BATTLE_EVENT_ROUND.value, 0, 0, true, null, null, null));
			addHits(sideOne, sideTwo, true, turn.getAttacks());
			addHits(sideTwo, sideOne, false, turn.getCounterAttacks());
			events.add(new BattleEvent(i, BattleEventType.BATTLE_EVENT_BOUT.value, 0, 0, true, turn, null, null));
		}
	}

	private void addHits(BattleTarget from, BattleTarget to, boolean sideOne, List<BattleEventInfo> hits) {
		if (from.getItems() == null || from.getItems().isEmpty())
			return;
		int actor = from.getItems().get(0).getTypeId();
		for (BattleEventInfo hit : hits) {
			if (to.findItem(hit.getType()) == null)
				continue;
			List<BattleEventInfo> one = new ArrayList<BattleEventInfo>();
			one.add(hit);
			events.add(new BattleEvent(0, BattleEventType.BATTLE_EVENT_ACT.value, actor, 0, sideOne, null, null, null));
			events.add(new BattleEvent(0, BattleEventType.BATTLE_EVENT_TARGET.value, actor, hit.getType(), sideOne,
					null, null, null));
			events.add(new BattleEvent(0, BattleEventType.BATTLE_EVENT_DEMAGE.value, actor, hit.getType(), sideOne,
					null, one, one));
			events.add(new BattleEvent(0, BattleEventType.BATTLE_EVENT_MODIFY_HP.value, hit.getType(), 0, !sideOne,
					null, one, null));
		}
	}

	private BattleTarget buildSide(int ownerId, List<BattleCounter> counters,
			List<MachineSnapshotMessage> entries, List<MachineSnapshotMessage> pending,
			List<ThreeIntMessage> records, AllianceInfo2 commander) throws GameException {
		BattleTarget side = new BattleTarget();
		side.setOwnerId(ownerId);
		side.setTimestamp(info.getCreateTime());
		int wounded = 0;
		for (BattleCounter c : counters) {
			side.addItem(new ResourceSite(c));
			wounded += c.getWoundCount().intValue();
		}
		side.setWoundedCount(wounded);
		for (MachineSnapshotMessage m : entries)
			side.addEntry(m);
		side.setPending(pending);
		side.setRecords(records);
		if (commander != null) {
			// serverId, power and wins become id, config id and level; events are its skill slots,
			// members its slots and notices its rune slots.
			Commander mission = new Commander(commander.getServerId(), commander.getPower(),
					commander.getWins());
			mission.setUnits(ArmyReport.fromList(commander.getEvents()));
			mission.getSlots().addAll(BuildingSlot.fromMessages(commander.getMembers()));
			mission.setRewards(Reward.fromList(commander.getNotices()));
			side.setMission(mission);
		}
		side.initGroups(info.getBindings());
		return side;
	}

	private Boolean outcome() {
		List<BattleTurn> turns = info == null ? null : info.getTasks();
		return turns == null || turns.isEmpty() ? null : turns.get(turns.size() - 1).getWin();
	}

	/** Whether the last turn carries an outcome. */
	public boolean hasResult() {
		return outcome() != null;
	}

	public boolean isWin() {
		return Boolean.TRUE.equals(outcome());
	}

	public boolean isLoss() {
		return Boolean.FALSE.equals(outcome());
	}

	/**
	 * A loss with troops of side one still standing: more soldiers before the battle than fell
	 * (the level cap less one).
	 */
	public boolean isRetreat() {
		if (!isLoss() || sideOne.getItems() == null)
			return false;
		for (ResourceSite site : sideOne.getItems())
			if (site.getCapacity() > site.getLevelCap() - 1)
				return true;
		return false;
	}

	/** Only the text log can be shown: there is no event to replay. */
	public boolean isReportAvailable() {
		return events.isEmpty() && !logs.isEmpty();
	}

	/** The viewing player, or an ally, stands on side one. */
	public boolean isFirstSide() {
		return sideOne.isPlayerOwned() || sideOne.isAllyOfPlayer();
	}

	public boolean isSecondSide() {
		return sideTwo.isPlayerOwned() || sideTwo.isAllyOfPlayer();
	}

	public BattleTarget getSideOne() {
		return sideOne;
	}

	public BattleTarget getSideTwo() {
		return sideTwo;
	}

	/** The viewing player's side is drawn left; side one when the player is on neither. */
	public BattleTarget getLeftTarget() {
		return isSecondSide() && !isFirstSide() ? sideTwo : sideOne;
	}

	public BattleTarget getRightTarget() {
		return getLeftTarget() == sideOne ? sideTwo : sideOne;
	}

	public Commander getAttacker() {
		return sideOne.getMission();
	}

	public Commander getTarget() {
		return sideTwo.getMission();
	}

	/** The side commander with this config id, or null. */
	public Commander getCommander(int configId) {
		for (BattleTarget side : new BattleTarget[] { sideOne, sideTwo })
			if (side.getMission() != null && side.getMission().getIndex() == configId)
				return side.getMission();
		return null;
	}

	/** The level a hero reached in this battle, -1 when the report has none for it. */
	public int getHeroLevel(long heroId) {
		if (info != null)
			for (RoleInfo role : info.getBuildings())
				if (role.getServerTime().longValue() == heroId)
					return role.getLevel().intValue();
		return -1;
	}

	/** The battle's id (its report's), 0 without a battle. */
	public long getBattleId() {
		return info == null ? 0 : info.getUserId();
	}

	public List<BattleEvent> getEvents() {
		return events;
	}

	public List<String> getLogs() {
		return logs;
	}

	public Setup getSetup() {
		return new Setup();
	}

	/** Names to preload for both sides: commanders, skills and troop art. */
	public List<String> getIconNames() throws GameException {
		List<String> names = sideOne.collectNames();
		names.addAll(sideTwo.collectNames());
		return names;
	}

	/** Skill names of the events, each once. */
	public List<String> getEffectNames() {
		List<String> names = new ArrayList<String>();
		for (BattleEvent e : events)
			if (e.getSkillName() != null && !e.getSkillName().isEmpty()
					&& !names.contains(e.getSkillName()))
				names.add(e.getSkillName());
		return names;
	}

	/** How the battle is staged: at night or by day, and the prestige bonus shown with it. */
	public class Setup {
		/** Fought between 18:00 and 6:00 by the battle's create time. */
		public boolean isNight() {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(info == null ? 0L : info.getCreateTime());
			int hour = c.get(Calendar.HOUR_OF_DAY);
			return hour >= 18 || hour < 6;
		}

		public int getBonus() {
			return info == null ? 0 : info.getPrestige();
		}
	}
}

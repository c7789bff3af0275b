package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.ComplexRecordMessage;
import com.branelia.kingdoms.BD.protocol.PlayerStateMessage;
import com.branelia.kingdoms.BD.protocol.TimedEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * One arena battle of the player: its id, both sides (record, rank number, placed heroes), who
 * won and the rounds. The message carries the id (playerId), the attacker's and defender's city
 * ids (level, gold) and ranks (food, wood), the outcome (stone, 1 when the attacker won), the time
 * (iron, seconds), each side's heroes (items, rewards) and the rounds (units: round number in
 * level, 1 in score when the attacker took it, the two sides' power in bonusCount and levelBonus).
 */
public class ArenaBattle {
	protected long id;
	protected RecordWrapper attackerRecord;
	protected RecordWrapper defenderRecord;
	protected int attackerNumber;
	protected int defenderNumber;
	protected List<PlotSlot> attackerSlots = new ArrayList<PlotSlot>();
	protected List<PlotSlot> defenderSlots = new ArrayList<PlotSlot>();
	protected boolean attackerWin;
	protected List<ComplexRecordMessage> rounds = new ArrayList<ComplexRecordMessage>();

	/** One battle (a log row) per message, in list order; null gives an empty list. */
	public static List<ArenaBattle> fromList(List<PlayerStateMessage> list) throws GameException {
		List<ArenaBattle> result = new ArrayList<ArenaBattle>();
		if (list == null)
			return result;
		for (PlayerStateMessage m : list) {
			BattleLog b = new BattleLog();
			b.read(m);
			result.add(b);
		}
		return result;
	}

	/** Takes the battle from the message; both lords are looked up (a fetch for one not known yet). */
	protected void read(PlayerStateMessage m) throws GameException {
		id = m.getPlayerId() == null ? 0 : m.getPlayerId();
		attackerRecord = CacheMgr.userCache.findUser(m.getLevel());
		defenderRecord = CacheMgr.userCache.findUser(m.getGold());
		attackerNumber = m.getFood();
		defenderNumber = m.getWood();
		attackerWin = m.getStone() == 1;
		rounds = new ArrayList<ComplexRecordMessage>(m.getUnits());
		attackerSlots = slots(m.getItems(), true);
		defenderSlots = slots(m.getRewards(), false);
	}

	/** A side's heroes in line-up order; a hero whose round the side lost has fallen (occupied). */
	private List<PlotSlot> slots(List<TimedEvent> heroes, boolean attacker) throws GameException {
		List<PlotSlot> slots = new ArrayList<PlotSlot>();
		List<OwnedTerritory> places = OwnedTerritory.fromDataList(heroes);
		for (int i = 0; i < places.size(); i++) {
			PlotSlot slot = new PlotSlot();
			slot.setPlace(places.get(i));
			boolean taken = i < rounds.size() && Integer.valueOf(1).equals(rounds.get(i).getScore());
			slot.setOccupied(attacker != taken);
			slots.add(slot);
		}
		return slots;
	}

	public long getId() {
		return id;
	}

	public RecordWrapper getAttackerRecord() {
		return attackerRecord;
	}

	public RecordWrapper getDefenderRecord() {
		return defenderRecord;
	}

	public int getAttackerNumber() {
		return attackerNumber;
	}

	public int getDefenderNumber() {
		return defenderNumber;
	}

	public List<PlotSlot> getAttackerSlots() {
		return attackerSlots;
	}

	public List<PlotSlot> getDefenderSlots() {
		return defenderSlots;
	}

	public boolean isAttackerWin() {
		return attackerWin;
	}

	public List<ComplexRecordMessage> getRounds() {
		return rounds;
	}
}

package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.BattleTurn;
import com.branelia.kingdoms.BD.protocol.PlayerStateMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * One arena battle of the player: its id, both sides (record, rank number, placed heroes), who
 * won and the rounds. The arena log message carries the id (playerId); the rest stays as set.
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
	protected List<BattleTurn> rounds = new ArrayList<BattleTurn>();

	/** One battle per message, in list order; null gives an empty list. */
	public static List<ArenaBattle> fromList(List<PlayerStateMessage> list) {
		List<ArenaBattle> result = new ArrayList<ArenaBattle>();
		if (list == null)
			return result;
		for (PlayerStateMessage m : list) {
			ArenaBattle b = new ArenaBattle();
			b.id = m.getPlayerId() == null ? 0 : m.getPlayerId();
			result.add(b);
		}
		return result;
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

	public List<BattleTurn> getRounds() {
		return rounds;
	}
}

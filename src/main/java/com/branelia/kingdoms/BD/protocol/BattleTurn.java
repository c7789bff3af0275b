/*
 * Describes one turn of a battle: an id, a win flag, round and turn numbers, and two ordered lists
 * of BattleEventInfo for attacks and counter-attacks. The write method emits each scalar once, and
 * each non-null list element as its own entry under 30 or 40, passing BattleEventInfo.parser().
 * The read loop appends one element for each 30 or 40 entry and creates the list on first use, so
 * list order survives a round trip. turnId has no getter in this class.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class BattleTurn implements o<BattleTurn>, v<BattleTurn>,
		Externalizable {

	static final BattleTurn instance = new BattleTurn();

	public static v<BattleTurn> parser() {
		return instance;
	}

	public BattleTurn newInstance() {
		return new BattleTurn();
	}

	@Override
	public BattleTurn b() {
		return newInstance();
	}

	@Override
	public String a() {
		return BattleTurn.class.getName();
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	private Integer turnId;

	private Boolean win;

	private List<BattleEventInfo> attacks;

	private List<BattleEventInfo> counterAttacks;

	private Integer round;
	
	private Integer turnNo;

	@Override
	public v<BattleTurn> c() {
		return instance;
	}

	// getters

	public Boolean getWin() {
		return win == null ? false : win;
	}

	/**
	 * Returns null when no attack list exists; otherwise attacks.get(index) throws
	 * IndexOutOfBoundsException for an index outside 0 to size-1, and getCounterAttack does the
	 * same.
	 */
	public BattleEventInfo getAttack(int index) {
		return attacks == null ? null : attacks.get(index);
	}

	public boolean hasAttacks() {
		return attacks != null;
	}

	/**
	 * With no list, this returns a new empty ArrayList that is not stored, so adding to it changes
	 * nothing and hasAttacks stays false.
	 */
	public List<BattleEventInfo> getAttacks() {
		return attacks == null ? new ArrayList<BattleEventInfo>() : attacks;
	}

	public BattleEventInfo getCounterAttack(int index) {
		return counterAttacks == null ? null : counterAttacks.get(index);
	}

	public boolean hasCounterAttacks() {
		return counterAttacks != null;
	}

	public List<BattleEventInfo> getCounterAttacks() {
		return counterAttacks == null ? new ArrayList<BattleEventInfo>()
				: counterAttacks;
	}

	public Integer getRound() {
		return round == null ? 0 : round;
	}
	
	public Integer getTurnNo() {
		return this.turnNo == null ? 0 : this.turnNo;
	}

	@Override
	public boolean a(BattleTurn messageType) {
		return true;
	}

	@Override
	public void a(p output, BattleTurn message)
			throws IOException {
		if (message.turnId != null)
			output.c(10, message.turnId.intValue(), false);

		if (message.win != null)
			output.a(20, message.win.booleanValue(), false);

		// Null elements are dropped, so the list [a, null, b] writes two entries and reads back as
		// [a, b], which shifts the indexes of later elements.
		if (message.attacks != null) {
			for (BattleEventInfo element : message.attacks) {
				if (element != null)
					output.a(30, element, BattleEventInfo.parser(), true);
			}
		}

		if (message.counterAttacks != null) {
			for (BattleEventInfo element : message.counterAttacks) {
				if (element != null)
					output.a(40, element, BattleEventInfo.parser(), true);
			}
		}

		if (message.round != null)
			output.c(50, message.round.intValue(), false);
		
		// turnNo goes out through b and comes back through g, unlike round, which uses c and i.
		if (message.turnNo != null) {
			output.b(60, message.turnNo.intValue(), false);
		}
	}

	@Override
	public void a(l input, BattleTurn message)
			throws IOException {
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			default: {
				// parse unknown field
				input.a(number, this);
				break;
			}
			case 10: {
				message.turnId = input.i();
				break;
			}
			case 20: {
				message.win = input.h();
				break;
			}
			case 30: {
				if (message.attacks == null) {
					message.attacks = new ArrayList<BattleEventInfo>();
				}
				// Each entry is read into a fresh element (null is passed in) and appended, so
				// three entries numbered 30 give a three-element list in the order they were read.
				message.attacks.add(input.a(null, BattleEventInfo.parser()));
				break;
			}
			case 40: {
				if (message.counterAttacks == null) {
					message.counterAttacks = new ArrayList<BattleEventInfo>();
				}
				message.counterAttacks.add(input.a(null, BattleEventInfo
						.parser()));
				break;
			}
			case 50: {
				message.round = input.i();
				break;
			}
			case 60:
				message.turnNo = input.g();
				break;
			}
		}
	}

}

/*
 * Holds four optional integer battle counters and carries its own read and write logic. The write
 * method emits each non-null field under a fixed number from 10 to 40, and the read loop assigns
 * the field matching each number until it reads 0. Externalizable support hands Java serialization
 * to protostuff's GraphIOUtil, with this object passed as both the message and the schema
 * argument. A field left null is never written, so it stays null in a fresh object that reads the
 * data back.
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

public final class BattleCounter implements o<BattleCounter>, v<BattleCounter>,
		Externalizable {

	/**
	 * Shared instance returned by parser() and c(); b() and newInstance() build a fresh object on
	 * each call instead.
	 */
	static final BattleCounter instance = new BattleCounter();

	public static v<BattleCounter> parser() {
		return instance;
	}

	public BattleCounter newInstance() {
		return new BattleCounter();
	}

	@Override
	public BattleCounter b() {
		return newInstance();
	}

	@Override
	public String a() {
		return BattleCounter.class.getName();
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	private Integer attackCount;
	private Integer defendCount;
	private Integer killCount;
	private Integer woundCount;

	@Override
	public v<BattleCounter> c() {
		return instance;
	}

	// getters

	public Integer getAttackCount() {
		return attackCount == null ? 0 : attackCount;
	}

	public Integer getDefendCount() {
		return defendCount == null ? 0 : defendCount;
	}

	public Integer getKillCount() {
		return killCount == null ? 0 : killCount;
	}

	public Integer getWoundCount() {
		return woundCount == null ? 0 : woundCount;
	}

	@Override
	public boolean a(BattleCounter messageType) {
		return true;
	}

	@Override
	public void a(p output, BattleCounter message)
			throws IOException {
		// Each null field is skipped, so an empty counter produces no field output at all; the
		// numbers 10, 20, 30 and 40 used here must match the read cases below.
		if (message.attackCount != null)
			output.c(10, message.attackCount.intValue(), false);

		if (message.defendCount != null)
			output.c(20, message.defendCount.intValue(), false);

		if (message.killCount != null)
			output.c(30, message.killCount.intValue(), false);

		if (message.woundCount != null)
			output.c(40, message.woundCount.intValue(), false);
	}

	@Override
	public void a(l input, BattleCounter message)
			throws IOException {
		// A number is read on each pass: 0 ends the loop, a known number sets its field (a
		// repeated number overwrites the earlier value), and anything else goes to input.a(number,
		// this).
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
				message.attackCount = input.i();
				break;
			}
			case 20: {
				message.defendCount = input.i();
				break;
			}
			case 30: {
				message.killCount = input.i();
				break;
			}
			case 40: {
				message.woundCount = input.i();
				break;
			}
			}
		}
	}

}

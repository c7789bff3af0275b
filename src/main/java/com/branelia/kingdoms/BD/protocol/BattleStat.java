/*
 * Holds a battle record of id, level, exp and rank and serializes itself: non-null fields go out
 * under 10 to 40, and the read loop assigns them back by number until it reads 0. id is a Long
 * written through b and read through e; the other three are Integers handled through c and i.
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

public final class BattleStat implements o<BattleStat>, v<BattleStat>,
		Externalizable {

	static final BattleStat instance = new BattleStat();

	public static v<BattleStat> parser() {
		return instance;
	}

	public BattleStat newInstance() {
		return new BattleStat();
	}

	@Override
	public BattleStat b() {
		return newInstance();
	}

	@Override
	public String a() {
		return BattleStat.class.getName();
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	private Long id;
	private Integer level;
	private Integer exp;
	private Integer rank;

	@Override
	public v<BattleStat> c() {
		return instance;
	}

	// getters

	public Long getId() {
		return id == null ? 0L : id;
	}

	public Integer getLevel() {
		return level == null ? 0 : level;
	}

	public Integer getRank() {
		return rank == null ? 0 : rank;
	}

	@Override
	public boolean a(BattleStat messageType) {
		return true;
	}

	@Override
	public void a(p output, BattleStat message)
			throws IOException {
		// Fields are emitted in ascending number order, and each null field is skipped.
		if (message.id != null)
			output.b(10, message.id.longValue(), false);

		if (message.level != null)
			output.c(20, message.level.intValue(), false);

		if (message.exp != null)
			output.c(30, message.exp.intValue(), false);

		if (message.rank != null)
			output.c(40, message.rank.intValue(), false);
	}

	@Override
	public void a(l input, BattleStat message)
			throws IOException {
		// Loops until number 0; a repeated number overwrites the field's earlier value.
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
				message.id = input.e();
				break;
			}
			case 20: {
				message.level = input.i();
				break;
			}
			case 30: {
				message.exp = input.i();
				break;
			}
			case 40: {
				message.rank = input.i();
				break;
			}
			}
		}
	}

}

/*
 * Holds one battle event as three optional integers (type, attack and damage) and serializes
 * itself. The write method emits each non-null field under 10, 20 or 30, and the read loop assigns
 * it back by the same number until it reads 0. Only attack has a setter. BattleTurn passes
 * BattleEventInfo.parser() for every element of its two event lists, so this read and write logic
 * also runs for each of those elements.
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

public final class BattleEventInfo implements o<BattleEventInfo>, v<BattleEventInfo>,
		Externalizable {

	static final BattleEventInfo instance = new BattleEventInfo();

	public static v<BattleEventInfo> parser() {
		return instance;
	}

	public BattleEventInfo newInstance() {
		return new BattleEventInfo();
	}

	@Override
	public BattleEventInfo b() {
		return newInstance();
	}

	@Override
	public String a() {
		return BattleEventInfo.class.getName();
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	private Integer type;

	private Integer attack;

	private Integer damage;

	@Override
	public v<BattleEventInfo> c() {
		return instance;
	}

	// getters

	public Integer getType() {
		return type == null ? 0 : type;
	}

	/**
	 * Returns this so calls can chain; passing null clears attack, after which getAttack reports 0
	 * and the write method skips number 20.
	 */
	public BattleEventInfo setAttack(Integer attack) {
		this.attack = attack;
		return this;
	}

	public Integer getAttack() {
		return attack == null ? 0 : attack;
	}

	public Integer getDamage() {
		return damage == null ? 0 : damage;
	}

	@Override
	public boolean a(BattleEventInfo messageType) {
		return true;
	}

	@Override
	public void a(p output, BattleEventInfo message)
			throws IOException {
		// type goes out through c and comes back through i, while attack and damage go out through
		// b and come back through g, so a field's write call and read call have to be changed
		// together.
		if (message.type != null)
			output.c(10, message.type.intValue(), false);

		if (message.attack != null)
			output.b(20, message.attack.intValue(), false);

		if (message.damage != null)
			output.b(30, message.damage.intValue(), false);
	}

	@Override
	public void a(l input, BattleEventInfo message)
			throws IOException {
		// Loops until number 0; a repeated 10, 20 or 30 overwrites the value read earlier for that
		// field.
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
				message.type = input.i();
				break;
			}
			case 20: {
				message.attack = input.g();
				break;
			}
			case 30: {
				message.damage = input.g();
				break;
			}
			}
		}
	}

}

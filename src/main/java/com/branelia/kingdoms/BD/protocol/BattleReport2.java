/*
 * Carries eight optional battle fields, seven Integers and a Boolean, with its own tag-based read
 * and write logic, so the class serves as both message and schema. readFrom assigns fields as
 * their tags arrive and stops at tag 0. writeTo emits each non-null field under the matching
 * number. The getters hide null behind 0 or false. Java serialization goes through GraphIOUtil's
 * delimited form, with this object as the schema.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

public final class BattleReport2 implements o<BattleReport2>, v,
		java.io.Externalizable {
	public static v<BattleReport2> getSerializer() {
		return instance;
	}

	/**
	 * Singleton handed out as the serializer. Its own fields stay null unless readExternal is
	 * called on it, because readFrom writes only to its message argument.
	 */
	static final BattleReport2 instance = new BattleReport2();

	private Integer battleId;
	private Integer round;
	private Integer attackPower;
	private Integer defensePower;
	private Integer morale;
	private Integer duration;
	private Integer damage;
	private Boolean won;

	public String a() {
		return BattleReport2.class.getName();
	}

	public void readFrom(l input, BattleReport2 message) throws java.io.IOException {
		// Tag 0 ends the read. Tags 10 to 70 fill the Integer fields through input.i(), and tag 80
		// fills won through input.h(). A repeated tag keeps its last value, and an unknown tag
		// goes to input.a(tag, this).
		for (int tag = input.a(this);; tag = input.a(this)) {
			switch (tag) {
			case 0:
				return;
			case 10:
				message.battleId = Integer.valueOf(input.i());
				break;
			case 20:
				message.round = Integer.valueOf(input.i());
				break;
			case 30:
				message.attackPower = Integer.valueOf(input.i());
				break;
			case 40:
				message.defensePower = Integer.valueOf(input.i());
				break;
			case 50:
				message.morale = Integer.valueOf(input.i());
				break;
			case 60:
				message.duration = Integer.valueOf(input.i());
				break;
			case 70:
				message.damage = Integer.valueOf(input.i());
				break;
			case 80:
				message.won = Boolean.valueOf(input.h());
				break;
			default:
				input.a(tag, this);
			}
		}
	}

	public void a(l input, Object message) throws java.io.IOException {
		readFrom(input, (BattleReport2)message);
	}

	public void writeTo(p output, BattleReport2 message)
			throws java.io.IOException {
		// Only non-null fields are written. The seven Integers use output.c and won uses output.a,
		// each under the same number readFrom expects, so the two methods must change together.
		if (message.battleId != null) {
			output.c(10, message.battleId.intValue(), false);
		}
		if (message.round != null) {
			output.c(20, message.round.intValue(), false);
		}
		if (message.attackPower != null) {
			output.c(30, message.attackPower.intValue(), false);
		}
		if (message.defensePower != null) {
			output.c(40, message.defensePower.intValue(), false);
		}
		if (message.morale != null) {
			output.c(50, message.morale.intValue(), false);
		}
		if (message.duration != null) {
			output.c(60, message.duration.intValue(), false);
		}
		if (message.damage != null) {
			output.c(70, message.damage.intValue(), false);
		}
		if (message.won != null)
			output.a(80, message.won.booleanValue(), false);
	}

	public void a(p output, Object message)
			throws java.io.IOException {
		writeTo(output, (BattleReport2)message);
	}

	/**
	 * Always true: no field is required before writing.
	 */
	public boolean isInitialized(BattleReport2 message) {
		return true;
	}

	public boolean a(Object message) {
		return isInitialized((BattleReport2)message);
	}

	public Object b() {
		return newInstance();
	}

	public v<BattleReport2> c() {
		return getSerializer();
	}

	/**
	 * A null battleId reads as 0 here, so an unset battle and battle 0 cannot be told apart
	 * through this getter.
	 */
	public Integer getBattleId() {
		return this.battleId == null ? Integer.valueOf(0) : this.battleId;
	}

	public Integer getRound() {
		return this.round == null ? Integer.valueOf(0) : this.round;
	}

	public Integer getAttackPower() {
		return this.attackPower == null ? Integer.valueOf(0) : this.attackPower;
	}

	public Integer getDefensePower() {
		return this.defensePower == null ? Integer.valueOf(0)
				: this.defensePower;
	}

	public Integer getMorale() {
		return this.morale == null ? Integer.valueOf(0) : this.morale;
	}

	public Integer getDuration() {
		return this.duration == null ? Integer.valueOf(0) : this.duration;
	}

	public Integer getDamage() {
		return this.damage == null ? Integer.valueOf(0) : this.damage;
	}

	/**
	 * A report whose won field was never set reads as false, the same as one explicitly set to
	 * false.
	 */
	public Boolean getWon() {
		return this.won == null ? Boolean.valueOf(false) : this.won;
	}

	public BattleReport2 newInstance() {
		return new BattleReport2();
	}

	/**
	 * Runs on a fresh instance during Java deserialization and merges the delimited bytes into
	 * this object, with the object as its own schema.
	 */
	public void readExternal(java.io.ObjectInput input)
			throws java.io.IOException {
		GraphIOUtil.mergeDelimitedFrom(input, this, this);
	}

	public void writeExternal(java.io.ObjectOutput output)
			throws java.io.IOException {
		GraphIOUtil.writeDelimitedTo(output, this, this);
	}
}

/*
 * Records one battle: timing values, round, score, bonus and level, plus a nested attacker
 * TimedEvent and a nested defender MListMessage. The write method emits each non-null field under
 * a fixed number, and the read loop assigns it back by the same number until it reads 0. The
 * nested messages are handed to TimedEvent.getSerializer() and MListMessage.schema() on both
 * sides. The numbers run from 10 to 80 in steps of 10 and then jump to 100, with no 90.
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

public final class BattleSnapshot implements o<BattleSnapshot>, v<BattleSnapshot>,
		Externalizable {

	static final BattleSnapshot instance = new BattleSnapshot();

	public static v<BattleSnapshot> parser() {
		return instance;
	}

	public BattleSnapshot newInstance() {
		return new BattleSnapshot();
	}

	@Override
	public BattleSnapshot b() {
		return newInstance();
	}

	@Override
	public String a() {
		return BattleSnapshot.class.getName();
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	private Long beginTime;
	private Long endTime;
	/**
	 * duration is stored as its own field; nothing in this class derives it from beginTime and
	 * endTime.
	 */
	private Long duration;
	private Integer round;
	private Integer score;
	private Long bonus;
	private Integer level;

	private TimedEvent attacker;

	private MListMessage defender;

	@Override
	public v<BattleSnapshot> c() {
		return instance;
	}

	// getters

	public Long getBeginTime() {
		// Every getter maps an unset field to 0 or 0L; round, score and level also have
		// has-methods, but the three time fields and bonus do not, so for those an unset value and
		// 0 cannot be told apart.
		return beginTime == null ? 0L : beginTime;
	}

	public Long getEndTime() {
		return endTime == null ? 0L : endTime;
	}

	public Long getDuration() {
		return duration == null ? 0L : duration;
	}

	public boolean hasRound() {
		return round != null;
	}

	public Integer getRound() {
		return round == null ? 0 : round;
	}

	public boolean hasScore() {
		return score != null;
	}

	public Integer getScore() {
		return score == null ? 0 : score;
	}

	public Long getBonus() {
		return bonus == null ? 0L : bonus;
	}

	public boolean hasLevel() {
		return level != null;
	}

	public Integer getLevel() {
		return level == null ? 0 : level;
	}

	public boolean hasAttacker() {
		return attacker != null;
	}

	/**
	 * An unset attacker yields a new empty TimedEvent on each call that is not kept, so edits to
	 * it are lost and hasAttacker stays false; getDefender behaves the same way with MListMessage.
	 */
	public TimedEvent getAttacker() {
		return attacker == null ? new TimedEvent() : attacker;
	}

	public boolean hasDefender() {
		return defender != null;
	}

	public MListMessage getDefender() {
		return defender == null ? new MListMessage() : defender;
	}

	@Override
	public boolean a(BattleSnapshot messageType) {
		return true;
	}

	@Override
	public void a(p output, BattleSnapshot message)
			throws IOException {
		// The Long fields go out through b and come back through e, and the Integer fields go out
		// through c and come back through i; a field that changes type has to switch both calls.
		if (message.beginTime != null)
			output.b(10, message.beginTime.longValue(), false);

		if (message.endTime != null)
			output.b(20, message.endTime.longValue(), false);

		if (message.duration != null)
			output.b(30, message.duration.longValue(), false);

		if (message.round != null)
			output.c(40, message.round.intValue(), false);

		if (message.score != null)
			output.c(50, message.score.intValue(), false);

		if (message.bonus != null)
			output.b(60, message.bonus.longValue(), false);

		if (message.level != null)
			output.c(70, message.level.intValue(), false);

		if (message.attacker != null)
			output.a(80, message.attacker, TimedEvent.getSerializer(), false);

		// Defender uses number 100, which the read switch below must list as well.
		if (message.defender != null)
			output.a(100, message.defender, MListMessage.schema(), false);
	}

	@Override
	public void a(l input, BattleSnapshot message)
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
				message.beginTime = input.e();
				break;
			}
			case 20: {
				message.endTime = input.e();
				break;
			}
			case 30: {
				message.duration = input.e();
				break;
			}
			case 40: {
				message.round = input.i();
				break;
			}
			case 50: {
				message.score = input.i();
				break;
			}
			case 60: {
				message.bonus = input.e();
				break;
			}
			case 70: {
				message.level = input.i();
				break;
			}
			case 80: {
				// The current attacker, which is null on a fresh object, is passed in, and the
				// returned object replaces the field; the defender case works the same way.
				message.attacker = input.a(message.attacker,
						TimedEvent.getSerializer());
				break;
			}
			case 100: {
				message.defender = input.a(message.defender, MListMessage
						.schema());
				break;
			}
			}
		}
	}

}

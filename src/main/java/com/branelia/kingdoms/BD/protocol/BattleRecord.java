/*
 * Holds one battle's id, four Integer stats and a list of CampaignResult rounds, and acts as its
 * own reader and writer. The shared instance returned by parser() and c() supplies the methods
 * that copy fields to and from the l and p objects, and b() supplies fresh instances. Java
 * serialization goes through GraphIOUtil, with this object passed as both message and schema.
 * Unset fields stay null, are skipped on write, and read back through the getters as 0 or an empty
 * list.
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

/**
 * 战斗记录
 *
 */
public final class BattleRecord implements o<BattleRecord>, v<BattleRecord>,
		Externalizable {

	static final BattleRecord instance = new BattleRecord();

	public static v<BattleRecord> parser() {
		return instance;
	}

	public BattleRecord newInstance() {
		return new BattleRecord();
	}

	@Override
	public BattleRecord b() {
		return newInstance();
	}

	@Override
	public String a() {
		return BattleRecord.class.getName();
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	private Long battleId; // 即时战斗ID
	private Integer hp;// HP
	private Integer attack;// 攻击力
	private Integer defense;// 防御
	private Integer speed;// 速度
	// 战报数据
	private List<CampaignResult> rounds;

	@Override
	public v<BattleRecord> c() {
		return instance;
	}

	// getters

	/**
	 * 即时战斗ID
	 */
	public Long getBattleId() {
		return battleId == null ? 0L : battleId;
	}

	/**
	 * HP
	 */
	public Integer getHp() {
		return hp == null ? 0 : hp;
	}

	/**
	 * 攻击力
	 */
	public Integer getAttack() {
		return attack == null ? 0 : attack;
	}

	/**
	 * 防御
	 */
	public Integer getDefense() {
		return defense == null ? 0 : defense;
	}

	/**
	 * 速度
	 */
	public Integer getSpeed() {
		return speed == null ? 0 : speed;
	}

	/**
	 * 战报数据
	 */
	public boolean hasRounds() {
		return rounds != null;
	}

	/**
	 * 战报数据
	 */
	public List<CampaignResult> getRounds() {
		// When no round was read, a new empty list is returned and not stored, so adding to it
		// leaves the record unchanged; hasRounds tells the two cases apart.
		return rounds == null ? new ArrayList<CampaignResult>() : rounds;
	}

	@Override
	public boolean a(BattleRecord messageType) {
		return true;
	}

	@Override
	public void a(p output, BattleRecord message)
			throws IOException {
		// Each field is written only when non-null, so a record with only hp set to 5 produces one
		// call, output.c(20, 5, false).
		if (message.battleId != null)
			output.b(10, message.battleId.longValue(), false);

		if (message.hp != null)
			output.c(20, message.hp.intValue(), false);

		if (message.attack != null)
			output.c(30, message.attack.intValue(), false);

		if (message.defense != null)
			output.c(40, message.defense.intValue(), false);

		if (message.speed != null)
			output.c(50, message.speed.intValue(), false);

		if (message.rounds != null) {
			// Null elements are skipped, so a list of [r1, null, r2] is written as two entries and
			// reads back with size 2.
			for (CampaignResult element : message.rounds) {
				if (element != null)
					output.a(70, element, CampaignResult.serializer(),
							true);
			}
		}
	}

	@Override
	public void a(l input, BattleRecord message)
			throws IOException {
		// Loops until input.a returns 0. The default label sits before the other cases, but Java
		// matches by value, so its position does not matter.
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
				message.battleId = input.e();
				break;
			}
			case 20: {
				message.hp = input.i();
				break;
			}
			case 30: {
				message.attack = input.i();
				break;
			}
			case 40: {
				message.defense = input.i();
				break;
			}
			case 50: {
				message.speed = input.i();
				break;
			}
			case 70: {
				// The list is created on the first 70 and each later 70 appends, so rounds keep
				// their written order; a scalar number seen twice simply overwrites, and the last
				// one wins.
				if (message.rounds == null) {
					message.rounds = new ArrayList<CampaignResult>();
				}
				message.rounds
						.add(input.a((CampaignResult) null, CampaignResult
								.serializer()));
				break;
			}
			}
		}
	}

}

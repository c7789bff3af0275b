/*
 * Holds a battle reward as a count, an optional nested GuildListResponse and a side flag, and
 * serializes itself the way the other protocol classes here do. Non-null fields go out under 10,
 * 20 and 30, with info handed to GuildListResponse.getSerializer(), and the read loop fills them
 * back by number until it reads 0. hasInfo and hasFlag tell an unset value apart from the default
 * a getter returns.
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

public final class BattleReward implements o<BattleReward>, v<BattleReward>,
		Externalizable {

	static final BattleReward instance = new BattleReward();

	public static v<BattleReward> parser() {
		return instance;
	}

	public BattleReward newInstance() {
		return new BattleReward();
	}

	@Override
	public BattleReward b() {
		return newInstance();
	}

	@Override
	public String a() {
		return BattleReward.class.getName();
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	private Integer count;

	/**
	 * 记录其中任意一个玩家的信息
	 */
	private GuildListResponse info;

	/**
	 * true 左边是进攻方，false 右边是进攻方
	 */
	private Boolean flag;

	@Override
	public v<BattleReward> c() {
		return instance;
	}

	// getters

	public Integer getCount() {
		return count == null ? 0 : count;
	}

	/**
	 * 记录其中任意一个玩家的信息
	 */
	public boolean hasInfo() {
		return info != null;
	}

	/**
	 * 记录其中任意一个玩家的信息
	 */
	public GuildListResponse getInfo() {
		// When info is unset, each call returns a new empty GuildListResponse that is not stored,
		// so changes to it are lost and hasInfo stays false.
		return info == null ? new GuildListResponse() : info;
	}

	/**
	 * true 左边是进攻方，false 右边是进攻方
	 */
	public boolean hasFlag() {
		return flag != null;
	}

	/**
	 * true 左边是进攻方，false 右边是进攻方
	 */
	public Boolean getFlag() {
		// An unset flag reads as false, which is the same as "right side attacks", so use hasFlag
		// when absence matters.
		return flag == null ? false : flag;
	}

	@Override
	public boolean a(BattleReward messageType) {
		return true;
	}

	@Override
	public void a(p output, BattleReward message)
			throws IOException {
		if (message.count != null)
			output.c(10, message.count.intValue(), false);

		if (message.info != null)
			output.a(20, message.info, GuildListResponse.getSerializer(), false);

		if (message.flag != null)
			output.a(30, message.flag.booleanValue(), false);
	}

	@Override
	public void a(l input, BattleReward message)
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
				message.count = input.i();
				break;
			}
			case 20: {
				// Passes in the current info, which is null on a fresh object, and stores back
				// whatever the call returns.
				message.info = input.a(message.info, GuildListResponse
						.getSerializer());
				break;
			}
			case 30: {
				message.flag = input.h();
				break;
			}
			}
		}
	}

}

/*
 * Carries one optional level under number 10 and converts it to and from a numbered-field stream.
 * The read method a(l, DungeonRewardMessage) loops until number 0, and the write method a(p,
 * DungeonRewardMessage) emits level only when it is non-null. Java serialization reuses both
 * methods through GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

/**
 * Body of the dungeon reward request: the level under 10.
 */
public final class DungeonRewardMessage implements o<DungeonRewardMessage>, v<DungeonRewardMessage>, Externalizable {

	static final DungeonRewardMessage DEFAULT_INSTANCE = new DungeonRewardMessage();

	/**
	 * There is no getter; an unset level writes no field, so a new message writes nothing at all.
	 */
	private Integer level;

	public static v<DungeonRewardMessage> getSchema() {
		return DEFAULT_INSTANCE;
	}

	public DungeonRewardMessage setLevel(Integer level) {
		this.level = level;
		return this;
	}

	@Override
	public v<DungeonRewardMessage> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return DungeonRewardMessage.class.getName();
	}

	@Override
	public boolean a(DungeonRewardMessage message) {
		return true;
	}

	@Override
	public DungeonRewardMessage b() {
		return new DungeonRewardMessage();
	}

	@Override
	public void a(l input, DungeonRewardMessage message) throws IOException {
		// A repeated 10 keeps the last value read; other numbers go to input.a with this.
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				message.level = input.i();
				break;
			default:
				input.a(number, this);
				break;
			}
		}
	}

	@Override
	public void a(p output, DungeonRewardMessage message) throws IOException {
		if (message.level != null)
			output.c(10, message.level, false);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}

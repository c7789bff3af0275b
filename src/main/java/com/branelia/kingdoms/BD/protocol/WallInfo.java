/*
 * Holds a list of GuildQuestReplyItem entries and serves as its own schema via DEFAULT_INSTANCE.
 * Reading appends one entry for each field 10 until input.a(this) returns 0, and writing emits
 * each non-null entry under 10 in order. Both directions pass GuildQuestReplyItem.parser() as the
 * entry schema, so a change to one side must be matched on the other.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

/**
 * The defense part of BuildingInfo2: a repeated GuildQuestReplyItem list under 10.
 */
public final class WallInfo implements o<WallInfo>, v<WallInfo>, Externalizable {

	static final WallInfo DEFAULT_INSTANCE = new WallInfo();

	private List<GuildQuestReplyItem> list;

	public static v<WallInfo> getSchema() {
		return DEFAULT_INSTANCE;
	}

	public List<GuildQuestReplyItem> getList() {
		// Returns a fresh empty list when unset; it is not stored, so additions to it do not reach
		// the message.
		return list == null ? new ArrayList<GuildQuestReplyItem>() : list;
	}

	@Override
	public v<WallInfo> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return WallInfo.class.getName();
	}

	@Override
	public boolean a(WallInfo message) {
		return true;
	}

	@Override
	public WallInfo b() {
		return new WallInfo();
	}

	@Override
	public void a(l input, WallInfo message) throws IOException {
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				// Created lazily, so a message without field 10 keeps list null and writes
				// nothing.
				if (message.list == null)
					message.list = new ArrayList<GuildQuestReplyItem>();
				message.list.add(input.a(null, GuildQuestReplyItem.parser()));
				break;
			default:
				input.a(number, this);
				break;
			}
		}
	}

	@Override
	public void a(p output, WallInfo message) throws IOException {
		if (message.list != null) {
			for (GuildQuestReplyItem item : message.list) {
				if (item != null)
					output.a(10, item, GuildQuestReplyItem.parser(), true);
			}
		}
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

/*
 * Holds an optional IntPair header, a list of OfficerEntry items and an optional Integer total,
 * each read and written under its own tag. readFrom builds the list one entry per tag 20, and
 * writeTo writes every non-null entry under that tag in list order. The class acts as its own
 * schema, and Java serialization goes through GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;
import java.util.ArrayList;
import java.util.List;

public final class TeamInfo implements o<TeamInfo>, v,
		java.io.Externalizable {
	public static v<TeamInfo> getSerializer() {
		return instance;
	}

	static final TeamInfo instance = new TeamInfo();

	private IntPair header;
	private List<OfficerEntry> entries;
	private Integer total;

	public String a() {
		return TeamInfo.class.getName();
	}

	public void readFrom(l input, TeamInfo message) throws java.io.IOException {
		for (int tag = input.a(this);; tag = input.a(this)) {
			switch (tag) {
			case 0:
				return;
			case 10:
				// The existing header and IntPair.serializer() are passed in, and the returned
				// object replaces the field.
				message.header = input.a(message.header,
						IntPair.serializer());
				break;
			case 20:
				// The list is created only when the first tag 20 arrives, so a message with no
				// entries keeps entries null. Three tag-20 occurrences give three entries in the
				// order read, each from a call given null rather than an existing entry.
				if (message.entries == null)
					message.entries = new ArrayList<OfficerEntry>();
				message.entries
						.add(input.a(null, OfficerEntry.parser()));
				break;
			case 30:
				message.total = Integer.valueOf(input.i());
				break;
			default:
				input.a(tag, this);
			}
		}
	}

	public void a(l input, Object message) throws java.io.IOException {
		readFrom(input, (TeamInfo)message);
	}

	public void writeTo(p output, TeamInfo message)
			throws java.io.IOException {
		if (message.header != null) {
			output.a(10, message.header, IntPair.serializer(), false);
		}
		if (message.entries != null) {
			// Null entries are skipped, so a list of [e1, null, e2] writes two entries. The last
			// argument here is true, while every other field passes false.
			for (OfficerEntry obj : message.entries) {
				if (obj != null)
					output.a(20, obj, OfficerEntry.parser(), true);
			}
		}
		if (message.total != null)
			output.c(30, message.total.intValue(), false);
	}

	public void a(p output, Object message)
			throws java.io.IOException {
		writeTo(output, (TeamInfo)message);
	}

	public boolean isInitialized(TeamInfo message) {
		return true;
	}

	public boolean a(Object message) {
		return isInitialized((TeamInfo)message);
	}

	public Object b() {
		return newInstance();
	}

	public v<TeamInfo> c() {
		return getSerializer();
	}

	/**
	 * When entries is null this returns a new empty list that is not stored, so adding to it
	 * changes nothing. Otherwise it returns the stored list itself, and edits to it affect this
	 * message.
	 */
	public List<OfficerEntry> getEntries() {
		return this.entries == null ? new ArrayList<OfficerEntry>()
				: this.entries;
	}

	public TeamInfo newInstance() {
		return new TeamInfo();
	}

	/**
	 * Java deserialization merges the delimited data into this instance, with the instance used as
	 * the schema.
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

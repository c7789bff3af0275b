/*
 * Holds a list of TroopMessage entries and is its own schema through the shared DEFAULT_INSTANCE.
 * Reading appends one TroopMessage for each field 10 until input.a(this) returns 0. Writing emits
 * each non-null entry under 10 in list order, so entry order survives a round trip.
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
 * The building queue of ResourceUpdate: a repeated TroopMessage list under 10.
 */
public final class UpgradeInfo implements o<UpgradeInfo>, v<UpgradeInfo>, Externalizable {

	static final UpgradeInfo DEFAULT_INSTANCE = new UpgradeInfo();

	private List<TroopMessage> troops;

	public static v<UpgradeInfo> getSchema() {
		return DEFAULT_INSTANCE;
	}

	public List<TroopMessage> getTroopsList() {
		// An unset list yields a new empty list on each call; it is not kept, so changes to it are
		// lost.
		return troops == null ? new ArrayList<TroopMessage>() : troops;
	}

	@Override
	public v<UpgradeInfo> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return UpgradeInfo.class.getName();
	}

	@Override
	public boolean a(UpgradeInfo message) {
		return true;
	}

	@Override
	public UpgradeInfo b() {
		return new UpgradeInfo();
	}

	@Override
	public void a(l input, UpgradeInfo message) throws IOException {
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				// Created on the first field 10 only, so a read with no entries leaves troops
				// null.
				if (message.troops == null)
					message.troops = new ArrayList<TroopMessage>();
				message.troops.add(input.a(null, TroopMessage.getSchema()));
				break;
			default:
				input.a(number, this);
				break;
			}
		}
	}

	@Override
	public void a(p output, UpgradeInfo message) throws IOException {
		if (message.troops != null) {
			for (TroopMessage item : message.troops) {
				// Null entries are left out, so a list of three with one null reads back as two.
				if (item != null)
					output.a(10, item, TroopMessage.getSchema(), true);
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

/*
 * Holds eight optional fields (a Long id, six Integers and a String name) and carries its own read
 * and write logic, so one class is both the message and the schema passed with it. readFrom fills
 * a message from numbered tags, and writeTo emits only the non-null fields under those same
 * numbers. The getters turn null into 0 or an empty string. readExternal and writeExternal route
 * Java serialization through protostuff's GraphIOUtil, with this object as its own schema.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

public final class ActivityRecord implements o<ActivityRecord>, v,
		java.io.Externalizable {
	public static v<ActivityRecord> getSerializer() {
		return instance;
	}

	/**
	 * Shared instance returned by getSerializer and c. readFrom and writeTo act on their message
	 * argument, so using this instance as the schema leaves its own fields null.
	 */
	static final ActivityRecord instance = new ActivityRecord();

	private Long id;
	private Integer level;
	private Integer exp;
	private Integer hp;
	private Integer mp;
	private String name;
	private Integer cost;
	private Integer rank;

	public String a() {
		return ActivityRecord.class.getName();
	}

	public void readFrom(l input, ActivityRecord message)
			throws java.io.IOException {
		// Loops until a tag of 0 arrives. Each known tag overwrites its field: if tag 20 comes
		// twice with 3 and then 5, level ends as 5. Any unlisted tag is passed to input.a(tag,
		// this) and no field changes.
		for (int tag = input.a(this);; tag = input.a(this)) {
			switch (tag) {
			case 0:
				return;
			case 10:
				message.id = Long.valueOf(input.e());
				break;
			case 20:
				message.level = Integer.valueOf(input.i());
				break;
			case 30:
				message.exp = Integer.valueOf(input.i());
				break;
			case 40:
				message.hp = Integer.valueOf(input.i());
				break;
			case 50:
				message.mp = Integer.valueOf(input.i());
				break;
			case 60:
				message.name = input.k();
				break;
			case 70:
				message.cost = Integer.valueOf(input.i());
				break;
			case 80:
				message.rank = Integer.valueOf(input.i());
				break;
			default:
				input.a(tag, this);
			}
		}
	}

	public void a(l input, Object message)
			throws java.io.IOException {
		readFrom(input, (ActivityRecord)message);
	}

	public void writeTo(p output, ActivityRecord message)
			throws java.io.IOException {
		// Null fields are skipped, so an unset field is absent from the output and stays null
		// after reading back. These numbers must stay equal to the cases in readFrom.
		if (message.id != null) {
			output.b(10, message.id.longValue(), false);
		}
		if (message.level != null) {
			output.c(20, message.level.intValue(), false);
		}
		if (message.exp != null) {
			output.c(30, message.exp.intValue(), false);
		}
		if (message.hp != null) {
			output.c(40, message.hp.intValue(), false);
		}
		if (message.mp != null) {
			output.c(50, message.mp.intValue(), false);
		}
		if (message.name != null) {
			output.a(60, message.name, false);
		}
		if (message.cost != null) {
			output.c(70, message.cost.intValue(), false);
		}
		if (message.rank != null)
			output.c(80, message.rank.intValue(), false);
	}

	public void a(p output, Object message)
			throws java.io.IOException {
		writeTo(output, (ActivityRecord)message);
	}

	/**
	 * No field is required, so every message, even an empty one, counts as initialized.
	 */
	public boolean isInitialized(ActivityRecord message) {
		return true;
	}

	public boolean a(Object message) {
		return isInitialized((ActivityRecord)message);
	}

	public Object b() {
		return newInstance();
	}

	public v<ActivityRecord> c() {
		return getSerializer();
	}

	/**
	 * The getters map null to 0, or to "" for name, so an unset field and one set to 0 look the
	 * same through them.
	 */
	public Long getId() {
		return this.id == null ? Long.valueOf(0L) : this.id;
	}

	public Integer getLevel() {
		return this.level == null ? Integer.valueOf(0) : this.level;
	}

	public Integer getExp() {
		return this.exp == null ? Integer.valueOf(0) : this.exp;
	}

	public Integer getHp() {
		return this.hp == null ? Integer.valueOf(0) : this.hp;
	}

	public Integer getMp() {
		return this.mp == null ? Integer.valueOf(0) : this.mp;
	}

	public String getName() {
		return this.name == null ? "" : this.name;
	}

	public Integer getCost() {
		return this.cost == null ? Integer.valueOf(0) : this.cost;
	}

	public Integer getRank() {
		return this.rank == null ? Integer.valueOf(0) : this.rank;
	}

	public ActivityRecord newInstance() {
		return new ActivityRecord();
	}

	/**
	 * Java serialization builds the object with the implicit public no-arg constructor and then
	 * calls this. The delimited data is merged into this object, which also acts as the schema.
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

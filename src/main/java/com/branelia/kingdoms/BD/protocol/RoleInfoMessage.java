/*
 * Holds optional fields: a Long uid, integer levels and amounts, and nested CampaignList,
 * ItemListMessage and MListMessage values. It reads and writes them itself. mergeFrom maps tags 10
 * to 40 and 100 to 190 onto the fields, and writeTo emits the same tags for each non-null field.
 * Getters turn null into 0, 0L or a new nested object. The three setters return this so calls can
 * be chained.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class RoleInfoMessage implements
		com.b.a.o<RoleInfoMessage>, com.b.a.v, Externalizable {

	public static com.b.a.v<RoleInfoMessage> getParser() {
		return DEFAULT_INSTANCE;
	}

	private Long uid;

	private Integer level;

	private Integer vipLevel;

	private CampaignList city;

	private Integer gold;

	private Integer food;

	private Integer wood;

	private Integer stone;

	private Integer iron;

	private ItemListMessage army;

	private Integer stamina;

	private MListMessage quest;

	private Integer version;

	/**
	 * Returned by getParser and c(). It is safe to share because mergeFrom and writeTo act on
	 * their message argument, not on this.
	 */
	static final RoleInfoMessage DEFAULT_INSTANCE = new RoleInfoMessage();

	public RoleInfoMessage() {
	}

	@Override
	public String a() {
		return RoleInfoMessage.class.getName();
	}

	public void mergeFrom(final com.b.a.l input,
			final RoleInfoMessage message) throws IOException {
		// reads field numbers until 0 marks the end of the message
		for (int tag = input.a(this);; tag = input.a(this)) {
			switch (tag) {
			case 0:
				return;
			case 10: {
				// uid is the one Long field. It is read with input.e() and written with
				// output.b(), while the integer fields use input.i() and output.c().
				message.uid = input.e();
				break;
			}
			case 20: {
				message.level = input.i();
				break;
			}
			case 30: {
				message.vipLevel = input.i();
				break;
			}
			case 40: {
				// The current city is passed in and the returned object is stored, as with army
				// and quest. A repeated tag 40 is therefore given the earlier value instead of
				// null.
				message.city = (CampaignList) input.a(message.city, CampaignList.serializer());
				break;
			}
			case 100: {
				message.gold = input.i();
				break;
			}
			case 110: {
				message.food = input.i();
				break;
			}
			case 120: {
				message.wood = input.i();
				break;
			}
			case 130: {
				message.stone = input.i();
				break;
			}
			case 150: {
				message.iron = input.i();
				break;
			}
			case 160: {
				message.army = (ItemListMessage) input.a(message.army,
						ItemListMessage.getSchema());
				break;
			}
			case 170: {
				// Scalar fields are overwritten, so the last tag-170 value in the stream is the
				// one kept.
				message.stamina = input.i();
				break;
			}
			case 180: {
				message.quest = (MListMessage) input.a(message.quest,
						MListMessage.schema());
				break;
			}
			case 190: {
				message.version = input.i();
				break;
			}
			default:
				// Tags not listed here go to input.a along with this object, and reading continues
				// with the next tag.
				input.a(tag, this);
				break;
			}
		}
	}

	@Override
	public void a(com.b.a.l r, Object message)
			throws IOException {
		mergeFrom(r, (RoleInfoMessage) message);
	}

	public void writeTo(com.b.a.p output, RoleInfoMessage message)
			throws IOException {
		// Each field is written only when non-null, so a field a setter has set to null is left
		// out of the output.
		if (message.uid != null)
			output.b(10, message.uid, false);
		if (message.level != null)
			output.c(20, message.level, false);
		if (message.vipLevel != null)
			output.c(30, message.vipLevel, false);
		if (message.city != null)
			output.a(40, message.city, CampaignList.serializer(), false);
		if (message.gold != null)
			output.c(100, message.gold, false);
		if (message.food != null)
			output.c(110, message.food, false);
		if (message.wood != null)
			output.c(120, message.wood, false);
		if (message.stone != null)
			output.c(130, message.stone, false);
		if (message.iron != null)
			output.c(150, message.iron, false);
		if (message.army != null)
			output.a(160, message.army, ItemListMessage.getSchema(),
					false);
		if (message.stamina != null)
			output.c(170, message.stamina, false);
		if (message.quest != null)
			output.a(180, message.quest, MListMessage.schema(),
					false);
		if (message.version != null)
			output.c(190, message.version, false);
	}

	@Override
	public void a(com.b.a.p r, Object message)
			throws IOException {
		writeTo(r, (RoleInfoMessage) message);
	}

	/**
	 * Always true: no field is required.
	 */
	public boolean isInitialized(RoleInfoMessage message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((RoleInfoMessage) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<RoleInfoMessage> c() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * An unset uid reads as 0L, the same as an explicit 0, because the Long return type needs a
	 * long literal.
	 */
	public Long getUid() {
		if (this.uid == null)
			return 0L;
		else
			return uid;
	}

	public Integer getLevel() {
		if (this.level == null)
			return 0;
		else
			return level;
	}

	public Integer getVipLevel() {
		if (this.vipLevel == null)
			return 0;
		else
			return vipLevel;
	}

	/**
	 * A missing city yields a new CampaignList on each call, and edits to it are not stored.
	 */
	public CampaignList getCity() {
		if (city == null)
			return new CampaignList();
		return city;
	}

	public Integer getGold() {
		if (this.gold == null)
			return 0;
		else
			return gold;
	}

	public Integer getFood() {
		if (this.food == null)
			return 0;
		else
			return food;
	}

	public Integer getWood() {
		if (this.wood == null)
			return 0;
		else
			return wood;
	}

	public Integer getStone() {
		if (this.stone == null)
			return 0;
		else
			return stone;
	}

	public Integer getIron() {
		if (this.iron == null)
			return 0;
		else
			return iron;
	}

	/**
	 * Like getCity, an absent army gives a fresh ItemListMessage on every call, and it is never
	 * stored in this message.
	 */
	public ItemListMessage getArmy() {
		if (army == null)
			return new ItemListMessage();
		return army;
	}

	public Integer getStamina() {
		if (this.stamina == null)
			return 0;
		else
			return stamina;
	}

	public RoleInfoMessage newInstance() {
		return new RoleInfoMessage();
	}

	/**
	 * Returns this for chaining, for example new RoleInfoMessage().setUid(5L).setLevel(3). Passing
	 * null clears the field, so writeTo skips it.
	 */
	public RoleInfoMessage setLevel(Integer level) {
		this.level = level;
		return this;
	}

	public RoleInfoMessage setUid(Long uid) {
		this.uid = uid;
		return this;
	}

	public RoleInfoMessage setVipLevel(Integer vipLevel) {
		this.vipLevel = vipLevel;
		return this;
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		// Uses protostuff's mergeDelimitedFrom with this as message and schema, so the stream's
		// fields are merged into this existing object.
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}

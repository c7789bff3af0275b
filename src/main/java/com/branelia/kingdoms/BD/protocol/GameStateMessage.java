/*
 * Holds a snapshot of nine optional scalars, two nested BattleStat values and eight repeated
 * lists, and reads and writes it itself. mergeFrom dispatches on tags that are multiples of ten.
 * It overwrites scalar and nested fields, and appends to a list it creates when the first element
 * with that tag arrives. writeTo emits each non-null field and each non-null list element under
 * the same numbers. Getters turn null into 0, 0L, a new empty list or a new BattleStat, and the
 * has methods report whether the field is non-null.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class GameStateMessage implements com.b.a.o<GameStateMessage>,
		com.b.a.v, Externalizable {

	/**
	 * Returns the shared DEFAULT_INSTANCE, not a new message.
	 */
	public static com.b.a.v<GameStateMessage> getParser() {
		return DEFAULT_INSTANCE;
	}

	private Integer id;

	private Long timestamp;

	private List<Integer> itemIds;

	private Integer level;

	private Integer gold;

	private Integer energy;

	private Integer rank;

	private Integer score;

	private List<RangeInfo> buildings;

	private List<RangeInfo> troops;

	private Integer age;

	private Integer vip;

	/**
	 * hero and mainCity have the same type and are told apart only by their tags, 140 and 150.
	 */
	private BattleStat hero;

	private BattleStat mainCity;

	private List<HonorEntry> rewards;

	private List<HonorEntryList> marches;

	private List<HonorEntryList> reports;

	private List<HonorEntry> logs;

	private List<HonorEntry> events;

	/**
	 * getParser and c() return this shared instance. mergeFrom and writeTo touch only their
	 * message argument, so this one object can handle any message of this type.
	 */
	static final GameStateMessage DEFAULT_INSTANCE = new GameStateMessage();

	public GameStateMessage() {
	}

	/**
	 * When marches is null, this returns a fresh empty list that is not stored, so elements added
	 * to it are lost. Otherwise it returns the live list, and changes to it appear in later
	 * writeTo output.
	 */
	public List<HonorEntryList> getMarches() {
		if (marches == null)
			return new ArrayList<HonorEntryList>();
		return marches;
	}

	/**
	 * For a message filled only by mergeFrom, a list exists only after an element with its tag was
	 * read. So true here means at least one report arrived.
	 */
	public boolean hasReports() {
		if (reports == null)
			return false;
		return true;
	}

	public List<HonorEntryList> getReports() {
		if (reports == null)
			return new ArrayList<HonorEntryList>();
		return reports;
	}

	public boolean hasLogs() {
		if (logs == null)
			return false;
		return true;
	}

	public List<HonorEntry> getLogs() {
		if (logs == null)
			return new ArrayList<HonorEntry>();
		return logs;
	}

	public boolean hasEvents() {
		if (events == null)
			return false;
		return true;
	}

	public List<HonorEntry> getEvents() {
		if (events == null)
			return new ArrayList<HonorEntry>();
		return events;
	}

	public GameStateMessage newInstance() {
		return new GameStateMessage();
	}

	@Override
	public String a() {
		return GameStateMessage.class.getName();
	}

	public void mergeFrom(final com.b.a.l input,
			final GameStateMessage message) throws IOException {
		// reads field numbers until 0 marks the end of the message
		for (int tag = input.a(this);; tag = input.a(this)) {
			switch (tag) {
			case 0:
				return;
			// Scalar tags assign the field directly, so when a tag appears twice the later value
			// wins.
			case 10: {
				message.id = input.i();
				break;
			}
			case 20: {
				message.timestamp = input.e();
				break;
			}
			case 30: {
				// The list is created on the first tag-30 entry, and each later entry appends.
				// Three tag-30 entries give a three-element list in arrival order.
				if (message.itemIds == null) {
					message.itemIds = new ArrayList<Integer>();
				}
				message.itemIds.add(input.i());
				break;
			}
			case 40: {
				message.level = input.i();
				break;
			}
			case 50: {
				message.gold = input.i();
				break;
			}
			case 60: {
				message.energy = input.i();
				break;
			}
			case 70: {
				message.rank = input.i();
				break;
			}
			case 80: {
				message.score = input.i();
				break;
			}
			case 100: {
				if (message.buildings == null) {
					message.buildings = new ArrayList<RangeInfo>();
				}
				// List elements are read with null as the existing value, so each occurrence gives
				// a new RangeInfo, appended in order.
				message.buildings.add((RangeInfo) input.a(null,
						RangeInfo.serializer()));
				break;
			}
			case 110: {
				if (message.troops == null) {
					message.troops = new ArrayList<RangeInfo>();
				}
				message.troops.add((RangeInfo) input.a(null,
						RangeInfo.serializer()));
				break;
			}
			case 120: {
				message.age = input.i();
				break;
			}
			case 130: {
				message.vip = input.i();
				break;
			}
			case 140: {
				// The current hero is passed in and the returned object replaces it. A second tag
				// 140 is therefore handed the first value, not null.
				message.hero = (BattleStat) input.a(message.hero,
						BattleStat.parser());
				break;
			}
			case 150: {
				message.mainCity = (BattleStat) input.a(message.mainCity,
						BattleStat.parser());
				break;
			}
			case 160: {
				if (message.rewards == null) {
					message.rewards = new ArrayList<HonorEntry>();
				}
				message.rewards.add((HonorEntry) input.a(null,
						HonorEntry.getSchema()));
				break;
			}
			case 170: {
				if (message.marches == null) {
					message.marches = new ArrayList<HonorEntryList>();
				}
				message.marches.add((HonorEntryList) input.a(null,
						HonorEntryList.getSchema()));
				break;
			}
			case 180: {
				if (message.reports == null) {
					message.reports = new ArrayList<HonorEntryList>();
				}
				message.reports.add((HonorEntryList) input.a(null,
						HonorEntryList.getSchema()));
				break;
			}
			case 190: {
				if (message.logs == null) {
					message.logs = new ArrayList<HonorEntry>();
				}
				message.logs.add((HonorEntry) input.a(null,
						HonorEntry.getSchema()));
				break;
			}
			case 200: {
				if (message.events == null) {
					message.events = new ArrayList<HonorEntry>();
				}
				message.events.add((HonorEntry) input.a(null,
						HonorEntry.getSchema()));
				break;
			}
			// Any tag outside the listed numbers is handed to input.a with the tag and this
			// object, and the loop then reads the next tag.
			default:
				input.a(tag, this);
				break;
			}
		}
	}

	@Override
	public void a(com.b.a.l r, Object message)
			throws IOException {
		mergeFrom(r, (GameStateMessage) message);
	}

	public void writeTo(com.b.a.p output, GameStateMessage message)
			throws IOException {
		// Fields are written in ascending tag order, the same order as the cases in mergeFrom, and
		// each is skipped when null.
		if (message.id != null)
			output.c(10, message.id, false);
		if (message.timestamp != null)
			output.b(20, message.timestamp, false);
		// Null elements are skipped. A list holding 5, null, 7 is written as two tag-30 entries
		// and reads back as 5, 7.
		if (message.itemIds != null) {
			for (final Integer itemIds : message.itemIds) {
				if (itemIds != null)
					output.c(30, itemIds, true);
			}
		}
		if (message.level != null)
			output.c(40, message.level, false);
		if (message.gold != null)
			output.c(50, message.gold, false);
		if (message.energy != null)
			output.c(60, message.energy, false);
		if (message.rank != null)
			output.c(70, message.rank, false);
		if (message.score != null)
			output.c(80, message.score, false);
		// Each non-null building is written as its own tag-100 entry. Every list element here
		// passes true as the last argument, while single fields pass false.
		if (message.buildings != null) {
			for (final RangeInfo buildings : message.buildings) {
				if (buildings != null)
					output.a(100, buildings,
							RangeInfo.serializer(), true);
			}
		}
		if (message.troops != null) {
			for (final RangeInfo troops : message.troops) {
				if (troops != null)
					output.a(110, troops,
							RangeInfo.serializer(), true);
			}
		}
		if (message.age != null)
			output.c(120, message.age, false);
		if (message.vip != null)
			output.c(130, message.vip, false);
		if (message.hero != null)
			output.a(140, message.hero, BattleStat.parser(),
					false);
		if (message.mainCity != null)
			output.a(150, message.mainCity, BattleStat.parser(),
					false);
		if (message.rewards != null) {
			for (final HonorEntry rewards : message.rewards) {
				if (rewards != null)
					output.a(160, rewards, HonorEntry.getSchema(), true);
			}
		}
		if (message.marches != null) {
			for (final HonorEntryList marches : message.marches) {
				if (marches != null)
					output.a(170, marches, HonorEntryList.getSchema(),
							true);
			}
		}
		if (message.reports != null) {
			for (final HonorEntryList reports : message.reports) {
				if (reports != null)
					output.a(180, reports, HonorEntryList.getSchema(),
							true);
			}
		}
		if (message.logs != null) {
			for (final HonorEntry logs : message.logs) {
				if (logs != null)
					output.a(190, logs, HonorEntry.getSchema(), true);
			}
		}
		if (message.events != null) {
			for (final HonorEntry events : message.events) {
				if (events != null)
					output.a(200, events, HonorEntry.getSchema(), true);
			}
		}
	}

	/**
	 * Casts the untyped message and delegates to writeTo. A message of any other class throws
	 * ClassCastException.
	 */
	@Override
	public void a(com.b.a.p r, Object message)
			throws IOException {
		writeTo(r, (GameStateMessage) message);
	}

	/**
	 * Always true, since no field is required and any mix of null fields is accepted.
	 */
	public boolean isInitialized(GameStateMessage message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((GameStateMessage) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<GameStateMessage> c() {
		return DEFAULT_INSTANCE;
	}

	public Integer getId() {
		if (this.id == null)
			return 0;
		else
			return id;
	}

	/**
	 * The Long return type needs 0L, because a plain 0 is an int literal and will not box to Long.
	 */
	public Long getTimestamp() {
		if (this.timestamp == null)
			return 0L;
		else
			return timestamp;
	}

	public boolean hasItemIds() {
		if (itemIds == null)
			return false;
		return true;
	}

	public List<Integer> getItemIds() {
		if (itemIds == null)
			return new ArrayList<Integer>();
		return itemIds;
	}

	public Integer getLevel() {
		if (this.level == null)
			return 0;
		else
			return level;
	}

	public Integer getGold() {
		if (this.gold == null)
			return 0;
		else
			return gold;
	}

	public Integer getEnergy() {
		if (this.energy == null)
			return 0;
		else
			return energy;
	}

	public Integer getRank() {
		if (this.rank == null)
			return 0;
		else
			return rank;
	}

	public Integer getScore() {
		if (this.score == null)
			return 0;
		else
			return score;
	}

	public boolean hasBuildings() {
		if (buildings == null)
			return false;
		return true;
	}

	public List<RangeInfo> getBuildings() {
		if (buildings == null)
			return new ArrayList<RangeInfo>();
		return buildings;
	}

	public boolean hasTroops() {
		if (troops == null)
			return false;
		return true;
	}

	public List<RangeInfo> getTroops() {
		if (troops == null)
			return new ArrayList<RangeInfo>();
		return troops;
	}

	public Integer getAge() {
		if (this.age == null)
			return 0;
		else
			return age;
	}

	public Integer getVip() {
		if (this.vip == null)
			return 0;
		else
			return vip;
	}

	public boolean hasHero() {
		if (hero == null)
			return false;
		return true;
	}

	/**
	 * A missing hero gives a new BattleStat on every call that is never stored, so edits to it are
	 * lost and hasHero stays false.
	 */
	public BattleStat getHero() {
		if (hero == null)
			return new BattleStat();
		return hero;
	}

	public boolean hasMainCity() {
		if (mainCity == null)
			return false;
		return true;
	}

	public BattleStat getMainCity() {
		if (mainCity == null)
			return new BattleStat();
		return mainCity;
	}

	/**
	 * Calls protostuff's mergeDelimitedFrom with this as both message and schema, so the stream's
	 * fields go into this existing object rather than a new one.
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	public boolean hasRewards() {
		if (rewards == null)
			return false;
		return true;
	}

	public List<HonorEntry> getRewards() {
		if (rewards == null)
			return new ArrayList<HonorEntry>();
		return rewards;
	}

	public boolean hasMarches() {
		if (marches == null)
			return false;
		return true;
	}

	/**
	 * Pairs with readExternal: writeDelimitedTo writes the message length-prefixed, using this
	 * object in both roles.
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}

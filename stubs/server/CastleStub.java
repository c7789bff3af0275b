/*
 * Part of the game-server stand-in (not the real server): the castle: buildings, their upgrades and the resources they make.
 */
package server;

import com.branelia.kingdoms.BD.protocol.AttrType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Registers its handlers (and its part of the player's snapshot) on the stand-in.
 *
 * A castle holds one building per group (building_prop.csv: key, tier, name, description, level,
 * group id, cost, ...); a new castle gets every level-1 building that costs nothing. Buying a
 * level (MSG_REQ_MANOR_BUILDING_BUY, or MSG_REQ_FIEF_BUILDING_BUY) builds the level 1 of a group
 * the castle lacks or raises an owned building by one level, for its cost in gold (the account's
 * currency). A building makes the resources building_effect.csv gives its key (71 money, 72 food,
 * 73 wood, per hour), from the second it got its level on. The snapshot also carries the castle's
 * storage (its level and the population of effect 51) and the player's country.
 *
 * The castle is the lord's manor: its population grows by a POP_HOURS-th of its room (effect 51)
 * an hour; a building's store keeps what it made (building_store.csv caps it) until it is taken
 * (MSG_REQ_MANOR_RECEIVE, or all at once); a speed-up (MSG_REQ_BUILDING_RESET) doubles what a
 * making building makes for SPEED_UP_SECONDS. The manor answers carry the manor as the client
 * reads it (its board: population, room, effects, buildings with their rates and timers,
 * soldiers) and the lord's statuses (Account.statuses: weak, monsters, ...).
 */
final class CastleStub {

	/** A level that is not the next one of its group, or a key no building has. */
	static final short ERR_BAD_LEVEL = 121;
	/** Not gold enough for the price. */
	static final short ERR_NO_GOLD = 122;
	/** A building that makes nothing, or whose speed-up or timer still runs. */
	static final short ERR_NOT_NOW = 123;
	/** Nothing there to take, fill or clear. */
	static final short ERR_NOTHING = 124;

	static final int SPEED_UP_SECONDS = 3600;
	static final int SPEED_UP_GOLD = 10;
	/** The population fills its room in POP_HOURS hours; filling it at once costs a gold per POP_PER_GOLD. */
	static final int POP_HOURS = 5;
	static final int POP_PER_GOLD = 10;
	/** Curing weakness costs WEAK_GOLD gold. */
	static final int WEAK_GOLD = 20;
	/** The barracks drafts again after DRAFT_SECONDS; the fallen are revived again after REVIVE_SECONDS. */
	static final int DRAFT_SECONDS = 600;
	static final int REVIVE_SECONDS = 3600;

	/** The lord's statuses of RoleStatus weak and monster (their codes). */
	static final int STATUS_WEAK = 21;
	static final int STATUS_MONSTER = 33;

	/** The building groups of the barracks and the revive building (ActionRouter). */
	static final int BARRACKS = 5410;
	static final int REVIVE = 5060;

	/** A manor's state beside its buildings. */
	static final class Manor {
		/** The population at the second countedAt. */
		int population;
		int countedAt;
		/** Per building group: what its store held at its start, and its speed-up's start and end. */
		final Map<Integer, Integer> banked = new HashMap<Integer, Integer>();
		final Map<Integer, Integer> speedFrom = new HashMap<Integer, Integer>();
		final Map<Integer, Integer> speedUntil = new HashMap<Integer, Integer>();
		/** The fallen soldiers (troop id to count) waiting to be revived. */
		final Map<Integer, Integer> souls = new LinkedHashMap<Integer, Integer>();
		int reviveUntil;
		int draftUntil;
	}

	private final GameServerStub server;
	/** Per city: building group -> the key of its level row. */
	private final Map<Integer, Map<Integer, Integer>> castles = new HashMap<Integer, Map<Integer, Integer>>();
	/** Per city: building group -> the second its level was built (or its store last emptied). */
	private final Map<Integer, Map<Integer, Integer>> builtAt = new HashMap<Integer, Map<Integer, Integer>>();
	private final Map<Integer, Manor> manors = new HashMap<Integer, Manor>();

	/** The castle part of each stand-in, for the parts that look at the castle. */
	private static final Map<GameServerStub, CastleStub> PARTS = new WeakHashMap<GameServerStub, CastleStub>();

	static synchronized CastleStub of(GameServerStub server) {
		return PARTS.get(server);
	}

	CastleStub(GameServerStub server) {
		this.server = server;
		synchronized (CastleStub.class) {
			PARTS.put(server, this);
		}
		// The castle in the player's snapshot: the manor's board, its storage and the lord's statuses.
		server.snapshotPart((account, cityDetail) -> {
			Map<Integer, Integer> castle = castle(account.cityId);
			fillBoard(BattleStub.board(cityDetail), account);
			// The castle's storage: its level and the population its buildings hold (effect 51).
			if (Msg.get(cityDetail, "heroRecord") == null) {
				Object record = Msg.make("HeroInfoRecord");
				Msg.set(record, "header", Msg.set(Msg.set(Msg.make("IntPair"), "first", 0), "second", 0));
				Msg.set(record, "body", storage(account.cityId));
				Msg.set(cityDetail, "heroRecord", record);
			}
			// The player's country (CityInfo2.getCountry).
			Object status = Msg.get(Msg.get(cityDetail, "extra"), "status");
			Msg.set(Msg.get(status, "city"), "population", account.country);
			Msg.set(Msg.get(status, "city"), "troops", statuses(account));
		});
		server.on("MSG_REQ_FIEF_BUILDING_BUY", (city, body) -> {
			Object req = Msg.parse("FiefBuildingBuyMessage", body);
			Object bundle = buy(city, Msg.getInt(req, "buildingId"), (int) Math.max(1, Msg.getLong(req, "amount")));
			return Msg.bytes(Msg.set(Msg.make("HeaderItemMessage"), "header", bundle));
		});
		// A level bought for the manor: what it cost, and the manor with it.
		server.on("MSG_REQ_MANOR_BUILDING_BUY", (city, body) -> {
			Object req = Msg.parse("CountLevelRecord", body);
			Object bundle = buy(city, Msg.getInt(req, "level"), Math.max(1, Msg.getInt(req, "count")));
			return manorAnswer("CityInfo2", "header", bundle, "location", server.account(city));
		});
		// A speed-up of a building of the manor (fief 0): it makes twice as much for an hour.
		server.on("MSG_REQ_BUILDING_RESET", (city, body) -> {
			Object req = Msg.parse("IntLongMessage", body);
			GameServerStub.Account a = server.account(city);
			int key = Msg.getInt(req, "value");
			Integer group = groupOf(city, key);
			if (group == null || Msg.getLong(req, "amount") != 0)
				throw new GameServerStub.Fail(ERR_BAD_LEVEL);
			Manor m = manor(city);
			int now = now();
			if (rates(key).isEmpty() || m.speedUntil.getOrDefault(group, 0) > now)
				throw new GameServerStub.Fail(ERR_NOT_NOW);
			pay(a, SPEED_UP_GOLD);
			// What it made so far stays in its store; the doubled making starts now.
			m.banked.put(group, made(city, group, now));
			builtAt.get(city).put(group, now);
			m.speedFrom.put(group, now);
			m.speedUntil.put(group, now + SPEED_UP_SECONDS);
			Object res = Msg.make("PairInfo");
			Msg.set(res, "header", bundle(null, attrs(AttrType.ATTR_TYPE_CURRENCY, -SPEED_UP_GOLD)));
			Msg.set(res, "info", location(city, group));
			return Msg.bytes(res);
		});
		// What one building has made, taken into the lord's account.
		server.on("MSG_REQ_MANOR_RECEIVE", (city, body) -> {
			int key = Msg.getInt(Msg.parse("IntHolderMessage", body), "value");
			Integer group = groupOf(city, key);
			if (group == null)
				throw new GameServerStub.Fail(ERR_BAD_LEVEL);
			Object bundle = receive(server.account(city), group);
			if (Msg.getList(bundle, "rewards").isEmpty())
				throw new GameServerStub.Fail(ERR_NOTHING);
			return manorAnswer("ResourceInfo2", "header", bundle, "vector", server.account(city));
		});
		// What every building has made.
		server.on("MSG_REQ_MANOR_RECEIVE_ALL", (city, body) -> {
			GameServerStub.Account a = server.account(city);
			Map<Integer, Integer> got = new LinkedHashMap<Integer, Integer>();
			for (Integer group : new ArrayList<Integer>(castle(city).keySet()))
				for (Object pair : Msg.<Object>getList(receive(a, group), "rewards"))
					got.merge(Msg.getInt(pair, "firstValue"), Msg.getInt(pair, "secondValue"), Integer::sum);
			if (got.isEmpty())
				throw new GameServerStub.Fail(ERR_NOTHING);
			List<Object> rewards = new ArrayList<Object>();
			for (Map.Entry<Integer, Integer> e : got.entrySet())
				rewards.add(pair(e.getKey(), e.getValue()));
			return manorAnswer("SquadInfo", "header", bundle(null, rewards), "vector", a);
		});
		// The population filled up to its room at once, a gold per POP_PER_GOLD people.
		server.on("MSG_REQ_MANOR_POP_RECOVER", (city, body) -> {
			GameServerStub.Account a = server.account(city);
			Manor m = manor(city);
			int missing = room(city) - population(city);
			if (missing <= 0)
				throw new GameServerStub.Fail(ERR_NOTHING);
			int price = (missing + POP_PER_GOLD - 1) / POP_PER_GOLD;
			pay(a, price);
			m.population = room(city);
			m.countedAt = now();
			return manorAnswer("ResourceStatusMessage", "resource", bundle(null, attrs(AttrType.ATTR_TYPE_CURRENCY, -price)),
					"status", a);
		});
		// Soldiers of a kind drafted from the population by the barracks (first: the city, second:
		// the town, third: the troop kind, fourth: the barracks' key): as many as manor_draft.csv's
		// percent of the population, within the room for soldiers (effect 53); then it rests.
		server.on("MSG_REQ_MANOR_DRAFT", (city, body) -> {
			Object req = Msg.parse("QuadIntMessage", body);
			GameServerStub.Account a = server.account(city);
			Manor m = manor(city);
			int troop = Msg.getInt(req, "third");
			int key = Msg.getInt(req, "fourth");
			if (groupOf(city, key) == null || !BattleStub.troopKinds().containsKey(troop))
				throw new GameServerStub.Fail(ERR_BAD_LEVEL);
			int now = now();
			if (m.draftUntil > now)
				throw new GameServerStub.Fail(ERR_NOT_NOW);
			String[] draft = row("manor_draft.csv", key);
			int percent = draft == null ? 0 : Integer.parseInt(draft[2].trim());
			Map<Integer, Integer> soldiers = BattleStub.of(server).soldiers(city);
			int home = 0;
			for (int n : soldiers.values())
				home += n;
			int count = Math.min(population(city) * percent / 100, effectTotal(castle(city), 53) - home);
			if (count <= 0)
				throw new GameServerStub.Fail(ERR_NOTHING);
			m.population = population(city) - count;
			m.countedAt = now;
			m.draftUntil = now + DRAFT_SECONDS;
			soldiers.merge(troop, count, Integer::sum);
			List<Object> entries = new ArrayList<Object>();
			entries.add(BattleStub.arm(troop, count));
			return manorAnswer("CityDetail", "header", bundle(entries, null), "location", a);
		});
		// Weakness cured for WEAK_GOLD gold.
		server.on("MSG_REQ_MANOR_WEAK_REMOVE", (city, body) -> {
			GameServerStub.Account a = server.account(city);
			int[] weak = a.statuses.get(STATUS_WEAK);
			if (weak == null || weak[2] <= now())
				throw new GameServerStub.Fail(ERR_NOTHING);
			pay(a, WEAK_GOLD);
			a.statuses.remove(STATUS_WEAK);
			return manorAnswer("ChatInfo", "header", bundle(null, attrs(AttrType.ATTR_TYPE_CURRENCY, -WEAK_GOLD)),
					"vector", a);
		});
		// Monsters driven off the manor (first: the monster, monster_prop.csv; second: how many
		// times), each for its price (the row's last column); the answer carries the lord's statuses.
		server.on("MSG_REQ_MANOR_MONSTER", (city, body) -> {
			Object req = Msg.parse("PairIntMessage", body);
			GameServerStub.Account a = server.account(city);
			int monster = Msg.getInt(req, "first");
			int[] status = a.statuses.get(STATUS_MONSTER);
			String[] prop = row("monster_prop.csv", monster);
			if (status == null || status[0] != monster || status[2] <= now() || prop == null)
				throw new GameServerStub.Fail(ERR_NOTHING);
			int price = Integer.parseInt(prop[9].trim()) * status[1] * Math.max(1, Msg.getInt(req, "second"));
			pay(a, price);
			a.statuses.remove(STATUS_MONSTER);
			Object res = Msg.set(Msg.make("MapTile"), "header", bundle(null, attrs(AttrType.ATTR_TYPE_CURRENCY, -price)));
			return Msg.bytes(Msg.set(res, "tile", Msg.set(Msg.make("CityInfo3"), "troops", statuses(a))));
		});
		// The fallen revived at the revive building (its key): each kind for the manor_revive.csv
		// price of the building's level (count x cost / 10000, rounded up); then the building rests.
		server.on("MSG_REQ_MANOR_REVIVE", (city, body) -> {
			int key = Msg.getInt(Msg.parse("IntWrapperMessage", body), "value");
			GameServerStub.Account a = server.account(city);
			Manor m = manor(city);
			if (groupOf(city, key) == null)
				throw new GameServerStub.Fail(ERR_BAD_LEVEL);
			if (m.reviveUntil > now())
				throw new GameServerStub.Fail(ERR_NOT_NOW);
			if (m.souls.isEmpty())
				throw new GameServerStub.Fail(ERR_NOTHING);
			int level = Integer.parseInt(row("building_prop.csv", key)[4]);
			int price = 0;
			List<Object> entries = new ArrayList<Object>();
			for (Map.Entry<Integer, Integer> soul : m.souls.entrySet()) {
				for (String[] r : table("manor_revive.csv")) {
					if (Integer.parseInt(r[0]) <= level && level <= Integer.parseInt(r[1])
							&& Integer.parseInt(r[2]) == soul.getKey())
						price += (soul.getValue() * Integer.parseInt(r[4]) + 9999) / 10000;
				}
				entries.add(BattleStub.arm(soul.getKey(), soul.getValue()));
			}
			pay(a, price);
			for (Map.Entry<Integer, Integer> soul : m.souls.entrySet())
				BattleStub.of(server).soldiers(city).merge(soul.getKey(), soul.getValue(), Integer::sum);
			m.souls.clear();
			m.reviveUntil = now() + REVIVE_SECONDS;
			Object res = Msg.make("BuildingInfo");
			Msg.set(res, "header", bundle(entries, attrs(AttrType.ATTR_TYPE_CURRENCY, -price)));
			Msg.set(res, "vector", manor(a));
			// The storage the client keeps from it: the snapshot's, as the parts fill it.
			Msg.set(res, "reward", Msg.get(Msg.get(server.snapshot(a), "heroRecord"), "body"));
			return Msg.bytes(res);
		});
	}

	/**
	 * Buys the level of the building_prop key (count times its price): the level 1 of a group the
	 * castle lacks or the next level of an owned one. The bundle: the building gained and the gold.
	 */
	private Object buy(int city, int buildingId, int count) throws GameServerStub.Fail {
		GameServerStub.Account a = server.account(city);
		String[] row = row("building_prop.csv", buildingId);
		if (row == null)
			throw new GameServerStub.Fail(ERR_BAD_LEVEL);
		int key = Integer.parseInt(row[0]);
		int level = Integer.parseInt(row[4]);
		int group = Integer.parseInt(row[5]);
		Map<Integer, Integer> castle = castle(city);
		Integer owned = castle.get(group);
		int ownedLevel = owned == null ? 0 : Integer.parseInt(row("building_prop.csv", owned)[4]);
		if (level != ownedLevel + 1)
			throw new GameServerStub.Fail(ERR_BAD_LEVEL);
		int price = Integer.parseInt(row[6]) * count;
		pay(a, price);
		castle.put(group, key);
		builtAt.get(city).put(group, now());
		manor(city).banked.remove(group);
		// The building gained, and the gold it cost.
		Object stats = Msg.make("ItemStats");
		Msg.set(stats, "index", 3);
		Msg.set(stats, "timestamp", 0L);
		Msg.set(stats, "kind", key);
		Msg.set(stats, "count", 1);
		Msg.set(stats, "extra", level);
		List<Object> entries = new ArrayList<Object>();
		entries.add(stats);
		return bundle(entries, attrs(AttrType.ATTR_TYPE_CURRENCY, -price));
	}

	/** Takes the price in gold, or fails with nothing taken. */
	private static void pay(GameServerStub.Account a, int price) throws GameServerStub.Fail {
		if (a.currency < price)
			throw new GameServerStub.Fail(ERR_NO_GOLD);
		a.currency -= price;
	}

	/** Empties the store of the building of that group into the account; the rewards it brought. */
	private Object receive(GameServerStub.Account a, int group) {
		int city = a.cityId;
		int now = now();
		int key = castle(city).get(group);
		int made = made(city, group, now);
		List<Object> rewards = new ArrayList<Object>();
		if (made > 0) {
			// Each resource the building makes, in the share of its rate.
			Map<Integer, Integer> rates = rates(key);
			int all = 0;
			for (int r : rates.values())
				all += r;
			for (Map.Entry<Integer, Integer> e : rates.entrySet()) {
				int amount = made * e.getValue() / all;
				if (e.getKey() == 71) {
					a.money += amount;
					rewards.add(pair(AttrType.ATTR_TYPE_MONEY.getCode(), amount));
				} else if (e.getKey() == 72) {
					a.food += amount;
					rewards.add(pair(AttrType.ATTR_TYPE_FOOD.getCode(), amount));
				}
			}
		}
		manor(city).banked.remove(group);
		builtAt.get(city).put(group, now);
		return bundle(null, rewards);
	}

	/**
	 * What the building of the group holds at the second now: what was banked, its rate an hour
	 * since its start and once more while its speed-up ran, within its store's capacity.
	 */
	private int made(int city, int group, int now) {
		Manor m = manor(city);
		int key = castle(city).get(group);
		int since = builtAt.get(city).get(group);
		int rate = 0;
		for (int r : rates(key).values())
			rate += r;
		long seconds = now - since;
		int from = Math.max(since, m.speedFrom.getOrDefault(group, 0));
		int until = Math.min(now, m.speedUntil.getOrDefault(group, 0));
		if (until > from)
			seconds += until - from;
		long made = m.banked.getOrDefault(group, 0) + rate * seconds / 3600;
		String[] store = row("building_store.csv", key);
		if (store != null)
			made = Math.min(made, Integer.parseInt(store[2].trim()));
		return (int) made;
	}

	/** The resources (effect 71-73) the building of that key makes, per hour. */
	private static Map<Integer, Integer> rates(int key) {
		Map<Integer, Integer> rates = new LinkedHashMap<Integer, Integer>();
		for (String[] e : table("building_effect.csv")) {
			int type = Integer.parseInt(e[1]);
			if (Integer.parseInt(e[0]) == key && type >= 71 && type <= 73)
				rates.put(type, Integer.parseInt(e[2]));
		}
		return rates;
	}

	/** The group of the city's building of that key; null when the castle holds no such level. */
	private Integer groupOf(int city, int key) {
		for (Map.Entry<Integer, Integer> b : castle(city).entrySet())
			if (b.getValue() == key)
				return b.getKey();
		return null;
	}

	/** The manor state of the city, its population full at first. */
	Manor manor(int city) {
		Manor m = manors.get(city);
		if (m == null) {
			m = new Manor();
			m.population = room(city);
			m.countedAt = now();
			manors.put(city, m);
		}
		return m;
	}

	/** The room for people (effect 51 of the castle's buildings). */
	int room(int city) {
		return effectTotal(castle(city), 51);
	}

	/** The population now: what it was, grown by a POP_HOURS-th of the room an hour, within the room. */
	int population(int city) {
		Manor m = manor(city);
		long grown = (long) (now() - m.countedAt) * room(city) / POP_HOURS / 3600;
		return (int) Math.min(room(city), m.population + grown);
	}

	/** The castle of the city, made on first use from the free level-1 buildings. */
	Map<Integer, Integer> castle(int city) {
		Map<Integer, Integer> castle = castles.get(city);
		if (castle == null) {
			castle = new LinkedHashMap<Integer, Integer>();
			Map<Integer, Integer> times = new HashMap<Integer, Integer>();
			for (String[] r : table("building_prop.csv")) {
				if (r[4].equals("1") && r[6].equals("0")) {
					castle.put(Integer.parseInt(r[5]), Integer.parseInt(r[0]));
					times.put(Integer.parseInt(r[5]), now());
				}
			}
			castles.put(city, castle);
			builtAt.put(city, times);
		}
		return castle;
	}

	/** The level of the city's building of that group; 0 when it has none. */
	int level(int city, int group) {
		Integer key = castle(city).get(group);
		return key == null ? 0 : Integer.parseInt(row("building_prop.csv", key)[4]);
	}

	/** The sum of one building effect (building_effect.csv: key, type, value) over the castle. */
	private static int effectTotal(Map<Integer, Integer> castle, int type) {
		int total = 0;
		for (String[] e : table("building_effect.csv"))
			if (Integer.parseInt(e[1]) == type && castle.containsValue(Integer.parseInt(e[0])))
				total += Integer.parseInt(e[2]);
		return total;
	}

	/** The lord's manor as the answers carry it (a MachineBoardMessage). */
	Object manor(GameServerStub.Account a) {
		Object board = Msg.make("AllianceInfo");
		fillBoard(board, a);
		return Msg.set(Msg.make("MachineBoardMessage"), "board", board);
	}

	/**
	 * The manor's board (CityState.fromMessage): its id (its main city's place on the world map, as
	 * a main city's fief and its heroes at home name it), level, population and room,
	 * the lord's name, soldiers, buildings, effects (code, total) and population status (501: its
	 * rate an hour from now).
	 */
	private void fillBoard(Object board, GameServerStub.Account a) {
		int city = a.cityId;
		Map<Integer, Integer> castle = castle(city);
		List<Object> locations = new ArrayList<Object>();
		for (Integer group : castle.keySet())
			locations.add(location(city, group));
		Msg.set(board, "startTime", server.homePlace(city));
		Msg.set(board, "level", a.level);
		Msg.set(board, "kind", population(city));
		Msg.set(board, "status", room(city));
		Msg.set(board, "expireTime", (long) now());
		Msg.set(board, "rank", 0);
		Msg.set(board, "title", a.name);
		Msg.set(board, "locations", locations);
		List<Object> effects = new ArrayList<Object>();
		for (int code = 51; code <= 60; code++) {
			int total = effectTotal(castle, code);
			if (total != 0)
				effects.add(Msg.set(Msg.set(Msg.make("ItemCount"), "quantity", code), "price", total));
		}
		Msg.set(board, "rewards", effects);
		List<Object> logs = new ArrayList<Object>();
		logs.add(stage(501, room(city) / POP_HOURS, now(), 0));
		Msg.set(board, "logs", logs);
		List<Object> soldiers = new ArrayList<Object>();
		for (Map.Entry<Integer, Integer> e : BattleStub.of(server).soldiers(city).entrySet())
			if (e.getValue() > 0)
				soldiers.add(Msg.set(Msg.set(Msg.make("CountInfo3"), "count", e.getKey()), "total", e.getValue()));
		Msg.set(board, "point", Msg.set(Msg.make("MListMessage"), "items", soldiers));
	}

	/**
	 * One building (a CampaignList): its key and its statuses: per resource it makes its rate
	 * (doubled while a speed-up runs), start and what it held then; its speed-up's end (the status
	 * 200 above); the draft (100, the barracks) and revive (102) timers while they run.
	 */
	private Object location(int city, int group) {
		Manor m = manor(city);
		int key = castle(city).get(group);
		int now = now();
		boolean fast = m.speedUntil.getOrDefault(group, 0) > now;
		List<Object> stages = new ArrayList<Object>();
		for (Map.Entry<Integer, Integer> e : rates(key).entrySet()) {
			// the building status of that resource's speed (20 money, 21 food, 22 wood)
			int status = 20 + e.getKey() - 71;
			stages.add(stage(status, e.getValue() * (fast ? 2 : 1), builtAt.get(city).get(group),
					m.banked.getOrDefault(group, 0)));
			if (fast)
				stages.add(stage(status + 200, 0, m.speedUntil.get(group), 0));
		}
		if (group == BARRACKS && m.draftUntil > now)
			stages.add(stage(100, 0, m.draftUntil, 0));
		if (group == REVIVE && m.reviveUntil > now)
			stages.add(stage(102, 0, m.reviveUntil, 0));
		Object location = Msg.make("CampaignList");
		Msg.set(location, "version", key);
		Msg.set(location, "chapters", stages);
		return location;
	}

	private static Object stage(int id, int stars, int gold, int exp) {
		Object stage = Msg.make("CampaignStage");
		Msg.set(stage, "stageId", id);
		Msg.set(stage, "stars", stars);
		Msg.set(stage, "gold", gold);
		Msg.set(stage, "exp", exp);
		return stage;
	}

	/**
	 * The castle's storage (StorageInfo): the fallen waiting to be revived, its level and the
	 * population's room.
	 */
	private Object storage(int city) {
		Object storage = Msg.make("ArmyState");
		List<Object> souls = new ArrayList<Object>();
		for (Map.Entry<Integer, Integer> e : manor(city).souls.entrySet())
			souls.add(Msg.set(Msg.set(Msg.make("CountInfo3"), "count", e.getKey()), "total", e.getValue()));
		Msg.set(storage, "header", Msg.set(Msg.make("MListMessage"), "items", souls));
		Msg.set(storage, "level", level(city, 1));
		Msg.set(storage, "total", room(city));
		return Msg.set(Msg.make("MachineListMessage"), "machineList", storage);
	}

	/** The lord's running statuses as the client reads them (TroopInfo: code, stat, value, end). */
	private static List<Object> statuses(GameServerStub.Account a) {
		List<Object> list = new ArrayList<Object>();
		for (Map.Entry<Integer, int[]> e : a.statuses.entrySet()) {
			Object s = Msg.set(Msg.make("TroopInfo"), "rank", e.getKey());
			Msg.set(s, "attack", e.getValue()[0]);
			Msg.set(s, "hp", e.getValue()[1]);
			list.add(Msg.set(s, "defense", e.getValue()[2]));
		}
		return list;
	}

	/** An answer of the message class cls: the bundle under one field, the manor under another. */
	private byte[] manorAnswer(String cls, String bundleField, Object bundle, String manorField,
			GameServerStub.Account a) {
		Object res = Msg.make(cls);
		Msg.set(res, bundleField, bundle);
		Msg.set(res, manorField, manor(a));
		return Msg.bytes(res);
	}

	/** A ConfigBundle of things (ItemStats) and attribute changes (ValuePair); null parts empty. */
	static Object bundle(List<Object> entries, List<Object> rewards) {
		Object bundle = Msg.make("ConfigBundle");
		Msg.set(bundle, "entries", entries == null ? new ArrayList<Object>() : entries);
		Msg.set(bundle, "rewards", rewards == null ? new ArrayList<Object>() : rewards);
		return bundle;
	}

	/** One attribute change, as a list for a bundle. */
	static List<Object> attrs(AttrType type, int amount) {
		List<Object> rewards = new ArrayList<Object>();
		rewards.add(pair(type.getCode(), amount));
		return rewards;
	}

	private static Object pair(int code, int amount) {
		return Msg.set(Msg.set(Msg.make("ValuePair"), "firstValue", code), "secondValue", amount);
	}

	static int now() {
		return (int) (System.currentTimeMillis() / 1000L);
	}

	/** The row of a configuration table whose first column is key, or null. */
	static String[] row(String table, int key) {
		for (String[] r : table(table))
			if (r[0].equals(String.valueOf(key)))
				return r;
		return null;
	}

	/** The rows of a configuration table of server/config (no header; plain comma split). */
	static List<String[]> table(String name) {
		List<String[]> rows = new ArrayList<String[]>();
		InputStream in = CastleStub.class.getResourceAsStream("config/" + name);
		if (in == null)
			return rows;
		try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			r.readLine();
			for (String line = r.readLine(); line != null; line = r.readLine())
				if (!line.trim().isEmpty())
					rows.add(line.split(",", -1));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return rows;
	}
}

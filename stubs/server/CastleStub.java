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
 * level (MSG_REQ_FIEF_BUILDING_BUY) builds the level 1 of a group the castle lacks or raises an
 * owned building by one level, for its cost in gold (the account's currency). A building makes
 * the resources building_effect.csv gives its key (71 money, 72 food, 73 wood, per hour), from the
 * second it got its level on. The snapshot also carries the castle's storage (its level and the
 * population of effect 51) and the gold the client prices purchases against.
 */
final class CastleStub {

	/** A level that is not the next one of its group, or a key no building has. */
	static final short ERR_BAD_LEVEL = 121;
	/** Not gold enough for the price. */
	static final short ERR_NO_GOLD = 122;

	private final GameServerStub server;
	/** Per city: building group -> the key of its level row. */
	private final Map<Integer, Map<Integer, Integer>> castles = new HashMap<Integer, Map<Integer, Integer>>();
	/** Per city: building group -> the second its level was built. */
	private final Map<Integer, Map<Integer, Integer>> builtAt = new HashMap<Integer, Map<Integer, Integer>>();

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
		// The castle in the player's snapshot: its buildings with what each makes.
		server.snapshotPart((account, cityDetail) -> {
			Map<Integer, Integer> castle = castle(account.cityId);
			List<Object> locations = new ArrayList<Object>();
			for (Map.Entry<Integer, Integer> b : castle.entrySet())
				locations.add(location(b.getValue(), builtAt.get(account.cityId).get(b.getKey())));
			Object board = BattleStub.board(cityDetail);
			Msg.set(board, "startTime", (long) account.cityId);
			Msg.set(board, "level", account.level);
			Msg.set(board, "title", account.name);
			Msg.set(board, "locations", locations);
			// The castle's storage: its level and the population its buildings hold (effect 51).
			if (Msg.get(cityDetail, "heroRecord") == null) {
				Object storage = Msg.make("ArmyState");
				Msg.set(storage, "level", level(account.cityId, 1));
				Msg.set(storage, "total", effectTotal(castle, 51));
				Object record = Msg.make("HeroInfoRecord");
				Msg.set(record, "header", Msg.set(Msg.set(Msg.make("IntPair"), "first", 0), "second", 0));
				Msg.set(record, "body", Msg.set(Msg.make("MachineListMessage"), "machineList", storage));
				Msg.set(cityDetail, "heroRecord", record);
			}
			// The gold the client prices purchases against (CityInfo2.getGold).
			Object status = Msg.get(Msg.get(cityDetail, "extra"), "status");
			Msg.set(Msg.get(status, "city"), "population", account.currency);
		});
		server.on("MSG_REQ_FIEF_BUILDING_BUY", (city, body) -> {
			Object req = Msg.parse("FiefBuildingBuyMessage", body);
			GameServerStub.Account a = server.account(city);
			String[] row = row("building_prop.csv", Msg.getInt(req, "buildingId"));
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
			int price = Integer.parseInt(row[6]) * (int) Math.max(1, Msg.getLong(req, "amount"));
			if (a.currency < price)
				throw new GameServerStub.Fail(ERR_NO_GOLD);
			a.currency -= price;
			castle.put(group, key);
			builtAt.get(city).put(group, now());
			// The building gained, and the gold it cost.
			Object stats = Msg.make("ItemStats");
			Msg.set(stats, "index", 3);
			Msg.set(stats, "timestamp", 0L);
			Msg.set(stats, "kind", key);
			Msg.set(stats, "count", 1);
			Msg.set(stats, "extra", level);
			List<Object> entries = new ArrayList<Object>();
			entries.add(stats);
			List<Object> rewards = new ArrayList<Object>();
			rewards.add(Msg.set(Msg.set(Msg.make("ValuePair"), "firstValue", AttrType.ATTR_TYPE_CURRENCY.getCode()),
					"secondValue", -price));
			Object bundle = Msg.make("ConfigBundle");
			Msg.set(bundle, "entries", entries);
			Msg.set(bundle, "rewards", rewards);
			return Msg.bytes(Msg.set(Msg.make("HeaderItemMessage"), "header", bundle));
		});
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

	/** One building (a CampaignList): its key and, per resource it makes, rate and start. */
	private static Object location(int key, int since) {
		List<Object> stages = new ArrayList<Object>();
		for (String[] e : table("building_effect.csv")) {
			int type = Integer.parseInt(e[1]);
			if (Integer.parseInt(e[0]) == key && type >= 71 && type <= 73) {
				Object stage = Msg.make("CampaignStage");
				// the building status of that resource's speed (20 money, 21 food, 22 wood)
				Msg.set(stage, "stageId", 20 + type - 71);
				Msg.set(stage, "stars", Integer.parseInt(e[2]));
				Msg.set(stage, "gold", since);
				Msg.set(stage, "exp", 0);
				stages.add(stage);
			}
		}
		Object location = Msg.make("CampaignList");
		Msg.set(location, "version", key);
		Msg.set(location, "chapters", stages);
		return location;
	}

	private static int now() {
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

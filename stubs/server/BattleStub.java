/*
 * Part of the game-server stand-in (not the real server): troops, campaigns and their battles.
 */
package server;

import com.branelia.kingdoms.BD.model.ItemTemplate;
import com.branelia.kingdoms.BD.protocol.ResDataType;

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

/** Registers its handlers (and its part of the player's snapshot) on the stand-in. */
final class BattleStub {

	/** A troop kind the barracks does not train. */
	static final short ERR_NO_TROOP = 101;
	/** Not enough money or food for what was asked. */
	static final short ERR_NO_RESOURCE = 102;
	/** More soldiers sent than the city has, or none. */
	static final short ERR_NO_SOLDIERS = 103;
	/** A chapter or mode the campaign does not have, or one not open to the player. */
	static final short ERR_NO_STAGE = 104;
	/** Stars a cleared stage gets. */
	static final int STARS = 3;

	private final GameServerStub server;
	/** Per city, per chapter: the modes cleared, as bits (1 easy, 2 normal, 4 hard). */
	private final Map<Integer, Map<Integer, Integer>> cleared = new HashMap<Integer, Map<Integer, Integer>>();
	/** Per city, its soldiers: troop id to count. */
	private final Map<Integer, Map<Integer, Integer>> troops = new HashMap<Integer, Map<Integer, Integer>>();

	/** The battle part of each stand-in, for the parts that look at the soldiers. */
	private static final Map<GameServerStub, BattleStub> PARTS = new WeakHashMap<GameServerStub, BattleStub>();

	static synchronized BattleStub of(GameServerStub server) {
		return PARTS.get(server);
	}

	BattleStub(GameServerStub server) {
		this.server = server;
		synchronized (BattleStub.class) {
			PARTS.put(server, this);
		}
		// Training soldiers in the barracks: the troop id and the count; the cost per soldier of
		// prop_troop is taken from the money and food, and the soldiers and the cost come back as
		// what was got.
		server.on("MSG_REQ_BARRACKS_INFO", (city, body) -> {
			Object req = Msg.parse("IntPairMessage3", body);
			int troopId = Msg.getInt(req, "id");
			int count = Msg.getInt(req, "count");
			GameServerStub.Account a = server.account(city);
			ItemTemplate troop = troopKinds().get(troopId);
			if (troop == null || count <= 0)
				throw new GameServerStub.Fail(ERR_NO_TROOP);
			long money = (long) troop.getCostGold() * count;
			long food = (long) troop.getCostFood() * count;
			if (money > a.money || food > a.food)
				throw new GameServerStub.Fail(ERR_NO_RESOURCE);
			a.money -= (int) money;
			a.food -= (int) food;
			soldiers(city).merge(troopId, count, Integer::sum);
			List<Object> entries = new ArrayList<Object>();
			entries.add(arm(troopId, count));
			List<Object> rewards = CastleStub.attrs(com.branelia.kingdoms.BD.protocol.AttrType.ATTR_TYPE_MONEY, -(int) money);
			rewards.addAll(CastleStub.attrs(com.branelia.kingdoms.BD.protocol.AttrType.ATTR_TYPE_FOOD, -(int) food));
			Object bundle = CastleStub.bundle(entries, rewards);
			return Msg.bytes(Msg.set(Msg.make("OriginTargetPair"), "origin", bundle));
		});
		// A campaign battle (the castle's campaign, a chapter in one mode): the chapter, the mode,
		// the hero, the soldiers sent and the gold price. The soldiers' power (count times the
		// troop's power) meets the power of the chapter's enemy in that mode (prop_act_clear:
		// chapter, mode, ..., enemy power last). A win clears the chapter's stages of that mode, brings their money
		// (prop_campaign_mode) and costs the soldiers half the enemy's share of the power; a loss
		// costs every soldier sent. The answer: what was got or lost, the chapter's progress and the
		// battle's turn.
		server.on("MSG_REQ_DUNGEON_CLEAR", (city, body) -> {
			Object req = Msg.parse("DungeonClearMessage", body);
			int chapter = Msg.getInt(req, "level");
			int mode = Msg.getInt(req, "rank");
			GameServerStub.Account a = server.account(city);
			String[] tier = tier(chapter, mode);
			if (tier == null || !open(city, chapter))
				throw new GameServerStub.Fail(ERR_NO_STAGE);
			Map<Integer, Integer> owned = soldiers(city);
			Map<Integer, Integer> sent = new LinkedHashMap<Integer, Integer>();
			Object detail = Msg.get(req, "detail");
			List<Object> items = detail == null ? null : Msg.getList(detail, "items");
			if (items != null) {
				for (Object i : items)
					sent.merge(Msg.getInt(i, "count"), Msg.getInt(i, "total"), Integer::sum);
			}
			if (sent.isEmpty())
				throw new GameServerStub.Fail(ERR_NO_SOLDIERS);
			Map<Integer, ItemTemplate> kinds = troopKinds();
			long power = 0;
			for (Map.Entry<Integer, Integer> e : sent.entrySet()) {
				if (e.getValue() <= 0 || owned.getOrDefault(e.getKey(), 0) < e.getValue() || !kinds.containsKey(e.getKey()))
					throw new GameServerStub.Fail(ERR_NO_SOLDIERS);
				power += (long) e.getValue() * kinds.get(e.getKey()).getPower();
			}
			// The gold the client counts for the chapter's mode (its tier's price) is paid first.
			int price = Msg.getInt(req, "score");
			if (price > a.currency)
				throw new GameServerStub.Fail(ERR_NO_RESOURCE);
			a.currency -= price;
			int enemy = Integer.parseInt(tier[10].trim());
			boolean win = power >= enemy;
			List<Object> got = new ArrayList<Object>();
			for (Map.Entry<Integer, Integer> e : sent.entrySet()) {
				int lost = win ? (int) ((long) e.getValue() * enemy / (2 * power)) : e.getValue();
				if (lost > 0) {
					owned.merge(e.getKey(), -lost, Integer::sum);
					got.add(arm(e.getKey(), -lost));
					// The fallen wait in the manor to be revived.
					CastleStub.of(server).manor(city).souls.merge(e.getKey(), lost, Integer::sum);
				}
			}
			List<Object> rewards = new ArrayList<Object>();
			if (win) {
				int money = 0;
				for (String[] stage : stages(chapter)) {
					if (Integer.parseInt(stage[1]) == mode)
						money += Integer.parseInt(stage[13]);
				}
				a.money += money;
				cleared.computeIfAbsent(city, k -> new HashMap<Integer, Integer>()).merge(chapter, mode, (x, y) -> x | y);
				rewards.add(Msg.set(Msg.set(Msg.make("ValuePair"), "firstValue",
						com.branelia.kingdoms.BD.protocol.AttrType.ATTR_TYPE_MONEY.getCode()), "secondValue", money));
			}
			if (price > 0)
				rewards.add(Msg.set(Msg.set(Msg.make("ValuePair"), "firstValue",
						com.branelia.kingdoms.BD.protocol.AttrType.ATTR_TYPE_CURRENCY.getCode()), "secondValue", -price));
			Object owner = Msg.make("ConfigBundle");
			Msg.set(owner, "entries", got);
			Msg.set(owner, "rewards", rewards);
			Object turn = Msg.make("BattleTurn");
			Msg.set(turn, "turnId", 1);
			Msg.set(turn, "round", 1);
			Msg.set(turn, "turnNo", 1);
			Msg.set(turn, "win", win);
			List<Object> turns = new ArrayList<Object>();
			turns.add(turn);
			Object battle = Msg.make("UserInfo");
			Msg.set(battle, "rank", city);
			Msg.set(battle, "level", 0);
			Msg.set(battle, "createTime", System.currentTimeMillis() / 1000L);
			Msg.set(battle, "tasks", turns);
			Object res = Msg.make("CompositeStatusMessage");
			Msg.set(res, "header", owner);
			Msg.set(res, "body", progress(city, chapter));
			Msg.set(res, "extra", battle);
			return Msg.bytes(res);
		});
		// The campaign's progress: every chapter with its stages' modes and their stars.
		server.snapshotPart((account, cityDetail) -> {
			List<Object> items = new ArrayList<Object>();
			for (String[] chapter : rows("prop_act.csv")) {
				Object item = Msg.set(Msg.set(Msg.make("IntPair"), "first", 0), "second", 0);
				Object entry = Msg.set(Msg.make("IntPairWithE"), "item", item);
				items.add(Msg.set(entry, "slot", progress(account.cityId, Integer.parseInt(chapter[0]))));
			}
			Object list = Msg.set(Msg.make("ListContainer"), "items", items);
			Msg.set(list, "header", Msg.set(Msg.set(Msg.make("IntPair"), "first", 0), "second", 0));
			Msg.set(cityDetail, "positionA", list);
		});
		// The city's soldiers ride in the castle card (its board's point list: troop id, count),
		// beside the buildings the castle puts there.
		server.snapshotPart((account, cityDetail) -> {
			List<Object> items = new ArrayList<Object>();
			for (Map.Entry<Integer, Integer> e : soldiers(account.cityId).entrySet()) {
				if (e.getValue() > 0)
					items.add(Msg.set(Msg.set(Msg.make("CountInfo3"), "count", e.getKey()), "total", e.getValue()));
			}
			Msg.set(board(cityDetail), "point", Msg.set(Msg.make("MListMessage"), "items", items));
		});
	}

	/** A change of soldiers of one kind, as the answers carry it. */
	static Object arm(int troopId, int count) {
		Object e = Msg.make("ItemStats");
		Msg.set(e, "index", ResDataType.RES_DATA_TYPE_ARM.getCode());
		Msg.set(e, "timestamp", 0L);
		Msg.set(e, "kind", troopId);
		Msg.set(e, "count", count);
		Msg.set(e, "extra", 0);
		return e;
	}

	/** The chapter's progress: its stages (prop_campaign), each mode with its stars. */
	private Object progress(int city, int chapter) {
		int flags = cleared.getOrDefault(city, new HashMap<Integer, Integer>()).getOrDefault(chapter, 0);
		Map<Integer, List<Object>> levels = new LinkedHashMap<Integer, List<Object>>();
		for (String[] stage : stages(chapter)) {
			int mode = Integer.parseInt(stage[1]);
			Object level = Msg.make("CampaignLevel");
			Msg.set(level, "levelId", mode);
			Msg.set(level, "starCount", (flags & mode) != 0 ? STARS : 0);
			Msg.set(level, "score", 0);
			Msg.set(level, "cost", 0);
			levels.computeIfAbsent(Integer.parseInt(stage[0]), k -> new ArrayList<Object>()).add(level);
		}
		List<Object> ranks = new ArrayList<Object>();
		for (Map.Entry<Integer, List<Object>> e : levels.entrySet())
			ranks.add(Msg.set(Msg.set(Msg.make("CampaignChapter"), "version", e.getKey()), "levels", e.getValue()));
		Object data = Msg.make("HonorRankData");
		Msg.set(data, "rankId", chapter);
		Msg.set(data, "score", flags);
		Msg.set(data, "ranks", ranks);
		return data;
	}

	/** The modes of the chapter's stages (prop_campaign_mode rows of its prop_campaign stages). */
	private static List<String[]> stages(int chapter) {
		List<String> ids = new ArrayList<String>();
		for (String[] stage : rows("prop_campaign.csv")) {
			if (Integer.parseInt(stage[1]) == chapter)
				ids.add(stage[0]);
		}
		List<String[]> modes = new ArrayList<String[]>();
		for (String[] mode : rows("prop_campaign_mode.csv")) {
			if (ids.contains(mode[0]))
				modes.add(mode);
		}
		return modes;
	}

	/** The prop_act_clear row of the chapter and mode, or null. */
	private static String[] tier(int chapter, int mode) {
		for (String[] t : rows("prop_act_clear.csv")) {
			if (Integer.parseInt(t[0]) == chapter && Integer.parseInt(t[1]) == mode)
				return t;
		}
		return null;
	}

	/** A chapter is open when it has no parent, or its parent is cleared in every mode its flags ask. */
	private boolean open(int city, int chapter) {
		for (String[] c : rows("prop_act.csv")) {
			if (Integer.parseInt(c[0]) != chapter)
				continue;
			int parent = Integer.parseInt(c[6]);
			int need = c.length > 10 ? Integer.parseInt(c[10].trim()) : 0;
			int done = cleared.getOrDefault(city, new HashMap<Integer, Integer>()).getOrDefault(parent, 0);
			return parent == 0 || (done & need) == need;
		}
		return false;
	}

	private static List<String[]> rows(String name) {
		List<String[]> rows = new ArrayList<String[]>();
		for (String line : csv(name))
			rows.add(line.split(",", -1));
		return rows;
	}

	/** The soldiers of the city: troop id to count. */
	Map<Integer, Integer> soldiers(int cityId) {
		return troops.computeIfAbsent(cityId, k -> new LinkedHashMap<Integer, Integer>());
	}

	/** The castle card's board of the snapshot, made where no other part made it yet. */
	static Object board(Object cityDetail) {
		Object card = Msg.get(cityDetail, "card");
		if (card == null) {
			card = Msg.make("CityStateRecord");
			Msg.set(card, "header", Msg.set(Msg.set(Msg.make("IntPair"), "first", 0), "second", 0));
			Msg.set(cityDetail, "card", card);
		}
		Object body = Msg.get(card, "body");
		if (body == null) {
			body = Msg.make("MachineBoardMessage");
			Msg.set(card, "body", body);
		}
		Object board = Msg.get(body, "board");
		if (board == null) {
			board = Msg.make("AllianceInfo");
			Msg.set(body, "board", board);
		}
		return board;
	}

	/** The troop kinds of prop_troop.csv by id. */
	static Map<Integer, ItemTemplate> troopKinds() {
		Map<Integer, ItemTemplate> kinds = new HashMap<Integer, ItemTemplate>();
		for (String line : csv("prop_troop.csv")) {
			ItemTemplate t = ItemTemplate.parse(line);
			kinds.put(t.getId(), t);
		}
		return kinds;
	}

	/** The rows (header left out) of a configuration table the stand-in serves. */
	static List<String> csv(String name) {
		List<String> rows = new ArrayList<String>();
		try (InputStream in = BattleStub.class.getResourceAsStream("config/" + name)) {
			if (in == null)
				return rows;
			BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			r.readLine();
			for (String line; (line = r.readLine()) != null;) {
				if (!line.trim().isEmpty())
					rows.add(line);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return rows;
	}
}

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
	/** A stage whose attempts are used up (a win takes them all) until it is reset. */
	static final short ERR_NO_ATTEMPTS = 105;
	/** A chapter's reward asked for before every stage of one of its modes is cleared. */
	static final short ERR_NOT_CLEARED = 106;
	/** Stars a cleared stage gets. */
	static final int STARS = 3;
	/** The gold a stage's reset costs. */
	static final int RESET_GOLD = 5;
	/** No god soldiers' card left to buy for that battle, or no such card. */
	static final short ERR_NO_CARD = 107;
	/** The gold a soldier bought for a battle costs; the kind bought (prop_troop). */
	static final int GOD_GOLD = 2;
	static final int FOOT = 101;
	/** The least power the client reckons a god soldiers' card at. */
	static final int LEAST_POWER = 1000;

	private final GameServerStub server;
	/** Per city, per chapter: the modes cleared, as bits (1 easy, 2 normal, 4 hard). */
	private final Map<Integer, Map<Integer, Integer>> cleared = new HashMap<Integer, Map<Integer, Integer>>();
	/**
	 * Per city, per stage (prop_campaign), per mode: its stars, which the client also counts as the
	 * attempts used (a win takes the stage's max_attempts, so a cleared stage waits for a reset).
	 */
	private final Map<Integer, Map<Integer, Map<Integer, Integer>>> stars = new HashMap<Integer, Map<Integer, Map<Integer, Integer>>>();
	/** Per battle, per buyer: the groups of the god soldiers' cards drawn, and the count their prices scale with. */
	private final Map<Long, Map<Integer, List<Integer>>> cards = new HashMap<Long, Map<Integer, List<Integer>>>();
	private final Map<Long, Map<Integer, Integer>> confirmed = new HashMap<Long, Map<Integer, Integer>>();
	/** Per city, its soldiers: troop id to count. */
	private final Map<Integer, Map<Integer, Integer>> troops = new HashMap<Integer, Map<Integer, Integer>>();
	/** The campaign battles' reports (UserInfo), by id. */
	private final Map<Long, Object> reports = new HashMap<Long, Object>();
	/** The next battle's id: campaign battles, arena battles and battles at fiefs alike. */
	long nextBattle = 1;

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
			for (String[] stage : stages(chapter))
				if (Integer.parseInt(stage[1]) == mode && exhausted(city, Integer.parseInt(stage[0]), vipAttempts()))
					throw new GameServerStub.Fail(ERR_NO_ATTEMPTS);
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
				for (String[] stage : stages(chapter))
					if (Integer.parseInt(stage[1]) == mode)
						stageStars(city, Integer.parseInt(stage[0])).merge(mode, STARS, Integer::sum);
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
			// The hero sent (total) gives the fight the tier's stamina (its morale) and comes back as it is now.
			Object hero = HeroStub.of(server).fight(city, Msg.getLong(req, "total"), Integer.parseInt(tier[6].trim()));
			if (hero != null)
				Msg.set(res, "footer", hero);
			return Msg.bytes(res);
		});
		// A stage attacked in one mode (castleId: the chapter, mode: the stage, cellIndex: the
		// mode, targetId: the hero, heroId: 2 when the dungeon is opened for gold, units: the
		// soldiers, within the stage's scout_range). The soldiers' power meets the chapter's enemy
		// power in that mode (prop_act_clear) shared among its stages; a win gives the stage its
		// stars and its money and food (prop_campaign_mode), as the sweep does.
		server.on("MSG_REQ_DUNGEON_ATTACK", (city, body) -> {
			Object req = Msg.parse("DungeonAttackMessage", body);
			int chapter = Msg.getInt(req, "castleId");
			int stage = Msg.getInt(req, "mode");
			int mode = Msg.getInt(req, "cellIndex");
			GameServerStub.Account a = server.account(city);
			String[] row = stageMode(stage, mode);
			String[] tier = tier(chapter, mode);
			String[] info = CastleStub.row("prop_campaign.csv", stage);
			if (row == null || tier == null || info == null || Integer.parseInt(info[1]) != chapter || !open(city, chapter))
				throw new GameServerStub.Fail(ERR_NO_STAGE);
			if (exhausted(city, stage, 0))
				throw new GameServerStub.Fail(ERR_NO_ATTEMPTS);
			Map<Integer, Integer> sent = new LinkedHashMap<Integer, Integer>();
			Object units = Msg.get(req, "units");
			if (units != null && Msg.getList(units, "items") != null)
				for (Object i : Msg.getList(units, "items"))
					sent.merge(Msg.getInt(i, "count"), Msg.getInt(i, "total"), Integer::sum);
			int count = 0;
			for (int n : sent.values())
				count += n;
			if (sent.isEmpty() || count > Integer.parseInt(row[20].trim()) || Msg.getLong(req, "targetId") <= 0)
				throw new GameServerStub.Fail(ERR_NO_SOLDIERS);
			long power = power(city, sent);
			int price = Msg.getInt(req, "heroId") == 2 ? Integer.parseInt(row[19].trim()) : 0;
			if (price > a.currency)
				throw new GameServerStub.Fail(ERR_NO_RESOURCE);
			a.currency -= price;
			int enemy = Integer.parseInt(tier[10].trim()) / Math.max(1, stagesIn(chapter, mode));
			boolean win = power >= enemy;
			List<Object> got = losses(city, sent, win, enemy, power);
			List<Object> rewards = new ArrayList<Object>();
			if (win) {
				int money = Integer.parseInt(row[13].trim());
				int food = Integer.parseInt(row[14].trim());
				a.money += money;
				a.food += food;
				stageStars(city, stage).merge(mode, STARS, Integer::sum);
				rewards.addAll(CastleStub.attrs(com.branelia.kingdoms.BD.protocol.AttrType.ATTR_TYPE_MONEY, money));
				rewards.addAll(CastleStub.attrs(com.branelia.kingdoms.BD.protocol.AttrType.ATTR_TYPE_FOOD, food));
			}
			if (price > 0)
				rewards.addAll(CastleStub.attrs(com.branelia.kingdoms.BD.protocol.AttrType.ATTR_TYPE_CURRENCY, -price));
			Object res = Msg.make("AssetDetailMessage");
			Msg.set(res, "header", battle(city, win, sent, enemy, power));
			Msg.set(res, "body", CastleStub.bundle(got, rewards));
			Msg.set(res, "footer", stageProgress(city, stage));
			return Msg.bytes(res);
		});
		// A stage's attempts reset for RESET_GOLD (level: the chapter, rank: the stage, score: the
		// mode): its stars in that mode are cleared.
		server.on("MSG_REQ_DUNGEON_RESET", (city, body) -> {
			Object req = Msg.parse("DungeonClearMessage", body);
			int stage = Msg.getInt(req, "rank");
			Object bundle = reset(city, Msg.getInt(req, "level"), java.util.Collections.singletonList(stage),
					Msg.getInt(req, "score"));
			Object res = Msg.set(Msg.make("HeaderBodyMessage"), "header", bundle);
			return Msg.bytes(Msg.set(res, "body", stageProgress(city, stage)));
		});
		// The listed stages of a chapter reset at once (level: the chapter, ids: the stages, rank:
		// the mode), RESET_GOLD each.
		server.on("MSG_REQ_DUNGEON_ACT_RESET", (city, body) -> {
			Object req = Msg.parse("IntListIntIntMessage", body);
			List<Integer> ids = Msg.getList(req, "ids");
			Object bundle = reset(city, Msg.getInt(req, "level"), ids == null ? new ArrayList<Integer>() : ids,
					Msg.getInt(req, "rank"));
			List<Object> items = new ArrayList<Object>();
			for (int stage : ids)
				items.add(stageProgress(city, stage));
			return Msg.bytes(Msg.set(Msg.set(Msg.make("BlockListMessage"), "header", bundle), "items", items));
		});
		// A chapter's reward (prop_act_spoils: the chapter, then type, id and count) once every stage
		// of one of its modes is cleared; the chapter then starts over, its stages' stars cleared.
		server.on("MSG_REQ_DUNGEON_REWARD", (city, body) -> {
			int chapter = Msg.getInt(Msg.parse("DungeonRewardMessage", body), "level");
			GameServerStub.Account a = server.account(city);
			boolean done = false;
			for (int mode = 1; mode <= 4; mode <<= 1) {
				boolean all = stagesIn(chapter, mode) > 0;
				for (String[] stage : stages(chapter))
					if (Integer.parseInt(stage[1]) == mode
							&& stageStars(city, Integer.parseInt(stage[0])).getOrDefault(mode, 0) < STARS)
						all = false;
				done |= all;
			}
			if (!done)
				throw new GameServerStub.Fail(ERR_NOT_CLEARED);
			List<Object> got = new ArrayList<Object>();
			List<Object> rewards = new ArrayList<Object>();
			for (String[] spoil : rows("prop_act_spoils.csv")) {
				if (Integer.parseInt(spoil[0].trim()) != chapter)
					continue;
				int type = Integer.parseInt(spoil[1].trim()), id = Integer.parseInt(spoil[2].trim());
				int n = Integer.parseInt(spoil[3].trim());
				if (type == ResDataType.RES_DATA_TYPE_ATTR.getCode() && id == com.branelia.kingdoms.BD.protocol.AttrType.ATTR_TYPE_MONEY.getCode()) {
					a.money += n;
					rewards.addAll(CastleStub.attrs(com.branelia.kingdoms.BD.protocol.AttrType.ATTR_TYPE_MONEY, n));
				} else if (type == ResDataType.RES_DATA_TYPE_ARM.getCode()) {
					soldiers(city).merge(id, n, Integer::sum);
					got.add(arm(id, n));
				}
			}
			for (String[] stage : stages(chapter))
				stageStars(city, Integer.parseInt(stage[0])).clear();
			return Msg.bytes(Msg.set(Msg.make("HeaderOnlyMessage"), "header", CastleStub.bundle(got, rewards)));
		});
		// A god soldiers' card bought for a battle (amount: the battle, value: the card's place,
		// 1 up to the cards of poker_config.csv): its price is poker_price.csv's rate for the
		// buyer's next card in that battle (one more than he has bought there), per 20000 of the
		// battle's count (what BATTLE_CONFIRM_BUY_UNIT told him, at least 20000). A card he has
		// not drawn in that battle yet is drawn at random: its soldiers (its time per mille of
		// LEAST_POWER, as the client reckons a card) of its troop kind join his soldiers. The
		// answer: what was got and paid, the army, and the card drawn (its group).
		server.on("MSG_REQ_BATTLE_BUY_UNIT", (city, body) -> {
			Object req = Msg.parse("LongIntMessage2", body);
			long battle = Msg.getLong(req, "amount");
			GameServerStub.Account a = server.account(city);
			List<Integer> drawn = cards.computeIfAbsent(battle, k -> new HashMap<Integer, List<Integer>>())
					.computeIfAbsent(city, k -> new ArrayList<Integer>());
			List<String[]> left = new ArrayList<String[]>();
			for (String[] card : rows("poker_config.csv"))
				if (!drawn.contains(Integer.parseInt(card[0].trim())))
					left.add(card);
			String[] rate = CastleStub.row("poker_price.csv", drawn.size() + 1);
			int place = Msg.getInt(req, "value");
			if (left.isEmpty() || rate == null || place < 1 || place > rows("poker_config.csv").size())
				throw new GameServerStub.Fail(ERR_NO_CARD);
			int count = confirmed.getOrDefault(battle, new HashMap<Integer, Integer>()).getOrDefault(city, 0);
			int price = (int) ((long) Math.max(count, 20000) * Integer.parseInt(rate[1].trim()) / 20000);
			if (price > a.currency)
				throw new GameServerStub.Fail(ERR_NO_RESOURCE);
			a.currency -= price;
			String[] card = left.get(new java.util.Random().nextInt(left.size()));
			int group = Integer.parseInt(card[0].trim()), troop = Integer.parseInt(card[4].trim());
			int soldiers = (int) (Long.parseLong(card[5].trim()) * LEAST_POWER / 1000);
			drawn.add(group);
			soldiers(city).merge(troop, soldiers, Integer::sum);
			List<Object> got = new ArrayList<Object>();
			got.add(arm(troop, soldiers));
			Object bundle = CastleStub.bundle(got,
					CastleStub.attrs(com.branelia.kingdoms.BD.protocol.AttrType.ATTR_TYPE_CURRENCY, -price));
			Object res = Msg.set(Msg.make("CountInfo2"), "header", bundle);
			Msg.set(res, "detail", army(battle, city, troop, soldiers));
			return Msg.bytes(Msg.set(res, "count", group));
		});
		// Before god soldiers are bought for a battle: how many lords are in the game to join it,
		// the count the cards' prices of that battle then scale with for the asker.
		server.on("MSG_REQ_BATTLE_CONFIRM_BUY_UNIT", (city, body) -> {
			long battle = Msg.getLong(Msg.parse("LongMessage2", body), "total");
			int online = 0;
			for (int id = 1001; server.getAccount(id) != null; id++)
				if (server.getAccount(id).online)
					online++;
			confirmed.computeIfAbsent(battle, k -> new HashMap<Integer, Integer>()).put(city, online);
			return Msg.bytes(Msg.set(Msg.make("IntegerValueMessage2"), "value", online));
		});
		// Soldiers bought for a siege's reinforcement (regionId: the siege, y: how many, x: their
		// level): foot soldiers at GOD_GOLD gold times the level each.
		server.on("MSG_REQ_REINFORCE_BUY_UNIT", (city, body) -> {
			Object req = Msg.parse("MapPositionMessage", body);
			int count = Msg.getInt(req, "y");
			Object bundle = buy(city, count, GOD_GOLD * Math.max(1, Msg.getInt(req, "x")));
			Object res = Msg.set(Msg.make("TechArmyMessage"), "resource", bundle);
			return Msg.bytes(Msg.set(res, "tech", army(Msg.getLong(req, "regionId"), city, FOOT, count)));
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
			Msg.set(level, "starCount", stageStars(city, Integer.parseInt(stage[0])).getOrDefault(mode, 0));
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

	/** Foot soldiers bought for gold at a price each; what was got and paid as a bundle. */
	private Object buy(int city, int count, int price) throws GameServerStub.Fail {
		GameServerStub.Account a = server.account(city);
		if (count <= 0)
			throw new GameServerStub.Fail(ERR_NO_SOLDIERS);
		if ((long) count * price > a.currency)
			throw new GameServerStub.Fail(ERR_NO_RESOURCE);
		a.currency -= count * price;
		soldiers(city).merge(FOOT, count, Integer::sum);
		List<Object> got = new ArrayList<Object>();
		got.add(arm(FOOT, count));
		return CastleStub.bundle(got, CastleStub.attrs(com.branelia.kingdoms.BD.protocol.AttrType.ATTR_TYPE_CURRENCY,
				-count * price));
	}

	/**
	 * An army of soldiers of one kind in a battle, as the client reads it (Army.fromMachineSnapshot),
	 * standing with its side (status 2, counted among the side's troops).
	 */
	private static Object army(long battle, int city, int troop, int count) {
		Object header = Msg.set(Msg.make("BattleSnapshot"), "beginTime", battle);
		Msg.set(header, "endTime", battle);
		Msg.set(header, "duration", (long) city);
		Msg.set(header, "round", 1);
		Msg.set(header, "score", 2);
		Msg.set(header, "bonus", System.currentTimeMillis() / 1000L);
		Msg.set(header, "level", 0);
		List<Object> items = new ArrayList<Object>();
		items.add(Msg.set(Msg.set(Msg.make("CountInfo3"), "count", troop), "total", count));
		Msg.set(header, "defender", Msg.set(Msg.make("MListMessage"), "items", items));
		return Msg.set(Msg.make("MachineSnapshotMessage"), "header", header);
	}

	/** Resets the stages of the chapter in the mode for RESET_GOLD each; the gold as a bundle. */
	private Object reset(int city, int chapter, List<Integer> ids, int mode) throws GameServerStub.Fail {
		GameServerStub.Account a = server.account(city);
		if (ids.isEmpty())
			throw new GameServerStub.Fail(ERR_NO_STAGE);
		for (int stage : ids) {
			String[] info = CastleStub.row("prop_campaign.csv", stage);
			if (info == null || Integer.parseInt(info[1]) != chapter || stageMode(stage, mode) == null)
				throw new GameServerStub.Fail(ERR_NO_STAGE);
		}
		int price = RESET_GOLD * ids.size();
		if (price > a.currency)
			throw new GameServerStub.Fail(ERR_NO_RESOURCE);
		a.currency -= price;
		for (int stage : ids)
			stageStars(city, stage).remove(mode);
		return CastleStub.bundle(null, CastleStub.attrs(com.branelia.kingdoms.BD.protocol.AttrType.ATTR_TYPE_CURRENCY, -price));
	}

	/** The number of the chapter's stages that have the mode. */
	private static int stagesIn(int chapter, int mode) {
		int n = 0;
		for (String[] stage : stages(chapter))
			if (Integer.parseInt(stage[1]) == mode)
				n++;
		return n;
	}

	/** The power of the soldiers sent (count times the troop's power); fails when the city lacks them. */
	private long power(int city, Map<Integer, Integer> sent) throws GameServerStub.Fail {
		Map<Integer, ItemTemplate> kinds = troopKinds();
		long power = 0;
		for (Map.Entry<Integer, Integer> e : sent.entrySet()) {
			if (e.getValue() <= 0 || soldiers(city).getOrDefault(e.getKey(), 0) < e.getValue() || !kinds.containsKey(e.getKey()))
				throw new GameServerStub.Fail(ERR_NO_SOLDIERS);
			power += (long) e.getValue() * kinds.get(e.getKey()).getPower();
		}
		return power;
	}

	/**
	 * The soldiers a battle costs: on a win half the enemy's share of the power, on a loss all that
	 * were sent; they leave the city for the manor's fallen. The changes as the answers carry them.
	 */
	private List<Object> losses(int city, Map<Integer, Integer> sent, boolean win, int enemy, long power) {
		List<Object> got = new ArrayList<Object>();
		for (Map.Entry<Integer, Integer> e : sent.entrySet()) {
			int lost = win ? (int) ((long) e.getValue() * enemy / (2 * power)) : e.getValue();
			if (lost > 0) {
				soldiers(city).merge(e.getKey(), -lost, Integer::sum);
				got.add(arm(e.getKey(), -lost));
				CastleStub.of(server).manor(city).souls.merge(e.getKey(), lost, Integer::sum);
			}
		}
		return got;
	}

	/** A battle of one turn, won or lost, as UserInfo the client's battle report reads. */
	private static Object battle(int city, boolean win) {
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
		return Msg.set(battle, "tasks", turns);
	}

	/**
	 * A stage's battle, kept under its id for its report: the soldiers sent against the stage's
	 * enemy (foot soldiers of its power), each side's fallen as losses counts them, and one turn
	 * with the outcome and both sides' hits.
	 */
	private Object battle(int city, boolean win, Map<Integer, Integer> sent, int enemy, long power) {
		Map<Integer, Integer> guard = new LinkedHashMap<Integer, Integer>();
		guard.put(FOOT, enemy / Math.max(1, troopKinds().get(FOOT).getPower()));
		Map<Integer, Integer> lost = new LinkedHashMap<Integer, Integer>();
		Map<Integer, Integer> guardLost = new LinkedHashMap<Integer, Integer>();
		ArenaStub.fall(sent, lost, win, power, enemy);
		ArenaStub.fall(guard, guardLost, !win, enemy, power);
		Object u = Msg.set(battle(city, win), "userId", nextBattle);
		Msg.set(u, "heroes", ArenaStub.counters(sent, lost));
		Msg.set(u, "armies", ArenaStub.counters(guard, guardLost));
		Object turn = Msg.getList(u, "tasks").get(0);
		Msg.set(turn, "attacks", ArenaStub.hits(sent, guard, guardLost));
		Msg.set(turn, "counterAttacks", ArenaStub.hits(guard, sent, lost));
		reports.put(nextBattle++, u);
		return u;
	}

	/** A campaign battle's report (UserInfo) by its id, or null. */
	Object report(long id) {
		return reports.get(id);
	}

	/** The stars of the city's stage, per mode. */
	private Map<Integer, Integer> stageStars(int city, int stage) {
		return stars.computeIfAbsent(city, k -> new HashMap<Integer, Map<Integer, Integer>>())
				.computeIfAbsent(stage, k -> new HashMap<Integer, Integer>());
	}

	/**
	 * Whether the stage's attempts (its stars over its modes, each win adding STARS) reach its
	 * max_attempts (prop_campaign) and the extra ones: none for a stage fought alone, the VIP
	 * level's campaign capacity for a sweep, as the client counts them.
	 */
	private boolean exhausted(int city, int stage, int extra) {
		String[] row = CastleStub.row("prop_campaign.csv", stage);
		int max = row == null ? 0 : Integer.parseInt(row[6].trim());
		int used = 0;
		for (int n : stageStars(city, stage).values())
			used += n;
		return max != 0 && used >= max + extra;
	}

	/** The extra attempts of VIP level 0 (user_vip.csv's capacity), the level every lord here has. */
	private static int vipAttempts() {
		String[] vip = CastleStub.row("user_vip.csv", 0);
		return vip == null ? 0 : Integer.parseInt(vip[3].trim());
	}

	/** The stage's progress (a CampaignChapter): each mode with its stars. */
	private Object stageProgress(int city, int stage) {
		List<Object> levels = new ArrayList<Object>();
		for (String[] mode : rows("prop_campaign_mode.csv")) {
			if (Integer.parseInt(mode[0]) != stage)
				continue;
			Object level = Msg.make("CampaignLevel");
			Msg.set(level, "levelId", Integer.parseInt(mode[1]));
			Msg.set(level, "starCount", stageStars(city, stage).getOrDefault(Integer.parseInt(mode[1]), 0));
			Msg.set(level, "score", 0);
			levels.add(Msg.set(level, "cost", 0));
		}
		return Msg.set(Msg.set(Msg.make("CampaignChapter"), "version", stage), "levels", levels);
	}

	/** The prop_campaign_mode row of the stage in that mode, or null. */
	private static String[] stageMode(int stage, int mode) {
		for (String[] row : rows("prop_campaign_mode.csv"))
			if (Integer.parseInt(row[0]) == stage && Integer.parseInt(row[1]) == mode)
				return row;
		return null;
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

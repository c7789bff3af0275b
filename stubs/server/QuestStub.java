/*
 * Part of the game-server stand-in (not the real server): quests, the bag and the shop.
 */
package server;

import com.branelia.kingdoms.BD.protocol.AttrType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Registers its handlers (and its part of the player's snapshot) on the stand-in.
 *
 * A player is offered every quest of prop_quest.csv (quest id, type, ..., min level, stage, title,
 * ...) whose min level the player has reached and that was not finished yet; a quest is done once
 * the castle (building group 1) has reached the quest's stage as its level. Finishing a done quest
 * (MSG_REQ_QUEST_FINISH) puts its rewards in the bag: the quest_effect.csv rows of the quest with
 * goal type 2 (quest id, 2, item id, amount). The bag is sent with the snapshot; using an item of
 * it (MSG_REQ_ITEM_USE) takes it out and, for an item of prop_item type 1, gives its value in food;
 * a box (prop_item max use 2) is opened instead, souls (prop_soul.csv) are exchanged for a hero
 * and pages (book_prop.csv) for the item they make.
 * The shop, selling, boxes and rewards are answered by ShopStub, which fills the same bag.
 */
final class QuestStub {

	/** The quest is not offered to the player, or not done yet. */
	static final short ERR_QUEST_NOT_DONE = 131;
	/** Using what the bag does not hold (enough of), or an item that has no use. */
	static final short ERR_NO_ITEM = 132;

	/** The server status of a quest that is offered; 2 when it is done and can be finished. */
	private static final int OFFERED = 1;
	private static final int DONE = 2;

	private final GameServerStub server;
	private final CastleStub castle;
	private final HeroStub heroes;
	/** Per city: the quests finished. */
	private final Map<Integer, Set<Integer>> finished = new HashMap<Integer, Set<Integer>>();
	/** Per city: item id -> how many the bag holds. */
	private final Map<Integer, Map<Integer, Integer>> bags = new HashMap<Integer, Map<Integer, Integer>>();

	/** The quest part of each stand-in, for the parts that fill the bag. */
	private static final Map<GameServerStub, QuestStub> PARTS = new WeakHashMap<GameServerStub, QuestStub>();

	static synchronized QuestStub of(GameServerStub server) {
		return PARTS.get(server);
	}

	QuestStub(GameServerStub server, HeroStub heroes) {
		this.server = server;
		this.heroes = heroes;
		synchronized (QuestStub.class) {
			PARTS.put(server, this);
		}
		this.castle = CastleStub.of(server);
		server.snapshotPart((account, cityDetail) -> {
			List<Object> quests = new ArrayList<Object>();
			for (String[] q : offered(account)) {
				int id = Integer.parseInt(q[0]);
				Object record = Msg.make("BattleRecord");
				Msg.set(record, "attack", id);
				Msg.set(record, "battleId", (long) id);
				Msg.set(record, "hp", 0);
				Msg.set(record, "defense", 0);
				Msg.set(record, "speed", done(account.cityId, q) ? DONE : OFFERED);
				Object entry = Msg.make("CityMessage");
				Msg.set(entry, "summary", pair(0, 0));
				Msg.set(entry, "info", Msg.set(Msg.make("TargetInfo"), "target", record));
				quests.add(entry);
			}
			Object rewards = Msg.get(cityDetail, "seasonRewards");
			Msg.set(cityDetail, "seasonRewards", Msg.set(rewards != null ? rewards : Msg.make("RewardList"), "items", quests));
			// The bag: per item its slot (id, item id, count).
			List<Object> slots = new ArrayList<Object>();
			for (Map.Entry<Integer, Integer> e : bag(account.cityId).entrySet()) {
				Object slot = Msg.make("BagSlotInfo");
				Msg.set(slot, "timestamp", (long) e.getKey());
				Msg.set(slot, "money", e.getKey());
				Msg.set(slot, "food", e.getValue());
				Object entry = Msg.make("BagEntry");
				Msg.set(entry, "item", pair(0, 0));
				Msg.set(entry, "slot", Msg.set(Msg.make("PageInfo"), "info", slot));
				slots.add(entry);
			}
			Msg.set(cityDetail, "marks", Msg.set(Msg.make("BuildingList"), "entries", slots));
		});
		server.on("MSG_REQ_QUEST_FINISH", (city, body) -> {
			int id = Msg.getInt(Msg.parse("LevelMessage2", body), "level");
			GameServerStub.Account a = server.account(city);
			String[] quest = null;
			for (String[] q : offered(a))
				if (Integer.parseInt(q[0]) == id)
					quest = q;
			if (quest == null || !done(city, quest))
				throw new GameServerStub.Fail(ERR_QUEST_NOT_DONE);
			finished.computeIfAbsent(city, k -> new LinkedHashSet<Integer>()).add(id);
			List<Object> entries = new ArrayList<Object>();
			for (String[] e : CastleStub.table("quest_effect.csv")) {
				if (Integer.parseInt(e[0]) == id && e[1].equals("2")) {
					int item = Integer.parseInt(e[2]);
					int count = Integer.parseInt(e[3]);
					bag(city).merge(item, count, Integer::sum);
					Object got = Msg.make("ItemStats");
					Msg.set(got, "index", 2);
					Msg.set(got, "timestamp", (long) item);
					Msg.set(got, "kind", item);
					Msg.set(got, "count", count);
					Msg.set(got, "extra", 0);
					entries.add(got);
				}
			}
			Object bundle = Msg.set(Msg.make("ConfigBundle"), "entries", entries);
			return Msg.bytes(Msg.set(Msg.make("StockMessage"), "resource", bundle));
		});
		// Using items of the bag: an item of prop_item type 1 (food) gives its value in food each.
		server.on("MSG_REQ_ITEM_USE", (city, body) -> {
			Object req = Msg.parse("FullStatusMessage", body);
			int item = Msg.getInt(req, "level");
			int count = Math.max(1, Msg.getInt(req, "mode"));
			GameServerStub.Account a = server.account(city);
			String[] soul = CastleStub.row("prop_soul.csv", item);
			if (soul != null)
				return Msg.bytes(Msg.set(Msg.make("Snapshot"), "header", exchange(city, item, soul)));
			String[] book = CastleStub.row("book_prop.csv", item);
			if (book != null)
				return Msg.bytes(Msg.set(Msg.make("Snapshot"), "header", compose(city, item, book)));
			String[] row = CastleStub.row("prop_item.csv", item);
			if (row == null || !row[12].equals("1") || bag(city).getOrDefault(item, 0) < count)
				throw new GameServerStub.Fail(ERR_NO_ITEM);
			bag(city).merge(item, -count, Integer::sum);
			bag(city).remove(item, 0);
			if (row[9].equals("2"))
				return Msg.bytes(Msg.set(Msg.make("Snapshot"), "header", open(city, item, count)));
			int food = Integer.parseInt(row[21]) * count;
			a.food += food;
			Object used = Msg.make("ItemStats");
			Msg.set(used, "index", 2);
			Msg.set(used, "timestamp", (long) item);
			Msg.set(used, "kind", item);
			Msg.set(used, "count", -count);
			Msg.set(used, "extra", 0);
			List<Object> entries = new ArrayList<Object>();
			entries.add(used);
			List<Object> rewards = new ArrayList<Object>();
			rewards.add(Msg.set(Msg.set(Msg.make("ValuePair"), "firstValue",
					AttrType.ATTR_TYPE_FOOD.getCode()), "secondValue", food));
			Object bundle = Msg.set(Msg.set(Msg.make("ConfigBundle"), "entries", entries), "rewards", rewards);
			return Msg.bytes(Msg.set(Msg.make("Snapshot"), "header", bundle));
		});
	}

	/**
	 * Opens count boxes of the bag: each gives the items item_box.csv lists for it (box id, item id,
	 * count), which go into the bag.
	 */
	private Object open(int city, int box, int count) {
		List<Object> entries = new ArrayList<Object>();
		entries.add(ShopStub.itemEntry(box, -count));
		for (String[] r : CastleStub.table("item_box.csv")) {
			if (Integer.parseInt(r[0]) == box) {
				int item = Integer.parseInt(r[1]);
				int got = Integer.parseInt(r[2]) * count;
				bag(city).merge(item, got, Integer::sum);
				entries.add(ShopStub.itemEntry(item, got));
			}
		}
		return ShopStub.bundle(entries, new ArrayList<Object>());
	}

	/**
	 * Exchanges souls of the bag for a hero: prop_soul.csv (soul item, hero template, its rank,
	 * souls an exchange takes, ...) gives the hero and how many souls it takes.
	 */
	private Object exchange(int city, int item, String[] soul) throws GameServerStub.Fail {
		int need = Integer.parseInt(soul[3]);
		if (bag(city).getOrDefault(item, 0) < need)
			throw new GameServerStub.Fail(ERR_NO_ITEM);
		bag(city).merge(item, -need, Integer::sum);
		bag(city).remove(item, 0);
		HeroStub.Hero hero = heroes.newHero(Integer.parseInt(soul[1]), city);
		List<Object> entries = new ArrayList<Object>();
		entries.add(ShopStub.itemEntry(item, -need));
		Object got = Msg.make("ItemStats");
		Msg.set(got, "index", 4);
		Msg.set(got, "timestamp", hero.id);
		Msg.set(got, "kind", hero.template);
		Msg.set(got, "count", 1);
		Msg.set(got, "extra", Integer.parseInt(soul[2]));
		entries.add(got);
		return ShopStub.bundle(entries, new ArrayList<Object>());
	}

	/**
	 * Exchanges pages of the bag for the item they make: book_prop.csv (page item, the item made,
	 * pages it takes).
	 */
	private Object compose(int city, int item, String[] book) throws GameServerStub.Fail {
		int need = Integer.parseInt(book[2]);
		if (bag(city).getOrDefault(item, 0) < need)
			throw new GameServerStub.Fail(ERR_NO_ITEM);
		bag(city).merge(item, -need, Integer::sum);
		bag(city).remove(item, 0);
		int made = Integer.parseInt(book[1]);
		bag(city).merge(made, 1, Integer::sum);
		List<Object> entries = new ArrayList<Object>();
		entries.add(ShopStub.itemEntry(item, -need));
		entries.add(ShopStub.itemEntry(made, 1));
		return ShopStub.bundle(entries, new ArrayList<Object>());
	}

	/** The quests offered to the player: reached by level and not finished. */
	private List<String[]> offered(GameServerStub.Account a) {
		List<String[]> quests = new ArrayList<String[]>();
		Set<Integer> done = finished.getOrDefault(a.cityId, new LinkedHashSet<Integer>());
		for (String[] q : CastleStub.table("prop_quest.csv"))
			if (Integer.parseInt(q[4]) <= a.level && !done.contains(Integer.parseInt(q[0])))
				quests.add(q);
		return quests;
	}

	/** Whether the castle has reached the quest's stage. */
	private boolean done(int city, String[] quest) {
		return castle.level(city, 1) >= Integer.parseInt(quest[5]);
	}

	Map<Integer, Integer> bag(int city) {
		return bags.computeIfAbsent(city, k -> new LinkedHashMap<Integer, Integer>());
	}

	private static Object pair(int first, int second) {
		return Msg.set(Msg.set(Msg.make("IntPair"), "first", first), "second", second);
	}
}

/*
 * Part of the game-server stand-in (not the real server): the shop, selling what the bag holds,
 * the gamble machine, the daily sign-in reward, the guide's treasures and flags and the events'
 * pages.
 */
package server;

import com.branelia.kingdoms.BD.protocol.AttrType;
import com.branelia.kingdoms.BD.protocol.MachinePlayType;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Registers its handlers on the stand-in; the bag it fills is QuestStub's.
 *
 * Buying (MSG_REQ_ITEM_BUY: item id, count, the price the client reckoned) takes goods of
 * shop.csv (template id, priority, sub priority, max count, quota, VIP level) at the price of
 * prop_item.csv (its rmb in gold when it has one, else its level in money) times the quota
 * percent and the count; the client's own price is not trusted. Selling pays the item's price in
 * money.
 */
final class ShopStub {

	/** Goods the shop does not sell. */
	static final short ERR_NOT_SOLD = 141;
	/** A count of none (or less). */
	static final short ERR_BAD_COUNT = 142;
	/** The day's plays of the gamble machine are used up. */
	static final short ERR_NO_PLAYS = 143;
	/** The day's sign-in reward was claimed already, or the days of the rewards are over. */
	static final short ERR_CLAIMED = 144;
	/** Plays of the gamble machines a day. */
	static final int PLAYS_A_DAY = 100;
	/** The reels of a machine. */
	static final int REELS = 3;

	private final GameServerStub server;
	private final QuestStub quests;
	private final Random random = new Random();
	/** Per city: the day (epoch day) of its plays, and per machine (junior, middle, senior) the plays that day. */
	private final Map<Integer, Long> playDay = new HashMap<Integer, Long>();
	private final Map<Integer, int[]> plays = new HashMap<Integer, int[]>();
	/** Per city: days signed in a row, when it last signed in and when it came (seconds). */
	private final Map<Integer, long[]> signIns = new HashMap<Integer, long[]>();
	/** Per city: the novice guide's stages whose treasure it has opened (bits). */
	private final Map<Integer, Long> guideFlags = new HashMap<Integer, Long>();
	/** Per city and machine: what its last play won (a ConfigBundle). */
	private final Map<Integer, Object[]> lastWon = new HashMap<Integer, Object[]>();

	ShopStub(GameServerStub server) {
		this.server = server;
		this.quests = QuestStub.of(server);
		server.on("MSG_REQ_ITEM_BUY", (city, body) -> {
			Object req = Msg.parse("CountLevelSlotMessage", body);
			int item = Msg.getInt(req, "count");
			int count = Msg.getInt(req, "level");
			GameServerStub.Account a = server.account(city);
			String[] goods = CastleStub.row("shop.csv", item);
			String[] row = CastleStub.row("prop_item.csv", item);
			if (goods == null || row == null)
				throw new GameServerStub.Fail(ERR_NOT_SOLD);
			if (count <= 0)
				throw new GameServerStub.Fail(ERR_BAD_COUNT);
			boolean rmb = Integer.parseInt(row[6]) > 0;
			int price = Integer.parseInt(rmb ? row[6] : row[4]) * Integer.parseInt(goods[4]) / 100 * count;
			if ((rmb ? a.currency : a.money) < price)
				throw new GameServerStub.Fail(CastleStub.ERR_NO_GOLD);
			if (rmb)
				a.currency -= price;
			else
				a.money -= price;
			quests.bag(city).merge(item, count, Integer::sum);
			List<Object> entries = new ArrayList<Object>();
			entries.add(itemEntry(item, count));
			List<Object> rewards = new ArrayList<Object>();
			rewards.add(attr(rmb ? AttrType.ATTR_TYPE_CURRENCY : AttrType.ATTR_TYPE_MONEY, -price));
			return Msg.bytes(Msg.set(Msg.make("ProfileRequest"), "header", bundle(entries, rewards)));
		});
		// Selling (MSG_REQ_ITEM_SELL: the bag slot, which is the item id, and the count) pays the
		// item's prop_item price in money for each one sold.
		server.on("MSG_REQ_ITEM_SELL", (city, body) -> {
			Object req = Msg.parse("AmountCountEntry", body);
			int item = (int) Msg.getLong(req, "amount");
			int count = Msg.getInt(req, "count");
			GameServerStub.Account a = server.account(city);
			String[] row = CastleStub.row("prop_item.csv", item);
			if (count <= 0)
				throw new GameServerStub.Fail(ERR_BAD_COUNT);
			if (row == null || !row[15].equals("1") || quests.bag(city).getOrDefault(item, 0) < count)
				throw new GameServerStub.Fail(QuestStub.ERR_NO_ITEM);
			quests.bag(city).merge(item, -count, Integer::sum);
			quests.bag(city).remove(item, 0);
			int money = Integer.parseInt(row[5]) * count;
			a.money += money;
			List<Object> entries = new ArrayList<Object>();
			entries.add(itemEntry(item, -count));
			List<Object> rewards = new ArrayList<Object>();
			rewards.add(attr(AttrType.ATTR_TYPE_MONEY, money));
			return Msg.bytes(Msg.set(Msg.make("ProfileResponse"), "header", bundle(entries, rewards)));
		});
		// The gamble machine (MSG_REQ_MACHINE_PLAY: the machine, 10 junior, 20 middle, 30 senior):
		// its price in gold is dict row 5010 (field 1 to 3); each reel stops at one of the
		// machine's cards of event_info.csv (flag, id, level, amount, weight, state, name, machine),
		// picked by weight, and what it shows is won: id 2 the item of that level, id 1 the
		// resource of the prop_weight row keyed by the level (kind, key, min, icon), amount of it.
		// The slots are the cards' places in the client's order (by id, then level).
		server.on("MSG_REQ_MACHINE_PLAY", (city, body) -> {
			Object kind = Msg.get(Msg.parse("KindMessage", body), "kind");
			if (kind == null)
				throw new GameServerStub.Fail(ERR_NOT_SOLD);
			int machine = ((MachinePlayType) kind).value;
			GameServerStub.Account a = server.account(city);
			int[] today = playsToday(city);
			if (today[0] + today[1] + today[2] >= PLAYS_A_DAY)
				throw new GameServerStub.Fail(ERR_NO_PLAYS);
			int price = Integer.parseInt(column("dict.csv", 0, 5010, 1, machine / 10)[2]);
			if (a.currency < price)
				throw new GameServerStub.Fail(CastleStub.ERR_NO_GOLD);
			a.currency -= price;
			today[machine / 10 - 1]++;
			List<String[]> cards = cards();
			List<Integer> slots = new ArrayList<Integer>();
			// what the reels show, summed per item and per resource
			Map<Integer, Integer> items = new LinkedHashMap<Integer, Integer>();
			Map<AttrType, Integer> resources = new LinkedHashMap<AttrType, Integer>();
			for (int reel = 0; reel < REELS; reel++) {
				String[] card = pick(cards, machine);
				slots.add(cards.indexOf(card));
				int amount = Integer.parseInt(card[3]);
				int level = Integer.parseInt(card[2]);
				if (card[1].equals("2"))
					items.merge(level, amount, Integer::sum);
				else
					resources.merge(AttrType.fromCode(Integer.parseInt(column("prop_weight.csv", 1, level, 1, level)[0])),
							amount, Integer::sum);
			}
			List<Object> entries = new ArrayList<Object>();
			List<Object> rewards = new ArrayList<Object>();
			for (Map.Entry<Integer, Integer> e : items.entrySet()) {
				quests.bag(city).merge(e.getKey(), e.getValue(), Integer::sum);
				entries.add(itemEntry(e.getKey(), e.getValue()));
			}
			for (Map.Entry<AttrType, Integer> e : resources.entrySet()) {
				give(a, e.getKey(), e.getValue());
				rewards.add(attr(e.getKey(), e.getValue()));
			}
			lastWon.computeIfAbsent(city, k -> new Object[3])[machine / 10 - 1] = bundle(entries,
					new ArrayList<Object>(rewards));
			rewards.add(attr(AttrType.ATTR_TYPE_CURRENCY, -price));
			Object res = Msg.make("StatsReport");
			Msg.set(res, "values", slots);
			Msg.set(res, "header", bundle(entries, rewards));
			Msg.set(res, "count", PLAYS_A_DAY - today[0] - today[1] - today[2]);
			Msg.set(res, "rank", PLAYS_A_DAY);
			return Msg.bytes(res);
		});
		// Per machine: its plays today (level) and what its last play won (detail).
		server.on("MSG_REQ_MACHINE_PLAY_STAT_DATA", (city, body) -> {
			server.account(city);
			int[] today = playsToday(city);
			Object[] won = lastWon.getOrDefault(city, new Object[3]);
			List<Object> units = new ArrayList<Object>();
			for (MachinePlayType t : MachinePlayType.values()) {
				Object info = Msg.make("MachinePlayInfo");
				Msg.set(info, "type", t);
				Msg.set(info, "level", today[t.value / 10 - 1]);
				Msg.set(info, "detail", won[t.value / 10 - 1]);
				units.add(info);
			}
			return Msg.bytes(Msg.set(Msg.make("ItemList2"), "units", units));
		});
		// The sign-in reward (MSG_REQ_DAILY_QUEST_CLAIM) of the day: the days in a row go on from
		// yesterday's sign-in, else start again at 1; the checkin_rewards.csv rows of the player's
		// VIP level (0) and that day (rank, day, type 1 attribute or 2 item, id, amount) are given.
		// One claim a day, and only on the days the client offers (the account's first two).
		server.on("MSG_REQ_DAILY_QUEST_CLAIM", (city, body) -> {
			GameServerStub.Account a = server.account(city);
			long[] s = signIns(city);
			long today = LocalDate.now().toEpochDay();
			int day = (int) (s[1] > 0 && day(s[1]) == today - 1 ? s[0] : 0) + 1;
			if (s[1] > 0 && day(s[1]) == today || today - day(s[2]) >= 2 || day - 1 > today - day(s[2]))
				throw new GameServerStub.Fail(ERR_CLAIMED);
			List<Object> entries = new ArrayList<Object>();
			List<Object> rewards = new ArrayList<Object>();
			for (String[] r : CastleStub.table("checkin_rewards.csv"))
				if (r[0].equals("0") && Integer.parseInt(r[1]) == day)
					reward(a, r, entries, rewards);
			s[0] = day;
			s[1] = System.currentTimeMillis() / 1000L;
			return Msg.bytes(Msg.set(Msg.make("ConfigBundleHolder"), "data", bundle(entries, rewards)));
		});
		// The novice guide's treasures (MSG_REQ_TREASURE_OPEN: the server, the guide's flags with
		// the stages reached): each stage newly flagged gives its reward.csv rows (the stage, 1,
		// type, id, amount), once.
		server.on("MSG_REQ_TREASURE_OPEN", (city, body) -> {
			long flags = Msg.getLong(Msg.parse("IntLongMessage", body), "amount");
			GameServerStub.Account a = server.account(city);
			long had = guideFlags.getOrDefault(city, 0L);
			List<Object> entries = new ArrayList<Object>();
			List<Object> rewards = new ArrayList<Object>();
			for (String[] r : CastleStub.table("reward.csv")) {
				long stage = 1L << Integer.parseInt(r[0]);
				if ((flags & stage) != 0 && (had & stage) == 0)
					reward(a, r, entries, rewards);
			}
			guideFlags.put(city, had | flags);
			return Msg.bytes(Msg.set(Msg.make("ConfigBundleContainer"), "data", bundle(entries, rewards)));
		});
		// The guide's flags come back in the player's snapshot: the flags of his state record
		// (CityInfo3's timestamp, which CityInfo2.getFlags reads).
		server.snapshotPart((account, cityDetail) -> Msg.set(Msg.get(Msg.get(Msg.get(cityDetail, "extra"), "status"),
				"city"), "timestamp", guideFlags.getOrDefault(account.cityId, 0L)));
	}

	/**
	 * Gives a reward row (rank, count, type 1 attribute or 2 item, id, amount) to the account:
	 * what it gave is added to entries (items) or rewards (attributes).
	 */
	private void reward(GameServerStub.Account a, String[] r, List<Object> entries, List<Object> rewards) {
		int id = Integer.parseInt(r[3]);
		int amount = Integer.parseInt(r[4]);
		if (r[2].equals("2")) {
			quests.bag(a.cityId).merge(id, amount, Integer::sum);
			entries.add(itemEntry(id, amount));
		} else {
			give(a, AttrType.fromCode(id), amount);
			rewards.add(attr(AttrType.fromCode(id), amount));
		}
	}

	/**
	 * The sign-in fields of the player's record at login: the days in a row (count), when it last
	 * signed in (limit), the last day of the rewards it may claim, counted from 0 on its first day
	 * (flags), and when it came (weight).
	 */
	void signIn(int city, Object record) {
		long[] s = signIns(city);
		Msg.set(record, "count", (int) s[0]);
		Msg.set(record, "limit", (int) s[1]);
		Msg.set(record, "flags", (int) (LocalDate.now().toEpochDay() - day(s[2])));
		Msg.set(record, "weight", (int) s[2]);
	}

	/** As on the next day: when the city came and last signed in move a day back. */
	void dayLater(int city) {
		long[] s = signIns(city);
		if (s[1] > 0)
			s[1] -= 24 * 3600;
		s[2] -= 24 * 3600;
	}

	/** The city's sign-ins; it came when the stand-in first heard of it. */
	private long[] signIns(int city) {
		return signIns.computeIfAbsent(city, k -> new long[] { 0, 0, System.currentTimeMillis() / 1000L });
	}

	/** The day (epoch day, here) of a time in seconds. */
	private static long day(long seconds) {
		return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay();
	}

	/** The city's plays of each machine today (a new day starts with none). */
	private int[] playsToday(int city) {
		long day = LocalDate.now().toEpochDay();
		if (!Long.valueOf(day).equals(playDay.put(city, day)))
			plays.put(city, new int[3]);
		return plays.get(city);
	}

	/** The cards of event_info.csv in the client's order: by id, then level. */
	private static List<String[]> cards() {
		List<String[]> cards = CastleStub.table("event_info.csv");
		cards.sort(Comparator.<String[]>comparingInt(c -> Integer.parseInt(c[1]))
				.thenComparingInt(c -> Integer.parseInt(c[2])));
		return cards;
	}

	/** One card of the machine, picked by the cards' weights. */
	private String[] pick(List<String[]> cards, int machine) {
		List<String[]> own = new ArrayList<String[]>();
		int total = 0;
		for (String[] c : cards)
			if (Integer.parseInt(c[7]) == machine) {
				own.add(c);
				total += Integer.parseInt(c[4]);
			}
		int r = random.nextInt(total);
		for (String[] c : own) {
			r -= Integer.parseInt(c[4]);
			if (r < 0)
				return c;
		}
		throw new IllegalStateException("machine " + machine + " has no cards");
	}

	/** The first row of the table with value1 in column col1 and value2 in column col2. */
	private static String[] column(String table, int col1, int value1, int col2, int value2) {
		for (String[] r : CastleStub.table(table))
			if (Integer.parseInt(r[col1]) == value1 && Integer.parseInt(r[col2]) == value2)
				return r;
		throw new IllegalStateException(table + " has no row " + value1 + "," + value2);
	}

	/** Adds an amount of a resource to the account. */
	private static void give(GameServerStub.Account a, AttrType res, int amount) {
		if (res == AttrType.ATTR_TYPE_MONEY)
			a.money += amount;
		else if (res == AttrType.ATTR_TYPE_FOOD)
			a.food += amount;
		else if (res == AttrType.ATTR_TYPE_CURRENCY)
			a.currency += amount;
	}

	/**
	 * The picture of that name: the stand-in has no art, so a small square of one colour that the
	 * name picks.
	 */
	static byte[] image(String name) {
		BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
		g.fillRect(0, 0, 32, 32);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	/**
	 * The web page of that name: the event of event_entry.csv (or bonus of prop_bonus_client.csv,
	 * entry of web_entry.csv) whose url ends so, as a plain page of its title and text; null when none does.
	 */
	static byte[] page(String name) {
		for (String[] e : CastleStub.table("event_entry.csv"))
			if (e[11].endsWith("/web/" + name))
				return html(e[4], e[7] + "<br>" + e[8]);
		for (String[] e : CastleStub.table("prop_bonus_client.csv"))
			if (e[9].endsWith("/web/" + name))
				return html(e[4], e[4]);
		for (String[] e : CastleStub.table("web_entry.csv"))
			if (e[3].endsWith("/web/" + name))
				return html(e[2], e[1]);
		return null;
	}

	/**
	 * A help-centre page the feedback page opens: the address of dict.csv that ends with the path
	 * (a row's field after its title, as 1517's /faq and /ask), as a plain page of that title; null
	 * when none does.
	 */
	static byte[] helpPage(String path) {
		List<String[]> dict = CastleStub.table("dict.csv");
		for (String[] e : dict)
			if (e[2].contains("://") && e[2].endsWith(path))
				for (String[] t : dict)
					if (t[0].equals(e[0]) && Integer.parseInt(t[1]) == Integer.parseInt(e[1]) - 1)
						return html(t[2], t[2]);
		return null;
	}

	private static byte[] html(String title, String text) {
		return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
				+ "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
	}

	/** One item gained (or, counted below 0, given up) as a reward entry. */
	static Object itemEntry(int item, int count) {
		Object stats = Msg.make("ItemStats");
		Msg.set(stats, "index", 2);
		Msg.set(stats, "timestamp", (long) item);
		Msg.set(stats, "kind", item);
		Msg.set(stats, "count", count);
		Msg.set(stats, "extra", 0);
		return stats;
	}

	static Object attr(AttrType type, int change) {
		return Msg.set(Msg.set(Msg.make("ValuePair"), "firstValue", type.getCode()), "secondValue", change);
	}

	static Object bundle(List<Object> entries, List<Object> rewards) {
		return Msg.set(Msg.set(Msg.make("ConfigBundle"), "entries", entries), "rewards", rewards);
	}
}

/*
 * Part of the game-server stand-in (not the real server): heroes: the hero list and what is done with heroes.
 */
package server;

import com.branelia.kingdoms.BD.protocol.AttrType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Registers its handlers (and its part of the player's snapshot) on the stand-in. Each city keeps
 * its heroes; the snapshot carries them all (TeamInfo of CityDetail2, read as the hero list).
 */
final class HeroStub {

	/** Recruit kinds of MSG_REQ_HERO_REFRESH: 1 paid with exploit, 2 with currency (hero_refresh.csv). */
	static final int KIND_EXPLOIT = 1;
	static final int KIND_CURRENCY = 2;
	/** The hero templates a draw hands out in turn (prop_hero.csv ids). */
	static final int[] TEMPLATES = { 1, 2 };

	/** Too little of the resource a job costs; no such hero (or one the job may not use). */
	static final short ERR_NOT_ENOUGH = 246;
	static final short ERR_NO_HERO = 48;
	/** The hero does not meet what the job asks of it (level, star, nothing to do). */
	static final short ERR_NOT_READY = 49;

	/** One hero of a city. */
	static final class Hero {
		final long id;
		/** The city it stands in: the player's castle. */
		final int city;
		/** The place it stands at away from the castle (a site of its lord); 0 in the castle. */
		long place;
		int template;
		int star = 1;
		int level = 1;
		int exp;
		int stamina;
		/** The second its stamina is full again after a fight took some; 0 while full. */
		long full;
		/** Stamina recoveries bought: each costs more (growth.csv). */
		int restores;
		/**
		 * Troop proficiencies (the template's skill list): type, amount, max, the pending change of
		 * an enhance, the growth potential (-1 until identified).
		 */
		final List<int[]> armprops = new ArrayList<int[]>();
		/** Skill slots: slot, skill (model.csv; 0 while empty), level, 1 once learned. */
		final List<int[]> skills = new ArrayList<int[]>();
		/** Rune slots: position, capacity (0 until opened), the rune inlaid (0 for none). */
		final List<int[]> runes = new ArrayList<int[]>();

		Hero(long id, int template, int city) {
			this.id = id;
			this.template = template;
			this.city = city;
		}
	}

	private final GameServerStub server;
	private final Map<Integer, List<Hero>> heroes = new HashMap<Integer, List<Hero>>();
	private long nextHeroId = 1;
	/** Per city, how many heroes it has drawn: the next draw takes the next template in turn. */
	private final Map<Integer, Integer> draws = new HashMap<Integer, Integer>();

	/** The hero part of each stand-in, for the parts whose fights take a hero's stamina. */
	private static final Map<GameServerStub, HeroStub> PARTS = new WeakHashMap<GameServerStub, HeroStub>();

	static synchronized HeroStub of(GameServerStub server) {
		return PARTS.get(server);
	}

	HeroStub(GameServerStub server) {
		this.server = server;
		synchronized (HeroStub.class) {
			PARTS.put(server, this);
		}
		server.snapshotPart((account, cityDetail) -> {
			List<Object> entries = new ArrayList<Object>();
			for (Hero h : heroesOf(account.cityId))
				entries.add(Msg.set(Msg.set(Msg.make("OfficerEntry"), "header", patch(entries.size(), 0)), "body",
						container(h)));
			Msg.set(cityDetail, "equips", Msg.set(Msg.make("TeamInfo"), "entries", entries));
		});
		// Recruit: code is the kind, count the draws; the price is taken and the new heroes come back.
		// The kind's row of hero_refresh.csv (kind, -, cost, cost10, batch) prices them as the
		// recruit page does: a batch at cost10, else cost each.
		server.on("MSG_REQ_HERO_REFRESH", (city, body) -> {
			Object req = Msg.parse("StatusMessage2", body);
			int kind = Msg.getInt(req, "code");
			int times = Math.max(1, Msg.getInt(req, "count"));
			GameServerStub.Account a = server.account(city);
			String[] price = CastleStub.row("hero_refresh.csv", kind);
			int cost = times == Integer.parseInt(price[4]) ? Integer.parseInt(price[3]) : Integer.parseInt(price[2]) * times;
			if (kind == KIND_CURRENCY) {
				if (a.currency < cost)
					throw new GameServerStub.Fail(ERR_NOT_ENOUGH);
				a.currency -= cost;
			} else {
				if (a.exploit < cost)
					throw new GameServerStub.Fail(ERR_NOT_ENOUGH);
				a.exploit -= cost;
			}
			List<Object> items = new ArrayList<Object>();
			for (int i = 0; i < times; i++) {
				Hero h = newHero(TEMPLATES[(draws.merge(city, 1, Integer::sum) - 1) % TEMPLATES.length], city);
				items.add(container(h));
			}
			AttrType paid = kind == KIND_CURRENCY ? AttrType.ATTR_TYPE_CURRENCY : AttrType.ATTR_TYPE_EXPLOIT;
			Object res = Msg.make("HeaderItemListMessage");
			Msg.set(res, "header", change(paid, -cost));
			Msg.set(res, "items", items);
			return Msg.bytes(res);
		});
		server.on("MSG_REQ_HERO_ABANDON", this::decompose);
		// Devour: the heroes of the list are used up and the first hero gains their experience.
		server.on("MSG_REQ_HERO_DEVOUR", (city, body) -> {
			Object req = Msg.parse("LongLongListIntMessage", body);
			Hero lord = hero(city, Msg.getLong(req, "firstLong"));
			List<Long> eaten = Msg.getList(req, "longList");
			if (eaten == null || eaten.isEmpty() || eaten.contains(lord.id))
				throw new GameServerStub.Fail(ERR_NO_HERO);
			int gain = 0;
			for (Long id : eaten)
				gain += devourExp(hero(city, id));
			for (Long id : eaten)
				heroesOf(city).remove(hero(city, id));
			lord.exp += gain;
			levelUp(lord);
			Object res = Msg.make("ItemSlotPair");
			Msg.set(res, "config", change(AttrType.ATTR_TYPE_HERO_EXP, gain));
			Msg.set(res, "detail", container(lord));
			return Msg.bytes(res);
		});
		growth();
		inheritAndReborn();
		skills();
		runes();
		// The hero ranking, a page (code: offset, count: size) of every city's heroes by their
		// proficiencies' sum (then level): each with its template, star, the sum and its lord.
		server.on("MSG_REQ_HERO_RANK_INFO", (city, body) -> {
			Object req = Msg.parse("CodeCountMessage", body);
			List<Hero> all = new ArrayList<Hero>();
			for (List<Hero> list : heroes.values())
				all.addAll(list);
			all.sort((x, y) -> proficiency(y) != proficiency(x) ? proficiency(y) - proficiency(x) : y.level - x.level);
			List<Object> items = new ArrayList<Object>();
			int from = Math.max(0, Msg.getInt(req, "code"));
			for (Hero h : all.subList(Math.min(from, all.size()), Math.min(all.size(), from + Math.max(1, Msg.getInt(req, "count"))))) {
				Object r = Msg.make("ActivityRecord");
				Msg.set(r, "id", h.id);
				Msg.set(r, "hp", h.template);
				Msg.set(r, "level", h.star);
				Msg.set(r, "exp", proficiency(h));
				Msg.set(r, "name", server.account(h.city).name);
				Msg.set(r, "rank", h.city);
				Msg.set(r, "cost", 0);
				items.add(r);
			}
			return Msg.bytes(Msg.set(Msg.set(Msg.make("ItemListInfo2"), "items", items), "count", all.size()));
		});
		// The hero honour (HONOR_RANK_INFO of kind HONOR_RANK_HERO; other kinds go to the part
		// that answered them before): every lord's heroes by the proficiency they have gained since
		// recruited (the stand-in keeps no days), a page of them (count: offset, level: size) with
		// each hero's template, gain and id; the player's best hero and its place come as his result.
		final GameServerStub.Handler honours = server.handler("MSG_REQ_HONOR_RANK_INFO");
		server.on("MSG_REQ_HONOR_RANK_INFO", (city, body) -> {
			Object req = Msg.parse("KindCountLevelSlotMessage", body);
			Object kind = Msg.get(req, "kind");
			if (kind == null || !((Enum<?>) kind).name().equals("HONOR_RANK_HERO"))
				return honours == null ? new byte[0] : honours.answer(city, body);
			List<Hero> all = new ArrayList<Hero>();
			for (List<Hero> list : heroes.values())
				for (Hero h : list)
					if (proficiency(h) > 0)
						all.add(h);
			all.sort((x, y) -> proficiency(y) - proficiency(x));
			Object res = Msg.make("EntryListDetailMessage");
			List<Object> rows = new ArrayList<Object>();
			int from = Math.min(Math.max(0, Msg.getInt(req, "count")), all.size());
			for (Hero h : all.subList(from, Math.min(all.size(), from + Math.max(1, Msg.getInt(req, "level")))))
				rows.add(honour(h, all.indexOf(h) + 1));
			Msg.set(res, "entries", rows);
			Msg.set(res, "total", all.size());
			for (Hero h : all) {
				if (h.city == city) {
					Msg.set(res, "detail", honour(h, all.indexOf(h) + 1));
					Msg.set(res, "rank", all.indexOf(h) + 1);
					break;
				}
			}
			return Msg.bytes(res);
		});
		// Another lord's heroes (kind: the lord, values: the hero ids) as CityStatus: id, template,
		// star, level, experience, where it stands, stamina, proficiencies, skills and rune slots.
		server.on("MSG_REQ_OTHER_USER_HERO_INFO_QUERY", (city, body) -> {
			Object req = Msg.parse("IdListMessage2", body);
			List<Long> ids = Msg.getList(req, "values");
			List<Object> items = new ArrayList<Object>();
			for (Hero h : heroesOf(Msg.getInt(req, "kind")))
				if (ids == null || ids.contains(h.id))
					items.add(status(h));
			return Msg.bytes(Msg.set(Msg.make("ItemListMessage3"), "items", items));
		});
		// The ids of the player's heroes of one template (level), count of them (total) from start (count).
		server.on("MSG_REQ_HERO_ID_QUERY", (city, body) -> {
			Object req = Msg.parse("IntIntLongMessage", body);
			List<Long> ids = new ArrayList<Long>();
			for (Hero h : heroesOf(city))
				if (h.template == Msg.getInt(req, "level"))
					ids.add(h.id);
			int from = Math.min(Math.max(0, Msg.getInt(req, "count")), ids.size());
			int to = (int) Math.min(ids.size(), from + Math.max(0, Msg.getLong(req, "total")));
			return Msg.bytes(Msg.set(Msg.make("LongListMessage2"), "values", new ArrayList<Long>(ids.subList(from, to))));
		});
	}

	/** A hero's row of the hero honour: its template, what it gained, its place and its id. */
	private static Object honour(Hero h, int place) {
		Object s = Msg.make("HonorScore");
		Msg.set(s, "groupNo", h.template);
		Msg.set(s, "level", h.city);
		Msg.set(s, "honorValue", (long) proficiency(h));
		Msg.set(s, "rankPos", place);
		Msg.set(s, "weeklyValue", h.id);
		return s;
	}

	/**
	 * A battle's commander (AllianceInfo2) given the hero's proficiencies (members), skills
	 * (events) and rune slots (notices), as his CityStatus carries them.
	 */
	static Object commanderOf(Hero h, Object c) {
		Object s = status(h);
		Msg.set(c, "members", Msg.getList(s, "entries"));
		Msg.set(c, "events", Msg.getList(s, "records"));
		return Msg.set(c, "notices", Msg.getList(s, "notes"));
	}

	/** A hero as CampaignStage.fromMessage reads another lord's hero. */
	private static Object status(Hero h) {
		Object s = Msg.make("CityStatus");
		Msg.set(s, "stamp", h.id);
		Msg.set(s, "power", h.template);
		Msg.set(s, "food", h.star);
		Msg.set(s, "level", h.star);
		Msg.set(s, "cost", h.level);
		Msg.set(s, "gold", h.exp);
		Msg.set(s, "time", (long) h.city);
		Msg.set(s, "status", h.stamina);
		List<Object> entries = new ArrayList<Object>();
		for (int[] a : h.armprops) {
			Object q = Msg.set(Msg.set(Msg.set(Msg.make("IntQuad"), "first", a[0]), "second", a[1]), "third", a[2]);
			if (a[4] >= 0)
				Msg.set(q, "fourth", a[4]);
			entries.add(q);
		}
		Msg.set(s, "entries", entries);
		List<Object> records = new ArrayList<Object>();
		for (int[] k : h.skills)
			records.add(Msg.set(Msg.set(Msg.set(Msg.set(Msg.make("FlagStatus"), "status", k[0]), "code", k[1]), "value",
					k[2]), "enabled", k[3] == 1));
		Msg.set(s, "records", records);
		List<Object> notes = new ArrayList<Object>();
		for (int[] r : h.runes)
			notes.add(Msg.set(Msg.set(Msg.set(Msg.make("PointInfo"), "x", r[0]), "y", r[1]), "z", r[2]));
		Msg.set(s, "notes", notes);
		return s;
	}

	private static int proficiency(Hero h) {
		int sum = 0;
		for (int[] a : h.armprops)
			sum += a[1];
		return sum;
	}

	// ---- runes ----

	private void runes() {
		// Open a rune slot (score) of the hero (playerId): for the items hero_rune_slot_activate.csv
		// (position + 1, rate, item, count) names, it opens at capacity 1 by that rate.
		server.on("MSG_REQ_HERO_RUNE_CREATE", (city, body) -> {
			Object req = Msg.parse("ScoreMessage", body);
			Hero h = hero(city, Msg.getLong(req, "playerId"));
			int[] slot = rune(h, Msg.getInt(req, "score"));
			String[] unlock = CastleStub.row("hero_rune_slot_activate.csv", slot[0] + 1);
			if (slot[1] > 0 || unlock == null)
				throw new GameServerStub.Fail(ERR_NOT_READY);
			int item = Integer.parseInt(unlock[2]), count = Integer.parseInt(unlock[3]);
			if (item > 0 && bag(city).getOrDefault(item, 0) < count)
				throw new GameServerStub.Fail(ERR_NOT_ENOUGH);
			Bundle cost = new Bundle().take(bag(city), item, item > 0 ? count : 0);
			if (random.nextInt(100) < Integer.parseInt(unlock[1]))
				slot[1] = 1;
			return reply("HeaderDetailMessage", cost, h);
		});
		// Raise an opened slot's (wins) capacity by one, paid in exploit (losses 1) or currency (2)
		// as the hero_rune_slot_upgrade.csv row (kind, from level, to level, price) of that kind
		// for the inlaid rune's level says; up to the highest to-level of the table.
		server.on("MSG_REQ_HERO_RUNE_LEVELUP", (city, body) -> {
			Object req = Msg.parse("ResultMessage", body);
			Hero h = hero(city, Msg.getLong(req, "playerId"));
			int[] slot = rune(h, Msg.getInt(req, "wins"));
			int kind = Msg.getInt(req, "losses");
			int level = slot[2] == 0 ? 0 : Integer.parseInt(CastleStub.row("model.csv", slot[2])[6]);
			String[] option = null;
			int top = 0;
			for (String[] r : CastleStub.table("hero_rune_slot_upgrade.csv")) {
				top = Math.max(top, Integer.parseInt(r[2]));
				if (option == null && Integer.parseInt(r[0]) == kind && Integer.parseInt(r[1]) <= level
						&& Integer.parseInt(r[2]) >= level)
					option = r;
			}
			if (slot[1] == 0 || option == null || slot[1] >= top)
				throw new GameServerStub.Fail(ERR_NOT_READY);
			Bundle cost = new Bundle().pay(city, kind == 1 ? AttrType.ATTR_TYPE_EXPLOIT : AttrType.ATTR_TYPE_CURRENCY,
					Integer.parseInt(option[3]));
			slot[1]++;
			return reply("HeaderSummaryMessage", cost, h);
		});
		// Inlay (coins: the slot, gems: the rune of hero_rune_embedded.csv: id, type, item, level,
		// weight, -, dismantle price, count back): an empty slot takes one of the rune's items from
		// the bag, a slot holding the rune below takes the items hero_skill_upgrade.csv names for
		// the new rune; the slot's capacity must bear the rune's weight, and it holds by the rune's
		// rate (model.csv slots).
		server.on("MSG_REQ_HERO_RUNE_STUDY", (city, body) -> {
			Object req = Msg.parse("RewardMessage", body);
			Hero h = hero(city, Msg.getLong(req, "playerId"));
			int[] slot = rune(h, Msg.getInt(req, "coins"));
			String[] rune = CastleStub.row("hero_rune_embedded.csv", Msg.getInt(req, "gems"));
			if (rune == null || slot[1] < Integer.parseInt(rune[4]))
				throw new GameServerStub.Fail(ERR_NOT_READY);
			Map<Integer, Integer> bag = bag(city);
			Map<Integer, Integer> need = new HashMap<Integer, Integer>();
			if (slot[2] == 0)
				need.put(Integer.parseInt(rune[2]), 1);
			else
				for (String[] c : CastleStub.table("hero_skill_upgrade.csv"))
					if (c[0].equals(rune[0]))
						need.merge(Integer.parseInt(c[2]), Integer.parseInt(c[3]), Integer::sum);
			for (Map.Entry<Integer, Integer> n : need.entrySet())
				if (bag.getOrDefault(n.getKey(), 0) < n.getValue())
					throw new GameServerStub.Fail(ERR_NOT_ENOUGH);
			Bundle cost = new Bundle();
			for (Map.Entry<Integer, Integer> n : need.entrySet())
				cost.take(bag, n.getKey(), n.getValue());
			if (random.nextInt(100) < Integer.parseInt(CastleStub.row("model.csv", Integer.parseInt(rune[0]))[9]))
				slot[2] = Integer.parseInt(rune[0]);
			return reply("HeaderExtraMessage", cost, h);
		});
		// Dismantle the rune (count): it leaves its slot for its dismantle price in currency, and
		// its items come back to the bag.
		server.on("MSG_REQ_HERO_RUNE_SKILL_REMOVE", (city, body) -> {
			Object req = Msg.parse("CountMessage", body);
			Hero h = hero(city, Msg.getLong(req, "playerId"));
			int[] slot = inlaid(h, Msg.getInt(req, "count"));
			String[] rune = CastleStub.row("hero_rune_embedded.csv", slot[2]);
			Bundle cost = new Bundle().pay(city, AttrType.ATTR_TYPE_CURRENCY, Integer.parseInt(rune[6]));
			cost.take(bag(city), Integer.parseInt(rune[2]), -Integer.parseInt(rune[7]));
			slot[2] = 0;
			return reply("HeaderStatusMessage", cost, h);
		});
		// Destroy the rune (level): it leaves its slot and is gone.
		server.on("MSG_REQ_HERO_RUNE_SKILL_DESTORY", (city, body) -> {
			Object req = Msg.parse("LevelMessage", body);
			Hero h = hero(city, Msg.getLong(req, "playerId"));
			inlaid(h, Msg.getInt(req, "level"))[2] = 0;
			return reply("HeaderRewardMessage", new Bundle(), h);
		});
	}

	private static int[] rune(Hero h, int position) throws GameServerStub.Fail {
		for (int[] r : h.runes)
			if (r[0] == position)
				return r;
		throw new GameServerStub.Fail(ERR_NOT_READY);
	}

	/** The slot holding that rune. */
	private static int[] inlaid(Hero h, int rune) throws GameServerStub.Fail {
		for (int[] r : h.runes)
			if (r[2] == rune && rune != 0)
				return r;
		throw new GameServerStub.Fail(ERR_NOT_READY);
	}

	// ---- skills ----

	private void skills() {
		// Learn: the skill (level) goes into the hero's (amount) empty slot (count) if it is an
		// enabled skill of model.csv (its rank 0: the type an empty slot takes) the hero has not
		// learned, for the items hero_skill_upgrade.csv (skill, level, item, count) names at level 1.
		server.on("MSG_REQ_HERO_SKILL_STUDY", (city, body) -> {
			Object req = Msg.parse("AmountCountLevelMessage", body);
			Hero h = hero(city, Msg.getLong(req, "amount"));
			int skill = Msg.getInt(req, "level");
			int[] slot = null;
			for (int[] k : h.skills) {
				if (k[0] == Msg.getInt(req, "count") && k[3] == 0)
					slot = k;
				if (k[1] == skill)
					throw new GameServerStub.Fail(ERR_NOT_READY);
			}
			String[] row = CastleStub.row("model.csv", skill);
			if (slot == null || row == null || !row[8].equals("1") || !row[2].equals("0"))
				throw new GameServerStub.Fail(ERR_NOT_READY);
			Bundle cost = new Bundle();
			Map<Integer, Integer> bag = bag(city);
			for (String[] c : CastleStub.table("hero_skill_upgrade.csv"))
				if (Integer.parseInt(c[0]) == skill && c[1].equals("1")
						&& bag.getOrDefault(Integer.parseInt(c[2]), 0) < Integer.parseInt(c[3]))
					throw new GameServerStub.Fail(ERR_NOT_ENOUGH);
			for (String[] c : CastleStub.table("hero_skill_upgrade.csv"))
				if (Integer.parseInt(c[0]) == skill && c[1].equals("1"))
					cost.take(bag, Integer.parseInt(c[2]), Integer.parseInt(c[3]));
			slot[1] = skill;
			slot[2] = 1;
			slot[3] = 1;
			Object res = Msg.make("CountHeaderMessage");
			Msg.set(res, "count", 1);
			Msg.set(res, "header", cost.message());
			return Msg.bytes(res);
		});
		// Abandon: the learned skill (count) of the hero (amount) leaves its slot empty again.
		server.on("MSG_REQ_HERO_SKILL_ABANDON", (city, body) -> {
			Object req = Msg.parse("AmountCountMessage", body);
			Hero h = hero(city, Msg.getLong(req, "amount"));
			for (int[] k : h.skills) {
				if (k[1] == Msg.getInt(req, "count") && k[3] == 1) {
					k[1] = 0;
					k[2] = 0;
					k[3] = 0;
					return Msg.bytes(Msg.set(Msg.make("HeaderOnlyMessage2"), "header", new Bundle().message()));
				}
			}
			throw new GameServerStub.Fail(ERR_NOT_READY);
		});
	}

	// ---- growth: enhance, identify, evolve, stamina ----

	private void growth() {
		// Enhance: the row of hero_enhance_price_v2.csv (type id, name, description, gain, exploit
		// price, currency price, ...) is paid for; each proficiency gets its gain as a pending change,
		// up to its max.
		server.on("MSG_REQ_HERO_ENHANCE_START", (city, body) -> {
			Object req = Msg.parse("LongTwoIntMessage", body);
			Hero h = hero(city, Msg.getLong(req, "longValue"));
			String[] row = CastleStub.row("hero_enhance_price_v2.csv", Msg.getInt(req, "firstInt"));
			boolean complete = true;
			for (int[] a : h.armprops)
				complete &= a[1] >= a[2];
			if (row == null || complete)
				throw new GameServerStub.Fail(ERR_NOT_READY);
			int exploit = Integer.parseInt(row[4]);
			Bundle cost = exploit > 0 ? new Bundle().pay(city, AttrType.ATTR_TYPE_EXPLOIT, exploit)
					: new Bundle().pay(city, AttrType.ATTR_TYPE_CURRENCY, Integer.parseInt(row[5]));
			for (int[] a : h.armprops)
				a[3] = Math.min(Integer.parseInt(row[3]), a[2] - a[1]);
			return reply("ItemPairInfo", cost, h);
		});
		// The enhance's result: mode 1 keeps the pending changes, mode 2 drops them.
		server.on("MSG_REQ_HERO_ENHANCE_FINISH", (city, body) -> {
			Object req = Msg.parse("LongIntMessage3", body);
			Hero h = hero(city, Msg.getLong(req, "longValue"));
			boolean keep = Msg.getInt(req, "intValue") == 1;
			boolean pending = false;
			for (int[] a : h.armprops) {
				pending |= a[3] != 0;
				if (keep)
					a[1] += a[3];
				a[3] = 0;
			}
			if (!pending)
				throw new GameServerStub.Fail(ERR_NOT_READY);
			return Msg.bytes(Msg.set(Msg.make("ItemDetailInfo"), "detail", container(h)));
		});
		// Identify: for the identify cost of hero_common_config.csv, each proficiency's potential
		// shows: its star's base (hero_type.csv), at most the max of dict 1422.
		server.on("MSG_REQ_HERO_PROGRESS_IDENTIFY", (city, body) -> {
			Hero h = hero(city, Msg.getLong(Msg.parse("TokenMessage", body), "token"));
			boolean unknown = false;
			for (int[] a : h.armprops)
				unknown |= a[4] < 0;
			if (!unknown)
				throw new GameServerStub.Fail(ERR_NOT_READY);
			Bundle cost = new Bundle().pay(city, AttrType.ATTR_TYPE_CURRENCY,
					Integer.parseInt(CastleStub.table("hero_common_config.csv").get(0)[15]));
			for (int[] a : h.armprops)
				if (a[4] < 0)
					a[4] = Math.min(maxPotential(), stat(h, BASE));
			return reply("ResourceDetailInfo", cost, h);
		});
		// Evolve: a hero at its template's max level and its star's max rank goes up one star and
		// back to level 1, for the items hero_evolve_cost.csv names (template, star, -, item, count);
		// mode 2 pays the items the bag lacks in currency (count x ratio of hero_evolve_discount.csv
		// x the item's price in model.csv / 100).
		server.on("MSG_REQ_HERO_EVOLVE", (city, body) -> {
			Object req = Msg.parse("LongIntAltMessage", body);
			Hero h = hero(city, Msg.getLong(req, "longValue"));
			if (h.level < Integer.parseInt(template(h)[19]) || h.level < stat(h, MAX_RANK)
					|| typeRow(quality(h), h.star + 1) == null)
				throw new GameServerStub.Fail(ERR_NOT_READY);
			Map<Integer, Integer> bag = bag(city);
			Bundle cost = new Bundle();
			int currency = 0;
			for (String[] c : CastleStub.table("hero_evolve_cost.csv")) {
				if (Integer.parseInt(c[0]) != h.template || Integer.parseInt(c[1]) != h.star)
					continue;
				int item = Integer.parseInt(c[3]), count = Integer.parseInt(c[4]);
				int held = Math.min(count, bag.getOrDefault(item, 0));
				if (held < count && Msg.getInt(req, "intValue") != 2)
					throw new GameServerStub.Fail(ERR_NOT_ENOUGH);
				currency += (count - held) * discount(count - held) * Integer.parseInt(CastleStub.row("model.csv", item)[10]) / 100;
				cost.take(bag, item, held);
			}
			cost.pay(city, AttrType.ATTR_TYPE_CURRENCY, currency);
			h.star++;
			h.level = 1;
			h.exp = 0;
			levelUp(h);
			return reply("ItemPairDetail", cost, h);
		});
		// Stamina back to full, for what CityInfo's calcCost computes from growth.csv (min level,
		// min ability, min rank, base, max promotion, rate): base = base x the template's max value /
		// 100, then base x (the n-th recovery - 1) x rate / 100 more, n at most max promotion.
		server.on("MSG_REQ_HERO_STAMINA_RECOVERY", (city, body) -> {
			Hero h = hero(city, Msg.getLong(Msg.parse("AmountCountRecord", body), "amount"));
			List<String[]> rows = CastleStub.table("growth.csv");
			// without a row every value is 0, as the client's GrowthTable reads it
			String[] g = rows.isEmpty() ? new String[] { "0", "0", "0", "0", "0", "0" } : rows.get(0);
			int base = (int) Math.ceil(Integer.parseInt(g[3]) * Integer.parseInt(template(h)[16]) / 100.0);
			int next = Math.min(h.restores + 1, Integer.parseInt(g[4]));
			int price = (int) Math.ceil(base * (next - 1) * (Integer.parseInt(g[5]) / 100f)) + base;
			Bundle cost = new Bundle().pay(city, AttrType.ATTR_TYPE_CURRENCY, price);
			h.restores++;
			h.stamina = Integer.parseInt(template(h)[18]);
			h.full = 0;
			Object res = Msg.make("DetailHeaderMessage");
			Msg.set(res, "header", cost.message());
			Msg.set(res, "detail", container(h));
			return Msg.bytes(res);
		});
	}

	// ---- inherit and reborn ----

	private void inheritAndReborn() {
		// Inherit: the second hero is used up to raise the first hero's potentials, paid in exploit
		// (kind 1) or currency (kind 2) as the first hero's star row gives. Each proficiency
		// succeeds by the rate the client shows: the material's base bonus, plus its match bonus
		// per proficiency of the same type it has; a success adds the material's promote gain, a
		// failure takes its fail loss.
		server.on("MSG_REQ_HERO_INHERIT", (city, body) -> {
			Object req = Msg.parse("LongLongIntListIntMessage", body);
			Hero h = hero(city, Msg.getLong(req, "firstLong"));
			Hero material = hero(city, Msg.getLong(req, "secondLong"));
			if (material == h)
				throw new GameServerStub.Fail(ERR_NO_HERO);
			for (int[] a : h.armprops)
				if (a[4] < 0)
					throw new GameServerStub.Fail(ERR_NOT_READY);
			Bundle cost = Msg.getInt(req, "lastInt") == 1
					? new Bundle().pay(city, AttrType.ATTR_TYPE_EXPLOIT, stat(h, EXPLOIT_COST))
					: new Bundle().pay(city, AttrType.ATTR_TYPE_CURRENCY, stat(h, CURRENCY_COST));
			for (int[] a : h.armprops) {
				int rate = stat(material, BASE_BONUS);
				for (int[] m : material.armprops)
					if (m[0] == a[0])
						rate += stat(material, MATCH_BONUS);
				if (random.nextInt(100) < Math.min(100, rate))
					a[4] = Math.min(maxPotential(), a[4] + stat(material, PROMOTE_GAIN));
				else
					a[4] = Math.max(0, a[4] - stat(material, FAIL_LOSS));
			}
			heroesOf(city).remove(material);
			return reply("ResourcePairInfo", cost, h);
		});
		// Reborn: a hero whose star row allows it (advance flag, min rank) becomes the template
		// hero_reborn_id.csv gives its own (id, sort, item id, ...), at level 1, with the chance and
		// for the money its materials give (their star rows' rate and base bonus); the materials
		// are used up either way. enabled tells whether it took.
		server.on("MSG_REQ_HERO_REBORN", (city, body) -> {
			Object req = Msg.parse("IdListMessage", body);
			Hero h = hero(city, Msg.getLong(req, "id"));
			String[] recipe = CastleStub.row("hero_reborn_id.csv", h.template);
			List<Long> ids = Msg.getList(req, "ids");
			if (recipe == null || stat(h, ADVANCE) == 0 || h.level < stat(h, MIN_RANK) || ids == null || ids.isEmpty())
				throw new GameServerStub.Fail(ERR_NOT_READY);
			List<Hero> materials = new ArrayList<Hero>();
			int rate = 0, money = 0;
			for (Long id : ids) {
				Hero m = hero(city, id);
				if (m == h || quality(m) < stat(h, MIN_TIER) || m.star < stat(h, MIN_LEVEL) || m.level < stat(h, REQUIRED_RANK))
					throw new GameServerStub.Fail(ERR_NO_HERO);
				materials.add(m);
				rate += stat(m, RATE);
				money += stat(m, BASE_BONUS);
			}
			GameServerStub.Account a = server.account(city);
			if (a.money < money)
				throw new GameServerStub.Fail(ERR_NOT_ENOUGH);
			a.money -= money;
			heroesOf(city).removeAll(materials);
			boolean took = random.nextInt(100) < Math.min(100, rate);
			if (took) {
				h.template = Integer.parseInt(recipe[2]);
				h.star = 1;
				h.level = 1;
				h.exp = 0;
				levelUp(h);
			}
			Object res = Msg.make("FlagInfo");
			Msg.set(res, "config", change(AttrType.ATTR_TYPE_MONEY, -money));
			Msg.set(res, "detail", container(h));
			Msg.set(res, "enabled", took);
			return Msg.bytes(res);
		});
	}

	/** Seconds a spent point of stamina takes to come back. */
	static final int STAMINA_SECONDS = 360;

	/** The rune slots of a hero (dict 1516 opens as many on the hero page). */
	static final int RUNE_SLOTS = 4;

	/**
	 * A new hero of the template in the city: level 1, full stamina, its template's proficiencies
	 * (the troop names of hero_troop_name.csv its row lists, as the album shows them).
	 */
	Hero newHero(int template, int city) {
		Hero h = new Hero(nextHeroId++, template, city);
		h.stamina = Integer.parseInt(template(h)[18]);
		for (String[] type : CastleStub.table("hero_troop_name.csv"))
			if (java.util.Arrays.asList(template(h)[7].trim().split(" +")).contains(type[1]))
				h.armprops.add(new int[] { Integer.parseInt(type[0]), 0, 0, 0, -1 });
		h.skills.add(new int[] { 1, 0, 0, 0 });
		for (int i = 0; i < RUNE_SLOTS; i++)
			h.runes.add(new int[] { i, 0, 0 });
		levelUp(h);
		heroesOf(city).add(h);
		return h;
	}

	/**
	 * The experience a devoured hero gives, as the client's StatCalc.calcProduction reckons it: its
	 * star row's base (hero_type.csv) plus its rate in percent of its experience and of the
	 * hero_levelup_exp.csv rows (level, star, exp, -, -, template) below its level that it matches
	 * as the client does: the template column against its quality, the star against its restores.
	 */
	private static int devourExp(Hero h) {
		int exp = h.exp;
		for (String[] r : CastleStub.table("hero_levelup_exp.csv"))
			if (Integer.parseInt(r[5]) == quality(h) && Integer.parseInt(r[1]) == h.restores && Integer.parseInt(r[0]) < h.level)
				exp += Integer.parseInt(r[2]);
		return stat(h, BASE) + stat(h, RATE) * exp / 100;
	}

	/**
	 * Levels the hero up while its experience covers its level's row of hero_levelup_exp.csv
	 * (level, star, exp, -, -, template), up to the template's max level; a proficiency's max is
	 * its star row's base per level.
	 */
	private static void levelUp(Hero h) {
		int max = Integer.parseInt(template(h)[19]);
		while (h.level < max) {
			int need = Integer.MAX_VALUE;
			for (String[] r : CastleStub.table("hero_levelup_exp.csv"))
				if (Integer.parseInt(r[0]) == h.level && Integer.parseInt(r[1]) == h.star && Integer.parseInt(r[5]) == h.template)
					need = Integer.parseInt(r[2]);
			if (h.exp < need)
				break;
			h.exp -= need;
			h.level++;
		}
		for (int[] a : h.armprops) {
			a[2] = stat(h, BASE) * h.level;
			a[1] = Math.min(a[1], a[2]);
		}
	}

	/** Columns of hero_type.csv (a quality at one star) as CombatStats reads them. */
	static final int BASE = 3, RATE = 4, BASE_BONUS = 5, MATCH_BONUS = 6, EXPLOIT_COST = 9, CURRENCY_COST = 10,
			MIN_RANK = 19, MAX_RANK = 20, REQUIRED_RANK = 21, MIN_TIER = 22, MIN_LEVEL = 23, PROMOTE_GAIN = 24,
			FAIL_LOSS = 25, ADVANCE = 26;

	private final java.util.Random random = new java.util.Random();

	/** The template's row of prop_hero.csv: ..., quality 4, proficiencies 7, max value 16, max stamina 18, max level 19. */
	private static String[] template(Hero h) {
		return CastleStub.row("prop_hero.csv", h.template);
	}

	private static int quality(Hero h) {
		return Integer.parseInt(template(h)[4]);
	}

	private static String[] typeRow(int quality, int star) {
		for (String[] r : CastleStub.table("hero_type.csv"))
			if (Integer.parseInt(r[0]) == quality && Integer.parseInt(r[1]) == star)
				return r;
		return null;
	}

	/** A column of the hero's star row; 0 without one. */
	private static int stat(Hero h, int column) {
		String[] r = typeRow(quality(h), h.star);
		return r == null ? 0 : Integer.parseInt(r[column]);
	}

	/** The highest potential: dict 1422. */
	private static int maxPotential() {
		for (String[] r : CastleStub.table("dict.csv"))
			if (r[0].equals("1422") && r[1].equals("1"))
				return Integer.parseInt(r[2]);
		return 1;
	}

	/** The price ratio of hero_evolve_discount.csv (from, to, ratio) for that many items; 100 without. */
	private static int discount(int count) {
		for (String[] r : CastleStub.table("hero_evolve_discount.csv"))
			if (count >= Integer.parseInt(r[0]) && count <= Integer.parseInt(r[1]))
				return Integer.parseInt(r[2]);
		return 100;
	}

	/** The city's bag, kept by the quest part. */
	private Map<Integer, Integer> bag(int city) {
		return QuestStub.of(server).bag(city);
	}

	/** What a job took (and gave): attribute changes and items, as a ConfigBundle. */
	private final class Bundle {
		private final List<Object> rewards = new ArrayList<Object>();
		private final List<Object> entries = new ArrayList<Object>();

		/** Takes the amount of the attribute from the account; too little fails the job. */
		Bundle pay(int city, AttrType type, int amount) throws GameServerStub.Fail {
			GameServerStub.Account a = server.account(city);
			int[] held = { a.money, a.exploit, a.currency };
			int i = type == AttrType.ATTR_TYPE_MONEY ? 0 : type == AttrType.ATTR_TYPE_EXPLOIT ? 1 : 2;
			if (held[i] < amount)
				throw new GameServerStub.Fail(ERR_NOT_ENOUGH);
			if (i == 0)
				a.money -= amount;
			else if (i == 1)
				a.exploit -= amount;
			else
				a.currency -= amount;
			if (amount != 0)
				rewards.add(Msg.set(Msg.set(Msg.make("ValuePair"), "firstValue", type.getCode()), "secondValue", -amount));
			return this;
		}

		/**
		 * Takes count of the item from the bag (the caller has checked it holds them); a negative
		 * count puts them in.
		 */
		Bundle take(Map<Integer, Integer> bag, int item, int count) {
			if (count == 0)
				return this;
			bag.merge(item, -count, Integer::sum);
			bag.remove(item, 0);
			Object used = Msg.make("ItemStats");
			Msg.set(used, "index", 2);
			Msg.set(used, "timestamp", (long) item);
			Msg.set(used, "kind", item);
			Msg.set(used, "count", -count);
			Msg.set(used, "extra", 0);
			entries.add(used);
			return this;
		}

		Object message() {
			return Msg.set(Msg.set(Msg.make("ConfigBundle"), "rewards", rewards), "entries", entries);
		}
	}

	/** An answer of that class: what the job cost (config or header) and the hero (detail). */
	private byte[] reply(String type, Bundle cost, Hero h) {
		Object res = Msg.make(type);
		try {
			Msg.set(res, "config", cost.message());
		} catch (IllegalStateException e) {
			Msg.set(res, "header", cost.message());
		}
		Msg.set(res, "detail", container(h));
		return Msg.bytes(res);
	}

	/**
	 * Decompose (abandon): each hero given goes; what hero_abandon_item_by_heroid.csv gives its
	 * template comes back (template, money, exploit, item, -, -, item chance, chance per level, -):
	 * the item by (its chance per level x level + chance) / 10000 percent.
	 */
	private byte[] decompose(int city, byte[] body) throws GameServerStub.Fail {
		Object req = Msg.parse("LongLongListMessage", body);
		List<Long> ids = new ArrayList<Long>();
		if (Msg.get(req, "longValue") != null)
			ids.add(Msg.getLong(req, "longValue"));
		if (Msg.getList(req, "longList") != null)
			ids.addAll(Msg.<Long>getList(req, "longList"));
		if (ids.isEmpty())
			throw new GameServerStub.Fail(ERR_NO_HERO);
		List<Hero> gone = new ArrayList<Hero>();
		for (Long id : ids)
			gone.add(hero(city, id));
		int money = 0, exploit = 0;
		Bundle items = new Bundle();
		for (Hero h : gone) {
			heroesOf(city).remove(h);
			for (String[] r : CastleStub.table("hero_abandon_item_by_heroid.csv")) {
				if (Integer.parseInt(r[0]) != h.template)
					continue;
				money += Integer.parseInt(r[1]);
				exploit += Integer.parseInt(r[2]);
				// the item's chance in percent, as DecomposeDialog shows it
				double chance = (Integer.parseInt(r[7]) * h.level + Integer.parseInt(r[6])) / 10000.0;
				if (Integer.parseInt(r[3]) > 0 && random.nextDouble() * 100 < chance)
					items.take(bag(city), Integer.parseInt(r[3]), -1);
			}
		}
		GameServerStub.Account a = server.account(city);
		a.money += money;
		a.exploit += exploit;
		Object bundle = items.message();
		Msg.<Object>getList(bundle, "rewards").addAll(Msg.<Object>getList(change(AttrType.ATTR_TYPE_MONEY, money), "rewards"));
		Msg.<Object>getList(bundle, "rewards").add(Msg.set(Msg.set(Msg.make("ValuePair"), "firstValue",
				AttrType.ATTR_TYPE_EXPLOIT.getCode()), "secondValue", exploit));
		return Msg.bytes(Msg.set(Msg.make("ItemSlotInfo"), "config", bundle));
	}

	/**
	 * A fight of the hero (id) of the city takes amount of its stamina (the campaign part calls
	 * it); the stamina comes back one point in STAMINA_SECONDS. The hero as it is now, or null
	 * without such a hero.
	 */
	Object fight(int city, long id, int amount) {
		for (Hero h : heroesOf(city)) {
			if (h.id == id) {
				h.stamina = Math.max(0, h.stamina - amount);
				int max = Integer.parseInt(template(h)[18]);
				if (h.stamina < max)
					h.full = System.currentTimeMillis() / 1000L + (long) (max - h.stamina) * STAMINA_SECONDS;
				return container(h);
			}
		}
		return null;
	}

	/**
	 * The commander of a lord's fief as OtherFiefInfo carries it (TimedEvent: the hero's id,
	 * template and star, as OwnedTerritory.fromData reads it): the guard of that id, or with none
	 * given the hero that defends his home (the highest level and star, as the battles choose);
	 * null when the lord has no such hero.
	 */
	Object commander(int city, long guard) {
		Hero best = null;
		for (Hero h : heroesOf(city))
			if (guard != 0 ? h.id == guard : best == null || h.level * h.star > best.level * best.star)
				best = h;
		if (best == null)
			return null;
		Object e = Msg.set(Msg.set(Msg.make("TimedEvent"), "timestamp", best.id), "x", best.template);
		return Msg.set(e, "y", best.star);
	}

	List<Hero> heroesOf(int city) {
		List<Hero> list = heroes.get(city);
		if (list == null)
			heroes.put(city, list = new ArrayList<Hero>());
		return list;
	}

	private Hero hero(int city, long id) throws GameServerStub.Fail {
		for (Iterator<Hero> it = heroesOf(city).iterator(); it.hasNext();) {
			Hero h = it.next();
			if (h.id == id)
				return h;
		}
		throw new GameServerStub.Fail(ERR_NO_HERO);
	}

	/** A list change tag: index and kind (0 add or replace, 2 remove). */
	private static Object patch(int index, int kind) {
		return Msg.set(Msg.set(Msg.make("IntPair"), "first", index), "second", kind);
	}

	/** A hero as Officer.fromResponse reads it. */
	private Object container(Hero h) {
		Object s = Msg.make("PlayerSnapshot");
		Msg.set(s, "startTime", h.id);
		Msg.set(s, "level", h.template);
		Msg.set(s, "power", h.star);
		// the level: the pages and the evolve, inherit and reborn rules read it as the hero's rank
		Msg.set(s, "cost", h.level);
		Msg.set(s, "duration", 10 * h.level * h.star);
		// where the hero stands: the fief he holds, else his lord's main city (the manor's id)
		Msg.set(s, "expireTime", h.place != 0 ? h.place : server.homePlace(h.city));
		Msg.set(s, "exp", h.exp);
		if (h.full != 0 && System.currentTimeMillis() / 1000L >= h.full) {
			h.stamina = Integer.parseInt(template(h)[18]);
			h.full = 0;
		}
		Msg.set(s, "slot", h.stamina);
		// the second its stamina is full again (Officer.getMaxSlots)
		Msg.set(s, "rank", (int) h.full);
		Msg.set(s, "count", h.restores);
		Msg.set(s, "score", 0);
		List<Object> items = new ArrayList<Object>();
		for (int[] a : h.armprops) {
			Object u = Msg.make("UnitInfo");
			Msg.set(u, "unitId", a[0]);
			Msg.set(u, "count", a[1]);
			Msg.set(u, "level", a[2]);
			Msg.set(u, "speed", a[3]);
			if (a[4] >= 0)
				Msg.set(u, "slot", a[4]);
			items.add(u);
		}
		Msg.set(s, "items", items);
		List<Object> entries = new ArrayList<Object>();
		for (int[] k : h.skills) {
			Object f = Msg.make("FlagStatus");
			Msg.set(f, "status", k[0]);
			Msg.set(f, "code", k[1]);
			Msg.set(f, "value", k[2]);
			Msg.set(f, "enabled", k[3] == 1);
			entries.add(f);
		}
		Msg.set(s, "entries", entries);
		List<Object> events = new ArrayList<Object>();
		for (int[] r : h.runes)
			events.add(Msg.set(Msg.set(Msg.set(Msg.make("PointInfo"), "x", r[0]), "y", r[1]), "z", r[2]));
		Msg.set(s, "events", events);
		return Msg.set(Msg.make("ItemContainer"), "item", s);
	}

	/** The change of one attribute, as Item2.fromMessage reads it. */
	private static Object change(AttrType type, int amount) {
		List<Object> rewards = new ArrayList<Object>();
		rewards.add(Msg.set(Msg.set(Msg.make("ValuePair"), "firstValue", type.getCode()), "secondValue", amount));
		return Msg.set(Msg.make("ConfigBundle"), "rewards", rewards);
	}
}

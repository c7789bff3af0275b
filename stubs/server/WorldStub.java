/*
 * Part of the game-server stand-in (not the real server): the world map, fiefs and the arena.
 */
package server;

import com.branelia.kingdoms.BD.calc.PositionUtil;
import com.branelia.kingdoms.BD.protocol.AttrType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers its handlers (and its part of the player's snapshot) on the stand-in.
 *
 * Beside each lord's home lie resource sites (SITES: prop_fief kind 2 rows, one place each, at
 * SITE_OFFSET from the home), held by bandits (NPC_LORD, npc_client_prop) with min_value foot
 * soldiers until a lord wins one (MSG_REQ_FIEF_FIGHT_NPC). A lord's site keeps its garrison and
 * guard hero, makes its resource (prop_fief effect_type, max_value an hour) for its holder to take
 * (MSG_REQ_FIEF_RECEIVE), takes soldiers from and gives them back to the main city
 * (MSG_REQ_MANOR_MOVE_TROOP, MSG_REQ_FIEF_MOVE_TROOP), and goes back to the bandits when abandoned.
 */
final class WorldStub {

	/** The map is SIZE places each way; a lord's home fief stands at a place made from its city id. */
	static final int SIZE = 500;
	/** Rows of a list page (the client's resultPageSize). */
	static final int PAGE = 10;
	/** The bandits holding a site nobody has won (an npc_client_prop id). */
	static final int NPC_LORD = 950;
	/** The kinds of site beside each home (prop_fief ids) and how far east each lies. */
	static final int[] SITES = { 2 };
	static final int SITE_OFFSET = 3;
	/** The foot soldiers a site's bandits and a lord's soldiers are counted in (prop_troop). */
	static final int FOOT = 101;

	/** No such site, or not the asker's. */
	static final short ERR_NO_FIEF = 151;
	/** More soldiers asked for than stand there, or none. */
	static final short ERR_NO_TROOPS = 152;
	/** The bandits won: the soldiers sent are lost. */
	static final short ERR_LOST = 153;

	/** A resource site: its place, its prop_fief row, its holder (0 the bandits), garrison and guard. */
	static final class Site {
		final long position;
		final String[] prop;
		int owner;
		final Map<Integer, Integer> garrison = new LinkedHashMap<Integer, Integer>();
		long guard;
		/** The second from which it makes its resource for its holder. */
		int since;

		Site(long position, String[] prop) {
			this.position = position;
			this.prop = prop;
			garrison.put(FOOT, Integer.parseInt(prop[5].trim()));
		}
	}

	private final Map<Long, Site> sites = new LinkedHashMap<Long, Site>();

	private final GameServerStub server;
	private final HeroStub heroes;
	/** The place of each lord's home fief (its main city), by city id. */
	private final Map<Integer, Long> homes = new HashMap<Integer, Long>();

	WorldStub(GameServerStub server, HeroStub heroes) {
		this.server = server;
		this.heroes = heroes;
		// The player's fiefs in the snapshot: the main city (the castle's id, its place, with the
		// soldiers the castle card holds), which troops set out from.
		server.snapshotPart((account, cityDetail) -> {
			Object board = BattleStub.board(cityDetail);
			Object honor = Msg.set(Msg.make("BuildingState"), "timestamp", Msg.getLong(board, "startTime"));
			Msg.set(honor, "level", account.level);
			Msg.set(honor, "detail", Msg.get(board, "point"));
			Object fief = Msg.set(Msg.make("EgMessage"), "header", pair(0, 0));
			Msg.set(fief, "body", Msg.set(Msg.make("HonorPair"), "honor", honor));
			List<Object> fiefs = new ArrayList<Object>();
			fiefs.add(fief);
			Object bundle = Msg.set(Msg.make("HonorBundle"), "bundleInfo", pair(0, 0));
			Msg.set(bundle, "count", fiefs.size());
			Msg.set(cityDetail, "prizes", Msg.set(bundle, "items", fiefs));
		});
		// The lord's sites in the snapshot, beside his main city.
		server.snapshotPart((account, cityDetail) -> {
			Object bundle = Msg.get(cityDetail, "prizes");
			List<Object> fiefs = Msg.getList(bundle, "items");
			for (Site site : owned(account.cityId))
				fiefs.add(Msg.set(Msg.set(Msg.make("EgMessage"), "header", pair(0, 0)), "body", record(site)));
			Msg.set(bundle, "count", fiefs.size());
		});
		// The fiefs of the places asked for: a lord's home or a site.
		server.on("MSG_REQ_FIEF_QUERY_BRIEF", (city, body) -> {
			List<Long> ids = Msg.getList(Msg.parse("LongListMessage", body), "ids");
			List<Object> briefs = new ArrayList<Object>();
			for (Long id : ids == null ? new ArrayList<Long>() : ids) {
				Object brief = brief(id);
				if (brief != null)
					briefs.add(brief);
			}
			return Msg.bytes(Msg.set(Msg.make("MixedList"), "extras", briefs));
		});
		// What stands in a fief: a site's garrison and guard, or a lord's soldiers in his home.
		server.on("MSG_REQ_OTHER_FIEF_INFO_QUERY", (city, body) -> {
			long id = Msg.getLong(Msg.parse("LongHolderMessage", body), "value");
			Site site = site(id);
			Map<Integer, Integer> troops;
			if (site != null)
				troops = site.garrison;
			else if (lordAt(id) != null)
				troops = BattleStub.of(server).soldiers(lordAt(id).cityId);
			else
				throw new GameServerStub.Fail(ERR_NO_FIEF);
			Object info = Msg.set(Msg.make("ProfileInfo2"), "seq", id);
			Msg.set(info, "count", site != null ? Integer.parseInt(site.prop[0]) : 1);
			Msg.set(info, "detail", troops(troops));
			// its commander: a site's guard, the hero that defends a lord's home
			Object commander = site != null ? (site.guard != 0 ? heroes.commander(site.owner, site.guard) : null)
					: heroes.commander(lordAt(id).cityId, 0);
			if (commander != null)
				Msg.set(info, "header", commander);
			return Msg.bytes(Msg.set(Msg.make("QuestInfo"), "task", info));
		});
		// A lord's soldiers at home.
		server.on("MSG_REQ_OTHER_LORD_TROOP_INFO_QUERY", (city, body) -> {
			int lord = Msg.getInt(Msg.parse("IntCountMessage", body), "count");
			if (server.getAccount(lord) == null)
				throw new GameServerStub.Fail(GameServerStub.ERR_NO_USER);
			return Msg.bytes(Msg.set(Msg.make("HeroInfo"), "hero", troops(BattleStub.of(server).soldiers(lord))));
		});
		// A lord's fiefs: his home and the sites he holds.
		server.on("MSG_REQ_LORD_FIEFID_QUERY", (city, body) -> {
			int lord = Msg.getInt(Msg.parse("CountMessage2", body), "count");
			GameServerStub.Account a = server.getAccount(lord);
			if (a == null)
				throw new GameServerStub.Fail(GameServerStub.ERR_NO_USER);
			List<Long> ids = new ArrayList<Long>();
			ids.add(home(a));
			for (Site site : owned(lord))
				ids.add(site.position);
			return Msg.bytes(Msg.set(Msg.make("IdList"), "ids", ids));
		});
		// The sites that make one resource (second: its attribute code) of at least a level
		// (third), anywhere: their fiefs.
		server.on("MSG_REQ_ADVANCED_SITE_QUERY", (city, body) -> {
			Object req = Msg.parse("TripleValue", body);
			List<Object> briefs = new ArrayList<Object>();
			for (Site site : allSites())
				if (Integer.parseInt(site.prop[3].trim()) == Msg.getInt(req, "second")
						&& Integer.parseInt(site.prop[7].trim()) >= Msg.getInt(req, "third"))
					briefs.add(brief(site.position));
			return Msg.bytes(Msg.set(Msg.make("MixedList"), "extras", briefs));
		});
		// The nearest empty place to the one asked for (time), looking east along its row.
		server.on("MSG_REQ_QUERY_EMPTY_ZONE", (city, body) -> {
			long place = Msg.getLong(Msg.parse("TimeLevelCountMessage", body), "time");
			int x = PositionUtil.getX(place), y = PositionUtil.getY(place);
			long empty = place;
			for (int dx = 0; dx < SIZE; dx++) {
				empty = PositionUtil.toPosition((x + dx) % SIZE, y);
				if (brief(empty) == null)
					break;
			}
			return Msg.bytes(Msg.set(Msg.make("LongHolder"), "value", empty));
		});
		// The asker's fiefs as they stand now: each site's state and the records of all his fiefs.
		server.on("MSG_REQ_FIEF_DATA_SYN", (city, body) -> {
			GameServerStub.Account a = server.account(city);
			List<Object> states = new ArrayList<Object>();
			List<Object> records = new ArrayList<Object>();
			for (Site site : owned(city)) {
				Object status = Msg.set(Msg.make("PlayerStatus"), "timestamp", site.position);
				states.add(Msg.set(status, "building", Msg.set(Msg.make("BuildingData"), "detail", state(site))));
				records.add(Msg.set(Msg.set(Msg.make("EgMessage"), "header", pair(0, 0)), "body", record(site)));
			}
			Object bundle = Msg.set(Msg.make("HonorBundle"), "bundleInfo", pair(0, 0));
			Msg.set(bundle, "count", records.size());
			Msg.set(bundle, "items", records);
			return Msg.bytes(Msg.set(Msg.set(Msg.make("RecordList"), "items", states), "info", bundle));
		});
		// A site won from the bandits (cityId: the site, level: how many of the main city's
		// soldiers go): their power against the bandits'; the survivors stay as its garrison.
		server.on("MSG_REQ_FIEF_FIGHT_NPC", (city, body) -> {
			Object req = Msg.parse("FiefFightNpcMessage", body);
			Site site = site(Msg.getLong(req, "cityId"));
			if (site == null || site.owner != 0)
				throw new GameServerStub.Fail(ERR_NO_FIEF);
			Map<Integer, Integer> sent = take(BattleStub.of(server).soldiers(city), Msg.getInt(req, "level"));
			Map<Integer, com.branelia.kingdoms.BD.model.ItemTemplate> kinds = BattleStub.troopKinds();
			long power = 0, enemy = 0;
			for (Map.Entry<Integer, Integer> e : sent.entrySet())
				power += (long) e.getValue() * kinds.get(e.getKey()).getPower();
			for (Map.Entry<Integer, Integer> e : site.garrison.entrySet())
				enemy += (long) e.getValue() * kinds.get(e.getKey()).getPower();
			List<Object> got = new ArrayList<Object>();
			if (power < enemy) {
				for (Map.Entry<Integer, Integer> e : sent.entrySet())
					CastleStub.of(server).manor(city).souls.merge(e.getKey(), e.getValue(), Integer::sum);
				throw new GameServerStub.Fail(ERR_LOST);
			}
			// The win costs half the bandits' share of the power; the rest hold the site.
			site.garrison.clear();
			for (Map.Entry<Integer, Integer> e : sent.entrySet()) {
				int lost = (int) ((long) e.getValue() * enemy / (2 * power));
				got.add(BattleStub.arm(e.getKey(), -e.getValue()));
				if (e.getValue() - lost > 0)
					site.garrison.put(e.getKey(), e.getValue() - lost);
			}
			site.owner = city;
			site.since = CastleStub.now();
			Object res = Msg.make("MultiRecord");
			Msg.set(res, "count", 1L);
			Msg.set(res, "position", CastleStub.bundle(got, null));
			Msg.set(res, "reward", state(site));
			return Msg.bytes(Msg.set(res, "cost", record(site)));
		});
		// The guard of the asker's site: one of his heroes set to guard it (show 1), who then
		// stands there, or the guard taken off it (show 2), who goes back to the castle (as the
		// client's TerritoryPanel mirrors it).
		server.on("MSG_REQ_FIEF_HERO_SELECT", (city, body) -> {
			Object req = Msg.parse("FiefHeroSelectMessage", body);
			Site site = mine(city, Msg.getLong(req, "id"));
			HeroStub.Hero hero = hero(city, Msg.getLong(req, "heroId"));
			boolean set = Msg.getInt(req, "show") == 1;
			if (hero == null || (!set && site.guard != hero.id))
				throw new GameServerStub.Fail(HeroStub.ERR_NO_HERO);
			hero.place = set ? site.position : 0;
			site.guard = set ? hero.id : 0;
			return new byte[0];
		});
		// Soldiers from the main city into one of the asker's sites (startTime: the site, extra:
		// the soldiers), with the hero leading them (endTime), who then stands there as its guard.
		server.on("MSG_REQ_MANOR_MOVE_TROOP", (city, body) -> {
			Object req = Msg.parse("MixedRecordMessage", body);
			GameServerStub.Account a = server.account(city);
			Site site = mine(city, Msg.getLong(req, "startTime"));
			HeroStub.Hero hero = hero(city, Msg.getLong(req, "endTime"));
			List<Object> moved = move(BattleStub.of(server).soldiers(city), site.garrison, units(Msg.get(req, "extra")));
			if (hero != null) {
				hero.place = site.position;
				site.guard = hero.id;
			}
			Object res = Msg.set(Msg.make("MapSnapshot"), "header", CastleStub.bundle(moved, null));
			Msg.set(res, "position", state(site));
			Msg.set(res, "unit", record(site));
			Msg.set(res, "vector", CastleStub.of(server).manor(a));
			return Msg.bytes(Msg.set(res, "target", state(site)));
		});
		// Soldiers from one of the asker's sites back to the main city (fiefId: the site, troop:
		// the soldiers), with the hero leading them (heroId).
		server.on("MSG_REQ_FIEF_MOVE_TROOP", (city, body) -> {
			Object req = Msg.parse("FiefMoveTroopMessage", body);
			GameServerStub.Account a = server.account(city);
			Site site = mine(city, Msg.getLong(req, "fiefId"));
			HeroStub.Hero hero = hero(city, Msg.getLong(req, "heroId"));
			List<Object> moved = move(site.garrison, BattleStub.of(server).soldiers(city), units(Msg.get(req, "troop")));
			if (hero != null) {
				hero.place = 0;
				if (site.guard == hero.id)
					site.guard = 0;
			}
			Object res = Msg.set(Msg.make("ComposedRecord"), "position", CastleStub.bundle(moved, null));
			Msg.set(res, "reward", state(site));
			Msg.set(res, "cost", record(site));
			Msg.set(res, "timer", CastleStub.of(server).manor(a));
			return Msg.bytes(Msg.set(res, "bonus", state(site)));
		});
		// What one of the asker's sites made since it was last taken (its prop_fief max_value an
		// hour, of its effect_type's resource).
		server.on("MSG_REQ_FIEF_RECEIVE", (city, body) -> {
			GameServerStub.Account a = server.account(city);
			Site site = mine(city, Msg.getLong(Msg.parse("LongValueMessage", body), "value"));
			int now = CastleStub.now();
			int made = (int) ((long) (now - site.since) * Integer.parseInt(site.prop[6].trim()) / 3600);
			if (made <= 0)
				throw new GameServerStub.Fail(CastleStub.ERR_NOTHING);
			site.since = now;
			AttrType type = AttrType.fromCode(Integer.parseInt(site.prop[3].trim()));
			if (type == AttrType.ATTR_TYPE_FOOD)
				a.food += made;
			else
				a.money += made;
			Object res = Msg.set(Msg.make("TripleRecord"), "position", CastleStub.bundle(null, CastleStub.attrs(type, made)));
			Msg.set(res, "timer", CastleStub.of(server).manor(a));
			return Msg.bytes(Msg.set(res, "cost", record(site)));
		});
		// One of the asker's sites given up: its garrison and heroes go home and the bandits take
		// it back.
		server.on("MSG_REQ_FIEF_ABANDON", (city, body) -> {
			Site site = mine(city, Msg.getLong(Msg.parse("FiefAbandonMessage", body), "id"));
			for (Map.Entry<Integer, Integer> e : site.garrison.entrySet())
				BattleStub.of(server).soldiers(city).merge(e.getKey(), e.getValue(), Integer::sum);
			for (HeroStub.Hero h : heroes.heroesOf(city))
				if (h.place == site.position)
					h.place = 0;
			site.garrison.clear();
			site.garrison.put(FOOT, Integer.parseInt(site.prop[5].trim()));
			site.owner = 0;
			site.guard = 0;
			return new byte[0];
		});
		// Troops raised against a fief (amount: the fief, detail: the soldiers) leave the main
		// city. At a site the bandits hold they fight at once: a win makes the site the raiser's,
		// his survivors its garrison; the fallen wait to be revived. At a lord's fief they stand,
		// and the attacks' part (ArenaStub) fights when they attack.
		server.on("MSG_REQ_BATTLE_RISE_TROOP", (city, body) -> {
			Object req = Msg.parse("ExtendedRecordMessage", body);
			GameServerStub.Account a = server.account(city);
			long place = Msg.getLong(req, "amount");
			Site site = site(place);
			GameServerStub.Account lord = lordAt(place);
			if ((site == null && lord == null) || lord == a || (site != null && site.owner == city))
				throw new GameServerStub.Fail(ERR_NO_FIEF);
			Map<Integer, Integer> sent = units(Msg.get(req, "detail"));
			List<Object> got = move(BattleStub.of(server).soldiers(city), new LinkedHashMap<Integer, Integer>(), sent);
			if (site != null && site.owner == 0) {
				long power = power(sent), enemy = power(site.garrison);
				boolean win = power > enemy;
				Map<Integer, Integer> survivors = new LinkedHashMap<Integer, Integer>();
				for (Map.Entry<Integer, Integer> e : sent.entrySet()) {
					int lost = win ? (int) ((long) e.getValue() * enemy / (2 * Math.max(1, power))) : e.getValue();
					if (e.getValue() - lost > 0)
						survivors.put(e.getKey(), e.getValue() - lost);
					if (lost > 0)
						CastleStub.of(server).manor(city).souls.merge(e.getKey(), lost, Integer::sum);
				}
				if (win) {
					site.garrison.clear();
					site.garrison.putAll(survivors);
					site.owner = city;
					site.since = CastleStub.now();
				}
			}
			Object res = Msg.set(Msg.make("BattleInfo"), "extra", brief(place));
			Msg.set(res, "summary", CastleStub.of(server).manor(a));
			return Msg.bytes(Msg.set(res, "header", CastleStub.bundle(got, null)));
		});
		// Soldiers from the main city sent to stand in one of the asker's sites (amount: the site,
		// detail: the soldiers); the request is the other RecordMessage (com.branelia.kingdoms.protocol).
		server.on("MSG_REQ_BATTLE_REINFOR", (city, body) -> {
			com.branelia.kingdoms.protocol.RecordMessage req = new com.branelia.kingdoms.protocol.RecordMessage();
			io.protostuff.ProtobufIOUtil.mergeFrom(body, req, req.c());
			GameServerStub.Account a = server.account(city);
			Site site = mine(city, Msg.getLong(req, "amount"));
			List<Object> moved = move(BattleStub.of(server).soldiers(city), site.garrison, units(Msg.get(req, "detail")));
			Object res = Msg.set(Msg.make("ProfileInfo"), "header", CastleStub.bundle(moved, null));
			Msg.set(res, "summary", CastleStub.of(server).manor(a));
			return Msg.bytes(Msg.set(res, "extra", brief(site.position)));
		});
		// The main city moved at random to an empty place for one relocation order of the bag
		// (the item of dict 1410 field 1), or to the empty place asked for
		// (MSG_REQ_MANOR_LAY_DOWN); the answers carry the main city's fief anew.
		server.on("MSG_REQ_MANOR_RANDOM_MOVE", (city, body) -> {
			GameServerStub.Account a = server.account(city);
			int order = 0;
			for (String[] r : CastleStub.table("dict.csv"))
				if (r[0].equals("1410") && r[1].equals("1"))
					order = Integer.parseInt(r[2].trim());
			Map<Integer, Integer> bag = QuestStub.of(server).bag(city);
			if (bag.getOrDefault(order, 0) < 1)
				throw new GameServerStub.Fail(QuestStub.ERR_NO_ITEM);
			bag.merge(order, -1, Integer::sum);
			bag.remove(order, 0);
			java.util.Random random = new java.util.Random();
			long place;
			do
				place = PositionUtil.toPosition(random.nextInt(SIZE), random.nextInt(SIZE));
			while (brief(place) != null);
			homes.put(city, place);
			Object used = Msg.set(Msg.set(Msg.make("ItemStats"), "index", 2), "timestamp", (long) order);
			List<Object> entries = new ArrayList<Object>();
			entries.add(Msg.set(Msg.set(Msg.set(used, "kind", order), "count", -1), "extra", 0));
			Object res = Msg.set(Msg.make("ArmyInfo"), "header", CastleStub.bundle(entries, null));
			Msg.set(res, "vector", CastleStub.of(server).manor(a));
			Msg.set(res, "unit", homeRecord(a));
			return Msg.bytes(Msg.set(res, "position", homeState(a)));
		});
		server.on("MSG_REQ_MANOR_LAY_DOWN", (city, body) -> {
			GameServerStub.Account a = server.account(city);
			long place = Msg.getLong(Msg.parse("LongMessage3", body), "value");
			if (brief(place) != null)
				throw new GameServerStub.Fail(ERR_NO_FIEF);
			homes.put(city, place);
			Object res = Msg.set(Msg.make("BattleReport3"), "header", CastleStub.bundle(null, null));
			Msg.set(res, "location", CastleStub.of(server).manor(a));
			Msg.set(res, "stats", homeRecord(a));
			return Msg.bytes(Msg.set(res, "extra", homeState(a)));
		});
		// The richest lords but the asker ("fat sheep"): their home fiefs, money and food first,
		// from the page offset the request carries.
		server.on("MSG_REQ_HOT_USER_SCORE_INFO_QUERY", (city, body) -> {
			Object req = Msg.parse("CountLevelMessage", body);
			List<GameServerStub.Account> lords = new ArrayList<GameServerStub.Account>();
			for (GameServerStub.Account a : accounts()) {
				if (a.cityId != Msg.getInt(req, "count"))
					lords.add(a);
			}
			lords.sort((a, b) -> Integer.compare(b.money + b.food, a.money + a.food));
			int from = Math.min(Math.max(0, Msg.getInt(req, "level")), lords.size());
			List<Object> entries = new ArrayList<Object>();
			List<Object> extras = new ArrayList<Object>();
			for (GameServerStub.Account a : lords.subList(from, Math.min(lords.size(), from + PAGE))) {
				entries.add(mainCity(home(a), a.cityId));
				List<Object> wealth = new ArrayList<Object>();
				wealth.add(GameServerStub.attr(AttrType.ATTR_TYPE_MONEY, a.money));
				wealth.add(GameServerStub.attr(AttrType.ATTR_TYPE_FOOD, a.food));
				Object extra = Msg.set(Msg.make("HonorRankGroup"), "groupNo", a.cityId);
				// The size of the lord's town: its manor_scale row (levels 1-9, 10 and up).
				Msg.set(extra, "level", a.level < 10 ? 1 : 2);
				extras.add(Msg.set(extra, "members", wealth));
			}
			Object res = Msg.set(Msg.make("EntryExtraListMessage"), "count", lords.size());
			Msg.set(res, "entries", entries);
			return Msg.bytes(Msg.set(res, "extras", extras));
		});
	}

	/** The hero guarding the lord's site at that place; 0 for none (or no site of his). */
	long guard(int city, long place) {
		Site site = site(place);
		return site != null && site.owner == city ? site.guard : 0;
	}

	/** The soldiers of the lord's site at that place; null when he holds none there. */
	Integer garrison(int city, long place) {
		Site site = site(place);
		return site == null || site.owner != city ? null : total(site.garrison);
	}

	/** Whether a holy fief (holy_fief.csv, by its uid: its place) stands there. */
	private static boolean holy(long place) {
		for (String[] row : CastleStub.table("holy_fief.csv"))
			if (Long.parseLong(row[0].trim()) == place)
				return true;
		return false;
	}

	/** The power of soldiers (count times the troop's power). */
	private static long power(Map<Integer, Integer> troops) {
		Map<Integer, com.branelia.kingdoms.BD.model.ItemTemplate> kinds = BattleStub.troopKinds();
		long power = 0;
		for (Map.Entry<Integer, Integer> e : troops.entrySet())
			if (kinds.containsKey(e.getKey()))
				power += (long) e.getValue() * kinds.get(e.getKey()).getPower();
		return power;
	}

	/** The lord's main city among his fiefs (its id its place, the manor's), with his soldiers. */
	private Object homeRecord(GameServerStub.Account a) {
		Object honor = Msg.set(Msg.make("BuildingState"), "timestamp", home(a));
		Msg.set(honor, "level", a.level);
		Msg.set(honor, "detail", troops(BattleStub.of(server).soldiers(a.cityId)));
		return Msg.set(Msg.make("HonorPair"), "honor", honor);
	}

	/** The lord's main city's state (BuildingDetail): its id (its place), the main city's kind, its lord. */
	private Object homeState(GameServerStub.Account a) {
		Object role = Msg.set(Msg.make("RoleInfoMessage"), "uid", home(a));
		Msg.set(role, "level", 1);
		Msg.set(role, "vipLevel", a.cityId);
		return Msg.set(Msg.make("ProfileMessage"), "profile", role);
	}

	/** The sites beside every lord's home, made when first asked for. */
	private List<Site> allSites() {
		for (GameServerStub.Account a : accounts()) {
			long home = home(a);
			for (int i = 0; i < SITES.length; i++) {
				long place = PositionUtil.toPosition((PositionUtil.getX(home) + SITE_OFFSET * (i + 1)) % SIZE,
						PositionUtil.getY(home));
				if (!sites.containsKey(place))
					sites.put(place, new Site(place, CastleStub.row("prop_fief.csv", SITES[i])));
			}
		}
		return new ArrayList<Site>(sites.values());
	}

	/** The site at that place, or null. */
	private Site site(long place) {
		for (Site site : allSites())
			if (site.position == place)
				return site;
		return null;
	}

	/** The lord's sites. */
	private List<Site> owned(int city) {
		List<Site> list = new ArrayList<Site>();
		for (Site site : allSites())
			if (site.owner == city)
				list.add(site);
		return list;
	}

	/** The asker's site at that place; fails when it is not his. */
	private Site mine(int city, long place) throws GameServerStub.Fail {
		Site site = site(place);
		if (site == null || site.owner != city)
			throw new GameServerStub.Fail(ERR_NO_FIEF);
		return site;
	}

	/** The lord whose home stands at that place, or null. */
	private GameServerStub.Account lordAt(long place) {
		for (GameServerStub.Account a : accounts())
			if (home(a) == place)
				return a;
		return null;
	}

	/**
	 * The fief at that place as the map reads it: a lord's home, a site, or a holy fief
	 * (holy_fief.csv, the bandits' too); null when empty.
	 */
	private Object brief(long place) {
		GameServerStub.Account lord = lordAt(place);
		if (lord != null)
			return mainCity(place, lord.cityId);
		if (holy(place))
			return Msg.set(mainCity(place, NPC_LORD), "level", 0);
		Site site = site(place);
		if (site == null)
			return null;
		Object e = Msg.set(Msg.make("BattleReport"), "timestamp", place);
		Msg.set(e, "level", Integer.parseInt(site.prop[0]));
		Msg.set(e, "width", site.owner == 0 ? NPC_LORD : site.owner);
		Msg.set(e, "height", total(site.garrison));
		Msg.set(e, "depth", 0);
		Msg.set(e, "radius", 0);
		Msg.set(e, "speed", Integer.parseInt(site.prop[7].trim()));
		Msg.set(e, "count", 0);
		return Msg.set(e, "maxCount", 0);
	}

	/** The site's record among its holder's fiefs (Reward2): its place and garrison. */
	private static Object record(Site site) {
		Object honor = Msg.set(Msg.make("BuildingState"), "timestamp", site.position);
		Msg.set(honor, "level", Integer.parseInt(site.prop[7].trim()));
		Msg.set(honor, "detail", troops(site.garrison));
		return Msg.set(Msg.make("HonorPair"), "honor", honor);
	}

	/** The site's state (BuildingDetail): its place, prop_fief row, holder and level. */
	private static Object state(Site site) {
		Object role = Msg.set(Msg.make("RoleInfoMessage"), "uid", site.position);
		Msg.set(role, "level", Integer.parseInt(site.prop[0]));
		Msg.set(role, "vipLevel", site.owner == 0 ? NPC_LORD : site.owner);
		Msg.set(role, "food", 0);
		Msg.set(role, "wood", 0);
		Msg.set(role, "stone", 0);
		Msg.set(role, "iron", 0);
		Msg.set(role, "stamina", 0);
		Msg.set(role, "gold", 0);
		return Msg.set(Msg.make("ProfileMessage"), "profile", role);
	}

	/** Soldiers as the messages list them (troop id, count). */
	private static Object troops(Map<Integer, Integer> troops) {
		List<Object> items = new ArrayList<Object>();
		for (Map.Entry<Integer, Integer> e : troops.entrySet())
			if (e.getValue() > 0)
				items.add(Msg.set(Msg.set(Msg.make("CountInfo3"), "count", e.getKey()), "total", e.getValue()));
		return Msg.set(Msg.make("MListMessage"), "items", items);
	}

	/** The asker's hero of that id; null for id 0 (none); fails when he has no such hero. */
	private HeroStub.Hero hero(int city, long id) throws GameServerStub.Fail {
		if (id <= 0)
			return null;
		for (HeroStub.Hero h : heroes.heroesOf(city))
			if (h.id == id)
				return h;
		throw new GameServerStub.Fail(HeroStub.ERR_NO_HERO);
	}

	/** The soldiers of a message's list (troop id to count). */
	private static Map<Integer, Integer> units(Object list) {
		Map<Integer, Integer> units = new LinkedHashMap<Integer, Integer>();
		if (list != null && Msg.getList(list, "items") != null)
			for (Object i : Msg.getList(list, "items"))
				units.merge(Msg.getInt(i, "count"), Msg.getInt(i, "total"), Integer::sum);
		return units;
	}

	private static int total(Map<Integer, Integer> troops) {
		int n = 0;
		for (int c : troops.values())
			n += c;
		return n;
	}

	/** Up to count soldiers taken from the troops, kind by kind; fails when there are none or too few. */
	private static Map<Integer, Integer> take(Map<Integer, Integer> from, int count) throws GameServerStub.Fail {
		if (count <= 0 || total(from) < count)
			throw new GameServerStub.Fail(ERR_NO_TROOPS);
		Map<Integer, Integer> taken = new LinkedHashMap<Integer, Integer>();
		for (Map.Entry<Integer, Integer> e : from.entrySet()) {
			int n = Math.min(count, Math.max(0, e.getValue()));
			if (n > 0)
				taken.put(e.getKey(), n);
			count -= n;
		}
		for (Map.Entry<Integer, Integer> e : taken.entrySet())
			from.merge(e.getKey(), -e.getValue(), Integer::sum);
		return taken;
	}

	/** Moves the soldiers asked for from one troop list to another; the changes of the first. */
	private static List<Object> move(Map<Integer, Integer> from, Map<Integer, Integer> to, Map<Integer, Integer> asked)
			throws GameServerStub.Fail {
		if (asked.isEmpty())
			throw new GameServerStub.Fail(ERR_NO_TROOPS);
		for (Map.Entry<Integer, Integer> e : asked.entrySet())
			if (e.getValue() <= 0 || from.getOrDefault(e.getKey(), 0) < e.getValue())
				throw new GameServerStub.Fail(ERR_NO_TROOPS);
		List<Object> moved = new ArrayList<Object>();
		for (Map.Entry<Integer, Integer> e : asked.entrySet()) {
			from.merge(e.getKey(), -e.getValue(), Integer::sum);
			to.merge(e.getKey(), e.getValue(), Integer::sum);
			moved.add(BattleStub.arm(e.getKey(), -e.getValue()));
		}
		return moved;
	}

	private static Object pair(int first, int second) {
		return Msg.set(Msg.set(Msg.make("IntPair"), "first", first), "second", second);
	}

	/** Every registered lord (city ids are handed out in turn from 1001). */
	private List<GameServerStub.Account> accounts() {
		List<GameServerStub.Account> all = new ArrayList<GameServerStub.Account>();
		for (int id = 1001; server.getAccount(id) != null; id++)
			all.add(server.getAccount(id));
		return all;
	}

	/** The place of the lord's home fief, chosen when first asked for. */
	long home(GameServerStub.Account a) {
		Long position = homes.get(a.cityId);
		if (position == null) {
			position = PositionUtil.toPosition(a.cityId * 37 % SIZE, a.cityId * 53 % SIZE);
			homes.put(a.cityId, position);
		}
		return position;
	}

	/**
	 * A lord's main city as the client's map reads it (BattleTarget2.fromDto): its place, its
	 * prop_fief row (1: a main city) and its lord; no battle, and no garrison kept there.
	 */
	private static Object mainCity(long position, int owner) {
		Object e = Msg.set(Msg.make("BattleReport"), "timestamp", position);
		Msg.set(e, "level", 1);
		Msg.set(e, "width", owner);
		Msg.set(e, "height", 0);
		Msg.set(e, "depth", 0);
		Msg.set(e, "radius", 0);
		Msg.set(e, "speed", 0);
		Msg.set(e, "count", 0);
		return Msg.set(e, "maxCount", 0);
	}
}

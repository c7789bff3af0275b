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

/**
 * Registers its handlers (and its part of the player's snapshot) on the stand-in. Each city keeps
 * its heroes; the snapshot carries them all (TeamInfo of CityDetail2, read as the hero list).
 */
final class HeroStub {

	/** Recruit kinds of MSG_REQ_HERO_REFRESH: 1 paid with exploit, 2 with currency (hero_refresh.csv). */
	static final int KIND_EXPLOIT = 1;
	static final int KIND_CURRENCY = 2;
	/** Price of one draw of each kind, as hero_refresh.csv gives it the client. */
	static final int EXPLOIT_PRICE = 10;
	static final int CURRENCY_PRICE = 20;
	/** The hero templates a draw hands out in turn (prop_hero.csv ids). */
	static final int[] TEMPLATES = { 1, 2 };
	/** Experience a devoured hero gives per level of it; a level takes LEVEL_EXP. */
	static final int DEVOUR_EXP_PER_LEVEL = 100;
	static final int LEVEL_EXP = 100;
	static final int MAX_LEVEL = 60;

	/**
	 * What decomposing a hero gives, per template id (hero_abandon_item_by_heroid.csv: template 1
	 * 100 money and 10 exploit, template 2 twice that).
	 */
	static final int DECOMPOSE_MONEY = 100;
	static final int DECOMPOSE_EXPLOIT = 10;

	/** Too little of the resource a job costs; no such hero (or one the job may not use). */
	static final short ERR_NOT_ENOUGH = 246;
	static final short ERR_NO_HERO = 48;

	/** One hero of a city. */
	static final class Hero {
		final long id;
		final int template;
		/** The city it stands in: the player's castle. */
		final int city;
		int star = 1;
		int level = 1;
		int exp;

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

	HeroStub(GameServerStub server) {
		this.server = server;
		server.snapshotPart((account, cityDetail) -> {
			List<Object> entries = new ArrayList<Object>();
			for (Hero h : heroesOf(account.cityId))
				entries.add(Msg.set(Msg.set(Msg.make("OfficerEntry"), "header", patch(entries.size(), 0)), "body",
						container(h)));
			Msg.set(cityDetail, "equips", Msg.set(Msg.make("TeamInfo"), "entries", entries));
		});
		// Recruit: code is the kind, count the draws; the price is taken and the new heroes come back.
		server.on("MSG_REQ_HERO_REFRESH", (city, body) -> {
			Object req = Msg.parse("StatusMessage2", body);
			int kind = Msg.getInt(req, "code");
			int times = Math.max(1, Msg.getInt(req, "count"));
			GameServerStub.Account a = server.account(city);
			int cost;
			if (kind == KIND_CURRENCY) {
				cost = CURRENCY_PRICE * times;
				if (a.currency < cost)
					throw new GameServerStub.Fail(ERR_NOT_ENOUGH);
				a.currency -= cost;
			} else {
				cost = EXPLOIT_PRICE * times;
				if (a.exploit < cost)
					throw new GameServerStub.Fail(ERR_NOT_ENOUGH);
				a.exploit -= cost;
			}
			List<Object> items = new ArrayList<Object>();
			for (int i = 0; i < times; i++) {
				Hero h = new Hero(nextHeroId++, TEMPLATES[(draws.merge(city, 1, Integer::sum) - 1) % TEMPLATES.length], city);
				heroesOf(city).add(h);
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
				gain += DEVOUR_EXP_PER_LEVEL * hero(city, id).level;
			for (Long id : eaten)
				heroesOf(city).remove(hero(city, id));
			lord.exp += gain;
			while (lord.exp >= LEVEL_EXP && lord.level < MAX_LEVEL) {
				lord.exp -= LEVEL_EXP;
				lord.level++;
			}
			Object res = Msg.make("ItemSlotPair");
			Msg.set(res, "config", change(AttrType.ATTR_TYPE_HERO_EXP, gain));
			Msg.set(res, "detail", container(lord));
			return Msg.bytes(res);
		});
	}

	/** Decompose (abandon): each hero given goes; money and exploit by its template come back. */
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
		for (Hero h : gone) {
			heroesOf(city).remove(h);
			money += DECOMPOSE_MONEY * h.template;
			exploit += DECOMPOSE_EXPLOIT * h.template;
		}
		GameServerStub.Account a = server.account(city);
		a.money += money;
		a.exploit += exploit;
		Object bundle = change(AttrType.ATTR_TYPE_MONEY, money);
		Msg.<Object>getList(bundle, "rewards").add(Msg.set(Msg.set(Msg.make("ValuePair"), "firstValue",
				AttrType.ATTR_TYPE_EXPLOIT.getCode()), "secondValue", exploit));
		return Msg.bytes(Msg.set(Msg.make("ItemSlotInfo"), "config", bundle));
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
	private static Object container(Hero h) {
		Object s = Msg.make("PlayerSnapshot");
		Msg.set(s, "startTime", h.id);
		Msg.set(s, "level", h.template);
		Msg.set(s, "power", h.star);
		Msg.set(s, "cost", 0);
		Msg.set(s, "duration", 10 * h.level * h.star);
		Msg.set(s, "expireTime", (long) h.city);
		Msg.set(s, "slot", h.exp);
		Msg.set(s, "rank", h.level);
		Msg.set(s, "count", 0);
		Msg.set(s, "score", 0);
		return Msg.set(Msg.make("ItemContainer"), "item", s);
	}

	/** The change of one attribute, as Item2.fromMessage reads it. */
	private static Object change(AttrType type, int amount) {
		List<Object> rewards = new ArrayList<Object>();
		rewards.add(Msg.set(Msg.set(Msg.make("ValuePair"), "firstValue", type.getCode()), "secondValue", amount));
		return Msg.set(Msg.make("ConfigBundle"), "rewards", rewards);
	}
}

/*
 * Part of the game-server stand-in (not the real server): the arena (巅峰战场), its rank rewards
 * and its log; attacks on other lords' fiefs, their reports, logs and war chronicle; bounties.
 */
package server;

import com.branelia.kingdoms.BD.protocol.AttrType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Registers its handlers (and its part of the player's snapshot) on the stand-in.
 *
 * The arena is a ladder: the NPC lords of arena_npc.csv hold the first ranks, in the order of
 * their ids; a player enters at the bottom when first saving a line-up of three heroes and some
 * soldiers (the soldiers must be the player's own, each kind within arena_troop.csv's most, all
 * of them within dict 1514 field 5). A player may attack a lord ranked above; the battle is fought
 * slot by slot: the three heroes in line-up order, each side's soldiers shared evenly among its
 * three slots. A slot's power is its hero's (10 times its level times its stars, as the hero list
 * shows it) and its soldiers' (count times the troop's power of prop_troop.csv); the attacker takes
 * a round with at least the defender's power, and the battle with two rounds. A won battle swaps
 * the two ranks. Each lord's claimable merit (exploit) is dict 1514 field 4 times the hours its
 * rank band of arena_reward.csv gives, taken once after each reset of
 * arena_reward_reset_time.csv (seconds from the week's start, Sunday 00:00) by a lord ranked
 * within that reset's rank.
 *
 * Troops raised against another lord's main city stand at it at once (there is no march time),
 * and the fief's battle is in its fight phase until they attack: the common attack, the plunder
 * or the duel (see attack). Each battle is kept for both lords' logs and its report.
 *
 * Arena battles, battles at fiefs and campaign battles are numbered in one sequence (BattleStub's),
 * so that a report (its id) names one of them. An arena battle's report tells, for each round, the soldiers of the slot
 * that lost it as fallen; the line-ups keep their soldiers.
 */
final class ArenaStub {

	/** Heroes of a line-up. */
	static final int SLOTS = 3;
	/** Lords ranked above the player that the snapshot offers as opponents. */
	static final int RIVALS = 5;

	/** No arena line-up saved yet. */
	static final short ERR_NO_LINEUP = 1601;
	/** The opponent does not stand at that rank (any more), or is not ranked above the attacker. */
	static final short ERR_NO_RIVAL = 1602;
	/** A line-up without three distinct heroes of the player's own. */
	static final short ERR_HEROES = 1603;
	/** More soldiers than the player has or the arena takes. */
	static final short ERR_SOLDIERS = 1604;
	/** The rank reward was taken after the last reset, or the rank is outside the reset's. */
	static final short ERR_REWARD = 1605;
	/** No troops of the attacker stand at that place for that kind of attack. */
	static final short ERR_NO_WAR = 1606;
	/** Another lord's troops already besiege that fief. */
	static final short ERR_WAR_ON = 1607;
	/** A duel without a hero of the player's own. */
	static final short ERR_DUEL = 1608;
	/** The attack types (AttackType) the dispatch page's action modes start against a lord. */
	static final int COMMON = 1, PLUNDER = 2, DUEL = 4, MASSACRE = 5;
	/** No battle report of that id. */
	static final short ERR_NO_REPORT = 1609;
	/** No such lord to put a bounty on, or the poster's own. */
	static final short ERR_NO_LORD = 1610;
	/** Not currency enough for the bounty. */
	static final short ERR_BOUNTY = 1611;
	/** A bounty's price (currency), which is also its reward, and how long it stands (seconds). */
	static final int BOUNTY = 20, BOUNTY_TIME = 86400;
	/** Battles the war chronicle lists. */
	static final int HOT = 10;
	/** Share (percent) of the defender's money and food a won plunder takes. */
	static final int PLUNDER_SHARE = 20;

	/** One lord of the ladder. */
	static final class Lord {
		final int city;
		/** Each hero of the line-up: id, template, stars, level. */
		final List<int[]> heroes = new ArrayList<int[]>();
		final Map<Integer, Integer> troops = new LinkedHashMap<Integer, Integer>();
		/** When (seconds) the rank reward was last taken. */
		int rewarded;

		Lord(int city) {
			this.city = city;
		}
	}

	/** One fought battle as both sides' logs keep it. */
	static final class Fight {
		final long id;
		final int time;
		final int attacker;
		final int defender;
		final int attackerRank;
		final int defenderRank;
		final List<int[]> attackerHeroes;
		final List<int[]> defenderHeroes;
		/** Each round: attacker's power, defender's power. */
		final List<long[]> rounds = new ArrayList<long[]>();
		boolean won;
		/** Both line-ups' soldiers, and those of the slots that lost their round (the report's). */
		final Map<Integer, Integer> troops;
		final Map<Integer, Integer> guard;
		final Map<Integer, Integer> lost = new LinkedHashMap<Integer, Integer>();
		final Map<Integer, Integer> guardLost = new LinkedHashMap<Integer, Integer>();

		Fight(long id, Lord a, Lord d, int aRank, int dRank) {
			this.id = id;
			this.time = (int) (System.currentTimeMillis() / 1000L);
			this.attacker = a.city;
			this.defender = d.city;
			this.attackerRank = aRank;
			this.defenderRank = dRank;
			this.attackerHeroes = new ArrayList<int[]>(a.heroes);
			this.defenderHeroes = new ArrayList<int[]>(d.heroes);
			this.troops = new LinkedHashMap<Integer, Integer>(a.troops);
			this.guard = new LinkedHashMap<Integer, Integer>(d.troops);
		}
	}

	/** Troops raised against a lord's fief, standing at it until they attack. */
	static final class War {
		final long id;
		final long fief;
		final int attacker;
		final int defender;
		int type;
		final Map<Integer, Integer> troops = new LinkedHashMap<Integer, Integer>();
		HeroStub.Hero hero;
		final int time;

		War(long id, long fief, int attacker, int defender) {
			this.id = id;
			this.fief = fief;
			this.attacker = attacker;
			this.defender = defender;
			this.time = (int) (System.currentTimeMillis() / 1000L);
		}
	}

	/** A battle fought at a lord's fief, as its reports and logs keep it. */
	static final class Report {
		final long id;
		final int time = (int) (System.currentTimeMillis() / 1000L);
		final War war;
		/** The attacker's soldiers and the lord's as the battle began. */
		final Map<Integer, Integer> troops;
		final Map<Integer, Integer> guard;
		final HeroStub.Hero guardHero;
		final Map<Integer, Integer> lost = new LinkedHashMap<Integer, Integer>();
		final Map<Integer, Integer> guardLost = new LinkedHashMap<Integer, Integer>();
		long power;
		long guardPower;
		boolean won;
		int money;
		int food;
		int exploit;
		int bounty;

		Report(long id, War war, Map<Integer, Integer> guard, HeroStub.Hero guardHero) {
			this.id = id;
			this.war = war;
			this.troops = new LinkedHashMap<Integer, Integer>(war.troops);
			this.guard = new LinkedHashMap<Integer, Integer>(guard);
			this.guardHero = guardHero;
		}
	}

	private final GameServerStub server;
	private final HeroStub heroes;
	private final BattleStub battles;
	/** The ladder: rank 1 first. */
	private final List<Lord> ladder = new ArrayList<Lord>();
	private final Map<Integer, Lord> lords = new HashMap<Integer, Lord>();
	/** Every arena battle, oldest first. */
	private final List<Fight> fights = new ArrayList<Fight>();
	/** The troops standing at lords' fiefs, by fief. */
	private final Map<Long, War> wars = new HashMap<Long, War>();
	/** The troops whose battle at a fief is over. */
	private final List<War> ended = new ArrayList<War>();
	/** Every battle at a fief, oldest first. */
	private final List<Report> reports = new ArrayList<Report>();
	/** Bounties: id, poster, lord wanted, reward, until when (seconds). */
	private final List<long[]> bounties = new ArrayList<long[]>();
	/** Troops setting out and coming back: id, time, city, 1 out or 2 back, fief, lord, soldiers. */
	private final List<long[]> moves = new ArrayList<long[]>();
	private long nextWar = 1;
	private long nextBounty = 1;

	ArenaStub(GameServerStub server, HeroStub heroes, BattleStub battles) {
		this.server = server;
		this.heroes = heroes;
		this.battles = battles;
		for (String line : BattleStub.csv("arena_npc.csv")) {
			String[] f = line.split(",", -1);
			int city = Integer.parseInt(f[0].trim());
			if (Integer.parseInt(f[1].trim()) != 1)
				continue;
			Lord npc = lords.get(city);
			if (npc == null) {
				npc = new Lord(city);
				lords.put(city, npc);
				ladder.add(npc);
			}
			npc.troops.merge(Integer.parseInt(f[2].trim()), Integer.parseInt(f[3].trim()), Integer::sum);
		}
		ladder.sort((x, y) -> Integer.compare(x.city, y.city));
		// The player's arena: the line-up, the rank, when the reward was last taken and the lords
		// ranked just above (city id, rank).
		// The castle's part may have put its storage there already: the arena's fields join it.
		server.snapshotPart((account, cityDetail) -> {
			Object record = Msg.get(cityDetail, "heroRecord");
			if (record == null)
				Msg.set(cityDetail, "heroRecord", record = Msg.set(Msg.make("HeroInfoRecord"), "header", pair(0, 0)));
			Object body = Msg.get(record, "body");
			if (body == null)
				Msg.set(record, "body", body = Msg.make("MachineListMessage"));
			Object state = Msg.get(body, "machineList");
			if (state == null)
				Msg.set(body, "machineList", state = Msg.make("ArmyState"));
			state(account, state);
			// The troops the player has standing at fiefs, or that stand at his (the ids the client
			// asks BRIEF_BATTLE_INFO_QUERY for: kind 1, added), and those whose battle is over
			// (kind 2, removed).
			List<Object> marches = new ArrayList<Object>();
			List<War> all = new ArrayList<War>(ended);
			all.addAll(wars.values());
			for (War w : all) {
				if (w.attacker == account.cityId || w.defender == account.cityId) {
					Object m = Msg.set(Msg.make("IntPairWithAt"), "item", pair(marches.size(), ended.contains(w) ? 2 : 1));
					marches.add(Msg.set(m, "slot", Msg.set(Msg.make("CountInfo"), "count", (int) w.id)));
				}
			}
			Msg.set(cityDetail, "items", Msg.set(Msg.make("ArmyReport"), "units", marches));
		});
		// Saving the line-up (heroes with their slots, and the soldiers); the new arena state
		// comes back.
		server.on("MSG_REQ_ARENA_CONF", (city, body) -> {
			Object req = Msg.parse("ItemListMessage2", body);
			GameServerStub.Account a = server.account(city);
			List<Object> items = Msg.getList(req, "items");
			List<int[]> line = new ArrayList<int[]>();
			if (items != null) {
				for (Object i : items) {
					HeroStub.Hero h = own(city, Msg.getLong(i, "startTime"));
					for (int[] other : line) {
						if (other[0] == h.id)
							throw new GameServerStub.Fail(ERR_HEROES);
					}
					line.add(new int[] { (int) h.id, h.template, h.star, h.level });
				}
			}
			if (line.size() != SLOTS)
				throw new GameServerStub.Fail(ERR_HEROES);
			Map<Integer, Integer> troops = new LinkedHashMap<Integer, Integer>();
			Object detail = Msg.get(req, "detail");
			List<Object> units = detail == null ? null : Msg.getList(detail, "items");
			if (units != null) {
				for (Object u : units)
					troops.merge(Msg.getInt(u, "count"), Msg.getInt(u, "total"), Integer::sum);
			}
			Map<Integer, Integer> most = new HashMap<Integer, Integer>();
			for (String row : BattleStub.csv("arena_troop.csv")) {
				String[] f = row.split(",", -1);
				most.put(Integer.parseInt(f[0].trim()), Integer.parseInt(f[1].trim()));
			}
			int sum = 0;
			for (Map.Entry<Integer, Integer> e : troops.entrySet()) {
				if (e.getValue() < 0 || e.getValue() > most.getOrDefault(e.getKey(), 0)
						|| e.getValue() > battles.soldiers(city).getOrDefault(e.getKey(), 0))
					throw new GameServerStub.Fail(ERR_SOLDIERS);
				sum += e.getValue();
			}
			if (sum > dict(5))
				throw new GameServerStub.Fail(ERR_SOLDIERS);
			Lord lord = lords.get(city);
			if (lord == null) {
				lord = new Lord(city);
				lords.put(city, lord);
				ladder.add(lord);
			}
			lord.heroes.clear();
			lord.heroes.addAll(line);
			lord.troops.clear();
			lord.troops.putAll(troops);
			return Msg.bytes(Msg.set(Msg.make("HeaderBodyFooter"), "header", arena(a)));
		});
		// An attack: the opponent's city id, the attack type and the opponent's rank as the player
		// saw it. The battle, the new arena state and nothing gained come back.
		server.on("MSG_REQ_ARENA_ATTACK", (city, body) -> {
			Object req = Msg.parse("TripleCounter", body);
			GameServerStub.Account a = server.account(city);
			Lord me = lords.get(city);
			if (me == null)
				throw new GameServerStub.Fail(ERR_NO_LINEUP);
			Lord rival = lords.get(Msg.getInt(req, "first"));
			int myRank = ladder.indexOf(me) + 1;
			int rank = rival == null ? 0 : ladder.indexOf(rival) + 1;
			if (rival == null || rank != Msg.getInt(req, "third") || rank >= myRank)
				throw new GameServerStub.Fail(ERR_NO_RIVAL);
			Fight fight = fight(me, rival, myRank, rank);
			if (fight.won) {
				ladder.set(rank - 1, me);
				ladder.set(myRank - 1, rival);
			}
			Object res = Msg.set(Msg.make("HeaderBodyFooter"), "header", arena(a));
			return Msg.bytes(Msg.set(res, "footer", log(fight)));
		});
		// The rank reward: the merit of the player's rank band, once after each reset.
		server.on("MSG_REQ_RANK_REWARD", (city, body) -> {
			Msg.parse("StatusMessage3", body);
			GameServerStub.Account a = server.account(city);
			Lord me = lords.get(city);
			int[] reset = lastReset();
			int rank = me == null ? 0 : ladder.indexOf(me) + 1;
			if (me == null || reset == null || me.rewarded >= reset[0] || rank > reset[1])
				throw new GameServerStub.Fail(ERR_REWARD);
			int merit = reward(rank);
			me.rewarded = (int) (System.currentTimeMillis() / 1000L);
			a.exploit += merit;
			List<Object> rewards = new ArrayList<Object>();
			rewards.add(Msg.set(Msg.set(Msg.make("ValuePair"), "firstValue", AttrType.ATTR_TYPE_EXPLOIT.getCode()),
					"secondValue", merit));
			return Msg.bytes(Msg.set(Msg.make("ReserveMessage"), "resource",
					Msg.set(Msg.make("ConfigBundle"), "rewards", rewards)));
		});
		// The arena log, the attack and defence logs of fiefs and the troop log: the player's
		// entries, newest first, older than the cursor (an entry id).
		GameServerStub.Handler userData = server.handler("MSG_REQ_STATIC_USER_DATA_QUERY");
		server.on("MSG_REQ_STATIC_USER_DATA_QUERY", (city, body) -> {
			Object req = Msg.parse("TimedEventMessage2", body);
			Object kind = Msg.get(req, "kind");
			String name = kind == null ? "" : ((Enum<?>) kind).name();
			long before = Msg.getLong(req, "timestamp");
			int size = Math.max(1, Msg.getInt(req, "level"));
			List<Object> list = new ArrayList<Object>();
			String field;
			if (name.equals("STATIC_USER_DATA_TYPE_ARENA_LOG")) {
				field = "seventhItems";
				for (int i = fights.size() - 1; i >= 0 && list.size() < size; i--) {
					Fight f = fights.get(i);
					if ((f.attacker == city || f.defender == city) && (before <= 0 || f.id < before))
						list.add(log(f));
				}
			} else if (name.startsWith("STATIC_USER_DATA_TYPE_BFIEF_BATTLE_LOG_")) {
				// The attack log: the player's attacks; the defence log: the attacks on the player.
				field = "fifthItems";
				boolean attacks = name.endsWith("_ATTACK");
				for (int i = reports.size() - 1; i >= 0 && list.size() < size; i--) {
					Report r = reports.get(i);
					if ((attacks ? r.war.attacker : r.war.defender) == city && (before <= 0 || r.id < before))
						list.add(entry(r));
				}
			} else if (name.equals("STATIC_USER_DATA_TYPE_TROOP_LOG")) {
				field = "fifthItems";
				for (int i = moves.size() - 1; i >= 0 && list.size() < size; i--) {
					long[] m = moves.get(i);
					if (m[2] == city && (before <= 0 || m[0] < before))
						list.add(entry(m));
				}
			} else {
				return userData.answer(city, body);
			}
			Object res = Msg.set(Msg.make("GuildDataPack"), "header", kind);
			Msg.set(res, "count", list.size());
			return Msg.bytes(Msg.set(res, field, list));
		});
		attacks();
	}

	// ---- attacks on other lords ----

	/** The attack (AttackType) each action mode of the dispatch page starts, 0 for none. */
	private static int attackOf(int mode) {
		switch (mode) {
		case 1:
			return COMMON;
		case 2:
			return PLUNDER;
		case 5:
			return DUEL;
		case 6:
			return MASSACRE;
		default:
			return 0;
		}
	}

	private void attacks() {
		reportsPart();
		marchesPart();
		// Troops raised against another lord's fief (BattleRiseTroopRequest: the fief, the city
		// they leave, the lord holding the fief, the action mode, the hero and the soldiers) stand
		// at it at once, until they attack. What the troops part answers for the raise is kept;
		// without one, the soldiers leave the city here and the fief, now at war, comes back.
		GameServerStub.Handler rise = server.handler("MSG_REQ_BATTLE_RISE_TROOP");
		server.on("MSG_REQ_BATTLE_RISE_TROOP", (city, body) -> {
			Object req = Msg.parse("ExtendedRecordMessage", body);
			int type = attackOf(Msg.getInt(req, "rank"));
			long fief = Msg.getLong(req, "amount");
			int lord = Msg.getInt(req, "level");
			if (type == 0 || lord == city || server.getAccount(lord) == null)
				return rise == null ? new byte[0] : rise.answer(city, body);
			Map<Integer, Integer> troops = new LinkedHashMap<Integer, Integer>();
			Object detail = Msg.get(req, "detail");
			List<Object> units = detail == null ? null : Msg.getList(detail, "items");
			if (units != null) {
				for (Object u : units)
					troops.merge(Msg.getInt(u, "count"), Msg.getInt(u, "total"), Integer::sum);
			}
			for (Map.Entry<Integer, Integer> e : troops.entrySet()) {
				if (e.getValue() <= 0 || battles.soldiers(city).getOrDefault(e.getKey(), 0) < e.getValue())
					throw new GameServerStub.Fail(BattleStub.ERR_NO_SOLDIERS);
			}
			HeroStub.Hero hero = Msg.getLong(req, "total") > 0 ? hero(city, Msg.getLong(req, "total")) : null;
			if ((type == DUEL || type == MASSACRE) && hero == null)
				throw new GameServerStub.Fail(ERR_DUEL);
			War war = wars.get(fief);
			if (war != null && war.attacker != city)
				throw new GameServerStub.Fail(ERR_WAR_ON);
			byte[] answer = rise == null ? null : rise.answer(city, body);
			if (war == null) {
				war = new War(nextWar++, fief, city, lord);
				wars.put(fief, war);
			}
			war.type = type;
			if (hero != null)
				war.hero = hero;
			move(city, 1, war, count(troops));
			for (Map.Entry<Integer, Integer> e : troops.entrySet()) {
				war.troops.merge(e.getKey(), e.getValue(), Integer::sum);
				if (rise == null)
					battles.soldiers(city).merge(e.getKey(), -e.getValue(), Integer::sum);
			}
			return answer != null ? answer : raised(city, war, troops);
		});
		// The battle at a fief (the fief's id): a fief with troops standing at it is in its fight
		// phase, the attacker on the side that sallies, the lord on the other; elsewhere no battle.
		server.on("MSG_REQ_RICH_BATTLE_INFO_QUERY", (city, body) -> {
			long fief = Msg.getLong(Msg.parse("FlagMessage", body), "serverTime");
			War war = wars.get(fief);
			Object state = Msg.make("GameStateMessage");
			Msg.set(state, "id", war == null ? 0 : war.type);
			Msg.set(state, "timestamp", fief);
			Msg.set(state, "level", war == null ? 0 : war.attacker);
			Msg.set(state, "gold", war == null ? 0 : war.defender);
			Msg.set(state, "energy", war == null ? 0 : com.branelia.kingdoms.BD.BattleUtil.PHASE_COUNTDOWN);
			Msg.set(state, "rank", war == null ? 0 : war.time);
			Msg.set(state, "score", 0);
			Msg.set(state, "age", war == null ? 0 : count(war.troops));
			Msg.set(state, "vip", war == null ? 0 : count(battles.soldiers(war.defender)));
			Object update = Msg.set(Msg.make("ResourceUpdate"), "timestamp", war == null ? 0L : war.id);
			Msg.set(update, "city", Msg.set(Msg.make("CityView"), "city", state));
			return Msg.bytes(Msg.set(Msg.make("MapListMessage"), "map", update));
		});
		// The attacks of the troops standing at a fief (its x and y, and the attacker's city): the
		// common attack, the plunder, and the duel (or massacre).
		server.on("MSG_REQ_COMMON_ATTACK", (city, body) -> {
			Object req = Msg.parse("IntIntLongMessage", body);
			Report r = attack(city, Msg.getInt(req, "level"), Msg.getInt(req, "count"), COMMON, COMMON);
			Object res = Msg.set(Msg.make("PlayerSnapshotMessage"), "header", battle(r));
			return Msg.bytes(Msg.set(res, "body", gains(r)));
		});
		server.on("MSG_REQ_PLUNDER_ATTACK", (city, body) -> {
			Object req = Msg.parse("RewardMessage2", body);
			Report r = attack(city, Msg.getInt(req, "rewardType"), Msg.getInt(req, "rewardCount"), PLUNDER, PLUNDER);
			Object res = Msg.set(Msg.make("BuildingArmyMessage"), "building", battle(r));
			Msg.set(res, "resource", gains(r));
			return Msg.bytes(Msg.set(res, "army", fiefState(r)));
		});
		server.on("MSG_REQ_DUEL_ATTACK", (city, body) -> {
			Object req = Msg.parse("IntIntLongAltMessage", body);
			Report r = attack(city, Msg.getInt(req, "level"), Msg.getInt(req, "count"), DUEL, MASSACRE);
			Object res = Msg.set(Msg.make("PlayerSnapshotMessage"), "header", battle(r));
			Msg.set(res, "body", gains(r));
			Object home = Msg.set(Msg.make("BuildingState"), "timestamp", server.homePlace(city));
			Msg.set(home, "level", server.account(city).level);
			Msg.set(home, "detail", troopList(battles.soldiers(city)));
			Msg.set(res, "footer", Msg.set(Msg.make("HonorPair"), "honor", home));
			return Msg.bytes(Msg.set(res, "extra", fiefState(r)));
		});
	}

	private void reportsPart() {
		// One battle's report (its id): the battle as the attack's answer gave it, an arena
		// battle's or a campaign battle's.
		server.on("MSG_REQ_BATTLE_LOG_INFO", (city, body) -> {
			long id = Msg.getLong(Msg.parse("LongMessage", body), "amount");
			for (Report r : reports) {
				if (r.id == id)
					return Msg.bytes(Msg.set(Msg.make("BattleLogInfo"), "detail", battle(r)));
			}
			for (Fight f : fights) {
				if (f.id == id)
					return Msg.bytes(Msg.set(Msg.make("BattleLogInfo"), "detail", battle(f)));
			}
			if (battles.report(id) != null)
				return Msg.bytes(Msg.set(Msg.make("BattleLogInfo"), "detail", battles.report(id)));
			throw new GameServerStub.Fail(ERR_NO_REPORT);
		});
		// The war chronicle: the greatest battles fought (by the power of both sides), at most
		// HOT of them, each as attacker, lord, the two sides' power, the attack and who won.
		server.on("MSG_REQ_BATTLE_HOT_INFO", (city, body) -> {
			List<Report> hot = new ArrayList<Report>(reports);
			hot.sort((x, y) -> Long.compare(y.power + y.guardPower, x.power + x.guardPower));
			List<Object> list = new ArrayList<Object>();
			for (Report r : hot.subList(0, Math.min(HOT, hot.size()))) {
				Object c = Msg.set(Msg.make("CityStats"), "hp", r.war.attacker);
				Msg.set(c, "attack", r.war.defender);
				Msg.set(c, "defense", (int) r.power);
				Msg.set(c, "speed", (int) r.guardPower);
				Msg.set(c, "morale", r.war.type);
				list.add(Msg.set(c, "food", r.won ? 1 : 0));
			}
			return Msg.bytes(Msg.set(Msg.make("CityStatsList"), "items", list));
		});
	}

	private void marchesPart() {
		// Troops standing at fiefs, by their ids (the marches the client asks for again).
		server.on("MSG_REQ_BRIEF_BATTLE_INFO_QUERY", (city, body) -> {
			List<Long> ids = Msg.getList(Msg.parse("PackedLongListMessage", body), "ids");
			List<Object> list = new ArrayList<Object>();
			for (War w : wars.values()) {
				if (ids != null && ids.contains(w.id))
					list.add(march(w));
			}
			return Msg.bytes(Msg.set(Msg.make("ItemList"), "items", list));
		});
		// The troops standing at one fief (its id, then the page's start and size).
		server.on("MSG_REQ_BRIEF_BATTLE_INFO_QUERY_BY_FIEFID", (city, body) -> {
			Object req = Msg.parse("LongIntIntMessage", body);
			War w = wars.get(Msg.getLong(req, "amount"));
			List<Object> list = new ArrayList<Object>();
			if (w != null && Msg.getInt(req, "count") == 0 && Msg.getInt(req, "level") > 0)
				list.add(march(w));
			return Msg.bytes(Msg.set(Msg.make("ItemList"), "items", list));
		});
		// A bounty on a lord (its id), paid by the poster; it stands BOUNTY_TIME and goes to the
		// first lord to win a battle against the one wanted.
		server.on("MSG_REQ_PLAYER_WANTED", (city, body) -> {
			com.branelia.kingdoms.protocol.AmountMessage req = new com.branelia.kingdoms.protocol.AmountMessage();
			io.protostuff.ProtobufIOUtil.mergeFrom(body, req, req);
			int lord = Msg.getInt(req, "amount");
			GameServerStub.Account a = server.account(city);
			if (lord == city || server.getAccount(lord) == null)
				throw new GameServerStub.Fail(ERR_NO_LORD);
			if (a.currency < BOUNTY)
				throw new GameServerStub.Fail(ERR_BOUNTY);
			a.currency -= BOUNTY;
			bounties.add(new long[] { nextBounty++, city, lord, BOUNTY,
					System.currentTimeMillis() / 1000L + BOUNTY_TIME });
			List<Object> cost = new ArrayList<Object>();
			cost.add(value(AttrType.ATTR_TYPE_CURRENCY, -BOUNTY));
			return Msg.bytes(Msg.set(Msg.make("CostMessage"), "resource", Msg.set(Msg.make("ConfigBundle"), "rewards", cost)));
		});
		// The bounties standing, newest first, older than the cursor (a bounty id), at most the
		// count asked for: id, reward, poster, lord wanted and until when.
		server.on("MSG_REQ_PLAYER_WANTED_INFO_QUERY", (city, body) -> {
			Object req = Msg.parse("TimedEventMessage", body);
			long before = Msg.getLong(req, "timestamp");
			int size = Math.max(1, Msg.getInt(req, "count"));
			long now = System.currentTimeMillis() / 1000L;
			List<Object> list = new ArrayList<Object>();
			for (int i = bounties.size() - 1; i >= 0 && list.size() < size; i--) {
				long[] b = bounties.get(i);
				if (b[4] > now && (before <= 0 || b[0] < before)) {
					Object c = Msg.set(Msg.make("CostInfo"), "timestamp", b[0]);
					Msg.set(c, "amount", (int) b[3]);
					Msg.set(c, "bonus", (int) b[1]);
					Msg.set(c, "penalty", (int) b[2]);
					list.add(Msg.set(c, "cost", (int) b[4]));
				}
			}
			return Msg.bytes(Msg.set(Msg.make("TaskListMessage"), "tasks", list));
		});
	}

	/** Troops standing at a fief as MarchInfo.fromDto reads them. */
	private Object march(War war) {
		Object m = Msg.set(Msg.make("PlayerStats"), "startTime", war.id);
		Msg.set(m, "level", 100);
		Msg.set(m, "endTime", war.fief);
		Msg.set(m, "lastUpdate", (long) war.time);
		Msg.set(m, "count", war.attacker);
		Msg.set(m, "cost", war.defender);
		Msg.set(m, "rank", 1);
		Msg.set(m, "slot", count(war.troops));
		Msg.set(m, "kind", 1);
		Msg.set(m, "index", 0);
		return Msg.set(m, "status", 0);
	}

	/** A troop movement for the troop log. */
	private void move(int city, int way, War war, int soldiers) {
		moves.add(new long[] { moves.size() + 1, System.currentTimeMillis() / 1000L, city, way, war.fief,
				war.defender, soldiers });
	}

	/**
	 * A battle as the fief logs list it (LogEntry reads it): its id, time, kind 1 (a battle, its
	 * report to open), attacker, lord, attack, 1 when won, the fief, and the money, food and
	 * exploit the attacker took.
	 */
	private static Object entry(Report r) {
		Object c = Msg.set(Msg.make("CityInfo"), "timestamp", r.id);
		Msg.set(c, "startTime", (long) r.time);
		Msg.set(c, "level", 1);
		Msg.set(c, "width", r.war.attacker);
		Msg.set(c, "height", r.war.defender);
		Msg.set(c, "population", r.war.type);
		Msg.set(c, "food", r.won ? 1 : 0);
		Msg.set(c, "endTime", r.war.fief);
		Msg.set(c, "wood", r.money);
		Msg.set(c, "stone", r.food);
		return Msg.set(c, "iron", r.exploit);
	}

	/**
	 * A troop movement as the troop log lists it: its id, time, kind 2, the city, the lord, 1 set
	 * out or 2 back, the soldiers and the fief.
	 */
	private static Object entry(long[] m) {
		Object c = Msg.set(Msg.make("CityInfo"), "timestamp", m[0]);
		Msg.set(c, "startTime", m[1]);
		Msg.set(c, "level", 2);
		Msg.set(c, "width", (int) m[2]);
		Msg.set(c, "height", (int) m[5]);
		Msg.set(c, "population", (int) m[3]);
		Msg.set(c, "food", (int) m[6]);
		Msg.set(c, "endTime", m[4]);
		Msg.set(c, "wood", 0);
		Msg.set(c, "stone", 0);
		return Msg.set(c, "iron", 0);
	}

	private HeroStub.Hero hero(int city, long id) throws GameServerStub.Fail {
		for (HeroStub.Hero h : heroes.heroesOf(city)) {
			if (h.id == id)
				return h;
		}
		throw new GameServerStub.Fail(HeroStub.ERR_NO_HERO);
	}

	/**
	 * The battle of the troops standing at the fief at (x, y) against its lord's soldiers at home
	 * and best hero: each side's power is its soldiers' (count times the troop's power) and its
	 * hero's (10 times level times stars); a duel is the two heroes' alone. The attacker wins with
	 * at least the defender's power. The loser's soldiers all fall, the winner's in the share of
	 * half the loser's power to its own. A won plunder takes PLUNDER_SHARE percent of the lord's
	 * money and food, a won common attack or massacre a tenth of the lord's power as exploit, a
	 * won duel 10 exploit, and a won battle the bounties on the lord (their currency). The troops
	 * left go home, and the fief's battle is over.
	 */
	private Report attack(int city, int x, int y, int kind, int other) throws GameServerStub.Fail {
		long fief = com.branelia.kingdoms.BD.calc.PositionUtil.toPosition(x, y);
		War war = wars.get(fief);
		if (war == null || war.attacker != city || (war.type != kind && war.type != other))
			throw new GameServerStub.Fail(ERR_NO_WAR);
		Map<Integer, Integer> guard = battles.soldiers(war.defender);
		HeroStub.Hero best = null;
		for (HeroStub.Hero h : heroes.heroesOf(war.defender)) {
			if (best == null || heroPower(h) > heroPower(best))
				best = h;
		}
		Report r = new Report(battles.nextBattle++, war, guard, best);
		boolean duel = war.type == DUEL;
		r.power = heroPower(war.hero) + (duel ? 0 : troopPower(war.troops));
		r.guardPower = heroPower(best) + (duel ? 0 : troopPower(guard));
		r.won = r.power > 0 && r.power >= r.guardPower;
		if (!duel) {
			fall(war.troops, r.lost, r.won, r.power, r.guardPower);
			fall(guard, r.guardLost, !r.won, r.guardPower, r.power);
		}
		GameServerStub.Account a = server.account(city), d = server.account(war.defender);
		if (r.won && war.type == PLUNDER) {
			r.money = d.money * PLUNDER_SHARE / 100;
			r.food = d.food * PLUNDER_SHARE / 100;
			d.money -= r.money;
			d.food -= r.food;
			a.money += r.money;
			a.food += r.food;
		} else if (r.won) {
			r.exploit = duel ? 10 : (int) Math.max(1, r.guardPower / 10);
			a.exploit += r.exploit;
		}
		// The bounties on the lord go to the winner.
		long now = System.currentTimeMillis() / 1000L;
		for (java.util.Iterator<long[]> it = bounties.iterator(); r.won && it.hasNext();) {
			long[] b = it.next();
			if (b[2] == war.defender && b[4] > now) {
				r.bounty += (int) b[3];
				it.remove();
			}
		}
		a.currency += r.bounty;
		for (Map.Entry<Integer, Integer> e : r.lost.entrySet())
			war.troops.merge(e.getKey(), -e.getValue(), Integer::sum);
		for (Map.Entry<Integer, Integer> e : r.guardLost.entrySet())
			guard.merge(e.getKey(), -e.getValue(), Integer::sum);
		for (Map.Entry<Integer, Integer> e : war.troops.entrySet())
			battles.soldiers(city).merge(e.getKey(), e.getValue(), Integer::sum);
		move(city, 2, war, count(war.troops));
		wars.remove(fief);
		ended.add(war);
		reports.add(r);
		return r;
	}

	/** The soldiers of one side that fall: all of the loser's, a share of the winner's. */
	static void fall(Map<Integer, Integer> troops, Map<Integer, Integer> lost, boolean won, long power,
			long enemy) {
		for (Map.Entry<Integer, Integer> e : troops.entrySet()) {
			int n = won ? (int) (e.getValue() * enemy / (2 * Math.max(1, power))) : e.getValue();
			if (n > 0)
				lost.put(e.getKey(), n);
		}
	}

	private static long heroPower(HeroStub.Hero h) {
		return h == null ? 0 : 10L * h.level * h.star;
	}

	private static long troopPower(Map<Integer, Integer> troops) {
		Map<Integer, com.branelia.kingdoms.BD.model.ItemTemplate> kinds = BattleStub.troopKinds();
		long power = 0;
		for (Map.Entry<Integer, Integer> e : troops.entrySet()) {
			if (kinds.containsKey(e.getKey()))
				power += (long) Math.max(0, e.getValue()) * kinds.get(e.getKey()).getPower();
		}
		return power;
	}

	private static int count(Map<Integer, Integer> troops) {
		int n = 0;
		for (int c : troops.values())
			n += Math.max(0, c);
		return n;
	}

	/**
	 * The battle as the client's BattleReport reads it (UserInfo): its id, the attacker (rank) and
	 * the lord (level), when, each side's soldiers (troop id, count, those left, those fallen) and
	 * hero, and one turn with the outcome and its hits: the attacker's on each kind of the lord's
	 * soldiers (attacks) and the lord's on each of the attacker's (counter-attacks), each giving
	 * the kind, the soldiers that fell and those left, when the hitting side has soldiers.
	 */
	private static Object battle(Report r) {
		Object u = Msg.make("UserInfo");
		Msg.set(u, "userId", r.id);
		Msg.set(u, "rank", r.war.attacker);
		Msg.set(u, "level", r.war.defender);
		Msg.set(u, "createTime", (long) r.time);
		Msg.set(u, "power", (int) r.power);
		Msg.set(u, "score", (int) r.guardPower);
		Msg.set(u, "heroes", counters(r.troops, r.lost));
		Msg.set(u, "armies", counters(r.guard, r.guardLost));
		Msg.set(u, "profile", commander(r.war.hero));
		Msg.set(u, "settings", commander(r.guardHero));
		return Msg.set(u, "tasks", turn(r.won, r.troops, r.guard, r.lost, r.guardLost));
	}

	/**
	 * An arena battle's report, as battle(Report) gives a fief's: the two line-ups' soldiers and
	 * their first heroes, and one turn with the outcome and the hits of the rounds' fallen.
	 */
	private static Object battle(Fight f) {
		Object u = Msg.make("UserInfo");
		Msg.set(u, "userId", f.id);
		Msg.set(u, "rank", f.attacker);
		Msg.set(u, "level", f.defender);
		Msg.set(u, "createTime", (long) f.time);
		Msg.set(u, "heroes", counters(f.troops, f.lost));
		Msg.set(u, "armies", counters(f.guard, f.guardLost));
		Msg.set(u, "profile", commander(f.attackerHeroes));
		Msg.set(u, "settings", commander(f.defenderHeroes));
		return Msg.set(u, "tasks", turn(f.won, f.troops, f.guard, f.lost, f.guardLost));
	}

	/** One turn of a report with its outcome, each side's hits and the other's counters. */
	private static List<Object> turn(boolean won, Map<Integer, Integer> troops, Map<Integer, Integer> guard,
			Map<Integer, Integer> lost, Map<Integer, Integer> guardLost) {
		Object turn = Msg.make("BattleTurn");
		Msg.set(turn, "turnId", 1);
		Msg.set(turn, "round", 1);
		Msg.set(turn, "turnNo", 1);
		Msg.set(turn, "win", won);
		Msg.set(turn, "attacks", hits(troops, guard, guardLost));
		Msg.set(turn, "counterAttacks", hits(guard, troops, lost));
		List<Object> turns = new ArrayList<Object>();
		turns.add(turn);
		return turns;
	}

	/** The hits of the side with soldiers from on each kind of troops (as BattleReport reads them). */
	static List<Object> hits(Map<Integer, Integer> from, Map<Integer, Integer> troops,
			Map<Integer, Integer> lost) {
		List<Object> list = new ArrayList<Object>();
		for (Map.Entry<Integer, Integer> e : troops.entrySet()) {
			int fallen = lost.getOrDefault(e.getKey(), 0);
			if (count(from) == 0 || e.getValue() <= 0)
				continue;
			Object hit = Msg.set(Msg.make("BattleEventInfo"), "type", e.getKey());
			Msg.set(hit, "attack", fallen);
			list.add(Msg.set(hit, "damage", e.getValue() - fallen));
		}
		return list;
	}

	/**
	 * Each kind of troops as ResourceSite reads it: its soldiers before the battle (killCount, the
	 * count the battle field starts from) and those that fell (woundCount).
	 */
	static List<Object> counters(Map<Integer, Integer> troops, Map<Integer, Integer> lost) {
		List<Object> list = new ArrayList<Object>();
		for (Map.Entry<Integer, Integer> e : troops.entrySet()) {
			int fallen = lost.getOrDefault(e.getKey(), 0);
			Object c = Msg.set(Msg.make("BattleCounter"), "attackCount", e.getKey());
			Msg.set(c, "defendCount", e.getValue());
			Msg.set(c, "killCount", e.getValue());
			list.add(Msg.set(c, "woundCount", fallen));
		}
		return list;
	}

	/**
	 * A side's commander (its hero: id, template, stars, proficiencies, skills and rune slots); a
	 * side without a hero is led by the town's captain, the first hero template with no id.
	 */
	private static Object commander(HeroStub.Hero h) {
		Object c = Msg.set(Msg.make("AllianceInfo2"), "serverId", h == null ? 0L : h.id);
		Msg.set(c, "power", h == null ? HeroStub.TEMPLATES[0] : h.template);
		Msg.set(c, "wins", h == null ? 1 : h.star);
		return h == null ? c : HeroStub.commanderOf(h, c);
	}

	/** A line-up's commander: its first hero (id, template, stars); none without heroes. */
	private static Object commander(List<int[]> line) {
		if (line.isEmpty())
			return null;
		Object c = Msg.set(Msg.make("AllianceInfo2"), "serverId", (long) line.get(0)[0]);
		Msg.set(c, "power", line.get(0)[1]);
		return Msg.set(c, "wins", line.get(0)[2]);
	}

	/** What the attacker got and lost, as Item2.fromMessage reads it. */
	private static Object gains(Report r) {
		List<Object> entries = new ArrayList<Object>();
		for (Map.Entry<Integer, Integer> e : r.lost.entrySet())
			entries.add(arm(e.getKey(), -e.getValue()));
		List<Object> rewards = new ArrayList<Object>();
		if (r.money > 0)
			rewards.add(value(AttrType.ATTR_TYPE_MONEY, r.money));
		if (r.food > 0)
			rewards.add(value(AttrType.ATTR_TYPE_FOOD, r.food));
		if (r.exploit > 0)
			rewards.add(value(AttrType.ATTR_TYPE_EXPLOIT, r.exploit));
		if (r.bounty > 0)
			rewards.add(value(AttrType.ATTR_TYPE_CURRENCY, r.bounty));
		return Msg.set(Msg.set(Msg.make("ConfigBundle"), "entries", entries), "rewards", rewards);
	}

	private static Object value(AttrType type, int amount) {
		return Msg.set(Msg.set(Msg.make("ValuePair"), "firstValue", type.getCode()), "secondValue", amount);
	}

	/** A change of soldiers of one kind, as the answers carry it. */
	private static Object arm(int troopId, int count) {
		Object e = Msg.make("ItemStats");
		Msg.set(e, "index", com.branelia.kingdoms.BD.protocol.ResDataType.RES_DATA_TYPE_ARM.getCode());
		Msg.set(e, "timestamp", 0L);
		Msg.set(e, "kind", troopId);
		Msg.set(e, "count", count);
		return Msg.set(e, "extra", 0);
	}

	private static Object troopList(Map<Integer, Integer> troops) {
		List<Object> items = new ArrayList<Object>();
		for (Map.Entry<Integer, Integer> e : troops.entrySet()) {
			if (e.getValue() > 0)
				items.add(Msg.set(Msg.set(Msg.make("CountInfo3"), "count", e.getKey()), "total", e.getValue()));
		}
		return Msg.set(Msg.make("MListMessage"), "items", items);
	}

	/** The fief after the battle, as BuildingDetail.parse reads it: the fief and its lord's level. */
	private Object fiefState(Report r) throws GameServerStub.Fail {
		Object p = Msg.set(Msg.make("RoleInfoMessage"), "uid", r.war.fief);
		Msg.set(p, "level", 1);
		Msg.set(p, "vipLevel", server.account(r.war.defender).level);
		return Msg.set(Msg.make("ProfileMessage"), "profile", p);
	}

	/**
	 * The answer to troops raised when no troops part gave one (BattleDetailResponse): the soldiers
	 * that left, the fief now at war (its status 1, the attacker and the attack), the march
	 * standing at it, and the city as the snapshot's castle card gives it.
	 */
	private byte[] raised(int city, War war, Map<Integer, Integer> sent) throws GameServerStub.Fail {
		List<Object> entries = new ArrayList<Object>();
		for (Map.Entry<Integer, Integer> e : sent.entrySet())
			entries.add(arm(e.getKey(), -e.getValue()));
		Object fief = Msg.set(Msg.make("BattleReport"), "timestamp", war.fief);
		Msg.set(fief, "level", 1);
		Msg.set(fief, "width", war.defender);
		Msg.set(fief, "height", count(battles.soldiers(war.defender)));
		Msg.set(fief, "depth", 1);
		Msg.set(fief, "radius", 0);
		Msg.set(fief, "speed", 0);
		Msg.set(fief, "count", war.attacker);
		Msg.set(fief, "maxCount", war.type);
		Object march = march(war);
		Object card = Msg.get(server.snapshot(server.account(city)), "card");
		Object res = Msg.set(Msg.make("BattleInfo"), "header", Msg.set(Msg.make("ConfigBundle"), "entries", entries));
		Msg.set(res, "extra", fief);
		Msg.set(res, "footer", march);
		if (card != null)
			Msg.set(res, "summary", Msg.get(card, "body"));
		return Msg.bytes(res);
	}

	/** A hero of the city's own, or the failure a line-up with another gets. */
	private HeroStub.Hero own(int city, long id) throws GameServerStub.Fail {
		for (HeroStub.Hero h : heroes.heroesOf(city)) {
			if (h.id == id)
				return h;
		}
		throw new GameServerStub.Fail(ERR_HEROES);
	}

	/** The battle of the two line-ups, kept for both logs. */
	private Fight fight(Lord attacker, Lord defender, int aRank, int dRank) {
		Fight f = new Fight(battles.nextBattle++, attacker, defender, aRank, dRank);
		int taken = 0;
		for (int slot = 0; slot < SLOTS; slot++) {
			long atk = power(attacker, slot), def = power(defender, slot);
			f.rounds.add(new long[] { atk, def });
			if (atk >= def)
				taken++;
			// the slot that lost the round: its share of the soldiers falls
			Map<Integer, Integer> loser = atk >= def ? f.guard : f.troops;
			for (Map.Entry<Integer, Integer> e : loser.entrySet()) {
				int share = e.getValue() / SLOTS + (slot < e.getValue() % SLOTS ? 1 : 0);
				if (share > 0)
					(atk >= def ? f.guardLost : f.lost).merge(e.getKey(), share, Integer::sum);
			}
		}
		f.won = taken * 2 > SLOTS;
		fights.add(f);
		return f;
	}

	/** A slot's power: its hero's and its share of the soldiers'. */
	private static long power(Lord lord, int slot) {
		long power = 0;
		if (slot < lord.heroes.size()) {
			int[] h = lord.heroes.get(slot);
			power += 10L * h[3] * h[2];
		}
		Map<Integer, com.branelia.kingdoms.BD.model.ItemTemplate> kinds = BattleStub.troopKinds();
		for (Map.Entry<Integer, Integer> e : lord.troops.entrySet()) {
			int share = e.getValue() / SLOTS + (slot < e.getValue() % SLOTS ? 1 : 0);
			if (kinds.containsKey(e.getKey()))
				power += (long) share * kinds.get(e.getKey()).getPower();
		}
		return power;
	}

	/**
	 * A battle as the arena log and the attack's answer carry it (ArenaBattle reads it): its id,
	 * the two lords and their ranks, who won, when, each side's heroes and the rounds.
	 */
	private static Object log(Fight f) {
		Object m = Msg.make("PlayerStateMessage");
		Msg.set(m, "playerId", f.id);
		Msg.set(m, "level", f.attacker);
		Msg.set(m, "gold", f.defender);
		Msg.set(m, "food", f.attackerRank);
		Msg.set(m, "wood", f.defenderRank);
		Msg.set(m, "stone", f.won ? 1 : 0);
		Msg.set(m, "iron", f.time);
		Msg.set(m, "items", heroes(f.attackerHeroes));
		Msg.set(m, "rewards", heroes(f.defenderHeroes));
		List<Object> rounds = new ArrayList<Object>();
		for (int i = 0; i < f.rounds.size(); i++) {
			Object r = Msg.make("ComplexRecordMessage");
			Msg.set(r, "level", i + 1);
			Msg.set(r, "score", f.rounds.get(i)[0] >= f.rounds.get(i)[1] ? 1 : 0);
			Msg.set(r, "bonusCount", f.rounds.get(i)[0]);
			Msg.set(r, "levelBonus", f.rounds.get(i)[1]);
			rounds.add(r);
		}
		return Msg.set(m, "units", rounds);
	}

	/** Heroes as OwnedTerritory.fromData reads them: id, template, stars. */
	private static List<Object> heroes(List<int[]> line) {
		List<Object> list = new ArrayList<Object>();
		for (int[] h : line) {
			Object e = Msg.set(Msg.make("TimedEvent"), "timestamp", (long) h[0]);
			list.add(Msg.set(Msg.set(e, "x", h[1]), "y", h[2]));
		}
		return list;
	}

	/** The player's state of the snapshot that holds the arena's (StorageInfo reads it whole). */
	private Object arena(GameServerStub.Account a) throws GameServerStub.Fail {
		return Msg.get(Msg.get(server.snapshot(a), "heroRecord"), "body");
	}

	/**
	 * The player's arena state put into the snapshot's army state (StorageInfo): the line-up's
	 * soldiers and heroes, the lords ranked just above (city id, rank), the rank and when the
	 * reward was last taken; the fields of the castle's storage are kept.
	 */
	private void state(GameServerStub.Account account, Object s) {
		Lord me = lords.get(account.cityId);
		int rank = me == null ? 0 : ladder.indexOf(me) + 1;
		List<Object> troops = new ArrayList<Object>();
		List<Object> line = new ArrayList<Object>();
		if (me != null) {
			for (Map.Entry<Integer, Integer> e : me.troops.entrySet())
				troops.add(Msg.set(Msg.set(Msg.make("CountInfo3"), "count", e.getKey()), "total", e.getValue()));
			for (int i = 0; i < me.heroes.size(); i++) {
				int[] h = me.heroes.get(i);
				Object u = Msg.set(Msg.make("TimedLevelCountMessage"), "startTime", (long) h[0]);
				line.add(Msg.set(Msg.set(u, "level", h[1]), "count", i));
			}
		}
		List<Object> rivals = new ArrayList<Object>();
		int top = rank == 0 ? ladder.size() : rank - 1;
		for (int r = Math.max(0, top - RIVALS); r < top; r++)
			rivals.add(Msg.set(Msg.set(Msg.make("CountInfo3"), "count", ladder.get(r).city), "total", r + 1));
		Msg.set(s, "timestamp", (long) (me == null ? 0 : me.rewarded));
		Msg.set(s, "footer", Msg.set(Msg.make("MListMessage"), "items", troops));
		Msg.set(s, "body", Msg.set(Msg.make("MListMessage"), "items", rivals));
		Msg.set(s, "units", line);
		Msg.set(s, "count", line.size());
		Msg.set(s, "rank", rank);
		if (Msg.get(s, "level") == null)
			Msg.set(s, "level", account.level);
		if (Msg.get(s, "score") == null)
			Msg.set(s, "score", 0);
		if (Msg.get(s, "total") == null)
			Msg.set(s, "total", 0);
	}

	/** The merit of a rank: dict 1514 field 4 per hour of its arena_reward.csv band. */
	private static int reward(int rank) {
		for (String line : BattleStub.csv("arena_reward.csv")) {
			String[] f = line.split(",", -1);
			if (Integer.parseInt(f[0].trim()) <= rank && rank <= Integer.parseInt(f[1].trim()))
				return (int) (dict(4) * (Integer.parseInt(f[2].trim()) / 3600f));
		}
		return 0;
	}

	/** The last reset that has passed (seconds, and its rank), or null without any. */
	private static int[] lastReset() {
		Calendar c = Calendar.getInstance(Locale.CHINA);
		long now = System.currentTimeMillis();
		c.setTimeInMillis(now - (c.get(Calendar.DAY_OF_WEEK) - 1) * 86400000L);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		long weekStart = c.getTimeInMillis();
		int[] last = null;
		for (String line : BattleStub.csv("arena_reward_reset_time.csv")) {
			String[] f = line.split(",", -1);
			long at = weekStart + Integer.parseInt(f[0].trim()) * 1000L;
			if (at <= now && (last == null || at / 1000L > last[0]))
				last = new int[] { (int) (at / 1000L), Integer.parseInt(f[1].trim()) };
		}
		return last;
	}

	/** Field of the arena's dict row 1514. */
	private static int dict(int field) {
		for (String line : BattleStub.csv("dict.csv")) {
			String[] f = line.split(",", -1);
			if (f[0].trim().equals("1514") && f[1].trim().equals(String.valueOf(field)))
				return Integer.parseInt(f[2].trim());
		}
		return 0;
	}

	private static Object pair(int first, int second) {
		return Msg.set(Msg.set(Msg.make("IntPair"), "first", first), "second", second);
	}
}

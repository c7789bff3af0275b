/*
 * Part of the game-server stand-in (not the real server): guilds (families).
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
 * A guild has a name, a type (guild_type.csv), a leader, elders and members, a level and its
 * experience (guild_prop.csv: level, level limit, most members, experience to the next level),
 * an announcement, the players who asked to join and those it invited. Founding one
 * (MSG_REQ_GUILD_BUILD) costs the gold of guild_common_config.csv's width column. A player who
 * asks to join (MSG_REQ_GUILD_JOIN_ASK) waits for the leader or an elder to approve
 * (MSG_REQ_GUILD_JOIN_APPROVE); one the guild invited joins at once, as does one who approves the
 * invitation (MSG_REQ_GUILD_INVITE_APPROVE). The leader names elders
 * (MSG_REQ_GUILD_POSITION_ASSIGN), hands the leadership on (MSG_REQ_GUILD_LEADER_ASSIGN) and edits
 * the guild (MSG_REQ_GUILD_INFO_UPDATE); the leader and the elders remove members and invite
 * players. The snapshot carries the player's guild id, the guild credit and prestige among the
 * player's attributes, and whether his guild's voice starts on its own. Every change raises the
 * guild's version (MSG_REQ_RICH_GUILD_VERSION_QUERY), so a client holding an older copy loads it
 * again (MSG_REQ_RICH_GUILD_INFO_QUERY).
 */
final class GuildStub {

	/** A guild name that is empty. */
	static final short ERR_NO_NAME = 1401;
	/** A guild name another guild has. */
	static final short ERR_NAME_TAKEN = 1402;
	/** The player belongs to a guild already. */
	static final short ERR_IN_GUILD = 1403;
	/** No guild of that id. */
	static final short ERR_NO_GUILD = 1404;
	/** The guild has as many members as its level allows. */
	static final short ERR_FULL = 1405;
	/** The player's position does not allow that. */
	static final short ERR_POSITION = 1406;
	/** The player (or the one acted on) is not a member of that guild. */
	static final short ERR_NOT_MEMBER = 1407;
	/** No application or invitation of that player. */
	static final short ERR_NOT_ASKED = 1408;
	/** Not gold (or credit, or what is donated) enough. */
	static final short ERR_NOT_ENOUGH = 1409;
	/** The guild's level is too low for that. */
	static final short ERR_LEVEL = 1410;
	/** What is donated to is complete already. */
	static final short ERR_DONE = 1411;

	/** GuildLogEventType codes of the guild's log. */
	static final int LOG_JOIN = 1, LOG_QUIT = 2, LOG_REMOVE = 4, LOG_INVITE_REFUSE = 5, LOG_ASSIGN = 6,
			LOG_JOIN_ASK = 7, LOG_LEVELUP = 8, LOG_EFFECT_LEVELUP = 9, LOG_QUEST_FINISH = 10;
	/** GuildDonateLogEventType codes of the donations. */
	static final int DONATE_EFFECT = 1, DONATE_QUEST = 2, DONATE_VOICE = 3;

	/** The position of GUILD_POSITION_ASSIGN that makes an elder (0 a plain member again). */
	static final int POSITION_ELDER = 1;

	static final class Guild {
		final int id;
		String name;
		int type;
		int leader;
		int level = 1;
		int exp;
		final int createTime;
		String announcement = "";
		final List<Integer> members = new ArrayList<Integer>();
		final Set<Integer> elders = new LinkedHashSet<Integer>();
		final List<Integer> applicants = new ArrayList<Integer>();
		final List<Integer> invited = new ArrayList<Integer>();
		int version = 1;
		/** Per effect group: the level being raised (the cost of its guild_effect.csv row). */
		final Map<Integer, Integer> effectLevels = new HashMap<Integer, Integer>();
		/** Per guild_effect.csv row and levelup score: the points donated so far. */
		final Map<Integer, Map<Integer, Integer>> effectPoints = new HashMap<Integer, Map<Integer, Integer>>();
		/** Per quest under way (guild_quest.csv key): per mission (guild_quest_donate.csv id), the times donated. */
		final Map<Integer, Map<Integer, Integer>> quests = new LinkedHashMap<Integer, Map<Integer, Integer>>();
		/** Per voice tier (1, 2): what was donated towards the next period, and when the voice ends. */
		final int[] voice = new int[3];
		int voiceEnd;
		/** The guild's log and its donations, oldest first. */
		final List<int[]> log = new ArrayList<int[]>();
		final List<int[]> donations = new ArrayList<int[]>();

		Guild(int id, String name, int type, int leader) {
			this.id = id;
			this.name = name;
			this.type = type;
			this.leader = leader;
			this.createTime = now();
			members.add(leader);
			for (String[] q : CastleStub.table("guild_quest.csv"))
				quests.put(Integer.parseInt(q[0]), new LinkedHashMap<Integer, Integer>());
		}

		boolean canManage(int city) {
			return city == leader || elders.contains(city);
		}
	}

	private final GameServerStub server;
	private final Map<Integer, Guild> guilds = new LinkedHashMap<Integer, Guild>();
	/** Per city: the id of its guild. */
	private final Map<Integer, Integer> guildOf = new HashMap<Integer, Integer>();
	/** Per city: its guild credit and prestige (attributes 8 and 9). */
	private final Map<Integer, Integer> credit = new HashMap<Integer, Integer>();
	private final Map<Integer, Integer> prestige = new HashMap<Integer, Integer>();
	/**
	 * Guild ids: a family's chat channel is its id, below the first city id and above the world's
	 * (0) and the countries' channels. No two stand-ins of one process give out the same id, as a
	 * client that knew a guild of that id keeps it (PlayerState, FamilyCache).
	 */
	private static int nextGuildId = 101;
	/** The last id given to a line of a guild's log or donations. */
	private int logs;
	/** Per city: its guild shop goods (box, item, price, 1 when sold) and how often it refreshed. */
	private final Map<Integer, List<int[]>> shops = new HashMap<Integer, List<int[]>>();
	private final Map<Integer, Integer> refreshes = new HashMap<Integer, Integer>();
	/** Per city: whether the guild's voice starts on its own (GUILD_VOICE_AUTO_SET). */
	private final Map<Integer, Boolean> voiceOn = new HashMap<Integer, Boolean>();
	/** Per war (its id), per guild: the prayers for each of its war units (body_part.csv id). */
	private final Map<Long, Map<Integer, Map<Integer, Integer>>> warUnits = new HashMap<Long, Map<Integer, Map<Integer, Integer>>>();
	/** Per war, per city: the credit he spent on each group of war units. */
	private final Map<Long, Map<Integer, Map<Integer, Integer>>> warCredit = new HashMap<Long, Map<Integer, Map<Integer, Integer>>>();

	/** The guild part of each stand-in, for the parts that look at guilds. */
	private static final Map<GameServerStub, GuildStub> PARTS = new WeakHashMap<GameServerStub, GuildStub>();

	static synchronized GuildStub of(GameServerStub server) {
		return PARTS.get(server);
	}

	GuildStub(GameServerStub server) {
		this.server = server;
		synchronized (GuildStub.class) {
			PARTS.put(server, this);
		}
		// The player's guild (a patch of kind 0 with its id, or of kind 2 when he has none) and
		// his guild credit and prestige.
		server.snapshotPart((account, cityDetail) -> {
			Integer id = guildOf.get(account.cityId);
			Object reward = Msg.set(Msg.make("BattleReward"), "count", id == null ? 0 : id);
			Object score = Msg.make("BuildingMessage");
			Msg.set(score, "summary", pair(0, id == null ? 2 : 0));
			Msg.set(score, "state", Msg.set(Msg.make("PositionHolder"), "position", reward));
			Msg.set(cityDetail, "score", score);
			Object status = Msg.get(Msg.get(cityDetail, "extra"), "status");
			List<Object> attrs = Msg.getList(Msg.get(status, "city"), "buildings");
			attrs.add(GameServerStub.attr(AttrType.ATTR_TYPE_GUILD_CREDIT, credit.getOrDefault(account.cityId, 0)));
			attrs.add(GameServerStub.attr(AttrType.ATTR_TYPE_GUILD_PRESTIGE, prestige.getOrDefault(account.cityId, 0)));
			// whether his guild's voice starts on its own, once he has said (GUILD_VOICE_AUTO_SET)
			if (voiceOn.containsKey(account.cityId)) {
				Object voice = Msg.set(Msg.make("BattleReward"), "flag", voiceOn.get(account.cityId));
				Object rewards = Msg.set(Msg.make("RewardList"), "state", Msg.set(Msg.make("PositionHolder"), "position", voice));
				Msg.set(cityDetail, "seasonRewards", rewards);
			}
		});
		// The guilds, a page of them (first: offset, second: size), by level, then by id.
		server.on("MSG_REQ_GUILD_SEARCH", (city, body) -> {
			Object req = Msg.parse("IntPairWithList", body);
			List<Guild> all = new ArrayList<Guild>(guilds.values());
			all.sort((a, b) -> a.level != b.level ? b.level - a.level : a.id - b.id);
			int from = Math.min(Msg.getInt(req, "first"), all.size());
			int size = Msg.getInt(req, "second");
			int to = Math.min(all.size(), from + (size <= 0 ? all.size() : size));
			List<Object> items = new ArrayList<Object>();
			for (Guild g : all.subList(from, to)) {
				Object e = Msg.make("GuildSearchFilter");
				Msg.set(e, "type", g.id);
				Msg.set(e, "keyword", g.name);
				Msg.set(e, "minLevel", g.level);
				Msg.set(e, "maxLevel", g.members.size());
				Msg.set(e, "pageSize", g.type);
				items.add(e);
			}
			return Msg.bytes(Msg.set(Msg.make("ItemListInfo"), "items", items));
		});
		// Guilds in brief: id, name, level, member count and type of each known one asked for.
		server.on("MSG_REQ_BRIEF_GUILD_INFO_QUERY", (city, body) -> {
			List<Integer> ids = Msg.getList(Msg.parse("IntListMessage", body), "ids");
			List<Object> rows = new ArrayList<Object>();
			for (Integer id : ids == null ? new ArrayList<Integer>() : ids) {
				Guild g = guilds.get(id);
				if (g == null)
					continue;
				Object row = Msg.make("ChatMessage");
				Msg.set(row, "channel", g.id);
				Msg.set(row, "text", g.name);
				Msg.set(row, "sender", g.level);
				Msg.set(row, "recipient", g.members.size());
				Msg.set(row, "time", g.type);
				Msg.set(row, "flags", 0);
				rows.add(row);
			}
			return Msg.bytes(Msg.set(Msg.make("RowList"), "rows", rows));
		});
		// A new guild (name, level: its type) led by the player, for the founding price in gold.
		server.on("MSG_REQ_GUILD_BUILD", (city, body) -> {
			Object req = Msg.parse("NameLevelMessage", body);
			GameServerStub.Account a = server.account(city);
			String name = ((String) Msg.get(req, "name")) == null ? "" : ((String) Msg.get(req, "name")).trim();
			if (name.isEmpty())
				throw new GameServerStub.Fail(ERR_NO_NAME);
			for (Guild g : guilds.values())
				if (g.name.equals(name))
					throw new GameServerStub.Fail(ERR_NAME_TAKEN);
			if (guildOf.containsKey(city))
				throw new GameServerStub.Fail(ERR_IN_GUILD);
			int type = Msg.getInt(req, "level");
			if (CastleStub.row("guild_type.csv", type) == null)
				throw new GameServerStub.Fail(ERR_NO_GUILD);
			int price = commonConfig(5);
			if (a.currency < price)
				throw new GameServerStub.Fail(ERR_NOT_ENOUGH);
			a.currency -= price;
			Guild g = new Guild(newGuildId(), name, type, city);
			guilds.put(g.id, g);
			join(g, city);
			Object res = Msg.make("RecordWithInt");
			Msg.set(res, "count", g.id);
			Msg.set(res, "position", bundle(AttrType.ATTR_TYPE_CURRENCY, -price));
			return Msg.bytes(res);
		});
		// Asking to join (first: the guild): an invited player joins at once (flag true), any other
		// one waits for an approval.
		server.on("MSG_REQ_GUILD_JOIN_ASK", (city, body) -> {
			Guild g = guild(Msg.getInt(Msg.parse("IntAndString", body), "first"));
			if (guildOf.containsKey(city))
				throw new GameServerStub.Fail(ERR_IN_GUILD);
			if (g.members.size() >= maxMembers(g))
				throw new GameServerStub.Fail(ERR_FULL);
			boolean joined = g.invited.contains(city);
			if (joined)
				join(g, city);
			else if (!g.applicants.contains(city)) {
				g.applicants.add(city);
				log(g, LOG_JOIN_ASK, city, city, 0);
			}
			g.version++;
			Object res = Msg.make("BoolInfo");
			Msg.set(res, "header", bundle(null, 0));
			Msg.set(res, "flag", joined);
			return Msg.bytes(res);
		});
		// An application approved (third 1) or refused (first: the guild, second: the player), by
		// the leader or an elder.
		server.on("MSG_REQ_GUILD_JOIN_APPROVE", (city, body) -> {
			Object req = Msg.parse("IntTriple", body);
			Guild g = managed(city, Msg.getInt(req, "first"));
			Integer applicant = Msg.getInt(req, "second");
			if (!g.applicants.remove(applicant))
				throw new GameServerStub.Fail(ERR_NOT_ASKED);
			if (Msg.getInt(req, "third") == 1) {
				if (guildOf.containsKey(applicant))
					throw new GameServerStub.Fail(ERR_IN_GUILD);
				if (g.members.size() >= maxMembers(g)) {
					g.applicants.add(applicant);
					throw new GameServerStub.Fail(ERR_FULL);
				}
				join(g, applicant);
			}
			g.version++;
			return Msg.bytes(Msg.set(Msg.make("SingleInfoAck"), "header", bundle(null, 0)));
		});
		// Leaving the player's guild (first: the guild); a leader leaves only a guild of his own.
		server.on("MSG_REQ_GUILD_MEMBER_QUIT", (city, body) -> {
			Guild g = guild(Msg.getInt(Msg.parse("SingleInt", body), "first"));
			if (!g.members.contains(city))
				throw new GameServerStub.Fail(ERR_NOT_MEMBER);
			if (g.leader == city && g.members.size() > 1)
				throw new GameServerStub.Fail(ERR_POSITION);
			leave(g, city);
			log(g, LOG_QUIT, city, city, 0);
			return Msg.bytes(Msg.set(Msg.make("TaskListHolder"), "header", bundle(null, 0)));
		});
		// A member removed (first: the guild, second: the member) by the leader, or by an elder
		// when the member holds no position.
		server.on("MSG_REQ_GUILD_MEMBER_REMOVE", (city, body) -> {
			Object req = Msg.parse("IntPairExtra", body);
			Guild g = managed(city, Msg.getInt(req, "first"));
			int member = Msg.getInt(req, "second");
			if (!g.members.contains(member))
				throw new GameServerStub.Fail(ERR_NOT_MEMBER);
			if (member == g.leader || (city != g.leader && g.elders.contains(member)))
				throw new GameServerStub.Fail(ERR_POSITION);
			leave(g, member);
			log(g, LOG_REMOVE, city, member, 0);
			return new byte[0];
		});
		// A member made an elder (third 1) or a plain member again (third 0), by the leader.
		server.on("MSG_REQ_GUILD_POSITION_ASSIGN", (city, body) -> {
			Object req = Msg.parse("IntTripleExtra", body);
			Guild g = led(city, Msg.getInt(req, "first"));
			int member = Msg.getInt(req, "second");
			if (!g.members.contains(member) || member == g.leader)
				throw new GameServerStub.Fail(ERR_NOT_MEMBER);
			if (Msg.getInt(req, "third") == POSITION_ELDER)
				g.elders.add(member);
			else
				g.elders.remove(member);
			log(g, LOG_ASSIGN, city, member, Msg.getInt(req, "third"));
			g.version++;
			return new byte[0];
		});
		// The leadership handed on (first: the guild, second: the member); the old leader stays
		// an elder.
		server.on("MSG_REQ_GUILD_LEADER_ASSIGN", (city, body) -> {
			Object req = Msg.parse("IntPairOther", body);
			Guild g = led(city, Msg.getInt(req, "first"));
			int member = Msg.getInt(req, "second");
			if (!g.members.contains(member) || member == city)
				throw new GameServerStub.Fail(ERR_NOT_MEMBER);
			g.elders.remove(member);
			g.elders.add(city);
			g.leader = member;
			log(g, LOG_ASSIGN, city, member, 2);
			g.version++;
			return new byte[0];
		});
		// A player invited (first: the guild, second: the player, label: a word to him).
		server.on("MSG_REQ_GUILD_INVITE_ASK", (city, body) -> {
			Object req = Msg.parse("FirstSecondLabelMessage", body);
			Guild g = managed(city, Msg.getInt(req, "first"));
			int player = Msg.getInt(req, "second");
			if (server.getAccount(player) == null)
				throw new GameServerStub.Fail(GameServerStub.ERR_NO_USER);
			if (guildOf.containsKey(player))
				throw new GameServerStub.Fail(ERR_IN_GUILD);
			if (!g.invited.contains(player))
				g.invited.add(player);
			g.version++;
			return Msg.bytes(Msg.set(Msg.make("SingleInfo"), "header", bundle(null, 0)));
		});
		// An invitation withdrawn (first: the guild, second: the player).
		server.on("MSG_REQ_GUILD_INVITE_REMOVE", (city, body) -> {
			Object req = Msg.parse("IntPair2", body);
			Guild g = managed(city, Msg.getInt(req, "first"));
			if (!g.invited.remove(Integer.valueOf(Msg.getInt(req, "second"))))
				throw new GameServerStub.Fail(ERR_NOT_ASKED);
			g.version++;
			return new byte[0];
		});
		// The invited player's answer (width: the guild, height 1: he joins, else he declines).
		server.on("MSG_REQ_GUILD_INVITE_APPROVE", (city, body) -> {
			Object req = Msg.parse("SizeMessage", body);
			Guild g = guild(Msg.getInt(req, "width"));
			if (!g.invited.contains(city))
				throw new GameServerStub.Fail(ERR_NOT_ASKED);
			if (Msg.getInt(req, "height") == 1) {
				if (guildOf.containsKey(city))
					throw new GameServerStub.Fail(ERR_IN_GUILD);
				if (g.members.size() >= maxMembers(g))
					throw new GameServerStub.Fail(ERR_FULL);
				join(g, city);
			} else {
				log(g, LOG_INVITE_REFUSE, g.leader, city, 0);
			}
			g.invited.remove(Integer.valueOf(city));
			g.version++;
			return new byte[0];
		});
		// The leader edits the guild (code: the guild, name: the announcement, title: the guild's
		// name, amount: its type) or, with flag, raises its level for the experience that level
		// needs.
		server.on("MSG_REQ_GUILD_INFO_UPDATE", (city, body) -> {
			Object req = Msg.parse("MixedFieldsMessage", body);
			Guild g = led(city, Msg.getInt(req, "code"));
			if (Boolean.TRUE.equals(Msg.get(req, "flag"))) {
				String[] next = CastleStub.row("guild_prop.csv", g.level + 1);
				if (next == null)
					throw new GameServerStub.Fail(ERR_LEVEL);
				int need = Integer.parseInt(CastleStub.row("guild_prop.csv", g.level)[3]);
				if (g.exp < need)
					throw new GameServerStub.Fail(ERR_NOT_ENOUGH);
				g.exp -= need;
				g.level++;
				log(g, LOG_LEVELUP, city, 0, g.level);
			} else {
				String name = (String) Msg.get(req, "title");
				if (name != null) {
					name = name.trim();
					if (name.isEmpty())
						throw new GameServerStub.Fail(ERR_NO_NAME);
					for (Guild o : guilds.values())
						if (o != g && o.name.equals(name))
							throw new GameServerStub.Fail(ERR_NAME_TAKEN);
					g.name = name;
				}
				if (Msg.get(req, "name") != null)
					g.announcement = (String) Msg.get(req, "name");
				if (Msg.getInt(req, "amount") > 0 && CastleStub.row("guild_type.csv", Msg.getInt(req, "amount")) != null)
					g.type = Msg.getInt(req, "amount");
			}
			g.version++;
			Object res = Msg.make("GameInfoBundle");
			Msg.set(res, "header", bundle(null, 0));
			Msg.set(res, "detail", reply(g));
			return Msg.bytes(res);
		});
		// The version of a guild (score: its id).
		server.on("MSG_REQ_RICH_GUILD_VERSION_QUERY", (city, body) -> {
			Guild g = guild(Msg.getInt(Msg.parse("ScoreMessage2", body), "score"));
			return Msg.bytes(Msg.set(Msg.make("CountMessage4"), "count", g.version));
		});
		// A guild in full (cooldown: its id): its detail, members, applications and invitations.
		server.on("MSG_REQ_RICH_GUILD_INFO_QUERY", (city, body) -> {
			Guild g = guild(Msg.getInt(Msg.parse("CooldownMessage", body), "cooldown"));
			Object info = Msg.make("BuildingInfo2");
			Msg.set(info, "base", Msg.set(Msg.make("BaseInfo"), "value", g.version));
			Msg.set(info, "id", g.id);
			Object detail = Msg.make("ProductionInfo");
			Msg.set(detail, "header", pair(0, 0));
			Msg.set(detail, "body", reply(g));
			Msg.set(info, "cityInfo", detail);
			Msg.set(info, "upgrade", Msg.set(Msg.make("DefenseInfo"), "list", idList(g.members)));
			Msg.set(info, "production", Msg.set(Msg.make("DefenseInfo"), "list", idList(g.applicants)));
			List<Object> invited = new ArrayList<Object>();
			for (Integer id : g.invited) {
				Object ids = Msg.make("IntPairMessage");
				Msg.set(ids, "minValue", id);
				Msg.set(ids, "maxValue", 0);
				Object item = Msg.make("GuildQuestReplyItem");
				Msg.set(item, "header", pair(id, 0));
				Msg.set(item, "body", Msg.set(Msg.make("GuildQuestReply"), "info", ids));
				invited.add(item);
			}
			Msg.set(info, "defense", Msg.set(Msg.make("WallInfo"), "list", invited));
			return Msg.bytes(Msg.set(Msg.make("PlayerMessage"), "player", info));
		});
		// Another guild as a player outside it sees it (count: its id): name, level, leader
		// (kind), type and members.
		server.on("MSG_REQ_OTHER_RICH_GUILD_INFO_QUERY", (city, body) -> {
			Guild g = guild(Msg.getInt(Msg.parse("CountMessage3", body), "count"));
			Object head = Msg.make("SimpleInfo");
			Msg.set(head, "code", g.type);
			Msg.set(head, "text", g.name);
			Msg.set(head, "count", g.level);
			Msg.set(head, "index", 0);
			Msg.set(head, "size", g.members.size());
			Msg.set(head, "kind", g.leader);
			Msg.set(head, "label", g.announcement);
			Msg.set(head, "total", 0);
			Msg.set(head, "flag", false);
			Msg.set(head, "values", new ArrayList<Integer>());
			Object members = Msg.make("GuildMemberList");
			Msg.set(members, "header", pair(0, 0));
			Msg.set(members, "members", idList(g.members));
			Msg.set(members, "total", g.members.size());
			Object res = Msg.make("ResourceInfo3");
			Msg.set(res, "header", head);
			Msg.set(res, "body", members);
			return Msg.bytes(Msg.set(Msg.make("CastleInfo"), "building", res));
		});
		effects();
		quests();
		shop();
		voice();
		logs();
		warUnits();
	}

	/**
	 * The guild's effects (guild_effect.csv: row id, title, level (cost), group (count), troop,
	 * guild level needed, prestige needed, ..., status code (extra), ...): per group the guild
	 * raises one level at a time by the donations its levelup rows ask for (guild_effect_levelup.csv:
	 * row id (tier), score, the attribute donated, ..., points needed (cost), amount a donation
	 * gives (limit), its rewards (bonus), ...); each donation earns the donor the rewards of its row
	 * (guild_action_effect.csv, see reward). A member activates a
	 * level below the one being raised for its price in gold (sort_order), which puts its status
	 * (extra) among the lord's statuses, the row as its value, for guild_common_config.csv's dodge
	 * column in seconds.
	 */
	private void effects() {
		server.on("MSG_REQ_GUILD_EFFECT_DONATE", (city, body) -> {
			Object req = Msg.parse("ThreeIntegerMessage", body);
			Guild g = guildOf(city);
			GameServerStub.Account a = server.account(city);
			int rowId = Msg.getInt(req, "second");
			int score = Msg.getInt(req, "third");
			String[] row = CastleStub.row("guild_effect.csv", rowId);
			if (row == null)
				throw new GameServerStub.Fail(ERR_NOT_ASKED);
			int group = Integer.parseInt(row[3]);
			if (Integer.parseInt(row[2]) != effectLevel(g, group) || g.level < Integer.parseInt(row[5]))
				throw new GameServerStub.Fail(ERR_LEVEL);
			String[] up = levelup(rowId, score);
			if (up == null)
				throw new GameServerStub.Fail(ERR_NOT_ASKED);
			Map<Integer, Integer> points = g.effectPoints.computeIfAbsent(rowId, k -> new HashMap<Integer, Integer>());
			if (points.getOrDefault(score, 0) >= Integer.parseInt(up[4]))
				throw new GameServerStub.Fail(ERR_DONE);
			int type = Integer.parseInt(up[2]);
			int amount = Integer.parseInt(up[5]);
			pay(a, type, amount);
			points.merge(score, amount, Integer::sum);
			Object bundle = bundle(AttrType.fromCode(type), -amount);
			reward(city, Integer.parseInt(up[6]), Msg.getList(bundle, "entries"), Msg.getList(bundle, "rewards"));
			donated(g, DONATE_EFFECT, city, rowId, score);
			boolean done = true;
			for (String[] r : CastleStub.table("guild_effect_levelup.csv"))
				if (r[0].equals(String.valueOf(rowId)) && points.getOrDefault(Integer.parseInt(r[1]), 0) < Integer.parseInt(r[4]))
					done = false;
			if (done && effectRow(group, effectLevel(g, group) + 1) != null) {
				g.effectLevels.put(group, effectLevel(g, group) + 1);
				log(g, LOG_EFFECT_LEVELUP, city, 0, effectLevel(g, group));
			}
			g.version++;
			Object res = Msg.make("DualRecord");
			Msg.set(res, "header", reply(g));
			Msg.set(res, "position", bundle);
			return Msg.bytes(res);
		});
		server.on("MSG_REQ_GUILD_BUFF_ACTIVE", (city, body) -> {
			int rowId = Msg.getInt(Msg.parse("IntegerValueMessage", body), "value");
			Guild g = guildOf(city);
			GameServerStub.Account a = server.account(city);
			String[] row = CastleStub.row("guild_effect.csv", rowId);
			if (row == null)
				throw new GameServerStub.Fail(ERR_NOT_ASKED);
			if (Integer.parseInt(row[2]) >= effectLevel(g, Integer.parseInt(row[3])) || g.level < Integer.parseInt(row[5])
					|| prestige.getOrDefault(city, 0) < Integer.parseInt(row[6]))
				throw new GameServerStub.Fail(ERR_LEVEL);
			int price = Integer.parseInt(row[9]);
			pay(a, AttrType.ATTR_TYPE_CURRENCY.getCode(), price);
			// the player's status of that kind: the effect's row as its value, until it ends
			a.statuses.put(Integer.parseInt(row[10]), new int[] { 0, rowId, now() + commonConfig(12) });
			Object res = Msg.make("PairRecord");
			Msg.set(res, "config", Msg.set(Msg.make("CityInfo3"), "troops", troops(a)));
			Msg.set(res, "position", bundle(AttrType.ATTR_TYPE_CURRENCY, -price));
			return Msg.bytes(res);
		});
	}

	/**
	 * The guild's war units (body_part.csv: unit (a guild_effect.csv row), troop, the level of its
	 * group the guild needs (a guild_unit.csv row: the credit a prayer costs, the prayers it takes),
	 * group). A member prays for a unit of his guild in a war (MSG_REQ_GUILD_UNIT_PRAY: the unit,
	 * the war) for its credit: the unit's prayers in that war rise by one, and so does what he has
	 * spent on its group. MSG_REQ_GUILD_UNIT_LOOK tells a guild's units in a war (the guild, the war).
	 */
	private void warUnits() {
		server.on("MSG_REQ_GUILD_UNIT_PRAY", (city, body) -> {
			Object req = Msg.parse("IntLongPairMessage", body);
			int unit = Msg.getInt(req, "intValue");
			long war = Msg.getLong(req, "longValue");
			Guild g = guildOf(city);
			String[] part = CastleStub.row("body_part.csv", unit);
			String[] level = part == null ? null : CastleStub.row("guild_unit.csv", Integer.parseInt(part[2]));
			if (level == null || effectLevel(g, Integer.parseInt(part[3])) < Integer.parseInt(part[2]))
				throw new GameServerStub.Fail(ERR_LEVEL);
			Map<Integer, Integer> units = units(war, g.id);
			if (units.getOrDefault(unit, 0) >= Integer.parseInt(level[2]))
				throw new GameServerStub.Fail(ERR_DONE);
			int price = Integer.parseInt(level[1]);
			if (credit.getOrDefault(city, 0) < price)
				throw new GameServerStub.Fail(ERR_NOT_ENOUGH);
			credit.merge(city, -price, Integer::sum);
			units.merge(unit, 1, Integer::sum);
			Map<Integer, Integer> spent = warCredit.computeIfAbsent(war, k -> new HashMap<Integer, Map<Integer, Integer>>())
					.computeIfAbsent(city, k -> new LinkedHashMap<Integer, Integer>());
			spent.merge(Integer.parseInt(part[3]), price, Integer::sum);
			Map<Integer, Integer> prayed = new HashMap<Integer, Integer>();
			prayed.put(unit, units.get(unit));
			Object own = Msg.set(Msg.make("HonorEntryList"), "groupNo", city);
			Msg.set(own, "entries", honors(spent));
			Object res = Msg.set(Msg.make("TaskSummaryInfo"), "header", bundle(AttrType.ATTR_TYPE_GUILD_CREDIT, -price));
			Msg.set(res, "tasks", honors(prayed));
			return Msg.bytes(Msg.set(res, "summary", own));
		});
		server.on("MSG_REQ_GUILD_UNIT_LOOK", (city, body) -> {
			Object req = Msg.parse("IntLongMessage2", body);
			Guild g = guild(Msg.getInt(req, "intValue"));
			Object res = Msg.set(Msg.make("TaskListHolder"), "header", bundle(null, 0));
			return Msg.bytes(Msg.set(res, "tasks", honors(units(Msg.getLong(req, "longValue"), g.id))));
		});
	}

	/** The prayers for each war unit of the guild in the war. */
	private Map<Integer, Integer> units(long war, int guild) {
		return warUnits.computeIfAbsent(war, k -> new HashMap<Integer, Map<Integer, Integer>>())
				.computeIfAbsent(guild, k -> new LinkedHashMap<Integer, Integer>());
	}

	/** Ids and counts as the war units' lists carry them (member id, member rank). */
	private static List<Object> honors(Map<Integer, Integer> counts) {
		List<Object> list = new ArrayList<Object>();
		for (Map.Entry<Integer, Integer> e : counts.entrySet())
			list.add(Msg.set(Msg.set(Msg.make("HonorEntry"), "memberId", e.getKey()), "memberRank", e.getValue()));
		return list;
	}

	/** The level being raised of the guild's effect group; 1 until the guild has raised one. */
	private static int effectLevel(Guild g, int group) {
		return g.effectLevels.getOrDefault(group, 1);
	}

	/** The guild_effect.csv row of that group and level, or null. */
	private static String[] effectRow(int group, int level) {
		for (String[] r : CastleStub.table("guild_effect.csv"))
			if (Integer.parseInt(r[3]) == group && Integer.parseInt(r[2]) == level)
				return r;
		return null;
	}

	private static String[] levelup(int rowId, int score) {
		for (String[] r : CastleStub.table("guild_effect_levelup.csv"))
			if (r[0].equals(String.valueOf(rowId)) && r[1].equals(String.valueOf(score)))
				return r;
		return null;
	}

	/** The player's statuses as the client's status list holds them. */
	private static List<Object> troops(GameServerStub.Account a) {
		List<Object> troops = new ArrayList<Object>();
		for (Map.Entry<Integer, int[]> e : a.statuses.entrySet()) {
			Object t = Msg.make("TroopInfo");
			Msg.set(t, "rank", e.getKey());
			Msg.set(t, "attack", e.getValue()[0]);
			Msg.set(t, "hp", e.getValue()[1]);
			Msg.set(t, "defense", e.getValue()[2]);
			troops.add(t);
		}
		return troops;
	}

	/** Takes the amount of the attribute (gold, money or food) from the player. */
	private static void pay(GameServerStub.Account a, int attr, int amount) throws GameServerStub.Fail {
		if (attr == AttrType.ATTR_TYPE_CURRENCY.getCode()) {
			if (a.currency < amount)
				throw new GameServerStub.Fail(ERR_NOT_ENOUGH);
			a.currency -= amount;
		} else if (attr == AttrType.ATTR_TYPE_MONEY.getCode()) {
			if (a.money < amount)
				throw new GameServerStub.Fail(ERR_NOT_ENOUGH);
			a.money -= amount;
		} else if (attr == AttrType.ATTR_TYPE_FOOD.getCode()) {
			if (a.food < amount)
				throw new GameServerStub.Fail(ERR_NOT_ENOUGH);
			a.food -= amount;
		} else {
			throw new GameServerStub.Fail(ERR_NOT_ENOUGH);
		}
	}

	/**
	 * The guild's quests (guild_quest.csv: key, name, desc, icon, type, ...): each asks for the
	 * donations of its missions (guild_quest_donate.csv: id, quest (group), order, name, item (0:
	 * money), amount, times, reward), the item taken from the bag. A donation earns the donor the
	 * rewards of its mission (guild_action_effect.csv, see reward); a quest whose missions are all
	 * done gives the guild
	 * guild_common_config.csv's crit column in experience and leaves the list.
	 */
	private void quests() {
		server.on("MSG_REQ_GUILD_QUEST_DONATE", (city, body) -> {
			Object req = Msg.parse("IntTripleAlt", body);
			Guild g = guild(Msg.getInt(req, "first"));
			if (!g.members.contains(city))
				throw new GameServerStub.Fail(ERR_NOT_MEMBER);
			int questId = Msg.getInt(req, "second");
			String[] mission = CastleStub.row("guild_quest_donate.csv", Msg.getInt(req, "third"));
			Map<Integer, Integer> done = g.quests.get(questId);
			if (done == null || mission == null || !mission[1].equals(String.valueOf(questId)))
				throw new GameServerStub.Fail(ERR_NOT_ASKED);
			int missionId = Integer.parseInt(mission[0]);
			if (done.getOrDefault(missionId, 0) >= Integer.parseInt(mission[6]))
				throw new GameServerStub.Fail(ERR_DONE);
			int item = Integer.parseInt(mission[4]);
			int amount = Integer.parseInt(mission[5]);
			List<Object> entries = new ArrayList<Object>();
			if (item == 0) {
				pay(server.account(city), AttrType.ATTR_TYPE_MONEY.getCode(), amount);
			} else {
				Map<Integer, Integer> bag = QuestStub.of(server).bag(city);
				if (bag.getOrDefault(item, 0) < amount)
					throw new GameServerStub.Fail(ERR_NOT_ENOUGH);
				bag.merge(item, -amount, Integer::sum);
				bag.remove(item, 0);
				entries.add(ShopStub.itemEntry(item, -amount));
			}
			done.merge(missionId, 1, Integer::sum);
			List<Object> rewards = new ArrayList<Object>();
			if (item == 0)
				rewards.add(ShopStub.attr(AttrType.ATTR_TYPE_MONEY, -amount));
			reward(city, Integer.parseInt(mission[7]), entries, rewards);
			donated(g, DONATE_QUEST, city, questId, Integer.parseInt(mission[2]));
			boolean finished = true;
			for (String[] m : missions(questId))
				if (done.getOrDefault(Integer.parseInt(m[0]), 0) < Integer.parseInt(m[6]))
					finished = false;
			Object page = questPage(questId, done, finished);
			if (finished) {
				g.quests.remove(questId);
				g.exp += commonConfig(13);
				log(g, LOG_QUEST_FINISH, city, 0, questId);
			}
			g.version++;
			Object res = Msg.make("TaskListInfo");
			Msg.set(res, "header", ShopStub.bundle(entries, rewards));
			Msg.set(res, "detail", page);
			return Msg.bytes(res);
		});
	}

	/**
	 * What a donation gives the donor: the rows of that slot of guild_action_effect.csv (slot,
	 * kind, id, count, cost), kind 1 the attribute id (guild credit, prestige, money, food, gold)
	 * by cost, kind 2 the item id by count into the bag; each goes into the answer's rewards or
	 * entries, as the client shows them.
	 */
	private void reward(int city, int slot, List<Object> entries, List<Object> rewards) throws GameServerStub.Fail {
		GameServerStub.Account a = server.account(city);
		for (String[] r : CastleStub.table("guild_action_effect.csv")) {
			if (Integer.parseInt(r[0]) != slot)
				continue;
			int id = Integer.parseInt(r[2]);
			if (r[1].equals("2")) {
				QuestStub.of(server).bag(city).merge(id, Integer.parseInt(r[3]), Integer::sum);
				entries.add(ShopStub.itemEntry(id, Integer.parseInt(r[3])));
				continue;
			}
			int value = Integer.parseInt(r[4]);
			if (id == AttrType.ATTR_TYPE_GUILD_CREDIT.getCode())
				credit.merge(city, value, Integer::sum);
			else if (id == AttrType.ATTR_TYPE_GUILD_PRESTIGE.getCode())
				prestige.merge(city, value, Integer::sum);
			else if (id == AttrType.ATTR_TYPE_MONEY.getCode())
				a.money += value;
			else if (id == AttrType.ATTR_TYPE_FOOD.getCode())
				a.food += value;
			else if (id == AttrType.ATTR_TYPE_CURRENCY.getCode())
				a.currency += value;
			else
				continue;
			rewards.add(ShopStub.attr(AttrType.fromCode(id), value));
		}
	}

	private static List<String[]> missions(int questId) {
		List<String[]> list = new ArrayList<String[]>();
		for (String[] m : CastleStub.table("guild_quest_donate.csv"))
			if (m[1].equals(String.valueOf(questId)))
				list.add(m);
		return list;
	}

	/** A quest as the guild's detail carries it: its key, its state (2 done) and its missions. */
	private static Object questPage(int questId, Map<Integer, Integer> done, boolean finished) {
		List<Object> conditions = new ArrayList<Object>();
		for (String[] m : missions(questId)) {
			Object c = Msg.make("CampaignResult");
			Msg.set(c, "attempts", Integer.parseInt(m[0]));
			Msg.set(c, "wins", Integer.parseInt(m[6]));
			Msg.set(c, "losses", done.getOrDefault(Integer.parseInt(m[0]), 0));
			conditions.add(c);
		}
		Object page = Msg.make("GuildMemberPage");
		Msg.set(page, "pageNo", questId);
		Msg.set(page, "total", finished ? 2 : 1);
		Msg.set(page, "members", conditions);
		return page;
	}

	/**
	 * The guild shop (guild_shop_box.csv: box, guild level, prestige, ...): per player the goods
	 * of the boxes his guild's level opens, refreshed for gold (guild_common_config.csv's defense
	 * column, type 1) or credit (armor, type 2), or at no price when he has none (3) or fewer than
	 * the boxes open (4). Each refresh deals the items of prop_item.csv in turn; a box sells its
	 * item once, for its prop_item price in credit.
	 */
	private void shop() {
		server.on("MSG_REQ_GUILD_SHOP_REFRESH", (city, body) -> {
			Object req = Msg.parse("IntPairFourth", body);
			Guild g = guildOf(city);
			int type = Msg.getInt(req, "second");
			Object bundle;
			if (type == 1) {
				pay(server.account(city), AttrType.ATTR_TYPE_CURRENCY.getCode(), commonConfig(10));
				bundle = bundle(AttrType.ATTR_TYPE_CURRENCY, -commonConfig(10));
			} else if (type == 2) {
				if (credit.getOrDefault(city, 0) < commonConfig(11))
					throw new GameServerStub.Fail(ERR_NOT_ENOUGH);
				credit.merge(city, -commonConfig(11), Integer::sum);
				bundle = bundle(AttrType.ATTR_TYPE_GUILD_CREDIT, -commonConfig(11));
			} else if (shops.containsKey(city) && shops.get(city).size() >= openBoxes(g).size()) {
				// the goods the player has (a client that lost them asks again)
				Object res = Msg.make("ExtraInfoAlt");
				Msg.set(res, "header", bundle(null, 0));
				Msg.set(res, "reward", stock(city));
				return Msg.bytes(res);
			} else {
				bundle = bundle(null, 0);
			}
			int turn = refreshes.merge(city, 1, Integer::sum);
			List<String[]> items = CastleStub.table("prop_item.csv");
			List<int[]> stock = new ArrayList<int[]>();
			for (String[] box : openBoxes(g)) {
				String[] item = items.get((turn - 1 + stock.size()) % items.size());
				stock.add(new int[] { Integer.parseInt(box[0]), Integer.parseInt(item[0]), Integer.parseInt(item[5]), 0 });
			}
			shops.put(city, stock);
			Object res = Msg.make("ExtraInfoAlt");
			Msg.set(res, "header", bundle);
			Msg.set(res, "reward", stock(city));
			return Msg.bytes(res);
		});
		server.on("MSG_REQ_GUILD_SHOP_BUY", (city, body) -> {
			int boxId = Msg.getInt(Msg.parse("IntPairThird", body), "first");
			guildOf(city);
			int[] slot = null;
			for (int[] s : shops.getOrDefault(city, new ArrayList<int[]>()))
				if (s[0] == boxId)
					slot = s;
			if (slot == null || slot[3] == 1)
				throw new GameServerStub.Fail(ERR_NOT_ASKED);
			String[] box = CastleStub.row("guild_shop_box.csv", boxId);
			if (prestige.getOrDefault(city, 0) < Integer.parseInt(box[2]))
				throw new GameServerStub.Fail(ERR_LEVEL);
			if (credit.getOrDefault(city, 0) < slot[2])
				throw new GameServerStub.Fail(ERR_NOT_ENOUGH);
			credit.merge(city, -slot[2], Integer::sum);
			slot[3] = 1;
			QuestStub.of(server).bag(city).merge(slot[1], 1, Integer::sum);
			List<Object> entries = new ArrayList<Object>();
			entries.add(ShopStub.itemEntry(slot[1], 1));
			List<Object> rewards = new ArrayList<Object>();
			rewards.add(ShopStub.attr(AttrType.ATTR_TYPE_GUILD_CREDIT, -slot[2]));
			Object res = Msg.make("ExtraInfo");
			Msg.set(res, "header", ShopStub.bundle(entries, rewards));
			Msg.set(res, "reward", stock(city));
			return Msg.bytes(res);
		});
	}

	/** The shop boxes the guild's level opens. */
	private static List<String[]> openBoxes(Guild g) {
		List<String[]> open = new ArrayList<String[]>();
		for (String[] box : CastleStub.table("guild_shop_box.csv"))
			if (Integer.parseInt(box[1]) <= g.level)
				open.add(box);
		return open;
	}

	/** The player's shop goods as a GuildListResponse: per box its id, item, price and sold flag. */
	private Object stock(int city) {
		List<Object> goods = new ArrayList<Object>();
		for (int[] s : shops.getOrDefault(city, new ArrayList<int[]>())) {
			Object r = Msg.make("BattleReport2");
			Msg.set(r, "battleId", s[0]);
			Msg.set(r, "round", 1);
			Msg.set(r, "attackPower", s[1]);
			Msg.set(r, "defensePower", s[2]);
			Msg.set(r, "morale", 100);
			Msg.set(r, "duration", AttrType.ATTR_TYPE_GUILD_CREDIT.getCode());
			Msg.set(r, "damage", 0);
			Msg.set(r, "won", s[3] == 1);
			goods.add(r);
		}
		return Msg.set(Msg.make("GuildListResponse"), "guilds", goods);
	}

	/**
	 * The guild's voice: a donation of tier 1 or 2 pays guild_common_config.csv's height (tier 1)
	 * or attack (tier 2) column in gold towards that tier; when a tier's donations reach its speed
	 * (defense) column, the voice runs hp (armor) hours longer.
	 */
	private void voice() {
		server.on("MSG_REQ_GUILD_VOICE_DONATE", (city, body) -> {
			Object req = Msg.parse("TwoIntMessage", body);
			Guild g = guild(Msg.getInt(req, "firstInt"));
			if (!g.members.contains(city))
				throw new GameServerStub.Fail(ERR_NOT_MEMBER);
			int tier = Msg.getInt(req, "secondInt");
			if (tier != 1 && tier != 2)
				throw new GameServerStub.Fail(ERR_NOT_ASKED);
			int price = commonConfig(tier == 1 ? 6 : 9);
			pay(server.account(city), AttrType.ATTR_TYPE_CURRENCY.getCode(), price);
			g.voice[tier] += price;
			int target = commonConfig(tier == 1 ? 7 : 10);
			if (target > 0 && g.voice[tier] >= target) {
				g.voice[tier] -= target;
				g.voiceEnd = Math.max(g.voiceEnd, now()) + 3600 * commonConfig(tier == 1 ? 8 : 11);
			}
			donated(g, DONATE_VOICE, city, g.id, tier);
			g.version++;
			Object res = Msg.make("IntPairInfo");
			Msg.set(res, "header", bundle(AttrType.ATTR_TYPE_CURRENCY, -price));
			Msg.set(res, "firstValue", g.voice[tier]);
			Msg.set(res, "secondValue", g.voiceEnd);
			return Msg.bytes(res);
		});
		server.on("MSG_REQ_GUILD_VOICE_AUTO_SET", (city, body) -> {
			guildOf(city);
			voiceOn.put(city, Boolean.TRUE.equals(Msg.get(Msg.parse("BooleanMessage2", body), "flag")));
			return new byte[0];
		});
	}

	/**
	 * The guild's log (STATIC_GUILD_DATA_TYPE_GUILD_LOG) or donations of one kind (amount; the
	 * DONATE_LOG type): level the guild, timestamp the id of the last entry the client holds (0:
	 * from the newest), extra the page size; newest first.
	 */
	private void logs() {
		server.on("MSG_REQ_STATIC_GUILD_DATA_QUERY", (city, body) -> {
			Object req = Msg.parse("RecordMessage2", body);
			Guild g = guild(Msg.getInt(req, "level"));
			Object kind = Msg.get(req, "kind");
			boolean donate = kind != null && ((Enum<?>) kind).name().equals("STATIC_GUILD_DATA_TYPE_DONATE_LOG");
			long after = Msg.getLong(req, "timestamp");
			int size = Math.max(1, Msg.getInt(req, "extra"));
			List<Object> items = new ArrayList<Object>();
			List<Object> entries = new ArrayList<Object>();
			List<int[]> all = donate ? g.donations : g.log;
			for (int i = all.size() - 1; i >= 0 && items.size() + entries.size() < size; i--) {
				int[] e = all.get(i);
				if (after > 0 && e[0] >= after)
					continue;
				if (donate && e[2] != Msg.getInt(req, "amount"))
					continue;
				if (donate) {
					Object d = Msg.make("GuildDonateLog");
					Msg.set(d, "time", (long) e[0]);
					Msg.set(d, "sourceId", g.id);
					Msg.set(d, "amount", e[3]);
					Msg.set(d, "level", now() - e[1]);
					Msg.set(d, "eventType", com.branelia.kingdoms.BD.protocol.GuildDonateLogEventType.fromCode(e[2]));
					Msg.set(d, "count", e[4]);
					Msg.set(d, "total", e[5]);
					entries.add(d);
				} else {
					Object l = Msg.make("GuildLogEntry");
					Msg.set(l, "timestamp", (long) e[0]);
					Msg.set(l, "actorId", e[3]);
					Msg.set(l, "targetId", e[4]);
					Msg.set(l, "amount", e[5]);
					Msg.set(l, "count", 0);
					Msg.set(l, "eventType", com.branelia.kingdoms.BD.protocol.GuildLogEventType.fromCode(e[2]));
					items.add(l);
				}
			}
			Object res = Msg.make("GuildLogBundle");
			Msg.set(res, "type", kind);
			Msg.set(res, "items", items);
			Msg.set(res, "entries", entries);
			return Msg.bytes(res);
		});
	}

	/** A line of the guild's log: what happened (GuildLogEventType), who, to whom, how much. */
	private void log(Guild g, int event, int actor, int target, int amount) {
		g.log.add(new int[] { ++logs, now(), event, actor, target, amount });
	}

	/** A donation: its kind (GuildDonateLogEventType), the member, what for and which part. */
	private void donated(Guild g, int event, int member, int item, int sub) {
		g.donations.add(new int[] { ++logs, now(), event, member, item, sub });
	}

	/** The guild's detail as its replies carry it (a GuildDonateReply). */
	private Object reply(Guild g) {
		Object d = Msg.make("PlayerDetail");
		Msg.set(d, "rank", g.id);
		Msg.set(d, "name", g.name);
		Msg.set(d, "level", g.level);
		Msg.set(d, "power", g.leader);
		Msg.set(d, "gold", g.members.size());
		Msg.set(d, "foodAmount", g.createTime);
		Msg.set(d, "woodAmount", g.type);
		Msg.set(d, "title", g.announcement);
		Msg.set(d, "message", g.name);
		Msg.set(d, "vipLevel", g.type);
		Msg.set(d, "enabled", true);
		List<Object> elders = new ArrayList<Object>();
		for (Integer id : g.elders) {
			Object e = Msg.make("GuildPageRequest");
			Msg.set(e, "page", id);
			Msg.set(e, "size", 1);
			elders.add(e);
		}
		Msg.set(d, "items", elders);
		// per effect group the level being raised with its donations, then the levels raised
		List<Object> spells = new ArrayList<Object>();
		Set<Integer> groups = new LinkedHashSet<Integer>();
		for (String[] r : CastleStub.table("guild_effect.csv"))
			groups.add(Integer.parseInt(r[3]));
		for (Integer group : groups) {
			String[] current = effectRow(group, effectLevel(g, group));
			if (current == null)
				continue;
			int rowId = Integer.parseInt(current[0]);
			List<Object> points = new ArrayList<Object>();
			for (Map.Entry<Integer, Integer> e : g.effectPoints.getOrDefault(rowId, new HashMap<Integer, Integer>()).entrySet())
				points.add(Msg.set(Msg.set(Msg.make("GuildStats"), "level", e.getKey()), "points", (long) e.getValue()));
			spells.add(skill(rowId, rowId, points));
			for (int level = 1; level < effectLevel(g, group); level++)
				spells.add(skill(Integer.parseInt(effectRow(group, level)[0]), 0, new ArrayList<Object>()));
		}
		Msg.set(d, "spells", spells);
		List<Object> quests = new ArrayList<Object>();
		for (Map.Entry<Integer, Map<Integer, Integer>> q : g.quests.entrySet())
			quests.add(questPage(q.getKey(), q.getValue(), false));
		Msg.set(d, "effects", quests);
		List<Integer> voice = new ArrayList<Integer>();
		voice.add(g.voice[1]);
		voice.add(g.voice[2]);
		Msg.set(d, "scores", voice);
		Msg.set(d, "total", g.exp);
		return Msg.set(Msg.make("GuildDonateReply"), "info", d);
	}

	/** One effect of the guild: its row (id), the row being raised (level, 0 once raised) and the points. */
	private static Object skill(int id, int level, List<Object> points) {
		Object skill = Msg.make("GuildDonateList");
		Msg.set(skill, "donorCount", id);
		Msg.set(skill, "total", level);
		Msg.set(skill, "items", points);
		return skill;
	}

	/** Player ids as the guild's lists carry them: one DiMessage each, the id in both parts. */
	private static List<Object> idList(List<Integer> ids) {
		List<Object> list = new ArrayList<Object>();
		for (Integer id : ids) {
			Object m = Msg.make("DiMessage");
			Msg.set(m, "header", pair(id, 0));
			Msg.set(m, "body", Msg.set(Msg.make("GuildDetailResponse"), "detail",
					Msg.set(Msg.make("CountInfo"), "count", id)));
			list.add(m);
		}
		return list;
	}

	private void join(Guild g, int city) {
		if (!g.members.contains(city))
			g.members.add(city);
		g.applicants.remove(Integer.valueOf(city));
		g.invited.remove(Integer.valueOf(city));
		guildOf.put(city, g.id);
		log(g, LOG_JOIN, city, city, 0);
		// what the player asked of other guilds lapses
		for (Guild o : guilds.values())
			o.applicants.remove(Integer.valueOf(city));
		g.version++;
	}

	private void leave(Guild g, int city) {
		g.members.remove(Integer.valueOf(city));
		g.elders.remove(city);
		guildOf.remove(city);
		if (g.members.isEmpty())
			guilds.remove(g.id);
		g.version++;
	}

	private static synchronized int newGuildId() {
		return nextGuildId++;
	}

	/** A message to a family's chat channel (its guild's id) is refused unless a member sends it. */
	void checkSpeaker(int city, int channel) throws GameServerStub.Fail {
		Guild g = guilds.get(channel);
		if (g != null && !g.members.contains(city))
			throw new GameServerStub.Fail(ERR_NOT_MEMBER);
	}

	Guild guild(int id) throws GameServerStub.Fail {
		Guild g = guilds.get(id);
		if (g == null)
			throw new GameServerStub.Fail(ERR_NO_GUILD);
		return g;
	}

	/** The guild of that id, which the player leads or is an elder of. */
	private Guild managed(int city, int id) throws GameServerStub.Fail {
		Guild g = guild(id);
		if (!g.members.contains(city))
			throw new GameServerStub.Fail(ERR_NOT_MEMBER);
		if (!g.canManage(city))
			throw new GameServerStub.Fail(ERR_POSITION);
		return g;
	}

	/** The guild of that id, which the player leads. */
	private Guild led(int city, int id) throws GameServerStub.Fail {
		Guild g = managed(city, id);
		if (g.leader != city)
			throw new GameServerStub.Fail(ERR_POSITION);
		return g;
	}

	/** The player's guild. */
	Guild guildOf(int city) throws GameServerStub.Fail {
		Integer id = guildOf.get(city);
		if (id == null)
			throw new GameServerStub.Fail(ERR_NOT_MEMBER);
		return guild(id);
	}

	private static int maxMembers(Guild g) {
		String[] row = CastleStub.row("guild_prop.csv", g.level);
		return row == null ? 0 : Integer.parseInt(row[2]);
	}

	/** A column of guild_common_config.csv's row. */
	static int commonConfig(int column) {
		List<String[]> rows = CastleStub.table("guild_common_config.csv");
		return rows.isEmpty() ? 0 : Integer.parseInt(rows.get(0)[column]);
	}

	/** A result bundle: the attribute change given (none with a null type). */
	static Object bundle(AttrType type, int change) {
		Object bundle = Msg.make("ConfigBundle");
		Msg.set(bundle, "entries", new ArrayList<Object>());
		List<Object> rewards = new ArrayList<Object>();
		if (type != null)
			rewards.add(Msg.set(Msg.set(Msg.make("ValuePair"), "firstValue", type.getCode()), "secondValue", change));
		Msg.set(bundle, "rewards", rewards);
		return bundle;
	}

	static Object pair(int first, int second) {
		return Msg.set(Msg.set(Msg.make("IntPair"), "first", first), "second", second);
	}

	private static int now() {
		return (int) (System.currentTimeMillis() / 1000L);
	}
}

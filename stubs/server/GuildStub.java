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
 * players. The snapshot carries the player's guild id, and the guild credit and prestige among
 * the player's attributes. Every change raises the guild's version (MSG_REQ_RICH_GUILD_VERSION_QUERY),
 * so a client holding an older copy loads it again (MSG_REQ_RICH_GUILD_INFO_QUERY).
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

	/** The positions of GUILD_POSITION_ASSIGN: an elder, or a plain member. */
	static final int POSITION_ELDER = 1;
	static final int POSITION_MEMBER = 0;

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

		Guild(int id, String name, int type, int leader) {
			this.id = id;
			this.name = name;
			this.type = type;
			this.leader = leader;
			this.createTime = now();
			members.add(leader);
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
	private int nextGuildId = 1;

	GuildStub(GameServerStub server) {
		this.server = server;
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
			Guild g = new Guild(nextGuildId++, name, type, city);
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
			else if (!g.applicants.contains(city))
				g.applicants.add(city);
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
		Msg.set(d, "spells", new ArrayList<Object>());
		Msg.set(d, "effects", new ArrayList<Object>());
		Msg.set(d, "scores", new ArrayList<Integer>());
		Msg.set(d, "total", g.exp);
		return Msg.set(Msg.make("GuildDonateReply"), "info", d);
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

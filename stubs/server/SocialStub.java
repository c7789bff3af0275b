/*
 * Part of the game-server stand-in (not the real server): friends, mail, chat and rankings.
 */
package server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers its handlers (and its part of the player's snapshot) on the stand-in.
 *
 * A player's friends and blacklist (GameServerStub.Account) go into the snapshot; mail between
 * players is kept by GameServerStub (MSG_REQ_MESSAGE_POST to a player). The chat channels are
 * kept here: a message posted to an id below the first city id (0 the world, a country's or a
 * family's id) goes to that channel; the heartbeat tells each client how many messages each of
 * its channels holds, and /xchat/get?id=CHANNEL answers the newest one. An official notice
 * (announce) is a page the client shows when GET / answers 1; system notices (notice) go to every
 * player, newest first, and their number is the version the heartbeat gives. Voice messages are
 * files kept under /xchat/voice, posted as messages of kind 1 that name the file.
 */
final class SocialStub {

	/** The first city id the stand-in gives out; smaller ids name chat channels. */
	static final int FIRST_CITY = 1001;

	private final GameServerStub server;
	/** Per channel id: its messages, oldest first. */
	private final Map<Integer, List<GameServerStub.Chat>> channels = new HashMap<Integer, List<GameServerStub.Chat>>();
	/** The official notice's text, or null while none is up. */
	private String announcement;
	/** The system notices (ServerInfo), newest first. */
	private final List<Object> notices = new ArrayList<Object>();
	/** Voice files by "player/name", and their lengths in seconds. */
	private final Map<String, byte[]> voices = new HashMap<String, byte[]>();
	private final Map<String, Integer> voiceLengths = new HashMap<String, Integer>();
	/** How long a system notice stays, in seconds. */
	private static final int NOTICE_SECONDS = 86400;

	SocialStub(GameServerStub server) {
		this.server = server;
		// The friends (ReportMessage of the snapshot, read as the friend ids) and the blacklist
		// (GroupInfo, read as the blacklisted ids).
		server.snapshotPart((account, cityDetail) -> {
			List<Object> friends = new ArrayList<Object>();
			for (Integer id : account.friends) {
				Object payload = Msg.set(Msg.make("CountMessage5"), "count", id);
				Object entry = Msg.set(Msg.make("UnitEntry"), "header", pair(0, 0));
				Msg.set(entry, "body", Msg.set(Msg.make("SingleMessage"), "header", payload));
				friends.add(entry);
			}
			Msg.set(cityDetail, "buildings", Msg.set(Msg.make("ReportMessage"), "entries", friends));
			List<Object> blocked = new ArrayList<Object>();
			for (Integer id : account.blacklist) {
				Object value = Msg.set(Msg.make("ValueMessage"), "value", id);
				Object entry = Msg.set(Msg.make("SkillEntry"), "item", pair(0, 0));
				Msg.set(entry, "slot", Msg.set(Msg.make("ItemBundle"), "item", value));
				blocked.add(entry);
			}
			Msg.set(cityDetail, "army", Msg.set(Msg.make("GroupInfo"), "items", blocked));
		});
		// Players' brief records (chat partners, ranked players): id, level and name of each
		// registered one asked for; unknown ids are left out.
		server.on("MSG_REQ_BRIEF_USER_INFO_QUERY", (city, body) -> {
			List<Integer> ids = Msg.getList(Msg.parse("IntListPayload", body), "ids");
			List<Object> users = new ArrayList<Object>();
			if (ids != null) {
				for (Integer id : ids) {
					GameServerStub.Account a = server.getAccount(id);
					if (a == null)
						continue;
					users.add(user(a));
				}
			}
			return Msg.bytes(Msg.set(Msg.make("GroupList"), "groups", users));
		});
		// The player search (CompositeListMessage: the page's offset as id, its size as count;
		// filters as CampaignRequest mode 8 the user id, CampaignMessage code 2 a part of the
		// name): the registered players that match, by id.
		server.on("MSG_REQ_TROOP_LIST", (city, body) -> {
			Object req = Msg.parse("CompositeListMessage", body);
			List<Object> found = new ArrayList<Object>();
			for (GameServerStub.Account a : accounts()) {
				if (matches(req, a))
					found.add(user(a));
			}
			int from = Math.min(Msg.getInt(req, "id"), found.size());
			int size = Msg.getInt(req, "count");
			int to = size <= 0 ? found.size() : Math.min(found.size(), from + size);
			return Msg.bytes(Msg.set(Msg.make("AllianceDetailList"), "items",
					new ArrayList<Object>(found.subList(from, to))));
		});
		// A players' ranking (MapTileRequest: the rank kind, the page's offset as amount, its size
		// as level): the players by level, kills (exploit) or charge, best first; a row holds the
		// player's id, name and value, and endIndex is the index after the page's last row.
		server.on("MSG_REQ_MAP_TILE", (city, body) -> {
			Object req = Msg.parse("TypedLevelMessage", body);
			Object kind = Msg.get(req, "kind");
			String rank = kind == null ? "" : ((Enum<?>) kind).name();
			List<GameServerStub.Account> ranked = accounts();
			ranked.sort(Comparator.comparingLong((GameServerStub.Account a) -> value(rank, a)).reversed()
					.thenComparingInt(a -> a.cityId));
			int from = Math.min(Msg.getInt(req, "amount"), ranked.size());
			int size = Msg.getInt(req, "level");
			int to = Math.min(ranked.size(), from + (size <= 0 ? ranked.size() : size));
			List<Object> rows = new ArrayList<Object>();
			for (GameServerStub.Account a : ranked.subList(from, to)) {
				Object row = Msg.make("ResourceUpdate2");
				Msg.set(row, "slot", a.cityId);
				Msg.set(row, "label", a.name);
				Msg.set(row, "depth", 0);
				Msg.set(row, "cost", value(rank, a));
				rows.add(row);
			}
			Object res = Msg.make("MapTileBundle");
			Msg.set(res, "items", rows);
			Msg.set(res, "startIndex", from);
			Msg.set(res, "endIndex", to);
			return Msg.bytes(res);
		});
	}

	/**
	 * A player's brief record as the client's lists read it (RecordWrapper): id, level (also as
	 * the shown level), name, and his country, which the client compares with its own when it
	 * adds a friend (CityInfo2.toSnapshot puts the same there).
	 */
	private static Object user(GameServerStub.Account a) {
		Object user = Msg.make("AllianceDetail");
		Msg.set(user, "kind", a.cityId);
		Msg.set(user, "level", a.level);
		Msg.set(user, "speed", a.level);
		Msg.set(user, "name", a.name);
		Msg.set(user, "duration", a.country);
		return user;
	}

	/**
	 * Whether the player passes the search's filters: the user id (mode 8), the sex (mode 3) and a
	 * part of the name.
	 */
	private static boolean matches(Object req, GameServerStub.Account a) {
		List<Object> ids = Msg.getList(req, "firstItems");
		if (ids != null) {
			for (Object f : ids) {
				if (Msg.getInt(f, "mode") == 8 && Msg.getInt(f, "difficulty") != a.cityId)
					return false;
				if (Msg.getInt(f, "mode") == 3 && Msg.getInt(f, "difficulty") != a.sex)
					return false;
			}
		}
		List<Object> texts = Msg.getList(req, "secondItems");
		if (texts != null) {
			for (Object t : texts) {
				String text = (String) Msg.get(t, "text");
				if (Msg.getInt(t, "code") == 2 && text != null && !a.name.contains(text))
					return false;
			}
		}
		return true;
	}

	private static Object pair(int first, int second) {
		return Msg.set(Msg.set(Msg.make("IntPair"), "first", first), "second", second);
	}

	/** A message posted to a channel (0 the world, or a country's or family's id). */
	void post(int channel, GameServerStub.Chat chat) {
		channels.computeIfAbsent(channel, k -> new ArrayList<GameServerStub.Chat>()).add(chat);
	}

	/** The newest message of the channel, or null. */
	GameServerStub.Chat latest(int channel) {
		List<GameServerStub.Chat> list = channels.get(channel);
		return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
	}

	/** Per channel asked for: its id (current) and how many messages it holds (total). */
	List<Object> counters(List<Integer> ids) {
		List<Object> counters = new ArrayList<Object>();
		if (ids != null) {
			for (Integer id : ids) {
				List<GameServerStub.Chat> list = channels.get(id);
				Object c = Msg.set(Msg.make("CampaignProgress"), "current", id);
				counters.add(Msg.set(c, "total", list == null ? 0 : list.size()));
			}
		}
		return counters;
	}

	/**
	 * /xchat/voice?playerId=P&file=NAME: POST keeps the body as player P's voice file NAME (with
	 * &duration=SECONDS its length), answering an empty body; GET answers the file, or null when
	 * there is none.
	 */
	synchronized byte[] voice(String method, String query, byte[] body) {
		Map<String, String> q = new HashMap<String, String>();
		for (String kv : (query == null ? "" : query).split("&")) {
			int eq = kv.indexOf('=');
			if (eq > 0)
				q.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
		}
		String key = q.get("playerId") + "/" + q.get("file");
		if (!"POST".equals(method))
			return voices.get(key);
		voices.put(key, body);
		voiceLengths.put(key, q.containsKey("duration") ? Integer.parseInt(q.get("duration")) : 0);
		return new byte[0];
	}

	/** The length of player's voice file name in seconds; 0 when it is none. */
	synchronized int voiceLength(int player, String name) {
		return voiceLengths.getOrDefault(player + "/" + name, 0);
	}

	void announce(String text) {
		announcement = text;
	}

	/** GET /: whether an official notice is up. */
	byte[] noticeFlag() {
		return (announcement == null ? "0" : "1").getBytes(StandardCharsets.UTF_8);
	}

	byte[] noticePage() {
		String text = announcement == null ? "" : announcement.replace("&", "&amp;").replace("<", "&lt;");
		return ("<html><body><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
	}

	/** A system notice (ServerInfo: kind, how long it stays, when it was sent, its text). */
	void notice(String text) {
		Object n = Msg.set(Msg.make("ServerInfo"), "typeId", 1);
		Msg.set(n, "sourceId", NOTICE_SECONDS);
		Msg.set(n, "count", (int) (System.currentTimeMillis() / 1000L));
		notices.add(0, Msg.set(n, "text", text));
	}

	int noticeCount() {
		return notices.size();
	}

	/** The newest system notices, at most max of them. */
	List<Object> notices(int max) {
		return new ArrayList<Object>(notices.subList(0, Math.min(notices.size(), Math.max(1, max))));
	}

	/** What a player is ranked by in the ranking of that kind. */
	private static long value(String rank, GameServerStub.Account a) {
		switch (rank) {
		case "USER_RANK_LEVEL":
			return a.level;
		case "USER_RANK_KILL":
			return a.exploit;
		default:
			// Charges: the stand-in takes no payments.
			return 0;
		}
	}

	/** Every registered player (city ids are given out in turn from the first one). */
	private List<GameServerStub.Account> accounts() {
		List<GameServerStub.Account> all = new ArrayList<GameServerStub.Account>();
		for (int id = FIRST_CITY; server.getAccount(id) != null; id++)
			all.add(server.getAccount(id));
		return all;
	}
}

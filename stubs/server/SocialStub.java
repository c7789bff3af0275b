/*
 * Part of the game-server stand-in (not the real server): friends, mail, chat and rankings.
 */
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Registers its handlers (and its part of the player's snapshot) on the stand-in. */
final class SocialStub {

	private final GameServerStub server;

	SocialStub(GameServerStub server) {
		this.server = server;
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
					Object user = Msg.make("AllianceDetail");
					Msg.set(user, "kind", a.cityId);
					Msg.set(user, "level", a.level);
					Msg.set(user, "name", a.name);
					users.add(user);
				}
			}
			return Msg.bytes(Msg.set(Msg.make("GroupList"), "groups", users));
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
		for (int id = 1001; server.getAccount(id) != null; id++)
			all.add(server.getAccount(id));
		return all;
	}
}

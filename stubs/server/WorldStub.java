/*
 * Part of the game-server stand-in (not the real server): the world map, fiefs and the arena.
 */
package server;

import com.branelia.kingdoms.BD.calc.PositionUtil;
import com.branelia.kingdoms.BD.protocol.AttrType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Registers its handlers (and its part of the player's snapshot) on the stand-in. */
final class WorldStub {

	/** The map is SIZE places each way; a lord's home fief stands at a place made from its city id. */
	static final int SIZE = 500;
	/** Rows of a list page (the client's resultPageSize). */
	static final int PAGE = 10;

	private final GameServerStub server;
	/** The place of each lord's home fief (its main city), by city id. */
	private final Map<Integer, Long> homes = new HashMap<Integer, Long>();

	WorldStub(GameServerStub server) {
		this.server = server;
		// The player's fiefs in the snapshot: the main city (the castle's id, with the soldiers the
		// castle card holds), which troops set out from.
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

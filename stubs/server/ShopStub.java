/*
 * Part of the game-server stand-in (not the real server): the shop, selling and opening what the
 * bag holds, the daily reward and the events.
 */
package server;

import com.branelia.kingdoms.BD.protocol.AttrType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registers its handlers on the stand-in; the bag it fills is QuestStub's.
 *
 * Buying (MSG_REQ_ITEM_BUY: item id, count, the price the client reckoned) takes goods of
 * shop.csv (template id, priority, sub priority, max count, quota, VIP level) at the price of
 * prop_item.csv (its rmb in gold when it has one, else its level in money) times the quota
 * percent and the count; the client's own price is not trusted.
 */
final class ShopStub {

	/** Goods the shop does not sell. */
	static final short ERR_NOT_SOLD = 141;
	/** A count of none (or less). */
	static final short ERR_BAD_COUNT = 142;

	private final GameServerStub server;
	private final QuestStub quests;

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

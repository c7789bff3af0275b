/*
 * Part of the game-server stand-in (not the real server): the shop, selling and opening what the
 * bag holds, the daily reward and the events.
 */
package server;

import com.branelia.kingdoms.BD.protocol.AttrType;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Registers its handlers on the stand-in; the bag it fills is QuestStub's.
 *
 * Buying (MSG_REQ_ITEM_BUY: item id, count, the price the client reckoned) takes goods of
 * shop.csv (template id, priority, sub priority, max count, quota, VIP level) at the price of
 * prop_item.csv (its rmb in gold when it has one, else its level in money) times the quota
 * percent and the count; the client's own price is not trusted. Selling pays the item's price in
 * money.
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
		// Selling (MSG_REQ_ITEM_SELL: the bag slot, which is the item id, and the count) pays the
		// item's prop_item price in money for each one sold.
		server.on("MSG_REQ_ITEM_SELL", (city, body) -> {
			Object req = Msg.parse("AmountCountEntry", body);
			int item = (int) Msg.getLong(req, "amount");
			int count = Msg.getInt(req, "count");
			GameServerStub.Account a = server.account(city);
			String[] row = CastleStub.row("prop_item.csv", item);
			if (count <= 0)
				throw new GameServerStub.Fail(ERR_BAD_COUNT);
			if (row == null || !row[15].equals("1") || quests.bag(city).getOrDefault(item, 0) < count)
				throw new GameServerStub.Fail(QuestStub.ERR_NO_ITEM);
			quests.bag(city).merge(item, -count, Integer::sum);
			quests.bag(city).remove(item, 0);
			int money = Integer.parseInt(row[5]) * count;
			a.money += money;
			List<Object> entries = new ArrayList<Object>();
			entries.add(itemEntry(item, -count));
			List<Object> rewards = new ArrayList<Object>();
			rewards.add(attr(AttrType.ATTR_TYPE_MONEY, money));
			return Msg.bytes(Msg.set(Msg.make("ProfileResponse"), "header", bundle(entries, rewards)));
		});
	}

	/**
	 * The picture of that name: the stand-in has no art, so a small square of one colour that the
	 * name picks.
	 */
	static byte[] image(String name) {
		BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
		g.fillRect(0, 0, 32, 32);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	/**
	 * The web page of that name: the event of event_entry.csv (or entry of web_entry.csv) whose
	 * url ends so, as a plain page of its title and text; null when none does.
	 */
	static byte[] page(String name) {
		for (String[] e : CastleStub.table("event_entry.csv"))
			if (e[11].endsWith("/web/" + name))
				return html(e[4], e[7] + "<br>" + e[8]);
		for (String[] e : CastleStub.table("web_entry.csv"))
			if (e[3].endsWith("/web/" + name))
				return html(e[2], e[1]);
		return null;
	}

	private static byte[] html(String title, String text) {
		return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
				+ "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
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

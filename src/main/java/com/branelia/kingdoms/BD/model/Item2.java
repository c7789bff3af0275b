package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.AttrType;
import com.branelia.kingdoms.BD.protocol.ConfigBundle;
import com.branelia.kingdoms.BD.protocol.ItemStats;
import com.branelia.kingdoms.BD.protocol.ResDataType;
import com.branelia.kingdoms.BD.protocol.ValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * What a server action gave or what something costs: entries of (type, id, count), the type a
 * ResDataType code. Attributes (type 1) carry their AttrType code as id; items, heroes and troops
 * their config id. A message set by the caller is shown as the title of the result.
 */
public class Item2 {
	private static class Entry {
		int type;
		int id;
		int count;
		int extra;
		long uid;
	}

	private final List<Entry> entries = new ArrayList<Entry>();
	private String message;

	/**
	 * Null input gives null. Bundle entries are things (type, uid, id, count, extra); bundle
	 * rewards are attribute changes (code, amount).
	 */
	public static Item2 fromMessage(ConfigBundle bundle) {
		if (bundle == null)
			return null;
		Item2 item2 = new Item2();
		for (ItemStats stats : bundle.getEntries()) {
			Entry e = new Entry();
			e.type = stats.getIndex();
			e.uid = stats.getTimestamp();
			e.id = stats.getKind();
			e.count = stats.getCount();
			e.extra = stats.getExtra();
			item2.entries.add(e);
		}
		for (ValuePair pair : bundle.getRewards())
			item2.add(ResDataType.RES_DATA_TYPE_ATTR.getCode(), pair.getFirstValue(), pair.getSecondValue());
		return item2;
	}

	/**
	 * Counts of the same type and id add up into one entry.
	 */
	public void add(int type, int id, int count) {
		for (Entry e : entries) {
			if (e.type == type && e.id == id && e.uid == 0) {
				e.count += count;
				return;
			}
		}
		Entry e = new Entry();
		e.type = type;
		e.id = id;
		e.count = count;
		entries.add(e);
	}

	public boolean isEmpty() {
		return entries.isEmpty();
	}

	/** Sum of the amounts of one attribute. */
	public int getAttr(AttrType attr) {
		int total = 0;
		for (Entry e : entries)
			if (e.type == ResDataType.RES_DATA_TYPE_ATTR.getCode() && e.id == attr.getCode())
				total += e.count;
		return total;
	}

	/** Items as bag slots; an item id the item table does not know is left out. */
	public List<BagSlot> getItems() {
		List<BagSlot> list = new ArrayList<BagSlot>();
		for (Entry e : entries) {
			if (e.type != ResDataType.RES_DATA_TYPE_ITEM.getCode())
				continue;
			try {
				BagSlot slot = new BagSlot();
				slot.setId(e.uid);
				// the bag finds a slot by its order, the item id, as the snapshot's slots have it
				slot.setOrder(e.id);
				slot.setItem((Item) CacheMgr.propItemTable.getEntry(e.id));
				slot.setQuantity(e.count);
				slot.setBinding(e.extra);
				list.add(slot);
			} catch (GameException ex) {
				// unknown item: not shown
			}
		}
		return list;
	}

	/** How many item entries there are: a result with items opens the item dialog. */
	public int getItemCount() {
		int n = 0;
		for (Entry e : entries)
			if (e.type == ResDataType.RES_DATA_TYPE_ITEM.getCode())
				n++;
		return n;
	}

	/** Heroes gained: uid, config id and rank (extra). */
	public List<Officer> getHeroes() {
		List<Officer> list = new ArrayList<Officer>();
		for (Entry e : entries) {
			if (e.type != ResDataType.RES_DATA_TYPE_HERO.getCode())
				continue;
			try {
				list.add(new Officer(e.uid, e.id, e.extra));
			} catch (GameException ex) {
				// unknown hero type: not shown
			}
		}
		return list;
	}

	/** Troops by type id; counts of one type are one unit. */
	public List<GarrisonUnit> getTroops() {
		List<GarrisonUnit> list = new ArrayList<GarrisonUnit>();
		for (Entry e : entries)
			if (e.type == ResDataType.RES_DATA_TYPE_ARM.getCode())
				list.add(new GarrisonUnit(e.id, e.count));
		return list;
	}

	/** The food an action took: the troops' notice (FiefMessageDialog) shows it as its food figure. */
	public int getTroopCount() {
		return getAttr(AttrType.ATTR_TYPE_FOOD);
	}

	/** The 元宝 an action took: the troops' notice shows it as its 元宝 figure. */
	public int getFoodCost() {
		return getAttr(AttrType.ATTR_TYPE_CURRENCY);
	}

	public int getEndurance() {
		return getAttr(AttrType.ATTR_TYPE_HERO_STAMINA);
	}

	/** The attribute changes as (code, amount) pairs, for the player's attributes. */
	public List<ValuePair> getUserInfo() {
		List<ValuePair> list = new ArrayList<ValuePair>();
		for (Entry e : entries)
			if (e.type == ResDataType.RES_DATA_TYPE_ATTR.getCode())
				list.add(new ValuePair().setFirstValue(e.id).setSecondValue(e.count));
		return list;
	}

	/** One display row per entry: attributes, items, heroes, then troops as they come. */
	public ArrayList<ItemDisplay> toDisplayList() {
		return getDisplayList(true, false);
	}

	/**
	 * Display rows with or without the attribute entries (withAttrs); shortOnly keeps only the
	 * rows whose owned amount falls short of the required one.
	 */
	public ArrayList<ItemDisplay> getDisplayList(boolean withAttrs, boolean shortOnly) {
		ArrayList<ItemDisplay> list = new ArrayList<ItemDisplay>();
		for (Entry e : entries) {
			ItemDisplay d = null;
			if (e.type == ResDataType.RES_DATA_TYPE_ATTR.getCode()) {
				if (withAttrs)
					d = ItemDisplay.ofItem(e.id, e.count);
			} else if (e.type == ResDataType.RES_DATA_TYPE_ITEM.getCode()) {
				d = ItemDisplay.ofItemChecked(e.id, e.count);
			} else if (e.type == ResDataType.RES_DATA_TYPE_HERO.getCode()) {
				try {
					d = ItemDisplay.ofGeneral(new Officer(e.uid, e.id, e.extra));
				} catch (GameException ex) {
					d = null;
				}
			} else if (e.type == ResDataType.RES_DATA_TYPE_ARM.getCode()) {
				d = ItemDisplay.ofResource(new GarrisonUnit(e.id, e.count));
			}
			if (d != null && (!shortOnly || !d.isEnough()))
				list.add(d);
		}
		return list;
	}

	/** The rows whose owned amount falls short of the required one. */
	public List<ItemDisplay> getShortages() {
		return getDisplayList(true, true);
	}

	/**
	 * The entries as one line, space separated: attributes as "#icon#amount" (withIcons) or
	 * "name amount", items as "name×count". Empty when there is nothing.
	 */
	public String getCostText(boolean withIcons) {
		StringBuilder sb = new StringBuilder();
		for (Entry e : entries) {
			if (e.type == ResDataType.RES_DATA_TYPE_ATTR.getCode()) {
				if (withIcons)
					sb.append('#').append(getAttrIcon(e.id)).append('#').append(e.count);
				else
					sb.append(getAttrName(e.id)).append(' ').append(e.count);
			} else if (e.type == ResDataType.RES_DATA_TYPE_ITEM.getCode()) {
				sb.append(getItemName(e.id)).append('×').append(e.count);
			} else {
				continue;
			}
			sb.append(' ');
		}
		return sb.toString().trim();
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/** The message set for this result, shown as its title. */
	public String getTitle() {
		return message;
	}

	public static String getAttrName(int code) {
		AttrType t = AttrType.fromCode(code);
		if (t == null)
			return "";
		switch (t) {
		case ATTR_TYPE_EXP: return "经验";
		case ATTR_TYPE_EXPLOIT: return "功勋";
		case ATTR_TYPE_SCORE: return "积分";
		case ATTR_TYPE_LEVEL: return "等级";
		case ATTR_TYPE_CURRENCY:
		case ATTR_TYPE_CURRENCY_COST: return "元宝";
		case ATTR_TYPE_GUILD_CREDIT: return "贡献";
		case ATTR_TYPE_GUILD_PRESTIGE: return "声望";
		case ATTR_TYPE_BOUNTY: return "悬赏值";
		case ATTR_TYPE_MONEY: return "金币";
		case ATTR_TYPE_FOOD: return "粮食";
		case ATTR_TYPE_WOOD: return "木材";
		case ATTR_TYPE_HERO_EXP: return "英雄经验";
		case ATTR_TYPE_HERO_STAMINA: return "英雄体力";
		default: return "";
		}
	}

	/** The icon tag ("#name#" in styled text) of an attribute: the drawable's name, or "". */
	public static String getAttrIcon(int code) {
		AttrType t = AttrType.fromCode(code);
		if (t == null)
			return "";
		switch (t) {
		case ATTR_TYPE_EXP: return "exp";
		case ATTR_TYPE_EXPLOIT: return "exploit";
		case ATTR_TYPE_CURRENCY:
		case ATTR_TYPE_CURRENCY_COST: return "rmb";
		case ATTR_TYPE_GUILD_CREDIT: return "credit";
		case ATTR_TYPE_GUILD_PRESTIGE: return "prestige";
		case ATTR_TYPE_MONEY: return "money";
		case ATTR_TYPE_FOOD: return "fief_food";
		case ATTR_TYPE_WOOD: return "mu";
		case ATTR_TYPE_HERO_EXP: return "hero_exp";
		default: return "";
		}
	}

	/** The drawable of an attribute's icon, 0 when it has none. */
	public static int getResIcon(int code) {
		AttrType t = AttrType.fromCode(code);
		if (t == null)
			return 0;
		switch (t) {
		case ATTR_TYPE_EXP: return R.drawable.exp;
		case ATTR_TYPE_EXPLOIT: return R.drawable.exploit;
		case ATTR_TYPE_CURRENCY:
		case ATTR_TYPE_CURRENCY_COST: return R.drawable.rmb;
		case ATTR_TYPE_GUILD_CREDIT: return R.drawable.credit;
		case ATTR_TYPE_GUILD_PRESTIGE: return R.drawable.prestige;
		case ATTR_TYPE_MONEY: return R.drawable.money;
		case ATTR_TYPE_FOOD: return R.drawable.fief_food;
		case ATTR_TYPE_WOOD: return R.drawable.mu;
		case ATTR_TYPE_HERO_EXP: return R.drawable.hero_exp;
		default: return 0;
		}
	}

	/** The name of an item template, "" when the item table does not know it. */
	public static String getItemName(int itemId) {
		try {
			Item item = (Item) CacheMgr.propItemTable.getEntry(itemId);
			return item == null ? "" : item.getName();
		} catch (GameException e) {
			return "";
		}
	}

	public static String getLevelTitle(int level) {
		return level + "级";
	}
}

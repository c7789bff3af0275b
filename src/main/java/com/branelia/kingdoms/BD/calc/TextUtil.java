package com.branelia.kingdoms.BD.calc;

import android.util.Log;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.Item;
import com.branelia.kingdoms.BD.model.ItemConfig;
import com.branelia.kingdoms.BD.model.ItemDisplay;
import com.branelia.kingdoms.BD.model.ItemInfo2;
import com.branelia.kingdoms.BD.model.ChapterProgress;
import com.branelia.kingdoms.BD.model.CombatStats;
import com.branelia.kingdoms.BD.model.FormationEntry;
import com.branelia.kingdoms.BD.model.Notice2;
import com.branelia.kingdoms.BD.model.OwnedTerritory;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.model.TroopEntry;
import com.branelia.kingdoms.BD.protocol.CampaignMode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers: the reading of configuration lines, flag bits, and the markup of rich text
 * (HTML font tags for colours, "#name#" for an inline image, see ViewUtil.setText).
 */
public class TextUtil {

	private static final String TAG = "TextUtil";

	/** Fields of a configuration line are separated by this character. */
	public static final char SEPARATOR = ',';

	private static final Pattern COORDINATE = Pattern.compile("\\d+\\s*[,，]\\s*\\d+");
	private static final Pattern LINK = Pattern.compile("(https?://|www\\.)[\\w\\-./?%&=#:~+]+");
	private static final Pattern HEX_COLOR = Pattern.compile("[0-9a-fA-F]{6}([0-9a-fA-F]{2})?");

	// ---- reading a configuration line: each read takes the next field off the front ----

	/** The next field as text (the rest of the line when no separator follows). */
	public static String readString(StringBuilder line) {
		int end = line.indexOf(String.valueOf(SEPARATOR));
		String field;
		if (end < 0) {
			field = line.toString();
			line.setLength(0);
		} else {
			field = line.substring(0, end);
			line.delete(0, end + 1);
		}
		return field;
	}

	/** The next field as a number; an empty field reads as 0. */
	public static int readInt(StringBuilder line) {
		return toInt(readString(line));
	}

	public static long readLong(StringBuilder line) {
		String s = readString(line).trim();
		return s.length() == 0 ? 0L : Long.parseLong(s);
	}

	public static short readShort(StringBuilder line) {
		return (short) readInt(line);
	}

	public static byte readByte(StringBuilder line) {
		return (byte) readInt(line);
	}

	/** Drops the next field. */
	public static void skipField(StringBuilder line) {
		readString(line);
	}

	/** A number written as text; empty or null reads as 0, anything else not a number throws. */
	public static int toInt(String s) {
		if (s == null)
			return 0;
		s = s.trim();
		return s.length() == 0 ? 0 : Integer.parseInt(s);
	}

	/** An amount typed by the player: 0 when empty or not a number. */
	public static int parseAmount(String s) {
		try {
			return toInt(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	// ---- plain strings ----

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}

	public static String nullToEmpty(String s) {
		return s == null ? "" : s;
	}

	/** At most max characters; a longer text is cut and ends with "..". */
	public static String truncate(String s, int max) {
		if (s == null || s.length() <= max)
			return s;
		return s.substring(0, max) + "..";
	}

	/** Drops one trailing occurrence of the suffix. */
	public static String removeTrailing(String s, String suffix) {
		if (s != null && suffix != null && s.endsWith(suffix))
			return s.substring(0, s.length() - suffix.length());
		return s;
	}

	/** Replaces {0}, {1}, ... with the arguments. */
	public static String format(String pattern, String... args) {
		if (pattern == null)
			return "";
		String s = pattern;
		for (int i = 0; args != null && i < args.length; i++)
			s = s.replace("{" + i + "}", nullToEmpty(args[i]));
		return s;
	}

	/** Digits grouped by thousands, e.g. 1234567 gives "1,234,567". */
	public static String formatNumber(long n) {
		return String.format(Locale.US, "%,d", n);
	}

	/** The entries' names (their templates') joined by commas. */
	public static String toText(Collection<? extends TroopEntry> items) {
		StringBuilder sb = new StringBuilder();
		if (items != null) {
			for (TroopEntry o : items) {
				if (sb.length() > 0)
					sb.append(SEPARATOR);
				sb.append(o.getTemplate().getName());
			}
		}
		return sb.toString();
	}

	/** Map coordinates ("x,y") written in a chat line. */
	public static List<String> findCoordinates(String s) {
		return findAll(COORDINATE, s);
	}

	/** Web links written in a chat line. */
	public static List<String> findLinks(String s) {
		return findAll(LINK, s);
	}

	private static List<String> findAll(Pattern p, String s) {
		List<String> list = new ArrayList<String>();
		if (s == null)
			return list;
		Matcher m = p.matcher(s);
		while (m.find()) {
			if (!list.contains(m.group()))
				list.add(m.group());
		}
		return list;
	}

	// ---- flag bits (bit 0 is the lowest) ----

	public static boolean hasFlag(long flags, int bit) {
		return ((flags >>> bit) & 1L) != 0;
	}

	public static long setFlag(long flags, int bit) {
		return flags | (1L << bit);
	}

	// ---- rich text ----

	/**
	 * The text in the colour of a colour resource (R.color), or in a colour itself, as
	 * getColor gives it (the troop detail's rates, the mission's reached targets).
	 */
	public static String colorText(String text, int colorRes) {
		int argb = colorRes >>> 16 == R.color.k7_color1 >>> 16
				? GameContext.getContext().getResources().getColor(colorRes) : colorRes;
		return colorText(text, String.format("#%06x", argb & 0xffffff));
	}

	/** The text in a colour given by name ("red") or hex ("#ff0000", "ff0000"). */
	public static String colorText(String text, String color) {
		if (color == null || color.length() == 0)
			return nullToEmpty(text);
		if (HEX_COLOR.matcher(color).matches())
			color = "#" + color;
		return "<font color=\"" + color + "\">" + nullToEmpty(text) + "</font>";
	}

	// ---- names of game data ----

	/** An item's (or hero's) name in the colour of its quality (a quality row: name, colour). */
	public static String formatName(ItemInfo2 template, Notice2 quality) {
		return colorText(template.getName(), quality.getTitle());
	}

	/** The quality's own name in its colour. */
	public static String typeName(ItemInfo2 template, Notice2 quality) {
		return colorText(quality.getTime(), quality.getTitle());
	}

	public static String formatDescription(ItemInfo2 template, Notice2 quality) {
		return nullToEmpty(template.getDesc());
	}

	/** The star's growth range relative to 100, "min%~max%", in the quality's colour (120 and 90 give "20%~-10%"). */
	public static String formatRange(Notice2 quality, CombatStats stats) {
		return colorText((stats.getMinPercent() - 100) + "%~" + (stats.getMaxPercent() - 100) + "%", quality.getTitle());
	}

	/** The quality's name before the growth range. */
	public static String formatRangeFull(Notice2 quality, CombatStats stats) {
		return typeName(null, quality) + " " + formatRange(quality, stats);
	}

	/** A player's name as the texts show it: highlighted. */
	public static String formatUserName(RecordWrapper user) {
		return colorText(user.getTitle(), R.color.k7_color8);
	}


	/** An item of a stack: the name of the territory's hero when there is one, else the item's. */
	public static String formatItemName(Item item, OwnedTerritory territory) {
		return territory != null ? territory.getDisplayName() : item.getName();
	}

	/** "name xN" of each item, joined by commas. */
	public static String describeItems(List<ItemDisplay> items) {
		StringBuilder sb = new StringBuilder();
		for (ItemDisplay item : items) {
			if (sb.length() > 0)
				sb.append(SEPARATOR);
			sb.append(item.getName()).append('x').append(item.getRequired());
		}
		return sb.toString();
	}

	/** A skill's effect as its description tells it (the owner's values are not written in). */
	public static String formatEffect(Object owner, ItemConfig skill) {
		return nullToEmpty(skill.getDescription());
	}

	/** Family name and given name as one name. */
	public static String joinName(String first, String last) {
		return nullToEmpty(first) + nullToEmpty(last);
	}

	/** Two texts on two lines. */
	public static String joinText(String first, String second) {
		return nullToEmpty(first) + "\n" + nullToEmpty(second);
	}

	/** A place name without what stands in brackets and without outer spaces. */
	public static String cleanName(String name) {
		return nullToEmpty(name).replaceAll("[(（][^)）]*[)）]", "").trim();
	}

	/** The string resource of that name; the name itself when there is none. */
	public static String getString(String name) {
		android.content.Context ctx = GameContext.getContext();
		int id = ctx.getResources().getIdentifier(name, "string", ctx.getPackageName());
		return id == 0 ? name : ctx.getString(id);
	}

	/** The name of a difficulty (CampaignMode value 1, 2, 4), as its icons name it. */
	public static String getDifficultyName(int value) {
		CampaignMode mode = CampaignMode.fromValue(value);
		if (mode == CampaignMode.CAMPAIGN_MODE_NORMAL)
			return "噩梦";
		if (mode == CampaignMode.CAMPAIGN_MODE_HARD)
			return "地狱";
		return "普通";
	}

	public static String emphasize(String text) {
		return "<b>" + nullToEmpty(text) + "</b>";
	}

	/** The digits of n as inline images: prefix "vip_" and 12 give "#vip_1##vip_2#". */
	public static String numberImage(String prefix, int n) {
		StringBuilder sb = new StringBuilder();
		for (char c : String.valueOf(n).toCharArray())
			sb.append('#').append(prefix).append(c).append('#');
		return sb.toString();
	}

	/** An evolution stage as the texts name it: 2 gives "2星". */
	public static String stageName(int count) {
		return count + "星";
	}

	/** Each entry's icon and name (FormationEntry.describeTroops), joined by commas. */
	public static String describe(List<FormationEntry> entries) {
		StringBuilder sb = new StringBuilder();
		for (FormationEntry entry : entries) {
			if (sb.length() > 0)
				sb.append(SEPARATOR);
			sb.append(entry.describeTroops());
		}
		return sb.toString();
	}

	/** Said when the chapter's count of that difficulty for today is used up (ChapterProgress.canClaimBonus). */
	public static String getBlockedMessage(ChapterProgress chapter, CampaignMode mode) {
		return "本战役【" + chapter.getModeName(mode) + "】今日次数已用完(" + chapter.getBonusAmount(mode.value) + "次)";
	}

	/** The line under a campaign row for players who may still raise their VIP level. */
	public static String getVipHint() {
		return "开通VIP可获得额外奖励";
	}
}

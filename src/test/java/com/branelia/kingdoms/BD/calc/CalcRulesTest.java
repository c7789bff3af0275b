/*
 * Pins the rules of the calc helpers: TextUtil reads a comma line field by field from one
 * StringBuilder, handles long flag bits and builds markup; ListUtil accepts null lists; DateUtil
 * parses slash dates and judges days by a clock shifted through GameContext.serverTimeOffset,
 * which is reset after each test.
 */
package com.branelia.kingdoms.BD.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.branelia.kingdoms.BD.display.GameContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of TextUtil, ListUtil and DateUtil. */
@RunWith(RobolectricTestRunner.class)
public class CalcRulesTest {

	@After
	public void resetClock() {
		// The offset is static, so without this reset one test's moved clock would carry into the
		// next.
		GameContext.serverTimeOffset = 0;
	}

	@Test
	public void configLineIsReadFieldByField() {
		// Successive reads take successive fields from the same builder, so the order of the reads
		// decides which field each one gets.
		StringBuilder line = new StringBuilder("7,name,,-3,last");
		assertEquals(7, TextUtil.readInt(line));
		assertEquals("name", TextUtil.readString(line));
		assertEquals(0, TextUtil.readInt(line)); // an empty field reads as 0
		assertEquals(-3, TextUtil.readByte(line));
		assertEquals("last", TextUtil.readString(line)); // no separator after the last field
		assertEquals("", TextUtil.readString(line));
		// A non-numeric amount reads as 0, while toInt below throws instead.
		assertEquals(0, TextUtil.parseAmount("abc"));
		try {
			TextUtil.toInt("x1");
			throw new AssertionError("a field that is no number must not read");
		} catch (NumberFormatException expected) {
		}
	}

	@Test
	public void flagBitsCountFromZero() {
		// Bits count from 0: bit 0 is the value 1, and bit 62 is 1L << 62.
		long flags = TextUtil.setFlag(0L, 0);
		assertEquals(1L, flags);
		flags = TextUtil.setFlag(flags, 62);
		assertTrue(TextUtil.hasFlag(flags, 62));
		assertTrue(TextUtil.hasFlag(flags, 0));
		assertFalse(TextUtil.hasFlag(flags, 1));
		assertEquals(flags, TextUtil.setFlag(flags, 62)); // setting twice changes nothing
	}

	@Test
	public void textMarkupAndStrings() {
		// A six-digit hex colour gets a leading #, a named colour is used as given, and an empty
		// colour leaves the text unwrapped.
		assertEquals("<font color=\"#ff0000\">a</font>", TextUtil.colorText("a", "ff0000"));
		assertEquals("<font color=\"red\">a</font>", TextUtil.colorText("a", "red"));
		assertEquals("b", TextUtil.colorText("b", ""));
		// 12 becomes one image tag per digit.
		assertEquals("#vip_1##vip_2#", TextUtil.numberImage("vip_", 12));
		assertEquals("to x at 3", TextUtil.format("to {0} at {1}", "x", "3"));
		// Longer than 4, the text is cut to 4 characters and .. is added; abc, 3 long, stays
		// whole.
		assertEquals("abcd..", TextUtil.truncate("abcdef", 4));
		assertEquals("abc", TextUtil.truncate("abc", 4));
		assertEquals("a,b", TextUtil.removeTrailing("a,b,", ","));
		assertEquals("1,234,567", TextUtil.formatNumber(1234567));
		// A space after the comma is allowed, and the repeated 12,34 is listed once.
		assertEquals(Arrays.asList("12,34", "5, 6"), TextUtil.findCoordinates("go 12,34 then 5, 6 or 12,34"));
		assertTrue(TextUtil.isEmpty(null) && TextUtil.isEmpty("") && !TextUtil.isEmpty(" "));
		assertTrue(TextUtil.isBlank(" "));
	}

	@Test
	public void listRules() {
		assertTrue(ListUtil.isEmpty(null));
		assertTrue(ListUtil.isEmpty(new ArrayList<String>()));
		List<String> target = new ArrayList<String>(Arrays.asList("a", "b"));
		// Only c is new to target, so it alone is appended after a and b.
		ListUtil.merge(Arrays.asList("b", "c"), target);
		assertEquals(Arrays.asList("a", "b", "c"), target);
		List<String> copy = ListUtil.copy(target);
		copy.add("d");
		assertEquals(3, target.size());
		assertTrue(ListUtil.copy(null).isEmpty());
		ListUtil.sort(null, null); // nothing to sort
	}

	@Test
	public void twoIntsMakeOneLong() {
		// 1 fills the high 32 bits and -1 the low 32 as unsigned: 0x100000000 + 0xffffffff =
		// 0x1ffffffff.
		assertEquals(0x1ffffffffL, ByteUtil.combineToLong(1, -1));
	}

	@Test
	public void dateRulesFollowTheServerClock() {
		// Only slash-separated dates parse; the dashed form gives null.
		assertNull(DateUtil.parseDate("2020-01-02"));
		Calendar day = Calendar.getInstance(Locale.CHINA);
		day.setTime(DateUtil.parseDate("2020/01/02"));
		assertEquals(2020, day.get(Calendar.YEAR));
		assertEquals(1, day.get(Calendar.DAY_OF_MONTH) - 1);

		Date noon = new Date(day.getTimeInMillis() + 12 * 3600 * 1000L + 5000);
		assertEquals(day.getTime(), DateUtil.truncateToDay(noon));

		// the clock is the server's: move it to that noon
		GameContext.serverTimeOffset = noon.getTime() - System.currentTimeMillis();
		// The clock reads noon plus 5 s when the offset is set, 43205 s after midnight; the upper
		// bound leaves under 5 s for the call.
		int sinceDayStart = DateUtil.secondsSinceDayStart();
		assertTrue(sinceDayStart >= 12 * 3600 + 5 && sinceDayStart < 12 * 3600 + 10);
		// today runs from its midnight, yesterday is the day before it
		assertEquals(day.getTime(), DateUtil.getTodayStart());
		assertTrue(DateUtil.isToday(day.getTimeInMillis()) && !DateUtil.isToday(day.getTimeInMillis() - 1000));
		assertTrue(DateUtil.isYesterday(day.getTimeInMillis() - 1000));
		assertFalse(DateUtil.isYesterday(day.getTimeInMillis() - 24 * 3600 * 1000L - 1000));
		// Today is 2020-01-02: 2020 minus 2016 is 4, less 1 because 30 June has not come yet.
		assertEquals(3, DateUtil.getAge("2016/06/30")); // the birthday of this year is still to come
		assertEquals(4, DateUtil.getAge("2016/01/02"));
		assertEquals(18, DateUtil.getAge("not a date"));

		// compact durations leave out minutes when there are days, seconds when there are hours
		int d1h1m1s1 = 24 * 3600 + 3600 + 60 + 1;
		assertEquals("1天1小时1分1秒", DateUtil.formatDuration(d1h1m1s1));
		assertEquals("1天1小时", DateUtil.formatDurationCompact(d1h1m1s1));
		assertEquals("1分1秒", DateUtil.formatDurationCompact(60 + 1));
	}
}

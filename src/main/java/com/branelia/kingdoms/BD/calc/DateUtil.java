/*
 * Date and time helpers for display. "Now" comes from GameContext.currentTimeMillis, except in
 * currentUnixTime, which reads the system clock. Calendar days are truncated or compared through
 * Locale.CHINA calendars and SimpleDateFormat patterns kept as shared static fields. Second counts
 * are rendered as strings with day, hour, minute and second units. Several formatters pick which
 * units to show by magnitude, and the two smart variants choose between other formatters at a
 * one-hour threshold.
 */
package com.branelia.kingdoms.BD.calc;

import android.util.Log;

import com.branelia.kingdoms.BD.display.GameContext;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
	/**
	 * The yyyyMMdd text compares calendar days, and parsing it back yields midnight of that day;
	 * dayDifference and isSameDay both rely on this.
	 */
	public static final DateFormat DAY_COMPARE_FORMAT = new SimpleDateFormat(
          "yyyyMMdd", Locale.CHINA);
	public static final DateFormat SLASH_DATE_FORMAT = new SimpleDateFormat(
			"yyyy/MM/dd", Locale.CHINA);
	public static final DateFormat DAY_PARSE_FORMAT = new SimpleDateFormat(
		      "yyyy-MM-dd", Locale.CHINA);

	public static Calendar getCalendarNow() {
		Calendar now = Calendar.getInstance(Locale.CHINA);
		// Replaces the instance's default time with the game clock, so later field reads reflect
		// that time.
		now.setTimeInMillis(GameContext.currentTimeMillis());
		return now;
	}

	public static String formatRemainingTime(int seconds) {
		String result;
		// Zero and anything under one minute both give "". Negative input falls through to the
		// else branch, where each part comes out negative.
		if (seconds == 0) {
			result = "";
		} else if (seconds > 0 && seconds < 60) {
			result = "";
		} else {
			// For example, 90061 s is 1 day, 1 hour and 1 minute, giving "1天1小时1分钟". Seconds are
			// dropped and zero units are skipped.
			long dd = seconds / (60 * 60 * 24);
			long hh = seconds % (60 * 60 * 24) / (60 * 60);
			long mm = seconds % (60 * 60) / 60;
			StringBuilder sb = new StringBuilder();
			if (dd != 0) {
				sb.append(dd).append( "天");
			}
			if (hh != 0) {
				sb.append(hh).append( "小时");
			}
			if (mm != 0) {
				sb.append(mm).append( "分钟");
			}
			result = sb.toString();
		}
		return result;
	}

	public static Date truncateToDay(Date dt) {
		Calendar current = Calendar.getInstance(Locale.CHINA);
		current.setTime(dt);
		current.set(Calendar.HOUR_OF_DAY, 0);
		current.set(Calendar.MINUTE, 0);
		current.set(Calendar.SECOND, 0);
		current.set(Calendar.MILLISECOND, 0);
		return current.getTime();
	}

	/**
	 * Formatting dt as yyyyMMdd and parsing it back gives midnight M of dt's day, and the result
	 * is judged from M minus the first argument t. That gap is -1 when t lies in the 24 hours
	 * before M, 0 when t lies in [M, M+24h), and 1 otherwise or on a parse failure. Callers pass
	 * the tested time first and now second, so for a t one hour before today's midnight the gap is
	 * 1h and the result is -1.
	 */
	private static int dayDifference(Date today, Date dt) {
		int diff = 1;
		try {
			String current = DAY_COMPARE_FORMAT.format(dt);
			Date currentDate = DAY_COMPARE_FORMAT.parse(current);
			if (currentDate.getTime() - today.getTime() > 0
					&& currentDate.getTime() - today.getTime() <= 1000 * 60 * 60 * 24) {
				diff = -1;
			} else if (currentDate.getTime() - today.getTime() <= 0
					&& currentDate.getTime() - today.getTime() > -1000 * 60 * 60 * 24) {
				diff = 0;
			}
		} catch (ParseException e) {
			Log.e("DateUtil",e.getMessage());
		}
		return diff;
	}

	public static boolean isSameDay(Date d1, Date d2) {
		// Two dates count as the same day when their yyyyMMdd strings match in the default time
		// zone.
		return DAY_COMPARE_FORMAT.format(d1).equals(DAY_COMPARE_FORMAT.format(d2));
	}

	public static boolean isToday(long dt) {
		return dayDifference(new Date(dt), new Date(GameContext.currentTimeMillis())) == 0;
	}

	public static boolean isYesterday(long dt) {
		return dayDifference(new Date(dt), new Date(GameContext.currentTimeMillis())) == -1;
	}

	public static final DateFormat YEAR_FORMAT = new SimpleDateFormat("yyyy",
			Locale.CHINA);

	public static String formatTimeAgo(int seconds) {
		String result;
		// The parameter is an absolute epoch-second timestamp, and dt is how many seconds ago it
		// was. A timestamp that is now or in the future gives dt ≤ 0 and "".
		final long dt = GameContext.currentTimeMillis() / 1000 - seconds;
		if (dt <= 0) {
			result = "";
		} else {
			// A month here is a 30-day block, and only the largest nonzero unit is shown: dt=90061
			// gives "1天".
			final long month = dt / (30 * 24 * 60 * 60);
			final long dd = dt / (24 * 60 * 60);
			if (month != 0)
				result = new StringBuilder().append(month).append( "个月").toString();
			else if (dd != 0) {
				result = new StringBuilder().append(dd).append( "天").toString();
			} else {
				final long hh = dt % (24 * 60 * 60) / (60 * 60);
				if (hh != 0) {
					result = new StringBuilder().append(hh).append( "小时").toString();
				} else {
					final long mm = dt % (60 * 60) / 60;
					if (mm != 0) {
						result = new StringBuilder().append(mm).append( "分钟").toString();
					} else {
						final long ss = dt % 60;
						result = new StringBuilder().append(ss).append( "秒").toString();
					}
				}
			}
		}
		return result;
	}

	public static String formatDuration(int dt) {

		// All four units are shown, skipping zeros, so 3605 gives "1小时5秒" and 0 gives "".
		long dd = dt / (60 * 60 * 24);
		long hh = dt % (60 * 60 * 24) / (60 * 60);
		long mm = dt % (60 * 60) / 60;
		long ss = dt % 60;

		StringBuilder sb = new StringBuilder();

		if (dd != 0) {
			sb.append(dd).append( "天");
		}
		if (hh != 0) {
			sb.append(hh).append( "小时");
		}
		if (mm != 0) {
			sb.append(mm).append( "分");
		}
		if (ss != 0) {
			sb.append(ss).append( "秒");
		}
		return sb.toString();
	}

	public static String formatDurationFull(int dt) {
		long dd = dt / (60 * 60 * 24);
		long hh = dt % (60 * 60 * 24) / (60 * 60);
		long mm = dt % (60 * 60) / 60;
		int ss = dt % 60;

		StringBuilder sb = new StringBuilder();
		if (dd != 0) {
			sb.append(dd).append( "天");
		}
		if (hh != 0) {
			sb.append(hh).append( "小时");
		}
		if (mm != 0) {
			sb.append(mm).append( "分");
		}
		if (ss != 0) {
			sb.append(ss).append( "秒");
		}
		return sb.toString();
	}

	/**
	 * Minutes appear only when there are no days, and seconds only when there are no hours. So
	 * 86401 gives "1天1秒" and 3661 gives "1小时1分".
	 */
	public static String formatDurationCompact(int dt) {
		long dd = dt / (60 * 60 * 24);
		long hh = dt % (60 * 60 * 24) / (60 * 60);
		long mm = dt % (60 * 60) / 60;
		int ss = dt % 60;

		StringBuilder sb = new StringBuilder();
		if (dd != 0)
			sb.append(dd).append("天");
		if (hh != 0) {
			sb.append(hh).append( "小时");
		}
		if (mm != 0 && dd == 0) {
			sb.append(mm).append( "分");
		}
		if (ss != 0 && hh == 0) {
			sb.append(ss).append( "秒");
		}
		return sb.toString();
	}

	public static int currentUnixTime() {
		// Reads the system clock directly rather than GameContext, then truncates to whole seconds
		// in an int.
		return (int) (System.currentTimeMillis() / 1000);
	}

	public static final DateFormat FORMAT_D = new SimpleDateFormat("",
			Locale.CHINA);
	public static final DateFormat FORMAT_E = new SimpleDateFormat(
			"HH:mm", Locale.CHINA);

	public static long getTimeSinceWeekStart() {
		return GameContext.currentTimeMillis() - getWeekStartTime();
	}

	public static int secondsSinceDayStart() {
		Date dt = new Date(GameContext.currentTimeMillis());
		// The result is the number of seconds since local midnight on the game clock.
		int result = (int) ((dt.getTime() - truncateToDay(dt).getTime()) / 1000);
		return result;
	}

	public static long getWeekStartTime() {
		Date dt = new Date(GameContext.currentTimeMillis());
		Calendar current = Calendar.getInstance(Locale.CHINA);
		current.setTime(dt);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so stepping back dayOfWeek-1 days
		// lands on Sunday. A Wednesday (4) steps back 3 days, and truncateToDay then moves the
		// result to midnight.
		int dayOfWeek = current.get(Calendar.DAY_OF_WEEK);
		// The 1000L operand makes the product long, so the millisecond count cannot overflow int.
		Date weekStart = new Date(GameContext.currentTimeMillis() - (dayOfWeek - 1) * 24 * 60
				* 60 * 1000L);
		weekStart = truncateToDay(weekStart);
		return weekStart.getTime();
	}

	public static String formatTime(long value, DateFormat format) {
		return format.format(new Date(value));
	}

	public static final DateFormat FORMAT_F = new SimpleDateFormat(
			"", Locale.CHINA);
	public static final DateFormat FORMAT_G = new SimpleDateFormat(
			"", Locale.CHINA);
	public static final DateFormat FORMAT_I = new SimpleDateFormat(
			"", Locale.CHINA);
	public static final DateFormat SLASH_DATETIME_FORMAT = new SimpleDateFormat(
			"yyyy/MM/dd HH:mm:ss", Locale.CHINA);
	public static final DateFormat DASH_DATETIME_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss", Locale.CHINA);
	public static final DateFormat DASH_DATE_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd", Locale.CHINA);
	public static final DateFormat FORMAT_J = new SimpleDateFormat(
			"", Locale.CHINA);
	public static final DateFormat FORMAT_K = new SimpleDateFormat(
			"", Locale.CHINA);
	
	public static final DateFormat DASH_MINUTE_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm", Locale.CHINA);
	
	public static final DateFormat FORMAT_P = new SimpleDateFormat(
			"HH:mm", Locale.CHINA);
	public static final DateFormat FORMAT_Q = new SimpleDateFormat(
			"", Locale.CHINA);
	
	public static final DateFormat SLASH_SHORT_DATE_FORMAT = new SimpleDateFormat(
			"yyyy/M/d", Locale.CHINA);

	public static String getMonthDay(Date dt) {
		Calendar current = Calendar.getInstance(Locale.CHINA);
		current.setTime(dt);
		// Calendar.MONTH is zero-based, hence the +1.
		return new StringBuilder().append(current.get(Calendar.MONTH) + 1)
				.append("月").append(current.get(Calendar.DAY_OF_MONTH)).append("日").toString();
	}

	public static String getDayOfMonth(Date dt) {
		Calendar current = Calendar.getInstance(Locale.CHINA);
		current.setTime(dt);
		return new StringBuilder().append(current.get(Calendar.DATE))
				.append("日").toString();
	}

	public static Date parseDate(String date) {
		Date result = null;
		try {
			// Returns null when the text does not match yyyy/MM/dd.
			result = SLASH_DATE_FORMAT.parse(date);
		} catch (ParseException e) {

		}
		return result;
	}

	public static String formatHours(int hh) {
		// For example, 50 hours gives "2天2小时"; below 24 hours only the hour count is shown.
		int dd = hh / 24;
		if (dd > 0) {
			return new StringBuilder().append(dd).append( "天")
					.append(hh % 24).append("小时").toString();
		} else {
			return new StringBuilder().append(hh).append( "小时").toString();
		}
	}

	public static Date getTodayStart() {
		Date today = null;
		try {
			// The round-trip through yyyy-MM-dd drops the time of day; the result is null on a
			// parse failure.
			today = DAY_PARSE_FORMAT.parse(DAY_PARSE_FORMAT.format(new Date(GameContext.currentTimeMillis())));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return today;
	}

	public static int getAge(String date) {
		// An unparseable birth date yields 18.
		int diff = 18;
		Date current = parseDate(date);
		if (current == null) {
			return 18;
		}
		Calendar calendar = getCalendarNow();
		int now = calendar.get(Calendar.YEAR);
		// The key is the month index times 100 plus the day, so keys order by month and then day.
		// If the birthday key is greater than today's (e.g. 520 vs 210), this year's birthday has
		// not come yet and one year is subtracted.
		int today = calendar.get(Calendar.MONTH) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
		calendar.setTime(current);
		int c = calendar.get(Calendar.YEAR);
		diff = now - c;
		if (calendar.get(Calendar.MONTH) * 100 + calendar.get(Calendar.DAY_OF_MONTH) > today)
			diff--;
		return diff;
	}

	public static String formatDurationShort(int dt) {
		String result;
		if (dt <= 0) {
			result = "";
		} else {
			int dd = dt / (60 * 60 * 24);
			if (dd > 0) {
				result = new StringBuilder().append(dd).append( "天").toString();
			} else {
				int hh = dt % (60 * 60 * 24) / (60 * 60);
				if (hh > 0) {
					result = new StringBuilder().append(hh).append( "小时").toString();
				} else {
					int mm = dt % (60 * 60) / 60;
					if (mm > 0) {
						result = new StringBuilder().append(mm).append( "分钟").toString();
					} else {
						// Below one minute, dt itself is printed as the seconds value.
						result = new StringBuilder().append(dt).append( "秒").toString();
					}
				}
			}
		}
		return result;
	}
	
	public static String formatTimeDiff(Date begin, Date end) {
		// Each time is truncated to whole seconds before the subtraction.
		return formatDurationShort((int)(end.getTime()/1000 - begin.getTime()/1000));
	}
	
	public static String formatSmartDuration(int dt) {
		// Under an hour, formatRemainingTime gives "" below 60 s and whole minutes otherwise. From
		// an hour up, only the largest unit is shown.
		if (dt < 60 * 60)
			return formatRemainingTime(dt);
		return formatDurationShort(dt);
	}
	
	public static String formatSmartDurationShort(int dt) {
		// Under an hour, this shows minutes and seconds; from an hour up, it shows days, hours and
		// minutes with the seconds dropped.
		if (dt < 60 * 60)
			return formatDurationFull(dt);
		return formatRemainingTime(dt);
	}
	
	public static String formatMinutesSeconds(int dt) {
		StringBuilder sb = new StringBuilder();
		if (dt >= 60 * 60 * 24) { // day
			long dd = dt / (60 * 60 * 24);
			long hh = dt % (60 * 60 * 24) / (60 * 60);
			if (dd != 0) {
				sb.append(dd).append( "天");
			}
			if (hh != 0) {
				sb.append(hh).append( "小时");
			}
		} else if (dt >= 60 * 60) { // hour
			long hh = dt % (60 * 60 * 24) / (60 * 60);
			long mm = dt % (60 * 60) / 60;
			if (hh != 0) {
				sb.append(hh).append( "小时");
			}

			if (mm != 0) {
				sb.append(mm).append( "分");
			}

		} else if (dt <= 0) {
			// Zero or negative input always gives "0分0秒".
			sb.append(0).append( "分");
			sb.append(0).append( "秒");

		} else { // minute
			long mm = dt % (60 * 60) / 60;
			int ss = dt % 60;

			if (mm != 0) {
				sb.append(mm).append( "分");
			}
			if (ss != 0) {
				sb.append(ss).append( "秒");
			}
		}
		return sb.toString();
	}
}

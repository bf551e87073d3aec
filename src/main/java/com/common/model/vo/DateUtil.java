/*
 * Date and time helpers built on Calendar and SimpleDateFormat. They cover string/Date conversion,
 * current-time readings, yyyyMMdd and yyyyMM numbers offset from today, same-day, same-week and
 * same-month checks, day differences and short relative-age text. Each method builds its own
 * Calendar from the current time or a given Date, so calls share no per-call state. The public
 * static DateFormat fields and the second and millisecond constants are shared by every caller,
 * and getUpdateTime() formats with DEFAULT_DATE_FORMAT.
 */
package com.common.model.vo;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
	/**
	 * string to Date.
	 *
	 * @param datestr
	 * @param format
	 * @return Date
	 */
	public static Date stringToDate(final String datestr, final String format) {
		Date date;
		// Parsing with a ParsePosition makes a non-matching string return null instead of throwing
		// ParseException, and any text after the matched part is ignored.
		final ParsePosition pos = new ParsePosition(0);
		final SimpleDateFormat sdf = new SimpleDateFormat(format);
		date = sdf.parse(datestr, pos);
		return date;
	}

	public static String dateToString(final String format, final Date date) {
		// Formats the epoch-millisecond long, which SimpleDateFormat accepts as a Number; a null
		// date throws before formatting.
		return new SimpleDateFormat(format).format(date.getTime());
	}

	/**
	 * 获取当前秒数.
	 *
	 * @return
	 */
	public static int getNowStp() {
		// Whole seconds since the epoch, truncated by the integer division and then cast to int.
		return (int) (System.currentTimeMillis() / 1000);
	}

	/**
	 * 获取当前为当年的第几周.
	 *
	 * @return
	 */
	public static int getWeekOfYear() {

		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());

		// The week number follows the default locale's first-day-of-week and minimal-days rules.
		return calendar.get(Calendar.WEEK_OF_YEAR);
	}

	public static int getMonth(final Date date) {
		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar.MONTH is zero-based, so January returns 0 and December returns 11.
		return calendar.get(Calendar.MONTH);
	}

	/**
	 * 获取时间是所属年中的第几天.
	 *
	 * @param date
	 * @return
	 */
	public static int getDayOfYear(final Date date) {

		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * 获取时间是所属月中的第几天.
	 *
	 * @param date
	 * @return
	 */
	public static int getDayOfMonth(final Date date) {

		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 根据日期计算今天是星期几（中国计算习惯，如周一为1，周日为7）.
	 *
	 * @param delta 相对今天偏移的天数
	 * @return
	 */
	public static int getDayOfWeek(final int delta) {
		final Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, delta);
		// DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting 1 gives Monday=1 through
		// Saturday=6 and Sunday=0, which is remapped to 7.
		final int ww = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		if (ww == 0) {
			return 7;
		}
		return ww;
	}

	/**
	 * 获取当前日期之后或之前几天，格式yyyymmdd，传参数1则为明天，传0则为今天，传-1则为昨天.
	 *
	 * @param delta
	 * @return
	 */
	public static long getLongDay(final int delta) {

		final Calendar calendar = Calendar.getInstance();
		// Calendar.add rolls month and year as needed, so a delta that crosses a month end still
		// yields a valid date before formatting to eight digits.
		calendar.add(Calendar.DAY_OF_MONTH, delta);
		final Date nextDay = calendar.getTime();
		final String nextDayLong = new SimpleDateFormat("yyyyMMdd").format(nextDay);
		return NumberUtil.asInteger(nextDayLong, 0);
	}

	/**
	 * 获取与当前月之后或之前几月，传参数1则为下月，传0则为本月，传-1则为上月.
	 *
	 * @param delta
	 * @return yyyyMM
	 */
	public static int getLongMonth(final int delta) {
		final Calendar calendar = Calendar.getInstance();
		// Adding months also adjusts the year, so -1 in January gives the previous year's December
		// as yyyyMM.
		calendar.add(Calendar.MONTH, delta);
		final Date nextDay = calendar.getTime();
		final String nextDayLong = new SimpleDateFormat("yyyyMM").format(nextDay);
		return NumberUtil.asInteger(nextDayLong, 0);
	}

	public static boolean isThisDay(final Date date) {
		// A null date counts as matching, in this check and in the week and month checks below.
		if (null == date) {
			return true;
		}
		final Calendar now = Calendar.getInstance();
		now.setTime(new Date());
		final Calendar tmp = Calendar.getInstance();
		tmp.setTime(date);
		// Both year and day-of-year must match, so the same calendar day in a different year
		// returns false.
		return now.get(Calendar.YEAR) == tmp.get(Calendar.YEAR)
					&& now.get(Calendar.DAY_OF_YEAR) == tmp.get(Calendar.DAY_OF_YEAR);
	}

	public static boolean isThisWeek(final Date date) {
		if (null == date) {
			return true;
		}
		final Calendar now = Calendar.getInstance();
		now.setTime(new Date());
		final Calendar tmp = Calendar.getInstance();
		tmp.setTime(date);
		return now.get(Calendar.YEAR) == tmp.get(Calendar.YEAR)
					&& now.get(Calendar.WEEK_OF_YEAR) == tmp.get(Calendar.WEEK_OF_YEAR);
	}

	public static boolean isThisMonth(final Date date) {
		if (null == date) {
			return true;
		}
		final Calendar now = Calendar.getInstance();
		now.setTime(new Date());
		final Calendar tmp = Calendar.getInstance();
		tmp.setTime(date);
		return now.get(Calendar.YEAR) == tmp.get(Calendar.YEAR)
					&& now.get(Calendar.MONTH) == tmp.get(Calendar.MONTH);
	}

	/**
	 * Shared, non-final SimpleDateFormat instances; any caller can use or replace them.
	 */
	public static DateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public static DateFormat DEFAULT_DATE_FORMAT_NO = new SimpleDateFormat("yyyyMMddHHmmss");
	public static DateFormat PASE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public static DateFormat PASE_DAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
	public static DateFormat DEFAULT_DATE_FORMAT_tlog = new SimpleDateFormat("yyyy-MM-dd*HH:mm:ss");
	public static DateFormat DEFAULT_HOUR_FORMAT = new SimpleDateFormat("HH:mm");
	public static DateFormat DEFAULT_DAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

	public static DateFormat DEFAULT_DAY_FORMAT2 = new SimpleDateFormat("yyyyMMdd");

	/**
	 * MONTH_SECOND treats a month as 30 days: 30 × 86,400 = 2,592,000 seconds.
	 */
	public static int MONTH_SECOND = 30 * 24 * 60 * 60;
	public static int DAY_SECOND = 24 * 60 * 60;
	public static int HOUR_SECOND = 60 * 60;
	public static int MINUTE_SECOND = 1 * 60;
	/**
	 * Milliseconds in a day: 24 × 3,600 × 1,000 = 86,400,000, which fits in an int before it is
	 * widened. HOUR_SECOND is declared above and is not final, so moving this line above it would
	 * read 0.
	 */
	public static long DAY_STP = 24 * DateUtil.HOUR_SECOND * 1000;

	public static final int YEAR_SECOND = 365 * 24 * 60 * 60;

	/**
	 * DAY_STP is already a long, so 365 × 86,400,000 = 31,536,000,000 is computed without int
	 * overflow. DAY_STP must stay declared before this line.
	 */
	public static long YEAR_STP = 365 * DateUtil.DAY_STP;
	/**
	 * Four hours in milliseconds: 4 × 3,600 × 1,000 = 14,400,000.
	 */
	public static final long CHECKIN_STP = 4 * DateUtil.HOUR_SECOND * 1000;

	public static int getNowYear() {
		Calendar cal = Calendar.getInstance();
		// Calendar field 1 is Calendar.YEAR.
		return cal.get(1);
	}

	public static int getNowHour() {
		Calendar cal = Calendar.getInstance();
		// Calendar field 11 is HOUR_OF_DAY, on a 0 to 23 clock.
		return cal.get(11);
	}

	/**
	 * Returns the calendar-day difference of date1 minus date2. cal1 holds date2 and cal2 holds
	 * date1; field 1 is YEAR and field 6 is DAY_OF_YEAR. The time of day is ignored. A positive
	 * result means date1 is later.
	 */
	public static int getDayDiff(Date date1, Date date2) {
		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		cal1.setTime(date2);
		cal2.setTime(date1);
		int a = 0;
		if (date1.getTime() > date2.getTime()) {
			if (cal2.get(1) != cal1.get(1)) {
				if (cal2.get(1) > cal1.get(1)) {
					// Adds the days of every whole year from date2's year up to date1's year,
					// counting a year divisible by 4 as 366 days. For example, date2 on day 360 of
					// a non-divisible year and date1 on day 5 of the next year give 365 − 360 + 5
					// = 10.
					for (int i = cal1.get(1); i < cal2.get(1); ++i) {
						if (i % 4 == 0) {
							a += 366;
						} else {
							a += 365;
						}
					}

					a = a - cal1.get(6) + cal2.get(6);
				}
			} else {
				a = cal2.get(6) - cal1.get(6);
			}
		} else if (cal2.get(1) != cal1.get(1)) {
			if (cal2.get(1) < cal1.get(1)) {
				// Mirror of the branch above when date1 is earlier: the whole years are
				// subtracted, so the result comes out negative.
				for (int i = cal2.get(1); i < cal1.get(1); ++i) {
					if (i % 4 == 0) {
						a -= 366;
					} else {
						a -= 365;
					}
				}

				a = a + cal2.get(6) - cal1.get(6);
			}
		} else {
			a = cal2.get(6) - cal1.get(6);
		}

		return a;
	}

	/**
	 * 获取当前时间，分钟向下取整到5的倍数，秒置0.
	 * @return
	 */
	public static String getUpdateTime() {
		Calendar calendar = Calendar.getInstance();
		// Field 12 is MINUTE and field 13 is SECOND. Integer division floors the minute to a
		// multiple of 5, so 37 becomes 35. Milliseconds are left as they are, but the format does
		// not show them.
		calendar.set(12, calendar.get(12) / 5 * 5);
		calendar.set(13, 0);
		return DEFAULT_DATE_FORMAT.format(calendar.getTime());
	}

	/**
	 * 将秒级时间戳转为距今多少秒、多少分钟、多少小时、多少天前.
	 */
	static public String getUpdateTime(final int stp) {
		final int nowStp = (int) (System.currentTimeMillis() / 1000);
		// Checks the units from largest down and returns the first nonzero one. For example, a
		// diff of 7,500 s gives day 0 and hour 2, so the result is the 2-hours text. More than 30
		// whole days gives the fixed month text, while exactly 30 gives 30 days.
		int diff = nowStp - stp;
		int day = diff / DAY_SECOND;
		if (day > 0) {
			if (day > 30) {
				return "一个月前";
			} else {
				return day + "天前";
			}
		}
		int hour = diff / HOUR_SECOND;
		if (hour > 0) {
			return hour + "小时前";
		}
		int minute = diff / MINUTE_SECOND;
		if (minute > 0) {
			return minute + "分钟前";
		}
		return diff + "秒前";
	}

	static public String getUpdateTime(final Date date) {
		// A null date returns a fixed "a while ago" text instead of computing a difference.
		if (date == null) {
			return "不久前";
		}
		// The millisecond gap is divided down to seconds and cast to int, then run through the
		// same thresholds as the int overload.
		int diff = (int) ((System.currentTimeMillis() - date.getTime()) / 1000);
		int day = diff / DAY_SECOND;
		if (day > 0) {
			if (day > 30) {
				return "一个月前";
			} else {
				return day + "天前";
			}
		}
		int hour = diff / HOUR_SECOND;
		if (hour > 0) {
			return hour + "小时前";
		}
		int minute = diff / MINUTE_SECOND;
		if (minute > 0) {
			return minute + "分钟前";
		}
		return diff + "秒前";
	}

	public static String getCreated() {
		// Only the current hour and minute, using the shared HH:mm format.
		return DEFAULT_HOUR_FORMAT.format(new Date());
	}

	/**
	 * 当期周的上一周数
	 * @return
	 */
	public static int getChineseLastWeekOfYear() {
		final Calendar cal1 = Calendar.getInstance();
		// Eight days back is one week before the day-before that getChineseWeekOfYear reads, so
		// this gives the previous Monday-first week.
		cal1.add(Calendar.DAY_OF_MONTH, -8);
		return cal1.get(Calendar.WEEK_OF_YEAR);
	}

	public static int getChineseWeekOfYear() {
		final Calendar cal1 = Calendar.getInstance();
		// Reading the day before makes Monday start the week: under a Sunday-first locale, a
		// Sunday reports the week of the Monday to Saturday before it, and a Monday reports its
		// own week.
		cal1.add(Calendar.DAY_OF_MONTH, -1);
		return cal1.get(Calendar.WEEK_OF_YEAR);
	}

	/**
	 * 判断今天是否为星期一（中国习惯的一周第一天）.
	 */
	public static boolean isChineseFirstDayOfWeek() {
		// The check uses the current day in the default time zone.
		return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY;
	}
}

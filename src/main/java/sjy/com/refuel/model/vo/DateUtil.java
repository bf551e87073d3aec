/*
 * Static date and time helpers built on Calendar, SimpleDateFormat and the system clock. Shared
 * formatters and second and millisecond constants sit in static fields, and the static block fills
 * in the derived constants. Most methods take the current time from Calendar.getInstance() in the
 * default time zone and locale, then read one field or compare fields of two calendars. The rest
 * format, parse, or turn elapsed time into a Chinese relative-time label.
 */
package sjy.com.refuel.model.vo;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil
{
    /**
     * Formatters live in public static fields, so every caller shares one instance;
     * getUpdateTime() reads DEFAULT_DATE_FORMAT.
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
     * Milliseconds in one day (86,400 × 1000) and in a 365-day year.
     */
    public static long DAY_STP = 86400000L;
    public static long YEAR_STP = 31536000000L;
    public static final int YEAR_SECOND = 31536000;
    /**
     * Set in its declaration so the static block below can derive the hour, day and check-in
     * values from it.
     */
    public static int MINUTE_SECOND = 60;
    public static int HOUR_SECOND;
    public static int DAY_SECOND;
    public static int MONTH_SECOND;
    public static final long CHECKIN_STP;

    /**
     * Static initializers run in textual order, so MINUTE_SECOND is already 60. That gives
     * HOUR_SECOND = 3600, DAY_SECOND = 86400, MONTH_SECOND = 30 days of seconds, and CHECKIN_STP =
     * 3600 × 4 × 1000 = 14,400,000 ms. HOUR_SECOND must be assigned before the lines that use it.
     */
    static
    {
        HOUR_SECOND = MINUTE_SECOND * MINUTE_SECOND;
        DAY_SECOND = HOUR_SECOND * 24;
        MONTH_SECOND = 2592000;
        //签到间隔时间
        CHECKIN_STP = HOUR_SECOND * 4 * 1000L;
    }

    /**
     * Builds a new formatter on each call and passes the date as epoch milliseconds, which
     * Format.format accepts as a Number. A null date throws NullPointerException.
     */
    public static String dateToString(String pattern, Date date)
    {
        return new SimpleDateFormat(pattern).format(Long.valueOf(date.getTime()));
    }

    /**
     * Steps back 8 days from now and returns that day's WEEK_OF_YEAR, which follows the default
     * locale's week rules.
     */
    public static int getChineseLastWeekOfYear()
    {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -8);
        int i = cal.get(Calendar.WEEK_OF_YEAR);
        return i;
    }

    /**
     * Steps back one day, so the week number reported on any day is the week of the day before.
     */
    public static int getChineseWeekOfYear()
    {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -1);
        int i = cal.get(Calendar.WEEK_OF_YEAR);
        return i;
    }

    /**
     * Current time as hours and minutes only, such as 09:05.
     */
    public static String getCreated()
    {
        return DEFAULT_HOUR_FORMAT.format(new Date());
    }

    // Number of calendar days from second to first (negative when first is earlier)
    public static int getDayDiff(Date first, Date second)
    {
        Calendar secondCal = Calendar.getInstance();
        Calendar firstCal = Calendar.getInstance();
        secondCal.setTime(second);
        firstCal.setTime(first);
        int i = 0;
        int j;
        // Field 1 is YEAR and field 6 is DAY_OF_YEAR, and times of day are ignored. Across years
        // the loop adds 366 for each year divisible by 4 and 365 otherwise, from the earlier year
        // up to but not including the later one. Example: second on day 366 of a year divisible by
        // 4 and first on day 2 of the next year gives 366 − 366 + 2 = 2.
        if (first.getTime() > second.getTime())
        {
            if (firstCal.get(1) == secondCal.get(1))
            {
                i = firstCal.get(6) - secondCal.get(6);
            }
            else if (firstCal.get(1) > secondCal.get(1))
            {
                for (j = secondCal.get(1); j < firstCal.get(1); j++)
                {
                    if ((j % 4 != 0))
                    {
                        i = i + 365;
                        continue;
                    }
                    i = i + 366;

                }
                i -= secondCal.get(6);
                i = i + firstCal.get(6);
            }
        }
        else
        {
            // Mirror branch for when first is not later than second: the year totals are
            // subtracted, so the result is zero or negative.
            if (firstCal.get(1) == secondCal.get(1))
            {
                i = firstCal.get(6) - secondCal.get(6);
            }
            else if (firstCal.get(1) < secondCal.get(1))
            {
                for (j = firstCal.get(1); j < secondCal.get(1); j++)
                {
                    if (j % 4 != 0)
                    {
                        i -= 365;
                        continue;
                    }
                    i -= 366;
                }
                i = i + firstCal.get(6);
                i -= secondCal.get(6);
            }
        }
        return i;
    }

    /**
     * Field 5 is DAY_OF_MONTH, counted from 1.
     */
    public static int getDayOfMonth(Date date)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(5);
    }

    public static int getDayOfWeek(int dayOffset)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.add(5, dayOffset);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting 1 makes Monday 1
        // through Saturday 6 and Sunday 0.
        int day = calendar.get(7) - 1;
        // Sunday is reported as 7
        return day != 0 ? day : 7;
    }

    public static int getDayOfYear(Date date)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(6);
    }

    /**
     * Date dayOffset days from today as an eight-digit yyyyMMdd string, turned into a number by
     * NumberUtil.asInteger with 0 as the second argument.
     */
    public static long getLongDay(int dayOffset)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.add(5, dayOffset);
        Date date = calendar.getTime();
        return NumberUtil.asInteger(new SimpleDateFormat("yyyyMMdd").format(date), 0);
    }

    /**
     * Same idea for months: field 2 is MONTH, and the result is a six-digit yyyyMM number.
     */
    public static int getLongMonth(int monthOffset)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.add(2, monthOffset);
        Date date = calendar.getTime();
        return NumberUtil.asInteger(new SimpleDateFormat("yyyyMM").format(date), 0);
    }

    /**
     * MONTH counts from 0 for January.
     */
    public static int getMonth(Date date)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(2);
    }

    /**
     * Field 11 is HOUR_OF_DAY, 0 to 23.
     */
    public static int getNowHour()
    {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(11);
    }

    /**
     * Current Unix time in whole seconds, cast to int.
     */
    public static int getNowStp()
    {
        return (int)(System.currentTimeMillis() / 1000L);
    }

    public static int getNowYear()
    {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(1);
    }

    public static String getUpdateTime()
    {
        Calendar calendar = Calendar.getInstance();
        // Rounds minutes down to a multiple of 5 and zeroes seconds, so minute 37 becomes 35.
        // Milliseconds remain, but the pattern does not print them.
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) / 5 * 5);
        calendar.set(Calendar.SECOND, 0);
        DateFormat dateFormat = DEFAULT_DATE_FORMAT;
        return dateFormat.format(calendar.getTime());
    }

    public static String getUpdateTime(int timestamp)
    {
        // timestamp is in epoch seconds. The method uses the first of days, hours, minutes and
        // seconds whose count is nonzero, and more than 30 days gives the fixed month-ago text.
        // Example: 7,200 seconds elapsed gives 0 days, then 2 hours. A future timestamp makes i
        // negative and falls through to the seconds text with a negative count.
        int i = (int)(System.currentTimeMillis() / 1000L) - timestamp;
        Object result;
        int amount = i / DAY_SECOND;
        if (amount > 0)
        {
            if (amount > 30)
                result = "一个月前";
            else
                result = amount + "天前";
        }
        else
        {
            amount = i / HOUR_SECOND;
            if (amount > 0)
            {
                return amount+"小时前";
            }
            else
            {
                amount = i / MINUTE_SECOND;
                if (amount > 0)
                    result = amount + "分钟前";
                else
                    result = i + "秒前";
            }
        }
        return (String) result;
    }

    public static String getUpdateTime(Date date)
    {
        Object result = null;
        // A null date gives the fixed not-long-ago text. Otherwise the elapsed milliseconds are
        // cut to seconds and run through the same days, hours, minutes and seconds ladder.
        if (date == null)
            result = "不久前";
        else
        {
            int i = (int)((System.currentTimeMillis() - date.getTime()) / 1000L);
            int j = i / DAY_SECOND;
            if (j > 0)
                if (j > 30)
                    result = "一个月前";
                else
                    result = j + "天前";
            else
            {
                j = i / HOUR_SECOND;
                if (j > 0)
                    result = j + "小时前";
                else
                {
                    j = i / MINUTE_SECOND;
                    result = j > 0 ? j + "分钟前" : i + "秒前";
                }
            }
        }
        return (String)result;
    }

    public static int getWeekOfYear()
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Field 3 is WEEK_OF_YEAR, per the default locale.
        return calendar.get(3);
    }

    public static boolean isChineseFirstDayOfWeek()
    {
        Calendar cal = Calendar.getInstance();
        // True only when today is a Monday.
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY)
            return true;
        else
            return false;
    }

    public static boolean isThisDay(Date date)
    {
        // A null date counts as today. Otherwise YEAR and DAY_OF_YEAR must both match the current
        // time.
        if (date == null)
            return true;
        boolean result;
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTime(new Date());
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(date);
        if ((nowCal.get(1) == dateCal.get(1)) && (nowCal.get(6) == dateCal.get(6)))
            result = true;
        else
            result = false;
        return result;
    }

    public static boolean isThisMonth(Date date)
    {
        // A null date counts as this month. Otherwise YEAR and MONTH must both match.
        if (date == null)
            return true;
        boolean result;
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTime(new Date());
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(date);
        if ((nowCal.get(1) == dateCal.get(1)) && (nowCal.get(2) == dateCal.get(2)))
            result = true;
        else
            result = false;
        return result;
    }

    public static boolean isThisWeek(Date date)
    {
        // A null date counts as this week. Otherwise YEAR and WEEK_OF_YEAR must both match.
        if (date == null)
            return true;
        boolean result;
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTime(new Date());
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(date);
        if ((nowCal.get(1) == dateCal.get(1)) && (nowCal.get(3) == dateCal.get(3)))
            result = true;
        else
            result = false;
        return result;
    }

    public static Date stringToDate(String text, String pattern)
    {
        // Parses from index 0 with a new formatter; this ParsePosition overload returns null
        // instead of throwing when the text does not match.
        return new SimpleDateFormat(pattern).parse(text, new ParsePosition(0));
    }
}

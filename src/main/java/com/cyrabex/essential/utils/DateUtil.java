/*
 * Converts between date strings, Date objects, epoch milliseconds and Calendar fields, and moves
 * times by days, weeks, months or years. Every formatter is a fresh SimpleDateFormat built from
 * the pattern and the shared locale field, which setLocale replaces for all later calls. String
 * input always goes through strToDate, whose null on a failed parse turns into 0 in strToLong and
 * the string getters, or "" in transferFormat. Calendars come from Calendar.getInstance, so fields
 * and day boundaries follow the default time zone.
 */
package com.cyrabex.essential.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing, formatting and arithmetic. Months returned by the get*OfTime methods start at 1.
 * Unparsable input gives 0 / null / "" instead of throwing.
 */
public class DateUtil {

    /**
     * Read once when the class loads. It is used by every formatter except the longToStr overload
     * that takes its own Locale, and setLocale ignores null, so it never becomes null.
     */
    private static Locale locale = Locale.getDefault();

    public static void setLocale(Locale l) {
        if (l != null) {
            locale = l;
        }
    }

    private static SimpleDateFormat format(String pattern) {
        // A new instance per call, so no formatter state is shared between callers or threads.
        return new SimpleDateFormat(pattern, locale);
    }

    public static Date strToDate(String str, String pattern) {
        if (str == null || pattern == null) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range field such as month 13
            // rolls into the next year instead of failing, and text after the matched part is
            // ignored.
            return format(pattern).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    public static long strToLong(String str, String pattern) {
        Date date = strToDate(str, pattern);
        // A failed parse gives 0, the epoch instant itself, and compareTime, getDaysOfDates and
        // the string getNextDayLong all compute with that 0.
        return date == null ? 0 : date.getTime();
    }

    public static String dateToStr(Date date, String pattern) {
        return date == null ? "" : format(pattern).format(date);
    }

    public static String longToStr(long time, String pattern) {
        return format(pattern).format(new Date(time));
    }

    public static String longToStr(long time, String pattern, Locale l) {
        return new SimpleDateFormat(pattern, l).format(new Date(time));
    }

    public static Date longToDate(long time) {
        return new Date(time);
    }

    public static String getNowDateStr(String pattern) {
        return dateToStr(new Date(), pattern);
    }

    /**
     * Re-formats a date string from one pattern to another; "" when it can't be parsed.
     */
    public static String transferFormat(String str, String fromPattern, String toPattern) {
        return dateToStr(strToDate(str, fromPattern), toPattern);
    }

    public static Calendar getCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        // A null date leaves the calendar at the current moment, so the Date overloads report the
        // current year, month or day for null.
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    /**
     * month starts at 0, as a date picker gives it.
     */
    public static Calendar getCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes the time fields first, so the result is midnight of that day rather than
        // carrying the current hour and minute.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    private static Calendar calendarOf(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    private static Calendar calendarOf(String str, String pattern) {
        Date date = strToDate(str, pattern);
        // null here is what lets the string getters return 0 instead of throwing.
        return date == null ? null : getCalendar(date);
    }

    public static int getYearOfTime(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    public static int getYearOfTime(Date date) {
        return getYearOfTime(getCalendar(date));
    }

    public static int getYearOfTime(long time) {
        return getYearOfTime(calendarOf(time));
    }

    public static int getYearOfTime(String str, String pattern) {
        Calendar calendar = calendarOf(str, pattern);
        return calendar == null ? 0 : getYearOfTime(calendar);
    }

    public static int getMonthOfTime(Calendar calendar) {
        // Calendar.MONTH counts from 0, so January is stored as 0 and returned as 1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getMonthOfTime(Date date) {
        return getMonthOfTime(getCalendar(date));
    }

    public static int getMonthOfTime(long time) {
        return getMonthOfTime(calendarOf(time));
    }

    public static int getMonthOfTime(String str, String pattern) {
        Calendar calendar = calendarOf(str, pattern);
        return calendar == null ? 0 : getMonthOfTime(calendar);
    }

    public static int getDayOfTime(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getDayOfTime(Date date) {
        return getDayOfTime(getCalendar(date));
    }

    public static int getDayOfTime(long time) {
        return getDayOfTime(calendarOf(time));
    }

    public static int getDayOfTime(String str, String pattern) {
        Calendar calendar = calendarOf(str, pattern);
        return calendar == null ? 0 : getDayOfTime(calendar);
    }

    public static int getHourOfDay(Calendar calendar) {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinuteOfTime(Calendar calendar) {
        return calendar.get(Calendar.MINUTE);
    }

    /**
     * Number of days of the month (month starts at 1).
     */
    public static int calculateDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // getActualMaximum follows Gregorian leap rules: year 2000 month 2 gives 29, year 1900
        // month 2 gives 28.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Compares two dates in the same pattern: negative, 0 or positive as first is before, equal to
     * or after second.
     */
    public static int compareTime(String first, String second, String pattern) {
        // An unparsable string counts as 0, so it sorts before any valid time after the epoch.
        return Long.compare(strToLong(first, pattern), strToLong(second, pattern));
    }

    /**
     * Whole days from start to end (negative when end is earlier).
     */
    public static long getDaysOfDates(String start, String end, String pattern) {
        // Integer division truncates toward zero: 36 hours apart gives 1, and -36 hours gives -1.
        return (strToLong(end, pattern) - strToLong(start, pattern)) / (24L * 60 * 60 * 1000);
    }

    public static long getNextDayLong(long time, long days) {
        Calendar calendar = calendarOf(time);
        // add rolls over into the next month and year, so adding 1 to the last day of a month
        // gives the first day of the next, and the time of day is kept.
        calendar.add(Calendar.DAY_OF_MONTH, (int) days);
        return calendar.getTimeInMillis();
    }

    public static long getNextDayLong(Date date, long days) {
        return getNextDayLong(date.getTime(), days);
    }

    public static long getNextDayLong(String date, long days, String pattern) {
        // If the string can't be parsed, the count starts from epoch 0.
        return getNextDayLong(strToLong(date, pattern), days);
    }

    public static String getNextDayString(String date, int days, String pattern) {
        return longToStr(getNextDayLong(date, days, pattern), pattern);
    }

    /**
     * Moves time by count units; unit is "day(s)", "week(s)", "month(s)" or "year(s)".
     */
    public static long getNextDay(long time, int count, String unit) {
        Calendar calendar = calendarOf(time);
        // Case is folded with a fixed locale, and matching is by prefix, so "Year" and "years"
        // both move by years. A null or unknown unit falls through to days.
        String u = unit == null ? "" : unit.toLowerCase(Locale.ENGLISH);
        if (u.startsWith("year")) {
            calendar.add(Calendar.YEAR, count);
        } else if (u.startsWith("month")) {
            calendar.add(Calendar.MONTH, count);
        } else if (u.startsWith("week")) {
            // A week is added as 7 calendar days, so the time of day stays the same.
            calendar.add(Calendar.DAY_OF_MONTH, count * 7);
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, count);
        }
        return calendar.getTimeInMillis();
    }

    /**
     * The same moment one month later.
     */
    public static long getMaxMonthDate(Date date) {
        Calendar calendar = getCalendar(date);
        // Adding a month clamps the day: the 31st plus one month in a 30-day month gives the 30th.
        // A null date counts from now.
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTimeInMillis();
    }

    public static long longToDayMinLong(long time) {
        Calendar calendar = calendarOf(time);
        // Local midnight at the start of that day in the default time zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long longToDayMaxLong(long time) {
        Calendar calendar = calendarOf(time);
        // The last millisecond of that day, so the range from longToDayMinLong to this value
        // covers the whole day.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" time shortened by its distance from now: "HH:mm" today, "MM-dd"
     * this year, otherwise "yyyy-MM-dd"; withTime adds " HH:mm" to the older forms. prefix goes in
     * front.
     */
    public static String convertDateToDescStr(String time, boolean withTime, String prefix) {
        Date date = strToDate(time, "yyyy-MM-dd HH:mm:ss");
        if (date == null) {
            // Unparsable input, including null, is returned as it was, without the prefix.
            return time;
        }
        Calendar now = Calendar.getInstance();
        Calendar then = getCalendar(date);
        String pattern;
        // Both the year and the day of the year must match for "today". In that case withTime is
        // ignored, because "HH:mm" already shows the time.
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            pattern = withTime ? "MM-dd HH:mm" : "MM-dd";
        } else {
            pattern = withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        }
        return (prefix == null ? "" : prefix) + dateToStr(date, pattern);
    }
}

/*
 * Converts date strings into the time ranges and year-month keys used to query trades, all going
 * through DateUtil with fixed patterns. formatToYearMonth turns a "yyyy-MM-dd" prefix into
 * "yyyyMM". The day and month methods each return a three-slot array of start time, end time and
 * year-month key. Both range methods fill all three slots with empty strings when they cannot
 * build a range, so callers should test for emptiness rather than null.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;

import java.util.Calendar;
import java.util.Date;

public class TradeUtil {

    /**
     * Empty or null input gives "" and skips DateUtil, so callers can pass the empty slots of a
     * failed range straight through.
     */
    public static String formatToYearMonth(String dateStr){
        if(!TextUtils.isEmpty(dateStr)){//yyyy-MM-dd
            return DateUtil.transferFormat(dateStr, "yyyy-MM-dd", "yyyyMM");
        }else {
            return "";
        }
    }

    /**
     * Returns null for empty input, unlike the month method, which returns empty strings.
     */
    public static String[] getStartAndEndTimeOfDay(String dateStr) {
        if(TextUtils.isEmpty(dateStr)){
           return null;
        }
        String[] strResult = new String[3];
        Date date = DateUtil.strToDate(dateStr, "yyyy-MM-dd");

        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(date);//新建一个新的日期
        Calendar calendarRequestTime = Calendar.getInstance();
        calendarRequestTime.setTime(date);

        // Adding zero leaves the parsed time unchanged, so the start is whatever time of day
        // strToDate produced for a date-only string.
        calendarStart.add(Calendar.HOUR_OF_DAY, 0);//时
        calendarStart.add(Calendar.MINUTE, 0);//分
        calendarStart.add(Calendar.SECOND, 0); //秒

        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(date);//新建一个新的日期
        // For a day D this yields D 23:59:59, the last whole second of the day.
        calendarEnd.add(Calendar.HOUR_OF_DAY, 23);//时
        calendarEnd.add(Calendar.MINUTE, 59);//分
        calendarEnd.add(Calendar.SECOND, 59); //秒

        String startTime = DateUtil.dateToStr(calendarStart.getTime(), "yyyy-MM-dd HH:mm:ss");
        String endTime = DateUtil.dateToStr(calendarEnd.getTime(), "yyyy-MM-dd HH:mm:ss");
        String requestTime = DateUtil.dateToStr(calendarRequestTime.getTime(), "yyyy-MM-dd HH:mm:ss");
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            strResult[0] = startTime;
            strResult[1] = endTime;
            // The key is built from the untouched request calendar, so it names the month of the
            // requested day.
            strResult[2] = formatToYearMonth(requestTime);
            return strResult;
        } else {
            strResult[0] ="";
            strResult[1] ="";
            strResult[2] = formatToYearMonth(strResult[0]);
            return strResult;
        }

    }


    public static String[] getStartAndEndTimeOfMonth(Context context, String dateStr){
        String[] strResult = new String[3];

        // The localized "current month" label counts as no selection and gives three empty
        // strings.
        if(!TextUtils.isEmpty(dateStr) && !dateStr.equalsIgnoreCase(context.getString(R.string.curr_month))){
            Calendar calendarStart = Calendar.getInstance();

            Date date = DateUtil.strToDate(dateStr, "yyyyMM");
            if (date == null) {
                strResult[0] ="";
                strResult[1] ="";
                strResult[2] = formatToYearMonth(strResult[0]);
                return strResult;
            }
            calendarStart.setTime(date);

            Calendar calendarEnd = (Calendar) calendarStart.clone();
            // Moving one month forward and then setting day 0 relies on lenient Calendar rolling
            // back to the last day of the original month. For example, February in a non-leap year
            // goes to March, then day 0 becomes February 28.
            calendarEnd.add(Calendar.MONTH, 1);
            calendarEnd.set(Calendar.DAY_OF_MONTH,0);

            calendarEnd.add(Calendar.HOUR_OF_DAY, 23);//时
            calendarEnd.add(Calendar.MINUTE, 59);//分
            calendarEnd.add(Calendar.SECOND, 59); //秒

            String startStr = DateUtil.dateToStr(calendarStart.getTime(), "yyyy-MM-dd HH:mm:ss");
            String endStr = DateUtil.dateToStr(calendarEnd.getTime(), "yyyy-MM-dd HH:mm:ss");
            if (!TextUtils.isEmpty(startStr) && !TextUtils.isEmpty(endStr)) {
                strResult[0] = startStr;
                strResult[1] = endStr;
                // The start string carries a time part, but formatToYearMonth reads it with the
                // date-only pattern.
                strResult[2] = formatToYearMonth(strResult[0]);
                return strResult;
            } else {
                strResult[0] ="";
                strResult[1] ="";
                strResult[2] = formatToYearMonth(strResult[0]);
                return strResult;
            }

        }else {
            strResult[0] ="";
            strResult[1] ="";
            strResult[2] = formatToYearMonth(strResult[0]);
            return strResult;
        }
    }
}

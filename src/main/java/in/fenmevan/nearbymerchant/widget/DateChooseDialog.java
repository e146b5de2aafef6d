/*
 * Runs a three-column year, month and day picker, bounded by a start time and an end time, and
 * reports the choice to a listener. setStartTime must be called before the dialog is first shown:
 * it parses the bounds and builds the three lists and their adapters, while onCreate only attaches
 * those adapters. Clicking a year or a month rebuilds the lists below it, using the shared
 * selection indexes. Confirming turns the selection into a display string and a request string for
 * DialogOkListener. Each list is ordered newest first.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.adapter.DateChooseAdapter;

import java.util.ArrayList;

public class DateChooseDialog extends Dialog {

    @BindView(R.id.date_lv_year)
    public ListView lvYear;
    @BindView(R.id.date_lv_month)
    public ListView lvMonth;
    @BindView(R.id.date_lv_day)
    public ListView lvDay;

    public Context context;
    public DateChooseAdapter yearAdapter;
    public DateChooseAdapter monthAdapter;
    public DateChooseAdapter dayAdapter;

    /**
     * Each build method clears this list, refills it and returns it, so the selection getters
     * always read what the latest build produced.
     */
    public ArrayList<String> yearList = new ArrayList<>();
    public ArrayList<String> monthList = new ArrayList<>();
    public ArrayList<String> dayList = new ArrayList<>();

    /**
     * Both bounds use the yyyy-MM-dd HH:mm:ss form; endTime becomes the current time when no end
     * time is supplied.
     */
    public String startTime;
    public String endTime;
    public int startYear;
    public int endYear;
    public int startMonth;
    public int endMonth;

    public DialogOkListener okListener;
    /**
     * Positions chosen by the click listeners. They are not reset when a list is rebuilt, which is
     * why each getter checks the list size. In the day list, index 0 is the whole-month entry.
     */
    public int yearIndex = 0;
    public int monthIndex = 0;
    public int dayIndex;

    public DateChooseDialog(Context context, int themeResId) {
        super(context, themeResId);
        initContext(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_date_choose, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width is the screen width less dip2px of 20 on each side. Height is three fifths of the
        // screen height, multiplied before dividing: for a height of 1920 this gives 1920 * 3 / 5
        // = 1152.
        layoutParams.width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(getContext(), 20) * 2;
        layoutParams.height = ScreenUtil.getScreenHeight(context) * 3/5;
        getWindow().setAttributes(layoutParams);

        // These adapters are created in setStartTime; if it has not run yet, they are still null
        // here.
        lvYear.setAdapter(yearAdapter);
        lvMonth.setAdapter(monthAdapter);
        lvDay.setAdapter(dayAdapter);
    }

    public final String getSelectedYear() {
        // Falls back to the first, newest year when the stored index is past the end of the list.
        if (yearList.size() > yearIndex) {
            return yearList.get(yearIndex);
        } else {
            return yearList.get(0);
        }
    }

    public final String formatYear(int year) {
        return DateUtil.transferFormat(String.valueOf(year), "yyyy",
                context.getString(R.string.date_template_year));
    }

    public final ArrayList<String> buildYearList(int startYear, int endYear) {
        yearList.clear();
        // Years run from endYear down to startYear. If the end lies before the start, only the
        // start year is listed, so the list is never empty.
        if (endYear >= startYear) {
            for (int i = endYear; i >= startYear; i--) {
                yearList.add(formatYear(i));
            }
        } else {
            yearList.add(formatYear(startYear));
        }

        return yearList;
    }

    public final void initContext(Context context) {
        this.context = context;

        setCanceledOnTouchOutside(true);
    }

    public void setDialogOkListener(DialogOkListener listener) {
        this.okListener = listener;
    }

    public void setStartTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.startYear = DateUtil.getYearOfTime(this.startTime, "yyyy-MM-dd HH:mm:ss");
        if (TextUtils.isEmpty(endTime)) {
            this.endTime = DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss");
        } else {
            this.endTime = endTime;
        }
        this.endYear = DateUtil.getYearOfTime(this.endTime, "yyyy-MM-dd HH:mm:ss");

        this.startMonth = DateUtil.getMonthOfTime(this.startTime, "yyyy-MM-dd HH:mm:ss");
        this.endMonth = DateUtil.getMonthOfTime(this.endTime, "yyyy-MM-dd HH:mm:ss");

        // Order matters here: the year list must exist before the month list is built from the
        // selected year, and both must exist before the day list.
        yearAdapter = new DateChooseAdapter(context, buildYearList(this.startYear, this.endYear));
        yearAdapter.setOnDateClickListener(new YearClickListener());
        monthAdapter = new DateChooseAdapter(context, buildMonthList(getSelectedYear()));
        monthAdapter.setOnDateClickListener(new MonthClickListener());
        dayAdapter = new DateChooseAdapter(context, buildDayList(getSelectedYear(), getSelectedMonth()));
        dayAdapter.setOnDateClickListener(new DayClickListener());
    }

    public class YearClickListener implements DateChooseAdapter.DateClickListener {

        @Override
        public void clickDate(int position) {
            // Only the year index changes. A month index that is now out of range falls back to
            // the first month, and an out-of-range day index gives the whole month.
            yearIndex = position;
            monthAdapter.setDateList(buildMonthList(getSelectedYear()));
            dayAdapter.setDateList(buildDayList(getSelectedYear(), getSelectedMonth()));
        }
    }

    public final String getSelectedMonth() {
        // Falls back to the first, latest month when the kept index is past the end, for example
        // index 5 after switching to a year with three months.
        if (monthList.size() > monthIndex) {
            return monthList.get(monthIndex);
        } else {
            return monthList.get(0);
        }
    }

    public final String formatMonth(int month) {
        return DateUtil.transferFormat(String.valueOf(month), "MM",
                context.getString(R.string.date_template_month));
    }

    public final ArrayList<String> buildMonthList(String year) {
        // The label is parsed back with the same template that formatYear used, so the two must
        // stay in step.
        int chooseYear = DateUtil.getYearOfTime(year, context.getString(R.string.date_template_year));
        int start = 1;
        int end = 12;
        // Months are cut at the start month in the first year and at the end month in the last
        // year. If both bounds fall in one year, for example start 3 and end 7, the list is 7, 6,
        // 5, 4, 3.
        if (chooseYear == startYear) {
            start = startMonth;
        }

        if (chooseYear == endYear) {
            end = endMonth;
        }
        
        monthList.clear();
        for (int i = end; i >= start; i--) {
            monthList.add(formatMonth(i));
        }
        return monthList;
    }

    public class MonthClickListener implements DateChooseAdapter.DateClickListener {

        @Override
        public void clickDate(int position) {
            monthIndex = position;
            dayAdapter.setDateList(buildDayList(getSelectedYear(), getSelectedMonth()));
        }
    }

    public final String getSelectedDay() {
        // Index 0 is the whole-month entry. That index, and any index past the end, give an empty
        // string, which clickBtnOk reads as no day chosen.
        if (dayList.size() > dayIndex && dayIndex != 0) {
            return dayList.get(dayIndex);
        } else {
            return "";
        }
    }

    public final String formatDay(int day) {
        return DateUtil.transferFormat(String.valueOf(day), "dd",
                context.getString(R.string.date_template_day));
    }

    public final ArrayList<String> buildDayList(String year, String month) {
        int chooseYear = DateUtil.getYearOfTime(year, context.getString(R.string.date_template_year));
        int chooseMonth = DateUtil.getMonthOfTime(month, context.getString(R.string.date_template_month));
        // The upper bound comes from DateUtil.calculateDays for the chosen month and is replaced
        // by the end day in the last month of the range. The lower bound is 1, except in the first
        // month, where it is the start day.
        int end = DateUtil.calculateDays(chooseYear, chooseMonth);
        int start = 1;

        if (chooseYear == startYear && chooseMonth == startMonth) {
            start = DateUtil.getDayOfTime(this.startTime, "yyyy-MM-dd HH:mm:ss");
        }

        if (chooseYear == endYear && chooseMonth == endMonth) {
            end = DateUtil.getDayOfTime(this.endTime, "yyyy-MM-dd HH:mm:ss");
        }

        dayList.clear();
        // The whole-month entry always comes first, so each day sits one position later in the
        // adapter.
        dayList.add(context.getString(R.string.all));
        for (int i = end; i >= start; i--) {
            dayList.add(formatDay(i));
        }
        return dayList;
    }

    public class DayClickListener implements DateChooseAdapter.DateClickListener {

        @Override
        public void clickDate(int position) {
            dayIndex = position;
        }
    }


    @OnClick(R.id.tv_confirm)
    public void clickBtnOk() {
        // Dismisses before reporting, so the listener runs with the dialog already closed.
        dismiss();
        if (okListener != null) {
            String dateString, requestDate;
            boolean hasDay = true;
            // With the whole-month entry chosen, the year and month labels are joined and
            // reformatted into a month title and a yyyyMM request value, and hasDay is false.
            if (TextUtils.isEmpty(getSelectedDay())) {
                dateString = DateUtil.transferFormat(getSelectedYear() + getSelectedMonth(),
                        context.getString(R.string.date_template_year) + context.getString(R.string.date_template_month),
                        context.getString(R.string.trade_title_month));
                requestDate = DateUtil.transferFormat(getSelectedYear() + getSelectedMonth(),
                        context.getString(R.string.date_template_year) + context.getString(R.string.date_template_month),
                        "yyyyMM");
                hasDay = false;
            } else {
                // With a day chosen, the three labels are joined and parsed with the three
                // templates joined in the same order. This gives a day title and a yyyy-MM-dd
                // request value.
                dateString = DateUtil.transferFormat(getSelectedYear() + getSelectedMonth() +getSelectedDay(),
                        context.getString(R.string.date_template_year)
                                + context.getString(R.string.date_template_month)
                                + context.getString(R.string.date_template_day),
                        context.getString(R.string.trade_title_day));
                requestDate = DateUtil.transferFormat(getSelectedYear() + getSelectedMonth() +getSelectedDay(),
                        context.getString(R.string.date_template_year)
                                + context.getString(R.string.date_template_month)
                                + context.getString(R.string.date_template_day),
                        "yyyy-MM-dd");
            }
            okListener.clickOk(dateString, requestDate, hasDay);
        }
    }

    @OnClick(R.id.tv_custom_query)
    public void clickCustomQuery() {
        dismiss();
        if (okListener != null) {
            // Passes the stored bounds, so endTime is the current time when setStartTime received
            // an empty end.
            okListener.clickCustomQuery(startTime, endTime);
        }
    }

    public interface DialogOkListener {
        void clickOk(String dateStr, String requestDate, boolean hasDay);

        void clickCustomQuery(String startTime, String endTime);
    }
}

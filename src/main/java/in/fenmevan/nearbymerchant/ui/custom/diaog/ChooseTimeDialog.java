/*
 * Shows five linked wheels for year, month, day, hour and minute, and limits each wheel's choices
 * so the picked moment stays between a start time and an end time. setStartTime must run before
 * show, because it caches the range fields and the moment to preselect. show then calls
 * initSelection to fill the lists from the top down and loads each list into its adapter. When a
 * wheel stops, onScrollingFinished rebuilds the next lower list from the higher selections, clamps
 * that wheel's index and recurses down to the minute wheel. The nested Builder inflates the layout
 * and wires the confirm and cancel buttons; on confirm it joins the five selected texts into one
 * string that DateUtil parses into a long.
 */
package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.adapter.ChooseTimeAdapter;
import in.fenmevan.nearbymerchant.widget.wheelview.OnWheelScrollListener;
import in.fenmevan.nearbymerchant.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 选择时间Dialog
 *
 */

public class ChooseTimeDialog extends Dialog implements OnWheelScrollListener {
    /**
     * Layout inflated by the Builder and passed in here; onCreate installs it as the dialog's
     * content, while the Builder keeps its own reference to wire the buttons.
     */
    public View contentView;
    /**
     * Used to read the date template strings in every format and parse step.
     */
    public Context context;

    public WheelView yearWheel;     // 年
    public WheelView monthWheel;    // 月
    public WheelView dayWheel;      // 日
    public WheelView hourWheel;     // 时
    public WheelView minuteWheel;   // 分

    /**
     * Each list holds the display texts of one wheel; the build methods clear and refill that same
     * instance and return it, so assigning from their results keeps one list object per wheel.
     */
    public ArrayList<String> yearList   = new ArrayList<>();
    public ArrayList<String> monthList  = new ArrayList<>();
    public ArrayList<String> dayList    = new ArrayList<>();
    public ArrayList<String> hourList   = new ArrayList<>();
    public ArrayList<String> minuteList = new ArrayList<>();

    public ChooseTimeAdapter yearAdapter;
    public ChooseTimeAdapter monthAdapter;
    public ChooseTimeAdapter dayAdapter;
    public ChooseTimeAdapter hourAdapter;
    public ChooseTimeAdapter minuteAdapter;

    /**
     * Range bounds; buildDayList, buildHourList and buildMinuteList read day, hour and minute
     * directly from these, so both must be non-null before show.
     */
    public Calendar startTime;
    public Calendar endTime;

    /**
     * Cached fields of startTime and endTime; each build method compares the higher selections
     * against them to trim its list at the range edges.
     */
    public int startYear;
    public int endYear;
    public int startMonth;
    public int endMonth;
    public int startDay;
    public int endDay;
    public int startHour;
    public int endHour;

    /**
     * Positions into the matching lists; each getSelected method falls back to the first entry
     * when its index has run past the list end.
     */
    public int selectedYearIndex;
    public int selectedMonthIndex;
    public int selectedDayIndex;
    public int selectedHourIndex;
    public int selectedMinuteIndex;

    /**
     * Moment from the third Calendar given to setStartTime; initSelection looks up its formatted
     * texts to preselect each wheel and uses index 0 when a text is not in the range.
     */
    public int currentYear;
    public int currentMonth;
    public int currentDay;
    public int currentHour;
    public int currentMinute;

    public ChooseTimeDialog(Context context, View contentView) {
        super(context, R.style.ChooseTimeDialog);
        // The Builder later overwrites this with its touchOutDismiss choice.
        setCanceledOnTouchOutside(true);
        this.contentView = contentView;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // contentView must already contain the wheel ids, since the findViewById calls below
        // search the content set here.
        setContentView(contentView);

        yearWheel = (WheelView) findViewById(R.id.wl_year);
        monthWheel = (WheelView) findViewById(R.id.wl_month);
        dayWheel = (WheelView) findViewById(R.id.wl_day);
        hourWheel = (WheelView) findViewById(R.id.wl_hour);
        minuteWheel = (WheelView) findViewById(R.id.wl_minute);

        // One listener serves all five wheels; onScrollingFinished tells them apart by view id.
        yearWheel.addScrollingListener(this);
        monthWheel.addScrollingListener(this);
        dayWheel.addScrollingListener(this);
        hourWheel.addScrollingListener(this);
        minuteWheel.addScrollingListener(this);

        yearAdapter = new ChooseTimeAdapter(getContext());
        monthAdapter = new ChooseTimeAdapter(getContext());
        dayAdapter = new ChooseTimeAdapter(getContext());
        hourAdapter = new ChooseTimeAdapter(getContext());
        minuteAdapter = new ChooseTimeAdapter(getContext());

        yearWheel.setViewAdapter(yearAdapter);
        monthWheel.setViewAdapter(monthAdapter);
        dayWheel.setViewAdapter(dayAdapter);
        hourWheel.setViewAdapter(hourAdapter);
        minuteWheel.setViewAdapter(minuteAdapter);

        fitWindow();
    }

    /**
     * Returns a new Builder on every call, so builders never share settings or dialogs.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Static wrappers that the Builder's confirm handler uses to read each wheel's current text.
     */
    public static String getYearText(ChooseTimeDialog dialog) {
        return dialog.getSelectedYear();
    }

    public static String getMonthText(ChooseTimeDialog dialog) {
        return dialog.getSelectedMonth();
    }

    public static String getDayText(ChooseTimeDialog dialog) {
        return dialog.getSelectedDay();
    }

    public static String getHourText(ChooseTimeDialog dialog) {
        return dialog.getSelectedHour();
    }

    public static String getMinuteText(ChooseTimeDialog dialog) {
        return dialog.getSelectedMinute();
    }

    /**
     * Takes the allowed range and the moment to preselect, and only stores values, so the wheels
     * change at the next show; call it before show, because initSelection and the build methods
     * dereference startTime and endTime.
     */
    public void setStartTime(Calendar startTime, Calendar endTime, Calendar calendar) {
        this.startTime = startTime;
        this.endTime = endTime;

        startYear = DateUtil.getYearOfTime(this.startTime);
        endYear = DateUtil.getYearOfTime(this.endTime);

        startMonth = DateUtil.getMonthOfTime(this.startTime);
        endMonth = DateUtil.getMonthOfTime(this.endTime);

        startDay = DateUtil.getDayOfTime(this.startTime);
        endDay = DateUtil.getDayOfTime(this.endTime);

        startHour = DateUtil.getHourOfDay(this.startTime);
        endHour = DateUtil.getHourOfDay(this.endTime);

        currentYear = DateUtil.getYearOfTime(calendar);
        currentMonth = DateUtil.getMonthOfTime(calendar);
        currentDay = DateUtil.getDayOfTime(calendar);
        currentHour = DateUtil.getHourOfDay(calendar);
        currentMinute = DateUtil.getMinuteOfTime(calendar);
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show, which finds the wheels and creates the
        // adapters used below; the selection is rebuilt on every show from the fields set by
        // setStartTime.
        super.show();
        initSelection();

        // Each adapter gets its list and highlighted position before its wheel is moved to the
        // same index.
        yearAdapter.setPositionAndSrc(selectedYearIndex, yearList);
        yearWheel.setCurrentItem(selectedYearIndex);
        monthAdapter.setPositionAndSrc(selectedMonthIndex, monthList);
        monthWheel.setCurrentItem(selectedMonthIndex);
        dayAdapter.setPositionAndSrc(selectedDayIndex, dayList);
        dayWheel.setCurrentItem(selectedDayIndex);
        hourAdapter.setPositionAndSrc(selectedHourIndex, hourList);
        hourWheel.setCurrentItem(selectedHourIndex);
        minuteAdapter.setPositionAndSrc(selectedMinuteIndex, minuteList);
        minuteWheel.setCurrentItem(selectedMinuteIndex);
    }

    /**
     * Lists every year from start to end inclusive, so 2023 to 2025 gives three entries; when end
     * is before start the list holds only start, so it is never empty.
     */
    public final ArrayList<String> buildYearList(int start, int end) {
        yearList.clear();
        if (end >= start) {
            for (int i = start; i <= end; i++) {
                yearList.add(formatYear(i));
            }
        } else {
            yearList.add(formatYear(start));
        }
        return yearList;
    }

    public final void initSelection() {
        // Order matters: each lower list is built from the selections just fixed above it, so
        // trimming at the range edges flows from the top down.
        yearList = buildYearList(startYear, endYear);
        selectedYearIndex = yearList.indexOf(formatYear(currentYear));
        // When the initial moment lies outside the range its text is missing, indexOf returns -1
        // and the wheel starts at its first allowed entry.
        selectedYearIndex = selectedYearIndex == -1 ? 0 : selectedYearIndex;

        monthList = buildMonthList(getSelectedYear());
        selectedMonthIndex = monthList.indexOf(formatMonth(currentMonth));
        selectedMonthIndex = selectedMonthIndex == -1 ? 0 : selectedMonthIndex;

        dayList = buildDayList(getSelectedYear(), getSelectedMonth());
        selectedDayIndex = dayList.indexOf(formatDay(currentDay));
        selectedDayIndex = selectedDayIndex == -1 ? 0 : selectedDayIndex;

        hourList = buildHourList(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        selectedHourIndex = hourList.indexOf(formatHour(currentHour));
        selectedHourIndex = selectedHourIndex == -1 ? 0 : selectedHourIndex;

        minuteList = buildMinuteList(getSelectedYear(), getSelectedMonth(), getSelectedDay(), getSelectedHour());
        selectedMinuteIndex = minuteList.indexOf(formatMinute(currentMinute));
        selectedMinuteIndex = selectedMinuteIndex == -1 ? 0 : selectedMinuteIndex;
    }

    /**
     * Returns the text at the selected index, or the first entry when the index is past the end;
     * an empty list makes get(0) throw.
     */
    public final String getSelectedYear() {
        if (yearList.size() > selectedYearIndex) {
            return yearList.get(selectedYearIndex);
        } else {
            return yearList.get(0);
        }
    }

    /**
     * Turns a year number into text using the year template; the build methods parse these texts
     * back with the same template, so both sides must use one template.
     */
    public final String formatYear(int year) {
        return DateUtil.transferFormat(String.valueOf(year),
                                       "yyyy", context.getString(R.string.date_template_year));
    }

    /**
     * Start and end months apply only in the start and end years, and a year strictly between them
     * gets all twelve months; for March 2023 to May 2025 this gives 3 to 12 for 2023, 1 to 12 for
     * 2024 and 1 to 5 for 2025. When both years are equal, both bounds apply whatever year is
     * passed.
     */
    public final ArrayList<String> buildMonthList(String year) {
        int y = DateUtil.getYearOfTime(year, context.getString(R.string.date_template_year));
        int monthStart = 1;
        int monthEnd = 12;

        if (startYear == endYear) {
            monthEnd = endMonth;
            monthStart = startMonth;
        } else if (y == startYear) {
            monthStart = startMonth;
        } else if (y == endYear) {
            monthEnd = endMonth;
        }

        monthList.clear();
        for (int i = monthStart; i <= monthEnd; i++) {
            monthList.add(formatMonth(i));
        }
        return monthList;
    }

    public final String formatMonth(int month) {
        return DateUtil.transferFormat(String.valueOf(month),
                                       "MM", context.getString(R.string.date_template_month));
    }

    public final String getSelectedMonth() {
        if (monthList.size() > selectedMonthIndex) {
            return monthList.get(selectedMonthIndex);
        } else {
            return monthList.get(0);
        }
    }

    /**
     * Days run from 1 to the month length given by DateUtil.calculateDays, trimmed to startTime's
     * day in the start month and to endTime's day in the end month; for 2024-01-20 to 2024-03-10,
     * January lists 20 to 31 and March lists 1 to 10.
     */
    public final ArrayList<String> buildDayList(String year, String month) {
        int y = DateUtil.getYearOfTime(year, context.getString(R.string.date_template_year));
        int m = DateUtil.getMonthOfTime(month, context.getString(R.string.date_template_month));

        int monthEndDay = DateUtil.calculateDays(y, m);
        int dayStart = 1;
        int dayEnd = monthEndDay;

        if (startYear == endYear && startMonth == endMonth) {
            dayStart = DateUtil.getDayOfTime(startTime);
            dayEnd = DateUtil.getDayOfTime(endTime);
        } else if (y == startYear && m == startMonth) {
            dayStart = DateUtil.getDayOfTime(startTime);
        } else if (y == endYear && m == endMonth) {
            dayEnd = DateUtil.getDayOfTime(endTime);
        }

        dayList.clear();
        for (int i = dayStart; i <= dayEnd; i++) {
            dayList.add(formatDay(i));
        }
        return dayList;
    }

    public final String formatDay(int day) {
        return DateUtil.transferFormat(String.valueOf(day),
                                       "dd", context.getString(R.string.date_template_day));
    }

    public final String getSelectedDay() {
        if (dayList.size() > selectedDayIndex) {
            return dayList.get(selectedDayIndex);
        } else {
            return dayList.get(0);
        }
    }

    public final ArrayList<String> buildHourList(String year, String month, String day) {
        int y = DateUtil.getYearOfTime(year, context.getString(R.string.date_template_year));
        int m = DateUtil.getMonthOfTime(month, context.getString(R.string.date_template_month));
        int d = DateUtil.getDayOfTime(day, context.getString(R.string.date_template_day));

        int hourStart = 0;
        int hourEnd = 23;

        // When start and end share a month, the first three branches test only the day; otherwise
        // year, month and day must all match an edge. For start 2024-05-01 09:30 and end
        // 2024-05-03 18:00, the 1st lists 9 to 23, the 2nd 0 to 23 and the 3rd 0 to 18.
        if (startYear == endYear && startMonth == endMonth && startDay == endDay) {
            hourStart = DateUtil.getHourOfDay(startTime);
            hourEnd = DateUtil.getHourOfDay(endTime);
        } else if (startYear == endYear && startMonth == endMonth && d == startDay) {
            hourStart = DateUtil.getHourOfDay(startTime);
        } else if (startYear == endYear && startMonth == endMonth && d == endDay) {
            hourEnd = DateUtil.getHourOfDay(endTime);
        } else if (y == startYear && m == startMonth && d == startDay) {
            hourStart = DateUtil.getHourOfDay(startTime);
        } else if (y == endYear && m == endMonth && d == endDay) {
            hourEnd = DateUtil.getHourOfDay(endTime);
        }
        hourList.clear();
        for (int i = hourStart; i <= hourEnd; i++) {
            hourList.add(formatHour(i));
        }
        return hourList;
    }

    /**
     * Pads to two digits, so 7 becomes "07" and 12 stays "12"; buildMinuteList parses this text
     * back with Integer.parseInt.
     */
    public final String formatHour(int hour) {
        if (hour < 10) {
            return "0" + hour;
        } else {
            return "" + hour;
        }
    }

    public final String getSelectedHour() {
        if (hourList.size() > selectedHourIndex) {
            return hourList.get(selectedHourIndex);
        } else {
            return hourList.get(0);
        }
    }

    public final ArrayList<String> buildMinuteList(String year, String month, String day, String hour) {
        int y = DateUtil.getYearOfTime(year, context.getString(R.string.date_template_year));
        int m = DateUtil.getMonthOfTime(month, context.getString(R.string.date_template_month));
        int d = DateUtil.getDayOfTime(day, context.getString(R.string.date_template_day));
        // Hour texts are plain digits from formatHour, so parseInt reads "07" as 7.
        int h = Integer.parseInt(hour);

        int minuteStart = 0;
        int minuteEnd = 59;

        // Minute limits apply only in the edge hour of the edge day; any other hour gets 0 to 59,
        // and a start of 09:30 gives 30 to 59 in hour 9 of the start day.
        if (startYear == endYear && startMonth == endMonth && startDay == endDay && startHour == endHour) {
            minuteStart = DateUtil.getMinuteOfTime(startTime);
            minuteEnd = DateUtil.getMinuteOfTime(endTime);

            minuteStart = Math.min(minuteStart, minuteEnd);
            minuteEnd = Math.max(minuteStart, minuteEnd);
        } else if (y == startYear && m == startMonth && d == startDay && h == startHour) {
            minuteStart = DateUtil.getMinuteOfTime(startTime);
        } else if (y == endYear && m == endMonth && d == endDay && h == endHour) {
            minuteEnd = DateUtil.getMinuteOfTime(endTime);
        }
        minuteList.clear();
        for (int i = minuteStart; i <= minuteEnd; i++) {
            minuteList.add(formatMinute(i));
        }
        return minuteList;
    }

    public final String formatMinute(int minute) {
        if (minute < 10) {
            return "0" + minute;
        } else {
            return "" + minute;
        }
    }

    public final String getSelectedMinute() {
        if (minuteList.size() > selectedMinuteIndex) {
            return minuteList.get(selectedMinuteIndex);
        } else {
            return minuteList.get(0);
        }
    }

    /**
     * Does nothing when a scroll begins; all updates happen when it stops.
     */
    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    /**
     * Saves the new index for the wheel that stopped, rebuilds the list below it and clamps that
     * lower wheel's old index to the new size. It then recurses on the lower wheel, so one year
     * change refreshes month, day, hour and minute in turn, and the minute wheel ends the chain.
     */
    @Override
    public void onScrollingFinished(WheelView wheel) {
        switch (wheel.getId()) {
            case R.id.wl_year:
                selectedYearIndex = yearWheel.getCurrentItem();
                yearAdapter.setCurrPosition(selectedYearIndex);
                monthList = buildMonthList(getSelectedYear());
                // Keeps the previous position where it still fits: month index 11 becomes 4 when
                // the new year allows only five months.
                selectedMonthIndex = clampIndex(monthList, selectedMonthIndex);
                monthAdapter.setPositionAndSrc(selectedMonthIndex, monthList);
                monthWheel.setCurrentItem(selectedMonthIndex);
                onScrollingFinished(monthWheel);
                break;
            case R.id.wl_month:
                selectedMonthIndex = monthWheel.getCurrentItem();
                monthAdapter.setCurrPosition(selectedMonthIndex);
                dayList = buildDayList(getSelectedYear(), getSelectedMonth());
                // A day index of 30 becomes 29 when the new list has 30 entries, which lands on
                // its last day.
                selectedDayIndex = clampIndex(dayList, selectedDayIndex);
                dayAdapter.setPositionAndSrc(selectedDayIndex, dayList);
                dayWheel.setCurrentItem(selectedDayIndex);
                onScrollingFinished(dayWheel);
                break;
            case R.id.wl_day:
                selectedDayIndex = dayWheel.getCurrentItem();
                dayAdapter.setCurrPosition(selectedDayIndex);
                hourList = buildHourList(getSelectedYear(), getSelectedMonth(), getSelectedDay());
                selectedHourIndex = clampIndex(hourList, selectedHourIndex);
                hourAdapter.setPositionAndSrc(selectedHourIndex, hourList);
                hourWheel.setCurrentItem(selectedHourIndex);
                if (selectedHourIndex == hourList.size() - 1) {
                    hourWheel.updateView();
                }
                onScrollingFinished(hourWheel);
                break;
            case R.id.wl_hour:
                selectedHourIndex = hourWheel.getCurrentItem();
                hourAdapter.setCurrPosition(selectedHourIndex);
                minuteList = buildMinuteList(getSelectedYear(), getSelectedMonth(), getSelectedDay(), getSelectedHour());
                selectedMinuteIndex = clampIndex(minuteList, selectedMinuteIndex);
                minuteAdapter.setPositionAndSrc(selectedMinuteIndex, minuteList);
                minuteWheel.setCurrentItem(selectedMinuteIndex);
                onScrollingFinished(minuteWheel);
                break;
            case R.id.wl_minute:
                selectedMinuteIndex = minuteWheel.getCurrentItem();
                minuteAdapter.setCurrPosition(selectedMinuteIndex);
                break;

        }
    }

    /**
     * Returns an in-range index unchanged, lowers an index past the end to the last position (size
     * 28 and index 30 give 27), and returns 0 for an empty list; a negative index is returned as
     * is.
     */
    public final int clampIndex(List<String> lst, int index) {
        int listSize = lst.size();

        if (listSize < 1) {
            index = 0;
        } else {
            if (index >= listSize) {
                index = listSize - 1;
            }
        }

        return index;
    }

    /**
     * Sets the window to full width with its height following the content; onCreate calls this
     * after setting the content, and the Builder separately sets bottom gravity.
     */
    public final void fitWindow() {
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Collects a title, the outside-touch choice and a listener, then build creates the dialog;
     * the button handlers act on the Builder's dialog field, so building again moves them to the
     * newest dialog.
     */
    public static class Builder {
        public String title;
        public boolean touchOutDismiss = true;
        public BtnClickListener btnClickListener;
        public ChooseTimeDialog dialog;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTouchOutDismiss(boolean dismiss) {
            touchOutDismiss = dismiss;
            return this;
        }

        public Builder setBtnClickListener(BtnClickListener listener) {
            btnClickListener = listener;
            return this;
        }

        public ChooseTimeDialog build(final Context context) {
            // Inflated here so the buttons can be wired before the dialog's onCreate installs this
            // view.
            View v = LayoutInflater.from(context).inflate(R.layout.dialog_choose_time, null);
            dialog = new ChooseTimeDialog(context, v);
            dialog.setCanceledOnTouchOutside(touchOutDismiss);
            TextView tvConfirm = (TextView) v.findViewById(R.id.tv_wheel_confirm);
            tvConfirm.setOnClickListener(v1 -> onConfirmClick(context, v1));
            TextView tvCancel = (TextView) v.findViewById(R.id.tv_wheel_cancel);
            tvCancel.setOnClickListener(v12 -> onCancelClick(v12));

            TextView tvTitle = (TextView) v.findViewById(R.id.tv_wheel_hint);
            // A null or empty title leaves the layout's own hint text in place.
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
            Window window = dialog.getWindow();
            // Anchors the dialog to the screen bottom; fitWindow then stretches it to full width.
            window.setGravity(Gravity.BOTTOM);
            return dialog;
        }

        public ChooseTimeDialog getDialog() {
            return dialog;
        }

        /**
         * Dismisses first, then, only if a listener is set, joins the year, month and day texts
         * with the hour, a colon and the minute, as in the day texts followed by "08:05". It
         * parses that string with a pattern built from the same templates plus HH:mm, so text and
         * pattern line up piece by piece.
         */
        private void onConfirmClick(Context context, View v) {
            dialog.dismiss();
            if (btnClickListener != null) {
                String time = getYearText(dialog) + getMonthText(dialog) + getDayText(dialog)
                                   + getHourText(dialog) + ":" + getMinuteText(dialog);

                String ft = context.getString(R.string.date_template_year) + context.getString(R.string.date_template_month)
                                    + context.getString(R.string.date_template_day) + "HH:mm";

                long date = DateUtil.strToLong(time, ft);
                btnClickListener.onConfirm(date);
            }
        }

        /**
         * Dismisses, then calls onCancel if a listener is set; closing by an outside tap does not
         * pass through this handler.
         */
        private void onCancelClick(View v) {
            dialog.dismiss();
            if (btnClickListener != null) {
                btnClickListener.onCancel();
            }
        }

        /**
         * onConfirm receives the value that DateUtil.strToLong parsed from the selected texts.
         */
        public interface BtnClickListener {
            void onConfirm(long date);

            void onCancel();
        }
    }
}

/*
 * Lets the user pick a custom start and end time and returns them to the calling activity. The
 * arguments carry start and end strings in yyyy-MM-dd HH:mm:ss form. onActivityCreated turns them
 * into the allowed bounds (min, max) and an initial range. Two dialogs are created on first use
 * and reused; they edit the shared calendars. Choosing a start resets the end to the close of that
 * start's month, capped at max. Confirming returns both times in milliseconds with RESULT_OK,
 * while the close button finishes the activity without setting a result.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.ChooseTimeDialog;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.widget.BoldTextView;

import java.util.Calendar;
import java.util.Date;

public class ChooseTimeFragment extends BaseFragment {


    @BindView(R.id.tv_start_time)
    public BoldTextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public BoldTextView tvEndTime;

    public Calendar minCalendar = Calendar.getInstance();
    public Calendar maxCalendar = Calendar.getInstance();
    public Calendar startCalendar = Calendar.getInstance();
    public Calendar endCalendar = Calendar.getInstance();
    /**
     * Upper limit for the end dialog. It holds the creation time until updateRange first sets it
     * to the capped end.
     */
    public Calendar endLimitCalendar = Calendar.getInstance();

    public ChooseTimeDialog startTimeDialog;
    public ChooseTimeDialog endTimeDialog;

    private Unbinder unbinder;

    private void onCloseClick(View v) {
        // The activity finishes without setResult, so the caller receives Android's default
        // cancelled result.
        getActivity().finish();
    }

    public static ChooseTimeFragment newInstance(Bundle bundle) {
        ChooseTimeFragment fragment = new ChooseTimeFragment();

        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.tv_confirm)
    public void clickConfirm() {
        NearStatistic.onSdkEvent(getContext(), "ORDERLIST_DATE_CUSTOM_CONFIRM_COUNT");

        Intent intent = new Intent();

        // Both extras are returned as longs in milliseconds, although the same keys arrive in the
        // arguments as strings.
        intent.putExtra("start_time", startCalendar.getTimeInMillis());

        intent.putExtra("end_time", endCalendar.getTimeInMillis());

        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @OnClick(R.id.tv_end_time)
    public void clickEndTime() {
        if (null == endTimeDialog) {
            endTimeDialog = DialogFactory.getChooseTimeDialogBuilder()
                    .setTitle(getString(R.string.select_end_time))
                    .setBtnClickListener(new ChooseTimeDialog.Builder.BtnClickListener() {
                        @Override
                        public void onConfirm(long time) {
                            // Adds 59 seconds to the picked time; a pick at 18:30:00 becomes
                            // 18:30:59, so the whole chosen minute is included.
                            endCalendar.setTimeInMillis(time + 59 * 1000);
                            tvEndTime.setText(getTimeShow(endCalendar.getTime()));
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).build(getActivity());
        }

        // Where the start dialog gets minCalendar and maxCalendar, this one gets startCalendar and
        // endLimitCalendar, so the end range follows the latest start pick.
        endTimeDialog.setStartTime(startCalendar, endLimitCalendar, endCalendar);
        endTimeDialog.show();
    }

    @OnClick(R.id.tv_start_time)
    public void clickStartTime() {
        if (null == startTimeDialog) {
            startTimeDialog = DialogFactory.getChooseTimeDialogBuilder()
                    .setTitle(getString(R.string.select_start_time))
                    .setBtnClickListener(new ChooseTimeDialog.Builder.BtnClickListener() {
                        @Override
                        public void onConfirm(long time) {
                            updateRange(time);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).build(getActivity());
        }

        startTimeDialog.setStartTime(minCalendar, maxCalendar, startCalendar);
        startTimeDialog.show();
    }


    public String getTimeShow(Date date) {
        return DateUtil.dateToStr(date, getString(R.string
                .date_template18));
    }

    /**
     * Sets the end to the last day of the start's month at 23:59 by moving to the 1st, adding a
     * month and stepping back one day. For example, a start on the 10th of a 30-day month gives an
     * end on the 30th at 23:59. The end is capped at max, then copied into endLimitCalendar.
     */
    public final void updateRange(long time) {
        startCalendar.setTimeInMillis(time);

        endCalendar.setTimeInMillis(time);

        endCalendar.set(Calendar.DAY_OF_MONTH, 1);

        endCalendar.add(Calendar.MONTH, 1);

        endCalendar.add(Calendar.DAY_OF_MONTH, -1);

        endCalendar.set(Calendar.HOUR_OF_DAY, 23);

        endCalendar.set(Calendar.MINUTE, 59);

        if (endCalendar.getTimeInMillis() > maxCalendar.getTimeInMillis()) {
            endCalendar.setTimeInMillis(maxCalendar.getTimeInMillis());
        }

        endLimitCalendar.setTimeInMillis(endCalendar.getTimeInMillis());

        tvStartTime.setText(getTimeShow(startCalendar.getTime()));

        tvEndTime.setText(getTimeShow(endCalendar.getTime()));
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();

        String startTimeStr = bundle.getString("start_time");

        String endTimeStr = bundle.getString("end_time");

        if (TextUtils.isEmpty(endTimeStr)) {
            // A missing end falls back to the current time in the same pattern that is parsed just
            // below.
            endTimeStr = DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss");
        }

        long startTime = DateUtil.strToLong(startTimeStr, "yyyy-MM-dd HH:mm:ss");

        long endTime = DateUtil.strToLong(endTimeStr, "yyyy-MM-dd HH:mm:ss");

        // The end time must not lie before the start time
        if (endTime < startTime) {
            endTime = startTime;
        }

        minCalendar.setTimeInMillis(startTime);

        maxCalendar.setTimeInMillis(endTime);

        // max becomes the last second of the end day, so the whole end day can be selected.
        maxCalendar.set(Calendar.HOUR_OF_DAY, 23);

        maxCalendar.set(Calendar.MINUTE, 59);

        maxCalendar.set(Calendar.SECOND, 59);

        int selectedEndDayOfMonth = maxCalendar.get(Calendar.DAY_OF_MONTH);

        startCalendar.setTimeInMillis(endTime);

        endCalendar.setTimeInMillis(endTime);

        startCalendar.set(Calendar.SECOND, 0);

        endCalendar.set(Calendar.SECOND, 0);

        // If the end day is the 2nd or later, the range starts on the 1st of that month. If it is
        // the 1st, it starts on the 1st of the previous month; the lenient Calendar rolls month -1
        // back to December of the year before.
        if (selectedEndDayOfMonth > 1) {

            startCalendar.set(Calendar.DAY_OF_MONTH, 1);

        } else {
            int max = startCalendar.get(Calendar.MONTH);

            startCalendar.set(Calendar.MONTH, max - 1);

            startCalendar.set(Calendar.DAY_OF_MONTH, 1);

        }

        startCalendar.set(Calendar.HOUR_OF_DAY, 0);

        startCalendar.set(Calendar.MINUTE, 0);

        // The end is set to the day before the end day. For a 1st, day 0 rolls back to the last
        // day of the previous month. For example, an end on the 15th gives a start on the 1st at
        // 00:00 and an end on the 14th at 23:59.
        endCalendar.set(Calendar.DAY_OF_MONTH, selectedEndDayOfMonth - 1);

        endCalendar.set(Calendar.HOUR_OF_DAY, 23);

        endCalendar.set(Calendar.MINUTE, 59);

        // If the derived range falls outside the bounds, each side is reset to a bound: the start
        // to min and the end to max.
        if (startCalendar.getTimeInMillis() > maxCalendar.getTimeInMillis()) {

            startCalendar.setTimeInMillis(minCalendar.getTimeInMillis());

        }

        if (endCalendar.getTimeInMillis() < minCalendar.getTimeInMillis()) {
            endCalendar.setTimeInMillis(maxCalendar.getTimeInMillis());
        }

        tvStartTime.setText(getTimeShow(startCalendar.getTime()));

        tvEndTime.setText(getTimeShow(endCalendar.getTime()));

    }


    @Override
    public View
    onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_choose_time, container, false);

        unbinder = ButterKnife.bind(this, contentView);

        return contentView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is nulled after use because a second unbind would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.title_custom_query));

        appBar.setTitleColor(getResources().getColor(R.color.palette_black));

        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onCloseClick);

        appBar.setShowRight(false);

        appBar.setBackgroundResourceX(R.color.palette_white);
    }

}

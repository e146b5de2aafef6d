/*
 * Fragment for the first coupon-creation step: it collects a title, a money type (random or
 * constant) and a start and end time. Every input goes to an injected CouponCreatePresenter, which
 * answers through the CouponCreateView methods here. The call order matters: onAttach injects the
 * presenter and gives it this view, onCreateView inflates and binds the widgets, and
 * onActivityCreated calls presenter.create and then presenter.init with the fragment arguments.
 * Start dates come from a date picker, while end times come from a list dialog whose entries the
 * presenter supplies. The back row and the system back key both go through
 * presenter.showExitDialog.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreatePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.coupon.CouponCreateView;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

import java.util.Calendar;
import java.util.Locale;

import timber.log.Timber;

public class CouponCreateFragment extends BaseFragment<CouponCreatePresenter> implements CouponCreateView {

  /**
   * Argument keys under which createFragment stores the server time and coupon type; the whole
   * arguments bundle is passed to presenter.init.
   */
  public static final String ARG_CURRENT_SERVER_TIME = "current_server_time";
  public static final String ARG_COUPON_TYPE = "coupon_type";


  @BindView(R.id.et_coupon_create_title)
  public EditText etCouponCreateTitle;
  @BindView(R.id.iv_coupon_create_cb_random_type)
  public ImageView ivCouponCreateCbRandomType;
  @BindView(R.id.iv_coupon_create_cb_constant_type)
  public ImageView ivCouponCreateCbConstantType;
  @BindView(R.id.tv_coupon_create_start_time)
  public TextView tvCouponCreateStartTime;
  @BindView(R.id.tv_coupon_create_next)
  public TextView tvCouponCreateNext;
  @BindView(R.id.ll_coupon_create_base)
  public LinearLayout llCouponCreateBase;
  @BindView(R.id.iv_coupon_create_start_time_bg)
  public ImageView ivCouponCreateStartTimeBg;
  @BindView(R.id.iv_coupon_create_end_time_bg)
  public ImageView ivCouponCreateEndTimeBg;
  @BindView(R.id.tv_coupon_create_end_time)
  public TextView tvCouponCreateEndTime;

  /**
   * Both highlight animations repeat forever, so they are kept here for the stop methods to
   * cancel.
   */
  public AnimatorSet titleFocusAnimatorSet;
  public AnimatorSet timeChooseAnimatorSet;
  /**
   * Kept so the choice callback can dismiss the same dialog it came from.
   */
  public Dialog listDialog;

  public static CouponCreateFragment createFragment(long serverTime, String type) {
    Bundle arguments = new Bundle();
    arguments.putLong(ARG_CURRENT_SERVER_TIME, serverTime);
    arguments.putString(ARG_COUPON_TYPE, type);
    CouponCreateFragment fragment = new CouponCreateFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    // presenter.create runs before presenter.init, which receives the arguments built by
    // createFragment.
    super.onActivityCreated(savedInstanceState);
    Timber.v("onActivityCreated");
    ScreenUtil.setStatusBarTransparentWithLayoutTop(getActivity(), llCouponCreateBase);
    setHasAppBar(false);
    presenter.create();
    presenter.init(getArguments());
  }

  @Override
  public void onAttach(Activity activity) {
    Timber.v("onAttach");
    super.onAttach(activity);
    // Injection and setView happen only when an activity is given; the presenter is used by every
    // later callback, so it must be set up here first.
    if (activity != null) {
      getComponent(ManageComponent.class).inject(this);
      presenter.setView(this);
    }
  }

  @Nullable
  @Override
  public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Timber.v("onCreateView");
    View view = inflater.inflate(R.layout.fragment_coupon_create, container, false);
    ButterKnife.bind(this, view);
    // The time highlight backgrounds stay hidden until startTimeChooseFocus, and Next stays
    // disabled until the presenter calls enableNext.
    ivCouponCreateStartTimeBg.setVisibility(View.GONE);
    ivCouponCreateEndTimeBg.setVisibility(View.GONE);
    tvCouponCreateNext.setEnabled(false);
    // Each edit pushes the full current title to the presenter and asks it to recheck whether Next
    // can be enabled.
    etCouponCreateTitle.addTextChangedListener(new NearTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        String title = s.toString();
        presenter.setCouponActivityTitle(title);
        presenter.checkEnableNext();
      }
    });
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public boolean onFragmentBackPressed() {
    showExitDialog();
    return true;
  }

  @Override
  public void renderStartTime(String text) {
    if (tvCouponCreateStartTime != null)
      tvCouponCreateStartTime.setText(text);
  }

  @Override
  public void renderActivityStartTime(String text) {
    // This method has no null check, unlike renderStartTime, so it relies on the views still being
    // bound.
    tvCouponCreateStartTime.setText(text);
  }

  @Override
  public void renderEndTimeText(String text) {
    if (tvCouponCreateEndTime != null) {
      tvCouponCreateEndTime.setText(text);
    }
  }

  @Override
  public void showStartDatePicker(long minTime, long maxTime, String last) {
    showDatePicker(minTime, maxTime, last, this::onStartDateSet);
  }

  @Override
  public void showEndDatePicker(long minTime, long maxTime, String last) {
    showDatePicker(minTime, maxTime, last, this::onEndDateSet);
  }

  /**
   * The picker opens on the date parsed from last as yyyy-MM-dd. Its range is limited to
   * minTime..maxTime in epoch milliseconds. Calendar.MONTH is zero-based, as DatePickerDialog
   * expects, so March goes in as 2 and comes back to the listener as 2.
   */
  public final void showDatePicker(long minTime, long maxTime, String last, DatePickerDialog.OnDateSetListener listener) {
    Calendar calendar = Calendar.getInstance(Locale.CHINESE);
    calendar.setTime(DateUtil.strToDate(last, "yyyy-MM-dd"));
    DatePickerDialog picker = new DatePickerDialog(getActivity(), listener,
        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    picker.getDatePicker().setMinDate(minTime);
    picker.getDatePicker().setMaxDate(maxTime);
    picker.show();
  }

  @Override
  public void startFocusTitleInput() {
    // Scales the title box 1 to 1.02 and back in both axes, one cycle per 1000 ms, until
    // stopFocusTitleInput cancels it.
    ValueAnimator animatorX = ObjectAnimator.ofFloat(etCouponCreateTitle, "scaleX", 1f, 1.02f, 1f);
    animatorX.setRepeatMode(ValueAnimator.REVERSE);
    animatorX.setRepeatCount(ValueAnimator.INFINITE);

    ValueAnimator animatorY = ObjectAnimator.ofFloat(etCouponCreateTitle, "scaleY", 1f, 1.02f, 1f);
    animatorY.setRepeatMode(ValueAnimator.REVERSE);
    animatorY.setRepeatCount(ValueAnimator.INFINITE);

    titleFocusAnimatorSet = new AnimatorSet();
    titleFocusAnimatorSet.playTogether(animatorX, animatorY);
    titleFocusAnimatorSet.setDuration(1000);
    titleFocusAnimatorSet.start();
  }

  @Override
  public void startTimeChooseFocus() {
    // The backgrounds must be visible before fading, since an alpha animation on a GONE view shows
    // nothing.
    ivCouponCreateStartTimeBg.setVisibility(View.VISIBLE);
    ivCouponCreateEndTimeBg.setVisibility(View.VISIBLE);

    //flash start time background
    ValueAnimator startAnimator = ObjectAnimator.ofFloat(ivCouponCreateStartTimeBg,
        "alpha", 0f, 1f, 0f);
    startAnimator.setRepeatMode(ValueAnimator.REVERSE);
    startAnimator.setRepeatCount(ValueAnimator.INFINITE);
    //flash end time background
    ValueAnimator endAnimator = ObjectAnimator.ofFloat(ivCouponCreateEndTimeBg,
        "alpha", 0f, 1f, 0f);
    endAnimator.setRepeatMode(ValueAnimator.REVERSE);
    endAnimator.setRepeatCount(ValueAnimator.INFINITE);
    //combine this two animator
    timeChooseAnimatorSet = new AnimatorSet();
    timeChooseAnimatorSet.playTogether(startAnimator, endAnimator);
    // Both backgrounds fade 0 to 1 to 0 together, one cycle per 1800 ms, repeating until
    // stopTimeChooseFocus.
    timeChooseAnimatorSet.setDuration(1800);
    timeChooseAnimatorSet.start();
  }

  @Override
  public void stopTimeChooseFocus() {
    // The backgrounds are hidden as well as cancelled, because cancel leaves them at whatever
    // alpha they had reached.
    ivCouponCreateStartTimeBg.setVisibility(View.GONE);
    ivCouponCreateEndTimeBg.setVisibility(View.GONE);

    if (timeChooseAnimatorSet != null) {
      timeChooseAnimatorSet.cancel();
    }
  }

  @Override
  public void stopFocusTitleInput() {
    if (titleFocusAnimatorSet != null) {
      titleFocusAnimatorSet.cancel();
    }
  }

  @Override
  public void enableNext(boolean enable) {
    tvCouponCreateNext.setEnabled(enable);
  }

  @Override
  public void hideSoftKeyBoard() {
    InputTypeUtil.closeSoftKeyBoard(getActivity(), etCouponCreateTitle);
  }

  @Override
  public String getTitle() {
    return etCouponCreateTitle.getText().toString();
  }

  @Override
  public void showExitDialog() {
    presenter.showExitDialog();
  }

  @OnClick(R.id.ll_coupon_create_back)
  public void clickBack() {
    showExitDialog();
  }

  @OnClick(R.id.ll_coupon_create_help)
  public void clickHelp() {
    presenter.clickHelp();
  }

  @OnClick(R.id.ll_coupon_create_random)
  public void clickRandom() {
    hideSoftKeyBoard();
    ivCouponCreateCbRandomType.setImageResource(R.drawable.ic_checkbox_sel);
    ivCouponCreateCbConstantType.setImageResource(R.drawable.ic_checkbox);
    presenter.setCouponMoneyType("2");
    presenter.checkEnableNext();
  }

  @OnClick(R.id.ll_coupon_create_constant)
  public void clickConstant() {
    hideSoftKeyBoard();
    ivCouponCreateCbRandomType.setImageResource(R.drawable.ic_checkbox);
    ivCouponCreateCbConstantType.setImageResource(R.drawable.ic_checkbox_sel);
    presenter.setCouponMoneyType("1");
    presenter.checkEnableNext();
  }

  @OnClick(R.id.tv_coupon_create_start_time)
  public void clickStartTime() {
    hideSoftKeyBoard();
    presenter.clickStartTimeChoose();
  }

  @OnClick(R.id.tv_coupon_create_end_time)
  public void clickEndTime() {
    hideSoftKeyBoard();
    showEndTimeListDialog();
  }

  @OnClick(R.id.tv_coupon_create_next)
  public void clickNext() {
    presenter.clickNext();
  }

  private void onStartDateSet(DatePicker datePicker, int year, int month, int day) {
    // The month arrives zero-based from the picker and is passed to the presenter unchanged.
    presenter.chooseStartTime(year, month, day);
  }

  private void onEndDateSet(DatePicker datePicker, int year, int month, int day) {
    presenter.chooseEndTime(year, month, day);
  }

  public final void showEndTimeListDialog() {
    // The list entries come from the presenter, and the tapped entry's index i is handed back to
    // it.
    listDialog = DialogFactory.getListDialogBuilder()
        .setData(presenter.getRegularEndTimeChooseList())
        .build(getContext(), (i, activity) -> onRegularEndTimeChosen(i, activity));
    listDialog.show();
  }

  private void onRegularEndTimeChosen(int i, DialogInterface activity) {
    // The dialog is dismissed before the presenter acts on index i, so any view update it triggers
    // happens with the list already closed.
    listDialog.dismiss();
    presenter.chooseRegularEndTime(i);
  }
}

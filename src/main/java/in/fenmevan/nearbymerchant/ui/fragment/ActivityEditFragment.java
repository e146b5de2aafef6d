/*
 * Drives the screen for editing a discounted offer on a food item: name, original price, offer
 * price, an optional daily quantity limit and a start/end sale window. One of two factories stores
 * either an activity record or a food record in the arguments. onAttach injects the presenter and
 * links it to this view and to the host activity, then onActivityCreated passes the arguments to
 * presenter.initData. The render and show methods implement ActivityEditView and fill widgets or
 * open dialogs when called. The confirm button runs its checks in a fixed order and, only if all
 * pass, sends the raw field strings to presenter.confirm.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.utils.SnackBarUtils;
import com.cyrabex.essential.utils.TextEditUtil;
import com.cyrabex.essential.widget.AppBar;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.ActivityEditPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.TimeDialog;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.ActivityEditView;

public class ActivityEditFragment extends BaseFragment<ActivityEditPresenter> implements ActivityEditView {
    @BindView(R.id.et_food_cheap_price)
    public EditText etFoodCheapPrice;
    @BindView(R.id.rl_set_food_type)
    public RelativeLayout rlSetFoodType;
    @BindView(R.id.et_food_quantity)
    public EditText etFoodQuantity;
    @BindView(R.id.tv_sale_time_start)
    public TextView tvSaleTimeStart;
    @BindView(R.id.tv_sale_time_end)
    public TextView tvSaleTimeEnd;
    @BindView(R.id.tv_addfood_confirm)
    public TextView tvAddfoodConfirm;
    @BindView(R.id.et_food_name)
    public EditText tvFoodName;
    /**
     * Holds the original price; renderFoodInfo writes it with the currency symbol in front,
     * renderActivityInfo writes the bare number, and confirm strips the symbol before parsing.
     */
    @BindView(R.id.tv_activity_food_price)
    public EditText tvActivityFoodPrice;
    @BindView(R.id.tv_food_price)
    public TextView tvFoodPrice;
    @BindView(R.id.tv_aTag)
    public TextView tvAtag;
    @BindView(R.id.rl_daily_available_count)
    public RelativeLayout rlDailyAvailableCount;
    /**
     * Shown in place of the count row while the quantity switch is off;
     * updateDailyAvailableVisibility keeps exactly one of the two rows visible.
     */
    @BindView(R.id.rl_daily_available_hint)
    public RelativeLayout rlDailyAvailableHint;
    @BindView(R.id.switch_quantity)
    public Switch switchQuantity;
    @BindView(R.id.tv_money_symbol)
    public TextView tvMoneySymbol;

    /**
     * Argument keys; each factory sets only one of them, so the bundle handed to initData carries
     * either an activity or a food record.
     */
    public static final String ARG_ACTIVITY_INFO = "activityInfo";
    public static final String ARG_FOOD_INFO = "foodInfo";

    /**
     * Builds the fragment for an existing activity, whose fields renderActivityInfo writes into
     * the form.
     */
    public static ActivityEditFragment createFragment(ActivityInfo.Info activityInfo) {
        ActivityEditFragment tagAddFragment = new ActivityEditFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ACTIVITY_INFO, activityInfo);
        tagAddFragment.setArguments(args);
        return tagAddFragment;
    }

    /**
     * Builds the fragment from a food item, whose title and price renderFoodInfo shows.
     */
    public static ActivityEditFragment createFragment(FoodInfo.Info foodInfo) {
        ActivityEditFragment tagAddFragment = new ActivityEditFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_FOOD_INFO, foodInfo);
        tagAddFragment.setArguments(args);
        return tagAddFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvMoneySymbol.setText(MoneyUtil.getCurrencySymbol(getContext().getApplicationContext()));
        TextEditUtil.setPricePoint(etFoodCheapPrice);
        switchQuantity.setOnCheckedChangeListener((v, isChecked) -> updateDailyAvailableVisibility(v, isChecked));
        // The arguments go to the presenter unread here, so the presenter decides which record is
        // present.
        Bundle arg = getArguments();
        presenter.initData(arg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ManageComponent manageComponent = getComponent(ManageComponent.class);
        manageComponent.inject(this);
        presenter.setView(this);
        presenter.setInteractionListener((InteractionListener) activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, and binding happens here, so the fields are
        // set before onActivityCreated uses them.
        View root = inflater.inflate(R.layout.fragment_activity_edit, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public boolean onFragmentBackPressed() {
        presenter.handleBack();
        return true;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        AppBar bar = ((BaseActivity) getActivity()).getAppBar();
        bar.setTitle(getString(R.string.set_take_out));
        // The app bar's back button goes through the same presenter.handleBack path as the
        // hardware back key.
        bar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackClick);
        bar.setShowRight(false);
    }

    @Override
    public void showFoodTypeChooseDialog(String[] goodsTypeNameStrings, Integer[] goodsTypeNames) {
        new AlertDialog.Builder(getActivity()).setTitle(R.string.goods_classify).setItems(goodsTypeNameStrings,
                (dialog, which) -> onFoodTypeSelected(goodsTypeNameStrings, goodsTypeNames, dialog, which)
        ).create().show();
    }

    @Override
    public void renderFoodInfo(FoodInfo.Info foodInfo) {
        tvFoodName.setText(foodInfo.title);
        // With a symbol of "$" and a price of 12.5, the field shows "$12.5".
        String originPrice = MoneyUtil.getCurrencySymbol(getContext().getApplicationContext()) + foodInfo.price;
        tvActivityFoodPrice.setText(originPrice);
    }

    @Override
    public void renderGoodsTypeName(String name) {
        tvAtag.setText(name);
    }

    @Override
    public void showTimePickDialog(int startHour, int startMinute, int endHour, int endMinute) {
        // The listener pads only the minutes, so a start of 9:05 and an end of 14:30 are shown as
        // "9:05" and "14:30", the "H:mm" form that isAvailableTimeValid parses.
        TimeDialog dialog = new TimeDialog(getActivity(), startHour, startMinute, endHour, endMinute, new TimeDialog.TimeSetListener() {
            @Override
            public void onSetTime(int startHour, int startMinute, int endHour, int endMinute) {
                String specificMinute = startMinute < 10 ? "0" + startMinute : "" + startMinute;
                String time = String.valueOf(startHour) + ":" + specificMinute;
                tvSaleTimeStart.setText(time);

                specificMinute = endMinute < 10 ? "0" + endMinute : "" + endMinute;
                time = String.valueOf(endHour) + ":" + specificMinute;
                tvSaleTimeEnd.setText(time);
            }

            @Override
            public void onCancel() {

            }
        });
        // The current labels must already hold "H:mm" text; their hours and minutes are applied
        // with setCurrentTime after show().
        String[] startTime = tvSaleTimeStart.getText().toString().split(":");
        String[] endTime = tvSaleTimeEnd.getText().toString().split(":");
        // Android requires window features to be requested before the dialog's content is set up,
        // hence before show().
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setCurrentTime(Integer.parseInt(startTime[0]), Integer.parseInt(startTime[1]),
                Integer.parseInt(endTime[0]), Integer.parseInt(endTime[1]));
    }

    @Override
    public void renderAvailableTime(String startTime, String endTime) {
        tvSaleTimeStart.setText(startTime);
        tvSaleTimeEnd.setText(endTime);
    }

    @Override
    public void renderActivityInfo(ActivityInfo.Info activityInfo) {
        tvFoodName.setText(activityInfo.title);
        etFoodCheapPrice.setText(String.valueOf(activityInfo.price));
        tvActivityFoodPrice.setText(String.valueOf(activityInfo.origin_price));
        etFoodQuantity.setText(String.valueOf(activityInfo.daily_quantity));
        tvSaleTimeStart.setText(activityInfo.available_time[0]);
        tvSaleTimeEnd.setText(activityInfo.available_time[1]);
        if (activityInfo.daily_quantity != 0) {
            switchQuantity.setChecked(true);
            etFoodQuantity.setText(String.valueOf(activityInfo.daily_quantity));
        } else {
            switchQuantity.setChecked(false);
        }
    }

    @Override
    public void popBack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private void onBackClick(View v) {
        presenter.handleBack();
    }

    /**
     * which is the tapped row, used as the index into both parallel arrays; the label goes to
     * tvAtag and the id goes to the presenter.
     */
    private void onFoodTypeSelected(String[] goodsTypeNameStrings, Integer[] goodsTypeNames, DialogInterface dialog, int which) {
        tvAtag.setText(goodsTypeNameStrings[which]);
        presenter.setFoodTypeId(goodsTypeNames[which]);
    }

    // The start time ("H:mm") must be strictly earlier than the end time.
    public final boolean isAvailableTimeValid() {
        String[] startTime = tvSaleTimeStart.getText().toString().split(":");
        String[] endTime = tvSaleTimeEnd.getText().toString().split(":");
        int startHour = Integer.parseInt(startTime[0]);
        int startMin = Integer.valueOf(startTime[1]);
        int endHour = Integer.valueOf(endTime[0]);
        int endMin = Integer.valueOf(endTime[1]);
        // && binds tighter than ||, so the hours decide unless they are equal: 9:30 to 9:45
        // passes, 10:00 to 9:59 fails, and equal times fail.
        return startHour < endHour || startHour == endHour && startMin < endMin;
    }

    @OnClick(R.id.tv_addfood_confirm)
    public void activityEditConfirm() {
        String cheapPrice = etFoodCheapPrice.getText().toString();
        boolean isQuantity = switchQuantity.isChecked();
        String startTime = tvSaleTimeStart.getText().toString();
        String endTime = tvSaleTimeEnd.getText().toString();
        String quantity = etFoodQuantity.getText().toString();
        // Removes the symbol if it is there, so "$12.5" and "12.5" both parse to 12.5 as the
        // original price.
        String cheapStr = tvActivityFoodPrice.getText().toString().replace(MoneyUtil.getCurrencySymbol(getContext().getApplicationContext()), "");
        float originPrice = Float.valueOf(cheapStr);
        if (TextUtils.isEmpty(cheapPrice)) {
            SnackBarUtils.showShortSnackBar(tvAddfoodConfirm, getString(R.string.cheap_price_can_not_be_null));
            return;
        } else if (TextUtils.isEmpty(cheapPrice) || Float.isNaN(Float.valueOf(cheapPrice)) || Float.valueOf(cheapPrice) <= 0 || Float.valueOf(cheapPrice) > originPrice) {
            SnackBarUtils.showShortSnackBar(tvAddfoodConfirm, getString(R.string.please_set_correct_cheap_price));
            return;
        } else if (TextUtils.isEmpty(tvAtag.getText().toString())) {
            SnackBarUtils.showShortSnackBar(tvAddfoodConfirm, getString(R.string.choose_correct_type));
            return;
        }

        if (!isAvailableTimeValid()) {
            SnackBarUtils.showShortSnackBar(tvAddfoodConfirm, getString(R.string.set_correct_available_time));
            return;
        }

        boolean quantityValid = false;

        if (!TextUtils.isEmpty(quantity) && Integer.parseInt(etFoodQuantity.getText().toString()) > 0) {
            quantityValid = true;
        }

        // The quantity is required only while its field is on screen, that is, while the switch is
        // on; otherwise the quantity string goes to the presenter unchecked.
        if (etFoodQuantity.isShown() && !quantityValid) {
            SnackBarUtils.showShortSnackBar(tvAddfoodConfirm, getString(R.string.set_correct_available_count));
            return;
        }

        // isQuantity tells the presenter whether the quantity string applies; the prices and times
        // are passed as the text shown.
        presenter.confirm(cheapPrice, isQuantity, quantity, startTime, endTime);
    }

    @OnClick(R.id.rl_time_pick)
    public void onPickAvailableTime() {
        presenter.pickAvailableTime();
    }

    @OnClick(R.id.rl_set_food_type)
    public void onSetFoodType() {
        presenter.foodTypeClick();
    }

    @OnClick(R.id.rl_cheap_price_form)
    public void onCheapPriceLayoutFocusChange() {
        etFoodCheapPrice.setText("");
        etFoodCheapPrice.requestFocus();
        InputTypeUtil.openSoftKeyBoard(getActivity(), etFoodCheapPrice);
    }

    @OnFocusChange(R.id.et_food_quantity)
    public void onFoodQuantityFocusChange(boolean hasFocus) {
        // Gaining focus clears the quantity, so the user types a new value instead of editing the
        // old one.
        if (hasFocus) {
            etFoodQuantity.setText("");
        }
    }

    private void updateDailyAvailableVisibility(Switch v, boolean isChecked) {
        if (isChecked) {
            rlDailyAvailableCount.setVisibility(View.VISIBLE);
            rlDailyAvailableHint.setVisibility(View.GONE);
        } else {
            rlDailyAvailableCount.setVisibility(View.GONE);
            rlDailyAvailableHint.setVisibility(View.VISIBLE);
        }
    }
}

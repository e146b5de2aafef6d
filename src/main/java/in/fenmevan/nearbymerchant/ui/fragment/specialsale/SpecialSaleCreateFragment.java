/*
 * Drives the form for creating a special sale: it inflates and binds the layout, then hands
 * itself, its arguments and its inputs to the presenter, which validates the fields and fills the
 * validity and redeem values. User actions read the trimmed text of every field and pass it to the
 * presenter. The presenter replies through the SpecialSaleCreateView methods to set texts, the
 * quantity cap and the preview button colour. onAttach must inject the presenter before
 * onActivityCreated runs initView. Both dialogs are built on first use and kept.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleCreatePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.ListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.CommonUploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.TimeChooseDialog;
import in.fenmevan.nearbymerchant.ui.custom.diaog.TimeSetListener;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.specialsale.SpecialSaleCreateView;
import in.fenmevan.nearbymerchant.widget.edit.NumInputFilterEditText;

public class SpecialSaleCreateFragment extends BaseFragment<SpecialSaleCreatePresenter> implements SpecialSaleCreateView {

    @BindView(R.id.tv_preview)
    public TextView tvPreview;
    @BindView(R.id.iv_capture)
    public CommonUploadImageView ivCapture;
    @BindView(R.id.et_title)
    public EditText etTitle;
    @BindView(R.id.et_desc)
    public EditText etDesc;
    @BindView(R.id.et_origin_price)
    public NumInputFilterEditText etOriginPrice;
    @BindView(R.id.et_discount_price)
    public NumInputFilterEditText etDiscountPrice;
    @BindView(R.id.et_quantity)
    public NumInputFilterEditText etQuantity;
    @BindView(R.id.tv_validate_days)
    public TextView tvValidateDays;
    @BindView(R.id.tv_validate_date)
    public TextView tvValidateDate;
    @BindView(R.id.tv_redeem)
    public TextView tvRedeem;
    @BindView(R.id.tv_redeem_duration)
    public TextView tvRedeemDuration;
    @BindView(R.id.ll_note)
    public LinearLayout llNote;
    @BindView(R.id.tv_last_input_count)
    public TextView tvLastInputCount;
    @BindView(R.id.et_shop_phone)
    public EditText etShopPhone;

    /**
     * Built on the first tap of the validity-days field and reused after that.
     */
    public Dialog validateDaysDialog;
    /**
     * Built on the first tap of the redeem-time field and reused after that, so its 05:00 to 22:59
     * bounds are set only once.
     */
    public TimeChooseDialog redeemDurationDialog;

    public static SpecialSaleCreateFragment newInstance() {
        return new SpecialSaleCreateFragment();
    }

    @Override
    public CommonUploadImageView getUploadView() {
        return ivCapture;
    }

    /**
     * The order matters: the view must be given to the presenter before init, so init can already
     * call back into this fragment. Edit listeners are added last, once the presenter is set up.
     */
    public void initView() {
        ivCapture.setInitialImg(R.drawable.ic_camera);
        ivCapture.setInitialBackground(R.drawable.shape_gray_edge);
        // Seeds the remaining-characters label before any typing, so an empty description shows
        // 100.
        onDescTextChanged(etDesc.getText().toString());
        // Caps both price inputs at 10000.
        etOriginPrice.setMaxInputNum(10000.0F);
        etDiscountPrice.setMaxInputNum(10000.0F);
        // The preview button starts gray until the presenter calls setPreBtnState(true).
        setPreBtnState(false);
        presenter.setView(this);
        presenter.init(getArguments(), ivCapture);
        presenter.addEditListener(etTitle, etDesc, etOriginPrice, etDiscountPrice, etQuantity, etShopPhone);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views and onAttach has injected the presenter, so
        // every field initView uses is set.
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result goes to the presenter, which picks its handling by requestCode.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen here, before any other callback touches presenter.
        getComponent(MemberComponent.class).inject(this);
        // Attaching to a host activity that does not implement Interaction throws at once, so the
        // presenter never runs without its interaction callback.
        if (getActivity() instanceof Interaction) {
            presenter.setInteraction((Interaction) getActivity());
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement NotifyCouponListView.InteractionListener");
        }
    }

    @OnClick(R.id.tv_check_example)
    public void onClickCheckExampleBtn() {
        NearStatistic.onSdkEvent(getActivity(),"SALE_CREATE_SAMPLE_COUNT");
        presenter.checkExample();
    }

    /**
     * Validation does not stop navigation here: the error string, empty or not, goes to
     * confirmPreview together with the values.
     */
    @OnClick(R.id.tv_preview)
    void onClickPreviewBtn() {
        String title = etTitle.getText().toString().trim();
        String desc = etDesc.getText().toString().trim();
        String originPrice = etOriginPrice.getText().toString().trim();
        String discountPrice = etDiscountPrice.getText().toString().trim();
        String quantity = etQuantity.getText().toString().trim();
        String shopPhone = etShopPhone.getText().toString().trim();
        String error = presenter.performValidateForm(title, desc, originPrice, discountPrice, quantity, shopPhone);
        toNextPage(title, desc, originPrice, discountPrice, quantity, shopPhone, error);
    }

    public void toNextPage(String title, String desc, String originPrice, String discountPrice, String quantity, String shopPhone, String error) {
        // Logs the next-step event before delegating, so the event counts every attempt, valid or
        // not.
        NearStatistic.onSdkEvent(getContext(),"SALE_CREATE_NEXT_COUNT");
        presenter.confirmPreview(title, desc, originPrice, discountPrice, quantity,
                shopPhone, error);
    }

    @OnClick(R.id.tv_validate_days)
    public void onClickValidateDays() {
        if (validateDaysDialog == null) {
            validateDaysDialog = DialogFactory.getListDialogBuilder()
                    .setAdapter(new ListAdapter(getContext(), presenter.getValidateDayList()))
                    .build(getContext(), this::onValidateDaySelected);
        }
        validateDaysDialog.show();
        // Sizes the dialog window to 80% of the screen width and 60% of its height, for example
        // 864 x 1152 pixels on a 1080 x 1920 screen.
        Window window = validateDaysDialog.getWindow();
        window.setLayout((int) (0.8 * ScreenUtil.getScreenWidth(getContext()))
                , (int) (0.6 * ScreenUtil.getScreenHeight(getContext())));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_specialsale_create, container, false);
        // Fills every @BindView field and attaches the annotated click, text and focus handlers.
        // The returned Unbinder is not kept.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Shows how many of the 100 description characters are left: for example, 37 typed characters
     * give 100 - 37 = 63. The null check covers calls made while the label is not bound.
     */
    @OnTextChanged(R.id.et_desc)
    public void onDescTextChanged(CharSequence s) {
        if (null != tvLastInputCount) {
            int leftInputCount = 100;
            if (!TextUtils.isEmpty(s)) {
                leftInputCount = 100 - s.length();
            }
            tvLastInputCount.setText(getString(R.string.common_last_input_num, String.valueOf(leftInputCount)));
        }
    }

    /**
     * Closes the list and then passes the chosen row index to the presenter.
     */
    private void onValidateDaySelected(int position, DialogInterface dialogInterface) {
        validateDaysDialog.dismiss();
        presenter.chooseRedeemDay(position);
    }

    /**
     * Back navigation finishes the whole host activity, not just this fragment.
     */
    private void onBackClick(View v) {
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each numeric field is released only if it is still bound.
        if (null != etOriginPrice) {
            etOriginPrice.onDestroy();
        }
        if (null != etDiscountPrice) {
            etDiscountPrice.onDestroy();
        }
        if (null != etQuantity) {
            etQuantity.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        etOriginPrice.removeConditionListener();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.notify_special_sale));
        // The back arrow on the app bar goes to onBackClick.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackClick);
    }

    @Override
    public void setValidateDays(String validateDays) {
        tvValidateDays.setText(validateDays);
    }

    @Override
    public void setValidateDate(String date) {
        tvValidateDate.setText(date);
    }

    @OnClick(R.id.tv_redeem_duration)
    public void onClickRedeemDuration() {
        // Time choices are bounded from 05:00 to 22:59.
        if (redeemDurationDialog == null) {
            redeemDurationDialog
                    = (TimeChooseDialog) DialogFactory.getTimeChooseDialogBuilder().setStartTime(5, 0)
                    .setEndTime(22, 59)
                    .build(getContext(), new TimeSetListener() {
                        @Override
                        public void onSetTime(int startHour, int startMinute, int endHour, int endMinute) {
                            // The chosen window goes to the presenter as four separate hour and
                            // minute values.
                            presenter.chooseRedeemTime(startHour, startMinute, endHour, endMinute);
                        }

                        // Cancelling leaves the presenter's current redeem window unchanged.
                        @Override
                        public void onCancel() {

                        }
                    });
        }
        // The presenter gives each time as a {hour, minute} string pair, for example {"09", "30"},
        // which is parsed into 9 and 30 to preset the dialog after it is shown.
        String[] redeemStartTime = presenter.getRedeemStartTime();
        String[] redeemEndTime = presenter.getRedeemEndTime();
        redeemDurationDialog.show();
        redeemDurationDialog.setCurrentTime(Integer.parseInt(redeemStartTime[0]),
                Integer.parseInt(redeemStartTime[1]), Integer.parseInt(redeemEndTime[0]),
                Integer.parseInt(redeemEndTime[1]));
    }

    @Override
    public void setValidateTime(String validateTime) {
        tvRedeemDuration.setText(validateTime);
    }

    /**
     * When focus leaves a price field, the ratio of the original and discount prices is checked. A
     * non-empty message is shown as a toast and the input is kept.
     */
    @OnFocusChange(R.id.et_origin_price)
    public void onOriginPriceFocusChange(boolean hasFocus) {
        if (!hasFocus) {
            if (etOriginPrice != null && etDiscountPrice != null) {
                String originPrice = etOriginPrice.getText().toString().trim();
                String discountPrice = etDiscountPrice.getText().toString().trim();
                String errorMsg = presenter.checkPriceRatio(originPrice, discountPrice);
                if (!TextUtils.isEmpty(errorMsg)) {
                    showToast(errorMsg);
                }
            }
        }
    }

    /**
     * This mirrors the original-price handler, so the ratio is checked whichever of the two price
     * fields the user leaves.
     */
    @OnFocusChange(R.id.et_discount_price)
    public void onDiscountPriceFocusChange(boolean hasFocus) {
        if (!hasFocus) {
            if (etOriginPrice != null && etDiscountPrice != null) {
                String originPrice = etOriginPrice.getText().toString().trim();
                String discountPrice = etDiscountPrice.getText().toString().trim();
                String errorMsg = presenter.checkPriceRatio(originPrice, discountPrice);
                if (!TextUtils.isEmpty(errorMsg)) {
                    showToast(errorMsg);
                }
            }
        }
    }

    /**
     * Reads the same trimmed values as the preview button, so the presenter can validate the form
     * on its own through the view interface.
     */
    @Override
    public String validateForm() {
        String title = etTitle.getText().toString().trim();
        String desc = etDesc.getText().toString().trim();
        String originPrice = etOriginPrice.getText().toString().trim();
        String discountPrice = etDiscountPrice.getText().toString().trim();
        String quantity = etQuantity.getText().toString().trim();
        String shopPhone = etShopPhone.getText().toString().trim();
        return presenter.performValidateForm(title, desc, originPrice, discountPrice, quantity, shopPhone);
    }

    @Override
    public void setMaxQuantityCount(int maxCount, String remind) {
        // The quantity field itself enforces maxCount and shows the remind text.
        etQuantity.setMaxInputNumAndTip(maxCount, remind);
    }

    /**
     * Only the background colour changes: the click listener stays attached, so a tap on a gray
     * button still runs validation and confirmPreview.
     */
    @Override
    public void setPreBtnState(boolean canUse) {
        if (canUse) {
            tvPreview.setBackgroundResource(R.color.palette_orange);
        } else {
            tvPreview.setBackgroundResource(R.color.palette_gray);
        }
    }
}

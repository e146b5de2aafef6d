/*
 * Shows the details of one pre-authorization order and lets the merchant complete, cancel or print
 * it. The trade code travels in the arguments built by createFragment. onAttach injects the
 * presenter and registers this fragment as its view. onActivityCreated hands the arguments to the
 * presenter and schedules the first fetch 300 ms later. The presenter calls back into
 * renderOrderDetail, setErrorPageVisible and the password-dialog methods, while button clicks are
 * passed to it unchanged; which amount, status text, times and buttons appear depends on the
 * model's order status and refund flag.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.utils.StringUtil;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.trade.common.BusinessType;
import in.fenmevan.nearbymerchant.trade.model.PreAuthModel;
import in.fenmevan.nearbymerchant.trade.presenter.PreAuthDetailPresenter;
import in.fenmevan.nearbymerchant.trade.view.PreAuthDetailView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.BarcodeUtil;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.widget.MeTabView;

public class PreAuthDetailFragment extends BaseFragment<PreAuthDetailPresenter> implements PreAuthDetailView {

    /**
     * Bundle key under which createFragment stores the trade code; presenter.initData receives the
     * whole arguments bundle, not just this value.
     */
    public static final String  ARG_TRADE_CODE       = "trade_code";

    @BindView(R.id.tv_pay_type_name)
    public TextView                tvPayTypeName;
    @BindView(R.id.tv_pay_actual_money)
    public TextView                tvPayActualMoney;
    @BindView(R.id.detail_tabv_origin_money)
    public MeTabView tabvOriginMoney;
    @BindView(R.id.tv_pay_money_sign)
    public TextView                tvMoneySign;
    @BindView(R.id.detail_tabv_confirm_code)
    public MeTabView tabvConfirmCode;
    @BindView(R.id.detail_tabv_pay_time)
    public MeTabView tabvPayTime;
    @BindView(R.id.detail_tabv_complete_time)
    public MeTabView tabvCompleteTime;
    @BindView(R.id.detail_tabv_order_id)
    public MeTabView tabvOrderId;
    @BindView(R.id.ll_print_button)
    public LinearLayout llPrintView;
    @BindView(R.id.detail_iv_barcode)
    public ImageView               ivBarCode;
    @BindView(R.id.detail_tabv_customer_source)
    public MeTabView tabvCustomerSource;
    @BindView(R.id.layout_success)
    public View                    layoutSuccess;
    @BindView(R.id.detail_tabv_origin_orderid)
    public MeTabView tvOriginOrderId;
    @BindView(R.id.detail_shop_name)
    public MeTabView tvShopName;
    @BindView(R.id.detail_operate_name)
    public MeTabView tvOperateName;
    @BindView(R.id.detail_tabv_pay_status)
    public MeTabView tvPayStatus;
    @BindView(R.id.detail_btn_preauth_complete)
    public Button                  btnPreAuthComplete;
    @BindView(R.id.detail_btn_preauth_cancel)
    public Button                  btnPreAuthCancel;
    @BindView(R.id.detail_tabv_payer_id)
    public MeTabView tvPayerId;
    @BindView(R.id.detail_tabv_payer_account)
    public MeTabView tvPayerAccount;

    /**
     * Together these drive the single delayed trade-info request posted in onActivityCreated; both
     * are kept so onDestroyView can remove the pending callback.
     */
    public Handler             refreshHandler;
    public Runnable            refreshRunnable;

    /**
     * Built on the first showValidatePasswordDialog call and reused afterwards; it stays null
     * until then, which both hide methods check for.
     */
    public SimpleEditDialog    passwordDialog;

    /**
     * Puts the trade code in the fragment arguments rather than a field, so Android keeps it when
     * it recreates the fragment.
     */
    public static PreAuthDetailFragment createFragment(String tradeCode) {

        Bundle bundle = new Bundle();
        bundle.putString(ARG_TRADE_CODE, tradeCode);

        PreAuthDetailFragment fragment = new PreAuthDetailFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    private void requestTradeInfo() {
        presenter.requestTradeInfo();
    }

    @OnClick(R.id.detail_btn_preauth_cancel)
    public void clickPreAuthCancel() {
        presenter.clickPreAuthCancel();
    }

    @OnClick(R.id.detail_btn_preauth_complete)
    public void clickPreAuthComplete() {
        presenter.clickPreAuthComplete();
    }

    /**
     * Bound as the app bar's back action, so tapping it takes the same path as the system back
     * key.
     */
    private void onBackNavigationClick(View view) {
        onFragmentBackPressed();
    }

    @Override
    public void hideSoftKeyBoard() {
        // Does nothing until the dialog has been built with an edit field, or when the fragment
        // has no activity to close the keyboard from.
        if (passwordDialog != null && passwordDialog.getEtView() != null && getActivity() != null) {
            InputTypeUtil.closeSoftKeyBoard(getActivity(), passwordDialog.getEtView());
        }
    }

    @Override
    public void hideValidatePasswordDialog() {
        // Skips dismissal when no dialog exists or the activity is gone or finishing.
        if (passwordDialog != null && getActivity() != null && !getActivity().isFinishing()) {
            passwordDialog.dismiss();
        }
    }

    public final void updatePrintButtonVisibility() {
        // Checked again on every render, so a change to the print setting shows up the next time
        // details are drawn.
        llPrintView.setVisibility(SettingConfigUtils.isSupportPrint(getActivity()) ? View.VISIBLE : View.GONE);
    }

    public final void renderBarCode(PreAuthModel entity) {
        // The barcode appears only when the barcode setting is on and ApkUtil.isPackageMain
        // returns false; otherwise the image is hidden.
        if (SettingConfigUtils.isBarCodeOpen(getContext()) && !ApkUtil.isPackageMain(getContext())) {
            ivBarCode.setVisibility(View.VISIBLE);
            int height = ScreenUtil.dip2px(getContext(), 80.0F);
            // Keeps a 305:80 aspect ratio. For example, 80 dp on a density-3 screen gives a height
            // of 240 px and a width of 240 * 305 / 80 = 915 px; integer division drops any
            // remainder.
            int width = height * 305 / 80;
            ivBarCode.setImageBitmap(BarcodeUtil.createBarcode(getContext(), entity.getOrderId(), width, height, true, false));
        } else {
            ivBarCode.setVisibility(View.GONE);
        }
    }

    public final void renderCustomerSource(PreAuthModel entity) {
        // Only the BusinessType.WEIXIN pay type shows the customer-source row. The label then
        // depends on the prefix of the pay-type id, and any prefix not matched falls back to the
        // unknown label.
        if (BusinessType.WEIXIN == entity.getPayTypeCode()) {
            tabvCustomerSource.setVisibility(View.VISIBLE);
            if (entity.getPayTypeId().startsWith("8010")) {
                tabvCustomerSource.setRightText(getString(R.string.trade_customer_hk));
            } else if (entity.getPayTypeId().startsWith("8002")) {
                tabvCustomerSource.setRightText(getString(R.string.trade_customer_cn));
            } else {
                tabvCustomerSource.setRightText(getString(R.string.trade_customer_unknown));
            }
        } else {
            tabvCustomerSource.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The currency symbol is set once here; renderOrderDetail never touches tvMoneySign.
        tvMoneySign.setText(MoneyUtil.getCurrencySymbol(getContext()));
        // The presenter gets the trade-code arguments before the first fetch is scheduled below.
        presenter.initData(getArguments());
        refreshHandler = new Handler();
        refreshRunnable = () -> requestTradeInfo();
        // The first trade-info request runs 300 ms after the activity is created rather than at
        // once; onDestroyView removes it if the view goes first.
        refreshHandler.postDelayed(refreshRunnable, 300);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the presenter unchanged.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and view registration happen only while an activity is available.
        if (getActivity() != null) {
            getComponent(PayComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preauth_detail, container, false);
        // Binds the @BindView fields and @OnClick handlers to this layout; the view fields stay
        // null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the pending first fetch so it does not fire after the views are gone.
        if (refreshHandler != null && refreshRunnable != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Returns true so the back press is always consumed here; the presenter decides what
        // happens next.
        presenter.onBackPressed();
        return true;
    }

    @Override
    public void onInitAppBar(AppBar bar) {
        super.onInitAppBar(bar);
        bar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackNavigationClick);
        bar.setShowRight(false);
        bar.setTitle(getString(R.string.order_detail));
    }

    @OnClick(R.id.ll_print_button)
    public void onPrintButtonClick() {
        presenter.print();
    }

    @Override
    public void renderOrderDetail(PreAuthModel entity) {
        // A null model leaves the current screen untouched.
        if (entity == null) {
            return;
        }
        layoutSuccess.setVisibility(View.VISIBLE);
        // Status 0 shows the preauth amount with the frozen status and both action buttons. Status
        // 4 shows the original preauth amount in its own row, the consumed amount as the headline,
        // the order number and completion time, and hides both buttons. Any other status shows the
        // canceled text with the completion time and hides both buttons.
        switch (entity.getOrderStatus()) {
            case 0:
                tvPayTypeName.setText(getString(R.string.preauth_amount));
                tvPayActualMoney.setText(MoneyUtil.formatUnitPriceWithComma(getContext(), entity.getOrderMoney()));

                //隐藏原单金额
                tabvOriginMoney.setVisibility(View.GONE);

                //订单状态
                tvOriginOrderId.setVisibility(View.GONE);
                tvPayStatus.setRightText(getString(R.string.preauth_frozen));
                tabvCompleteTime.setVisibility(View.GONE);
                btnPreAuthComplete.setVisibility(View.VISIBLE);
                btnPreAuthCancel.setVisibility(View.VISIBLE);
                break;
            case 4:
                tabvOriginMoney.setVisibility(View.VISIBLE);
                tabvOriginMoney.setTabInfo(StringUtil.addColon(getString(R.string.preauth_amount)));
                // This row text carries the currency symbol itself, while the headline amount
                // relies on tvMoneySign set in onActivityCreated.
                tabvOriginMoney.setRightText(MoneyUtil.getCurrencySymbol(getContext()) +
                        MoneyUtil.formatUnitPriceWithComma(getContext(), entity.getOrderMoney()));
                tvPayTypeName.setText(getString(R.string.preauth_consume_amount));
                tvPayActualMoney.setText(MoneyUtil.formatUnitPriceWithComma(getContext(), entity.getActualMoney()));

                //订单状态
                tvOriginOrderId.setVisibility(View.VISIBLE);
                tvOriginOrderId.setTabInfo(getString(R.string.trade_detail_order_sn));
                // An empty trade order id leaves whatever text the row already had.
                if (!TextUtils.isEmpty(entity.getTradeOrderId())) {
                    tvOriginOrderId.setRightText(entity.getTradeOrderId());
                }
                tvPayStatus.setRightText(getString(R.string.preauth_complete));
                tabvCompleteTime.setVisibility(View.VISIBLE);
                tabvCompleteTime.setRightText(entity.getCompleteTime());
                btnPreAuthComplete.setVisibility(View.GONE);
                btnPreAuthCancel.setVisibility(View.GONE);
                break;
            default:
                tvPayTypeName.setText(getString(R.string.preauth_amount));
                tvPayActualMoney.setText(MoneyUtil.formatUnitPriceWithComma(getContext(), entity.getOrderMoney()));

                //隐藏原单金额
                tabvOriginMoney.setVisibility(View.GONE);

                //订单状态
                tvOriginOrderId.setVisibility(View.GONE);
                tvPayStatus.setRightText(getString(R.string.preauth_canceled));
                tabvCompleteTime.setVisibility(View.VISIBLE);
                tabvCompleteTime.setRightText(entity.getCompleteTime());
                btnPreAuthComplete.setVisibility(View.GONE);
                btnPreAuthCancel.setVisibility(View.GONE);
                break;
        }

        //支付人id
        if (!TextUtils.isEmpty(entity.getCustomerId())) {
            tvPayerId.setVisibility(View.VISIBLE);
            tvPayerId.setRightText(entity.getCustomerId());
        } else {
            tvPayerId.setVisibility(View.GONE);
        }

        //支付人账号
        if (!TextUtils.isEmpty(entity.getCustomerAccount())) {
            tvPayerAccount.setVisibility(View.VISIBLE);
            tvPayerAccount.setRightText(entity.getCustomerAccount());
        } else {
            tvPayerAccount.setVisibility(View.GONE);
        }

        // Runs after the status switch, so whatever the status case set, a refund action of 1
        // hides the cancel button and any other value shows it.
        if (entity.getTradeRefundAction() == 1) {
            btnPreAuthCancel.setVisibility(View.GONE);
        } else {
            btnPreAuthCancel.setVisibility(View.VISIBLE);
        }

        // Labels are rebuilt with a colon on each render, and the confirm-code row is shown for
        // every status.
        tabvPayTime.setTabInfo(StringUtil.addColon(getString(R.string.create_time)));
        tabvOrderId.setTabInfo(StringUtil.addColon(getString(R.string.trade_orderid)));
        tabvConfirmCode.setVisibility(View.VISIBLE);
        tabvConfirmCode.setRightText(entity.getConfirmCode());

        tabvOrderId.setRightText(entity.getOrderId());
        renderBarCode(entity);

        tabvPayTime.setRightText(entity.getOrderTime());
        updatePrintButtonVisibility();
        renderCustomerSource(entity);
        tvShopName.setTabInfo(StringUtil.addColon(getString(R.string.common_store)));
        tvShopName.setRightText(entity.getShopName());
        tvOperateName.setTabInfo(StringUtil.addColon(getString(R.string.common_operate_account)));
        tvOperateName.setRightText(entity.getOperatorName());
    }

    @Override
    public void setErrorPageVisible(boolean visible) {
        super.setErrorPageVisible(visible);
        // The success layout is the inverse of the error page, so exactly one of them is visible.
        layoutSuccess.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showValidatePasswordDialog(boolean isShowTips) {
        // The dialog is created once. isShowTips only affects the hint chosen at that first
        // creation, and later calls reuse the built dialog as is.
        if (passwordDialog == null) {
            String loginPwdTitle = getString(R.string.common_please_input_login_password);
            String hint = !isShowTips ? getString(R.string.common_please_input_login_password) : loginPwdTitle;
            // The password input type masks the text, and tapping outside does not dismiss the
            // dialog.
            passwordDialog = DialogFactory.getSimpleEditDialogBuilder().setTitle(getString(R.string.validate_pwd_title))
                    .setEditHint(hint)
                    .setEditInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)
                    .setContent(getString(R.string.verify_password_message))
                    .setLeftBtnText(getString(R.string.text_cancel))
                    .setRightBtnText(getString(R.string.text_ok))
                    .setTouchOutDismiss(false).setConfirmClickListener(new SimpleEditDialog.Builder.OnBtnClickListener() {
                        @Override
                        public void onLeftBtnClick(SimpleEditDialog dialog, String passWord) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightBtnClick(SimpleEditDialog dialog, String passWord) {
                            // Hands the entered password to the presenter without closing the
                            // dialog; hideValidatePasswordDialog does that.
                            presenter.nextConfirm(passWord);
                        }
                    }).build(getContext());
        }

        // The built dialog is shown only while the fragment is attached and visible and its
        // activity is not finishing; otherwise it stays hidden.
        if (!this.isDetached() && isVisible() && getActivity() != null && !getActivity().isFinishing()) {
            passwordDialog.show();
        }
    }
}

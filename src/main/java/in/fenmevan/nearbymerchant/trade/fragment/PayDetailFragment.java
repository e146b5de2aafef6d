/*
 * Shows the details of one payment or refund trade. createFragment packs the trade code and refund
 * flag into the arguments, and onAttach injects the presenter and links it to this view.
 * onActivityCreated then hands those arguments to the presenter and schedules the trade request
 * 300 ms later. The presenter answers through the PayDetailView callbacks, chiefly
 * renderOrderDetail, which fills the bound views from a TradeDetailModel and delegates the
 * barcode, print row, customer source, description and memo to helper methods. Taps on refund,
 * print, refund history, memo and the back arrow are forwarded to the presenter, which decides
 * what happens next.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.utils.StringUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.trade.common.BusinessType;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModel;
import in.fenmevan.nearbymerchant.trade.presenter.PayDetailPresenter;
import in.fenmevan.nearbymerchant.trade.view.PayDetailView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.BarcodeUtil;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.widget.MeTabView;

public class PayDetailFragment extends BaseFragment<PayDetailPresenter> implements PayDetailView {

    /**
     * Argument keys written by createFragment; the whole bundle is passed to presenter.initData in
     * onActivityCreated, so anything reading these values must use the same constants.
     */
    public static final String ARG_TRADE_CODE = "trade_code";
    public static final String ARG_IS_REFUND = "is_refund";

    /**
     * View fields are assigned from the inflated layout by ButterKnife.bind in onCreateView and
     * are null before that, so the render methods can only work once the view exists.
     */
    @BindView(R.id.tv_pay_money_sign)
    public TextView tvMoneySign;
    @BindView(R.id.tv_pay_type_name)
    public TextView tvPayTypeName;
    @BindView(R.id.tv_pay_actual_money)
    public TextView tvPayActualMoney;
    @BindView(R.id.detail_btn_refund)
    public TextView btnRefund;
    @BindView(R.id.tv_refund_cannot_do)
    public TextView tvRefundCannotDoHint;
    @BindView(R.id.detail_tabv_confirm_code)
    public MeTabView tabvConfirmCode;
    @BindView(R.id.detail_tabv_pay_time)
    public MeTabView tabvPayTime;
    @BindView(R.id.detail_tabv_order_id)
    public MeTabView tabvOrderId;
    @BindView(R.id.detail_iv_barcode)
    public ImageView ivBarCode;
    @BindView(R.id.detail_tabv_customer_source)
    public MeTabView tabvCustomerSource;
    @BindView(R.id.ll_print_button)
    public LinearLayout llPrintView;
    @BindView(R.id.layout_success)
    public View layoutSuccess;
    @BindView(R.id.tv_refund_history)
    public TextView tvRefundHistory;
    @BindView(R.id.detail_tabv_origin_orderid)
    public MeTabView tvOriginOrderId;
    @BindView(R.id.detail_shop_name)
    public MeTabView tvShopName;
    @BindView(R.id.detail_operate_name)
    public MeTabView tvOperateName;
    @BindView(R.id.detail_tabv_pay_status)
    public MeTabView tvPayStatus;
    @BindView(R.id.detail_tabv_trade_type)
    public MeTabView tvTradeType;
    @BindView(R.id.detail_memo)
    public MeTabView tabMemo;
    @BindView(R.id.payerId)
    public MeTabView payerId;
    @BindView(R.id.refund_src)
    public MeTabView tvRefundSrc;
    @BindView(R.id.ll_allinpay_card_info)
    public LinearLayout ll_allinpay_card_info;
    @BindView(R.id.detail_tabv_trace_no)
    public MeTabView detail_tabv_trace_no;
    @BindView(R.id.detail_tabv_batch_no)
    public MeTabView detail_tabv_batch_no;
    @BindView(R.id.detail_tabv_card_scheme)
    public MeTabView detail_tabv_card_scheme;
    @BindView(R.id.detail_tabv_card_type)
    public MeTabView detail_tabv_card_type;
    @BindView(R.id.detail_tabv_card_no)
    public MeTabView detail_tabv_card_no;

    /**
     * Created in onActivityCreated; together with delayedRefresh it lets onDestroyView cancel a
     * trade request that has not run yet.
     */
    public Handler handler;
    public Runnable delayedRefresh;

    /**
     * Builds a fragment for one trade; tradeCode and isRefund travel in the arguments bundle, so
     * the framework keeps them when it recreates the fragment.
     */
    public static PayDetailFragment createFragment(String tradeCode, boolean isRefund) {
        Bundle args = new Bundle();
        args.putString(ARG_TRADE_CODE, tradeCode);
        args.putBoolean(ARG_IS_REFUND, isRefund);
        PayDetailFragment fragment = new PayDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and presenter wiring run only when getActivity is non-null; every later
        // lifecycle step calls presenter, so it must be set here, before onCreateView and
        // onInitAppBar.
        if (getActivity() != null) {
            PayComponent component = getComponent(PayComponent.class);
            component.inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_detail, container, false);
        ButterKnife.bind(this, view);
        // The print row depends on a setting read at view creation; updatePrintButton repeats the
        // same check each time a trade is rendered.
        llPrintView.setVisibility(SettingConfigUtils.isSupportPrint(getActivity()) ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvMoneySign.setText(MoneyUtil.getCurrencySymbol(getContext()));
        // initData receives the arguments before the request is scheduled, so the presenter has
        // the trade code and refund flag by the time requestTradeInfo runs.
        presenter.initData(getArguments());
        handler = new Handler();
        // trade info is requested after a short delay
        delayedRefresh = () -> {
            requestTradeInfo();
        };
        // The Handler belongs to the thread running this lifecycle call, so the request runs on
        // that thread 300 ms later instead of immediately.
        handler.postDelayed(delayedRefresh, 300);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the pending runnable stops a request from starting after the view is gone;
        // handler stays null only if onActivityCreated never ran.
        if (handler != null && delayedRefresh != null) {
            handler.removeCallbacks(delayedRefresh);
        }
    }

    private void requestTradeInfo() {
        presenter.requestTradeInfo();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The back arrow takes the same route as the system back key, so the presenter handles
        // both the same way.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackClick);
        appBar.setShowRight(false);
        presenter.initTitle();
    }

    @Override
    public void setTitle(String title) {
        appBar.setTitle(title);
    }

    @Override
    public boolean onFragmentBackPressed() {
        presenter.onBackPressed();
        // Returning true consumes the back press; whether and how the screen closes is left to
        // presenter.onBackPressed.
        return true;
    }

    @Override
    public void setErrorPageVisible(boolean visible) {
        super.setErrorPageVisible(visible);
        // The trade content and the error page are never visible together: showing one hides the
        // other.
        layoutSuccess.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    private void onBackClick(View view) {
        onFragmentBackPressed();
    }

    @OnClick(R.id.ll_print_button)
    public void onPrintButtonClick() {
        presenter.print();
    }

    @OnClick(R.id.detail_btn_refund)
    public void clickRefund() {
        NearStatistic.onSdkEvent(getContext(), "CLICK_REPEAL");
        presenter.clickRefund();
    }

    @OnClick(R.id.tv_refund_history)
    public void goToRefundHistory() {
        presenter.clickRefundHistory();
    }

    @OnClick(R.id.detail_memo)
    public void clickMemo() {
        presenter.clickMemo();
    }

    @Override
    public void renderOrderDetail(TradeDetailModel model) {
        // A null model returns before any view is touched, so the previous content stays on
        // screen.
        if (model == null) {
            return;
        }

        layoutSuccess.setVisibility(View.VISIBLE);
        tvPayTypeName.setText(model.getPayTypeName());
        tvTradeType.setTabInfo(StringUtil.addColon(getString(R.string.trade_type_new)));
        tvPayStatus.setTabInfo(StringUtil.addColon(getString(R.string.trade_result)));
        // Order status 0 hides the refund history link; any other status shows it.
        tvRefundHistory.setVisibility(model.getOrderStatus() == 0 ? View.GONE : View.VISIBLE);
        // Refund action 1 hides the refund button, 2 shows it with the apply label and 3 with the
        // refund label; any other value leaves the button's visibility and text as they were.
        switch (model.getTradeRefundAction()) {
            case 1:
                btnRefund.setVisibility(View.GONE);
                break;
            case 2:
                btnRefund.setVisibility(View.VISIBLE);
                btnRefund.setText(getString(R.string.trade_refund_apply));
                break;
            case 3:
                btnRefund.setVisibility(View.VISIBLE);
                btnRefund.setText(getString(R.string.filter_trade_status_refund));
                break;
        }

        // Refunds relabel the time and order number rows, show the original order id and refund
        // source, and mark the trade type as a refund; other trades hide the original order row
        // and mark the type as successful.
        if (model.isRefund()) {
            tabvPayTime.setTabInfo(StringUtil.addColon(getString(R.string.refund_time)));
            tabvOrderId.setTabInfo(getString(R.string.trade_refund_order_sn));
            tvOriginOrderId.setVisibility(View.VISIBLE);
            tvOriginOrderId.setTabInfo(StringUtil.addColon(getString(R.string.refund_origin_orderid)));
            // An empty original order id keeps whatever text the row already had.
            if (!TextUtils.isEmpty(model.getOriginOrderId())) {
                tvOriginOrderId.setRightText(model.getOriginOrderId());
            }
            tvTradeType.setRightText(getString(R.string.filter_trade_status_refund));
            tvRefundSrc.setVisibility(View.VISIBLE);
            tvRefundSrc.setRightText(model.getRefundSource());
        } else {
            tabvPayTime.setTabInfo(getString(R.string.trade_time));
            tabvOrderId.setTabInfo(getString(R.string.trade_detail_order_sn));
            tvOriginOrderId.setVisibility(View.GONE);
            tvTradeType.setRightText(getString(R.string.filter_trade_status_success));
        }

        // The amount is formatted by MoneyUtil without a sign; the currency symbol is a separate
        // view set once in onActivityCreated.
        tvPayActualMoney.setText(MoneyUtil.formatUnitPriceWithComma(getContext(), model.getActualMoney()));

        tabvConfirmCode.setVisibility(View.VISIBLE);
        tabvConfirmCode.setRightText(model.getConfirmCode());

        tabvOrderId.setRightText(model.getOrderId());
        // Makes the order number selectable so the user can copy it.
        tabvOrderId.setRightTextSelectable(true);

        // The barcode encodes the same order id shown in the row above.
        updateBarCode(model);
        tabvPayTime.setRightText(model.getOrderTime());
        updatePrintButton();
        updateCustomerSource(model);
        renderDescription(model.getDesc());

        tvShopName.setTabInfo(StringUtil.addColon(getString(R.string.common_store)));
        tvShopName.setRightText(model.getShopName());

        tvOperateName.setTabInfo(StringUtil.addColon(getString(R.string.common_operate_account)));
        tvOperateName.setRightText(model.getOperatorName());

        // The payer row is hidden when either the card code or its label is null or empty; its
        // text and label are still set below.
        if (TextUtils.isEmpty(model.getCardCode()) || TextUtils.isEmpty(model.getCardCodeName())) {
            payerId.setVisibility(View.GONE);
        }
        payerId.setRightText(model.getCardCode());
        payerId.setTabInfo(model.getCardCodeName() + "：");
        renderMemo(model.getMemo());
        // card payments show the card details section
        if (model.getPayTypeCode() == BusinessType.ALLINPAY ||
                model.getPayTypeCode() == BusinessType.UNIONPAY_CARD ||
                model.getPayTypeCode() == BusinessType.AMEX_CARD) {
            // Each of the five card fields shows N/A when the model value is null or empty, so a
            // missing batch number displays N/A instead of a blank row.
            ll_allinpay_card_info.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(model.getRefno())) {
                detail_tabv_trace_no.setRightText("N/A");
            } else {
                detail_tabv_trace_no.setRightText(model.getRefno());
            }
            if (TextUtils.isEmpty(model.getBatchno())) {
                detail_tabv_batch_no.setRightText("N/A");
            } else {
                detail_tabv_batch_no.setRightText(model.getBatchno());
            }
            if (TextUtils.isEmpty(model.getCardscheme())) {
                detail_tabv_card_scheme.setRightText("N/A");
            } else {
                detail_tabv_card_scheme.setRightText(model.getCardscheme());
            }
            if (TextUtils.isEmpty(model.getCardtype())) {
                detail_tabv_card_type.setRightText("N/A");
            } else {
                detail_tabv_card_type.setRightText(model.getCardtype());
            }
            if (TextUtils.isEmpty(model.getCardno())) {
                detail_tabv_card_no.setRightText("N/A");
            } else {
                detail_tabv_card_no.setRightText(model.getCardno());
            }
        } else {
            // Every other pay type hides the whole card section.
            ll_allinpay_card_info.setVisibility(View.GONE);
        }

    }

    @Override
    public void renderDescription(String description) {
        // A non-empty description is shown in the hint view; null or empty hides the hint
        // entirely.
        if (!TextUtils.isEmpty(description)) {
            tvRefundCannotDoHint.setVisibility(View.VISIBLE);
            tvRefundCannotDoHint.setText(description);
        } else {
            tvRefundCannotDoHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void renderMemo(String memo) {
        // A saved memo is shown in black; without one, the row shows an add-note prompt in the
        // primary colour. Either way, tapping the row goes to presenter.clickMemo.
        if (!TextUtils.isEmpty(memo)) {
            tabMemo.setRightText(memo);
            tabMemo.setRightTextColor(getResources().getColor(R.color.palette_black));
        } else {
            tabMemo.setRightText(getString(R.string.add_note));
            tabMemo.setRightTextColor(getResources().getColor(R.color.primary));
        }
    }

    public final void updatePrintButton() {
        // Re-reads the print setting on each render, so a change made since onCreateView is
        // reflected.
        llPrintView.setVisibility(SettingConfigUtils.isSupportPrint(getActivity()) ? View.VISIBLE : View.GONE);
    }

    public final void updateBarCode(TradeDetailModel model) {
        // The barcode is shown only when the barcode setting is on and ApkUtil.isPackageMain
        // returns false; otherwise the image is hidden.
        if (SettingConfigUtils.isBarCodeOpen(getContext()) && !ApkUtil.isPackageMain(getContext())) {
            ivBarCode.setVisibility(View.VISIBLE);
            // The height is 80 dp in pixels, and the width keeps a 305:80 ratio. At density 2 that
            // gives 160 px high and 160 * 305 / 80 = 610 px wide, with integer division dropping
            // any remainder.
            int barCodeHeight = ScreenUtil.dip2px(getContext(), 80);
            int barCodeWidth = barCodeHeight * 305 / 80;
            ivBarCode.setImageBitmap(BarcodeUtil.createBarcode(getContext(), model.getOrderId(), barCodeWidth, barCodeHeight, true, false));
        } else {
            ivBarCode.setVisibility(View.GONE);
        }
    }

    public final void updateCustomerSource(TradeDetailModel model) {
        // The customer source row appears only with a non-empty value, so a missing source leaves
        // no empty row.
        if (!TextUtils.isEmpty(model.getCustomerSource())) {
            tabvCustomerSource.setVisibility(View.VISIBLE);
            tabvCustomerSource.setRightText(model.getCustomerSource());
        } else {
            tabvCustomerSource.setVisibility(View.GONE);
        }
    }
}

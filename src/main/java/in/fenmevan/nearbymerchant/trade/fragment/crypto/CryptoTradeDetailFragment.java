/*
 * Shows the detail of one crypto trade, either a payment or a refund as chosen by a flag in the
 * arguments, and relays user actions to the presenter. newInstance packs the order id and the
 * refund flag. onAttach injects the presenter and registers this view. onActivityCreated has the
 * presenter read the arguments, after which the presenter fills rows and toggles their visibility
 * through the set and render methods. Memo, print, refund and refund-history taps go to the
 * presenter. Refunding can ask for the login password through a dialog that is built once and
 * reused, and its OK button passes the typed text to passwdConfirm.
 */
package in.fenmevan.nearbymerchant.trade.fragment.crypto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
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

import com.cyrabex.essential.utils.StringUtil;
import com.cyrabex.essential.utils.TextUtils;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.trade.presenter.crypto.CryptoTradeDetailPresenter;
import in.fenmevan.nearbymerchant.trade.view.crypto.CryptoTradeDetailView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.widget.BoldTextView;
import in.fenmevan.nearbymerchant.widget.MeTabView;

public class CryptoTradeDetailFragment extends BaseFragment<CryptoTradeDetailPresenter> implements CryptoTradeDetailView {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView; every render and set method
     * below needs them, so it must run only after that.
     */
    @BindView(R.id.mtv_order_id)
    public MeTabView mtvOrderId;
    @BindView(R.id.refund_src)
    public MeTabView mTvRefundSrc;
    @BindView(R.id.detail_tab_trade_type)
    public MeTabView mDetailTabTradeType;
    @BindView(R.id.mtv_create_time)
    public MeTabView mtvCreateTime;
    @BindView(R.id.detail_tab_pay_status)
    public MeTabView mDetailTabPayStatus;
    @BindView(R.id.detail_tabv_origin_orderid)
    public MeTabView mDetailTabvOriginOrderid;
    @BindView(R.id.detail_tabv_confirm_code)
    public MeTabView mDetailTabvConfirmCode;
    @BindView(R.id.mtv_shop_name)
    public MeTabView mtvShopName;
    @BindView(R.id.detail_memo)
    public MeTabView mDetailMemo;
    @BindView(R.id.mtv_operate_acount)
    public MeTabView mtvOperateAcount;
    @BindView(R.id.tv_refund_history)
    public TextView mTvRefundHistory;
    @BindView(R.id.v_line)
    public View mVLine;
    @BindView(R.id.tv_pay_type_name)
    public TextView mTvPayTypeName;
    @BindView(R.id.tv_currency_symbol)
    public BoldTextView tvCurrencySymbol;
    @BindView(R.id.tv_actual_amount)
    public BoldTextView tvActualAmount;
    @BindView(R.id.mtv_order_amount)
    public MeTabView mtvOrderAmount;
    @BindView(R.id.mtv_order_quantity)
    public MeTabView mtvOrderQuantity;
    @BindView(R.id.mtv_actual_quantity)
    public MeTabView mtvActualQuantity;
    @BindView(R.id.mtv_chain_order_no)
    public MeTabView mtvChainOrderNo;
    @BindView(R.id.ll_print_button)
    public LinearLayout llPrintButton;
    @BindView(R.id.tv_refund)
    public TextView tvRefund;
    @BindView(R.id.iv_barcode)
    public ImageView ivBarcode;
    @BindView(R.id.mtv_status)
    public MeTabView mtvStatus;

    /**
     * The presenter gets the whole bundle in init, so it reads this key together with the
     * "arg_order_id" literal used in newInstance.
     */
    public static final String ARG_IS_REFUND = "is_refund";
    /**
     * Null until showValidatePasswordDialog first runs, then reused for every later request.
     */
    public SimpleEditDialog mDialog;

    private void onNavBackClick(View view) {
        presenter.clickBackBtn();
    }

    public static CryptoTradeDetailFragment newInstance(String orderId, boolean isRefund) {
        CryptoTradeDetailFragment fragment = new CryptoTradeDetailFragment();
        Bundle args = new Bundle();
        args.putString("arg_order_id", orderId);
        args.putBoolean(ARG_IS_REFUND, isRefund);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void hideValidatePasswordDialog() {
        // The dialog may never have been built, for example if no refund was attempted, so there
        // may be nothing to dismiss.
        if (null != mDialog)
            mDialog.dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, so the presenter's render calls can touch
        // them. The title is set again once init has read the refund flag.
        presenter.init(getArguments());
        presenter.initTitle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed unchanged to the presenter.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(PayComponent.class).inject(this);
        presenter.setView(this);
    }

    @OnClick(R.id.detail_memo)
    public void onClickMemo() {
        presenter.clickMemo();
    }

    @OnClick(R.id.ll_print_button)
    public void onClickPrintBtn() {
        presenter.printReceipt();
    }

    @OnClick(R.id.tv_refund)
    public void onClickRefundBtn() {
        presenter.refund();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crypto_trade_detail, container, false);
        // Binding here, before onActivityCreated, lets presenter.init safely call the render
        // methods that touch these fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Returning true keeps the host from doing its default back handling; navigation is left
        // to the presenter, the same as the app bar's back icon.
        presenter.clickBackBtn();
        return true;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> {
            onNavBackClick(view);
        });
        // When this runs before init has read the arguments, the title may not yet reflect the
        // refund flag.
        presenter.initTitle();
    }

    @OnClick(R.id.tv_refund_history)
    public void onViewRefundHistory() {
        presenter.clickRefundHistory();
    }

    @Override
    public void renderMemo(String memo) {
        // An empty memo shows the add-note prompt in the primary color, which invites a tap on the
        // memo row; a real memo is shown in black.
        if (!TextUtils.isEmpty(memo)) {
            mDetailMemo.setRightText(memo);
            mDetailMemo.setRightTextColor(getResources().getColor(R.color.palette_black));
        } else {
            mDetailMemo.setRightText(getString(R.string.add_note));
            mDetailMemo.setRightTextColor(getResources().getColor(R.color.primary));
        }
    }

    @Override
    public void setActualAmount(String symbol, String amount) {
        tvCurrencySymbol.setText(symbol);
        tvActualAmount.setText(amount);
    }

    @Override
    public void setActualQuantity(String actualQuantity, String smallestName) {
        // This is the only place the row is made visible, and only for non-blank text: "  " trims
        // to "" and leaves the row untouched.
        if (!TextUtils.isEmpty(actualQuantity.trim())) {
            mtvActualQuantity.setRightText(actualQuantity);
            mtvActualQuantity.setVisibility(View.VISIBLE);
            mtvActualQuantity.setTabInfo(smallestName);
        }
    }

    @Override
    public void setBarcode(Bitmap bitmap) {
        ivBarcode.setVisibility(View.VISIBLE);
        ivBarcode.setImageBitmap(bitmap);
    }

    @Override
    public void setChainOrderNo(String chainNo) {
        // As with quantity, a blank chain number such as " " leaves the row's visibility
        // unchanged.
        if (!TextUtils.isEmpty(chainNo.trim())) {
            mtvChainOrderNo.setRightText(chainNo);
            mtvChainOrderNo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setConfirmCode(String code) {
        mDetailTabvConfirmCode.setRightText(code);
    }

    @Override
    public void setCreateTime(String time, String desc) {
        mtvCreateTime.setRightText(time);
        mtvCreateTime.setTabInfo(desc);
    }

    @Override
    public void setOpAccount(String account) {
        mtvOperateAcount.setTabInfo(StringUtil.addColon(getString(R.string.common_operate_account)));
        mtvOperateAcount.setRightText(account);
    }

    @Override
    public void setOrderAmount(String amount, boolean show) {
        mtvOrderAmount.setRightText(amount);
        // With show false the text is still set but the row is hidden.
        mtvOrderAmount.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOrderId(String orderId, String desc) {
        mtvOrderId.setRightText(orderId);
        mtvOrderId.setTabInfo(desc);
    }

    @Override
    public void setOrderQuantity(String quantity, boolean hidden) {
        // Unlike setOrderAmount, the flag here means hide: true gives GONE. A blank quantity skips
        // the whole block, so visibility is not changed at all.
        if (!TextUtils.isEmpty(quantity.trim())) {
            mtvOrderQuantity.setRightText(quantity);
            mtvOrderQuantity.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setOrderStatus(String orderStatus) {
        // The status text goes into the trade-type row, which is labelled with the trade-type
        // string.
        mDetailTabTradeType.setRightText(orderStatus);
        mDetailTabTradeType.setTabInfo(StringUtil.addColon(getString(R.string.trade_type_new)));
    }

    @Override
    public void setOriginOrderId(String originOrderId, boolean isRefundDetail) {
        mDetailTabvOriginOrderid.setRightText(originOrderId);
        // The original-order row and the pay-status row are shown only for refund details and
        // hidden otherwise.
        mDetailTabvOriginOrderid.setVisibility(isRefundDetail ? View.VISIBLE : View.GONE);
        mDetailTabvOriginOrderid.setTabInfo(StringUtil.addColon(getString(R.string.refund_origin_orderid)));
        mDetailTabPayStatus.setVisibility(isRefundDetail ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPayTypeName(String payTypeName) {
        mTvPayTypeName.setText(payTypeName);
    }

    @Override
    public void setPrintBtnVisible(boolean visible) {
        llPrintButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRefundBtnVisible(boolean visible) {
        tvRefund.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRefundSource(String source) {
        // An empty source leaves the row as it was; this method never hides it.
        if (!TextUtils.isEmpty(source)) {
            mTvRefundSrc.setVisibility(View.VISIBLE);
            mTvRefundSrc.setRightText(source);
        }
    }

    @Override
    public void setRefundTypeText(String refundType) {
        // The refund button's label comes from the presenter, so one button can show different
        // refund wording.
        tvRefund.setText(refundType);
    }

    @Override
    public void setShopName(String shopName) {
        mtvShopName.setTabInfo(StringUtil.addColon(getString(R.string.common_store)));
        mtvShopName.setRightText(shopName);
    }

    @Override
    public void setStatusDesc(String statusDesc) {
        mtvStatus.setRightText(statusDesc);
        mtvStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(String title) {
        appBar.setTitle(title);
    }

    @Override
    public void showRefundHistory(boolean isShow) {
        // The divider line follows the refund-history link, so no stray separator remains when the
        // link is hidden.
        mTvRefundHistory.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mVLine.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showValidatePasswordDialog() {
        // Built only on the first call; later calls reuse the same dialog and the same button
        // listener.
        if (null == mDialog) {
            String passwordHint = getString(R.string.common_please_input_login_password);
            mDialog = DialogFactory.getSimpleEditDialogBuilder()
                    .setTitle(getString(R.string.refund_dialog_confirm_password_title))
                    .setEditHint(passwordHint)
                    .setEditInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .setContent(getString(R.string.verify_password_message))
                    .setLeftBtnText(getString(R.string.text_cancel))
                    .setRightBtnText(getString(R.string.text_ok))
                    .setTouchOutDismiss(false)
                    .setConfirmClickListener(new SimpleEditDialog.Builder.OnBtnClickListener() {
                        @Override
                        public void onLeftBtnClick(SimpleEditDialog everEditDialog, String input) {
                            // Cancel only closes the dialog; nothing is sent to the presenter.
                            everEditDialog.dismiss();
                        }

                        @Override
                        public void onRightBtnClick(SimpleEditDialog everEditDialog, String input) {
                            // This handler does not dismiss the dialog itself;
                            // hideValidatePasswordDialog is how the view closes it.
                            CryptoTradeDetailFragment.this.presenter.passwdConfirm(input);
                        }
                    })
                    .build(getContext());
        }
        // When the fragment is detached or not visible the dialog is not shown, though it stays
        // built for the next call.
        if (!isDetached() && isVisible()) {
            mDialog.show();
        }
    }
}

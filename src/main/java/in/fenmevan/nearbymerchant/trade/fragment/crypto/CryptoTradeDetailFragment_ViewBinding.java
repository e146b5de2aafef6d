/*
 * Binds the trade detail fragment's views from an inflated layout: each view is looked up by id,
 * cast to its expected widget type and stored in a fragment field, and four of them are also wired
 * to click handlers on the fragment. The constructor must run on the UI thread against a layout
 * that holds every listed id, since each required lookup throws if its view is absent or of the
 * wrong type. unbind reverses the binding by nulling the fragment fields, then detaching the four
 * click listeners, and it throws if called a second time.
 */
package in.fenmevan.nearbymerchant.trade.fragment.crypto;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.BoldTextView;
import in.fenmevan.nearbymerchant.widget.MeTabView;

public class CryptoTradeDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the views; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    public CryptoTradeDetailFragment target;

    /**
     * Each clickable view is also kept here, so unbind can still remove its listener after the
     * matching fragment field has been nulled.
     */
    public View printButtonView;

    public View refundView;

    public View memoView;

    public View refundHistoryView;

    /**
     * The quoted description in each lookup names the field (and, for clickable views, the handler
     * method) and is used in the error message when the view is missing or of another type.
     */
    @UiThread
    public CryptoTradeDetailFragment_ViewBinding(final CryptoTradeDetailFragment target, View source) {
        this.target = target;

        target.tvActualAmount = Utils.findRequiredViewAsType(source, R.id.tv_actual_amount, "field 'tvActualAmount'", BoldTextView.class);
        target.tvCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tv_currency_symbol, "field 'tvCurrencySymbol'", BoldTextView.class);
        target.mtvActualQuantity = Utils.findRequiredViewAsType(source, R.id.mtv_actual_quantity, "field 'mtvActualQuantity'", MeTabView.class);
        target.mtvOrderAmount = Utils.findRequiredViewAsType(source, R.id.mtv_order_amount, "field 'mtvOrderAmount'", MeTabView.class);
        target.mtvOrderQuantity = Utils.findRequiredViewAsType(source, R.id.mtv_order_quantity, "field 'mtvOrderQuantity'", MeTabView.class);
        target.mtvStatus = Utils.findRequiredViewAsType(source, R.id.mtv_status, "field 'mtvStatus'", MeTabView.class);
        target.mtvCreateTime = Utils.findRequiredViewAsType(source, R.id.mtv_create_time, "field 'mtvCreateTime'", MeTabView.class);
        target.mtvOrderId = Utils.findRequiredViewAsType(source, R.id.mtv_order_id, "field 'mtvOrderId'", MeTabView.class);
        target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'ivBarcode'", ImageView.class);
        target.mtvChainOrderNo = Utils.findRequiredViewAsType(source, R.id.mtv_chain_order_no, "field 'mtvChainOrderNo'", MeTabView.class);
        target.mtvShopName = Utils.findRequiredViewAsType(source, R.id.mtv_shop_name, "field 'mtvShopName'", MeTabView.class);
        target.mtvOperateAcount = Utils.findRequiredViewAsType(source, R.id.mtv_operate_acount, "field 'mtvOperateAcount'", MeTabView.class);
        // One local is reused for each clickable view: it is found once, cast into the fragment
        // field, remembered in this binding for unbind, and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_print_button, "field 'llPrintButton' and method 'onClickPrintBtn'");
        target.llPrintButton = Utils.castView(view, R.id.ll_print_button, "field 'llPrintButton'", LinearLayout.class);
        printButtonView = view;
        // DebouncingOnClickListener ignores clicks arriving before it re-enables itself on the
        // main thread, so a fast double tap calls onClickPrintBtn once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPrintBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onClickRefundBtn'");
        target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        refundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRefundBtn();
            }
        });
        // The memo row is a MeTabView, not a button, yet it is made clickable and routes taps to
        // onClickMemo.
        view = Utils.findRequiredView(source, R.id.detail_memo, "field 'mDetailMemo' and method 'onClickMemo'");
        target.mDetailMemo = Utils.castView(view, R.id.detail_memo, "field 'mDetailMemo'", MeTabView.class);
        memoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMemo();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund_history, "field 'mTvRefundHistory' and method 'onViewRefundHistory'");
        target.mTvRefundHistory = Utils.castView(view, R.id.tv_refund_history, "field 'mTvRefundHistory'", TextView.class);
        refundHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewRefundHistory();
            }
        });
        target.mDetailTabvConfirmCode = Utils.findRequiredViewAsType(source, R.id.detail_tabv_confirm_code, "field 'mDetailTabvConfirmCode'", MeTabView.class);
        target.mTvPayTypeName = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_name, "field 'mTvPayTypeName'", TextView.class);
        target.mDetailTabvOriginOrderid = Utils.findRequiredViewAsType(source, R.id.detail_tabv_origin_orderid, "field 'mDetailTabvOriginOrderid'", MeTabView.class);
        // Bound as a plain View with no cast, so any widget type with this id is accepted.
        target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
        target.mDetailTabTradeType = Utils.findRequiredViewAsType(source, R.id.detail_tab_trade_type, "field 'mDetailTabTradeType'", MeTabView.class);
        target.mDetailTabPayStatus = Utils.findRequiredViewAsType(source, R.id.detail_tab_pay_status, "field 'mDetailTabPayStatus'", MeTabView.class);
        target.mTvRefundSrc = Utils.findRequiredViewAsType(source, R.id.refund_src, "field 'mTvRefundSrc'", MeTabView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CryptoTradeDetailFragment target = this.target;
        // Guards against a double unbind, which would otherwise fail on the already nulled views
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvActualAmount = null;
        target.tvCurrencySymbol = null;
        target.mtvActualQuantity = null;
        target.mtvOrderAmount = null;
        target.mtvOrderQuantity = null;
        target.mtvStatus = null;
        target.mtvCreateTime = null;
        target.mtvOrderId = null;
        target.ivBarcode = null;
        target.mtvChainOrderNo = null;
        target.mtvShopName = null;
        target.mtvOperateAcount = null;
        target.llPrintButton = null;
        target.tvRefund = null;
        target.mDetailMemo = null;
        target.mTvRefundHistory = null;
        target.mDetailTabvConfirmCode = null;
        target.mTvPayTypeName = null;
        target.mDetailTabvOriginOrderid = null;
        target.mVLine = null;
        target.mDetailTabTradeType = null;
        target.mDetailTabPayStatus = null;
        target.mTvRefundSrc = null;

        // Uses the kept views because the fragment's own fields were nulled above; removing the
        // listener also drops its reference to the fragment.
        printButtonView.setOnClickListener(null);
        printButtonView = null;
        refundView.setOnClickListener(null);
        refundView = null;
        memoView.setOnClickListener(null);
        memoView = null;
        refundHistoryView.setOnClickListener(null);
        refundHistoryView = null;
    }
}

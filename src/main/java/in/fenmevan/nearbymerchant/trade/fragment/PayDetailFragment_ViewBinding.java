/*
 * Connects PayDetailFragment to its inflated layout. The constructor looks up each view by id,
 * casts it to the field's type and stores it in the fragment, then installs click listeners that
 * forward to the fragment's refund, print, refund history and memo handlers. unbind reverses this
 * by clearing the fragment's view fields and the four listeners, and it can succeed only once per
 * instance. The constructor must run on the UI thread with a layout that contains every listed id.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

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
import in.fenmevan.nearbymerchant.widget.MeTabView;

public class PayDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets it to null, which marks this binding as
     * already cleared.
     */
    public PayDetailFragment target;

    /**
     * These four views are kept only so unbind can remove the click listeners installed on them.
     */
    public View refundButtonView;
    public View printButtonView;
    public View refundHistoryView;
    public View memoView;

    @UiThread
    public PayDetailFragment_ViewBinding(final PayDetailFragment target, View source) {
        this.target = target;

        // Reused as a temporary holder for each clickable view before it is cast and stored.
        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error message.
        target.tvPayTypeName = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_name, "field 'tvPayTypeName'", TextView.class);
        target.tvPayActualMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_actual_money, "field 'tvPayActualMoney'", TextView.class);
        // Clickable views are found first as plain View, then cast for the fragment field and kept
        // in a member so the listener can be removed later.
        view = Utils.findRequiredView(source, R.id.detail_btn_refund, "field 'btnRefund' and method 'clickRefund'");
        target.btnRefund = Utils.castView(view, R.id.detail_btn_refund, "field 'btnRefund'", TextView.class);
        refundButtonView = view;
        // DebouncingOnClickListener drops taps that arrive before it re-enables after the previous
        // one, so a fast double tap calls clickRefund only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickRefund();
            }
        });
        target.tvRefundCannotDoHint = Utils.findRequiredViewAsType(source, R.id.tv_refund_cannot_do, "field 'tvRefundCannotDoHint'", TextView.class);
        target.tvMoneySign = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_sign, "field 'tvMoneySign'", TextView.class);
        target.tabvConfirmCode = Utils.findRequiredViewAsType(source, R.id.detail_tabv_confirm_code, "field 'tabvConfirmCode'", MeTabView.class);
        target.tabvPayTime = Utils.findRequiredViewAsType(source, R.id.detail_tabv_pay_time, "field 'tabvPayTime'", MeTabView.class);
        target.tabvOrderId = Utils.findRequiredViewAsType(source, R.id.detail_tabv_order_id, "field 'tabvOrderId'", MeTabView.class);
        view = Utils.findRequiredView(source, R.id.ll_print_button, "field 'llPrintView' and method 'onPrintButtonClick'");
        target.llPrintView = Utils.castView(view, R.id.ll_print_button, "field 'llPrintView'", LinearLayout.class);
        printButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrintButtonClick();
            }
        });
        target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.detail_iv_barcode, "field 'ivBarCode'", ImageView.class);
        target.tabvCustomerSource = Utils.findRequiredViewAsType(source, R.id.detail_tabv_customer_source, "field 'tabvCustomerSource'", MeTabView.class);
        // layoutSuccess is declared as a plain View, so no cast is needed.
        target.layoutSuccess = Utils.findRequiredView(source, R.id.layout_success, "field 'layoutSuccess'");
        view = Utils.findRequiredView(source, R.id.tv_refund_history, "field 'tvRefundHistory' and method 'goToRefundHistory'");
        target.tvRefundHistory = Utils.castView(view, R.id.tv_refund_history, "field 'tvRefundHistory'", TextView.class);
        refundHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToRefundHistory();
            }
        });
        target.tvOriginOrderId = Utils.findRequiredViewAsType(source, R.id.detail_tabv_origin_orderid, "field 'tvOriginOrderId'", MeTabView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.detail_shop_name, "field 'tvShopName'", MeTabView.class);
        target.tvOperateName = Utils.findRequiredViewAsType(source, R.id.detail_operate_name, "field 'tvOperateName'", MeTabView.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.detail_tabv_pay_status, "field 'tvPayStatus'", MeTabView.class);
        target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.detail_tabv_trade_type, "field 'tvTradeType'", MeTabView.class);
        view = Utils.findRequiredView(source, R.id.detail_memo, "field 'tabMemo' and method 'clickMemo'");
        target.tabMemo = Utils.castView(view, R.id.detail_memo, "field 'tabMemo'", MeTabView.class);
        memoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMemo();
            }
        });
        target.payerId = Utils.findRequiredViewAsType(source, R.id.payerId, "field 'payerId'", MeTabView.class);
        target.tvRefundSrc = Utils.findRequiredViewAsType(source, R.id.refund_src, "field 'tvRefundSrc'", MeTabView.class);
        target.ll_allinpay_card_info = Utils.findRequiredViewAsType(source, R.id.ll_allinpay_card_info, "field 'll_allinpay_card_info'", LinearLayout.class);
        target.detail_tabv_trace_no = Utils.findRequiredViewAsType(source, R.id.detail_tabv_trace_no, "field 'detail_tabv_trace_no'", MeTabView.class);
        target.detail_tabv_batch_no = Utils.findRequiredViewAsType(source, R.id.detail_tabv_batch_no, "field 'detail_tabv_batch_no'", MeTabView.class);
        target.detail_tabv_card_scheme = Utils.findRequiredViewAsType(source, R.id.detail_tabv_card_scheme, "field 'detail_tabv_card_scheme'", MeTabView.class);
        target.detail_tabv_card_type = Utils.findRequiredViewAsType(source, R.id.detail_tabv_card_type, "field 'detail_tabv_card_type'", MeTabView.class);
        target.detail_tabv_card_no = Utils.findRequiredViewAsType(source, R.id.detail_tabv_card_no, "field 'detail_tabv_card_no'", MeTabView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayDetailFragment target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the field resets marks this instance as unbound for any later
        // call.
        this.target = null;

        // Nulling the fragment's view fields drops its references to the destroyed views; fragment
        // code that touches them afterwards would see null.
        target.tvPayTypeName = null;
        target.tvPayActualMoney = null;
        target.btnRefund = null;
        target.tvRefundCannotDoHint = null;
        target.tvMoneySign = null;
        target.tabvConfirmCode = null;
        target.tabvPayTime = null;
        target.tabvOrderId = null;
        target.llPrintView = null;
        target.ivBarCode = null;
        target.tabvCustomerSource = null;
        target.layoutSuccess = null;
        target.tvRefundHistory = null;
        target.tvOriginOrderId = null;
        target.tvShopName = null;
        target.tvOperateName = null;
        target.tvPayStatus = null;
        target.tvTradeType = null;
        target.tabMemo = null;
        target.payerId = null;
        target.tvRefundSrc = null;
        target.ll_allinpay_card_info = null;
        target.detail_tabv_trace_no = null;
        target.detail_tabv_batch_no = null;
        target.detail_tabv_card_scheme = null;
        target.detail_tabv_card_type = null;
        target.detail_tabv_card_no = null;

        // Each listener captures target, so clearing them removes the views' last path back to the
        // fragment.
        refundButtonView.setOnClickListener(null);
        refundButtonView = null;
        printButtonView.setOnClickListener(null);
        printButtonView = null;
        refundHistoryView.setOnClickListener(null);
        refundHistoryView = null;
        memoView.setOnClickListener(null);
        memoView = null;
    }
}

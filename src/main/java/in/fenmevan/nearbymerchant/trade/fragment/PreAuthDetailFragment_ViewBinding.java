/*
 * Wires PreAuthDetailFragment's view fields and click handlers to a layout and undoes that wiring,
 * following ButterKnife's Unbinder contract. The constructor looks up each required view in
 * source, casts it to its field type and assigns it to the fragment. The print, complete and
 * cancel views also get debouncing click listeners that call onPrintButtonClick,
 * clickPreAuthComplete and clickPreAuthCancel on the fragment. unbind nulls every field and
 * detaches those three listeners, and may run only once per binding.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.view.View;
import android.widget.Button;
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

public class PreAuthDetailFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound. unbind clears it and later uses its null value to detect a second
     * call.
     */
    public PreAuthDetailFragment target;

    /**
     * Held apart from the fragment fields so unbind can still remove the click listeners after
     * those fields are nulled.
     */
    public View      printButtonView;

    public View      completeButtonView;

    public View      cancelButtonView;

    @UiThread
    public PreAuthDetailFragment_ViewBinding(final PreAuthDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing from the layout
        // or has the wrong type, so the layout ids and field types must stay in step.
        target.tvPayTypeName = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_name,
                "field 'tvPayTypeName'", TextView.class);
        target.tvPayActualMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_actual_money,
                "field 'tvPayActualMoney'", TextView.class);
        target.tabvOriginMoney = Utils.findRequiredViewAsType(source, R.id.detail_tabv_origin_money,
                "field 'tabvOriginMoney'", MeTabView.class);
        target.tvMoneySign = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_sign,
                "field 'tvMoneySign'", TextView.class);
        target.tabvConfirmCode = Utils.findRequiredViewAsType(source, R.id.detail_tabv_confirm_code,
                "field 'tabvConfirmCode'", MeTabView.class);
        target.tabvPayTime = Utils.findRequiredViewAsType(source, R.id.detail_tabv_pay_time,
                "field 'tabvPayTime'", MeTabView.class);
        target.tabvCompleteTime = Utils.findRequiredViewAsType(source, R.id.detail_tabv_complete_time,
                "field 'tabvCompleteTime'", MeTabView.class);
        target.tabvOrderId = Utils.findRequiredViewAsType(source, R.id.detail_tabv_order_id,
                "field 'tabvOrderId'", MeTabView.class);
        // Clickable views are found untyped first, so the same view can be kept for listener
        // removal and then cast for the field; the description names both the field and the method
        // for error messages.
        View llPrintViewView = Utils.findRequiredView(source, R.id.ll_print_button,
                "field 'llPrintView' and method 'onPrintButtonClick'");
        target.llPrintView = Utils.castView(llPrintViewView, R.id.ll_print_button,
                "field 'llPrintView'", LinearLayout.class);
        printButtonView = llPrintViewView;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one
        // has been handled, so rapid taps do not call onPrintButtonClick several times.
        llPrintViewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrintButtonClick();
            }
        });
        target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.detail_iv_barcode,
                "field 'ivBarCode'", ImageView.class);
        target.tabvCustomerSource = Utils.findRequiredViewAsType(source, R.id.detail_tabv_customer_source,
                "field 'tabvCustomerSource'", MeTabView.class);
        // layoutSuccess is declared as a plain View, so no cast is needed.
        target.layoutSuccess = Utils.findRequiredView(source, R.id.layout_success,
                "field 'layoutSuccess'");
        target.tvOriginOrderId = Utils.findRequiredViewAsType(source, R.id.detail_tabv_origin_orderid,
                "field 'tvOriginOrderId'", MeTabView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.detail_shop_name,
                "field 'tvShopName'", MeTabView.class);
        target.tvOperateName = Utils.findRequiredViewAsType(source, R.id.detail_operate_name,
                "field 'tvOperateName'", MeTabView.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.detail_tabv_pay_status,
                "field 'tvPayStatus'", MeTabView.class);
        View btnPreAuthCompleteView = Utils.findRequiredView(source, R.id.detail_btn_preauth_complete,
                "field 'btnPreAuthComplete' and method 'clickPreAuthComplete'");
        target.btnPreAuthComplete = Utils.castView(btnPreAuthCompleteView, R.id.detail_btn_preauth_complete,
                "field 'btnPreAuthComplete'", Button.class);
        completeButtonView = btnPreAuthCompleteView;
        btnPreAuthCompleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPreAuthComplete();
            }
        });
        View btnPerAuthCancelView = Utils.findRequiredView(source, R.id.detail_btn_preauth_cancel,
                "field 'btnPreAuthCancel' and method 'clickPreAuthCancel'");
        target.btnPreAuthCancel = Utils.castView(btnPerAuthCancelView, R.id.detail_btn_preauth_cancel,
                "field 'btnPreAuthCancel'", Button.class);
        cancelButtonView = btnPerAuthCancelView;
        btnPerAuthCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPreAuthCancel();
            }
        });
        // The payer rows are bound last, and unbind clears them too.
        target.tvPayerId = Utils.findRequiredViewAsType(source, R.id.detail_tabv_payer_id, "field 'tvPayerId'", MeTabView.class);
        target.tvPayerAccount = Utils.findRequiredViewAsType(source, R.id.detail_tabv_payer_account, "field 'tvPayerAccount'", MeTabView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PreAuthDetailFragment target = this.target;
        // A second unbind call throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as released before the fields are nulled.
        this.target = null;

        target.tvPayTypeName = null;
        target.tvPayActualMoney = null;
        target.tabvOriginMoney = null;
        target.tvMoneySign = null;
        target.tabvConfirmCode = null;
        target.tabvPayTime = null;
        target.tabvCompleteTime = null;
        target.tabvOrderId = null;
        target.llPrintView = null;
        target.ivBarCode = null;
        target.tabvCustomerSource = null;
        target.layoutSuccess = null;
        target.tvOriginOrderId = null;
        target.tvShopName = null;
        target.tvOperateName = null;
        target.tvPayStatus = null;
        target.btnPreAuthComplete = null;
        target.btnPreAuthCancel = null;
        target.tvPayerId = null;
        target.tvPayerAccount = null;

        // Removing the listeners drops the anonymous classes, which hold the fragment through the
        // captured target.
        printButtonView.setOnClickListener(null);
        printButtonView = null;
        completeButtonView.setOnClickListener(null);
        completeButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}

/*
 * Connects CollectionResultFragment's annotated view fields to the views of an inflated layout,
 * and disconnects them when unbind is called. The constructor looks up each id in the source view
 * and assigns it to the fragment. unbind sets all of those fields to null again.
 */
package in.fenmevan.nearbymerchant.trade.openapi.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class CollectionResultFragment_ViewBinding implements Unbinder {
    public CollectionResultFragment target;

    @UiThread
    public CollectionResultFragment_ViewBinding(CollectionResultFragment target, View source) {
        this.target = target;

        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
        target.tvActualPay = Utils.findRequiredViewAsType(source, R.id.tv_actual_pay, "field 'tvActualPay'", TextView.class);
        target.tvConfirmCode = Utils.findRequiredViewAsType(source, R.id.tv_confirm_code, "field 'tvConfirmCode'", TextView.class);
        target.llConfirmCode = Utils.findRequiredViewAsType(source, R.id.ll_confirm_code, "field 'llConfirmCode'", LinearLayout.class);
        target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'ivBarcode'", ImageView.class);
        target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionResultFragment target = this.target;
        // A second unbind call throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes any later unbind call fail at the check
        // above.
        this.target = null;

        target.tvResult = null;
        target.tvFailReason = null;
        target.tvActualPay = null;
        target.tvConfirmCode = null;
        target.llConfirmCode = null;
        target.ivBarcode = null;
        target.ivResult = null;
    }
}

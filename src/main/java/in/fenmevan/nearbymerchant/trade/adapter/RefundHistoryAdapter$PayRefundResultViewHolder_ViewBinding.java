/*
 * Generated ButterKnife binding that fills and clears the four view fields of a refund history row
 * holder. The constructor looks up each view in the row by its resource id and stores it on the
 * holder. `unbind` reverses this and may run only once.
 */
package in.fenmevan.nearbymerchant.trade.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

public class RefundHistoryAdapter$PayRefundResultViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by `unbind`, which uses the null value to tell that bindings were already
     * cleared.
     */
    public RefundHistoryAdapter.PayRefundResultViewHolder target;

    @UiThread
    public RefundHistoryAdapter$PayRefundResultViewHolder_ViewBinding(RefundHistoryAdapter.PayRefundResultViewHolder target,
                                                        View source) {
        this.target = target;

        // Throws if no view has this id or if the view is not of the requested class; the quoted
        // field name appears in that error message.
        target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
        target.civRefundTypeAmount = Utils.findRequiredViewAsType(source, R.id.civ_refund_type_amount, "field 'civRefundTypeAmount'", CommonItemView.class);
        target.civRefundOperator = Utils.findRequiredViewAsType(source, R.id.civ_refund_operator, "field 'civRefundOperator'", CommonItemView.class);
        target.layoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'layoutDetail'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundHistoryAdapter.PayRefundResultViewHolder target = this.target;
        // A second `unbind` call fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.tvRefundTime = null;
        target.civRefundTypeAmount = null;
        target.civRefundOperator = null;
        target.layoutDetail = null;
    }
}

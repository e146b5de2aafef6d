/*
 * Connects TradeFilterFragment to its inflated layout by assigning the app bar, the RecyclerView
 * and the confirm button to the fragment's fields. It also routes confirm clicks to
 * onClickConfirmBtn through a debouncing listener. unbind clears the fields and detaches the
 * listener.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;

public class TradeFilterFragment_ViewBinding implements Unbinder {
    public TradeFilterFragment target;

    public View confirmView;

    @UiThread
    public TradeFilterFragment_ViewBinding(final TradeFilterFragment target, View source) {
        this.target = target;

        View view;
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBar.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.filter_rv_content, "field 'rvContent'", RecyclerView.class);
        // One lookup serves both the btnConfirm field and the click handler. castView then checks
        // that the view is a Button before it is assigned.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClickConfirmBtn'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConfirmBtn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeFilterFragment target = this.target;
        // Clearing the target first makes a repeated unbind throw instead of touching stale views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBar = null;
        target.rvContent = null;
        target.btnConfirm = null;

        // Detaches the confirm click handler so it cannot call into a fragment whose bindings are
        // cleared.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}

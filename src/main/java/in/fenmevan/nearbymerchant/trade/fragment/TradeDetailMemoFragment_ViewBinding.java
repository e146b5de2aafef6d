/*
 * Connects TradeDetailMemoFragment to its inflated layout by assigning the edit_memo view to the
 * editMemo field. It also routes clicks on btn_save to saveMemo through a debouncing listener.
 * unbind reverses both steps.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.WordCountEditText;

public class TradeDetailMemoFragment_ViewBinding implements Unbinder {
    public TradeDetailMemoFragment target;

    public View saveView;

    @UiThread
    public TradeDetailMemoFragment_ViewBinding(final TradeDetailMemoFragment target, View source) {
        this.target = target;

        View view;
        target.editMemo = Utils.findRequiredViewAsType(source, R.id.edit_memo, "field 'editMemo'", WordCountEditText.class);
        // The save view is kept in a field so that unbind can detach its click listener later.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveMemo'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveMemo();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeDetailMemoFragment target = this.target;
        // A second unbind call fails here because the target was already set to null by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editMemo = null;

        saveView.setOnClickListener(null);
        saveView = null;
    }
}

/*
 * Adds the search view to the base list binding; unbind nulls it and then delegates so the base
 * fields are released as well.
 */
package in.fenmevan.nearbymerchant.trade.fragment.crypto;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment_ViewBinding;
import in.fenmevan.nearbymerchant.widget.OrderSearchView;

public class CryptoTradeListFragment_ViewBinding extends BaseListFragment_ViewBinding {
    public CryptoTradeListFragment target;

    @UiThread
    public CryptoTradeListFragment_ViewBinding(CryptoTradeListFragment target, View source) {
        super(target, source);
        this.target = target;

        target.orderSearchView = Utils.findRequiredViewAsType(source, R.id.order_search_view, "field 'orderSearchView'", OrderSearchView.class);
    }

    @Override
    public void unbind() {
        CryptoTradeListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind throw before the base binding is touched
        // again.
        this.target = null;

        target.orderSearchView = null;

        super.unbind();
    }
}

/*
 * Holds a divider-style row whose bind does nothing, so the inflated layout shows as is and any
 * model passed in is ignored.
 */
package in.fenmevan.nearbymerchant.ui.adapter.filter;

import android.view.View;

import in.fenmevan.nearbymerchant.ui.adapter.base.BaseViewHolder;

public class FilterLineViewHolder extends BaseViewHolder {
    public FilterLineViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object model, int modelType, int position) {

    }
}

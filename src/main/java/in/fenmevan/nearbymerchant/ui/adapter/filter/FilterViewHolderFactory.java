/*
 * Turns an adapter view type into a newly inflated filter row holder. Types 1 to 7 give time,
 * title, shop, trade, operator, trade status and line rows, and any other value returns null. The
 * trade, operator and trade status holders also receive the Context, because their bind methods
 * compute pixel margins.
 */
package in.fenmevan.nearbymerchant.ui.adapter.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.adapter.base.BaseViewHolder;
import in.fenmevan.nearbymerchant.ui.adapter.base.BaseViewHolderFactory;

public class FilterViewHolderFactory extends BaseViewHolderFactory {
    @Override
    public BaseViewHolder createViewHolder(Context context, LayoutInflater inflater, int viewType,
                                           ViewGroup parent) {
        // Passing the parent while not attaching it lets the inflated root take layout params from
        // the parent, which the chip holders later cast and edit, while adding the view is left to
        // the caller.
        boolean attachToRoot = false;
        switch (viewType) {
            case 1:
                return new FilterTimeViewHolder(
                        inflater.inflate(R.layout.viewholder_filter_time, parent, attachToRoot));
            case 2:
                return new FilterTitleViewHolder(
                        inflater.inflate(R.layout.viewholder_filter_title, parent, attachToRoot));
            case 3:
                return new FilterShopViewHolder(
                        inflater.inflate(R.layout.viewholder_filter_shop, parent, attachToRoot));
            case 4:
                return new FilterTradeViewHolder(context, inflater.inflate(R.layout
                        .viewholder_filter_trade, parent, attachToRoot));
            case 5:
                return new FilterOperatorViewHolder(context, inflater.inflate(R.layout
                        .viewholder_filter_operator, parent, attachToRoot));
            // Status chips reuse the operator layout, which is why both holders bind the same
            // filter_tv_operator view.
            case 6:
                return new FilterTradeStatusViewHolder(context, inflater.inflate(R.layout
                        .viewholder_filter_operator, parent, attachToRoot));
            case 7:
                return new FilterLineViewHolder(
                        inflater.inflate(R.layout.viewholder_filter_line, parent, attachToRoot));
            // Unknown view types yield null, so callers must only request types 1 to 7.
            default:
                return null;
        }
    }
}

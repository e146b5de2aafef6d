/*
 * Shows the time filter row. Bind writes the model's time display text into the right-hand text of
 * a CommonItemView bound by ButterKnife.
 */
package in.fenmevan.nearbymerchant.ui.adapter.filter;

import android.view.View;

import butterknife.BindView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.trade.model.FilterTimeModel;
import in.fenmevan.nearbymerchant.ui.adapter.base.BaseViewHolder;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

public class FilterTimeViewHolder extends BaseViewHolder<FilterTimeModel> {
    @BindView(R.id.filter_civ_time)
    public CommonItemView civFilterTime;

    public FilterTimeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(FilterTimeModel model, int modelType, int position) {
        // Only the right-hand text changes, and the label and other parts of the item come from
        // the layout.
        civFilterTime.setRightTvText(model.getTimeUiShow());
    }
}

/*
 * Shows a section heading in the filter list by copying the model's title into a TextView that
 * ButterKnife binds.
 */
package in.fenmevan.nearbymerchant.ui.adapter.filter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.trade.model.FilterTitleModel;
import in.fenmevan.nearbymerchant.ui.adapter.base.BaseViewHolder;

public class FilterTitleViewHolder extends BaseViewHolder<FilterTitleModel> {
    @BindView(R.id.filter_tv_title)
    public TextView tvTitle;

    public FilterTitleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(FilterTitleModel model, int modelType, int position) {
        // Bind reads the model with no null check, so a title row must always receive a
        // FilterTitleModel.
        tvTitle.setText(model.getTitle());
    }
}

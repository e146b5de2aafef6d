/*
 * Shows the shop filter row. Bind writes the model's shop display text into the right-hand text of
 * a CommonItemView bound by ButterKnife.
 */
package in.fenmevan.nearbymerchant.ui.adapter.filter;

import android.view.View;

import butterknife.BindView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.trade.model.FilterShopModel;
import in.fenmevan.nearbymerchant.ui.adapter.base.BaseViewHolder;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

public class FilterShopViewHolder extends BaseViewHolder<FilterShopModel> {
    @BindView(R.id.filter_civ_shop)
    public CommonItemView civFilterShop;

    public FilterShopViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(FilterShopModel model, int modelType, int position) {
        // Only the right-hand text is set here, so every other part of the item keeps what its
        // layout defines.
        civFilterShop.setRightTvText(model.getShopUiShow());
    }
}

/*
 * Shows one selectable status as a chip in a three-column grid. It reuses the operator chip's view
 * id, and the factory gives it the same layout. Unlike the operator holder it has no hidden case,
 * so every modelType draws the model. The Context is used only to turn dp margins into pixels.
 */
package in.fenmevan.nearbymerchant.ui.adapter.filter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.trade.model.FilterStatusModel;
import in.fenmevan.nearbymerchant.ui.adapter.base.BaseViewHolder;

public class FilterTradeStatusViewHolder extends BaseViewHolder<FilterStatusModel> {

    @BindView(R.id.filter_tv_operator)
    public TextView tvOperator;

    /**
     * Kept for the dp-to-pixel conversions in bind.
     */
    public Context context;
    public FilterTradeStatusViewHolder(Context ctx, View view) {
        super(view);
        this.context = ctx;
    }

    @Override
    public void bind(FilterStatusModel model, int modelType, int position) {
        tvOperator.setText(model.getStatusName());
        tvOperator.setSelected(model.isSelected());

        // adjust margin
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                tvOperator.getLayoutParams();
        // The column comes from position % 3. Column 0 is the left edge (15dp left, 7.5dp right),
        // column 1 is the middle (7.5dp on both sides), and anything else is the right edge (7.5dp
        // left, 15dp right). For example, position 7 gives 1, a middle chip, so neighbouring chips
        // always sum to a 15dp gap. The cast requires a LinearLayout parent.
        switch (position % 3) {
            case 0:
                params.leftMargin = ScreenUtil.dip2px(context, 15);
                params.rightMargin = ScreenUtil.dip2px(context, 7.5f);
                params.bottomMargin = ScreenUtil.dip2px(context, 15);
                break;
            case 1:
                params.leftMargin = ScreenUtil.dip2px(context, 7.5f);
                params.rightMargin = ScreenUtil.dip2px(context, 7.5f);
                params.bottomMargin = ScreenUtil.dip2px(context, 15);
                break;
            default:
                params.leftMargin = ScreenUtil.dip2px(context, 7.5f);
                params.rightMargin = ScreenUtil.dip2px(context, 15);
                params.bottomMargin = ScreenUtil.dip2px(context, 15);
        }
        tvOperator.setLayoutParams(params);
    }
}

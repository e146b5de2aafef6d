/*
 * Shows one selectable name as a chip in a two-column grid of filter options. The factory builds
 * it with a Context, and bind uses that Context to turn dp margins into pixels. The text view is
 * filled in by its ButterKnife binding before bind runs. A modelType of -1 hides the chip instead
 * of drawing the model.
 */
package in.fenmevan.nearbymerchant.ui.adapter.filter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.ui.adapter.base.BaseViewHolder;

public class FilterOperatorViewHolder extends BaseViewHolder<OperatorModel> {
    @BindView(R.id.filter_tv_operator)
    public TextView tvOperator;
    /**
     * Used only by bind, to convert the dp margins into pixels for this screen.
     */
    public Context context;

    public FilterOperatorViewHolder(Context ctx, View view) {
        super(view);
        this.context = ctx;
    }

    @Override
    public void bind(OperatorModel model, int modelType, int position) {
        // The model is never read in the hidden branch, so it may be null when modelType is -1.
        if (modelType == -1) { // gone
            tvOperator.setVisibility(View.GONE);
        } else {
            tvOperator.setVisibility(View.VISIBLE);
            tvOperator.setText(model.getName());
            tvOperator.setSelected(model.isSelected());

            // adjust margin
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                    tvOperator.getLayoutParams();
            // The cast above requires the text view's parent in the item layout to be a
            // LinearLayout. Even positions act as the left column, with 15dp on the outer side and
            // 7.5dp toward the gap, and odd positions mirror this, so two neighbours meet with a
            // 15dp gutter. For example, position 3 gets 7.5dp on the left and 15dp on the right.
            if (position % 2 == 0) {
                params.leftMargin = ScreenUtil.dip2px(context, 15);
                params.rightMargin = ScreenUtil.dip2px(context, 7.5f);
                params.bottomMargin = ScreenUtil.dip2px(context, 15);
            } else {
                params.leftMargin = ScreenUtil.dip2px(context, 7.5f);
                params.rightMargin = ScreenUtil.dip2px(context, 15);
                params.bottomMargin = ScreenUtil.dip2px(context, 15);
            }
            tvOperator.setLayoutParams(params);
        }
    }

}

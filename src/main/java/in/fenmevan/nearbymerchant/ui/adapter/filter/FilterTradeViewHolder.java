/*
 * Shows one trade type as an icon plus name tile in a two-column grid, with selection shown on the
 * root layout. ButterKnife binds the three views, and the Context from the factory converts the
 * margins from dp. A modelType of -1 hides the whole tile. Empty icon or name values are cleared
 * explicitly, so a recycled holder never shows the previous row's data.
 */
package in.fenmevan.nearbymerchant.ui.adapter.filter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.trade.model.TradeTypeModel;
import in.fenmevan.nearbymerchant.ui.adapter.base.BaseViewHolder;

public class FilterTradeViewHolder extends BaseViewHolder<TradeTypeModel> {

    @BindView(R.id.ll_root)
    public LinearLayout llRoot;
    @BindView(R.id.dv_type_icon)
    public SimpleDraweeView dvTypeIcon;
    @BindView(R.id.tv_trade_type)
    public TextView tvTradeType;
    /**
     * Used only to convert the dp margins in bind into pixels.
     */
    public Context context;

    public FilterTradeViewHolder(Context ctx, View itemView) {
        super(itemView);
        this.context = ctx;
    }

    @Override
    public void bind(TradeTypeModel data, int modelType, int position) {
        // The data is not read when the tile is hidden, so it may be null for modelType -1.
        if (modelType == -1) { // gone
            llRoot.setVisibility(View.GONE);
        } else {
            llRoot.setVisibility(View.VISIBLE);
            String icon = data.getTradeIcon();
            String name = data.getTradeTypeName();
            // A null or empty URI clears the image, so a reused holder drops the icon from the row
            // it showed before.
            if (!TextUtils.isEmpty(icon)) {
                dvTypeIcon.setImageURI(icon);
            } else {
                dvTypeIcon.setImageURI((String) null);
            }

            // Writing an empty string for a null or empty name keeps stale text from a reused
            // holder off screen.
            if (!TextUtils.isEmpty(name)) {
                tvTradeType.setText(name);
            } else {
                tvTradeType.setText("");
            }

            llRoot.setSelected(data.isSelected());
            // adjust margin
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                    llRoot.getLayoutParams();
            // The cast requires llRoot's parent to be a FrameLayout. Even positions are the left
            // column (15dp outer, 7.5dp inner) and odd positions mirror this, giving a 15dp
            // gutter. For example, position 4 gets 15dp on the left.
            if (position % 2 == 0) {
                params.leftMargin = ScreenUtil.dip2px(context, 15);
                params.rightMargin = ScreenUtil.dip2px(context, 7.5f);
                params.bottomMargin = ScreenUtil.dip2px(context, 15);
            } else {
                params.leftMargin = ScreenUtil.dip2px(context, 7.5f);
                params.rightMargin = ScreenUtil.dip2px(context, 15);
                params.bottomMargin = ScreenUtil.dip2px(context, 15);
            }
            llRoot.setLayoutParams(params);
        }
    }
}

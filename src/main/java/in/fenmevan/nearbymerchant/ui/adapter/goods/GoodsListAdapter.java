/*
 * Renders the merchant's goods as rows showing the image, name, prices, multi-spec badge and
 * sold-out state, in one of two modes. In normal mode each row has edit and sold-out buttons, and
 * their taps go to the GoodsItemClickListener with the bound position. In sort mode those buttons
 * are hidden, and touching the drag handle asks the OnStartDragListener to start a drag.
 * onItemMove swaps entries in the goods list and notifies the RecyclerView of the move. The
 * ViewHolder dims and restores its row through onItemSelected and onItemClear.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsModel;
import in.fenmevan.nearbymerchant.ui.custom.drag.ItemTouchHelperListener;
import in.fenmevan.nearbymerchant.ui.custom.drag.ItemTouchHelperViewHolder;
import in.fenmevan.nearbymerchant.ui.custom.drag.OnStartDragListener;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.Collections;
import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> implements ItemTouchHelperListener {

    /**
     * There is no default list, so setData must run before the RecyclerView asks for the item
     * count. The list is held by reference, and onItemMove reorders this same list in place, so
     * the caller's list reflects the new order.
     */
    public List<NewGoodsModel> goods;

    public Context context;

    public GoodsItemClickListener clickListener;

    /**
     * Read on every bind. The setter sends no notification, so rows already on screen change mode
     * only when they are bound again.
     */
    public boolean sortLayout = false;

    public OnStartDragListener dragListener;

    public GoodsListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public void renderAsSortTypeLayout(boolean isSort) {
        this.sortLayout = isSort;
    }

    public void setData(List<NewGoodsModel> goods) {
        this.goods = goods;
    }

    public void setItemClickListener(GoodsItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setDragListener(OnStartDragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public GoodsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View derivedView = layoutInflater.inflate(R.layout.viewholder_goods_list_item, parent, false);
        return new GoodsListAdapter.ViewHolder(derivedView);
    }

    @Override
    public void onBindViewHolder(final GoodsListAdapter.ViewHolder holder, final int position) {
        // Uses the position argument. A null model leaves the recycled row showing the previous
        // item's content.
        NewGoodsModel model = goods.get(position);
        if (model != null) {
            holder.dvGoodsImg.setImageURI(model.getImageUri());
            holder.tvGoodsName.setText(model.getGoodsName());

            // Both original-price views get strike-through on every bind. setFlags replaces all of
            // the paint's flags with these two.
            holder.tvGoodsOriginPriceLabel.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.tvGoodsOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // 处理价格显示
            if (!TextUtils.isEmpty(model.getCheapPrice()) && !model.getCheapPrice().equals(model.getOriginPrice())) {
                holder.tvGoodsOriginPrice.setVisibility(View.VISIBLE);
                holder.tvGoodsOriginPriceLabel.setVisibility(View.VISIBLE);
                holder.tvGoodsOriginPrice.setText(model.getOriginPrice());
                holder.tvGoodsCheapPrice.setText(model.getCheapPrice());
            } else {
                holder.tvGoodsOriginPrice.setVisibility(View.GONE);
                holder.tvGoodsOriginPriceLabel.setVisibility(View.GONE);
                holder.tvGoodsCheapPrice.setText(model.getOriginPrice());
            }

            // 多规格判定
            if (model.getSpecificationModels() != null && model.getSpecificationModels().size() > 1) {
                holder.tvGoodsMultiSpec.setVisibility(View.VISIBLE);
            } else {
                holder.tvGoodsMultiSpec.setVisibility(View.GONE);
            }

            // 已经售罄
            if (model.isSoldOut()) {
                holder.ivGoodsSoldOut.setVisibility(View.VISIBLE);
                holder.ivGoodsImgCoverLayer.setVisibility(View.VISIBLE);
                holder.tvGoodsName.setTextColor(context.getResources().getColor(R.color.palette_gray_mid));
                holder.tvGoodsCheapPrice.setTextColor(context.getResources().getColor(R.color.palette_gray_mid));
                holder.tvGoodsCheapPriceLabel.setTextColor(context.getResources().getColor(R.color.palette_gray_mid));
                holder.tvGoodsOriginPrice.setTextColor(context.getResources().getColor(R.color.palette_gray_mid));
                holder.tvGoodsOriginPriceLabel.setTextColor(context.getResources().getColor(R.color.palette_gray_mid));
                holder.tvGoodsMultiSpec.setBackgroundResource(R.drawable.shape_gray_corner_solid);

                holder.tvGoodsSoldOut.setText(context.getString(R.string.goods_available));
                holder.tvGoodsSoldOut.setTextColor(context.getResources().getColor(R.color.palette_white));
                holder.tvGoodsSoldOut.setBackgroundResource(R.drawable.shape_orange_solid_circle_half);
            } else {
                holder.ivGoodsSoldOut.setVisibility(View.GONE);
                holder.ivGoodsImgCoverLayer.setVisibility(View.GONE);
                holder.tvGoodsName.setTextColor(context.getResources().getColor(R.color.palette_black));
                holder.tvGoodsCheapPrice.setTextColor(context.getResources().getColor(R.color.palette_orange));
                holder.tvGoodsCheapPriceLabel.setTextColor(context.getResources().getColor(R.color.palette_orange));
                holder.tvGoodsOriginPrice.setTextColor(context.getResources().getColor(R.color.palette_gray));
                holder.tvGoodsOriginPriceLabel.setTextColor(context.getResources().getColor(R.color.palette_gray));
                holder.tvGoodsMultiSpec.setBackgroundResource(R.drawable.shape_orange_corner_solid);

                holder.tvGoodsSoldOut.setText(context.getString(R.string.goods_sold_out));
                holder.tvGoodsSoldOut.setTextColor(context.getResources().getColor(R.color.palette_orange));
                holder.tvGoodsSoldOut.setBackgroundResource(R.drawable.shape_gray_edge_circle_half);
            }

            // Views hidden here keep any listeners attached in an earlier bind in the other mode,
            // but they cannot receive input while GONE. Switching modes sets only the visibility
            // of each view.
            if (sortLayout) {
                holder.tvGoodsMultiSpec.setVisibility(View.GONE);
                holder.ivSortMoveHandle.setVisibility(View.VISIBLE);
                holder.tvGoodsEdit.setVisibility(View.GONE);
                holder.tvGoodsSoldOut.setVisibility(View.GONE);
                // The lambda captures this holder, so the drag starts for the row that was
                // touched.
                holder.ivSortMoveHandle.setOnTouchListener((view, event) -> onSortTouch(holder, view, event));
            } else {
                holder.ivSortMoveHandle.setVisibility(View.GONE);
                holder.tvGoodsEdit.setVisibility(View.VISIBLE);
                // The position passed on is the one captured at bind time, not one read at tap
                // time.
                holder.tvGoodsEdit.setOnClickListener(v -> onEditClick(position, v));
                holder.tvGoodsSoldOut.setVisibility(View.VISIBLE);
                holder.tvGoodsSoldOut.setOnClickListener(v -> onSoldOutClick(position, v));
            }
        }
    }

    /**
     * clickListener is called without a null check, so it must be set before any edit or sold-out
     * button can be tapped.
     */
    private void onEditClick(int pos, View v) {
        clickListener.onEdit(v, pos);
    }

    private void onSoldOutClick(int pos, View v) {
        clickListener.onSoldOut(v, pos);
    }

    private boolean onSortTouch(ViewHolder holder, View v, MotionEvent ev) {
        // The masked action removes the pointer-index bits, so the comparison below sees the plain
        // action code.
        final int action = MotionEventCompat.getActionMasked(ev);

        // 按下手势的时候让列表项可以被拖动
        if (action == MotionEvent.ACTION_DOWN) {
            if (dragListener != null) {
                dragListener.onStartDrag(holder);
            }
        }

        // Returning false leaves the touch unconsumed, so the handle's other touch handling still
        // runs after the drag is requested.
        return false;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps exactly the two given positions. For example, moving from 2 to 3 exchanges
        // goods[2] and goods[3], and the RecyclerView animates the same move. Returning true
        // reports the move as accepted.
        Collections.swap(goods, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        @BindView(R.id.dv_goods_img)
        public SimpleDraweeView dvGoodsImg;
        @BindView(R.id.tv_goods_name)
        public TextView tvGoodsName;
        @BindView(R.id.tv_goods_origin_price_label)
        public TextView tvGoodsOriginPriceLabel;
        @BindView(R.id.tv_goods_origin_price)
        public TextView tvGoodsOriginPrice;
        @BindView(R.id.tv_goods_cheap_price)
        public TextView tvGoodsCheapPrice;
        @BindView(R.id.ll_goods_cheap_price)
        public LinearLayout llGoodsCheapPrice;
        @BindView(R.id.tv_goods_sold_out)
        public TextView tvGoodsSoldOut;
        @BindView(R.id.tv_goods_edit)
        public TextView tvGoodsEdit;
        @BindView(R.id.iv_sort_move_handle)
        public ImageView ivSortMoveHandle;
        @BindView(R.id.iv_goods_sold_out)
        public ImageView ivGoodsSoldOut;
        @BindView(R.id.rl_activity_manage_item)
        public RelativeLayout rlActivityManageItem;
        @BindView(R.id.tv_goods_multi_spec)
        public TextView tvGoodsMultiSpec;
        @BindView(R.id.iv_goods_img_cover_layer)
        public ImageView ivGoodsImgCoverLayer;
        @BindView(R.id.tv_goods_cheap_price_label)
        public TextView tvGoodsCheapPriceLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The currency labels are set once per holder rather than on each bind, because the
            // symbol depends only on the application context, not on the item.
            Context context = itemView.getContext().getApplicationContext();
            tvGoodsCheapPriceLabel.setText(MoneyUtil.getCurrencySymbol(context));
            tvGoodsOriginPriceLabel.setText(MoneyUtil.getCurrencySymbol(context));
        }

        @Override
        public void onItemSelected() {
            // Lowers the row to 70% opacity. onItemClear below restores it to full opacity.
            itemView.setAlpha(0.7f);
        }

        @Override
        public void onItemClear() {
            itemView.setAlpha(1.0f);
        }
    }


    /**
     * Both callbacks receive the tapped view and the position the row was bound with.
     */
    public interface GoodsItemClickListener {

        void onEdit(View v, int pos);

        void onSoldOut(View v, int pos);
    }
}

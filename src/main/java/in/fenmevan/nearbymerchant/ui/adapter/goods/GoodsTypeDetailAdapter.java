/*
 * Lists goods types for management in two layouts chosen by sortMode. Normal rows show edit and
 * sold-out buttons, and sort rows show only a drag handle. As an ItemTouchHelperListener it swaps
 * entries of the caller's types list in place during drag moves and tells RecyclerView about each
 * move. Button taps go to a GoodsItemClickListener with the position from bind time.
 * renderAsSortTypeLayout and setData only store values, so rows change once they are rebound.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.ui.custom.drag.ItemTouchHelperListener;
import in.fenmevan.nearbymerchant.ui.custom.drag.ItemTouchHelperViewHolder;
import in.fenmevan.nearbymerchant.ui.custom.drag.OnStartDragListener;

import java.util.Collections;
import java.util.List;

public class GoodsTypeDetailAdapter extends RecyclerView.Adapter<GoodsTypeDetailAdapter.ViewHolder> implements ItemTouchHelperListener {

    public List<GoodsTypeModel> types;

    /**
     * false shows the edit and sold-out buttons; true shows the drag handle instead.
     */
    public boolean sortMode = false;

    public Context context;

    public interface GoodsItemClickListener {
        void onEdit(View view, int position);
        void onSoldOut(View view, int position);
    }

    public GoodsItemClickListener listener;

    public GoodsTypeDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }


    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(types, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * 设置是否为排序模式的布局
     */
    public void renderAsSortTypeLayout(boolean sortMode) {
        this.sortMode = sortMode;
    }

    public void setData(List<GoodsTypeModel> types) {
        this.types = types;
    }

    public OnStartDragListener dragListener;

    public void setDragListener(OnStartDragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setItemClickListener(GoodsItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Unlike the other type adapters, this one uses the position argument, which the click
        // lambdas below also capture.
        GoodsTypeModel type = types.get(position);
        if (null == type) {
            return;
        }
        // Sort mode hides both buttons and shows the handle; this branch sets no click listeners.
        if (sortMode) {
            holder.ivSortMoveHandle.setVisibility(View.VISIBLE);
            holder.tvGoodsEdit.setVisibility(View.GONE);
            holder.tvGoodsSoldOut.setVisibility(View.GONE);
        } else {
            holder.ivSortMoveHandle.setVisibility(View.GONE);
            holder.tvGoodsEdit.setVisibility(View.VISIBLE);
            holder.tvGoodsEdit.setOnClickListener(view -> handleEdit(position, view));
            holder.tvGoodsSoldOut.setVisibility(View.VISIBLE);
            // The button offers the opposite of the current state: an unavailable type shows
            // goods_available on an orange filled shape, and an available type shows
            // goods_sold_out on a gray-edged shape.
            if (!type.isAvailable()) {
                holder.tvGoodsSoldOut.setBackgroundResource(R.drawable.shape_orange_solid_circle_half);
                holder.tvGoodsSoldOut.setTextColor(context.getResources().getColor(R.color.palette_white));
                holder.tvGoodsSoldOut.setText(R.string.goods_available);
            } else {
                holder.tvGoodsSoldOut.setBackgroundResource(R.drawable.shape_gray_edge_circle_half);
                holder.tvGoodsSoldOut.setTextColor(context.getResources().getColor(R.color.palette_orange));
                holder.tvGoodsSoldOut.setText(R.string.goods_sold_out);
            }
            holder.tvGoodsSoldOut.setOnClickListener(view -> handleSoldOut(position, view));
        }
        // The title colour depends only on availability and is applied in both modes.
        if (!type.isAvailable()) {
            holder.tvTypeTitle.setTextColor(context.getResources().getColor(R.color.palette_gray_mid));
        } else {
            holder.tvTypeTitle.setTextColor(context.getResources().getColor(R.color.palette_black));
        }
        holder.tvTypeTitle.setText(type.getTypeName());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_goods_type_detail_list_item, viewGroup, false);
        return new ViewHolder(itemView);
    }

    /**
     * Neither handler checks for null, so setItemClickListener must be called before a button can
     * be tapped.
     */
    private void handleEdit(int position, View view) {
        listener.onEdit(view, position);
    }

    private void handleSoldOut(int position, View view) {
        listener.onSoldOut(view, position);
    }

    /**
     * Static, unlike the holders in the other adapters, so it holds no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        @BindView(R.id.tv_goods_sold_out)
        public TextView tvGoodsSoldOut;

        @BindView(R.id.tv_goods_edit)
        public TextView tvGoodsEdit;

        @BindView(R.id.tv_type_title)
        public TextView tvTypeTitle;

        @BindView(R.id.ll_goods_type_root)
        public RelativeLayout llGoodsTypeRoot;

        // 拖拽手柄
        @BindView(R.id.iv_sort_move_handle)
        public ImageView ivSortMoveHandle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemSelected() {
            // Dims the row to 70% opacity while it is being dragged; onItemClear restores full
            // opacity when the drag ends.
            itemView.setAlpha(0.7f);
        }

        @Override
        public void onItemClear() {
            itemView.setAlpha(1.0f);
        }

    }
}

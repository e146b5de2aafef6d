/*
 * Binds special sale models into RecyclerView rows. Each model's shop state decides the status
 * icon and the look of the detail link. A tap on the row reports clickDetail, and a tap on the
 * statistics text reports clickSeeStatistic, both with the row's current position. setData copies
 * the list and redraws all rows, while addData puts one sale at the top and notifies only that
 * insertion. The listener is read at tap time, so it can be set at any point.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the special sale list: the sale's state, the goods, how many were bought and redeemed, and
 * the links to the detail and the statistics.
 */
public class SpecialSaleListAdapter extends RecyclerView.Adapter<SpecialSaleListAdapter.ViewHolder> {

    public Context context;
    /**
     * Owned by the adapter. setData copies into it, and addData changes it in place.
     */
    public List<SpecialSaleItemModel> data = new ArrayList<>();
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void clickDetail(int position);

        void clickSeeStatistic(int position);
    }

    public SpecialSaleListAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<SpecialSaleItemModel> models) {
        // Copies the models so the caller's list can change freely. A null argument throws
        // NullPointerException.
        data = new ArrayList<>(models);
        notifyDataSetChanged();
    }

    /**
     * A newly created sale goes on top.
     */
    public void addData(SpecialSaleItemModel model) {
        // Every existing row moves down by one. The single insert notification lets RecyclerView
        // shift the rows instead of rebinding all of them.
        data.add(0, model);
        notifyItemInserted(0);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_special_sale, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SpecialSaleItemModel model = data.get(position);
        holder.tvGoodsName.setText(model.getGoodsName());
        holder.tvPurchaseCount.setText(model.getPurchaseCount());
        holder.tvExchangeCount.setText(model.getExchangeCount());
        holder.tvConsume.setText(model.getConsume());
        holder.tvExchangeTime.setText(model.getExchangeTime());
        // getShopState must not return null, because its result is used right away on the next
        // lines.
        SpecialSaleItemModel.SpecialSaleShopState state = model.getShopState();
        // All four state-driven views are set on every bind, so a recycled row never keeps the
        // look of an earlier sale.
        holder.ivStatus.setImageResource(state.getShopStatusResourceId());
        holder.tvDetail.setText(state.getItemDetailText());
        holder.tvDetail.setTextColor(state.getItemDetailTextColorResId());
        holder.ivDetailArrow.setImageResource(state.getItemDetailArrowResId());
        // The row-wide handler gives the detail. The statistics text has its own click handler,
        // which takes taps on that text, so those taps report statistics instead of detail.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Position is read when tapped, so rows moved by addData report their current
                // index.
                listener.clickDetail(holder.getAdapterPosition());
            }
        });
        holder.tvSeeStatistic.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickSeeStatistic(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Finds its nine views once on creation; binding then only fills them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvGoodsName;
        public TextView tvPurchaseCount;
        public TextView tvExchangeCount;
        public TextView tvConsume;
        public TextView tvExchangeTime;
        public TextView tvSeeStatistic;
        public ImageView ivStatus;
        public TextView tvDetail;
        public ImageView ivDetailArrow;

        public ViewHolder(View itemView) {
            super(itemView);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_special_sale_goods_name);
            tvPurchaseCount = (TextView) itemView.findViewById(R.id.tv_special_sale_purchase_count);
            tvExchangeCount = (TextView) itemView.findViewById(R.id.tv_special_sale_exchange_count);
            tvConsume = (TextView) itemView.findViewById(R.id.tv_special_sale_consume);
            tvExchangeTime = (TextView) itemView.findViewById(R.id.tv_special_sale_exchange_time);
            tvSeeStatistic = (TextView) itemView.findViewById(R.id.tv_special_sale_see_statistic);
            ivStatus = (ImageView) itemView.findViewById(R.id.iv_special_sale_status);
            tvDetail = (TextView) itemView.findViewById(R.id.tv_special_sale_detail);
            ivDetailArrow = (ImageView) itemView.findViewById(R.id.iv_special_sale_detail_arrow);
        }
    }
}

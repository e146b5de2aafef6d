/*
 * Binds shop notice models into RecyclerView rows and reports taps on a row's delete text to the
 * listener by position. setData copies the given list and redraws every row. addData inserts one
 * model at the top and notifies only that insertion. The listener may be set before or after
 * binding, because each click handler reads the field when tapped.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the shop notice list: the notice text, its state and times, and what it brought.
 */
public class ShopNoticeListAdapter extends RecyclerView.Adapter<ShopNoticeListAdapter.ViewHolder> {

    public Context context;
    /**
     * Owned by the adapter. setData copies into it, and addData changes it in place.
     */
    public List<ShopNoticeItemModel> data = new ArrayList<>();
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void clickDelete(int position);
    }

    public ShopNoticeListAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<ShopNoticeItemModel> models) {
        // Copies the models, so later changes to the caller's list have no effect. A null argument
        // throws NullPointerException from the ArrayList constructor.
        data = new ArrayList<>(models);
        notifyDataSetChanged();
    }

    /**
     * A newly created notice goes on top.
     */
    public void addData(ShopNoticeItemModel model) {
        // Inserting at 0 moves every existing row down by one. notifyItemInserted(0) lets
        // RecyclerView shift the bound rows rather than rebind them all.
        data.add(0, model);
        notifyItemInserted(0);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopNoticeItemModel model = data.get(position);
        holder.tvContent.setText(model.getNotifyContent());
        // A notice without a theme shows an empty status instead of failing.
        holder.tvStatus.setText(model.getItemTheme() == null ? "" : model.getItemTheme().getStatusText());
        holder.tvNotifyTime.setText(model.getNotifyTime());
        holder.tvValidTime.setText(model.getValidTime());
        holder.tvMemberCount.setText(model.getMemberCount());
        holder.tvPayCount.setText(model.getPayCount());
        // A fresh handler is set on each bind and replaces the one left on a recycled row.
        holder.tvDelete.setOnClickListener(v -> {
            if (listener != null) {
                // The holder's position is read at tap time, not the bound position, so rows
                // pushed down by addData report their new index.
                listener.clickDelete(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up its seven views once when created, so each bind only sets text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvContent;
        public TextView tvStatus;
        public TextView tvNotifyTime;
        public TextView tvValidTime;
        public TextView tvMemberCount;
        public TextView tvPayCount;
        public TextView tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_shop_notice_content);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_shop_notice_status);
            tvNotifyTime = (TextView) itemView.findViewById(R.id.tv_shop_notice_notify_time);
            tvValidTime = (TextView) itemView.findViewById(R.id.tv_shop_notice_valid_time);
            tvMemberCount = (TextView) itemView.findViewById(R.id.tv_shop_notice_member_count);
            tvPayCount = (TextView) itemView.findViewById(R.id.tv_shop_notice_pay_count);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_shop_notice_delete);
        }
    }
}

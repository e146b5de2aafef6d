/*
 * Lists notification types in a RecyclerView, one viewholder_notify row per NotifyTypeModel,
 * showing icon, title and description, with a divider under every row except the last. setData
 * replaces the list and redraws all rows. A tap on a row's notify_v_item view passes that row's
 * position to the OnItemClickListener set by setListener, if one is set.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.notify.NotifyTypeModel;

import java.util.List;

public class NotifyAdapter extends RecyclerView.Adapter<NotifyAdapter.ViewHolder> {
    public Context context;
    public List<NotifyTypeModel> items = null;
    public OnItemClickListener listener;

    public NotifyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    public void setData(List<NotifyTypeModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A position past the list leaves the row untouched.
        if (position < items.size()) {
            NotifyTypeModel model = items.get(position);
            holder.sdvIcon.setImageURI(model.getIcon());
            holder.tvTitle.setText(model.getTitle());
            holder.tvDes.setText(model.getDes());
            // holder.itemView here is the holder's own notify_v_item field, so only that view
            // takes the tap.
            holder.itemView.setOnClickListener(v -> dispatchItemClick(position, v));

            // The divider is hidden on the last row and shown otherwise, which also resets
            // recycled rows. For example, with 3 items positions 0 and 1 show it and position 2
            // hides it.
            if (position == items.size() - 1) {
                holder.ivDivide.setVisibility(View.GONE);
            } else {
                holder.ivDivide.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Taps before setListener is called, or after it is given null, are dropped.
     */
    private void dispatchItemClick(int position, View view) {
        if (null != listener) {
            listener.clickItem(position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.viewholder_notify, viewGroup, false);
        return new ViewHolder(v);
    }

    public void setListener(OnItemClickListener l) {
        listener = l;
    }

    public interface OnItemClickListener {
        void clickItem(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.member_notify_sdv_icon)
        public SimpleDraweeView sdvIcon;
        @BindView(R.id.notify_tv_title)
        public TextView tvTitle;
        @BindView(R.id.member_notify_tv_limitdes)
        public TextView tvLimitDes;
        @BindView(R.id.member_notify_tv_des)
        public TextView tvDes;
        @BindView(R.id.member_notify_iv_divide)
        public ImageView ivDivide;
        /**
         * Hides RecyclerView.ViewHolder.itemView. ButterKnife sets it after super(itemView) runs,
         * so inside this class itemView means the notify_v_item view rather than the whole row.
         */
        @BindView(R.id.notify_v_item)
        public View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

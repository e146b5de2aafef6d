/*
 * Shows coupon-notification records in a RecyclerView, one inflated row per record. The data list
 * comes in through setData or grows through addItem, and getItemCount treats a missing list as
 * empty. Each bind fills the count texts from the record, and the record's theme picks the status
 * text, icon, colours and backgrounds. The detail link reports the row's current adapter position
 * to the registered OnItemClickListener.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.notify.CouponNotifyItemModel;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.List;

public class NotifyCouponsAdapter extends RecyclerView.Adapter<NotifyCouponsAdapter.ViewHolder> {
    /**
     * Stays null until setData is called. addItem needs a list that is already set and can be
     * changed.
     */
    public List<CouponNotifyItemModel> coupons = null;
    public Context context;
    public OnItemClickListener itemClickListener;

    public NotifyCouponsAdapter(Context context) {
        this.context = context;
    }

    /**
     * The index must lie between 0 and the list size. notifyItemInserted then animates only the
     * new row and shifts the rows after it, with no full refresh.
     */
    public void addItem(CouponNotifyItemModel newItem, int index) {
        coupons.add(index, newItem);
        notifyItemInserted(index);
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    public void setData(List<CouponNotifyItemModel> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only positions inside the current list are bound. A holder with any other position keeps
        // whatever it last showed.
        if (position < this.coupons.size()) {
            CouponNotifyItemModel item = coupons.get(position);
            holder.tvNotifyTime.setText(item.getNotifyTime());
            holder.tvNotifiedMemberCount.setText(item.getNotifyMemberCount());
            holder.tvCouponUsedCount.setText(item.getCouponUsedCount());
            holder.tvStimulateConsumer.setText(item.getStimulateConsume());
            holder.tvReturnMemberCount.setText(item.getReturnMemberCount());
            CouponNotifyItemModel.CouponTheme theme = item.getCouponTheme();
            Resources resources = context.getResources();
            // Every styled part comes from the item's theme, so a recycled row is fully restyled
            // for its new record.
            holder.tvStatus.setText(theme.getStatusText());
            Drawable leftDrawable = ResourceUtil.getDrawable(resources, theme.getNotifyIconId());
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first. For example, a drawable whose minimum size is 24 by 24 gets
            // bounds 0,0,24,24.
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(),
                    leftDrawable.getMinimumHeight());
            holder.tvNotifyTime.setCompoundDrawables(leftDrawable, null, null, null);
            holder.tvNotifyTime.setTextColor(ResourceUtil.getColor(resources, theme
                    .getNotifyTimeColorId()));
            holder.rlCouponItemTitle.setBackgroundResource(theme.getNotifyTitleBgId());
            holder.tvStatus.setBackgroundResource(theme.getNotifyStatusTextBgId());
            // The listener gets the holder's current adapter position at click time.
            holder.tvCheckCouponDetail.setOnClickListener((v) -> {
                int currentPosition = holder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to a list item, for instance
                // after it has been removed. Such clicks are dropped.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onCheckDetailClick(currentPosition, v);
                }
            });
        }
    }

    /**
     * Does nothing if no listener has been registered.
     */
    private void onCheckDetailClick(int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.clickCheckDetail(position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout
                .viewholder_member_notify_coupon_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // The first row gets type 0 and every other row gets type 1. onCreateViewHolder ignores
        // the type, so both kinds inflate the same layout but are recycled in separate pools.
        return position == 0 ? 0 : 1;
    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter. ButterKnife.bind
     * fills the annotated fields through the matching _ViewBinding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(in.fenmevan.nearbymerchant.R.id.tv_notify_time)
        public TextView tvNotifyTime;
        @BindView(in.fenmevan.nearbymerchant.R.id.tv_status)
        public TextView tvStatus;
        @BindView(in.fenmevan.nearbymerchant.R.id.tv_notified_member_count)
        public TextView tvNotifiedMemberCount;
        @BindView(in.fenmevan.nearbymerchant.R.id.tv_coupon_used_count)
        public TextView tvCouponUsedCount;
        @BindView(in.fenmevan.nearbymerchant.R.id.tv_stimulate_consumer)
        public TextView tvStimulateConsumer;
        @BindView(in.fenmevan.nearbymerchant.R.id.tv_return_member_count)
        public TextView tvReturnMemberCount;
        @BindView(in.fenmevan.nearbymerchant.R.id.tv_check_coupon_detail)
        public TextView tvCheckCouponDetail;
        @BindView(in.fenmevan.nearbymerchant.R.id.rl_coupon_item_title)
        public RelativeLayout rlCouponItemTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the row whose detail link was tapped.
         */
        void clickCheckDetail(int position);
    }

}

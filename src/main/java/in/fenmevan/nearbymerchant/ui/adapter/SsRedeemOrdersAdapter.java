/*
 * Shows redeem orders as RecyclerView rows grouped under sticky date headers. Each row's group
 * view model gives the header id plus the header's date, count and money text. setData swaps in a
 * new list and redraws everything. When a row is bound, its header id is compared with the next
 * row's to decide whether the group ends there, which controls a full-width divider and a blank
 * spacer.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrderGroupViewModel;
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrderViewModel;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.widget.BoldTextView;

import java.util.List;

public class SsRedeemOrdersAdapter extends RecyclerView.Adapter<SsRedeemOrdersAdapter.MyViewHolder> implements StickyHeaderAdapter<SsRedeemOrdersAdapter.HeaderViewHolder> {

    /**
     * Null until setData is called; getItemCount treats null as zero, but the header methods read
     * it directly.
     */
    public List<SsRedeemOrderViewModel> data;
    public Context context;
    /**
     * Pixel size of the spacing_s15 dimension, cut down to an int; used as the divider's left
     * inset inside a group.
     */
    public int dividerLeftMargin;

    public SsRedeemOrdersAdapter(Context context) {
        this.context = context;
        dividerLeftMargin = (int) context.getResources().getDimension(R.dimen.spacing_s15);
    }

    @Override
    public long getHeaderId(int position) {
        // Neighbouring rows that return the same id share one header, so rows in one group must
        // sit next to each other in data.
        return data.get(position).getGroupViewModel().getHeaderId();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setData(List<SsRedeemOrderViewModel> data) {
        this.data = data;
        // A full refresh: each visible row is bound again, so each divider and spacer is worked
        // out afresh.
        notifyDataSetChanged();
    }

    @Override
    public SsRedeemOrdersAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_special_sale_redeem_group, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(SsRedeemOrdersAdapter.HeaderViewHolder viewholder, int position) {
        // The header for a position is filled from that row's group view model, so every row in a
        // group must carry the same totals.
        SsRedeemOrderGroupViewModel headerViewModel = data.get(position).getGroupViewModel();
        viewholder.tvDateStr.setText(headerViewModel.getRedeemDate());
        viewholder.todayDealCount.setText(headerViewModel.getRedeemTotalCount());
        viewholder.todayDealMoney.setText(headerViewModel.getRedeemTotalMoney());
    }

    @Override
    public SsRedeemOrdersAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_special_sale_redeem, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SsRedeemOrdersAdapter.MyViewHolder holder, int position) {
        if (position > -1 && position < getItemCount()) {
            // The row is read at the holder's adapter position, while the range check above uses
            // the position parameter.
            SsRedeemOrderViewModel ssRedeemOrder = data.get(holder.getAdapterPosition());
            holder.tvGoodsName.setText(ssRedeemOrder.getGoodsName());
            holder.tvRedeemTime.setText(ssRedeemOrder.getRedeemTime());
            holder.tvRedeemCode.setText(ssRedeemOrder.getRedeemCode());
            holder.tvUserTel.setText(ssRedeemOrder.getContact());
            holder.tvOrderMoney.setText(ssRedeemOrder.getRedeemPrice());

            // divider and blank view setting
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.vDivider.getLayoutParams();
            // Example with header ids [1,1,2]: at position 0 the next id is the same, so the
            // divider is indented and the spacer hidden; at position 1 the next id differs, so the
            // divider is full width and the spacer shown; position 2 has no next row and takes the
            // else branch.
            if (getItemCount() > position + 1 && getHeaderId(position) != getHeaderId(position + 1)) {
                params.leftMargin = 0;
                holder.vDivider.setLayoutParams(params);
                holder.vBlank.setVisibility(View.VISIBLE);
            } else {
                params.leftMargin = dividerLeftMargin;
                holder.vDivider.setLayoutParams(params);
                holder.vBlank.setVisibility(View.GONE);
            }
            // 最后一个Item
            if (holder.getAdapterPosition() == getItemCount() - 1) {
                params.leftMargin = 0;
                holder.vDivider.setLayoutParams(params);
            }
        }
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, so they are ready before
     * onBindViewHolder runs.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_goods_name)
        public TextView tvGoodsName;
        @BindView(R.id.tv_redeem_time)
        public TextView tvRedeemTime;
        @BindView(R.id.tv_redeem_code)
        public BoldTextView tvRedeemCode;
        @BindView(R.id.tv_user_tel)
        public TextView tvUserTel;
        @BindView(R.id.tv_order_money)
        public BoldTextView tvOrderMoney;
        @BindView(R.id.record_v_blank)
        public View vBlank;
        @BindView(R.id.v_divider)
        public View vDivider;
        @BindView(R.id.tv_money_symbol)
        public TextView tvMoneySymbol;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The currency symbol is set once when the holder is created, not on each bind, so a
            // row reused for another order keeps the same symbol.
            Context context = itemView.getContext().getApplicationContext();
            tvMoneySymbol.setText(MoneyUtil.getCurrencySymbol(context));
        }
    }

    /**
     * Holds the header's date, count and money views, bound in the constructor.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_dateStr)
        public TextView tvDateStr;
        @BindView(R.id.today_deal_count)
        public TextView todayDealCount;
        @BindView(R.id.today_deal_money)
        public TextView todayDealMoney;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

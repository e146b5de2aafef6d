/*
 * Displays one row per SingleTypeStat, showing a store or operator label, a name, a trade count
 * and an amount, with an optional header view placed before the rows. While a header exists,
 * adapter positions map to list indexes by subtracting one. The click listener receives that list
 * index, not the adapter position. The list and the header are public fields replaced through
 * setData and setHeaderView, and both feed getItemCount.
 */
package in.fenmevan.nearbymerchant.trade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.utils.StringUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.trade.model.TradeFilterResultModel;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.widget.LabelTextView;

import java.util.List;

/**
 * Shows per-store or per-operator trade totals under an optional header view. When a header is set,
 * adapter position 0 is the header slot, so the data index is position - 1.
 */
public class TradeStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null is allowed and counts as zero rows. The adapter holds the caller's list reference, so
     * later changes to that list need another setData to be redrawn.
     */
    public List<TradeFilterResultModel.SingleTypeStat> stats;
    public View headerView;


    public OnItemClickListener itemClickListener;
    public Context mContext;

    public void setData(List<TradeFilterResultModel.SingleTypeStat> stats, String group) {
        this.stats = stats;
        notifyDataSetChanged();
    }

    /**
     * The header becomes adapter position 0, and the change is announced as an insertion there so
     * the existing rows shift down by one.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public TradeStatisticsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void dispatchItemClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onClick(view, position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: three stats plus a header give 4 positions, and three stats with no header give
        // 3.
        return (stats == null ? 0 : stats.size()) + (headerView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the header at position 0 and type 1 marks every other row.
        if (headerView != null && position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is only produced while a header exists, so this wraps the shared header view;
        // every other type inflates a fresh row.
        if (headerView != null && viewType == 0) {
            return new HeaderViewHolder(headerView);
        }
        View v = LayoutInflater.from(mContext).inflate(R.layout.viewholder_trade_statistics_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            return;
        }
        // Example: with a header, position 2 reads stats index 1; without a header it reads index
        // 2.
        final int pos = headerView != null ? position - 1 : position;
        TradeFilterResultModel.SingleTypeStat item = stats.get(pos);
        ViewHolder vh = (ViewHolder) holder;

        // Item type 0 gets the store tag and label, and any other value gets the operator-account
        // tag and label.
        if (item.getItemType() == 0) {
            vh.viewIcon.setBackgroundResource(R.drawable.shape_tag_bg_store);
            vh.tvTitle.setLabel(StringUtil.addColon(mContext.getString(R.string.common_store)));
        } else {
            vh.viewIcon.setBackgroundResource(R.drawable.shape_tag_bg_cashier);
            vh.tvTitle.setLabel(StringUtil.addColon(mContext.getString(R.string.common_operate_account)));
        }

        vh.tvTrade.setText(mContext.getString(R.string.trade_count));
        vh.tvTitle.setText(item.getName());
        vh.tvTradeCount.setText(String.valueOf(item.getTotalNum()));
        // The amount is the currency symbol followed by the comma-grouped value from MoneyUtil.
        vh.tvDealMoney.setText(MoneyUtil.getCurrencySymbol(mContext) + MoneyUtil.formatUnitPriceWithComma(mContext, item.getTotalAmt()));

        // pos is captured when the row is bound, so the listener reports the list index as it was
        // at that bind.
        vh.itemView.setOnClickListener(v -> {
            dispatchItemClick(pos, v);
        });
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        public View viewIcon;
        @BindView(R.id.tv_title)
        public LabelTextView tvTitle;
        @BindView(R.id.item_tv_trade)
        public TextView tvTrade;
        @BindView(R.id.tv_trade_count)
        public TextView tvTradeCount;
        @BindView(R.id.tv_deal_money)
        public TextView tvDealMoney;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}

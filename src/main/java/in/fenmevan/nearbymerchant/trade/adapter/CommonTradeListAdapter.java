/*
 * Renders trade records grouped by a group id, with a sticky header for each group that shows the
 * group's date, order count and total money. setData supplies a flat list of items and a map from
 * group id to TradeGroupModel, then refreshes. Each item's getGroupId is the key both for headers,
 * through getHeaderId, and for the group lookup in getGroupModel, so every id in the list needs an
 * entry in the map. Row binding fills a TradeViewHolder from a TradeListItemViewModel and compares
 * the next item's group id to decide whether the row closes its group. Taps are forwarded by
 * position to the OnItemClickListener.
 */
package in.fenmevan.nearbymerchant.trade.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.trade.model.TradeGroupModel;
import in.fenmevan.nearbymerchant.trade.model.TradeListItemViewModel;
import in.fenmevan.nearbymerchant.ui.adapter.BaseRvAdapter;
import in.fenmevan.nearbymerchant.ui.adapter.StickyHeaderAdapter;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.widget.BoldTextView;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class CommonTradeListAdapter extends BaseRvAdapter<RecyclerView.ViewHolder> implements StickyHeaderAdapter<CommonTradeListAdapter.HeaderViewHolder> {

    public List<TradeListItemViewModel> tradeItems;
    /**
     * Keyed by the group id that getHeaderId returns; getGroupModel returns null for an item whose
     * id has no entry here.
     */
    public Map<Long,TradeGroupModel> tradeGroups;
    public OnItemClickListener itemClickListener;
    public LayoutInflater inflater;
    /**
     * The divider inset in pixels for rows inside a group. It is read once from spacing_s15, and
     * the cast truncates the float that getDimension returns.
     */
    public int dividerLeftMargin = 0;
    public CommonTradeListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        dividerLeftMargin = (int) context.getResources()
                .getDimension(R.dimen.spacing_s15);
    }

    /**
     * Only the position is forwarded and the view is unused; with no listener set, the tap does
     * nothing.
     */
    private void dispatchItemClick(int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onClick(position);
        }
    }


    /**
     * Resolves in two steps, first the position to a group id and then the id to a model, so it
     * needs both tradeItems and tradeGroups to be set.
     */
    public final TradeGroupModel getGroupModel(int position) {
        return tradeGroups.get(getHeaderId(position));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int position) {
        TradeGroupModel groupModel=getGroupModel(position);
        // The three header texts come straight from the group model. tvMoneySign is not touched
        // here because it was set once when the holder was created.
        viewHolder.tvDate.setText(groupModel.getTradeGroupDate());
        viewHolder.tvTradeCount.setText(groupModel.getTradeGroupOrderSum());
        viewHolder.tvActualAmount.setText(groupModel.getTradeGroupMoney());
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewholder_tradelist_group,
                parent, false);
        return new HeaderViewHolder(view);
    }



    @Override
    public long getHeaderId(int position) {
        // List.get throws for a position outside tradeItems, and items with equal ids share one
        // header.
        return tradeItems.get(position).getGroupId();
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_v_content)
        public View vContent;
        @BindView(R.id.tv_dateStr)
        public TextView tvDate;
        @BindView(R.id.today_deal_count)
        public TextView tvTradeCount;
        @BindView(R.id.today_deal_money)
        public TextView tvActualAmount;
        @BindView(R.id.rl_today_income)
        public RelativeLayout rlTodayIncome;
        @BindView(R.id.tv_money_sign)
        public TextView tvMoneySign;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The currency symbol is resolved once per header holder from the application context,
            // not on every header bind.
            Context context = itemView.getContext().getApplicationContext();
            tvMoneySign.setText(MoneyUtil.getCurrencySymbol(context));

        }
    }

    public static class TradeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dv_trade_icon)
        public SimpleDraweeView dvTradeIcon;
        @BindView(R.id.tv_customer_name)
        public TextView tvCustomerName;
        @BindView(R.id.ll_cheap_info)
        public LinearLayout llCheapInfo;
        @BindView(R.id.tv_trade_time)
        public TextView tvTradeTime;
        @BindView(R.id.tv_trade_desc)
        public TextView tvTradeDesc;
        @BindView(R.id.tv_confirm_code)
        public BoldTextView tvConfirmCode;
        @BindView(R.id.tv_actual_amount)
        public BoldTextView tvActualAmount;
        @BindView(R.id.tv_currency_symbol)
        public BoldTextView tvCurrencySymbol;
        @BindView(R.id.tv_status)
        public TextView tvStatus;
        @BindView(R.id.tv_order_amount_with_currency)
        public TextView tvOrderAmountWithCurrency;
        @BindView(R.id.rl_root)
        public RelativeLayout rlRoot;
        @BindView(R.id.v_divider)
        public View vDivider;
        @BindView(R.id.record_v_blank)
        public ImageView recordVBlank;
        public TradeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return tradeItems == null ? 0 : tradeItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // The cast has no check because onCreateViewHolder only creates TradeViewHolder, whatever
        // the viewType.
        TradeViewHolder holder = (TradeViewHolder) viewHolder;
        // Uses the position argument, which matches the list at bind time.
        int pPosition = position;
        if(pPosition >= tradeItems.size()){
            Timber.e("onBinderViewHolder: bind position greater than list size.");
            return;//防止position越界
        }
        TradeListItemViewModel model = tradeItems.get(pPosition);
        holder.dvTradeIcon.setImageURI(model.getIconUri());
        holder.tvCustomerName.setText(model.getCustomerName());
        holder.tvTradeTime.setText(model.getTime());
        holder.tvTradeDesc.setText(model.getDesc());
        holder.tvConfirmCode.setText(model.getConfirmCode());
        holder.tvActualAmount.setText(model.getActualAmount());
        holder.tvCurrencySymbol.setText(model.getCurrencySymbol());
        // A non-empty original amount is shown struck through. When it is empty the view is only
        // hidden, so its old text stays but cannot be seen.
        String orderAmountWithCurrency = model.getOrderAmountWithCurrencySymbol();
        if (!TextUtils.isEmpty(orderAmountWithCurrency)) {
            holder.tvOrderAmountWithCurrency.setVisibility(View.VISIBLE);
            holder.tvOrderAmountWithCurrency.setText(orderAmountWithCurrency);
            // setPaintFlags replaces all paint flags with anti-alias plus strike-through, not just
            // adding the strike.
            holder.tvOrderAmountWithCurrency.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tvOrderAmountWithCurrency.setVisibility(View.GONE);
        }
        holder.tvStatus.setText(model.getStatusDesc());
        holder.tvStatus.setTextColor(model.getStatusColor());
        // A null or empty tag list leaves llCheapInfo empty. A tag view can have only one
        // parent, so addView throws if it is already attached elsewhere.
        List<TextView> cheapViews = model.getTags();
        // Clearing first stops tags from an item bound earlier to this recycled holder from
        // building up.
        holder.llCheapInfo.removeAllViews();
        if (cheapViews != null && cheapViews.size() > 0) {
            for (TextView view : cheapViews) {
                holder.llCheapInfo.addView(view);
            }
        }
        holder.rlRoot.setActivated(model.isActivatedAppearance());
        // tvActualAmount is reset to not activated on every bind, whatever the row's activated
        // state.
        holder.tvActualAmount.setActivated(false);
        // pPosition is captured, so the listener gets the position this row had when it was bound.
        holder.rlRoot.setOnClickListener(v -> dispatchItemClick(pPosition, v));
        // The margin and spacer are set in both branches on every bind, because a recycled holder
        // keeps the values from its previous item.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.vDivider.getLayoutParams();
        // hasNext is 1 only when another item follows, so the getHeaderId(pPosition+1) call below
        // never goes past the end. For example, with 5 items, position 4 gives 0.
        final int hasNext = tradeItems.size() > pPosition+1 ? 1:0;

        // Taken at the last item of a group when another group follows: full-width divider and
        // spacer shown. With group ids [7,7,9], position 1 compares 7 with 9 and takes this
        // branch. The final item of the list goes to the else branch, with an inset divider and no
        // spacer.
        if(hasNext==1&&(getHeaderId(pPosition)!=getHeaderId(pPosition+hasNext)))
        {
            lp.leftMargin = 0;
            holder.vDivider.setLayoutParams(lp);
            holder.recordVBlank.setVisibility(View.VISIBLE);
        }
        else{
            lp.leftMargin = dividerLeftMargin ;//左边距分割线
            holder.vDivider.setLayoutParams(lp);
            holder.recordVBlank.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, and every row uses the trade item layout.
        View view = inflater.inflate(R.layout.viewholder_trade_item, parent, false);
        return new TradeViewHolder(view);
    }


    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Both references are stored as given, without copying. groups must hold every id used by
     * items before the refresh triggers header binding.
     */
    public void setData(Map<Long, TradeGroupModel> groups,List<TradeListItemViewModel> items) {
        this.tradeGroups=groups;
        this.tradeItems = items;
        notifyDataSetChanged();
    }

}

/*
 * RecyclerView adapter that shows one row per refund history entry. `setData` stores the list and
 * redraws every row. `onCreateViewHolder` inflates the row layout, and the holder's constructor
 * binds its views through ButterKnife. `onBindViewHolder` fills the time, pay type, amount and
 * operator of one entry and wires the detail area to pass that entry's trade code to the
 * registered listener. The context given to the constructor is used for inflation, string
 * resources and money formatting.
 */
package in.fenmevan.nearbymerchant.trade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.utils.StringUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.trade.model.RefundHistoryModel;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

import java.util.List;

public class RefundHistoryAdapter extends RecyclerView.Adapter<RefundHistoryAdapter.PayRefundResultViewHolder> {

    /**
     * Held by reference as passed to `setData`; null counts as an empty list.
     */
    public List<RefundHistoryModel> items;

    public Context context;

    public OnClickDetailListener detailListener;

    public RefundHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be attached before `setData` is
        // called.
        return items == null ? 0 : items.size();
    }

    public void setData(List<RefundHistoryModel> items) {
        this.items = items;
        // Redraws all visible rows rather than only the changed ones.
        notifyDataSetChanged();
    }

    public void setOnClickDetailListener(OnClickDetailListener listener) {
        this.detailListener = listener;
    }

    @Override
    public void onBindViewHolder(PayRefundResultViewHolder holder, int pos) {
        // `pos` lies below `getItemCount`, so the list is non-null whenever this runs.
        final RefundHistoryModel historyModel = items.get(pos);
        holder.tvRefundTime.setText(historyModel.getTradeTime());
        holder.civRefundOperator.setRightTvText(historyModel.getOperatorName());
        holder.civRefundOperator.setLeftText(StringUtil.addColon(context.getString(R.string.common_operate_account)));
        holder.civRefundTypeAmount.setLeftText(StringUtil.addColon
                (historyModel.getPayTypeName()));
        // Currency symbol and formatted amount are joined with no separator.
        holder.civRefundTypeAmount.setRightTvText(MoneyUtil.getCurrencySymbol(context) + MoneyUtil.formatUnitPriceWithComma(context, (historyModel.getAmount())));
        // Replaced on every bind, so a recycled holder reports the entry it currently shows, not
        // an earlier one.
        holder.layoutDetail.setOnClickListener(view -> onDetailClicked(historyModel, view));
    }

    private void onDetailClicked(RefundHistoryModel model, View v) {
        // Clicks are ignored until a listener is set.
        if (detailListener != null) {
            detailListener.clickDetail(model.getTradeCode());
        }
    }

    @Override
    public PayRefundResultViewHolder onCreateViewHolder(ViewGroup parent,
                                                        int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.viewholder_pay_refund_history, parent, false);
        return new PayRefundResultViewHolder(view);
    }

    public static class PayRefundResultViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_refund_time)
        public TextView tvRefundTime;
        @BindView(R.id.civ_refund_type_amount)
        public CommonItemView civRefundTypeAmount;
        @BindView(R.id.civ_refund_operator)
        public CommonItemView civRefundOperator;
        @BindView(R.id.layout_detail)
        public FrameLayout layoutDetail;

        public PayRefundResultViewHolder(View itemView) {
            super(itemView);
            // Fills the `@BindView` fields below through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives only the trade code, not the whole entry.
     */
    public interface OnClickDetailListener {
        void clickDetail(String tradeCode);
    }
}

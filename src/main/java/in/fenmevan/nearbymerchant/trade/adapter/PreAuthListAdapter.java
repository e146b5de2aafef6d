/*
 * Backs a RecyclerView list of pre-auth trades with sticky section headers. initData hands in the
 * TradeListModel rows, getHeaderId groups rows with equal ids into sections, and bindHeader reads
 * each row's TradeGroupModel for the section's date, count and money. onBindViewHolder either
 * turns a row into the search bar or fills a trade record: it picks status text and colour by
 * order status, then enables or greys the record's views through bindBasicInfo and bindTagViews.
 * Clicks leave through the listener given to setOnItemClickListener, which also handles the
 * exchange and scan buttons when it implements PreAuthListListener.
 */
package in.fenmevan.nearbymerchant.trade.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.trade.model.TradeGroupModel;
import in.fenmevan.nearbymerchant.trade.model.TradeListModel;
import in.fenmevan.nearbymerchant.ui.adapter.StickyHeaderAdapter;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class PreAuthListAdapter extends RecyclerView.Adapter<PreAuthListAdapter.ViewHolder> implements StickyHeaderAdapter<PreAuthListAdapter.HeaderViewHolder> {

    /**
     * Rows in display order. initData stores the caller's list reference itself, so later changes
     * to that list appear on the next bind. getItemCount and the header lookups treat null as
     * empty.
     */
    public List<TradeListModel> tradeList = new ArrayList<>();

    /**
     * Receiver for the search bar's exchange and scan buttons. It is set only through
     * setOnItemClickListener, and the buttons get handlers only if it is non-null when the search
     * row binds.
     */
    public PreAuthListListener listListener;

    public LayoutInflater inflater;
    public OnItemClickListener itemClickListener;
    /**
     * Left indent in pixels for a divider between rows of the same section; a row that ends a
     * section uses 0 instead.
     */
    public int dividerLeftMargin;
    public Context context;

    public PreAuthListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        // getDimension returns a float pixel size and the cast truncates it, so 15.75 becomes 15.
        this.dividerLeftMargin = (int) context.getResources().getDimension(R.dimen.spacing_s15);
        this.context = context;
    }

    /**
     * Returns null when the list is null, too short, or holds null at that position; bindHeader
     * collapses the header in that case.
     */
    public final TradeGroupModel getGroupModel(int position) {
        return (tradeList != null
                && tradeList.size() > position
                && tradeList.get(position) != null)
                ? tradeList.get(position).getTradeGroupModel() : null;
    }

    private void onExchangeClicked(ViewHolder holder, View v) {
        // The search field's text goes out as typed, including when it is empty.
        listListener.clickExchange(holder.etOrderId.getText().toString());
    }

    private void onScanClicked(View v) {
        listListener.clickScan();
    }

    private void onChildClicked(int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onChildClick(position, v);
        }
    }

    @Override
    public int getItemCount() {
        return tradeList != null ? tradeList.size() : 0;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows with equal ids share one sticky section. Out-of-range or null rows get 0, so they
        // join the section of any row whose id is 0.
        return (tradeList != null
                        && tradeList.size() > position
                        && tradeList.get(position) != null)
                ? tradeList.get(position).getHeaderId() : 0;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the view itself; parent is passed so the
        // XML layout params resolve against it.
        View view = inflater.inflate(R.layout.viewholder_tradelist_group, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        bindHeader(holder, position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.viewholder_tradelist_record, parent, false);
        return new ViewHolder(view);
    }

    public void initData(List<TradeListModel> tradeList) {
        this.tradeList = tradeList;
    }

    /**
     * enableItemViews is the mirror of this method with true. Both must touch the same views,
     * because a recycled holder keeps whatever enabled state was set last.
     */
    public final void disableItemViews(TradeListModel model, ViewHolder holder) {
        bindBasicInfo(model, holder);
        holder.tvConfirmCode.setEnabled(false);
        holder.tvMoneySign.setEnabled(false);
        holder.tvPayTypeName.setEnabled(false);
        holder.tvTime.setEnabled(false);
        holder.tvAmount.setEnabled(false);
        holder.tvTime.setEnabled(false);
        holder.tvAmountOrigin.setEnabled(false);
        holder.tvUserName.setEnabled(false);
        holder.tvStatus.setEnabled(false);
        bindTagViews(holder, model, false);
    }

    public final void enableItemViews(TradeListModel model, ViewHolder holder) {
        bindBasicInfo(model, holder);
        holder.tvConfirmCode.setEnabled(true);
        holder.tvMoneySign.setEnabled(true);
        holder.tvPayTypeName.setEnabled(true);
        holder.tvTime.setEnabled(true);
        holder.tvAmount.setEnabled(true);
        holder.tvTime.setEnabled(true);
        holder.tvAmountOrigin.setEnabled(true);
        holder.tvUserName.setEnabled(true);
        holder.tvStatus.setEnabled(true);
        bindTagViews(holder, model, true);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder,
                                 int position) {
        // The holder's current adapter position is used rather than the position argument, and the
        // click lambda below captures this value.
        final int currPosition = holder.getAdapterPosition();

        // A position past the end of the list returns early and leaves the holder showing its
        // previous content.
        if (tradeList.size() <= currPosition) {
            return;
        }
        final TradeListModel model = tradeList.get(currPosition);

        if (model != null) {
            // 搜索栏所在的item
            if (model.getHeaderId() == 88888888L) {
                // Hiding the record content, divider and blank spacer leaves only the search bar
                // visible in this row.
                holder.searchView.setVisibility(View.VISIBLE);
                holder.vContent.setVisibility(View.GONE);
                holder.vDivider.setVisibility(View.GONE);
                holder.vBlank.setVisibility(View.GONE);

                if (listListener != null) {
                    // The exchange lambda reads the search field when the button is clicked, not
                    // when the row binds.
                    holder.btnExchange.setOnClickListener(
                            (View v) -> PreAuthListAdapter.this.onExchangeClicked(holder, v));
                    holder.ivScan.setOnClickListener(
                            (View v) -> PreAuthListAdapter.this.onScanClicked(v));
                }

            } else {
                // Record rows must undo the search-row visibility explicitly, because holders are
                // recycled between both kinds of row.
                holder.searchView.setVisibility(View.GONE);
                holder.vContent.setVisibility(View.VISIBLE);
                holder.vDivider.setVisibility(View.VISIBLE);

                // Status 0 shows the frozen label in orange and hides the original amount. Status
                // 4 shows the complete label in green. Any other value shows the canceled label in
                // grey and disables the views.
                if (model.getOrderStatus() == 0){
                    holder.tvStatus.setVisibility(View.VISIBLE);
                    holder.tvStatus.setText(context.getString(R.string.preauth_frozen));
                    holder.tvStatus.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_orange));
                    holder.tvAmountOrigin.setVisibility(View.GONE);
                    enableItemViews(model, holder);
                } else if (model.getOrderStatus() == 4) {
                    holder.tvStatus.setVisibility(View.VISIBLE);
                    holder.tvStatus.setText(context.getString(R.string.preauth_complete));
                    holder.tvStatus.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_wx_green));
                    enableItemViews(model, holder);
                    // For example, an actual amount of 80.00 against an order amount of 100.00
                    // shows 100.00 struck through beside 80.00. Equal values hide the original
                    // amount.
                    if (!model.getActualMoney().equals(model.getOrderMoney())) {
                        holder.tvAmountOrigin.setVisibility(View.VISIBLE);
                        // setFlags replaces all paint flags, so anti-aliasing is set again
                        // together with the strike-through.
                        holder.tvAmountOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        holder.tvAmountOrigin.setText(MoneyUtil.getCurrencySymbol(context) + MoneyUtil.formatUnitPriceWithComma(context, model.getOrderMoney()));
                    } else {
                        holder.tvAmountOrigin.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvStatus.setVisibility(View.VISIBLE);
                    holder.tvStatus.setText(context.getString(R.string.preauth_canceled));
                    holder.tvStatus.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_gray_mid));
                    holder.tvAmountOrigin.setVisibility(View.GONE);
                    disableItemViews(model, holder);
                }

                holder.tvConfirmCode.setVisibility(View.VISIBLE);
                holder.ivPayTypeLogo.setImageURI(model.getPayTypeLogo());
                holder.tvUserName.setText(model.getPayTypeUserName());

                // 任何item都可以点
                holder.vContent.setOnClickListener(
                        (View v) -> PreAuthListAdapter.this.onChildClicked(currPosition, v));

                // The divider's style depends on the next row. With header ids 7, 7, 9, row 0 gets
                // an indented divider. Row 1 precedes a new section, so its divider runs full
                // width and the blank gap shows. The last row has no next row and always gets the
                // indented style.
                RelativeLayout.LayoutParams dividerLl =
                        (RelativeLayout.LayoutParams)holder.vDivider.getLayoutParams();
                if (this.getItemCount() > currPosition + 1
                        && this.getHeaderId(currPosition) != this.getHeaderId(currPosition + 1)) {

                    dividerLl.leftMargin = 0;
                    holder.vDivider.setLayoutParams(dividerLl);
                    holder.vBlank.setVisibility(View.VISIBLE);
                } else {
                    dividerLl.leftMargin = this.dividerLeftMargin;
                    holder.vDivider.setLayoutParams(dividerLl);
                    holder.vBlank.setVisibility(View.GONE);
                }
            }
        }
    }

    public final void bindBasicInfo(TradeListModel model, ViewHolder holder){
        // Refund rows show the actual amount with a leading minus on a trade_cancel background;
        // all other rows use white. The literal on the left keeps a null order type from throwing.
        if ("refund".equals(model.getOrderType())) {
            holder.tvAmount.setText("-" + MoneyUtil.formatUnitPriceWithComma(context, model.getActualMoney()));
            holder.itemView.setBackgroundColor(ResourceUtil.getColor(context.getResources(), R.color.trade_cancel));
        } else {
            holder.tvAmount.setText(MoneyUtil.formatUnitPriceWithComma(context, model.getActualMoney()));
            holder.itemView.setBackgroundColor(ResourceUtil.getColor(context.getResources(), R.color.palette_white));
        }
        holder.tvTime.setText(model.getOrderTime());
        holder.tvConfirmCode.setText(model.getConfirmCode());

        holder.tvPayTypeName.setText(model.getPayTypeName());

        // 如果没有tags的话，给tvUserName加上下边距
        if(model.getTagViews()==null || model.getTagViews().isEmpty()){
            RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) holder.tvUserName.getLayoutParams();
            // Margins are converted from dp to pixels: 5dp above and 10dp below, which is 10 and
            // 20 px at a density of 2.
            lps.topMargin = ScreenUtil.dip2px(context, 5f);
            lps.bottomMargin = ScreenUtil.dip2px(context, 10f);

            holder.tvUserName.setLayoutParams(lps);
        }else{
            RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) holder.tvUserName.getLayoutParams();
            // Reset to zero so a recycled holder that last showed an untagged row does not keep
            // the extra margins.
            lps.topMargin = 0;
            lps.bottomMargin =0;

            holder.tvUserName.setLayoutParams(lps);
        }
    }

    public final void bindHeader(HeaderViewHolder holder, int position) {
        TradeGroupModel groupModel = this.getGroupModel(position);

        if (groupModel != null) {
            holder.tvDateStr.setText(groupModel.getTradeGroupDate());
            final CharSequence todayDealCountStr = groupModel.getTradeGroupOrderSum();
            holder.todayDealCount.setText(todayDealCountStr);
            final String todayDealMoneyStr = groupModel.getTradeGroupMoney();
            holder.todayDealMoney.setText(todayDealMoneyStr);
            // WRAP_CONTENT restores a header that an earlier bind collapsed to zero height.
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            holder.vContent.setLayoutParams(rlp);
        } else {
            // With no group model the content gets height 0 so nothing shows. The text views keep
            // whatever they held before.
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, 0);
            holder.vContent.setLayoutParams(rlp);
        }
    }
    /**
     * The tag TextViews belong to the model and are reused on every bind. A view that still has a
     * parent cannot be added to another, so each is detached from its current parent before being
     * added here.
     */
    public final void bindTagViews(ViewHolder holder, TradeListModel orderModel, boolean enabled){
        List<TextView> tagViews = orderModel.getTagViews();
        if (tagViews != null && !tagViews.isEmpty()){
            // Clearing the container first stops tags from a previously bound row from piling up
            // in a recycled holder.
            holder.llTradeListOrderCheapInfo.removeAllViews();//移除所有旧的标签view
            holder.llTradeListOrderCheapInfo.setVisibility(View.VISIBLE);
            for (TextView tv : tagViews){
                ViewGroup parent = (ViewGroup) tv.getParent();
                if (parent != null){
                    parent.removeAllViews();
                }
                tv.setEnabled(enabled);
                if(!enabled){
                    tv.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_gray_mid));
                }
                holder.llTradeListOrderCheapInfo.addView(tv);
            }

        }else {
            holder.llTradeListOrderCheapInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Set this before rows bind, since onBindViewHolder checks listListener only at bind time. A
     * plain OnItemClickListener leaves listListener as it was.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        if (itemClickListener instanceof PreAuthListListener) {
            this.listListener = (PreAuthListListener) itemClickListener;
        }
    }

    public interface OnItemClickListener {
        void onChildClick(int position, View v);
    }

    public interface PreAuthListListener extends OnItemClickListener {

        /**
         * Receives the search field's text when the exchange button is pressed.
         */
        void clickExchange(String confirmCode);

        void clickScan();
    }

    /**
     * One holder type serves both the search row and record rows; onBindViewHolder switches
     * between them by visibility alone.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pay_type_logo)
        public SimpleDraweeView ivPayTypeLogo;
        @BindView(R.id.tv_pay_type_name)
        public TextView tvPayTypeName;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_amount)
        public TextView tvAmount;
        @BindView(R.id.tv_amount_origin)
        public TextView tvAmountOrigin;
        @BindView(R.id.tv_money_sign)
        public TextView tvMoneySign;
        @BindView(R.id.ll_trade_list_order_cheap_info)
        public LinearLayout llTradeListOrderCheapInfo;
        @BindView(R.id.v_divider)
        public View vDivider;
        @BindView(R.id.record_v_blank)
        public View vBlank;
        @BindView(R.id.record_v_content)
        public View vContent;
        @BindView(R.id.trade_tv_name)
        public TextView tvUserName;
        @BindView(R.id.trade_tv_confirm_code)
        public TextView tvConfirmCode;
        @BindView(R.id.tv_status)
        public TextView tvStatus;
        @BindView(R.id.record_v_item)
        public View itemView;

        //search layout
        @BindView(R.id.group_ll_search)
        public View searchView;
        @BindView(R.id.group_et_orderid)
        public EditText etOrderId;
        @BindView(R.id.group_ibtn_exchange)
        public ImageButton btnExchange;
        @BindView(R.id.group_iv_scan)
        public ImageView ivScan;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            Context ctx = itemView.getContext().getApplicationContext();
            // The currency symbol is set once here, and no bind method rewrites tvMoneySign's text
            // afterwards.
            this.tvMoneySign.setText(MoneyUtil.getCurrencySymbol(ctx));
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_dateStr)
        public TextView tvDateStr;
        @BindView(R.id.today_deal_count)
        public TextView todayDealCount;
        @BindView(R.id.today_deal_money)
        public TextView todayDealMoney;
        @BindView(R.id.tv_money_sign)
        public TextView tvMoneySign;
        @BindView(R.id.group_v_content)
        public View vContent;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            Context context = view.getContext().getApplicationContext();
            // As in the record holder, the currency symbol is fixed when the header holder is
            // created.
            this.tvMoneySign.setText(MoneyUtil.getCurrencySymbol(context));
        }
    }

}

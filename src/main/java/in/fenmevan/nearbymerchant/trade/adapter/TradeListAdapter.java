/*
 * Feeds a RecyclerView of trade records grouped under sticky date headers. Callers hand over a
 * list of TradeListModel through initData. Each row is bound from one model and styled as enabled
 * or greyed out by order status, with amounts, tags, pay-type logo and a new-order dot. The header
 * for a position is built from that model's group data, and rows share a header when getHeaderId
 * matches. The last row of a group gets a full-width divider and a blank gap, and clicks on a
 * row's content go to the registered listener.
 */
package in.fenmevan.nearbymerchant.trade.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.trade.model.TradeGroupModel;
import in.fenmevan.nearbymerchant.trade.model.TradeListModel;
import in.fenmevan.nearbymerchant.ui.adapter.StickyHeaderAdapter;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class TradeListAdapter extends RecyclerView.Adapter<TradeListAdapter.ViewHolder> implements StickyHeaderAdapter<TradeListAdapter.HeaderViewHolder> {

    /**
     * Holds the list the caller passed in, assigned directly, so later changes to that list are
     * seen on the next bind.
     */
    public List<TradeListModel> models = new ArrayList<>();

    public LayoutInflater inflater;

    public OnItemClickListener onItemClickListener;

    /**
     * Left indent in pixels for dividers inside a group, read once from the spacing_s15 dimension.
     */
    public int spacing;

    public Context context;

    /**
     * When true, rows whose order id differs from the listener's pre-order id show the new-order
     * dot.
     */
    public boolean hasPreOrder = false;

    /**
     * Set only when the click listener also implements TradeListListener; the new-order dot logic
     * runs only while this is non-null.
     */
    public TradeListListener tradeListListener;

    public TradeListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        spacing = (int) context.getResources().getDimension(R.dimen.spacing_s15);
        this.context = context;

    }

    /**
     * Only swaps the list reference; no notify call is made here, and hasPreOrder keeps its
     * previous value.
     */
    public void initData(List<TradeListModel> models) {
        this.models = models;
    }

    /**
     * Same as the one-argument form but also records whether the pre-order id should be compared
     * while binding rows.
     */
    public void initData(List<TradeListModel> models,boolean hasPreOrder){
        this.hasPreOrder = hasPreOrder;
        this.models = models;
    }

    /**
     * A listener that also implements TradeListListener is stored twice, once for clicks and once
     * for pre-order checks.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        if (listener instanceof TradeListListener){
            this.tradeListListener = (TradeListListener)listener;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView = inflater.inflate(R.layout.viewholder_tradelist_record, parent, false);
        return new ViewHolder(itemView);
    }


    /**
     * Returns the group data of the row's model, or null when the position is past the list end or
     * the model is null; bindHeader then collapses the header.
     */
    public final TradeGroupModel getGroupModel(int position) {
        if (models != null && models.size() > position && models.get(position) != null) {
            return models.get(position).getTradeGroupModel();
        }

        return null;
    }

    /**
     * Rows with equal ids share one sticky header; out-of-range positions and null entries report
     * 0.
     */
    @Override
    public long getHeaderId(int position) {
        if (models != null && models.size() > position && models.get(position) != null) {
            return models.get(position).getHeaderId();
        }

        return 0L;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View headView = inflater.inflate(R.layout.viewholder_tradelist_group, parent, false);
        return new HeaderViewHolder(headView);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        bindHeader(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Uses the holder's current adapter position instead of the argument, and the guard below
        // skips binding when that position lies beyond the list.
        final int p = holder.getAdapterPosition();
        if (models.size()<=p)
            return;
        TradeListModel model = models.get(p);
        // A null model leaves the holder showing whatever it was last bound to.
        if (model != null) {
            holder.vContent.setVisibility(View.VISIBLE);
            holder.vDivider.setVisibility(View.VISIBLE);
            holder.tvStatus.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.selector_tradelist_tv_alum));
            // Status 0 hides the label and binds as enabled; 1 shows reversed and greys out; 5
            // shows partial refund but stays enabled; any other value, for example 3, shows refund
            // and greys out.
            if (model.getOrderStatus() == 0) {
                holder.tvStatus.setVisibility(View.GONE);
                bindEnabled(model, holder);
            } else if (model.getOrderStatus() == 1) {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText(context.getString(R.string.trade_reversed));
                bindDisabled(model, holder);
            } else if (model.getOrderStatus() == 5) {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText(context.getString(R.string.trade_part_refund));
                bindEnabled(model, holder);
            } else {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText(context.getString(R.string.trade_refund));
                bindDisabled(model, holder);
            }
            holder.tvConfirmCode.setVisibility(View.VISIBLE);
            holder.ivPayTypeLogo.setImageURI(model.getPayTypeLogo());

            // The dot shows only while hasPreOrder is set, the pre-order id is non-empty and
            // differs from this row's order id. Otherwise it is hidden and the listener is told to
            // clear its id. Without a TradeListListener the recycled view's dot visibility is left
            // as it was.
            if (tradeListListener != null){
                if (hasPreOrder && !TextUtils.isEmpty(tradeListListener.getPreOrderId())
                        && !tradeListListener.getPreOrderId().equals(model.getOrderId())){
                    holder.ivNewPoint.setVisibility(View.VISIBLE);
                }
                else{
                    holder.ivNewPoint.setVisibility(View.GONE);
                    tradeListListener.clearPreOrderId();
                }
            }

            // setImageURI above already set the logo; this replaces it with a controller that
            // decodes the image at 46dp square.
            if (model.getPayTypeLogo() != null) {
                loadLogo(holder.ivPayTypeLogo, model.getPayTypeLogo());
            }
            holder.tvUserName.setText(model.getPayTypeUserName());
            // The lambda captures p from this bind, so a click reports the position the row had
            // when it was last bound.
            holder.vContent.setOnClickListener(view -> dispatchChildClick(p, view));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.vDivider.getLayoutParams();
            // A row whose next row has another header id ends its group and gets a full-width
            // divider plus the blank gap. Other rows, including the final row of the list, get an
            // indented divider and no gap. With header ids 7, 7, 9, row 1 is full width while rows
            // 0 and 2 are indented.
            if (getItemCount()>p+1&&getHeaderId(p) != getHeaderId(p + 1)) {
                params.leftMargin = 0;
                holder.vDivider.setLayoutParams(params);
                holder.vBlank.setVisibility(View.VISIBLE);
            } else {
                params.leftMargin = spacing;
                holder.vDivider.setLayoutParams(params);
                holder.vBlank.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (models != null) {
            return models.size();
        }
        return 0;
    }

    private void dispatchChildClick(int position, View view) {
        // The statistics event is counted only when a listener is registered.
        if (onItemClickListener != null) {
            onItemClickListener.onChildClick(position, view);

            // 统计点击交易流水条目的次数
            NearStatistic.onSdkEvent(context, "ORDERLIST_LIST_COUNT");
        }
    }

    /**
     * Greys out a row by disabling its text views, so the state-dependent color selector set on
     * tvStatus in onBindViewHolder switches too; the tag views are disabled as well.
     */
    public final void bindDisabled(TradeListModel model, ViewHolder holder) {
        bindCommonFields(model, holder);
        holder.tvConfirmCode.setEnabled(false);
        holder.tvMoneySign.setEnabled(false);
        holder.tvPayTypeName.setEnabled(false);
        holder.tvTime.setEnabled(false);
        holder.tvAmount.setEnabled(false);
        holder.tvTime.setEnabled(false);
        holder.tvAmountOrigin.setEnabled(false);
        holder.tvUserName.setEnabled(false);
        holder.tvStatus.setEnabled(false);
        bindTags(holder, model, false);
    }

    /**
     * Re-enables every text view, which is needed because a recycled holder may come from a
     * disabled row.
     */
    public final void bindEnabled(TradeListModel model, ViewHolder holder) {
        bindCommonFields(model, holder);
        holder.tvConfirmCode.setEnabled(true);
        holder.tvMoneySign.setEnabled(true);
        holder.tvPayTypeName.setEnabled(true);
        holder.tvTime.setEnabled(true);
        holder.tvAmount.setEnabled(true);
        holder.tvTime.setEnabled(true);
        holder.tvAmountOrigin.setEnabled(true);
        holder.tvUserName.setEnabled(true);
        holder.tvStatus.setEnabled(true);
        bindTags(holder, model, true);
    }

    /**
     * Moves the model's prebuilt tag TextViews into this row's container. A view can have only one
     * parent, so each tag's current parent, possibly another row's container, is emptied first.
     * When disabled, tags are recolored mid gray. With no tags the container is hidden.
     */
    public final void bindTags(ViewHolder holder, TradeListModel model, boolean isEnable) {
        final List<TextView> pvs = model.getTagViews();
        if (pvs != null && !pvs.isEmpty()) {
            holder.llTradeListOrderCheapInfo.removeAllViews();
            holder.llTradeListOrderCheapInfo.setVisibility(View.VISIBLE);
            for (TextView tv : pvs) {
                ViewGroup parent = (ViewGroup) tv.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }

                tv.setEnabled(isEnable);
                if (!isEnable) {
                    tv.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_gray_mid));
                }

                holder.llTradeListOrderCheapInfo.addView(tv);
            }
        } else {
            holder.llTradeListOrderCheapInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the amounts, time, confirm code, pay-type name and user-name margins for both the
     * enabled and the disabled style.
     */
    public final void bindCommonFields(TradeListModel model, ViewHolder holder) {
        String moneyActual = model.getActualMoney();
        String moneyOrder = model.getOrderMoney();
        // Refund orders show a leading minus and the cancel background. The original amount is
        // hidden in this branch.
        if(TextUtils.equals("refund", model.getOrderType())) {
            holder.tvAmount.setText("-" + MoneyUtil.formatUnitPriceWithComma(context, moneyActual));
            holder.tvAmountOrigin.setVisibility(View.GONE);
            holder.itemView.setBackgroundColor(ResourceUtil.getColor(context.getResources(), R.color.trade_cancel));
        } else {
            holder.tvAmount.setText(MoneyUtil.formatUnitPriceWithComma(context, moneyActual));

            // Compares the raw strings ignoring case. With actual 80.00 and order 100.00 the row
            // shows 80.00 with 100.00 struck through. Identical strings hide the original amount.
            if (!moneyActual.equalsIgnoreCase(moneyOrder)) {
                holder.tvAmountOrigin.setVisibility(View.VISIBLE);
                holder.tvAmountOrigin.setText(MoneyUtil.formatUnitPriceWithComma(context, moneyOrder));
                // Replaces the view's paint flags with exactly strike-through plus anti-aliasing
                // instead of adding to the existing ones.
                holder.tvAmountOrigin.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                holder.tvAmountOrigin.setVisibility(View.GONE);
            }

            holder.itemView.setBackgroundColor(ResourceUtil.getColor(context.getResources(), R.color.palette_white));
        }

        holder.tvTime.setText(model.getOrderTime());
        holder.tvConfirmCode.setText(model.getConfirmCode());

        // An empty or null pay type name is shown as the literal text (null).
        if (TextUtils.isEmpty(model.getPayTypeName())) {
            holder.tvPayTypeName.setText("(null)");
        } else {
            holder.tvPayTypeName.setText(model.getPayTypeName());
        }

        // Without tags the user name gets 5dp above and 10dp below; with tags both margins are
        // zero.
        if (model.getTagViews()==null||model.getTagViews().isEmpty()){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.tvUserName.getLayoutParams();
            layoutParams.topMargin = ScreenUtil.dip2px(context,5);
            layoutParams.bottomMargin = ScreenUtil.dip2px(context,10);
            holder.tvUserName.setLayoutParams(layoutParams);
        } else{
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.tvUserName.getLayoutParams();
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
            holder.tvUserName.setLayoutParams(layoutParams);
        }

    }

    /**
     * Builds a Fresco request for the uri resized to 46dp square and installs it as the view's
     * controller, replacing any earlier request on that view.
     */
    public final void loadLogo(SimpleDraweeView view, Uri uri) {
        ResizeOptions options = new ResizeOptions(ScreenUtil.dip2px(context, 46),
                ScreenUtil.dip2px(context, 46));
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(options)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .build();
        view.setController(controller);
    }

    /**
     * A position without group data gets a zero-height header so it takes no space. Otherwise the
     * header is wrap_content and shows the date, order count and money.
     */
    public final void bindHeader(HeaderViewHolder holder, int position) {
        final TradeGroupModel model = getGroupModel(position);
        if (model != null) {
            holder.tvDateStr.setText(model.getTradeGroupDate());
            holder.todayDealCount.setText(model.getTradeGroupOrderSum());
            holder.todayDealMoney.setText(model.getTradeGroupMoney());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            holder.vContent.setLayoutParams(params);

        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0);
            holder.vContent.setLayoutParams(params);
        }
    }

    /**
     * Row holder whose fields ButterKnife fills from the record layout ids in the constructor.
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

        @BindView(R.id.iv_pay_point)
        public ImageView ivNewPoint;

        @BindView(R.id.trade_tv_name)
        public TextView tvUserName;

        @BindView(R.id.trade_tv_confirm_code)
        public TextView tvConfirmCode;

        @BindView(R.id.tv_status)
        public TextView tvStatus;

        /**
         * Hides RecyclerView.ViewHolder.itemView, so bindCommonFields colors this inner record
         * view and not the row root.
         */
        @BindView(R.id.record_v_item)
        public View itemView;

        public ViewHolder(View view) {
            super(view);

            // The fields are null until this call, so the currency symbol can only be set after
            // it.
            ButterKnife.bind(this, view);

            Context context = view.getContext().getApplicationContext();
            tvMoneySign.setText(MoneyUtil.getCurrencySymbol(context));
        }
    }

    /**
     * Sticky header holder showing a group's date, deal count and deal money beside the currency
     * symbol.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_v_content)
        public View vContent;

        @BindView(R.id.tv_dateStr)
        public TextView tvDateStr;

        @BindView(R.id.today_deal_count)
        public TextView todayDealCount;

        @BindView(R.id.today_deal_money)
        public TextView todayDealMoney;

        @BindView(R.id.rl_today_income)
        public RelativeLayout rlTodayIncome;

        @BindView(R.id.tv_money_sign)
        public TextView tvMoneySign;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            Context context = view.getContext().getApplicationContext();
            tvMoneySign.setText(MoneyUtil.getCurrencySymbol(context));
        }
    }

    public interface OnItemClickListener {
        void onChildClick(int position, View view);
    }

    /**
     * Adds access to the pre-order id that onBindViewHolder compares against each row's order id
     * and asks to clear.
     */
    public interface TradeListListener extends OnItemClickListener{

        public String getPreOrderId();

        public void clearPreOrderId();
    }
}

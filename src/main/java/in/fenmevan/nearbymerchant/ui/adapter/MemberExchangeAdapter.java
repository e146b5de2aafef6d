/*
 * Lists member exchange records under sticky date headers; each record shows a customer's avatar,
 * nickname, gender icon, exchange time and redeem code. On the StickyHeaderAdapter side,
 * getHeaderId supplies each position's group id from its record, and a header is bound from the
 * group summary of the record at the given position. setViewModels replaces the whole list and
 * redraws it. The divider below a row is drawn full width with a blank gap under it when the next
 * record has a different header id.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeModel;

import java.util.List;

public class MemberExchangeAdapter extends RecyclerView.Adapter<MemberExchangeAdapter.ViewHolder>
        implements StickyHeaderAdapter<MemberExchangeAdapter.HeaderViewHolder> {

    public interface OnRecycleViewListener {
        void onItemClicked(int position);
    }

    public Context context;
    public List<MemberExchangeModel> models;
    public int dividerMargin;

    public MemberExchangeAdapter(Context context) {
        this.context = context;
        // Indent for the divider inside a group, read once in pixels from the spacing_s15
        // dimension.
        dividerMargin = (int) context.getResources().getDimension(R.dimen.spacing_s15);
    }

    @Override
    public long getHeaderId(int position) {
        // With no records every position reports header id 0. Otherwise position must be a valid
        // index, or get throws.
        if (models == null || models.size() <= 0) {
            return 0L;
        } else {
            return models.get(position).getHeaderId();
        }
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_member_exchange_group, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewholder, int position) {
        setHeaderData(viewholder, position);
    }

    /**
     * Reads the group summary from the record at position. A record with no summary hides only the
     * count and leaves the date and income area as they were.
     */
    public void setHeaderData(HeaderViewHolder viewHolder, int position) {
        if (models == null || models.size() == 0) {
            return;
        }
        MemberExchangeModel headerViewModel = models.get(position);
        MemberExchangeModel.MemberExchangeGroupModel groupViewModel = headerViewModel.getGroupViewModel();
        if (groupViewModel != null) {
            viewHolder.rlTodayIncome.setVisibility(View.VISIBLE);
            viewHolder.todayDealCount.setVisibility(View.VISIBLE);
            viewHolder.tvDateStr.setText(groupViewModel.getDate());
            // The total is wrapped in colour markup and then bold markup, and the result fills
            // member_total_exchange_num. That string therefore needs a placeholder that takes a
            // string, and Html.fromHtml turns the result into styled text.
            String tempTd = String.format(context.getString(R.string.member_total_exchange_num), FormatUtil.formatBoldHtml(FormatUtil.formatColorHtml(context, groupViewModel.getTotal(), R.color.palette_purple_royal)));
            viewHolder.todayDealCount.setText(Html.fromHtml(tempTd));
        } else {
            viewHolder.todayDealCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (position > getItemCount()) {
            holder.rootView.setVisibility(View.GONE);
            return;
        }

        MemberExchangeModel model = models.get(position);
        // A record without customer info hides the whole row instead of showing empty fields.
        if (model == null || model.getCustomerInfo() == null) {
            holder.rootView.setVisibility(View.GONE);
            return;
        }
        holder.rootView.setVisibility(View.VISIBLE);
        holder.tvExchangeTime.setVisibility(View.VISIBLE);
        MemberExchangeModel.CustomerInfoEntity customerInfo = model.getCustomerInfo();
        holder.tvExchangeTime.setText(customerInfo.getExchangeTime());
        holder.tvRedeemCode.setText(customerInfo.getCode());
        if (!TextUtils.isEmpty(customerInfo.getNickname())) {
            holder.tvNickname.setText(customerInfo.getNickname());
        } else {
            holder.tvNickname.setText("");
        }

        //1 boy 2 girl
        if (customerInfo.getSex() == 1) {
            holder.ivGender.setVisibility(View.VISIBLE);
            holder.ivGender.setImageResource(R.drawable.ic_boy);
        } else if (customerInfo.getSex() == 2) {
            holder.ivGender.setVisibility(View.VISIBLE);
            holder.ivGender.setImageResource(R.drawable.ic_girl);
        } else {
            //unknown
            holder.ivGender.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(customerInfo.getAvatar())) {
            holder.userAvator.setImageURI(Uri.parse(customerInfo.getAvatar()));
        } else {
            // An empty avatar still sets an empty Uri, so a recycled row does not keep the
            // previous customer's image request.
            holder.userAvator.setImageURI(Uri.parse(""));
        }

        // The cast requires the divider's parent in the row layout to be a LinearLayout.
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.vDivider.getLayoutParams();
        // Example with header ids 5, 5, 7. Row 0 is followed by the same group, so its divider is
        // indented by dividerMargin and the blank is hidden. Row 1 is followed by id 7, so its
        // divider spans the full width and the blank shows. Row 2 is last, so the first check
        // fails and it gets the indented divider.
        if (getItemCount() > position + 1 && (getHeaderId(position) != getHeaderId(position + 1))) {
            layoutParams.leftMargin = 0;
            holder.vDivider.setLayoutParams(layoutParams);
            holder.vBlank.setVisibility(View.VISIBLE);
        } else {
            layoutParams.leftMargin = dividerMargin;
            holder.vDivider.setLayoutParams(layoutParams);
            holder.vBlank.setVisibility(View.GONE);
        }
    }

    public void setViewModels(List<MemberExchangeModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so layout attributes on the XML root are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_member_exchange, null);
        return new ViewHolder(view);
    }

    public void setOnRecycleViewListener(OnRecycleViewListener onRecycleViewListener) {
    }

    /**
     * Holds one record row's views. As an inner class, each instance keeps a reference to its
     * adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_avator)
        public SimpleDraweeView userAvator;
        @BindView(R.id.v_divider)
        public View vDivider;
        @BindView(R.id.tv_nickname)
        public TextView tvNickname;
        @BindView(R.id.iv_gender)
        public ImageView ivGender;
        @BindView(R.id.tv_exchange_time)
        public TextView tvExchangeTime;
        @BindView(R.id.root_view)
        public View rootView;
        @BindView(R.id.record_v_blank)
        public View vBlank;
        @BindView(R.id.tv_redeem_code)
        public TextView tvRedeemCode;

        public ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_dateStr)
        public TextView tvDateStr;

        @BindView(R.id.today_deal_count)
        public TextView todayDealCount;

        @BindView(R.id.rl_today_income)
        public RelativeLayout rlTodayIncome;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}

/*
 * Shows member redemption records in a RecyclerView. Each row gets the member's nickname with a
 * sex icon, the total points and exchange count as colored bold HTML, the current points, and the
 * avatar. The caller supplies the list through setViewModels, which replaces it and redraws every
 * row; until then getItemCount reports zero, so no row is bound. Row views come from
 * viewholder_member_redeem and are wired into ViewHolder fields by ButterKnife in the holder's
 * constructor.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.member.MemberRedeemModel;
import in.fenmevan.nearbymerchant.widget.CurrPointView;

import java.util.List;

public class MemberRedeemAdapter extends RecyclerView.Adapter<MemberRedeemAdapter.ViewHolder> {
    public Context context;
    /**
     * Holds the caller's list itself; null is counted as an empty list.
     */
    public List<MemberRedeemModel> viewModels;

    public MemberRedeemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (null != viewModels) {
            return viewModels.size();
        }

        return 0;
    }

    public void setViewModels(List<MemberRedeemModel> viewModels) {
        this.viewModels = viewModels;
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (position > getItemCount()) {
            return;
        }

        MemberRedeemModel model = viewModels.get(position);

        // An empty or null nickname is written as an empty string, so a recycled row does not keep
        // the previous member's name.
        if (!TextUtils.isEmpty(model.getNickname())) {
            holder.tvNickname.setText(model.getNickname());
        } else {
            holder.tvNickname.setText("");
        }

        // Sex code 1 puts ic_boy and code 2 puts ic_girl at the right end of the nickname. Any
        // other value removes the icon, which also clears an icon left over from a recycled row.
        if (model.getSex() == 1) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_boy);
            if (drawable != null) {
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set here to its minimum size starting at 0,0.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tvNickname.setCompoundDrawables(null, null, drawable, null);
            }
        } else if (model.getSex() == 2) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_girl);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tvNickname.setCompoundDrawables(null, null, drawable, null);
            }
        } else {
            holder.tvNickname.setCompoundDrawables(null, null, null, null);
        }

        // The number is wrapped in royal-purple color HTML, then bold HTML, inserted into the
        // member_total_point format string, and parsed by Html.fromHtml so the markup shows as
        // styled text.
        holder.tvTotalPoint.setText(Html.fromHtml(
                String.format(context.getString(R.string.member_total_point),
                        FormatUtil.formatBoldHtml(FormatUtil.formatColorHtml(context, model.getTotalPoint(),
                                R.color.palette_purple_royal)))));

        // Same color, bold and format steps as the total points, using the member_exchange_num
        // string.
        holder.tvExchangeNum.setText(Html.fromHtml(
                String.format(context.getString(R.string.member_exchange_num),
                        FormatUtil.formatBoldHtml(FormatUtil.formatColorHtml(context, model.getExchangeNum(),
                                R.color.palette_purple_royal)))));

        holder.curPoint.setTextView(model.getCurPoint());

        // Without an avatar the image is set to an empty Uri, so a recycled row's picture is
        // replaced.
        if (!TextUtils.isEmpty(model.getAvatar())) {
            holder.userAvator.setImageURI(Uri.parse(model.getAvatar()));
        } else {
            holder.userAvator.setImageURI(Uri.parse(""));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.viewholder_member_redeem, null);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cur_point)
        public CurrPointView curPoint;
        @BindView(R.id.user_avator)
        public SimpleDraweeView userAvator;
        @BindView(R.id.tv_nickname)
        public TextView tvNickname;
        @BindView(R.id.tv_total_point)
        public TextView tvTotalPoint;
        @BindView(R.id.tv_exchange_num)
        public TextView tvExchangeNum;
        @BindView(R.id.root_view)
        public View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRecycleViewListener {
        void onItemClicked(int position);
    }
}

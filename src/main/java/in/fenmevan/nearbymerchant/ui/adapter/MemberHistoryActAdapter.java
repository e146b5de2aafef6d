/*
 * Shows past member activities in a RecyclerView, one row per history model, inflated from
 * viewholder_member_setpoint. setData swaps in the caller's list and redraws every row.
 * getItemCount treats a list that was never set as empty. onBindViewHolder copies the model's
 * duration, card, collect and exchange counts, plus HTML-formatted condition and gift text, into
 * the row, then shows or hides the multiple-points hint. Each holder's fields are filled by
 * ButterKnife.bind in its constructor.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.member.MemberActListHistoryModel;

import java.util.List;

public class MemberHistoryActAdapter extends RecyclerView.Adapter<MemberHistoryActAdapter.ViewHolder> {

    public Context context;

    /**
     * Held by reference, not copied, so edits the caller makes to its list appear only after
     * another setData or notify call.
     */
    public List<MemberActListHistoryModel.MemberActHistoryModel> historyItems;

    public MemberHistoryActAdapter(Context context){
        this.context = context;
    }

    public void setData(List<MemberActListHistoryModel.MemberActHistoryModel> items){
        this.historyItems = items;
        // A full refresh is used because the new list may differ at every position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list stays null until the first setData call, so the count is 0 until then.
        return (historyItems == null) ? 0 : historyItems.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.viewholder_member_setpoint, parent, false);
        return new MemberHistoryActAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MemberHistoryActAdapter.ViewHolder holder, final int position) {
        // Skips positions beyond the current list; such a row keeps whatever it showed when last
        // bound.
        if(historyItems.size() > position){
            MemberActListHistoryModel.MemberActHistoryModel model = historyItems.get(position);
            holder.tvActDuration.setText(model.getActDuration());

            holder.tvActSendCardCount.setText(model.getSendCardCount());
            holder.tvMemberActCollectCount.setText(model.getCollectPointCount());
            holder.tvMemberActReachCount.setText(model.getExchangedCount());

            // The condition and gift strings are parsed as HTML, so markup in them renders as
            // styling rather than as literal tags.
            holder.tvCollectPointCondition.setText(Html.fromHtml(model.getCollectPointCondition()));
            holder.tvActRewardGift.setText(Html.fromHtml(model.getActGift()));

            // Visibility is set in both branches because holders are reused: setting only VISIBLE
            // would leave the hint showing on a recycled row whose model does not gather multiple
            // points.
            boolean isSupport = model.isGatherMultiplePoints();
            if(isSupport){
                holder.tvGatherMorePointsHint.setVisibility(View.VISIBLE);
            }else{
                holder.tvGatherMorePointsHint.setVisibility(View.GONE);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_act_duration)
        public TextView tvActDuration;

        @BindView(R.id.tv_act_send_card_count)
        public TextView tvActSendCardCount;

        @BindView(R.id.tv_member_act_collect_count)
        public TextView tvMemberActCollectCount;

        @BindView(R.id.tv_member_act_reach_count)
        public TextView tvMemberActReachCount;

        @BindView(R.id.tv_collect_point_condition)
        public TextView tvCollectPointCondition;

        @BindView(R.id.tv_act_reward_gift)
        public TextView tvActRewardGift;

        @BindView(R.id.tv_gather_more_points_hint)
        public TextView tvGatherMorePointsHint;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields below from the views found in the inflated row.
            ButterKnife.bind(this, view);
        }
    }
}
